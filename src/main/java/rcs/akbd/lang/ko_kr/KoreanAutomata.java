/*
 * Implements the Korean keyboard's text handling for committed text, suggestion clicks and
 * separators, keeping tap-timing state for toggle detection. Its methods share a word dictionary,
 * one reusable SuggestionWorker and a ComposingState history. When fresh suggestions are wanted, a
 * method configures the worker and posts it to the IWorker from Work.getInstance(), if one exists,
 * so lookups run apart from the caller. The history receives the editor context, chosen words and
 * separators, which later feed candidate lookups and double-space detection.
 */
package rcs.akbd.lang.ko_kr;

import rcs.akbd.inf.IAutomata;
import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Op;
import rcs.akbd.util.Work;

abstract class KoreanAutomata implements IAutomata {
	public static final int DEFAULT_TIMEOUT = 60;
	public WordDatabase dictionary;
	public SuggestionWorker worker;
	public ComposingState history;
	/**
	 * lastTapTime is shared by markTime and isTogglePressed, while lastToggleTime is read only by
	 * isSecondTogglePressed, so the two timing windows are independent.
	 */
	public long lastTapTime = 0;
	public long lastToggleTime = 0;

	/**
	 * Records the current time as the last tap so the next isTogglePressed measures from here, and
	 * always returns 0.
	 */
	public long markTime() {
		lastTapTime = System.currentTimeMillis();
		return 0;
	}

	public KoreanAutomata() {
		worker = new SuggestionWorker(this);
		history = new ComposingState();
	}

	public String toText(IComposer composer) {
		return composer.toString();
	}

	/**
	 * Rewrites fixed trailing syllable pairs, for example "추쿠" to "축구", then sets codes[0] and
	 * codes[1] to the initial consonant and vowel of the new last syllable (ㄱ, ㅜ). The checks run
	 * in sequence on the updated composer, and codes needs at least two slots when a pair matches.
	 * The three-syllable "달코기" rewrite leaves codes unchanged.
	 */
	public void normalizeJamo(IComposer composer, int[] codes) {
		if (composer.length() >= 2) {
			if (composer.charAt(composer.length() - 1) == Character.valueOf('쿠')
					&& composer.charAt(composer.length() - 2) == Character.valueOf('추')) {
				composer.deleteAt(composer.length() - 1);
				composer.deleteAt(composer.length() - 1);
				composer.append("축구");
				codes[0] = Character.valueOf('ㄱ');
				codes[1] = Character.valueOf('ㅜ');
			}
			if (composer.charAt(composer.length() - 1) == Character.valueOf('쿄')
					&& composer.charAt(composer.length() - 2) == Character.valueOf('하')) {
				composer.deleteAt(composer.length() - 1);
				composer.deleteAt(composer.length() - 1);
				composer.append("학교");
				codes[0] = Character.valueOf('ㄱ');
				codes[1] = Character.valueOf('ㅛ');
			}
			if (composer.charAt(composer.length() - 1) == Character.valueOf('키')
					&& composer.charAt(composer.length() - 2) == Character.valueOf('일')) {
				composer.deleteAt(composer.length() - 1);
				composer.deleteAt(composer.length() - 1);
				composer.append("읽기");
				codes[0] = Character.valueOf('ㄱ');
				codes[1] = Character.valueOf('ㅣ');
			}
		}
		if (composer.length() >= 3
				&& composer.charAt(composer.length() - 1) == Character.valueOf('기')
				&& composer.charAt(composer.length() - 2) == Character.valueOf('코')
				&& composer.charAt(composer.length() - 3) == Character.valueOf('달')) {
			composer.deleteAt(composer.length() - 1);
			composer.deleteAt(composer.length() - 1);
			composer.deleteAt(composer.length() - 1);
			composer.append("닭고기");
		}
	}

	/**
	 * Works like normalizeJamo but matches pairs whose second syllable has a tense initial (꾸, 꾜,
	 * 끼, 꼬).
	 */
	public void normalizeJamoAlt(IComposer composer, int[] codes) {
		if (composer.length() >= 2) {
			if (composer.charAt(composer.length() - 1) == Character.valueOf('꾸')
					&& composer.charAt(composer.length() - 2) == Character.valueOf('추')) {
				composer.deleteAt(composer.length() - 1);
				composer.deleteAt(composer.length() - 1);
				composer.append("축구");
				codes[0] = Character.valueOf('ㄱ');
				codes[1] = Character.valueOf('ㅜ');
			}
			if (composer.charAt(composer.length() - 1) == Character.valueOf('꾜')
					&& composer.charAt(composer.length() - 2) == Character.valueOf('하')) {
				composer.deleteAt(composer.length() - 1);
				composer.deleteAt(composer.length() - 1);
				composer.append("학교");
				codes[0] = Character.valueOf('ㄱ');
				codes[1] = Character.valueOf('ㅛ');
			}
			if (composer.charAt(composer.length() - 1) == Character.valueOf('끼')
					&& composer.charAt(composer.length() - 2) == Character.valueOf('일')) {
				composer.deleteAt(composer.length() - 1);
				composer.deleteAt(composer.length() - 1);
				composer.append("읽기");
				codes[0] = Character.valueOf('ㄱ');
				codes[1] = Character.valueOf('ㅣ');
			}
		}
		if (composer.length() >= 3
				&& composer.charAt(composer.length() - 1) == Character.valueOf('기')
				&& composer.charAt(composer.length() - 2) == Character.valueOf('꼬')
				&& composer.charAt(composer.length() - 3) == Character.valueOf('달')) {
			composer.deleteAt(composer.length() - 1);
			composer.deleteAt(composer.length() - 1);
			composer.deleteAt(composer.length() - 1);
			composer.append("닭고기");
		}
	}

