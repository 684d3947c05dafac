/*
 * Once started, loads the dictionary's single and word pinyin sets on its own thread and adds them
 * into the registry's two shared sets.
 */
package rcs.akbd.lang.zh_cn;

import java.util.Set;

public class DictionaryLoader extends Thread {

	Dictionary dictionary;
	DictionaryLoader(Dictionary d) {
		this.dictionary = d;
	}
	@Override
	public void run() {
		Set<String> innerPinyins = dictionary.loadPinyins();
		Set<String> innerWordPinyins = dictionary.loadWordPinyins();
		WordSetRegistry.getInstance().getWords().addAll(innerPinyins);
		WordSetRegistry.getInstance().getPhrases().addAll(innerWordPinyins);
	}
}
