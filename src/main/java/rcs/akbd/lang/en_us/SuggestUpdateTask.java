/*
 * Runs one suggestion refresh off the calling thread: a caller picks a mode and input with setWord
 * or setWords, then runs the task. run queries WordDbHelper for that mode and hands the resulting
 * word array to the service from Svc. The db field must be assigned before run, since run
 * dereferences it unguarded.
 */
package rcs.akbd.lang.en_us;

import rcs.akbd.inf.IService;
import rcs.akbd.util.Svc;

/**
 * 更新单词联想要执行的任务.<br>
 *
 *
 */
final class SuggestUpdateTask implements Runnable {

	/**
	 * 根据当前的单词前缀来匹配单词.
	 */
	static final int MODE_PREFIX = 0;
	/**
	 * 记录用户的输入单词(并刷新前缀匹配的单词和记录搭配).
	 */
	static final int MODE_RECORD = 1;
	/**
	 * 刷新下一个可能出现的单词.
	 */
	static final int MODE_NEXT = 2;

	/**
	 * 当前模式.
	 */
	int mode;
	/**
	 * 当前单词.
	 */
	String word;
	/**
	 * 当前单词组(用于记录用户的输入).
	 */
	String[] words;

	/**
	 * 数据库.
	 */
	WordDbHelper db;

	/**
	 * 设置单词来更新.
	 *
	 */
	void setWord(int mode, String word){
		// Clears words so that only the single-word input is left for the chosen mode.
		this.mode = mode;
		this.word = word;
		this.words = null;
	}

	/**
	 * 设置单词组来更新.
	 *
	 */
	void setWords(int mode, String[] words){
		// Clears word so that only the word-array input is left; recording reads words[0] as the
		// previous word and words[1] as the current one.
		this.mode = mode;
		this.word = null;
		this.words = words;
	}

	@Override
	public void run() {

		// Each field is read once into a local, so the mode test and the query use the same
		// values.
		int dbMode = mode;
		String dbWord = word;
		String[] dbWords = words;

		IService service = Svc.getInstance();
		// With no service instance, nothing is queried or delivered; a mode outside the three
		// constants also does nothing.
		if (service != null){
			if (dbMode == MODE_PREFIX)
				service.updateSgts(db.getWordSuggestions(dbWord));
			else if (dbMode == MODE_RECORD)
				service.updateSgts(db.recordAndGetNextWords(dbWords));
			else if (dbMode == MODE_NEXT)
				service.updateSgts(db.getNextWords(dbWord));
		}
	}

}
