/*
 * Setters through which a key is configured with a character, text, label, mini keys and a
 * function code.
 */
package rcs.akbd.inf;

public interface IKey {
    public void setChar(char c);

    public void setText(String str);

    public void setLabel(String str);

    public void setMinikeys(Object[] objArr);

    public void setFunction(int i);
}
