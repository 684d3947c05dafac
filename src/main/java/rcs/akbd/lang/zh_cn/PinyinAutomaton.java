/*
 * Pinyin input state machine: keys, separators, candidate clicks and deletes edit the composer
 * text, which holds committed ideographs followed by apostrophe-separated pinyin. Each edit splits
 * that text with CjkSplitter, loads the one shared UpdateTask2 with a mode and query text, and
 * posts it to the worker, skipping the post when there is none. The task fills candidates,
 * committedPrefix and segmentIndex, which later separators and clicks read to decide how much
 * pinyin the top candidate replaces. history keeps composer snapshots so delete can step back one
 * edit.
 */
package rcs.akbd.lang.zh_cn;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rcs.akbd.inf.IAutomata;
import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Svc;
import rcs.akbd.util.Work;

public class PinyinAutomaton implements IAutomata {

	static final char PERIOD_CHAR = '\u3002';
	static final char SPACE_CHAR = ' ';
	static final char COMMA_CHAR = '\uff0c';
	static final char NEWLINE_CHAR = '\n';
	static final String APOSTROPHE = "'";
	static final String SPACE_STRING = " ";
	static final String EMPTY_STRING = "";
	static final String PERCENT_SIGN = "%";
	/**
	 * Static, so all instances share it; the toggle key flips it, and letter keys and candidate
	 * clicks set it back to "off".
	 */
	private static String quoteMode = "off";

	Dictionary dictionary;
	/**
	 * Only UpdateTask2.run assigns a non-null array here, and it clears it again before returning.
	 */
	String[] candidates = null;
	/**
	 * Top candidate from the last successful mode-0 query; space, digits and punctuation put it in
	 * place of the pinyin tail.
	 */
	String committedPrefix = null;
	/**
	 * Length of that top candidate, compared with countSegments to tell whether it covers every
	 * typed syllable.
	 */
	int segmentIndex = 0;
	ArrayList history = new ArrayList();
	
	private CjkSplitter splitter = new CjkSplitter();
	private UpdateTask2 updateTask = new UpdateTask2(this);
	private ComposerState state = new ComposerState();
	
	/**
	 * Returned by getSymbols(0), laid out three entries per row.
	 */
	private String[] symbols = {
			"1", "\u3002", "\u201d",
			"2", "\uff1f", ".",
			"3", "\uff01", "\u2026",
			"4", "\uff0c", "\u2014",
			"5", "\u3001", "-",
			"6", "\uff1b", "\u00b7",
			"7", "\uff1a", "\u300a",
			"8", "(", "\u300b",
			"9", ")", "\"",
			"0", "\u201c", "/",
			"\u00d7", "-", ";",
			".cn", "#", "\u2661", 
			"*", "&", "\u2665",
			"\u223d", "^", "\u2606",
			"\u221a", "*", "\u2605",
			"@", ".", "\u201c",
			".com", ",", "\u201d",
			"~", "?", "\u2018", 
			"/", "!", "\u2019",
			"_", ":", "\u2667", 
			"\u2663", "\u25a0", "\u2195",
			"\u2664", "\u2299", "\u2669",
			"\u2660", "\u25a3", "\u266a",
			"\u25c7", "\u25d0", "\u266c", 
			"\u25c6", "\u25d1", "\u266d", 
			"\u00b7", "\u2640", "\u25b2",
			"\u2026", "\u2642", "\u25bc",
			"\u25cb", "\u260f", "\u25c0",
			"\u25cf", "\u260e", "\u25b6",
			"\u25a1", "\u2194", "\u2190",
			"\u2192", "\u2260", "\u00b0", 
			"\u261c", "\\", "\u00a9",
			"\u261e", "|", "\u00ae",
			"\u203b", "$", "<",
			"\u2668", "\u20ac", ">",
			"+", "\u00a3", "{",
			"\u00d7", "\uffe5", "}", 
			"\u00f7", "\uffe6", "[", 
			"=", "\uffe0", "]", 
			"\u00b1", "%", "\u300a",
			"\u300b", "\u25a7", "n.n", 
			"(", "\u25a8", "\u314e.\u314e", 
			")", "\u25a9", "\u3161\u03b5\u3161",
			"\u300c", "^^", "~_~",
			"\u300d", "^_^", "-_-",
			"\u300e", "^\u25bd^", "-_-a",
			"\u300f", "^0^", "=.=",
			"\u25a4", "*^^*", "=_=",
			"\u25a5", "^.~", "--+", 
			"\u25a6", "^\u03b5^", "T.T",
			"\u3160.\u3160", "Y.Y", "\u2299\u2299"
				
	};
	
