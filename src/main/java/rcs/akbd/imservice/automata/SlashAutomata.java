/*
 * Turns keys 'a' and 'b' into cycles of punctuation, using lastChar to choose what to append.
 * lastChar is the last character seen, seeded from the text before the cursor by setBeforeCursor.
 * 'a' toggles between '-' and '/', and 'b' cycles '-' → '/' → ':' → '-'. Any other character is
 * only remembered.
 */
package rcs.akbd.imservice.automata;

import rcs.akbd.inf.IAutomata;
import rcs.akbd.inf.IComposer;
import rcs.akbd.util.Conf;

public final class SlashAutomata implements IAutomata
{
	private char lastChar;

	/**
	 * Returns 2 when a cycle starts, 3 when it continues and 0 for other keys. For example, with
	 * lastChar 'x', 'b' appends '-' and returns 2; a second 'b' sees '-', appends '/' and returns
	 * 3. A ':' before 'a' restarts the cycle with '-'.
	 */
	@Override
	public int appendChar(char ch, IComposer composer) {
		int action;
		char c;

		action = 3;
		c = lastChar;
		if (ch == 'a') {
			if (c == '-') {
				composer.append('/');
				lastChar = '/';
			}
			else if (c == '/') {
				composer.append('-');
				lastChar = '-';
			}
			else {
				action = 2;
				composer.append('-');
				lastChar = '-';
			}
		}
		else if (ch == 'b') {
			if (c == '-') {
				composer.append('/');
				lastChar = '/';
			}
			else if (c == '/') {
				composer.append(':');
				lastChar = ':';
			}
			else if (c == ':') {
				composer.append('-');
				lastChar = '-';
			}
			else {
				action = 2;
				composer.append('-');
				lastChar = '-';
			}
		}
		else {
			action = 0;
			lastChar = ch;
		}
		return action;
	}

	@Override
	public int appendSeparator(char sep, IComposer composer) {
		return 0;
	}

	@Override
	public int appendText(String str, IComposer composer) {
		return 0;
	}

	@Override
	public int delete(IComposer composer) {
		return 0;
	}

	@Override
	public int ask(int button) {
		return 0;
	}

	@Override
	public int click(int button, String label, IComposer composer) {
		return 0;
	}

	@Override
	public void reset() {
	}

	@Override
	public void setBeforeCursor(String beforeCursor) {
		int len;

		// A null or empty string leaves lastChar as it was.
		if (beforeCursor != null && beforeCursor.length() > 0) {
			len = beforeCursor.length();
			lastChar = beforeCursor.charAt(len - 1);
		}
	}

	@Override
	public int getBarType() {
    	return Conf.orientIdx() == 3 ? 6 : 7;
    }

	@Override
	public void setOption(String key, String value) {
	}

	@Override
	public String[] getSymbols(int button) {
		return null;
	}
}
