/*
 * Maps names to int constants and holds nothing else: no methods and no mutable state. Most fields
 * are initialized in place, so javac treats them as compile-time constants and copies their values
 * into every class that reads them; a changed value reaches those classes only after they are
 * recompiled. Eight fields are blank finals set in the static initializer at the end:
 * j_clipboard_toast, string_hello and the six ak_commoneditor_str_ fields. Readers load these
 * eight at run time, which triggers this class's initialization, and they cannot serve as switch
 * case labels. Within a group, declaration order and value order often differ.
 */
package rcs.keyboard.tool;

public final class StringResIds {

	/**
	 * In this group the declarations sort by name, not by value, so neighbouring fields need not
	 * hold neighbouring numbers. GoglbSetting is 2131099772 and GoglbSetting_SangDanBar, six lines
	 * down, is 2131099773. GoglbSetting_Auto, declared right after GoglbSetting, is 2131099779.
	 */
	public static final int GoglbSetting = 2131099772;
	public static final int GoglbSetting_Auto = 2131099779;
	public static final int GoglbSetting_Input = 2131099777;
	public static final int GoglbSetting_Input_ex = 2131099778;
	public static final int GoglbSetting_Pattern = 2131099780;
	public static final int GoglbSetting_Pattern_ex = 2131099781;
	public static final int GoglbSetting_SangDanBar = 2131099773;
	public static final int GoglbSetting_SangDanBar_ex = 2131099774;
	public static final int GoglbSetting_Size = 2131099775;
	public static final int GoglbSetting_Size_ex = 2131099776;
	public static final int action_settings = 2131099929;
	public static final int velrorex_update_info = 2131099880;
	public static final int velrorex_update_info_ex = 2131099881;
	public static final int velrorex_version = 2131099878;
	public static final int velrorex_version_info = 2131099879;
	/**
	 * app_name (2131099928), action_settings (2131099929) and close (2131099930) are consecutive
	 * values even though they are spread through the list. updateinfo, errorinfo and
	 * errorinfo_language continue the run at 2131099931 to 2131099933.
	 */
	public static final int app_name = 2131099928;
	public static final int auto_Symbol_edit = 2131099825;
	public static final int auto_Symbol_edit_ex = 2131099826;
	public static final int auto_blank = 2131099827;
	public static final int auto_blank_ex = 2131099828;
	public static final int auto_capital = 2131099926;
	public static final int auto_capital_ex = 2131099927;
	public static final int auto_complete = 2131099821;
	public static final int auto_dictionary = 2131099824;
	public static final int auto_dot = 2131099924;
	public static final int auto_dot_ex = 2131099925;
	public static final int auto_edit = 2131099829;
	public static final int auto_edit_ex = 2131099830;
	public static final int auto_flow = 2131099919;
	public static final int auto_flow_ex1 = 2131099920;
	public static final int auto_flow_ex2 = 2131099921;
	public static final int auto_input = 2131099918;
	public static final int auto_replacement = 2131099922;
	public static final int auto_replacement_ex = 2131099923;
	public static final int auto_word = 2131099822;
	public static final int auto_word_ex = 2131099823;
	public static final int close = 2131099930;
	public static final int dial_auto_blank = 2131099898;
	public static final int dial_blank_title = 2131099897;
	public static final int dialog_area_cancel = 2131099907;
	public static final int dialog_area_ok = 2131099908;
	public static final int dialog_area_reset = 2131099905;
	public static final int dialog_area_resetex = 2131099906;
	public static final int dialog_close = 2131099820;
	public static final int dialog_input_longtab = 2131099901;
	public static final int dialog_input_ms = 2131099902;
	public static final int dialog_input_point = 2131099894;
	public static final int dialog_input_pointex1 = 2131099895;
	public static final int dialog_input_pointex2 = 2131099896;
	public static final int dialog_number_symbol_move_method = 2131099891;
	public static final int dialog_number_symbol_move_method_ex1 = 2131099892;
	public static final int dialog_number_symbol_move_method_ex2 = 2131099893;
	public static final int dialog_touchrecord_reset = 2131099909;
	public static final int dialog_touchrecord_reset_cancel = 2131099911;
	public static final int dialog_touchrecord_reset_ok = 2131099912;
	public static final int dialog_touchrecord_resetex = 2131099910;
	public static final int dic_cancel = 2131099899;
	public static final int dic_ok = 2131099900;
	public static final int downloaderror = 2131099969;
	public static final int e_currency = 2131099677;
	/**
	 * Each effect_ name and its _ex partner hold consecutive numbers, the name first. For example,
	 * effect_um is 2131099750 and effect_um_ex is 2131099751. The same holds for effect_sound,
	 * effect_select, effect_jindon, effect_jindonsound, effect_privu and effect_privuDelay.
	 */
	public static final int effect = 2131099749;
	public static final int effect_jindon = 2131099756;
	public static final int effect_jindon_ex = 2131099757;
	public static final int effect_jindonsound = 2131099758;
	public static final int effect_jindonsound_ex = 2131099759;
	public static final int effect_popup_preview_txt1 = 2131099764;
	public static final int effect_popup_preview_txt2 = 2131099765;
	public static final int effect_privu = 2131099760;
	public static final int effect_privuDelay = 2131099762;
	public static final int effect_privuDelay_ex = 2131099763;
	public static final int effect_privu_ex = 2131099761;
	public static final int effect_select = 2131099754;
	public static final int effect_select_ex = 2131099755;
	public static final int effect_sound = 2131099752;
	public static final int effect_sound_ex = 2131099753;
	public static final int effect_um = 2131099750;
	public static final int effect_um_ex = 2131099751;
	public static final int errorinfo = 2131099932;
	public static final int errorinfo_language = 2131099933;
	public static final int free_e_currency = 2131099671;
	public static final int hangle = 2131099739;
	public static final int hangle_cheonjiin = 2131099741;
	public static final int hangle_cheonjiinplus1 = 2131099742;
	public static final int hangle_cheonjiinplus2 = 2131099743;
	public static final int hangle_danmoum = 2131099746;
	public static final int hangle_gbw = 2131099747;
	public static final int hangle_goglbsetting = 2131099748;
	public static final int hangle_naragul = 2131099745;
	public static final int hangle_qwerty = 2131099740;
	public static final int hangle_sky = 2131099744;
	public static final int hanglegoglbsetting = 2131099852;
	public static final int hanglegoglbsetting_jaum = 2131099853;
	public static final int hanglegoglbsetting_jaum_ex1 = 2131099854;
	public static final int hanglegoglbsetting_jaum_ex3 = 2131099855;
	public static final int hanglegoglbsetting_jaum_ex4 = 2131099856;
	public static final int hanglegoglbsetting_jaum_ex5 = 2131099857;
	public static final int hanglegoglbsetting_jaum_ex6 = 2131099858;
	public static final int hanglegoglbsetting_jaum_ex7 = 2131099859;
	public static final int hanglegoglbsetting_jaum_ex8 = 2131099860;
	public static final int hanglegoglbsetting_space_complete = 2131099868;
	public static final int hanglegoglbsetting_space_complete_ex1 = 2131099869;

