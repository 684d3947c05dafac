/*
 * An IAutomata that ignores all input. Every append, delete, ask and click returns 0 without
 * touching the composer. reset, setBeforeCursor and setOption do nothing, and getSymbols returns
 * null. Only getBarType varies: it returns 6 when Conf.orientIdx() is 3 and 7 otherwise.
 */
package rcs.akbd.imservice.automata;

import rcs.akbd.inf.IAutomata;
import rcs.akbd.inf.IComposer;
import rcs.akbd.util.Conf;

public final class NoopAutomata implements IAutomata
{
	@Override
	public int appendChar(char c, IComposer composer) {
		return 0;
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
