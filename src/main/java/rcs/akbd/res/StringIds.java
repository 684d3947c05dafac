/*
 * Maps names to fixed int handles for text entries, grouped loosely with blank lines, with no
 * methods or instance state. Every field is a public static final int with a constant initializer,
 * so Java copies the number into each class that reads it, and a changed value reaches callers
 * only after they are recompiled. Declaration order does not follow value order, so neither a
 * field's position nor its neighbours can be used to infer its value.
 */
package rcs.akbd.res;

/**
 * Handle to string code of velrorex's strings.
 *
 */
public final class StringIds {
	/**
	 * app_name 0x7f060118 and action_settings 0x7f060119 are adjacent in value, and this first
	 * block climbs from there to downloaderror 0x7f060141, the highest value in the class.
	 */
	public static final int app_name = 0x7f060118;
	
	public static final int action_settings = 0x7f060119;
	public static final int close = 0x7f06011a;
	/**
	 * updateinfo here is 0x7f06011b while updateInfo further down is 0x7f060006; the names differ
	 * only in the case of one letter, Java keeps them as separate fields, and a slip in case still
	 * compiles and picks the other entry.
	 */
	public static final int updateinfo = 0x7f06011b;
	public static final int errorinfo = 0x7f06011c;
	public static final int errorinfo_language = 0x7f06011d;
	/**
	 * languageGuide1 to languageGuide6 take consecutive values 0x7f06011e to 0x7f060123, so guide
	 * n equals 0x7f06011d + n; for n = 4 that gives 0x7f060121.
	 */
	public static final int languageGuide1 = 0x7f06011e;
	public static final int languageGuide2 = 0x7f06011f;
	public static final int languageGuide3 = 0x7f060120;
	public static final int languageGuide4 = 0x7f060121;
	public static final int languageGuide5 = 0x7f060122;
	public static final int languageGuide6 = 0x7f060123;
	/**
	 * update_announce1 to update_announce28 continue straight after the guides, from 0x7f060124 to
	 * 0x7f06013f, so announce n equals 0x7f060123 + n; for n = 10 that is 0x7f06012d. Nothing in
	 * this class keeps that relation if one value is edited.
	 */
	public static final int update_announce1 = 0x7f060124;
	public static final int update_announce2 = 0x7f060125;
	public static final int update_announce3 = 0x7f060126;
	public static final int update_announce4 = 0x7f060127;
	public static final int update_announce5 = 0x7f060128;
	public static final int update_announce6 = 0x7f060129;
	public static final int update_announce7 = 0x7f06012a;
	public static final int update_announce8 = 0x7f06012b;
	public static final int update_announce9 = 0x7f06012c;
	public static final int update_announce10 = 0x7f06012d;
	public static final int update_announce11 = 0x7f06012e;
	public static final int update_announce12 = 0x7f06012f;
	public static final int update_announce13 = 0x7f060130;
	public static final int update_announce14 = 0x7f060131;
	public static final int update_announce15 = 0x7f060132;
	public static final int update_announce16 = 0x7f060133;
	public static final int update_announce17 = 0x7f060134;
	public static final int update_announce18 = 0x7f060135;
	public static final int update_announce19 = 0x7f060136;
	public static final int update_announce20 = 0x7f060137;
	public static final int update_announce21 = 0x7f060138;
	public static final int update_announce22 = 0x7f060139;
	public static final int update_announce23 = 0x7f06013a;
	public static final int update_announce24 = 0x7f06013b;
	public static final int update_announce25 = 0x7f06013c;
	public static final int update_announce26 = 0x7f06013d;
	public static final int update_announce27 = 0x7f06013e;
	public static final int update_announce28 = 0x7f06013f;
	/**
	 * update_announce28Link takes 0x7f060140, the value after update_announce28, but its name is
	 * outside the numbered series, so counting announce n up to 28 does not reach it.
	 */
	public static final int update_announce28Link = 0x7f060140;
	public static final int downloaderror = 0x7f060141;
	
