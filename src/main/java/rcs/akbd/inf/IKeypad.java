/*
 * Describes a keypad that holds an IAutomata, loads a layout from two strings, and returns keys or
 * new instances.
 */
package rcs.akbd.inf;

public interface IKeypad {
    public IAutomata automata();

    public void setAutomata(IAutomata iAutomata);

    public void loadXml(String str, String str2);

    public String name();

    public IKey key(int i, int i2, int i3, IKey iKey);

    public IKeypad newInstance();
}
