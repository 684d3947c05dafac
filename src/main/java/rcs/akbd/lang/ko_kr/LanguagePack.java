/*
 * Builds and keeps the Korean keypads. create reads fourteen keyboard switches from the default
 * shared preferences, each defaulting to "false", and hands each one to setOption. Turning a
 * switch on builds a group of four keypad slots whose automata share one WordDatabase; turning it
 * off removes that group. Two parallel lists hold a code and its group at the same index, sorted
 * by code, so enabled keypads come out in one fixed order whatever order they were switched on.
 * Any other option key goes to the automata of every active group.
 */
package rcs.akbd.lang.ko_kr;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Iterator;

import rcs.akbd.inf.IKeypad;
import rcs.akbd.inf.ILanguagePack;
import rcs.akbd.util.Kpd;
import rcs.akbd.util.Svc;

public class LanguagePack implements ILanguagePack {
	/**
	 * Opened in create and given to every automaton of every group, so all Korean keypads look
	 * words up in one database; closed and nulled by release.
	 */
	private WordDatabase dictionary;
	/**
	 * Each entry is an IKeypad[4] group belonging to the code at the same index of optionCodes;
	 * getActives returns this list itself.
	 */
	private ArrayList activeKeypads;
	/**
	 * Integer codes 0 to 13, one per enabled keyboard, kept ascending by addOption.
	 */
	private ArrayList optionCodes;

