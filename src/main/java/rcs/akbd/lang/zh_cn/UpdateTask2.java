/*
 * Runnable that runs dictionary lookups for the pinyin automaton on a worker and pushes the
 * results to the input service. The automaton keeps one instance, sets its fields through
 * setParams or setParamsWithChar, and then posts it. run copies those fields into locals first,
 * then writes candidates, committedPrefix, segmentIndex and history back on the owner.
 */
package rcs.akbd.lang.zh_cn;

import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IService;
import rcs.akbd.util.Svc;

final class UpdateTask2 implements Runnable {

	final static int MODE_UPDATE = 0;
	final static int MODE_QUERY = 1;
	final static int MODE_RESET = 2;

	int mode;
	String text;
	char pendingChar;
	IComposer composer;
	
	final PinyinAutomaton owner;
	
	UpdateTask2 (PinyinAutomaton owner) {
		this.owner = owner;
	}

	void setParams(int mode, String text) {
		this.mode = mode;
		this.text = text;
	}
	void setParamsWithChar(int mode, String text, char pendingChar, IComposer composer) {
		this.mode = mode;
		this.text = text;
		this.pendingChar = pendingChar;
		this.composer = composer;
	}

	@Override
	public void run() {
		
		int mode = this.mode;
		String text = this.text;
		char pendingChar = this.pendingChar;
		IComposer composer = this.composer;
		IService service = Svc.getInstance();
		if (mode == 0) {
			if (text == null) {
				if (service != null)
					service.updateSgts(null);
			} else {
				String[] separatedText = text.split(PinyinAutomaton.APOSTROPHE);
				if (separatedText.length > 1) {
					String last = separatedText[separatedText.length-1];
					// With several syllables, 14 segments or a last syllable with no simple word
					// drops the last typed character and the pending char, so "ni'hao'x" with no
					// word for "x" is queried as "ni'hao'" and nothing is appended.
					if (separatedText.length == 14 || !owner.dictionary.hasSimpleWordWithPinyin(last)) {
						text = text.substring(0, text.length() - 1);
						pendingChar = '\0';
					} 
					owner.candidates = owner.dictionary.queryCandidatesByPinyin(text);
				} else {
					owner.candidates = owner.dictionary
							.queryCandidatesByPinyin(text);
				}
				if (owner.candidates != null && owner.candidates.length > 0 && service != null) {
					// The pending character reaches the composer only here, after candidates were
					// found; the top candidate becomes committedPrefix, and its length becomes
					// segmentIndex.
					if (pendingChar == '\0') {
						service.updateCompose(composer.string());
						service.updateSgts(owner.candidates, owner.punctSymbols);
						owner.segmentIndex = owner.candidates[0].length();
						owner.committedPrefix = owner.candidates[0];
					} else {
						composer.append(pendingChar);
						service.updateCompose(composer.string());
						service.updateSgts(owner.candidates, owner.punctSymbols);
						owner.segmentIndex = owner.candidates[0].length();
						owner.history.add(composer.string());
						owner.committedPrefix = owner.candidates[0];	
					}		
				} else if (service != null) {
					service.updateCompose(composer.string());
				}
			}
		} else if (mode == 1) {
			owner.candidates = owner.dictionary.queryCandidatesByPinyin(text);
			if (service != null)
				service.updateSgts(owner.candidates, owner.punctSymbols);
		} else {
			// Any mode other than 0 or 1 lands here: with text it shows suffixes for that text,
			// and without text it clears suggestions.
			if (text == null) {
				if (service != null) {
					service.updateSgts(null);
					service.updateAlts("scrollingZHCN", owner.punctSymbols);
				}
			} else {
				if (service != null) {
					service.updateSgts(owner.dictionary.querySimpSuffixes(text), owner.punctSymbols);
					service.updateAlts("scrollingZHCN", owner.punctSymbols);
				}
			}
		}
		
		// Because of this, owner.candidates is non-null only while a run is in progress.
		owner.candidates = null;

	}
}
