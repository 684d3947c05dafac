/*
 * Holds named int constants and nothing else: no methods, no instance state. Most fields are set
 * in their declarations, which makes them compile-time constants that javac copies into any class
 * reading them. The eighteen fields declared without a value are blank finals: the static
 * initializer at the end sets each one, and readers fetch them at run time. No two fields in the
 * class share a value.
 */
package rcs.keyboard.tool;

public final class LayoutResIds {
	/**
	 * A field initialized in its declaration is a constant variable. A class that reads it
	 * compiles the number into its own bytecode, so a changed value reaches that class only after
	 * it is recompiled. Such a field may also be used as a switch case label.
	 */
	public static final int k_dialog_numberpad_radio = 2130903068;
	public static final int o_dial_develop_reset = 2130903080;
	public static final int o_dial_dic_blank = 2130903081;

	/**
	 * This field and the seventeen after it are declared without a value. The compiler requires
	 * exactly one assignment to each in the static initializer, and a missing or second assignment
	 * fails to compile. They are not constant expressions, so readers load them at run time, which
	 * first initializes this class, and none can be a switch case label.
	 */
	public static final int ak_commoneditor_base;
	public static final int ak_commoneditor_item;
	public static final int ak_commonpicker_base;
	public static final int ak_commonpicker_item;
	public static final int ak_confirmer_base;
	public static final int ak_fontsetter_base;
	public static final int ak_keypadsizesetter_base;
	public static final int ak_symboleditor_base;
	public static final int ak_symboleditorlinker_base;
	public static final int ak_symbolpicker_base;

	public static final int j_clipboard_base;
	public static final int j_clipboard_item;
	public static final int j_languag_base;
	public static final int j_languag_item;
	public static final int j_speechui;
	public static final int j_texteditor;

	public static final int k_symbolupdateinfo;
	public static final int k_updateinfo;

	public static final int k_activity_pakage = 2130903065;
	public static final int k_activity_themelist2 = 2130903066;
	public static final int k_dialog_activity = 2130903067;

	public static final int k_dialog_preview = 2130903069;
	public static final int k_dialog_updateinfo = 2130903070;
	public static final int k_item_pakage = 2130903071;
	public static final int k_item_theme_row = 2130903072;
	public static final int k_language_guide = 2130903073;
	public static final int k_theme_guide = 2130903075;
	public static final int k_update_info_activity = 2130903076;
	public static final int o_auto = 2130903078;
	public static final int o_development_of_info = 2130903079;
	public static final int o_dialog_area_reset = 2130903082;
	public static final int o_dialog_height = 2130903083;
	public static final int o_dialog_height2 = 2130903084;
	public static final int o_dialog_input_longtab = 2130903085;
	public static final int o_dialog_input_point = 2130903086;
	public static final int o_dialog_input_radio = 2130903087;
	public static final int o_dialog_input_time = 2130903088;
	public static final int o_dialog_input_volume = 2130903089;
	public static final int o_dialog_number_symbol_move_method = 2130903090;
	public static final int o_dialog_test = 2130903091;
	public static final int o_dialog_touchrecord_reset = 2130903092;
	public static final int o_dialog_updateinfo = 2130903093;
	public static final int o_effect = 2130903094;
	public static final int o_goglbsetting = 2130903095;
	public static final int o_hangle = 2130903096;
	public static final int o_hanglegoglbsetting = 2130903097;
	public static final int o_input = 2130903098;
	public static final int o_item_language = 2130903099;
	public static final int o_item_language_keyboard = 2130903100;
	public static final int o_language = 2130903101;
	public static final int o_language_keyboard = 2130903102;
	public static final int o_num_sysmbol_ = 2130903103;

	public static final int o_pattern = 2130903104;
	public static final int o_sangdanbar = 2130903105;
	public static final int o_setting = 2130903106;
	public static final int o_size = 2130903107;
	public static final int test_language = 2130903108;
	/**
	 * Its value, 2130903054, sits between ak_symboleditor_base (2130903053) and
	 * ak_symboleditorlinker_base (2130903055). Unlike those two, it is a compile-time constant
	 * that callers inline.
	 */
	public static final int ak_symboleditorlinkactivity_base = 2130903054;

	static {
		// Every right-hand side is a literal and no assignment depends on another, so the order of
		// the lines in this block can change freely.
		ak_commoneditor_base = 2130903040;
		ak_commoneditor_item = 2130903041;
		ak_commonpicker_base = 2130903042;
		ak_commonpicker_item = 2130903043;
		ak_confirmer_base = 2130903044;
		ak_fontsetter_base = 2130903045;
		ak_keypadsizesetter_base = 2130903049;
		ak_symboleditor_base = 2130903053;
		ak_symboleditorlinker_base = 2130903055;
		ak_symbolpicker_base = 2130903056;

		j_clipboard_base = 2130903059;
		j_clipboard_item = 2130903060;
		j_languag_base = 2130903061;
		j_languag_item = 2130903062;
		j_speechui = 2130903063;
		j_texteditor = 2130903064;

		// These take 2130903074 and 2130903077, numbers that none of the initialized fields above
		// uses.
		k_symbolupdateinfo = 2130903074;
		k_updateinfo = 2130903077;
	}
}