	@Override
	public void create() {
		dictionary = new WordDatabase(Svc.getInstance().getContext());
		// Both lists must exist before the setOption calls below, because setOption returns at
		// once while activeKeypads is null.
		activeKeypads = new ArrayList();
		optionCodes = new ArrayList();
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Svc
				.getInstance().getContext());
		setOption("opKeyboard.ko_kr.Qwerty", sp.getString(
				"opKeyboard.ko_kr.Qwerty", "false"));
		setOption("opKeyboard.ko_kr.CheonJiIn", sp.getString(
				"opKeyboard.ko_kr.CheonJiIn", "false"));
		setOption("opKeyboard.ko_kr.CheonJiInCenter", sp.getString(
				"opKeyboard.ko_kr.CheonJiInCenter", "false"));
		setOption("opKeyboard.ko_kr.CheonJiInPlus1", sp.getString(
				"opKeyboard.ko_kr.CheonJiInPlus1", "false"));
		setOption("opKeyboard.ko_kr.CheonJiInPlus1Center", sp.getString(
				"opKeyboard.ko_kr.CheonJiInPlus1Center", "false"));
		setOption("opKeyboard.ko_kr.CheonJiInPlus2", sp.getString(
				"opKeyboard.ko_kr.CheonJiInPlus2", "false"));
		setOption("opKeyboard.ko_kr.CheonJiInPlus2Center", sp.getString(
				"opKeyboard.ko_kr.CheonJiInPlus2Center", "false"));
		setOption("opKeyboard.ko_kr.Sky", sp.getString(
				"opKeyboard.ko_kr.Sky", "false"));
		setOption("opKeyboard.ko_kr.SkyCenter", sp.getString(
				"opKeyboard.ko_kr.SkyCenter", "false"));
		setOption("opKeyboard.ko_kr.Naragul", sp.getString(
				"opKeyboard.ko_kr.Naragul", "false"));
		setOption("opKeyboard.ko_kr.NaragulCenter", sp.getString(
				"opKeyboard.ko_kr.NaragulCenter", "false"));
		setOption("opKeyboard.ko_kr.DanMoUm", sp.getString(
				"opKeyboard.ko_kr.DanMoUm", "false"));
		setOption("opKeyboard.ko_kr.GBW", sp.getString(
				"opKeyboard.ko_kr.GBW", "false"));
		setOption("opKeyboard.ko_kr.GBWCenter", sp.getString(
				"opKeyboard.ko_kr.GBWCenter", "false"));
	}

	@Override
	public ArrayList getActives() {
		return activeKeypads;
	}

	@Override
	public String getLocale() {
		return "ko_KR";
	}
	@Override
	public String getLongLanguage() {
		return "한국어(KR)";
	}

	@Override
	public String getName() {
		return "opLanguagePack.ko_kr";
	}

	@Override
	public String getShortLanguage() {
		return "KO(KR)";
	}

	@Override
	public void release() {
		if (optionCodes != null) {
			optionCodes.clear();
			optionCodes = null;
		}
		if (activeKeypads != null) {
			activeKeypads.clear();
			activeKeypads = null;
		}
		if (dictionary != null) {
			dictionary.close();
			dictionary = null;
		}
	}

	@Override
	public void setOption(String key, String value) {
		// Does nothing before create, after release, or when Kpd has no keypad prototype.
		if (activeKeypads == null || Kpd.getInstance() == null) {
			return;
		}
		IKeypad proto = Kpd.getInstance();

		// A key containing this text is a keyboard switch; any other key is forwarded to the
		// automata in the last branch.
		if (key.contains("opKeyboard.ko_kr.")) {
			// Boolean.valueOf is true only for "true" in any letter case, so any other value, null
			// included, turns the keyboard off.
			if (Boolean.valueOf(value)) { // set option
				if (findOptionIndex(key) < 0) { // 없는 옵션 체크
					IKeypad[] group = new IKeypad[4];
					group[0] = proto.newInstance();
					// The text after the last dot names the layout file: "opKeyboard.ko_kr.Sky"
					// loads "ko_kr_Sky.xml".
					String imeName = key.substring(key.lastIndexOf('.') + 1);
					group[0].loadXml("ko_KR", "ko_kr_" + imeName + ".xml");

					// Each Center variant gets the same composer class as its base layout, but
					// every group gets its own new composer instance.
					if (key.equals("opKeyboard.ko_kr.Qwerty")) {
						group[0].setAutomata(new HangulComposer3());
					}else if (key.equals("opKeyboard.ko_kr.CheonJiIn")) {
						group[0].setAutomata(new HangulComposer());
					} else if (key.equals("opKeyboard.ko_kr.CheonJiInCenter")) {
						group[0].setAutomata(new HangulComposer());
					} else if (key.equals("opKeyboard.ko_kr.CheonJiInPlus1")) {
						group[0].setAutomata(new KoreanComposer());
					} else if (key.equals("opKeyboard.ko_kr.CheonJiInPlus1Center")) {
						group[0].setAutomata(new KoreanComposer());
					} else if (key.equals("opKeyboard.ko_kr.CheonJiInPlus2")) {
						group[0].setAutomata(new KoreanComposer2());
					} else if (key.equals("opKeyboard.ko_kr.CheonJiInPlus2Center")) {
						group[0].setAutomata(new KoreanComposer2());
					} else if (key.equals("opKeyboard.ko_kr.Sky")) {
						group[0].setAutomata(new HangulComposer4());
					} else if (key.equals("opKeyboard.ko_kr.SkyCenter")) {
						group[0].setAutomata(new HangulComposer4());
					} else if (key.equals("opKeyboard.ko_kr.Naragul")) {
						group[0].setAutomata(new KoreanComposer3());
					} else if (key.equals("opKeyboard.ko_kr.NaragulCenter")) {
						group[0].setAutomata(new KoreanComposer3());
					} else if (key.equals("opKeyboard.ko_kr.DanMoUm")) {
						group[0].setAutomata(new KeyFixTable());
					} else if (key.equals("opKeyboard.ko_kr.GBW")) {
						group[0].setAutomata(new HangulComposer2());
					} else if (key.equals("opKeyboard.ko_kr.GBWCenter")) {
						group[0].setAutomata(new HangulComposer2());
					}
					// Slot 1 is the group's second layout: DanMoUm pairs with its own danmoum
					// layout and KeyFixTable, every other keyboard with the qwerty layout and
					// HangulComposer3.
					if (key.equals("opKeyboard.ko_kr.DanMoUm")) {
						group[1] = proto.newInstance();
						group[1].loadXml("ko_KR", "ko_kr_danmoum.xml");
						group[1].setAutomata(new KeyFixTable());
					}else{
						group[1] = proto.newInstance();
						group[1].loadXml("ko_KR", "ko_kr_qwerty.xml");
						group[1].setAutomata(new HangulComposer3());
					}
					group[2] = group[0];
					// Slot 2 is the very same keypad object as slot 0. Slot 3 loads a division
					// layout but reuses slot 1's automaton, so four slots hold only two automata.
					if (key.equals("opKeyboard.ko_kr.DanMoUm")) {
						group[3] = proto.newInstance();
						group[3].loadXml("ko_KR", "ko_kr_danmoum_division.xml");
						group[3].setAutomata(group[1].automata());
					}else{
						group[3] = proto.newInstance();
						group[3].loadXml("ko_KR", "ko_kr_qwerty_division.xml");
						group[3].setAutomata(group[1].automata());
					}
					// The group is stored only when all four slots are set. The loop casts each
					// slot's automaton to KoreanAutomata, so any composer chosen above must be
					// one.
					if (group[0] != null && group[1] != null && group[2] != null
							&& group[3] != null) {
						for (int i = 0 ; i < 4 ; i++) {
							((KoreanAutomata) group[i].automata())
									.setDictionary(dictionary);
						}
						addOption(key, group);
					}
				}
			} else { // reset option
				// Removing at one index from both lists keeps codes and groups aligned; a keyboard
				// that is not enabled leaves both unchanged.
				int index = findOptionIndex(key);
				if (index >= 0) {
					optionCodes.remove(index);
					activeKeypads.remove(index);
				}
			}
		} else { // another key
			// Each slot's automaton gets the option, so an automaton shared by two slots receives
			// the same call twice.
			Iterator it = activeKeypads.iterator();
			while (it.hasNext()) {
				IKeypad[] group = (IKeypad[]) it.next();
				for (IKeypad p : group) {
					p.automata().setOption(key, value);
				}
			}
		}
	}

	private int findOptionIndex(String key) {
		// Maps each keyboard key to a fixed code, from Qwerty 0 to GBWCenter 13, and any other key
		// to 0. For "opKeyboard.ko_kr.Sky" the code is 7, and the loop returns the position of 7
		// in optionCodes, or -1 when Sky is not enabled.
		int findCode = key.equals("opKeyboard.ko_kr.Qwerty") ? 0 : key
				.equals("opKeyboard.ko_kr.CheonJiIn") ? 1 : key
				.equals("opKeyboard.ko_kr.CheonJiInCenter") ? 2 : key
				.equals("opKeyboard.ko_kr.CheonJiInPlus1") ? 3 : key
				.equals("opKeyboard.ko_kr.CheonJiInPlus1Center") ? 4 : key
				.equals("opKeyboard.ko_kr.CheonJiInPlus2") ? 5 : key
				.equals("opKeyboard.ko_kr.CheonJiInPlus2Center") ? 6 : key
				.equals("opKeyboard.ko_kr.Sky") ? 7 : key
				.equals("opKeyboard.ko_kr.SkyCenter") ? 8 : key
				.equals("opKeyboard.ko_kr.Naragul") ? 9 : key
				.equals("opKeyboard.ko_kr.NaragulCenter") ? 10 : key
				.equals("opKeyboard.ko_kr.DanMoUm") ? 11 : key
				.equals("opKeyboard.ko_kr.GBW") ? 12 : key
				.equals("opKeyboard.ko_kr.GBWCenter") ? 13 : 0;
		for (int i = 0; i < optionCodes.size(); ++i) {
			int code = ((Integer) optionCodes.get(i)).intValue();
			if (code == findCode) {
				return i;
			}
		}
		return -1;
	}

	private void addOption(String key, IKeypad[] group) {
		int upsertCode = key.equals("opKeyboard.ko_kr.Qwerty") ? 0 : key
				.equals("opKeyboard.ko_kr.CheonJiIn") ? 1 : key
				.equals("opKeyboard.ko_kr.CheonJiInCenter") ? 2 : key
				.equals("opKeyboard.ko_kr.CheonJiInPlus1") ? 3 : key
				.equals("opKeyboard.ko_kr.CheonJiInPlus1Center") ? 4 : key
				.equals("opKeyboard.ko_kr.CheonJiInPlus2") ? 5 : key
				.equals("opKeyboard.ko_kr.CheonJiInPlus2Center") ? 6 : key
				.equals("opKeyboard.ko_kr.Sky") ? 7 : key
				.equals("opKeyboard.ko_kr.SkyCenter") ? 8 : key
				.equals("opKeyboard.ko_kr.Naragul") ? 9 : key
				.equals("opKeyboard.ko_kr.NaragulCenter") ? 10 : key
				.equals("opKeyboard.ko_kr.DanMoUm") ? 11 : key
				.equals("opKeyboard.ko_kr.GBW") ? 12 : key
				.equals("opKeyboard.ko_kr.GBWCenter") ? 13 : 0;
		// Inserts before the first larger code so the list stays ascending. With codes [0, 7, 12],
		// adding Naragul (9) passes 0 and 7 and goes in at index 2, giving [0, 7, 9, 12]. An empty
		// list, or no larger code, falls through to the append below.
		for (int i = 0; i < optionCodes.size(); ++i) {
			int code = ((Integer) optionCodes.get(i)).intValue();
			if (upsertCode < code) {
				optionCodes.add(i, Integer.valueOf(upsertCode));
				activeKeypads.add(i, group);
				return;
			}
		}
		optionCodes.add(Integer.valueOf(upsertCode));
		activeKeypads.add(group);
	}
}
