/*
 * String resource identifiers, written as compile-time int literals, so every reader gets the
 * value inlined when it is compiled. There are two families indexed by language slot 0 to 19,
 * setting_language_N_keyboard and setting_language_N_keyboard_pref, plus thumbNames_0 to
 * thumbNames_2. Within each family the value rises by one per index.
 */
package rcs.akbd.res;

/**
 *  string resource identifier
 */
public final class StringResources {
	/**
	 * For slot N in 0..19 the id is 2131165207 + N, so slot 19 gives 2131165226. N = 20 would
	 * compute 2131165227, and no constant here has that value.
	 */
	public static final int setting_language_0_keyboard = 2131165207;

	public static final int setting_language_1_keyboard = 2131165208;

	public static final int setting_language_2_keyboard = 2131165209;

	public static final int setting_language_3_keyboard = 2131165210;

	public static final int setting_language_4_keyboard = 2131165211;

	public static final int setting_language_5_keyboard = 2131165212;

	public static final int setting_language_6_keyboard = 2131165213;

	public static final int setting_language_7_keyboard = 2131165214;

	public static final int setting_language_8_keyboard = 2131165215;

	public static final int setting_language_9_keyboard = 2131165216;

	public static final int setting_language_10_keyboard = 2131165217;

	public static final int setting_language_11_keyboard = 2131165218;

	public static final int setting_language_12_keyboard = 2131165219;

	public static final int setting_language_13_keyboard = 2131165220;

	public static final int setting_language_14_keyboard = 2131165221;

	public static final int setting_language_15_keyboard = 2131165222;

	public static final int setting_language_16_keyboard = 2131165223;

	public static final int setting_language_17_keyboard = 2131165224;

	public static final int setting_language_18_keyboard = 2131165225;

	public static final int setting_language_19_keyboard = 2131165226;

	/**
	 * The _pref family sits exactly 20 below the keyboard family, at 2131165187 + N. Slot 0 is
	 * 2131165187, and slot 19 is 2131165206, one less than setting_language_0_keyboard.
	 */
	public static final int setting_language_0_keyboard_pref = 2131165187;

	public static final int setting_language_1_keyboard_pref = 2131165188;

	public static final int setting_language_2_keyboard_pref = 2131165189;

	public static final int setting_language_3_keyboard_pref = 2131165190;

	public static final int setting_language_4_keyboard_pref = 2131165191;

	public static final int setting_language_5_keyboard_pref = 2131165192;

	public static final int setting_language_6_keyboard_pref = 2131165193;

	public static final int setting_language_7_keyboard_pref = 2131165194;

	public static final int setting_language_8_keyboard_pref = 2131165195;

	public static final int setting_language_9_keyboard_pref = 2131165196;

	public static final int setting_language_10_keyboard_pref = 2131165197;

	public static final int setting_language_11_keyboard_pref = 2131165198;

	public static final int setting_language_12_keyboard_pref = 2131165199;

	public static final int setting_language_13_keyboard_pref = 2131165200;

	public static final int setting_language_14_keyboard_pref = 2131165201;

	public static final int setting_language_15_keyboard_pref = 2131165202;

	public static final int setting_language_16_keyboard_pref = 2131165203;

	public static final int setting_language_17_keyboard_pref = 2131165204;

	public static final int setting_language_18_keyboard_pref = 2131165205;

	public static final int setting_language_19_keyboard_pref = 2131165206;

	/**
	 * thumbNames_0 to thumbNames_2 are 2131165184 to 2131165186, directly below
	 * setting_language_0_keyboard_pref. Together the three families fill one unbroken run from
	 * 2131165184 to 2131165226.
	 */
	public static final int thumbNames_0 = 2131165184;

	public static final int thumbNames_1 = 2131165185;

	public static final int thumbNames_2 = 2131165186;
}
