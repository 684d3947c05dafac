/*
 * Defines a tool panel that can be shown, hidden, handed a Map of data, notified of configuration
 * changes and freed. It reports show and hide events with an int to an OnToolShowHideListener.
 */
package rcs.akbd.inf;

import java.util.Map;

public interface ITool {
    /**
     * Tool ids run from 0 to 21 with 17 unused, so code that indexes arrays by these ids must
     * allow for the gap.
     */
    public static final int TOOL_TEXT_EDITOR = 0;
    public static final int TOOL_CLIPBOARD = 1;
    public static final int TOOL_NUMBER_KEYPAD = 2;
    public static final int TOOL_VOICE_INPUT_METHOD = 3;
    public static final int TOOL_VOICE_INPUT_LANG_SELECTOR = 4;
    public static final int TOOL_KEYPAD_SETTINGS = 5;
    public static final int TOOL_THEME_SETTINGS = 6;
    public static final int TOOL_KEYPAD_SIZE_SETTER = 7;
    public static final int TOOL_COMMON_PICKER = 8;
    public static final int TOOL_COMMON_EDITOR = 9;
    public static final int TOOL_SYMBOL_PICKER = 10;
    public static final int TOOL_SYMBOL_SETTINGS = 11;
    public static final int TOOL_SYMBOL_EDITOR = 12;
    public static final int TOOL_EFFECT_SETTINGS = 13;
    public static final int TOOL_UPPERBAR_SETTINGS = 14;
    public static final int TOOL_FONT_SIZE_SETTER = 15;
    public static final int TOOL_MORE_SETTINGS = 16;
    public static final int TOOL_MAIN_INFORMER = 18;
    public static final int TOOL_SYMBOL_INFORMER = 19;
    public static final int TOOL_ORDER_CHANGE = 20;
    public static final int TOOL_SGT_ORDER_CHANGE = 21;

    void free();

    boolean isShown();

    void onConfigurationChanged();

    void setData(Map map);

    void setOnToolShowHideListener(OnToolShowHideListener onToolShowHideListener);

    void show();

    void hide();

    void hideIfAble();

    public interface OnToolShowHideListener {
        void onToolShow(int i);

        void onToolHide(int i);
    }
}