	public void setDictionary(WordDatabase dictionary) {
		this.dictionary = dictionary;
	}

	/**
	 * A supplementary code point becomes two surrogate chars, and neither falls in a Hangul block,
	 * so such input returns false.
	 */
	public boolean isHangul(int code) {
		int[] codes = { code };
		String unicodeString = new String(codes, 0, 1);

		for (int i = 0; i < unicodeString.length(); i++) {
			Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock
					.of(unicodeString.charAt(i));
			if (Character.UnicodeBlock.HANGUL_SYLLABLES.equals(unicodeBlock)
					|| Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
							.equals(unicodeBlock)
					|| Character.UnicodeBlock.HANGUL_JAMO.equals(unicodeBlock)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when this tap comes within Op.opKoTogglableTime milliseconds of the previous one. For
	 * example, with a window of 300, taps at 1000 and 1250 give true. Each call also restarts the
	 * window.
	 */
	public boolean isTogglePressed() {
		long currentTime = System.currentTimeMillis();
		boolean result = (currentTime - lastTapTime) <= Op.opKoTogglableTime;
		lastTapTime = currentTime;
		return result;
	}

	public boolean isSecondTogglePressed() {
		long currentTime = System.currentTimeMillis();
		boolean result = (currentTime - lastToggleTime) <= Op.opKoTogglableTime;
		lastToggleTime = currentTime;
		return result;
	}

	@Override
	public void setBeforeCursor(String context) {
		// With a trailing space, split drops the empty tail, so "나는 " yields "나는". Empty or
		// all-space context yields "".
		String query = "";
		if (context.length() > 0) {
			String[] words = context.split(" ");
			if (words.length > 0 && words[words.length - 1].length() > 0) {
				query = words[words.length - 1];
			}
		}
		// Prefix mode makes the worker look up words following the last typed word.
		worker.setSingleQuery(SuggestionWorker.MODE_PREFIX, query);
		IWorker wk = Work.getInstance();
		if (wk != null) {
			wk.post(worker);
		}
		this.history.setContext(context);
	}

	@Override
	public int appendText(String text, IComposer output) {
		reset();
		output.append(text);
		return 2;
	}

	@Override
	public int click(int code, String text, IComposer output) {
		reset();
		int result = 2;
		// Sampled before history.setText so the space decision reflects the state before this
		// click.
		boolean emptyEditor = history.isAtBoundary();
		history.setText(text);
		if (Op.opAutoCompletion) { // 자동 제시 기능이 활성화면서
			// Text still being composed is replaced. Otherwise the word is appended, preceded by a
			// space unless history reports a boundary.
			if (output.length() > 0) { // 조합 중인 문자가 있으면 교체
				output.replace(text);
			} else {
				if (!emptyEditor) {
					output.append(' ');
				}
				output.append(text);
			}
			// With word collecting, the history is passed for pair learning. Otherwise its second
			// entry becomes a prefix query.
			worker.setCandidates(Op.opWordCollecting ? SuggestionWorker.MODE_CANDIDATES
					: SuggestionWorker.MODE_PREFIX, history.getHistory());
			IWorker wk = Work.getInstance();
			if (wk != null) {
				wk.post(worker);
			}
		} else {
			// With auto-completion off, output is left untouched, but history has still recorded
			// the text.
			result = 0;
		}
		return result;
	}

	@Override
	public String[] getSymbols(int code) {
		return null;
	}

	@Override
	public int ask(int code) {
		return 0;
	}

	@Override
	public void setOption(String key, String value) {
		// Only this key acts, whatever the value, and it requires dictionary to have been set.
		if (key.equals("opDictionaryClearing")) {
			dictionary.resetUserData();
		}
	}

	@Override
	public int appendSeparator(char separator, IComposer output) {
		int result = 3;
		// Recording the separator first lets isDoubleSpace see it.
		history.onChar(separator);
		if (Op.opAutoCompletion) {
			// The dictionary may rewrite the composing text before it is stored as the last word.
			if (Op.opAutoReplacement && output.length() > 0) {
				dictionary.autoComplete(output);
				history.setLastWord(output.toString());
			}

			if (Op.opWordCollecting) {
				worker.setCandidates(SuggestionWorker.MODE_CANDIDATES,
						history.getHistory());
			} else {
				// Needs a history array of at least two entries.
				worker.setSingleQuery(SuggestionWorker.MODE_PREFIX,
						history.getHistory()[1]);
			}
			IWorker wk = Work.getInstance();
			if (wk != null) {
				wk.post(worker);
			}

			// On a double space, the whole output becomes ". " and the result stays 3. Otherwise
			// composing is reset and the result is 2.
			output.append(separator);
			// 자동 마침표: 조합 상태가 알리면 ". "로 바꾼다
			if(Op.opAutoPunctuation == true && history.isDoubleSpace()){
				output.reset();
				output.append(". ");
				history.setText(". ");
			}
			else{
				reset();
				result = 2;
			}
			
		}else{
			// 자동 마침표: 조합 상태가 알리면 ". "로 바꾼다
			if(Op.opAutoPunctuation == true && history.isDoubleSpace()){
				output.reset();
				output.append(". ");
			}
			else{
				output.append(separator);
				result = 2;
			}
		}
		return result;
	}
}
