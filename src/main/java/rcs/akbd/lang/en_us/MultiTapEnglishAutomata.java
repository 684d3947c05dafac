/*
 * Adds phone-keypad multi-tap entry to the English automaton: pressing the key of the last
 * composed letter again cycles that letter instead of adding a new one. appendChar asks
 * sameKeyGroup whether the press repeats the key, takes the replacement from nextCycleChar, then
 * backs both the tracker and the composition up by one before appending. The tables are indexed by
 * letter offset from 'a' or 'A', and each cycle wraps to its key's first letter. Separators and
 * text follow the inherited flow, except that a space on a non-empty composition is swallowed and
 * text is appended even without auto-completion.
 */
package rcs.akbd.lang.en_us;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

final class MultiTapEnglishAutomata
extends BaseAutomata
{
	// First letter of the phone key that each letter belongs to
	private char[] lowerKeys = {
	    'a','a','a',
	    'd','d','d',
	    'g','g','g',
	    'j','j','j',
	    'm','m','m',
	    'p','p','p','p',
	    't','t','t',
	    'w','w','w','w',
	};

	/**
	 * Capital counterpart of lowerKeys, indexed by c - 'A'.
	 */
	private char[] upperKeys = {
	    'A','A','A',
	    'D','D','D',
	    'G','G','G',
	    'J','J','J',
	    'M','M','M',
	    'P','P','P','P',
	    'T','T','T',
	    'W','W','W','W',
	};

	// Letter that follows each letter when its key is pressed again
	private char[] lowerCycle = {
	    'b','c','a',
	    'e','f','d',
	    'h','i','g',
	    'k','l','j',
	    'n','o','m',
	    'q','r','s','p',
	    'u','v','t',
	    'x','y','z','w',
	};

	/**
	 * Capital counterpart of lowerCycle; for example 'C' maps back to 'A'.
	 */
	private char[] upperCycle = {
	    'B','C','A',
	    'E','F','D',
	    'H','I','G',
	    'K','L','J',
	    'N','O','M',
	    'Q','R','S','P',
	    'U','V','T',
	    'X','Y','Z','W',
	};
	
	
	/**
	 * Only called after sameKeyGroup has matched, so the last character is a letter; the next
	 * letter keeps its case.
	 */
	private char nextCycleChar(
    	IComposer inputContext    	
    )
	{
		int u = inputContext.last();
		char nextChar;
				
		if (('a' <= u) && (u <= 'z'))
        {
			// For example, last 's' gives lowerCycle[18], which is 'p', wrapping round the
			// four-letter key.
			nextChar = lowerCycle[u - 'a'];
        } else
        {
			nextChar = upperCycle[u - 'A'];
        }
		
		return nextChar;
	}
	
	/**
	 * True when u is the key of the last composed letter in the same case, or in either case after
	 * a capital, which a one-shot shift gave only to the first press; false on an empty
	 * composition. For example, last 'b' and u 'a' match because lowerKeys['b' - 'a'] is 'a'.
	 */
	private boolean sameKeyGroup(
    	char u, 
    	IComposer inputContext    	
	)
	{
		boolean sameGroup = true;

		if (inputContext.length() == 0)
        {
			sameGroup = false;
        } else
        {
			int c = inputContext.last();
						
			// A lowercase last letter matches only a lowercase press, so last 'b' with u 'A' falls
			// through to the final false.
			if (('a' <= c) && (c <= 'z') && ('a' <= u) && (u <= 'z'))
            {
				sameGroup = (u == lowerKeys[c - 'a']);
            } else if (('A' <= c) && (c <= 'Z'))
				{                                                   
					sameGroup = (Character.toUpperCase(u) == upperKeys[c - 'A']);          
				} else
                {
					sameGroup = false;
                }
        }
		
		return sameGroup;
	}
	
	@Override
    public int appendChar(
    	char u, 
    	IComposer inputContext    	
    )
	{
		// Stays 7 only when the auto-completion branch overflows at 60 characters or the branch
		// without it restarts the composition.
		int resultFlags = 7;
		
		boolean sameGroup = sameKeyGroup(u, inputContext);

		if (sameGroup)
        {
			u = nextCycleChar(inputContext);
			// The tracker drops the letter being cycled so the following onCharAppended replaces
			// it rather than adding one.
			wordTracker.onBackspace();
        }

		wordTracker.onCharAppended(u);

		if (Op.opAutoCompletion)
        {
			
		    if (sameGroup)
            {
		    	inputContext.delete();    	          
            }

			// Checked after the cycled letter is deleted, so cycling never counts as growth; for
			// example composition "ab" and a press of 'a' become "a" and then "ac".
			if (inputContext.length() >= 60)
            {
	        	reset();
	        	wordTracker.onCharAppended(u);
	        	
	        	inputContext.reset();
	        	inputContext.append(u);

	        	suggestTask.setWord(0, inputContext.string());

	            IWorker worker = Work.getInstance();
	            if (worker != null)
	            {
		    		worker.post(suggestTask);					
	            }
            } else
            {
				inputContext.append(u);

	        	suggestTask.setWord(0, inputContext.string());

	            IWorker worker = Work.getInstance();
	            if (worker != null)
	            {
		    		worker.post(suggestTask);					
	            }

		        resultFlags = 1;
            }
        } else
        {
			if (sameGroup)
            {
				inputContext.delete();
            }
			
			// Without auto-completion at most one letter stays composed: any earlier letter makes
			// the composition restart with u alone.
			if (inputContext.length() >= 1)
            {
	        	reset();

	        	inputContext.reset();
	        	inputContext.append(u);
            } else
            {
				inputContext.append(u);

				resultFlags = 1;
            }
        }
		
		return resultFlags;
	}


	@Override
    public int appendSeparator(
    	char u, 
    	IComposer inputContext
	)
	{
		int resultFlags = 2;

		// A space on a non-empty composition is swallowed: nothing changes and 2 is returned.
		if ((u != ' ') || (inputContext.length() <= 0))
        {	    	
			wordTracker.onCharCommitted(u);

			if (Op.opAutoCompletion)
            {
				if (Op.opAutoReplacement && (inputContext.length() > 0))
                {
					String typedString = inputContext.string();
					String closestString = suggestTask.db.getClosestWord(typedString);

					inputContext.replace(closestString);
                }

				if (Op.opWordCollecting)
                {
		        	suggestTask.setWords(
		        		1, 
		        		wordTracker.getRecentWords()
		        	);                
                } else
                {
		        	suggestTask.setWord(
		        		2, 
		        		wordTracker.getRecentWords()[1]
		        	);
                }           

	            IWorker worker = Work.getInstance();
	            if (worker != null)
	            {
		    		worker.post(suggestTask);
	            }

				inputContext.append(u);

				if (Op.opAutoPunctuation && wordTracker.isPunctuationPending())
                {
					inputContext.reset();
					inputContext.append(". ");
					
					wordTracker.onTextCommitted(". ");

					resultFlags = 3;
                }
            } else
            {
				// Unlike the inherited method, the separator is still appended when
				// auto-completion is off.
				inputContext.append(u);

				if (Op.opAutoPunctuation && wordTracker.isPunctuationPending())
                {
					inputContext.reset();
					inputContext.append(". ");
					
					resultFlags = 3;
                }
            }
        }

		return resultFlags;
	}

	@Override
    public int appendText(
    	String s, 
    	IComposer inputContext
    )
	{
		int resultFlags = 2;

		wordTracker.onTextCommitted(s);

	    if (Op.opAutoCompletion)
        {
			inputContext.append(s);

        	suggestTask.setWord(
        		2, 
        		wordTracker.getRecentWords()[1]
        	);

            IWorker worker = Work.getInstance();
            if (worker != null)
            {
	    		worker.post(suggestTask);
            }
        } else	    	
        {
			// Text is appended even without auto-completion, and 2 is returned on both paths.
			inputContext.append(s);
        }

		return resultFlags;
	}

}
