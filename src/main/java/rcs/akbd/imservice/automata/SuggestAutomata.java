/*
 * Keeps a most-recent-first list of up to ten distinct typed characters and sends it to the
 * service as one-character suggestion strings. appendChar and appendSeparator both feed
 * rememberChar. reset republishes the current list without clearing it. The other input methods
 * return 0 and do nothing.
 */
package rcs.akbd.imservice.automata;

import java.util.Iterator;
import java.util.LinkedList;

import rcs.akbd.inf.IAutomata;
import rcs.akbd.inf.IComposer;
import rcs.akbd.inf.IService;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Svc;

public final class SuggestAutomata implements IAutomata
{
	/**
	 * Cap on the recent list; the oldest entry is dropped when an eleventh distinct character
	 * arrives.
	 */
	private static int MAX_SUGGESTIONS; // 10
    private LinkedList recentChars = new LinkedList();  // <Character>

    static {
    	MAX_SUGGESTIONS = 10;
    }

    // Moves the typed character to the front of the recent list and publishes it as suggestions;
    // spaces, newlines and digits are ignored.
    private void rememberChar(char ch) {
		IService service;
		boolean found;
		int i;
		int k;
		int last;
		String[] candidates;
		int ind;
		Iterator iterator;
		char c;

		service = Svc.getInstance();
		// Also returns when Svc has no instance, so characters typed then are never recorded.
		if (service == null || ch == ' ' || ch == '\n' || ('0' <= ch && ch <= '9')) {
			return;
		}

		found = false;
		k = 0;
		last = recentChars.size();
		for (i = 0; i < last; i++) {
			if (((Character) recentChars.get(i)).charValue() == ch) {
				k = i;
				found = true;
				break;
			}
		}

		// A character already at the front changes nothing, so no update is sent.
		if (found) {
			if (k == 0) {
				return;
			}

			recentChars.remove(k);
			recentChars.add(0, Character.valueOf(ch));
		}
		else {
			recentChars.add(0, Character.valueOf(ch));
			// last is the size before the insert. At 10 entries the insert makes 11 and removeLast
			// trims back to 10.
			if (last >= MAX_SUGGESTIONS) {
				recentChars.removeLast();
			}
		}

		// The array is built front first, so candidates[0] is the newest character.
		candidates = new String[recentChars.size()];

		ind = 0;
		iterator = recentChars.iterator();
		while (iterator.hasNext() == true) {
			c = ((Character) iterator.next()).charValue();
			candidates[ind] = String.valueOf(c);
			ind += 1;
		}

		service.updateSgts(candidates);
	}

	@Override
	public int appendChar(char c, IComposer composer) {
		rememberChar(c);
		return 0;
	}

	@Override
	public int appendSeparator(char sep, IComposer composer) {
		rememberChar(sep);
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

	/**
	 * The list is not cleared; the same suggestions are sent again whenever a service instance
	 * exists.
	 */
	@Override
	public void reset() {
		IService service;
		String[] ss;
		int i;
		Iterator iterator;
		char c;

		service = Svc.getInstance();
		if (service != null) {
			ss = new String[recentChars.size()];

			i = 0;
			iterator = recentChars.iterator();
			while (iterator.hasNext() == true) {
				c = ((Character) iterator.next()).charValue();
				ss[i] = String.valueOf(c);
				i += 1;
			}

			service.updateSgts(ss);
		}
	}

	@Override
	public void setBeforeCursor(String string) {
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