	/**
	 * Returned by getSymbols(1) and sent along with candidate lists as the punctuation row.
	 */
	String[] punctSymbols = {
			"\uff1f", "\uff01", "\u3001", "~", "\uff1b", "."
	};
	 
	/**
	 * Counts the parts of the whole composer text, Han prefix included: "ni'hao" gives 2, and
	 * "ni'" gives 1 because split drops trailing empty parts.
	 */
	public int countSegments(IComposer composer) {
		return composer.string().split(APOSTROPHE).length;
	}

	public List segment(String input) {
		return splitter.split(input);
	}

	public void setDictionary(Dictionary dictionary) {
		this.dictionary = dictionary;
	}

	@Override
	public int appendChar(char c, IComposer composer) {

		Log.e("", "appendChar");
		
		// An apostrophe typed into an empty composer is swallowed.
		if (composer.length() == 0) {
			candidates = null;
			if (c == '\'') {
				return 1;
			}
		}

		if (c == '\u20fb') { // toggles the query between the first syllable and the whole pinyin
			if (composer.length() > 0) {
				List segments = segment(composer.string());
				// In "off" the query is only the first syllable of the pinyin tail; in "on" it is
				// the whole tail.
				if (quoteMode == "off") {
					String[] cores = ((String) segments.get(1)).split(APOSTROPHE);
					updateTask.setParams(1, cores[0]);
					quoteMode = "on";
				} else {
					updateTask.setParams(1, (String) segments.get(1));
					quoteMode = "off";
				}
				IWorker worker = Work.getInstance();
				if (worker != null)
					worker.post(updateTask);
				segments.clear();
			}
			return 1;
			
		} else if (c == '\'') {
			// A second apostrophe in a row is ignored; otherwise the apostrophe is appended
			// directly and recorded in history.
			if (composer.string().lastIndexOf("'") == composer.string().length() - 1) {
				return 1;
			} else {
				composer.append(c);
				history.add(composer.string());
				return 1;
			}
			
		} else if (c < '0' || c > '9') {
			// Letters are not appended here: the task appends c only if its query finds
			// candidates, so the composer stays unchanged when nothing matches.
			List segs = segment(composer.string()
					+ Character.valueOf(c).toString());
			updateTask.setParamsWithChar(0, (String) segs.get(1), c, composer);
			IWorker worker = Work.getInstance();
			if (worker != null)
				worker.post(updateTask);
			segs.clear();
			quoteMode = "off";
			return 1;
			
		} else {
			// A digit commits: the tail becomes committedPrefix, or stays as pinyin when there is
			// none, and the digit follows, so "nihao" with committedPrefix "你好" and key 1 becomes
			// "你好1".
			if (composer.length() > 0) {
				List segments = segment(composer.string());
				composer.reset();
				composer.append((String) segments.get(0));
				composer.append(committedPrefix != null ? committedPrefix : (String) segments.get(1));
			}
			composer.append(c);
			reset();
			candidates = null;
			Svc.getInstance().updateSgts(candidates, punctSymbols);
			return 2;
		}

	}

