/*
 * Implements the pinyin input automaton. Typed letters go into a ComposeBuffer that is posted to
 * the worker to segment and space them, while selections, separators and punctuation rewrite the
 * IComposer text. Lookups run asynchronously through one reused UpdateTask, which is configured
 * and then posted. Its candidate mode stores the lexicon's suggestions in remainder, and
 * appendSeparator and appendText later take remainder[0] as the word to commit. history holds
 * strings recorded after commits, and ask consults it.
 */
package rcs.akbd.lang.zh_cn;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import rcs.akbd.inf.IAutomata;
import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Work;

public class PinyinAutomata2 implements IAutomata {
  
  /**
   * Set only by setLexicon; click, ComposeBuffer.run and UpdateTask.run use it, so it must be set
   * before input arrives.
   */
  Dictionary lexicon;
  static final char IDEOGRAPHIC_PERIOD = (char) 0x3002; // '。'
  static final char SPACE = ' ';
  static final char FULLWIDTH_COMMA = (char) 0xff0c; // '，'
  static final char NEWLINE = '\n';
  static final String APOSTROPHE = "'";
  static final String SPACE_TEXT = " ";
  static final String EMPTY = "";
  static final String PERCENT = "%";
  static String blankText = "";
  private Set syllableSet;
  private Set phraseSet;
  private SyllableParser candidateFinder;
  /** Splits pinyin over syllableSet, for candidateFinder and AmbiguityResolver. */
  private PinyinAutomata splitter;
  private PhraseSplitter phraseSplitter;
  private StringBuilder composing;
  /**
   * UpdateTask writes its candidate-mode suggestions here, and remainder[0] is the word committed
   * on space, period, comma or appendText. Both null and an empty array mean nothing is pending,
   * and appendChar sets an empty array when the composer is empty.
   */
  String[] remainder;
  private ArrayList syllables;
  private ArrayList candidates;
  /**
   * ask(20) answers 20 only while this holds entries.
   */
  private ArrayList history;
  private HanSplitter segmenter;
  /**
   * One instance is shared with ComposeBuffer, and each configure call overwrites its fields, so
   * it runs with whatever was set last before the worker executes it.
   */
  UpdateTask updateTask;
  private ComposeBuffer bufferTask;
  /**
   * Holds the text before the cursor; its segment 1 drives the suggestion-mode updates.
   */
  private ComposerState context;

  private String[] chineseSymbols;

  String[] punctuationSymbols;

  public PinyinAutomata2(Set syllableSet, Set phraseSet) {
    chineseSymbols = new String[]{ "1", "2", "3", "4", "5", "6", "7", "8", "9","0", "。", "？", "！", "，", "、", "；", "：", "(", ")", "“","”", ".", "…", "—", "-", "·", "《", "》", "\"", "□", "×", "/", ".cn","*", "∽", "□", "√", "×", "◇", "@", ".com","~", "/", "_", "-", "#", "&", "^", "*",".", ",", "?", "!", ":", ";", "♡", "♥", "☆", "★", "“",  "”", "‘", "’", "♧", "♣", "♤", "♠", "◇", "◆", "·",  "…", "○", "●", "□", "■", "⊙", "▣", "◐", "◑", "♀", "♂", "☏", "☎", "↔", "↕", "♩", "♪", "♬", "♭", "▲", "▼","◀", "▶", "←", "→", "☜", "☞", "※", "♨", "+", "×", "÷", "=", "±", "≠", "\\", "|", "$", "€", "£", "￥", "￦", "￠", "%","°", "©", "®", "<", ">", "{", "}", "[", "]","《", "》", "(", ")", "「", "」", "『", "』", "▤", "▥", "▦","▧", "▨", "▩", "^^", "^_^", "^▽^", "^0^", "*^^*", "^.~", "^ε^", "n.n","ㅎ.ㅎ", "ㅡεㅡ", "~_~", "-_-", "-_-a", "=.=", "=_=", "--+", "T.T", "ㅠ.ㅠ","Y.Y", "⊙⊙" };
    
    punctuationSymbols = new String[] { "？", "！", "、", "~", "…", "：", "；", "." };
    syllables = new ArrayList();
    candidates = new ArrayList();
    history = new ArrayList();
    segmenter = new HanSplitter();
    updateTask = new UpdateTask(this);
    bufferTask = new ComposeBuffer(this);
    context = new ComposerState();
    this.syllableSet = syllableSet;
    this.phraseSet = phraseSet;
    splitter = new PinyinAutomata(syllableSet);
    candidateFinder = new SyllableParser(splitter, syllableSet);
    phraseSplitter = new PhraseSplitter(this, phraseSet);
    composing = new StringBuilder();
    remainder = null;
    // Called last, because it clears context, bufferTask and composing, which must already exist.
    reset();
  }
  
