/*
 * Gives fixed int handles for layouts, one public static final field each, with no methods or
 * state. Because every initializer is a constant, Java copies the number into each class that
 * reads the field, so a changed value reaches callers only once they are recompiled.
 */
package rcs.akbd.res;

/**
 * Handle to layout code of velrorex's layout.
 *
 */
public final class LayoutIds {
	/**
	 * ak_symboleditorlinkactivity_base is 0x7f03000e and the next field starts at 0x7f030019, so
	 * no field here holds 0x7f03000f to 0x7f030018.
	 */
	public static final int ak_symboleditorlinkactivity_base = 0x7f03000e;
	
	/**
	 * Values rise strictly in declaration order through the whole class, but not always by one, so
	 * stepping from one handle to the next by adding one is not sound.
	 */
	public static final int k_activity_pakage = 0x7f030019;
	public static final int k_activity_themelist2 = 0x7f03001a;
	public static final int k_dialog_activity = 0x7f03001b;
	public static final int k_dialog_numberpad_radio = 0x7f03001c;
	public static final int k_dialog_preview = 0x7f03001d;
	public static final int k_dialog_updateinfo = 0x7f03001e;
	public static final int k_item_pakage = 0x7f03001f;
	public static final int k_item_theme_row = 0x7f030020;
	/**
	 * k_language_guide 0x7f030021 and k_theme_guide 0x7f030023 skip 0x7f030022, and
	 * k_update_info_activity 0x7f030024 to o_auto 0x7f030026 skips 0x7f030025.
	 */
	public static final int k_language_guide = 0x7f030021;
	public static final int k_theme_guide = 0x7f030023;
	public static final int k_update_info_activity = 0x7f030024;	
	/**
	 * From o_auto 0x7f030026 through test_language 0x7f030044, each value is exactly one more than
	 * the one before.
	 */
	public static final int o_auto = 0x7f030026;
	public static final int o_development_of_info = 0x7f030027;
	public static final int o_dial_develop_reset = 0x7f030028;
	public static final int o_dial_dic_blank = 0x7f030029;
	public static final int o_dialog_area_reset = 0x7f03002a;
	public static final int o_dialog_height = 0x7f03002b;
	public static final int o_dialog_height2 = 0x7f03002c;
	public static final int o_dialog_input_longtab = 0x7f03002d;
	public static final int o_dialog_input_point = 0x7f03002e;
	public static final int o_dialog_input_radio = 0x7f03002f;
	public static final int o_dialog_input_time = 0x7f030030;
	public static final int o_dialog_input_volume = 0x7f030031;
	public static final int o_dialog_number_symbol_move_method = 0x7f030032;
	public static final int o_dialog_test = 0x7f030033;
	public static final int o_dialog_touchrecord_reset = 0x7f030034;
	/**
	 * o_dialog_updateinfo 0x7f030035 and k_dialog_updateinfo 0x7f03001e are distinct handles, so
	 * the prefix decides which one is used.
	 */
	public static final int o_dialog_updateinfo = 0x7f030035;
	public static final int o_effect = 0x7f030036;
	public static final int o_goglbsetting = 0x7f030037;
	public static final int o_hangle = 0x7f030038;
	public static final int o_hanglegoglbsetting = 0x7f030039;
	public static final int o_input = 0x7f03003a;
	public static final int o_item_language = 0x7f03003b;
	public static final int o_item_language_keyboard = 0x7f03003c;
	public static final int o_language = 0x7f03003d;
	public static final int o_language_keyboard = 0x7f03003e;
	public static final int o_num_sysmbol_ = 0x7f03003f;
	public static final int o_pattern = 0x7f030040;
	public static final int o_sangdanbar = 0x7f030041;
	public static final int o_setting = 0x7f030042;
	public static final int o_size = 0x7f030043;
	public static final int test_language = 0x7f030044;
}