	@Override
	public int appendSeparator(char c, IComposer composer) {
		
		Log.e("", "appendSeparator");
		// '*' is handled like a letter and sent as the pending character.
		if (c == '*') {
			List segs = segment(composer.string()
					+ Character.valueOf(c).toString());
			updateTask.setParamsWithChar(0, (String) segs.get(1), c, composer);
			IWorker worker = Work.getInstance();
			if (worker != null)
				worker.post(updateTask);
			segs.clear();
			return 1;
		}
		if (composer.length() == 0) {
			candidates = null;
			if (c == '\n') {
				composer.append(c);
			}
		}
		// Space takes the top candidate. If it covers fewer syllables than typed, the rest stays
		// pinyin and is queried again, so "ni'hao'ma" with "你好" leaves "你好ma" and queries "ma". If
		// it covers all, the pinyin is replaced and control falls through to the reset below.
		if (c == SPACE_CHAR) {
			if (composer.length() == 0) {
				composer.append(c);
			} else {
				List segments = segment(composer.toString());
				String[] cores = ((String) segments.get(1)).split(APOSTROPHE);
				// Without a top candidate yet, space only reruns the query on the tail.
				if (committedPrefix == null) {
					updateTask.setParamsWithChar(0, (String) segments.get(1), '\0', composer);
					IWorker worker = Work.getInstance();
					if (worker != null)
						worker.post(updateTask);
					segments.clear();
					return 1;
				}
				int start = committedPrefix.length();
				int length = cores.length;
				if (start < length) {
					String shortened = "";
					for (int i = start; i < length; i++) {
						shortened += cores[i];
						if (i + 1 < length)
							shortened += APOSTROPHE;
					}
					composer.reset();
					composer.append((String) segments.get(0));
					composer.append(committedPrefix);
					composer.append(shortened);
					updateTask.setParamsWithChar(0, shortened, '\0', composer);
					IWorker worker = Work.getInstance();
					if (worker != null)
						worker.post(updateTask);
					history.add(composer.toString());
					segments.clear();
					return 1;
				} else {
					composer.reset();
					composer.append((String) segments.get(0));
					composer.append(committedPrefix);
					segments.clear();
				}
			}
		} else if (c == PERIOD_CHAR || c == COMMA_CHAR || c == '\uff1a'
				|| c == '\u2026' || c == '\uff1f' || c == '\uff01'
				|| c == '\u3001' || c == '~' || c == '\uff1b' || c == '.') {
			if (composer.length() == 0) {
				composer.append(c);
			} else {
				// While the top candidate is shorter than the segment count, punctuation only
				// triggers a new query; once it covers them, the pinyin is replaced and the mark
				// appended.
				if (segmentIndex < countSegments(composer)) {
					updateTask.setParamsWithChar(0, composer.string(), '\0',
							composer);
					IWorker worker = Work.getInstance();
					if (worker != null)
						worker.post(updateTask);
					return 1;
				}
				List segments = segment(composer.toString());
				composer.reset();
				composer.append((String) segments.get(0));
				composer.append(committedPrefix);
				composer.append(c);
				history.add(composer.string());
				segments.clear();
			}
		} else if (c == NEWLINE_CHAR || c == SPACE_CHAR) {
			// Newline keeps the composer text but strips its spaces and apostrophes.
			composer.replace(composer.string().replace(SPACE_STRING, EMPTY_STRING)
					.replace(APOSTROPHE, EMPTY_STRING));
		} else {
			composer.append(c);
		}

		// Paths reaching here clear history and state, then mode 2 with null text clears
		// suggestions and shows the scrolling punctuation alternates.
		reset();
		updateTask.setParams(2, null);
		IWorker worker = Work.getInstance();
		if (worker != null)
			worker.post(updateTask);
		return 2;
	}

	@Override
	public int appendText(String text, IComposer composer) {
		// When a candidate list is held, its first entry replaces the composer text before the new
		// text; otherwise the composer is just cleared.
		if (candidates != null) {
			composer.reset();
			composer.append(candidates[0]);
			candidates[0] = null;
			candidates = null;
		} else {
			composer.reset();
		}
		composer.append(text);
		// Mode 0 with null text makes the task clear the suggestion list.
		updateTask.setParams(0, null);
		IWorker worker = Work.getInstance();
		if (worker != null)
			worker.post(updateTask);
		reset();
		candidates = null;
		return 2;
	}

	@Override
	public int ask(int resourceType) {
		// 20 is answered only when history has entries; 30, 50 and 60 are echoed, and anything
		// else gives -1.
		return (resourceType == 20) ? ((history
				.size() == 0) ? -1 : 20)
				: (resourceType == 30) ? 30
						: (resourceType == 50) ? 50
								: (resourceType == 60) ? 60
										: -1;
	}

	public void addHistory(String candidate) {
		// A candidate ending in an apostrophe replaces a newest entry that also ends in one, so a
		// run of such entries keeps one snapshot. An empty string counts as ending in one, since
		// both sides are -1.
		if (candidate.lastIndexOf("'") == candidate.length() -1) {
			int listSize = history.size();
			if (listSize > 0) {
				String s = (String) history.get(listSize-1);
				if (s.lastIndexOf("'") == s.length() -1) {
					history.remove(listSize - 1);
				}
			}
		}
		history.add(candidate);
	}

	/**
	 * Drops the newest snapshot and appends the one before it; delete resets the composer first,
	 * so the text returns to the previous snapshot or stays empty when there is none.
	 */
	public void undoLast(IComposer composer) {
		int listSize = history.size();
		if (listSize > 0) {
			history.remove(listSize-1);
		}
		listSize = history.size();
		if (listSize > 0) {
			composer.append((String)history.get(listSize - 1));
		}
	}
	
