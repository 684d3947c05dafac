/*
 * Eagerly created singleton holding two hash sets; the getters hand out the live sets, which
 * DictionaryLoader fills in place.
 */
package rcs.akbd.lang.zh_cn;

import java.util.HashSet;
import java.util.Set;

public class WordSetRegistry {

	private static WordSetRegistry INSTANCE = new WordSetRegistry();

	private Set words;
	private Set phrases;

	private WordSetRegistry() {
		words = new HashSet();
		phrases = new HashSet();
	}

	public static WordSetRegistry getInstance() {
		return INSTANCE;
	}

	public Set getWords() {
		return words;
	}

	public Set getPhrases() {
		return phrases;
	}
}