  private List splitPhrase(String s) {
    return phraseSplitter.split(s);
  }

  /**
   * Recursively inserts spaces between syllables, returning a single letter or a whole syllable
   * unchanged. The first loop tries a two-way split into two syllables, shortest right part first.
   * Failing that, the second loop splits off the longest suffix found in syllableSet and recurses
   * on the left part when it has two or more letters and is not a syllable. With ni, hao and ma in
   * syllableSet but no joined forms, "nihaoma" splits as "nihao" + "ma", and the left part
   * recurses to "ni hao", giving "ni hao ma".
   */
  public String spaceSyllables(String comString) {
	  long start = System.currentTimeMillis();
	  StringBuffer buffer = new StringBuffer();
	  String word = null;
	  String original = comString;
	  //递归
	  if((comString.length() == 1) || syllableSet.contains(comString)) {
		  return comString;
	  } else {
		  //注释2	此for 循环为分割出组合拼音的一个有效部分
		  for(int i=1;comString.length()-i>0;i++) {
			  if(i==comString.length()) {
				  break;
			  }
			  if(syllableSet.contains(comString.substring(0,comString.length()-i)) && syllableSet.contains(comString.substring(comString.length()-i))) {
				  word = comString.substring(0,comString.length()-i);
				  String word2 = comString.substring(comString.length()-i);
				  buffer.delete(0,buffer.capacity());
				  comString = buffer.append(word).append(SPACE_TEXT).append(word2).toString();
				  return comString;
			  }
		  }
		  
		  //注释3		此for循环为分割出其它虽非有效单词但可再分割的字符串
		  int i = 0;
		  // Stops at the first i whose suffix is a syllable, or at length - 1; when no suffix
		  // matches, the last letter is split off alone.
		  for(i=0;comString.length()-i>1;i++) {
			  if(syllableSet.contains(comString.substring(i))) {
				  break;
			  }
		  }
		  
		  if(i!=comString.length()-1) {
			  String remainWord = comString.substring(0,i);
			  String rear = comString.substring(i);
			  buffer.delete(0,buffer.capacity());
			  buffer.append(remainWord);
			  buffer.append(SPACE_TEXT);
			  buffer.append(rear);
			  comString = buffer.toString();
			  // Only the left part is split again, because rear is a syllable on this branch.
			  if(remainWord.length() >= 2 && !syllableSet.contains(remainWord)) {
				  buffer.delete(0,buffer.capacity());
				  comString = buffer.append(spaceSyllables(remainWord)).append(SPACE_TEXT).append(rear).toString();
			  }
			  
		  } else {
			  String str1 = comString.substring(0,i);
			  String str2 = comString.substring(i);
			  buffer.delete(0,buffer.capacity());
			  buffer.append(str1);
			  buffer.append(SPACE_TEXT);
			  buffer.append(str2);
			  comString = buffer.toString();
			  if(str1.length() >= 2 && !syllableSet.contains(str1)) {
				  buffer.delete(0,buffer.capacity());
				  comString = buffer.append(spaceSyllables(str1)).append(SPACE_TEXT).append(str2).toString();
			  }
		  }
	  }
	  long end = System.currentTimeMillis();
	  Log.d("", " cutting time = " + (end - start)+" comString = "+original);
	  return comString;
  }
	  
  
  /**
   * Commits candidate over the front of the pinyin. A trailing apostrophe is dropped, the text is
   * segmented, and the composer becomes elements 0 and 2 plus the candidate and an apostrophe.
   * When element 4's length differs from the candidate's, the part past the candidate's length is
   * spaced, split into phrases and offered prefixed by element 2, the candidate and an apostrophe.
   * Otherwise the new composer string is the only entry. In both cases candidates for the
   * remaining text are looked up and the update is posted.
   */
  public void commitCandidate(String candidate, IComposer composer) {
    String s1 = null;
    String composerString = composer.string();
    if(composerString.contains(APOSTROPHE) && composerString.lastIndexOf(APOSTROPHE) + 1 == composerString.length() ) {
    	composerString = composerString.substring(0, composerString.length()-1);
    }
    List segList = segment(composerString);
    String head = (String) segList.get(0);
    String preHead = (String) segList.get(2);
    String fullText = (String) segList.get(4);
    int candidateWordLen = candidate.length();
    if (fullText.length() != candidateWordLen) {
    	/**
    	 * 先分割fullText
    	 */
    	fullText = spaceSyllables(fullText.substring(candidateWordLen));
      s1 = head + preHead + candidate + APOSTROPHE;
      String s2 = preHead + candidate + APOSTROPHE;
      segList.clear();
      List list = splitPhrase(fullText);
      List candidates = new ArrayList();
      candidates.add(0, "APOSTROPHE");
      // Starts at 1, so the first piece returned by splitPhrase is not offered.
      for (int i = 1; i < list.size(); i++)
        candidates.add(s2 + list.get(i));
    	composer.replace(s1);
      updateTask.configureList(UpdateTask.MODE_CANDIDATES, candidates, null, findCandidates(fullText), composer);
    } else {
    	/**
    	 * 表示所选的为最后剩余部分
    	 */
      s1 = head + preHead + candidate + APOSTROPHE;
      String retainText = preHead + candidate + APOSTROPHE;
    	composer.replace(s1);
      List candidate1 = new ArrayList();
      candidate1.add(0, "APOSTROPHE");
      candidate1.add(composer.string());
      updateTask.configureList(UpdateTask.MODE_CANDIDATES, candidate1, null, findCandidates(fullText), composer);
    }
    IWorker worker = Work.getInstance();
    if (worker != null)
      worker.post(updateTask);
    String bufferText = bufferTask.currentText();
    recordHistory(bufferText);
  }