	/**
	 * This block starts a lower range: velrorex_version is 0x7f0600e6, below every value in the
	 * block above, and setting_reset 0x7f0600e2 and send_email 0x7f0600e4 are declared after it
	 * though their values are smaller.
	 */
	public static final int velrorex_version = 0x7f0600e6;
	public static final int velrorex_version_info = 0x7f0600e7;
	public static final int velrorex_update_info = 0x7f0600e8;
	public static final int velrorex_update_info_ex = 0x7f0600e9;
	public static final int send_email = 0x7f0600e4;
	public static final int send_email_address = 0x7f0600e5;
	public static final int setting_reset = 0x7f0600e2;
	public static final int setting_reset_info = 0x7f0600e3;
	/**
	 * height_ex1 to height_ex7 run consecutively from 0x7f0600eb to 0x7f0600f1 directly after
	 * height 0x7f0600ea, and height_cancel follows at 0x7f0600f2.
	 */
	public static final int height = 0x7f0600ea;
	public static final int height_ex1 = 0x7f0600eb;
	public static final int height_ex2 = 0x7f0600ec;
	public static final int height_ex3 = 0x7f0600ed;
	public static final int height_ex4 = 0x7f0600ee;
	public static final int height_ex5 = 0x7f0600ef;
	public static final int height_ex6 = 0x7f0600f0;
	public static final int height_ex7 = 0x7f0600f1;
	public static final int height_cancel = 0x7f0600f2;
	/**
	 * dialog_number_symbol_move_method 0x7f0600f3 is a different entry from
	 * number_symbol_move_method 0x7f06009b below, as dialog_input_longtab 0x7f0600fd is from
	 * input_longtab 0x7f0600a5, so the dialog_ prefix matters when choosing a handle.
	 */
	public static final int dialog_number_symbol_move_method = 0x7f0600f3;
	public static final int dialog_number_symbol_move_method_ex1 = 0x7f0600f4;
	public static final int dialog_number_symbol_move_method_ex2 = 0x7f0600f5;
	public static final int dialog_input_point = 0x7f0600f6;
	/**
	 * dialog_input_pointex1 and dialog_input_pointex2 have no underscore before ex, unlike most ex
	 * fields, and must be written exactly as declared.
	 */
	public static final int dialog_input_pointex1 = 0x7f0600f7;
	public static final int dialog_input_pointex2 = 0x7f0600f8;
	public static final int dial_blank_title = 0x7f0600f9;
	public static final int dial_auto_blank = 0x7f0600fa;
	public static final int dic_cancel = 0x7f0600fb;
	public static final int dic_ok = 0x7f0600fc;
	public static final int dialog_input_longtab = 0x7f0600fd;
	public static final int dialog_input_ms = 0x7f0600fe;
	public static final int longtab_cancel = 0x7f0600ff;
	public static final int longtab_ok = 0x7f060100;
	public static final int dialog_area_reset = 0x7f060101;
	public static final int dialog_area_resetex = 0x7f060102;
	public static final int dialog_area_cancel = 0x7f060103;
	public static final int dialog_area_ok = 0x7f060104;
	public static final int dialog_touchrecord_reset = 0x7f060105;
	public static final int dialog_touchrecord_resetex = 0x7f060106;
	public static final int dialog_touchrecord_reset_cancel = 0x7f060107;
	public static final int dialog_touchrecord_reset_ok = 0x7f060108;
	/**
	 * The five warning handles from language_min_selected_warning to toggle_time_warning take
	 * consecutive values 0x7f060109 to 0x7f06010d; auto_input, declared much later, holds the next
	 * value 0x7f06010e.
	 */
	public static final int language_min_selected_warning = 0x7f060109;
	public static final int keyboard_min_selected_warning = 0x7f06010a;
	public static final int preview_delay_warning = 0x7f06010b;
	public static final int preview_longtab_warning = 0x7f06010c;
	public static final int toggle_time_warning = 0x7f06010d;
	/**
	 * number_symbol_move_method starts at 0x7f06009b, while input 0x7f060096 and input_space
	 * 0x7f060097, declared after it, are lower.
	 */
	public static final int number_symbol_move_method = 0x7f06009b;
	public static final int number_symbol_move_method_ex = 0x7f06009c;
	public static final int number_symbol_move_method_ex1 = 0x7f06009d;
	public static final int number_symbol_move_method_ex2 = 0x7f06009e;
	public static final int input = 0x7f060096;
	/**
	 * input_underline 0x7f060099 and its ex 0x7f06009a are declared before input_space 0x7f060097
	 * and input_space_ex 0x7f060098, so the two pairs appear swapped against their values.
	 */
	public static final int input_underline = 0x7f060099;
	public static final int input_underline_ex = 0x7f06009a;
	public static final int input_space = 0x7f060097;
	public static final int input_space_ex = 0x7f060098;
	/**
	 * input_longtab 0x7f0600a5 is declared before input_time 0x7f0600a1, whose three ex fields
	 * fill 0x7f0600a2 to 0x7f0600a4, leaving the longtab pair right after them in value.
	 */
	public static final int input_longtab = 0x7f0600a5;
	public static final int input_longtab_ex = 0x7f0600a6;
	public static final int input_time = 0x7f0600a1;
	public static final int input_time_ex1 = 0x7f0600a2;
	public static final int input_time_ex2 = 0x7f0600a3;
	public static final int input_time_ex3 = 0x7f0600a4;
	public static final int hide_key_show = 0x7f06009f;
	public static final int hide_key_show_ex = 0x7f0600a0;
	/**
	 * dialog_close 0x7f0600ac is declared above the input_bicjump fields but is one past
	 * input_bicjump_ex4 0x7f0600ab in value.
	 */
	public static final int dialog_close = 0x7f0600ac;
	public static final int input_bicjump = 0x7f0600a7;
	public static final int input_bicjump_ex1 = 0x7f0600a8;
	public static final int input_bicjump_ex2 = 0x7f0600a9;
	public static final int input_bicjump_ex3 = 0x7f0600aa;
	public static final int input_bicjump_ex4 = 0x7f0600ab;
	/**
	 * pakage_ex is 0x7f060001 and pakage_0 to pakage_2 are 0x7f060002 to 0x7f060004, so pakage_n
	 * equals 0x7f060002 + n; for n = 2 that is 0x7f060004.
	 */
	public static final int pakage_ex = 0x7f060001;
	public static final int pakage_0 = 0x7f060002;
	public static final int pakage_1 = 0x7f060003;
	public static final int pakage_2 = 0x7f060004;
	/**
	 * pattern 0x7f0600b7 is declared ahead of the auto_ fields it follows in value, and its
	 * pattern_ex1 and pattern_ex2 come after them at 0x7f0600b8 and 0x7f0600b9.
	 */
	public static final int pattern = 0x7f0600b7;
	public static final int auto_complete = 0x7f0600ad;
	public static final int auto_word = 0x7f0600ae;
	public static final int auto_word_ex = 0x7f0600af;
	public static final int auto_dictionary = 0x7f0600b0;
	public static final int auto_blank = 0x7f0600b3;
	public static final int auto_blank_ex = 0x7f0600b4;
	/**
	 * auto_Symbol_edit keeps its capital S, and Java names are case sensitive, so any other casing
	 * fails to compile. Its pair 0x7f0600b1 and 0x7f0600b2 lies between auto_dictionary 0x7f0600b0
	 * and auto_blank 0x7f0600b3, though declared after auto_blank.
	 */
	public static final int auto_Symbol_edit = 0x7f0600b1;
	public static final int auto_Symbol_edit_ex = 0x7f0600b2;
	public static final int pattern_ex1 = 0x7f0600b8;
	public static final int pattern_ex2 = 0x7f0600b9;
	/**
	 * pattern_area through pattern_recordinit_ex take consecutive values 0x7f0600ba to 0x7f0600c3
	 * in declaration order.
	 */
	public static final int pattern_area = 0x7f0600ba;
	public static final int pattern_areapaint = 0x7f0600bb;
	public static final int pattern_areapaint_ex = 0x7f0600bc;
	public static final int pattern_areainit = 0x7f0600bd;
	public static final int pattern_areainit_ex = 0x7f0600be;
	public static final int pattern_record = 0x7f0600bf;
	public static final int pattern_recordpaint = 0x7f0600c0;
	public static final int pattern_recordpaint_ex = 0x7f0600c1;
	public static final int pattern_recordinit = 0x7f0600c2;
	public static final int pattern_recordinit_ex = 0x7f0600c3;
	/**
	 * auto_edit 0x7f0600b5 and auto_edit_ex 0x7f0600b6 fill the gap between auto_blank_ex
	 * 0x7f0600b4 and pattern 0x7f0600b7.
	 */
	public static final int auto_edit = 0x7f0600b5;
	public static final int auto_edit_ex = 0x7f0600b6;
	/**
	 * These later auto_ fields form a higher run, from auto_flow 0x7f06010f to auto_capital_ex
	 * 0x7f060117, just below app_name 0x7f060118; auto_input 0x7f06010e is declared inside the run
	 * but comes first in value.
	 */
	public static final int auto_flow = 0x7f06010f;
	public static final int auto_flow_ex1 = 0x7f060110;
	public static final int auto_flow_ex2 = 0x7f060111;
	public static final int auto_replacement = 0x7f060112;
	public static final int auto_replacement_ex = 0x7f060113;
	public static final int auto_dot = 0x7f060114;
	public static final int auto_dot_ex = 0x7f060115;
	public static final int auto_input = 0x7f06010e;
	public static final int auto_capital = 0x7f060116;
	public static final int auto_capital_ex = 0x7f060117;
	
