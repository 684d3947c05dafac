/*
 * Keeps the set of active English (US) keypad layouts for the keyboard service and passes other
 * options to their automata. create opens the word store, then reads the four layout options from
 * the default shared preferences and runs each through setOption, which builds or drops that
 * layout's keypad set. Each active set is a four-slot IKeypad array, held with an order value in
 * two parallel lists kept sorted by that value. release closes the store and drops both lists;
 * until create runs, and after release, setOption does nothing.
 */
package rcs.akbd.lang.en_us;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Iterator;

import rcs.akbd.inf.IKeypad;
import rcs.akbd.inf.ILanguagePack;
import rcs.akbd.util.Kpd;
import rcs.akbd.util.Svc;

public final class LanguagePack implements ILanguagePack {
    /**
     * Starts true, so setOption is ignored until create has built the store and lists.
     */
    private boolean released = true;
    private WordDbHelper optionStore;
    /**
     * One four-slot IKeypad array per active layout; activeOrders holds its order value at the
     * same index, so both lists must change together.
     */
    private ArrayList activeKeypads;
    private ArrayList activeOrders;

    @Override
    public void create() {
        this.released = false;
        this.optionStore = new WordDbHelper(Svc.getContext());
        this.activeKeypads = new ArrayList();
        this.activeOrders = new ArrayList();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Svc.getContext());
        // Only Qwerty is on by default; a stored "true" activates a layout through setOption.
        setOption("opKeyboard.en_us.Qwerty", pref.getString("opKeyboard.en_us.Qwerty", "true"));
        setOption("opKeyboard.en_us.3x4", pref.getString("opKeyboard.en_us.3x4", "false"));
        setOption("opKeyboard.en_us.3x4Center", pref.getString("opKeyboard.en_us.3x4Center", "false"));
        setOption("opKeyboard.en_us.Dvorak", pref.getString("opKeyboard.en_us.Dvorak", "false"));
    }

    @Override
    public void setOption(String name, String value) {
        if (!this.released) {
            // A layout option acts only on a change of state, so repeating "true" adds no
            // duplicate set; a value other than "true" or "false" is ignored.
            if (name.contains("opKeyboard.en_us.")) {
                if (value.equals("true") && !isActive(name)) {
                    activateOption(name);
                } else if (value.equals("false") && isActive(name)) {
                    deactivateOption(name);
                }
            } else {
                // Any other option goes to the automata of every slot of every active set, so a
                // keypad filling several slots receives it once per slot.
                Iterator it = this.activeKeypads.iterator();
                while (it.hasNext()) {
                    for (IKeypad keypad : (IKeypad[]) it.next()) {
                        keypad.automata().setOption(name, value);
                    }
                }
            }
        }
    }

    @Override
    public ArrayList getActives() {
        // Returns the list itself, sorted by order, so callers see later changes; it is null after
        // release.
        return this.activeKeypads;
    }

    @Override
    public String getName() {
        return "opLanguagePack.en_us";
    }

    @Override
    public String getLongLanguage() {
        return "English(US)";
    }

    @Override
    public String getShortLanguage() {
        return "En(US)";
    }

    @Override
    public String getLocale() {
        return "en_US";
    }

    @Override
    public void release() {
        this.released = true;
        // Each field is closed or cleared before being set to null, so a second release call finds
        // nothing left to do.
        if (this.optionStore != null) {
            this.optionStore.close();
            this.optionStore = null;
        }
        if (this.activeKeypads != null) {
            this.activeKeypads.clear();
            this.activeKeypads = null;
        }
        if (this.activeOrders != null) {
            this.activeOrders.clear();
            this.activeOrders = null;
        }
    }

    private boolean isActive(String name) {
        Iterator it = this.activeKeypads.iterator();
        while (it.hasNext()) {
            IKeypad[] keypads = (IKeypad[]) it.next();
            // A set is found by the name of its first keypad.
            if (keypads[0] != null && keypads[0].name().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private void activateOption(String name) {
        IKeypad sample = Kpd.getInstance();
        // The same keypad object may fill several slots.
        IKeypad[] keypads = new IKeypad[4];
        // Qwerty: slots 0 to 2 are one keypad, slot 3 a second keypad with the division layout;
        // both share one BaseAutomata.
        if (name.equals("opKeyboard.en_us.Qwerty")) {
            keypads[0] = sample.newInstance();
            keypads[1] = keypads[0];
            keypads[2] = keypads[0];
            keypads[2].loadXml("en_US", "en_us_qwerty.xml");
            keypads[3] = sample.newInstance();
            keypads[3].loadXml("en_US", "en_us_qwerty_division.xml");
            // An empty slot abandons activation before any automata is made or a set inserted.
            for (IKeypad keypad : keypads) {
                if (keypad == null) {
                    return;
                }
            }
            BaseAutomata automata = new BaseAutomata();
            automata.setDatabase(this.optionStore);
            keypads[0].setAutomata(automata);
            keypads[3].setAutomata(automata);
            // Order values 0 to 3 fix the list position: Qwerty, 3x4, 3x4Center, Dvorak.
            insertKeypads(keypads, 0);
        } else if (name.equals("opKeyboard.en_us.3x4")) {
            keypads[0] = sample.newInstance();
            keypads[2] = keypads[0];
            keypads[0].loadXml("en_US", "en_us_3x4_left.xml");
            keypads[1] = sample.newInstance();
            keypads[1].loadXml("en_US", "en_us_qwerty.xml");
            keypads[3] = sample.newInstance();
            keypads[3].loadXml("en_US", "en_us_qwerty_division.xml");
            for (IKeypad keypad : keypads) {
                if (keypad == null) {
                    return;
                }
            }
            MultiTapEnglishAutomata first = new MultiTapEnglishAutomata();
            BaseAutomata second = new BaseAutomata();
            first.setDatabase(this.optionStore);
            second.setDatabase(this.optionStore);
            keypads[0].setAutomata(first);
            keypads[1].setAutomata(second);
            keypads[3].setAutomata(second);
            insertKeypads(keypads, 1);
        } else if (name.equals("opKeyboard.en_us.3x4Center")) {
            keypads[0] = sample.newInstance();
            keypads[2] = keypads[0];
            keypads[0].loadXml("en_US", "en_us_3x4_center.xml");
            keypads[1] = sample.newInstance();
            keypads[1].loadXml("en_US", "en_us_qwerty.xml");
            keypads[3] = sample.newInstance();
            keypads[3].loadXml("en_US", "en_us_qwerty_division.xml");
            for (IKeypad keypad : keypads) {
                if (keypad == null) {
                    return;
                }
            }
            MultiTapEnglishAutomata first = new MultiTapEnglishAutomata();
            BaseAutomata second = new BaseAutomata();
            first.setDatabase(this.optionStore);
            second.setDatabase(this.optionStore);
            keypads[0].setAutomata(first);
            keypads[1].setAutomata(second);
            keypads[3].setAutomata(second);
            insertKeypads(keypads, 2);
        } else if (name.equals("opKeyboard.en_us.Dvorak")) {
            keypads[0] = sample.newInstance();
            keypads[1] = keypads[0];
            keypads[2] = keypads[0];
            keypads[3] = keypads[0];
            keypads[3].loadXml("en_US", "en_us_dvorak.xml");
            for (IKeypad keypad : keypads) {
                if (keypad == null) {
                    return;
                }
            }
            BaseAutomata automata = new BaseAutomata();
            automata.setDatabase(this.optionStore);
            keypads[0].setAutomata(automata);
            insertKeypads(keypads, 3);
        }
    }

    // Keeps the active keypad sets sorted by their order value.
    private void insertKeypads(IKeypad[] keypads, int order) {
        int i = 0;
        // Stops at the first stored order greater than the new one, so equal orders stay in
        // insertion order. With orders [0, 3], inserting 2 stops at i = 1 and gives [0, 2, 3].
        while (i < this.activeOrders.size() && order >= ((Integer) this.activeOrders.get(i)).intValue()) {
            i++;
        }
        this.activeOrders.add(i, Integer.valueOf(order));
        this.activeKeypads.add(i, keypads);
    }

    private void deactivateOption(String name) {
        int i = 0;
        while (i < this.activeKeypads.size()) {
            // Removes only the first set whose first keypad has this name, at the same index in
            // both lists.
            if (((IKeypad[]) this.activeKeypads.get(i))[0].name().equals(name)) {
                this.activeOrders.remove(i);
                this.activeKeypads.remove(i);
                return;
            }
            i++;
        }
    }
}