  /**
   * Removes the newest history entry and does nothing on an empty history.
   */
  public void popHistory(IComposer composer) {
    int num = history.size();
    if (num > 0) {
      history.remove(num - 1);
    }
    if (history.size() > 0)
      bufferTask.refreshState();
  }

  public void setLexicon(Dictionary dictionary) {
    lexicon = dictionary;
  }

  public boolean isLowerLetter(char c) {
    return c >= 'a' && c <= 'z';
  }

  /**
   * Each letter goes into the local buffer and into bufferTask, and bufferTask is posted so that
   * segmentation and the candidate request happen on the worker; always returns 1.
   */
  @Override
  public int appendChar(char c, IComposer composer) {
    if (composer.length() == 0)
      remainder = new String[0];
    composing.append(c);
    bufferTask.appendLetter(c);
    int ret = 1;
    IWorker worker = Work.getInstance();
    if (worker != null)
      worker.post(bufferTask);
    return ret;
  }

  /**
   * First posts a suggestion-mode update from the cursor context, then handles the separator. A
   * space on an empty composer is inserted as is. A space with a pending suggestion commits
   * remainder[0] and keeps composing any syllables of element 1 beyond its length, returning 1
   * without a reset. For example, element 1 "ni hao ma" with remainder[0] "你好" leaves element 0 +
   * "你好ma" and candidates for "ma". Every other path resets, clears remainder and returns 2.
   */
  @Override
  public int appendSeparator(char c, IComposer composer) {
    int ret = 2;
    updateTask.configureSegments(UpdateTask.MODE_SUGGESTIONS, context.getSegments()[1], updateTask.segments, null);
    IWorker worker = Work.getInstance();
    if (worker != null)
      worker.post(updateTask);
    if (composer.length() == 0) {
      remainder = null;
      if (c == NEWLINE)
        composer.append(c);
    }
    if (c == SPACE) {
      if (composer.length() == 0) {
        composer.append(c);
      } else if (remainder != null && remainder.length != 0) {
        String comString = composer.toString();
        List list1 = segment(comString);
        String preStr = (String) list1.get(1);
        // Apostrophes count as syllable breaks just like spaces.
        String[] preSyllables = preStr.replace(APOSTROPHE, SPACE_TEXT).split(SPACE_TEXT);
        // the first suggestion consumes one syllable per character
        int numOfPreStr = remainder[0].length();
        int totalOfPreStrArray = preSyllables.length;
        composer.reset();
        composer.append((String) list1.get(0));
        composer.append(remainder[0]);
        String rest = EMPTY;
        for (int i = numOfPreStr; i < totalOfPreStrArray; i++) {
          rest = rest + preSyllables[i];
          if (i + 1 < totalOfPreStrArray)
            rest = rest + SPACE_TEXT;
        }
        // Composition continues only when syllables remain; otherwise the entry is recorded and
        // the method falls through to reset.
        if(totalOfPreStrArray>numOfPreStr) {
        	List candidate = splitPhrase(rest);
        	updateTask.segments = splitWithInitials((String) list1.get(3));
            updateTask.configureList(UpdateTask.MODE_CANDIDATES, candidate, updateTask.segments,findCandidates(rest), composer);
            if (worker != null)
              worker.post(updateTask);
            composer.append(rest);
            history.add(composer.toString());
            return 1;
        }
        history.add(composer.toString());
      }
    } else if (c == IDEOGRAPHIC_PERIOD || c == FULLWIDTH_COMMA) {
      if (remainder != null && remainder.length != 0) {
        String comString = composer.toString();
        List list = segment(comString);
        composer.reset();
        composer.append((String) list.get(0));
        composer.append(remainder[0]);
        remainder = null;
        composer.append(c);
      } else if (remainder == null
          || (remainder.length == 0 && composer.length() != 0)) {
        // Without a pending suggestion the mark is appended to the composer as it stands.
        composer.append(c);
      } else {
        composer.append(c);
      }
    } else if (c == NEWLINE || c == SPACE) {
      // Only a newline reaches this branch, since the first branch takes every space; the composer
      // keeps its text with spaces and apostrophes removed.
      composer.replace(composer.string().replace(SPACE_TEXT, EMPTY).replace(
          APOSTROPHE, EMPTY));
    } else {
      composer.append(c);
    }
    reset();
    remainder = null;
    return ret;
  }

