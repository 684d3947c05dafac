/*
 * Defines an input automaton. Its edit methods (click, delete, appendChar, appendSeparator,
 * appendText) work on a shared IComposer that holds the composing text. Each returns an int that
 * the caller reads as one of the RETURN_ codes to decide how to apply the edit.
 */
package rcs.akbd.inf;

public interface IAutomata {
    /**
     * The RETURN_ codes are consecutive values 0 to 8, so each result is a single choice and never
     * a combination.
     */
    public static final int RETURN_DEFAULT_ACTION = 0;
    public static final int RETURN_COMPOSE = 1;
    public static final int RETURN_COMMIT = 2;
    public static final int RETURN_DELETE_AND_COMMIT = 3;
    public static final int RETURN_DELETE_X2_AND_COMMIT = 4;
    public static final int RETURN_DELETE_AND_COMPOSE = 5;
    public static final int RETURN_CORRECTION = 6;
    public static final int RETURN_FINISH_AND_COMPOSE = 7;
    public static final int RETURN_NO_ACTION = 8;
    /**
     * IS_NUM through MUST_SYMBOL are distinct powers of two, so they combine as bit flags; for
     * example, IS_SGT | IS_TOOL is 6.
     */
    public static final int IS_NUM = 1;
    public static final int IS_SGT = 2;
    public static final int IS_TOOL = 4;
    public static final int MUST_SGT = 8;
    public static final int MUST_SYMBOL = 16;
    public int getBarType();
    public String[] getSymbols(int i);
    public void setBeforeCursor(String str);
    public void reset();
    public int click(int i, String str, IComposer stringComposer);
    public int delete(IComposer stringComposer);
    public int appendChar(char c, IComposer stringComposer);
    public int appendSeparator(char c, IComposer stringComposer);
    public int appendText(String str, IComposer stringComposer);
    public int ask(int i);
    public void setOption(String str, String str1);
}