	/**
	 * ak_symboleditorlinkactivity_str_title is 0x7f060000, the lowest value in the class.
	 */
	public static final int ak_symboleditorlinkactivity_str_title = 0x7f060000;
	public static final int title_activity_adapter = 0x7f060005;
	/**
	 * setting_theme_title 0x7f060007, declared in the last block, takes the value between
	 * updateInfo 0x7f060006 and theme_dialog_title 0x7f060008.
	 */
	public static final int updateInfo = 0x7f060006;
	public static final int theme_dialog_title = 0x7f060008;
	public static final int naver_popup_dialog = 0x7f060009;
	public static final int theme_dialog_close = 0x7f06000a;
	public static final int theme_installed = 0x7f06000b;
	public static final int theme_install_error = 0x7f06000c;
	public static final int theme_add = 0x7f06000d;
	/**
	 * theme_guide_txt1 to txt5 run 0x7f06000e to 0x7f060012 and theme_guide_number1 to number3
	 * continue at 0x7f060013 to 0x7f060015, so both series share one unbroken range.
	 */
	public static final int theme_guide_txt1 = 0x7f06000e;
	public static final int theme_guide_txt2 = 0x7f06000f;
	public static final int theme_guide_txt3 = 0x7f060010;
	public static final int theme_guide_txt4 = 0x7f060011;
	public static final int theme_guide_txt5 = 0x7f060012;
	public static final int theme_guide_number1 = 0x7f060013;
	public static final int theme_guide_number2 = 0x7f060014;
	public static final int theme_guide_number3 = 0x7f060015;
	/**
	 * free_e_currency 0x7f060017 precedes title_activity_main 0x7f060016 in the file, and
	 * e_currency 0x7f06001d precedes string_hello 0x7f06001c, so each pair is reversed against
	 * value order.
	 */
	public static final int free_e_currency = 0x7f060017;
	public static final int title_activity_main = 0x7f060016;
	public static final int language_guide_text1 = 0x7f060018;
	public static final int language_guide_text2 = 0x7f060019;
	/**
	 * test_language_guide_test1 and test_language_guide_text2 end in different words, test and
	 * text, and each must be spelled as declared.
	 */
	public static final int test_language_guide_test1 = 0x7f06001a;
	public static final int test_language_guide_text2 = 0x7f06001b;
	public static final int e_currency = 0x7f06001d;
	public static final int string_hello = 0x7f06001c;
	/**
	 * language to language_add run consecutively from 0x7f0600c4 to 0x7f0600cb, and the
	 * hanglegoglbsetting fields continue from 0x7f0600cc.
	 */
	public static final int language = 0x7f0600c4;
	public static final int language_hangle = 0x7f0600c5;
	public static final int language_hangle_ex = 0x7f0600c6;
	public static final int language_english = 0x7f0600c7;
	public static final int language_english_ex = 0x7f0600c8;
	public static final int language_china = 0x7f0600c9;
	public static final int language_china_ex = 0x7f0600ca;
	public static final int language_add = 0x7f0600cb;
	public static final int hanglegoglbsetting = 0x7f0600cc;
	public static final int hanglegoglbsetting_jaum = 0x7f0600cd;
	/**
	 * The jaum suffixes skip ex2: ex1 is 0x7f0600ce and ex3 is the very next value 0x7f0600cf, so
	 * the number in the suffix is not an offset; ex8 ends the run at 0x7f0600d4.
	 */
	public static final int hanglegoglbsetting_jaum_ex1 = 0x7f0600ce;
	public static final int hanglegoglbsetting_jaum_ex3 = 0x7f0600cf;
	public static final int hanglegoglbsetting_jaum_ex4 = 0x7f0600d0;
	public static final int hanglegoglbsetting_jaum_ex5 = 0x7f0600d1;
	public static final int hanglegoglbsetting_jaum_ex6 = 0x7f0600d2;
	public static final int hanglegoglbsetting_jaum_ex7 = 0x7f0600d3;
	public static final int hanglegoglbsetting_jaum_ex8 = 0x7f0600d4;
	public static final int hanglegoglbsetting_toggle = 0x7f0600d5;
	/**
	 * With hanglegoglbsetting_toggle at 0x7f0600d5, toggle_ex1 to toggle_ex6 take 0x7f0600d6 to
	 * 0x7f0600db, so ex n equals 0x7f0600d5 + n; for n = 3 that is 0x7f0600d8.
	 */
	public static final int hanglegoglbsetting_toggle_ex1 = 0x7f0600d6;
	public static final int hanglegoglbsetting_toggle_ex2 = 0x7f0600d7;
	public static final int hanglegoglbsetting_toggle_ex3 = 0x7f0600d8;
	public static final int hanglegoglbsetting_toggle_ex4 = 0x7f0600d9;
	public static final int hanglegoglbsetting_toggle_ex5 = 0x7f0600da;
	public static final int hanglegoglbsetting_toggle_ex6 = 0x7f0600db;
	public static final int hanglegoglbsetting_space_complete = 0x7f0600dc;
	public static final int hanglegoglbsetting_space_complete_ex1 = 0x7f0600dd;
	/**
	 * toggle_popup_text1 to text4 fill 0x7f0600de to 0x7f0600e1, ending just below setting_reset
	 * 0x7f0600e2 in the second block.
	 */
	public static final int toggle_popup_text1 = 0x7f0600de;
	public static final int toggle_popup_text2 = 0x7f0600df;
	public static final int toggle_popup_text3 = 0x7f0600e0;
	public static final int toggle_popup_text4 = 0x7f0600e1;