  /**
   * With a pending suggestion the composer becomes element 0 plus remainder[0] before s is
   * appended. Without one the composer is emptied first, so uncommitted pinyin is discarded.
   * Always returns 2 after posting a suggestion-mode update and resetting.
   */
  @Override
  public int appendText(String s, IComposer composer) {
    if (remainder != null && remainder.length != 0) {
      String fullText = (String) segment(composer.toString()).get(0);
      composer.reset();
      composer.append(fullText);
      composer.append(remainder[0]);
      remainder[0] = null;
      remainder = null;
    } else {
      composer.reset();
    }
    composer.append(s);
    updateTask.configureSegments(UpdateTask.MODE_SUGGESTIONS, context.getSegments()[1], updateTask.segments, null);
    IWorker worker = Work.getInstance();
    if (worker != null)
      worker.post(updateTask);
    reset();
    remainder = null;
    return 2;
  }

  /**
   * Echoes 30, 50 and 60, answers 20 only while history holds entries, and returns -1 for anything
   * else.
   */
  @Override
  public int ask(int type) {
    int retval = -1;
    if (type == 20) {
      if (history.size() != 0)
        retval = 20;
    } else if (type == 30) {
      retval = 30;
    } else if (type == 50) {
      retval = 50;
    } else if (type == 60) {
      retval = 60;
    }
    return retval;
  }

  /**
   * Returns null for text that contains a space or apostrophe, is one letter, or is exactly zh, ch
   * or sh. Otherwise it splits after the longest proper prefix found in syllableSet, or before the
   * last letter when there is none. It returns the two parts joined by a percent sign, plus their
   * first letters: "nih" gives "ni%h" and "nh".
   */
  public String[] splitWithInitials(String str) {
	  String[] retVal = new String[2];
      if(str.contains(SPACE_TEXT) || str.contains(APOSTROPHE) || str.length() == 1 || str.matches("zh")|| str.matches("ch")|| str.matches("sh")){
    	  return null;
      } else {
    	  int i = 1;
    	  for(i=1;i<str.length();i++) {
    		  if(syllableSet.contains(str.substring(0,str.length()-i))){
    			  break;
    		  }
    	  }
    	  if(i!=str.length()) {
    		  String remainWord = str.substring(0,str.length()-i);
    		  String rear = str.substring(str.length()-i);
    		  retVal[0] = remainWord+PERCENT+rear;
    		  retVal[1] = remainWord.substring(0,1)+rear.substring(0,1);
    	  } else {
    		  String str1 = str.substring(0,str.length()-1);
    		  String str2 = str.substring(str.length()-1);
    		  retVal[0] = str1+PERCENT+str2;
    		  retVal[1] = str1.substring(0,1)+str2.substring(0,1);
    	  }
      }
      return retVal;
  }
  