	/**
	 * hanglegoglbsetting_toggle_exN equals hanglegoglbsetting_toggle plus N for N from 1 to 6. For
	 * example, ex3 is 2131099861 + 3 = 2131099864.
	 */
	public static final int hanglegoglbsetting_toggle = 2131099861;
	public static final int hanglegoglbsetting_toggle_ex1 = 2131099862;
	public static final int hanglegoglbsetting_toggle_ex2 = 2131099863;
	public static final int hanglegoglbsetting_toggle_ex3 = 2131099864;
	public static final int hanglegoglbsetting_toggle_ex4 = 2131099865;
	public static final int hanglegoglbsetting_toggle_ex5 = 2131099866;
	public static final int hanglegoglbsetting_toggle_ex6 = 2131099867;
	/**
	 * height_exN equals height plus N for N from 1 to 7, so ex7 is 2131099882 + 7 = 2131099889.
	 * height_cancel, though declared right after height, takes the next number, 2131099890.
	 */
	public static final int height = 2131099882;
	public static final int height_cancel = 2131099890;
	public static final int height_ex1 = 2131099883;
	public static final int height_ex2 = 2131099884;
	public static final int height_ex3 = 2131099885;
	public static final int height_ex4 = 2131099886;
	public static final int height_ex5 = 2131099887;
	public static final int height_ex6 = 2131099888;
	public static final int height_ex7 = 2131099889;
	public static final int hide_key_show = 2131099807;
	public static final int hide_key_show_ex = 2131099808;
	public static final int input = 2131099798;
	/**
	 * input_bicjump_exN is input_bicjump plus N for N from 1 to 4. input_time and its ex1 to ex3
	 * below follow the same pattern: input_time_ex2 is 2131099809 + 2 = 2131099811.
	 */
	public static final int input_bicjump = 2131099815;
	public static final int input_bicjump_ex1 = 2131099816;
	public static final int input_bicjump_ex2 = 2131099817;
	public static final int input_bicjump_ex3 = 2131099818;
	public static final int input_bicjump_ex4 = 2131099819;
	public static final int input_longtab = 2131099813;
	public static final int input_longtab_ex = 2131099814;
	public static final int input_space = 2131099799;
	public static final int input_space_ex = 2131099800;
	public static final int input_text_title = 2131099726;
	public static final int input_time = 2131099809;
	public static final int input_time_ex1 = 2131099810;
	public static final int input_time_ex2 = 2131099811;
	public static final int input_time_ex3 = 2131099812;
	public static final int input_underline = 2131099801;
	public static final int input_underline_ex = 2131099802;
	/**
	 * j_clip_toast (2131100001) and j_clipboard_toast, declared three lines down, are separate
	 * fields with different values. Only this one is inlined into callers, because the other is
	 * assigned in the static initializer.
	 */
	public static final int j_clip_toast = 2131100001;
	public static final int j_clipboard = 2131099992;
	public static final int j_clipboard_allselect = 2131099993;
	/**
	 * A blank final whose value, 2131099987, is set in the static initializer. A change to that
	 * assignment is seen by callers without recompiling them.
	 */
	public static final int j_clipboard_toast;
	public static final int j_fontsetting = 2131099991;
	/**
	 * j_language_select_nameN equals 2131100001 + N for N from 1 to 12. The declarations sort as
	 * text, so name10 to name12 come before name2; locate a field by its suffix rather than by its
	 * position in the list.
	 */
	public static final int j_language_select_name1 = 2131100002;
	public static final int j_language_select_name10 = 2131100011;
	public static final int j_language_select_name11 = 2131100012;
	public static final int j_language_select_name12 = 2131100013;
	public static final int j_language_select_name2 = 2131100003;
	public static final int j_language_select_name3 = 2131100004;
	public static final int j_language_select_name4 = 2131100005;
	public static final int j_language_select_name5 = 2131100006;
	public static final int j_language_select_name6 = 2131100007;
	public static final int j_language_select_name7 = 2131100008;
	public static final int j_language_select_name8 = 2131100009;
	public static final int j_language_select_name9 = 2131100010;
	public static final int j_textedit = 2131099994;
	public static final int j_textedit_all_select = 2131100000;
	public static final int j_textedit_copy = 2131099996;
	public static final int j_textedit_cut = 2131099995;
	public static final int j_textedit_del = 2131099998;
	public static final int j_textedit_paste = 2131099997;
	public static final int j_textedit_select = 2131099999;
	public static final int j_voice_language = 2131099988;
	public static final int j_voice_language_title = 2131099989;
	public static final int j_voice_talk = 2131099990;
	public static final int keyboard_min_selected_warning = 2131099914;
	public static final int language = 2131099844;
	/**
	 * languageGuideN is 2131099933 + N for N from 1 to 6, giving 2131099934 to 2131099939 in
	 * declaration order.
	 */
	public static final int languageGuide1 = 2131099934;
	public static final int languageGuide2 = 2131099935;
	public static final int languageGuide3 = 2131099936;
	public static final int languageGuide4 = 2131099937;
	public static final int languageGuide5 = 2131099938;
	public static final int languageGuide6 = 2131099939;
	public static final int language_add = 2131099851;
	public static final int language_china = 2131099849;
	public static final int language_china_ex = 2131099850;
	public static final int language_english = 2131099847;
	public static final int language_english_ex = 2131099848;
	public static final int language_guide_text1 = 2131099672;
	public static final int language_guide_text2 = 2131099673;
	public static final int language_hangle = 2131099845;
	public static final int language_hangle_ex = 2131099846;
	public static final int language_min_selected_warning = 2131099913;
	public static final int longtab_cancel = 2131099903;
	public static final int longtab_ok = 2131099904;
	public static final int naver_popup_dialog = 2131099657;
	public static final int number_symbol_move_method = 2131099803;
	public static final int number_symbol_move_method_ex = 2131099804;
	public static final int number_symbol_move_method_ex1 = 2131099805;
	public static final int number_symbol_move_method_ex2 = 2131099806;
	public static final int numberpad_3x4keyboard_center = 2131099738;
	public static final int numberpad_3x4keyboard_left = 2131099737;
	public static final int numberpad_qwerty = 2131099736;
	/**
	 * opCommonN is 2131099980 + N for N from 0 to 4. The next value, 2131099985, belongs to
	 * ak_fontsizesetter_str_title near the end of the class.
	 */
	public static final int opCommon0 = 2131099980;
	public static final int opCommon1 = 2131099981;
	public static final int opCommon2 = 2131099982;
	public static final int opCommon3 = 2131099983;
	public static final int opCommon4 = 2131099984;
	/**
	 * pakage_N is 2131099650 + N for N from 0 to 2. pakage_ex, declared after them, holds the
	 * smaller number 2131099649.
	 */
	public static final int pakage_0 = 2131099650;
	public static final int pakage_1 = 2131099651;
	public static final int pakage_2 = 2131099652;
	public static final int pakage_ex = 2131099649;
	public static final int pattern = 2131099831;
	public static final int pattern_area = 2131099834;
	public static final int pattern_areainit = 2131099837;
	public static final int pattern_areainit_ex = 2131099838;
	public static final int pattern_areapaint = 2131099835;
	public static final int pattern_areapaint_ex = 2131099836;
	public static final int pattern_ex1 = 2131099832;
	public static final int pattern_ex2 = 2131099833;
	public static final int pattern_record = 2131099839;
	public static final int pattern_recordinit = 2131099842;
	public static final int pattern_recordinit_ex = 2131099843;
	public static final int pattern_recordpaint = 2131099840;
	public static final int pattern_recordpaint_ex = 2131099841;
	public static final int preview_delay_warning = 2131099915;
	public static final int preview_longtab_warning = 2131099916;
	public static final int sangdanbar = 2131099782;
	public static final int sangdanbar_number = 2131099785;
	public static final int sangdanbar_number_ex = 2131099786;
	public static final int sangdanbar_tool = 2131099787;
	public static final int sangdanbar_tool_ex = 2131099788;
	public static final int sangdanbar_word = 2131099783;
	public static final int sangdanbar_word_ex = 2131099784;
	public static final int send_email = 2131099876;
	public static final int send_email_address = 2131099877;
	public static final int setting = 2131099718;
	public static final int setting_developer_info = 2131099724;
	public static final int setting_developer_info_ex = 2131099725;
	public static final int setting_effect = 2131099720;
	public static final int setting_effect_ex = 2131099721;
	public static final int setting_goglb = 2131099727;
	public static final int setting_language = 2131099719;
	/**
	 * For each N from 0 to 19, setting_language_N is 2131099698 + N and
	 * setting_language_N_language_pref is 2131099678 + N. The two fields of every pair therefore
	 * differ by 20; for N = 7 they are 2131099705 and 2131099685. Textual sorting places the 10 to
	 * 19 entries between setting_language_1 and setting_language_1_language_pref.
	 */
	public static final int setting_language_0 = 2131099698;
	public static final int setting_language_0_language_pref = 2131099678;
	public static final int setting_language_1 = 2131099699;
	public static final int setting_language_10 = 2131099708;
	public static final int setting_language_10_language_pref = 2131099688;
	public static final int setting_language_11 = 2131099709;
	public static final int setting_language_11_language_pref = 2131099689;
	public static final int setting_language_12 = 2131099710;
	public static final int setting_language_12_language_pref = 2131099690;
	public static final int setting_language_13 = 2131099711;
	public static final int setting_language_13_language_pref = 2131099691;
	public static final int setting_language_14 = 2131099712;
	public static final int setting_language_14_language_pref = 2131099692;
	public static final int setting_language_15 = 2131099713;
	public static final int setting_language_15_language_pref = 2131099693;
	public static final int setting_language_16 = 2131099714;
	public static final int setting_language_16_language_pref = 2131099694;
	public static final int setting_language_17 = 2131099715;
	public static final int setting_language_17_language_pref = 2131099695;
	public static final int setting_language_18 = 2131099716;
	public static final int setting_language_18_language_pref = 2131099696;
	public static final int setting_language_19 = 2131099717;
	public static final int setting_language_19_language_pref = 2131099697;
	public static final int setting_language_1_language_pref = 2131099679;
	public static final int setting_language_2 = 2131099700;
	public static final int setting_language_2_language_pref = 2131099680;
	public static final int setting_language_3 = 2131099701;
	public static final int setting_language_3_language_pref = 2131099681;
	public static final int setting_language_4 = 2131099702;
	public static final int setting_language_4_language_pref = 2131099682;
	public static final int setting_language_5 = 2131099703;
	public static final int setting_language_5_language_pref = 2131099683;
	public static final int setting_language_6 = 2131099704;
	public static final int setting_language_6_language_pref = 2131099684;
	public static final int setting_language_7 = 2131099705;
	public static final int setting_language_7_language_pref = 2131099685;
	public static final int setting_language_8 = 2131099706;
	public static final int setting_language_8_language_pref = 2131099686;
	public static final int setting_language_9 = 2131099707;
	public static final int setting_language_9_language_pref = 2131099687;
	public static final int setting_language_ex = 2131099728;
	public static final int setting_reset = 2131099874;
	public static final int setting_reset_info = 2131099875;
	public static final int setting_sign = 2131099729;
	public static final int setting_sign1 = 2131099731;
	public static final int setting_sign_3x4keyboard_center = 2131099735;
	public static final int setting_sign_3x4keyboard_left = 2131099734;
	public static final int setting_sign_ex = 2131099732;
	public static final int setting_sign_qwerty = 2131099733;
	public static final int setting_sign_try = 2131099730;
	public static final int setting_theme = 2131099722;
	public static final int setting_theme_ex = 2131099723;
	public static final int setting_theme_title = 2131099655;
	public static final int size = 2131099789;
	public static final int size_across = 2131099795;
	public static final int size_divide = 2131099796;
	public static final int size_divide_ex = 2131099797;
	public static final int size_height = 2131099790;
	public static final int size_high = 2131099791;
	public static final int size_high_ex = 2131099792;
	public static final int size_onehand = 2131099793;
	public static final int size_onehand_ex = 2131099794;
	public static final int sound_power = 2131099767;
	/**
	 * sound_select_nameN is sound_select_title plus N for N from 1 to 3, so name3 is 2131099768 +
	 * 3 = 2131099771.
	 */
	public static final int sound_select_name1 = 2131099769;
	public static final int sound_select_name2 = 2131099770;
	public static final int sound_select_name3 = 2131099771;
	public static final int sound_select_title = 2131099768;
	/**
	 * A blank final like j_clipboard_toast: it gets its value, 2131099676, only in the static
	 * initializer and is read at run time rather than inlined.
	 */
	public static final int string_hello;
	public static final int test_language_guide_test1 = 2131099674;
	public static final int test_language_guide_text2 = 2131099675;
	/**
	 * theme_add holds 2131099661, the base of two runs below. theme_guide_txtN is 2131099661 + N
	 * for N from 1 to 5, and theme_guide_numberN is 2131099666 + N for N from 1 to 3, so the
	 * number fields start right after txt5.
	 */
	public static final int theme_add = 2131099661;
	public static final int theme_dialog_close = 2131099658;
	public static final int theme_dialog_title = 2131099656;
	public static final int theme_guide_number1 = 2131099667;
	public static final int theme_guide_number2 = 2131099668;
	public static final int theme_guide_number3 = 2131099669;
	public static final int theme_guide_txt1 = 2131099662;
	public static final int theme_guide_txt2 = 2131099663;
	public static final int theme_guide_txt3 = 2131099664;
	public static final int theme_guide_txt4 = 2131099665;
	public static final int theme_guide_txt5 = 2131099666;
	public static final int theme_install_error = 2131099660;
	public static final int theme_installed = 2131099659;
	public static final int title_activity_adapter = 2131099653;
	public static final int title_activity_main = 2131099670;
	/**
	 * toggle_popup_textN is 2131099869 + N for N from 1 to 4. The run starts directly after
	 * hanglegoglbsetting_space_complete_ex1, which holds 2131099869.
	 */
	public static final int toggle_popup_text1 = 2131099870;
	public static final int toggle_popup_text2 = 2131099871;
	public static final int toggle_popup_text3 = 2131099872;
	public static final int toggle_popup_text4 = 2131099873;
	public static final int toggle_time_warning = 2131099917;
	public static final int updateInfo = 2131099654;
	/**
	 * update_announceN is 2131099939 + N for N from 1 to 28, so update_announce28 is 2131099967
	 * and update_announce28Link takes the next number, 2131099968. Textual order puts 10 to 19
	 * right after 1, and 20 to 28 right after 2.
	 */
	public static final int update_announce1 = 2131099940;
	public static final int update_announce10 = 2131099949;
	public static final int update_announce11 = 2131099950;
	public static final int update_announce12 = 2131099951;
	public static final int update_announce13 = 2131099952;
	public static final int update_announce14 = 2131099953;
	public static final int update_announce15 = 2131099954;
	public static final int update_announce16 = 2131099955;
	public static final int update_announce17 = 2131099956;
	public static final int update_announce18 = 2131099957;
	public static final int update_announce19 = 2131099958;
	public static final int update_announce2 = 2131099941;
	public static final int update_announce20 = 2131099959;
	public static final int update_announce21 = 2131099960;
	public static final int update_announce22 = 2131099961;
	public static final int update_announce23 = 2131099962;
	public static final int update_announce24 = 2131099963;
	public static final int update_announce25 = 2131099964;
	public static final int update_announce26 = 2131099965;
	public static final int update_announce27 = 2131099966;
	public static final int update_announce28 = 2131099967;
	public static final int update_announce28Link = 2131099968;
	public static final int update_announce3 = 2131099942;
	public static final int update_announce4 = 2131099943;
	public static final int update_announce5 = 2131099944;
	public static final int update_announce6 = 2131099945;
	public static final int update_announce7 = 2131099946;
	public static final int update_announce8 = 2131099947;
	public static final int update_announce9 = 2131099948;
	public static final int updateinfo = 2131099931;
	public static final int vibration_power = 2131099766;
	/**
	 * ak_btn_cancel and ak_btn_ok take 2131099970 and 2131099971, continuing from downloaderror
	 * (2131099969). The ak_ fields that follow are initialized inline, except the
	 * ak_commoneditor_str_ group.
	 */
	public static final int ak_btn_cancel = 2131099970;
	public static final int ak_btn_ok = 2131099971;
	public static final int ak_symboleditor_str_confirm_restore_title = 2131099972;
	public static final int ak_symboleditor_str_confirm_restore_content = 2131099973;
	public static final int ak_symboleditorlinkactivity_str_title = 2131099648;
	public static final int ak_fontsizesetter_str_title = 2131099985;
	public static final int ak_symboleditorlinker_str_questionmark = 2131099986;
	/**
	 * These six blank finals are declared in name order, but the static initializer assigns them
	 * in value order. The language allows this because a blank final needs only exactly one
	 * assignment before the initializer ends.
	 */
	public static final int ak_commoneditor_str_add;
	public static final int ak_commoneditor_str_confirm_delete_content;
	public static final int ak_commoneditor_str_confirm_delete_title;
	public static final int ak_commoneditor_str_confirm_restore_content;
	public static final int ak_commoneditor_str_confirm_restore_title;
	public static final int ak_commoneditor_str_confirm_updated;
	static {
		// The six values run from 2131099974 to 2131099979 without a gap, continuing directly from
		// ak_symboleditor_str_confirm_restore_content at 2131099973.
		ak_commoneditor_str_add = 2131099974;
		ak_commoneditor_str_confirm_restore_title = 2131099975;
		ak_commoneditor_str_confirm_restore_content = 2131099976;
		ak_commoneditor_str_confirm_delete_title = 2131099977;
		ak_commoneditor_str_confirm_delete_content = 2131099978;
		ak_commoneditor_str_confirm_updated = 2131099979;
		
		// 2131099987 falls between ak_symboleditorlinker_str_questionmark (2131099986) and
		// j_voice_language (2131099988).
		j_clipboard_toast = 2131099987;
		
		// 2131099676 falls between test_language_guide_text2 (2131099675) and e_currency
		// (2131099677).
		string_hello = 2131099676;
	}
	
	
}
