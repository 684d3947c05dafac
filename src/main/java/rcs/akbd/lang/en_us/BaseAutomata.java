/*
 * Drives English text entry over an IComposer: each input method first updates the shared
 * AutoFormatter, then, when auto-completion is on, edits the composition and posts the one
 * SuggestUpdateTask to the worker from Work.getInstance() if one exists. The same task object is
 * reused for every post, with setWord or setWords loading it just before posting. Its db must be
 * set through setDatabase before appendSeparator runs with auto-replacement or before setOption
 * clears the dictionary. Each method returns an int of flags chosen by the branch taken.
 */
package rcs.akbd.lang.en_us;

import rcs.akbd.inf.IAutomata;
import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

class BaseAutomata
implements IAutomata
{
	/**
	 * One instance shared by every method; its database field is read directly on separators and
	 * on option changes.
	 */
	protected SuggestUpdateTask suggestTask = new SuggestUpdateTask();
	protected AutoFormatter wordTracker = new AutoFormatter();

	public final void setDatabase(WordDbHelper db)
	{
		suggestTask.db = db;
	}
	
	@Override
	public int appendChar(
    	char u, 
    	IComposer inputContext
	)
	{
		int resultFlags = 0;
		
		// The tracker sees every character, even when auto-completion is off and the composition
		// is left untouched.
		wordTracker.onCharAppended(u);

		if (Op.opAutoCompletion)
        {
			// A composition of 60 or more characters is abandoned: the tracker is reset and
			// replayed with u alone, and the composition restarts as the single character u,
			// returning 7 instead of 1.
			if (inputContext.length() >= 60)
            {
	        	this.reset();
	        	wordTracker.onCharAppended(u);
	        	
	        	inputContext.reset();
	        	inputContext.append(u);

	        	suggestTask.setWord(0, inputContext.string());

	            IWorker worker = Work.getInstance();
	            if (worker != null)
	            {
		    		worker.post(suggestTask);					
	            }

				resultFlags = 7;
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
        }
		
		return resultFlags;
	}

	@Override
	public int appendSeparator(
    	char u, 
    	IComposer inputContext
	)
	{
		int resultFlags = 0;
	    		
		wordTracker.onCharCommitted(u);

		if (Op.opAutoCompletion)
        {
			// The typed word is swapped for the database's closest match before the separator is
			// appended, so the separator follows the replacement.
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

			resultFlags = 2;

			// Pending punctuation replaces the whole composition, separator included, with ". "
			// and reports that text to the tracker; the branch without auto-completion below edits
			// the composition but makes no tracker call.
			if (Op.opAutoPunctuation && wordTracker.isPunctuationPending())
            {
				inputContext.reset();
				inputContext.append(". ");
				
				wordTracker.onTextCommitted(". ");

				resultFlags = 3;
            }
		} else if (Op.opAutoPunctuation && wordTracker.isPunctuationPending())
		{
			inputContext.reset();
			inputContext.append(". ");

			resultFlags = 3;
		}
		
		return resultFlags;
	}

	@Override
	public int appendText(
    	String s, 
    	IComposer inputContext
    )
	{
		int resultFlags = 0;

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

			resultFlags = 2;
        }

		return resultFlags;
	}

	@Override
	public final int ask(int reason)
	{
		// Only reason 40 gets an answer: 41 when the tracker asks for capitalization, else 42 when
		// uppercase is forced, otherwise 0; capitalization wins when both hold.
		if (reason == 40)
        {
			if (wordTracker.shouldCapitalize())
            {
				return reason + 1;
            } else if (wordTracker.isForcedUppercase())
            {
				return reason + 2;
            }
        }

		return 0;
	}

	@Override
	public final int click(
    	int index, 
    	String s, 
    	IComposer inputContext
    )
	{
		int resultFlags = 0;

		// Read before onTextCommitted so it reflects the state before s is committed.
		boolean needSeparator = wordTracker.isAtWordBoundary();

		wordTracker.onTextCommitted(s);
		
		if (Op.opAutoCompletion)
        {
			// An empty composition gets s appended, preceded by a space unless the tracker was at
			// a word boundary; a non-empty one has its pending text replaced by s.
			if (inputContext.length() <= 0)
            {
				if (!needSeparator)
                {
					inputContext.append(' ');
                }
	        	inputContext.append(s);
            } else
            {
				inputContext.replace(s);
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

			resultFlags = 2;
        }
		
		return resultFlags;
	}

	@Override
	public final int delete(IComposer inputContext)
	{
		int resultFlags = 0;

		wordTracker.onBackspace();

		if (Op.opAutoCompletion && (inputContext.length() > 0))
        {
			inputContext.delete();

			// Deleting the last composed character posts no suggestion and returns 0.
			if (inputContext.length() != 0)
            {
	        	suggestTask.setWord(0, inputContext.string());

	            IWorker worker = Work.getInstance();
	            if (worker != null)
	            {
		    		worker.post(suggestTask);					
	            }

		        resultFlags = 1;
            }
        }

		return resultFlags;
	}

	@Override
	public final int getBarType()
	{
		return ( Conf.orientIdx() == 3
			? 6
			: 7 );
	}

	@Override
	public final String[] getSymbols(int symbolGroup)
	{
		return null;
	}

	@Override
	public final void reset()
	{
		wordTracker.reset();
	}

	@Override
	public final void setBeforeCursor(String s)
	{
		wordTracker.onTextSet(s);

	    if (Op.opAutoCompletion)
        {
        	suggestTask.setWord(
        		2, 
        		wordTracker.getRecentWords()[1]
        	);

            IWorker worker = Work.getInstance();
            if (worker != null)
            {
	    		worker.post(suggestTask);
            }
        }
	}

	@Override
	public final void setOption(String name, String value)
	{
		if (name.equals("op.en.AutoCapitalization"))
        {
			// Integer.valueOf throws NumberFormatException if value is not a decimal integer;
			// option names other than these two are ignored.
			wordTracker.setCapitalizationMode(Integer.valueOf(value) );
        } else if (name.equals("opDictionaryClearing"))
        {
			suggestTask.db.clearUserData();
        }
	}
}