  /**
   * Builds the lookup key from spaced pinyin. Exactly "v i an" is joined to "vian", two or more
   * syllables give the first syllable plus the second's first letter ("ni hao" gives "nih"), and
   * one syllable is used as is. The result also replaces the candidates field, which click reads
   * to choose among a word's pinyins.
   */
  public ArrayList findCandidates(String word) {
    String preStr = null;
    String[] pinyinArray = word.split(SPACE_TEXT);
    if(word.matches("v i an")){
    	preStr = word.replace(SPACE_TEXT, EMPTY);
    } else if(pinyinArray.length >=2 ){
    	preStr = pinyinArray[0]+pinyinArray[1].charAt(0);
    } else {
    	preStr = pinyinArray[0];
    }
    candidates = new ArrayList(Arrays.asList(candidateFinder.splitSyllables(preStr)));
    return candidates;
  }

  /**
   * An empty composer posts a suggestion-mode update for text and returns 0, and a negative pos
   * commits through commitCandidate and returns 1. Otherwise text is added to the user dictionary,
   * the pinyin it covers is cut from segment element 1, and the composer becomes element 0 plus
   * text plus what is left. With nothing left the update is posted, state is reset and 2 is
   * returned; otherwise the rest stays composing and 1 is returned.
   */
  @Override
  public int click(int pos, String text, IComposer composer) {
    int n = 0;
    if (composer.length() <= 0) {
      updateTask.configureText(2, text);
      IWorker iworker = Work.getInstance();
      if (iworker != null)
        iworker.post(updateTask);
      n = 0;
    } else if (pos < 0) {
      commitCandidate(text, composer);
      n = 1;
    } else {
      lexicon.addWordToUserDict(text);
      String comString = composer.toString();
      syllables = lexicon.queryPinyinsOfWord(text);
      String preString = (String) syllables.get(0);
      // Compositions starting with v, i or u go through AmbiguityResolver. Entry 2 is used once
      // any pinyin of the word starts with 'b'.
      if(comString.charAt(0) == 'v' || comString.charAt(0) == 'i' || comString.charAt(0) == 'u' ) {
  		AmbiguityResolver converter = new AmbiguityResolver(splitter);
  		ArrayList fuzzyList = converter.resolve(comString);
  		comString = (String) fuzzyList.get(0);
  		for(int i=0;i< syllables.size();i++) {
  			preString = (String) syllables.get(i);
  			comString = preString.charAt(0) == 'b' ? (String)fuzzyList.get(2) : comString;
  		}
      }
      List list = segment(comString);
      String head = (String) list.get(0);
      String tailPoint = (String) list.get(1);
      String preRemain = (String)list.get(4);
      String remain = tailPoint;
      if (text.length() == 1) {
    	  // A single character consumes everything up to the first apostrophe when element 1 has
    	  // one after its first position.
    	  if(tailPoint.indexOf(APOSTROPHE)>0) {
    		  if(tailPoint.indexOf(APOSTROPHE) + 1 != tailPoint.length()) {
    			  remain = tailPoint.substring(tailPoint.indexOf(APOSTROPHE)+1);
    		  } else {
    			  remain = "";
    		  }
    	  } else {
    		  int total = syllables.size();
              int canTotal = candidates.size();
              String currentWord = null;
              // For a word with several pinyins, the first candidate from the last findCandidates
              // call that equals one of them is used; setting i and j to their last values ends
              // both loops.
              if(total > 1){
            	  for(int i=0;i<canTotal;i++){
            		 for(int j=0;j<total;j++){
            			 currentWord = (String) syllables.get(j);
            			 String canWord = (String) candidates.get(i);
            			 if(canWord.equals(currentWord)) {
            				 preString = currentWord;
            				 i = canTotal - 1;
            				 j = total - 1; 
            			 }
            		 }
            	  }
              }
              if(tailPoint.indexOf(SPACE_TEXT) > 0) {
            	  String str =tailPoint.split(SPACE_TEXT)[0];
            	  if(str.length()<=preString.length()) {
            		  remain = tailPoint.substring(tailPoint.indexOf(SPACE_TEXT)+1);
            	  } else {
            		  remain = tailPoint.substring(preString.length()+1);
            	  }
              } else {
            	  // Without spaces, the pinyin's length is cut from element 4: "nihao" with "ni"
            	  // leaves "hao".
            	  if(preRemain.length() <= preString.length()) {
            		  remain = "";
            	  } else {
            		  remain = preRemain.substring(preString.length());
            	  }
              }
    	  }
      } else {
    	// drop one syllable per character of the chosen word
    	for (int i = 0; i < text.length(); i++) {
    		if(remain.indexOf(APOSTROPHE)>0) {
  			  if(remain.indexOf(APOSTROPHE)+1 != remain.length()) {
  				  remain = remain.substring(remain.indexOf(APOSTROPHE)+1);
  			  } else {
  				  remain = "";
  				  i = text.length();
  			  }
    		} else if(remain.indexOf(SPACE_TEXT)>0) {
    		  remain = remain.substring(remain.indexOf(SPACE_TEXT)+1);
    		} else {
    		  remain = "";
    		  i = text.length();
    		}  
    	}
      }
      if (remain.equals(EMPTY)) {
    	String text1 = head+text;
        composer.replace(text1);
        // text1 differs from text only when head is non-empty.
        if(!text1.equals(text))
        	lexicon.addWordToUserDict(text1);
        updateTask.configureText(2, text);
        IWorker iworker = Work.getInstance();
        if (iworker != null)
          iworker.post(updateTask);
        reset();
        remainder = null;
        n = 2;
      } else {
        // setComposition pushes a snapshot too, so one selection stacks two.
        bufferTask.pushSnapshot();
        String s1 = head + text+ remain;
        composer.replace(s1);
        bufferTask.setComposition(head, text, remain);
        String bufferComString = bufferTask.composing.toString();
        String pinyinText = bufferComString.substring(bufferComString.length() - remain.replaceAll(SPACE_TEXT, EMPTY).length());
        bufferTask.composing.setLength(0);
        bufferTask.composing.append(head);
        bufferTask.composing.append(text);
        bufferTask.composing.append(pinyinText);
        bufferTask.fullText.setLength(0);
        bufferTask.fullText.append(head + text + remain);
        bufferTask.suffixText = pinyinText;
        bufferTask.lastPart = remain;
        list.clear();
        String segmentTail = (String) segment(s1).get(1);
        n = 1;
      }
    }
    return n;
  }