	/**
	 * GoglbSetting through GoglbSetting_Pattern_ex run 0x7f06007c to 0x7f060085, while effect_um
	 * and effect_um_ex, declared with them, take 0x7f060066 and 0x7f060067 next to effect
	 * 0x7f060065.
	 */
	public static final int GoglbSetting = 0x7f06007c;
	public static final int GoglbSetting_SangDanBar = 0x7f06007d;
	public static final int GoglbSetting_SangDanBar_ex = 0x7f06007e;
	public static final int GoglbSetting_Size = 0x7f06007f;
	public static final int GoglbSetting_Size_ex = 0x7f060080;
	public static final int GoglbSetting_Input = 0x7f060081;
	public static final int GoglbSetting_Input_ex = 0x7f060082;
	public static final int GoglbSetting_Auto = 0x7f060083;
	public static final int GoglbSetting_Pattern = 0x7f060084;
	public static final int GoglbSetting_Pattern_ex = 0x7f060085;
	public static final int effect_um = 0x7f060066;
	public static final int effect_um_ex = 0x7f060067;
	
	public static final int input_text_title = 0x7f06004e;
	/**
	 * The numberpad fields are declared center, left, qwerty but their values descend, 0x7f06005a,
	 * 0x7f060059, 0x7f060058; setting_sign_ex 0x7f060054 likewise sits between setting_sign1 and
	 * setting_sign_qwerty in value though declared last.
	 */
	public static final int numberpad_3x4keyboard_center = 0x7f06005a;
	public static final int numberpad_3x4keyboard_left = 0x7f060059;
	public static final int numberpad_qwerty = 0x7f060058;
	public static final int setting_sign = 0x7f060051;
	public static final int setting_sign_try = 0x7f060052;
	public static final int setting_sign1 = 0x7f060053;
	public static final int setting_sign_qwerty = 0x7f060055;
	public static final int setting_sign_3x4keyboard_left = 0x7f060056;
	public static final int setting_sign_3x4keyboard_center = 0x7f060057;
	public static final int setting_sign_ex = 0x7f060054;
	/**
	 * For N from 0 to 19, setting_language_N_language_pref equals 0x7f06001e + N and
	 * setting_language_N equals 0x7f060032 + N, so the label for N is the pref for N plus 20; for
	 * N = 7, 0x7f060025 + 20 = 0x7f060039.
	 */
	public static final int setting_language_0_language_pref = 0x7f06001e;
	public static final int setting_language_1_language_pref = 0x7f06001f;
	public static final int setting_language_2_language_pref = 0x7f060020;
	public static final int setting_language_0 = 0x7f060032;
	public static final int setting_language_1 = 0x7f060033;
	public static final int setting_language_2 = 0x7f060034;
	public static final int setting_language_3 = 0x7f060035;
	public static final int setting_language_4 = 0x7f060036;
	public static final int setting_language_5 = 0x7f060037;
	public static final int setting_language_6 = 0x7f060038;
	public static final int setting_language_3_language_pref = 0x7f060021;
	public static final int setting_language_4_language_pref = 0x7f060022;
	public static final int setting_language_5_language_pref = 0x7f060023;
	public static final int setting_language_6_language_pref = 0x7f060024;
	public static final int setting_language_7 = 0x7f060039;
	public static final int setting_language_7_language_pref = 0x7f060025;
	public static final int setting_language_8 = 0x7f06003a;
	public static final int setting_language_8_language_pref = 0x7f060026;
	public static final int setting_language_9 = 0x7f06003b;
	public static final int setting_language_9_language_pref = 0x7f060027;
	public static final int setting_language_10 = 0x7f06003c;
	public static final int setting_language_10_language_pref = 0x7f060028;
	public static final int setting_language_11 = 0x7f06003d;
	public static final int setting_language_11_language_pref = 0x7f060029;
	public static final int setting_language_12 = 0x7f06003e;
	public static final int setting_language_12_language_pref = 0x7f06002a;
	public static final int setting_language_13 = 0x7f06003f;
	public static final int setting_language_13_language_pref = 0x7f06002b;
	public static final int setting_language_14 = 0x7f060040;
	public static final int setting_language_14_language_pref = 0x7f06002c;
	public static final int setting_language_15 = 0x7f060041;
	public static final int setting_language_15_language_pref = 0x7f06002d;
	public static final int setting_language_16 = 0x7f060042;
	public static final int setting_language_16_language_pref = 0x7f06002e;
	public static final int setting_language_17 = 0x7f060043;
	public static final int setting_language_17_language_pref = 0x7f06002f;
	public static final int setting_language_18 = 0x7f060044;
	public static final int setting_language_18_language_pref = 0x7f060030;
	public static final int setting_language_19 = 0x7f060045;
	public static final int setting_language_19_language_pref = 0x7f060031;
	/**
	 * vibration_power through sound_select_name3 take 0x7f060076 to 0x7f06007b, the range just
	 * below GoglbSetting 0x7f06007c.
	 */
	public static final int vibration_power = 0x7f060076;
	public static final int sound_power = 0x7f060077;
	public static final int sound_select_title = 0x7f060078;
	public static final int sound_select_name1 = 0x7f060079;
	public static final int sound_select_name2 = 0x7f06007a;
	public static final int sound_select_name3 = 0x7f06007b;
	/**
	 * hangle to hangle_goglbsetting run 0x7f06005b to 0x7f060064, directly above
	 * numberpad_3x4keyboard_center 0x7f06005a.
	 */
	public static final int hangle = 0x7f06005b;
	public static final int hangle_qwerty = 0x7f06005c;
	public static final int hangle_cheonjiin = 0x7f06005d;
	public static final int hangle_cheonjiinplus1 = 0x7f06005e;
	public static final int hangle_cheonjiinplus2 = 0x7f06005f;
	public static final int hangle_sky = 0x7f060060;
	public static final int hangle_naragul = 0x7f060061;
	public static final int hangle_danmoum = 0x7f060062;
	public static final int hangle_gbw = 0x7f060063;
	public static final int hangle_goglbsetting = 0x7f060064;
	/**
	 * effect 0x7f060065 and effect_select to effect_popup_preview_txt2, 0x7f06006a to 0x7f060075,
	 * leave 0x7f060066 to 0x7f060069 to effect_ pairs declared elsewhere, so the effect_ handles
	 * are split over three places in the file.
	 */
	public static final int effect = 0x7f060065;
	public static final int effect_select = 0x7f06006a;
	public static final int effect_select_ex = 0x7f06006b;
	public static final int effect_jindon = 0x7f06006c;
	public static final int effect_jindon_ex = 0x7f06006d;
	public static final int effect_jindonsound = 0x7f06006e;
	public static final int effect_jindonsound_ex = 0x7f06006f;
	public static final int effect_privu = 0x7f060070;
	public static final int effect_privu_ex = 0x7f060071;
	public static final int effect_privuDelay = 0x7f060072;
	public static final int effect_privuDelay_ex = 0x7f060073;
	public static final int effect_popup_preview_txt1 = 0x7f060074;
	public static final int effect_popup_preview_txt2 = 0x7f060075;
	/**
	 * sangdanbar to sangdanbar_tool_ex take 0x7f060086 to 0x7f06008c, right after
	 * GoglbSetting_Pattern_ex, and the size_ fields continue from 0x7f06008d to 0x7f060095, just
	 * below input 0x7f060096.
	 */
	public static final int sangdanbar = 0x7f060086;
	public static final int sangdanbar_word = 0x7f060087;
	public static final int sangdanbar_word_ex = 0x7f060088;
	public static final int sangdanbar_number = 0x7f060089;
	public static final int sangdanbar_number_ex = 0x7f06008a;
	public static final int sangdanbar_tool = 0x7f06008b;
	public static final int sangdanbar_tool_ex = 0x7f06008c;
	public static final int size = 0x7f06008d;
	public static final int size_height = 0x7f06008e;
	public static final int size_high = 0x7f06008f;
	public static final int size_high_ex = 0x7f060090;
	public static final int size_onehand = 0x7f060091;
	public static final int size_onehand_ex = 0x7f060092;
	public static final int size_across = 0x7f060093;
	public static final int size_divide = 0x7f060094;
	public static final int size_divide_ex = 0x7f060095;
	/**
	 * setting 0x7f060046 and setting_language 0x7f060047 are adjacent, but setting_language_ex is
	 * 0x7f060050, nine higher; the slots between go to the effect, theme and developer_info pairs,
	 * input_text_title 0x7f06004e from another block, and setting_goglb 0x7f06004f.
	 */
	public static final int setting = 0x7f060046;
	public static final int setting_theme = 0x7f06004a;
	public static final int setting_theme_ex = 0x7f06004b;
	public static final int setting_theme_title = 0x7f060007;
	public static final int setting_effect = 0x7f060048;
	public static final int setting_effect_ex = 0x7f060049;
	public static final int setting_language = 0x7f060047;
	public static final int setting_language_ex = 0x7f060050;
	public static final int setting_developer_info = 0x7f06004c;
	public static final int setting_developer_info_ex = 0x7f06004d;
	/**
	 * effect_sound 0x7f060068 and effect_sound_ex 0x7f060069 are declared near the end of the
	 * class yet sit between effect_um_ex 0x7f060067 and effect_select 0x7f06006a in value.
	 */
	public static final int effect_sound = 0x7f060068;
	public static final int effect_sound_ex = 0x7f060069;
	public static final int setting_goglb = 0x7f06004f;
}
