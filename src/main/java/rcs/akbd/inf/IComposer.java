/*
 * Abstracts the composing text buffer, with reads by index or range, its StringBuilder, and
 * append, replace and delete edits for automata.
 */
package rcs.akbd.inf;

public interface IComposer {
    public char last();

    public char charAt(int i);

    public int length();
    
    public String string();

    public String substring(int i);

    public String substring(int i, int i2);

    public StringBuilder builder();

    public void reset();

    public void append(char c);
    
    public void append(String str);
    
    public void replace(String str);

    public void deleteAt(int i);

    public void delete();

    public String toString();
}
