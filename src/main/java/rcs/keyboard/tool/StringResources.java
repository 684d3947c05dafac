/*
 * Int constants named by string entry: for each language index 0 through 19 there is a keyboard
 * entry and a matching pref entry, plus three thumbNames entries and voice_language.
 */
package rcs.keyboard.tool;

public final class StringResources {
    /**
     * Declaration is alphabetical, so languages 10 to 19 come before 1; by value the keyboard
     * entries for 0 through 19 run consecutively and voice_language follows the last.
     */
    public static final int setting_language_0_keyboard = 0x7f070017;
    /**
     * The pref entries for languages 0 through 19 also run consecutively by value, starting right
     * after thumbNames_2.
     */
    public static final int setting_language_0_keyboard_pref = 0x7f070003;
    public static final int setting_language_10_keyboard = 0x7f070021;
    public static final int setting_language_10_keyboard_pref = 0x7f07000d;
    public static final int setting_language_11_keyboard = 0x7f070022;
    public static final int setting_language_11_keyboard_pref = 0x7f07000e;
    public static final int setting_language_12_keyboard = 0x7f070023;
    public static final int setting_language_12_keyboard_pref = 0x7f07000f;
    public static final int setting_language_13_keyboard = 0x7f070024;
    public static final int setting_language_13_keyboard_pref = 0x7f070010;
    public static final int setting_language_14_keyboard = 0x7f070025;
    public static final int setting_language_14_keyboard_pref = 0x7f070011;
    public static final int setting_language_15_keyboard = 0x7f070026;
    public static final int setting_language_15_keyboard_pref = 0x7f070012;
    public static final int setting_language_16_keyboard = 0x7f070027;
    public static final int setting_language_16_keyboard_pref = 0x7f070013;
    public static final int setting_language_17_keyboard = 0x7f070028;
    public static final int setting_language_17_keyboard_pref = 0x7f070014;
    public static final int setting_language_18_keyboard = 0x7f070029;
    public static final int setting_language_18_keyboard_pref = 0x7f070015;
    public static final int setting_language_19_keyboard = 0x7f07002a;
    public static final int setting_language_19_keyboard_pref = 0x7f070016;
    public static final int setting_language_1_keyboard = 0x7f070018;
    public static final int setting_language_1_keyboard_pref = 0x7f070004;
    public static final int setting_language_2_keyboard = 0x7f070019;
    public static final int setting_language_2_keyboard_pref = 0x7f070005;
    public static final int setting_language_3_keyboard = 0x7f07001a;
    public static final int setting_language_3_keyboard_pref = 0x7f070006;
    public static final int setting_language_4_keyboard = 0x7f07001b;
    public static final int setting_language_4_keyboard_pref = 0x7f070007;
    public static final int setting_language_5_keyboard = 0x7f07001c;
    public static final int setting_language_5_keyboard_pref = 0x7f070008;
    public static final int setting_language_6_keyboard = 0x7f07001d;
    public static final int setting_language_6_keyboard_pref = 0x7f070009;
    public static final int setting_language_7_keyboard = 0x7f07001e;
    public static final int setting_language_7_keyboard_pref = 0x7f07000a;
    public static final int setting_language_8_keyboard = 0x7f07001f;
    public static final int setting_language_8_keyboard_pref = 0x7f07000b;
    public static final int setting_language_9_keyboard = 0x7f070020;
    public static final int setting_language_9_keyboard_pref = 0x7f07000c;
    /**
     * The three thumbNames entries hold the lowest values in this class.
     */
    public static final int thumbNames_0 = 0x7f070000;
    public static final int thumbNames_1 = 0x7f070001;
    public static final int thumbNames_2 = 0x7f070002;
    /**
     * Being compile-time constants, these values are inlined into any class that reads them, so a
     * changed value needs those classes recompiled.
     */
    public static final int voice_language = 0x7f07002b;
}
