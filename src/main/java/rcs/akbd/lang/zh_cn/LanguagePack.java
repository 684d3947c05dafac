/*
 * Provides the Chinese keypads. create opens one Dictionary session, reads three keyboard switches
 * from the default shared preferences (Qwerty defaulting to "true", the other two to "false"),
 * applies each through setOption and then starts a DictionaryLoader on the session. Each enabled
 * keyboard is a four-slot group whose slots are all one keypad, and its automaton is given the
 * shared session. Option names other than the three switches are forwarded to every slot's
 * automaton. release clears the list and closes the session.
 */
package rcs.akbd.lang.zh_cn;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import rcs.akbd.inf.IKeypad;
import rcs.akbd.inf.ILanguagePack;
import rcs.akbd.util.Kpd;
import rcs.akbd.util.Svc;

/**
 * Chinese language provider.
 */
public final class LanguagePack implements ILanguagePack
{
	// Pinyin session.
	private Dictionary session;
	// Active keypad array.
	private ArrayList activeKeypads;

	/**
	 * Language identifier.
	 */
	private final String languageId = 
			new String("opLanguagePack.zh_cn");

	/**
	 * The locale associated with this language.
	 */
	private final String localeTag = 
			new String("zh_CN");

	/**
	 * Language long descriptor.
	 */
	private final String longLabel =
			new String("\u4e2d\u570b\u8a9e(CN)");

	/**
	 * The short language descriptor.
	 */
	private final String shortLabel =
			new String("zh(CN)");

	/**
	 * Finds the keypad index given a name.
	 * @param name Keypad name.
	 * @return The keypad index, or -1 if not found.
	 */
	private int indexOfKeypad(String name)
	{
		// Matches on the keypad's name(), so a group is found only if the keypad loaded from its
		// layout file reports the option key, such as "opKeyboard.zh_cn.Qwerty", as its name.
		for (int i = 0; i < activeKeypads.size(); i++) {
			IKeypad[] item = (IKeypad[]) activeKeypads.get(i);
			for (IKeypad ikp : item) {
				if (ikp.name().equals(name))
					return i;
			}
		}
		return -1;
	}

	/**
	 * Starts database update task.
	 */
	private void startUpdateTask()
	{
		// Runs after create has applied the switches, on the same session the automata were given.
		DictionaryLoader r = new DictionaryLoader(session);
		r.start();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void create()
	{
		session = new Dictionary(Svc.getInstance().getContext());
		// Created before the setOption calls below, which do nothing while activeKeypads is null.
		activeKeypads = new ArrayList();

		// Load enabled options.
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(Svc.getInstance()
						.getContext());
		setOption("opKeyboard.zh_cn.Qwerty", 
				preferences.getString("opKeyboard.zh_cn.Qwerty", "true"));
		setOption("opKeyboard.zh_cn.34alphabet", 
				preferences.getString("opKeyboard.zh_cn.34alphabet", "false"));
		setOption("opKeyboard.zh_cn.simplified", 
				preferences.getString("opKeyboard.zh_cn.simplified", "false"));

		// Start session update task.
		startUpdateTask();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList getActives() 
	{
		return activeKeypads;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getLocale() 
	{
		return localeTag;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getLongLanguage()
	{
		return longLabel;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() 
	{
		return languageId;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getShortLanguage()
	{
		return shortLabel;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release() 
	{
		if (activeKeypads != null) {
			activeKeypads.clear();
			activeKeypads = null;
		}
		if (session != null) {
			session.close();
			session = null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setOption(String name, String value) 
	{
		// Does nothing before create, after release or without a Kpd prototype. Boolean.valueOf
		// below is true only for "true" in any letter case, so any other value turns a keyboard
		// off.
		if (activeKeypads != null && Kpd.getInstance() != null) {
			IKeypad cf = Kpd.getInstance();
			if (name.equals("opKeyboard.zh_cn.Qwerty")) {
				if (Boolean.valueOf(value)) {
					if (indexOfKeypad(name) < 0) {
						IKeypad[] inst = new IKeypad[4];
						inst[0] = cf.newInstance();
						// toLowerCase turns "zh_CN" into "zh_cn", so this loads "zh_cn_qwerty.xml"
						// under locale zh_CN.
						inst[0].loadXml(localeTag, localeTag.toLowerCase() + "_qwerty.xml");
						// All four slots are one keypad object, so the group has a single
						// automaton, and the forwarding loop at the end of setOption reaches it
						// four times.
						inst[1] = inst[0];
						inst[2] = inst[0];
						inst[3] = inst[0];
						if (inst[0] == null || inst[1] == null || inst[2] == null || inst[3] == null)
							return;
						PinyinAutomata automata = new PinyinAutomata(WordSetRegistry
								.getInstance().getWords());
						inst[0].setAutomata(automata);
						((PinyinAutomata) inst[0].automata()).setSource(session);
						// Qwerty goes to the front, so it stays first in getActives whatever order
						// the switches were turned on; the other keyboards are appended.
						activeKeypads.add(0, inst);
					}
				}
				else {
					// Turning a keyboard off removes the group found by keypad name; if none is
					// found the list is unchanged.
					int index = indexOfKeypad(name);
					if (index >= 0)
						activeKeypads.remove(index);
				}
			}
			else if (name.equals("opKeyboard.zh_cn.34alphabet")) {
				if (Boolean.valueOf(value)) {
					if (indexOfKeypad(name) < 0) {
						IKeypad[] inst = new IKeypad[4];
						inst[0] = cf.newInstance();
						inst[0].loadXml(localeTag, localeTag.toLowerCase() + "_34alphabet.xml");
						inst[1] = inst[0];
						inst[2] = inst[0];
						inst[3] = inst[0];
						// Unlike the Qwerty automaton, this one also takes the registry's phrase
						// set, and it gets the session through setLexicon.
						PinyinAutomata2 automata = new PinyinAutomata2(WordSetRegistry
								.getInstance().getWords(), WordSetRegistry
								.getInstance().getPhrases());
						inst[0].setAutomata(automata);
						((PinyinAutomata2) inst[0].automata()).setLexicon(session);
						activeKeypads.add(inst);
					}
				}
				else {
					int index = indexOfKeypad(name);
					if (index >= 0)
						activeKeypads.remove(index);
				}
			}
			else if (name.equals("opKeyboard.zh_cn.simplified")) {
				if (Boolean.valueOf(value)) {
					if (indexOfKeypad(name) < 0) {
						IKeypad[] inst = new IKeypad[4];
						inst[0] = cf.newInstance();
						inst[0].loadXml(localeTag, localeTag.toLowerCase() + "_simplified.xml");
						inst[1] = inst[0];
						inst[2] = inst[0];
						inst[3] = inst[0];
						// Built without the registry's word sets; it gets the session through
						// setDictionary.
						PinyinAutomaton automata = new PinyinAutomaton();
						inst[0].setAutomata(automata);
						((PinyinAutomaton) inst[0].automata()).setDictionary(session);
						activeKeypads.add(inst);
					}
				}
				else {
					int index = indexOfKeypad(name);
					if (index >= 0)
						activeKeypads.remove(index);
				}
			}
			else {
				for (Object obj : activeKeypads) {
					IKeypad[] item = (IKeypad[]) obj;
					for (IKeypad ikp : item) {
						ikp.automata().setOption(name, value);
					}
				}
			}
		}
	}
}