	@Override
	public int click(int index, String candidate, IComposer composer) {
		// With nothing composed, a click asks for suffixes of the chosen candidate.
		if (composer.length() <= 0) {
			updateTask.setParams(2, candidate);
			IWorker worker = Work.getInstance();
			if (worker != null)
				worker.post(updateTask);
			return 0;
		}
		List segments = segment(composer.toString());
		// A negative index follows the punctuation rule: requery while the top candidate covers
		// fewer segments, otherwise commit committedPrefix plus the clicked text.
		if (index < 0) {
			int segmentCount = countSegments(composer);
			if (segmentIndex < segmentCount) {
				updateTask.setParamsWithChar(0, composer.string(), '\0',
						composer);
				IWorker worker = Work.getInstance();
				if (worker != null)
					worker.post(updateTask);
				return 1;
			} else {
				composer.reset();
				composer.append((String) segments.get(0));
				composer.append(committedPrefix);
				composer.append(candidate);
				history.add(composer.string());
				updateTask.setParams(2, candidate);
				IWorker worker = Work.getInstance();
				if (worker != null)
					worker.post(updateTask);
				return 2;
			}		
		} else {
			
			dictionary.addWordToSimpDict(candidate);
			
			String constructed = (String) segments.get(0);
			String suffix = (String) segments.get(1);
			
			// If the word's length differs from the segment count, one syllable per character is
			// cut from the tail. For "ni'hao'ma" with "你好", core becomes "hao'ma" and then "ma",
			// giving composer "你好ma" and a query for "ma". A single-segment composer or a tail
			// without apostrophes makes core empty.
			if (countSegments(composer) != candidate.length()) {
				String core = suffix;
				for (int i = 0; i < candidate.length(); i++) {
					if (!(core.contains("'") && countSegments(composer) != 1)) {
						core = "";
					} else {
						core = core.substring(core.indexOf("'") + 1);
					}	
				}
				constructed += candidate + core;
				composer.reset();
				composer.append(constructed);
				updateTask.setParamsWithChar(0, core, '\0', composer);
				addHistory(constructed);
				IWorker worker = Work.getInstance();
				if (worker != null) {
					worker.post(updateTask);
				}
				segments.clear();
				quoteMode = "off";
				return 1;		
			} else {
				// Equal counts commit everything; with ideographs already before the word, the
				// combined phrase is learned too, so "你好ma" clicked to "吗" also adds "你好吗".
				constructed += candidate;
				composer.reset();
				reset();
				candidates = null;
				composer.append(constructed);
				addHistory(composer.string());
				if (!constructed.equals(candidate)) {
					dictionary.addWordToSimpDict(constructed);
				}
				updateTask.setParams(2, candidate);
				IWorker worker = Work.getInstance();
				if (worker != null)
					worker.post(updateTask);
				segments.clear();
				return 2;
			}

		}
	}

	@Override
	public int delete(IComposer composer) {
		if (composer.length() <= 0)
			return 0;
		// A single character is deleted directly, with no query.
		if (composer.length() == 1) {
			candidates = null;
			composer.delete();
			return 0;
		}
		// Longer text is rebuilt from the previous history snapshot, and its tail is queried
		// again.
		composer.reset();
		undoLast(composer);
		List segments = segment(composer.toString());
		updateTask.setParamsWithChar(0, (String) segments.get(1), '\0', composer);
		IWorker worker = Work.getInstance();
		if (worker != null)
			worker.post(updateTask);
		segments.clear();
		return 1;
	}

	@Override
	public int getBarType() {
		return 15;
	}

	@Override
	public String[] getSymbols(int type) {
		return type == 0 ? symbols : type == 1 ? punctSymbols : null;
	}

	@Override
	public void reset() {
		// removeAll with the list itself as argument empties it.
		history.removeAll(history);
		state.clear();
	}

	@Override
	public void setBeforeCursor(String text) {
		// The text before the cursor goes into state, and state's second segment drives the mode-2
		// suffix suggestions.
		state.setText(text);
		updateTask.setParams(2, state.getSegments()[1]);
		IWorker worker = Work.getInstance();
		if (worker != null)
			worker.post(updateTask);
	}

	@Override
	public void setOption(String option, String value) {
	}

}