  /**
   * Delegates to HanSplitter. Callers read elements 0 to 4 of the list and prepend element 0
   * whenever they rebuild the composer.
   */
  public List segment(String s) {
    return segmenter.split(s);
  }

  /**
   * A one-character composer loses that character and its pending suggestion and returns 0, and an
   * empty one returns 0 unchanged. Longer ones restore the newest ComposeBuffer snapshot, which
   * pushes the text to the service, and return 1.
   */
  @Override
  public int delete(IComposer composer) {
    int ret = 0;
    if (composer.length() <= 0) {
      bufferTask.refreshState();
    } else if (composer.length() == 1) {
      remainder = null;
      composer.delete();
      bufferTask.refreshState();
    } else {
      bufferTask.popSnapshot();
      ret = 1;
    }
    return ret;
  }

  /**
   * Consecutive entries ending in an apostrophe collapse, so the newest such entry is replaced
   * rather than followed. An empty s also counts, because lastIndexOf returns -1, which equals
   * length - 1.
   */
  public void recordHistory(String s) {
    if (s.lastIndexOf(APOSTROPHE) == s.length() - 1) {
      int num = history.size();
      if (num > 0) {
        String s1 = (String) history.get(num - 1);
        if (s1.lastIndexOf(APOSTROPHE) == s1.length() - 1)
          history.remove(num - 1);
      }
    }
    history.add(s);
  }

  @Override
  public int getBarType() {
    return 15;
  }

  @Override
  public String[] getSymbols(int type) {
    if (type == 0)
    	return chineseSymbols;
    else if (type == 1)
    	return punctuationSymbols;
    else
    	return null;
  }

  /**
   * remainder is not touched here; callers set it to null after calling reset.
   */
  @Override
  public void reset() {
    history.removeAll(history);
    context.clear();
    bufferTask.refreshState();
    bufferTask.clearBuffers();
    composing.setLength(0);
  }

  /**
   * Stores the text before the cursor and posts suggestions for its segment 1, reusing the task's
   * current segments.
   */
  @Override
  public void setBeforeCursor(String str) {
    context.setText(str);
    updateTask.configureSegments(UpdateTask.MODE_SUGGESTIONS,
        context.getSegments()[1], updateTask.segments, null);
    IWorker worker = Work.getInstance();
    if (worker != null)
      worker.post(updateTask);
  }

  @Override
  public void setOption(String optionName, String optionValue) {
  }
}
