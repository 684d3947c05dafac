/*
 * A table of drawable resource identifiers, written as public static final int literals and
 * grouped loosely by name prefix. Because each one is a compile-time constant, javac copies its
 * value into every class that reads it, so a changed value here takes effect there only after
 * those classes are recompiled. Source order follows neither name nor value, so look up a constant
 * by its name, not by its position.
 */
package rcs.akbd.res;

/**
 * drawable resource identifier 
 * 
 */
public final class DrawableResources {
	public static final int ak_preview = 2130837632;

	/**
	 * The two symbol-editor entries differ only in their 3x4symbol or qwertysymbol suffix, and
	 * their values are adjacent: 2130837714 and 2130837715.
	 */
	public static final int ak_sel_symboleditorlinkactivity_bg_3x4symbol = 2130837714;

	public static final int ak_sel_symboleditorlinkactivity_bg_qwertysymbol = 2130837715;

	/**
	 * Each keyboard entry comes in three forms, a plain name plus _nor and _sel variants, and the
	 * three values run consecutively in that order: 2130837915, 2130837916 and 2130837917 for
	 * qwerty.
	 */
	public static final int keyboard_qwerty = 2130837915;

	public static final int keyboard_qwerty_nor = 2130837916;

	public static final int keyboard_qwerty_sel = 2130837917;

	/**
	 * This is declared after the qwerty group but numbered below it. keyboard_3x4 is 2130837912,
	 * three less than keyboard_qwerty.
	 */
	public static final int keyboard_3x4 = 2130837912;

	public static final int keyboard_3x4_nor = 2130837913;

	public static final int keyboard_3x4_sel = 2130837914;

	public static final int k_icon_96x96 = 2130837867;

	/**
	 * The k_theme_icon_ ids rise by one per suffix, so index i in 0..2 gives 2130837909 + i. No
	 * constant exists for i = 3, and that sum, 2130837912, is keyboard_3x4.
	 */
	public static final int k_theme_icon_0 = 2130837909;

	public static final int k_theme_icon_1 = 2130837910;

	public static final int k_theme_icon_2 = 2130837911;

	public static final int k_img_theme_list = 2130837870;

	public static final int k_img_languagepack = 2130837868;

	public static final int k_sel_guide_btn = 2130837882;

	public static final int k_img_theme_chk = 2130837869;

	/**
	 * In each k_ pair of _nor and _sel, the _sel value is one higher than the _nor value. Here
	 * k_btn_nor is 2130837863 and k_btn_sel is 2130837864.
	 */
	public static final int k_btn_nor = 2130837863;

	public static final int k_btn_sel = 2130837864;

	public static final int k_list_sel = 2130837872;

	public static final int k_line = 2130837871;

	public static final int k_popup_bg = 2130837873;

	/**
	 * The right popup button is declared before the left, but the left has the lower values:
	 * 2130837874 and 2130837875 against 2130837876 and 2130837877.
	 */
	public static final int k_popup_btn_right_nor = 2130837876;

	public static final int k_popup_btn_right_sel = 2130837877;

	public static final int k_popup_btn_left_nor = 2130837874;

	public static final int k_popup_btn_left_sel = 2130837875;

	public static final int k_setting_title_bg = 2130837908;

	public static final int k_setting_btn_bg = 2130837891;

	public static final int k_setting_btn_nor = 2130837894;

	public static final int k_setting_btn_sel = 2130837895;

	public static final int k_setting_btn_download_nor = 2130837892;

	public static final int k_setting_btn_download_sel = 2130837893;

	public static final int k_setting_chk_nor = 2130837898;

	public static final int k_setting_chk_sel = 2130837899;

	/**
	 * Every k_sel_ constant in this class falls between 2130837878 and 2130837890, though they are
	 * declared in different places.
	 */
	public static final int k_sel_theme_chk_apply = 2130837889;

	public static final int k_sel_theme_btn_gomarket = 2130837888;

	public static final int k_sel_theme_color_gomarket = 2130837890;

	public static final int k_ic_launcher = 2130837865;

	public static final int k_ico_arrow = 2130837866;

	public static final int k_sel_download_btn = 2130837880;

	public static final int k_sel_download_btn2 = 2130837881;

	/**
	 * frame_update is declared first but has the higher value: download is 2130837840 and update
	 * is 2130837841.
	 */
	public static final int frame_update = 2130837841;

	public static final int frame_download = 2130837840;

	public static final int k_sel_pakage_selector = 2130837884;

	public static final int k_sel_dialog_btn = 2130837879;

	public static final int k_sel_list_selector = 2130837883;

	public static final int k_setting_btn_test_nor = 2130837896;

	public static final int k_setting_btn_test_sel = 2130837897;

	/**
	 * The eight k_setting_theme_ constants fill 2130837900 to 2130837907 in the order bg, ico_nor,
	 * ico_sel, nor, sel, chk_nor, chk_sel, ico_close.
	 */
	public static final int k_setting_theme_btn_download_bg = 2130837900;

	public static final int k_setting_theme_btn_download_ico_nor = 2130837901;

	public static final int k_setting_theme_btn_download_ico_sel = 2130837902;

	public static final int k_setting_theme_btn_download_nor = 2130837903;

	public static final int k_setting_theme_btn_download_sel = 2130837904;

	public static final int k_setting_theme_chk_nor = 2130837905;

	public static final int k_setting_theme_chk_sel = 2130837906;

	public static final int k_setting_theme_ico_close = 2130837907;

	public static final int k_sel_setting_btn = 2130837887;

	public static final int k_sel_checksetting_btn = 2130837878;

	/**
	 * The eight o_setting_theme_ constants fill 2130837994 to 2130838001 in the same suffix order
	 * as their k_setting_theme_ counterparts, even though they are declared out of order. For
	 * example, ico_sel (2130837996) appears here before ico_nor (2130837995).
	 */
	public static final int o_setting_theme_btn_download_ico_sel = 2130837996;

	public static final int o_setting_theme_btn_download_ico_nor = 2130837995;

	public static final int o_setting_theme_btn_download_bg = 2130837994;

	public static final int o_setting_theme_ico_close = 2130838001;

	public static final int o_setting_theme_btn_download_sel = 2130837998;

	public static final int o_setting_theme_chk_sel = 2130838000;

	public static final int o_setting_theme_btn_download_nor = 2130837997;

	public static final int o_setting_title_bg = 2130838002;

	public static final int o_setting_theme_chk_nor = 2130837999;

	/**
	 * The o_setting_btn_ constants are scattered, but their values run from 2130837968 (add_nor)
	 * to 2130837986 (test_sel) in alphabetical order of the names. For example, bin_nor is
	 * 2130837971 and bin_sel is 2130837972.
	 */
	public static final int o_setting_btn_bin_sel = 2130837972;

	public static final int o_setting_btn_edit_sel = 2130837978;

	public static final int o_setting_btn_reset_nor = 2130837982;

	public static final int o_setting_btn_bin_nor = 2130837971;

	public static final int o_setting_btn_ok_nor = 2130837980;

	public static final int o_setting_btn_download_nor = 2130837975;

	public static final int o_setting_btn_test_sel = 2130837986;

	public static final int o_setting_btn_edit_nor = 2130837977;

	/**
	 * The two o_setting_line_ constants differ only by their six-character suffixes. This one is
	 * 2130837992, and o_setting_line_636363, declared further down, is 2130837991.
	 */
	public static final int o_setting_line_d7d7d7 = 2130837992;

	public static final int o_setting_btn_download_sel = 2130837976;

	public static final int o_setting_ico_search = 2130837990;

	public static final int o_popup_input_nor = 2130837947;

	public static final int o_setting_bar_464646 = 2130837967;

	public static final int o_setting_btn_test_nor = 2130837985;

	public static final int o_setting_btn_nor = 2130837979;

	public static final int o_setting_btn_reset_sel = 2130837983;

	public static final int o_popup_input_sel = 2130837948;

	/**
	 * o_sel_ and o_selector_ are different prefixes with different values, so they can't be used
	 * interchangeably: o_sel_checkbox is 2130837951 and o_selector_checkbox is 2130837961.
	 */
	public static final int o_sel_checkbox = 2130837951;

	public static final int o_sel_seekbar = 2130837958;

	public static final int o_setting_btn_delete_sel = 2130837974;

	public static final int o_slider_point = 2130838011;

	public static final int o_sel_radiobtn = 2130837957;

	/**
	 * This is declared before its _nor partner, yet o_rdo_nor (2130837949) is the lower value.
	 */
	public static final int o_rdo_sel = 2130837950;

	public static final int o_setting_check_bg = 2130837987;

	public static final int o_setting_menu_bg = 2130837993;

	public static final int o_rdo_nor = 2130837949;

	public static final int o_popup_btn_right_nor = 2130837944;

	public static final int o_popup_btn_left_nor = 2130837941;

	public static final int o_popup_btn_right_sel = 2130837945;

	public static final int o_setting_chk_nor = 2130837988;

	/**
	 * The sound and vibrate icons each have a plain form and a _none form, with adjacent values:
	 * sound is 2130837927 and 2130837928, vibrate is 2130837929 and 2130837930.
	 */
	public static final int o_ico_vibrate = 2130837929;

	public static final int o_ico_vibrate_none = 2130837930;

	public static final int o_ico_sound_none = 2130837928;

	public static final int o_selector_radio = 2130837964;

	public static final int o_ico_sound = 2130837927;

	public static final int o_selector_cancel = 2130837960;

	public static final int o_line = 2130837938;

	public static final int o_icon_144x144 = 2130837931;

	public static final int o_sel_popupbtn = 2130837956;

	public static final int o_popup_btn_left_sel = 2130837942;

	public static final int o_list_sel = 2130837939;

	public static final int o_sel_selector = 2130837959;

	public static final int o_selector_checkbox = 2130837961;

	public static final int o_sel_popup_right_btn = 2130837955;

	public static final int o_slider_sel = 2130838012;

	public static final int o_setting_btn_sel = 2130837984;

	public static final int o_setting_btn_ok_sel = 2130837981;

	public static final int o_ico_arrow = 2130837925;

	public static final int o_setting_btn_add_nor = 2130837968;

	public static final int o_setting_btn_delete_nor = 2130837973;

	public static final int o_setting_btn_bg = 2130837970;

	public static final int o_setting_btn_add_sel = 2130837969;

	/**
	 * These two unprefixed ids, 2130838061 and 2130838118, are above every o_ value in this class;
	 * the highest o_ value is o_slider_sel at 2130838012.
	 */
	public static final int preview_default = 2130838061;

	public static final int thumb_noimage = 2130838118;

	/**
	 * The n0_ and n1_ previews are adjacent, at 2130837920 and 2130837921. n0_icon_144x144,
	 * declared further down, is 2130837919, and this class has no n1_ icon constant.
	 */
	public static final int n0_img_preview = 2130837920;

	public static final int n1_img_preview = 2130837921;

	public static final int o_ico_circlie_arrow = 2130837926;

	public static final int o_popup_btn_sel = 2130837946;

	public static final int o_popup_bg = 2130837940;

	public static final int o_selector_t = 2130837965;

	public static final int o_sel_language_onoff_dim = 2130837952;

	public static final int o_selector_longtab = 2130837963;

	public static final int o_sel_popup_input = 2130837953;

	public static final int o_selector_goglb = 2130837962;

	public static final int n0_icon_144x144 = 2130837919;

	public static final int o_selector_togglebutton_dim = 2130837966;
	
	public static final int o_img_vitalization = 2130837936;
	
	/**
	 * The o_setting_toggle_ ids run from bg at 2130838003 up to on_sel at 2130838009. Off comes
	 * before on, and each state runs dim, nor, sel: off_dim is 2130838004 and on_dim is
	 * 2130838007.
	 */
	public static final int o_setting_toggle_bg= 2130838003;
	
	public static final int o_setting_toggle_on_nor=2130838008;
	
	public static final int o_setting_toggle_on_sel=2130838009;
	
	public static final int o_setting_toggle_on_dim=2130838007;
	
	public static final int o_setting_toggle_off_nor=2130838005;
	
	public static final int o_setting_toggle_off_sel=2130838006;
	
	public static final int o_setting_toggle_off_dim=2130838004;
	
	public static final int o_language_onoff=2130837937;
	
	/**
	 * sel_download_btn and sel_update_btn are adjacent, at 2130838070 and 2130838071, just below
	 * the setting_theme_btn_ frame ids.
	 */
	public static final int sel_download_btn=2130838070;
	
	public static final int sel_update_btn=2130838071;

	public static final int setting_theme_btn_download_bg = 2130838079;

	public static final int setting_theme_btn_update_bg=2130838088;

	public static final int k_sel_popup_left_btn = 2130837885;

	public static final int k_sel_popup_right_btn = 2130837886;

	/**
	 * These are declared apart from the rest of the o_ group but numbered inside it. o_btn_nor, at
	 * 2130837922, is the lowest o_ value in this class.
	 */
	public static final int o_btn_nor = 2130837922;

	public static final int o_btn_sel = 2130837923;

	public static final int o_ic_launcher = 2130837924;

	public static final int o_img_default = 2130837932;

	public static final int o_img_theme = 2130837933;

	public static final int o_img_theme_chk = 2130837934;

	public static final int o_img_theme_list = 2130837935;

	public static final int o_popup_btn_nor = 2130837943;

	public static final int o_sel_popup_left_btn = 2130837954;

	public static final int o_setting_chk_sel = 2130837989;

	public static final int o_setting_line_636363 = 2130837991;

	public static final int o_slider_nor = 2130838010;

	/**
	 * The download frames _01 to _06 are consecutive, so frame n in 1..6 has the id 2130838072 +
	 * n. Stepping past _06 gives 2130838079, which is setting_theme_btn_download_bg, not a frame.
	 */
	public static final int setting_theme_btn_download_01 = 2130838073;

	public static final int setting_theme_btn_download_02 = 2130838074;

	public static final int setting_theme_btn_download_03 = 2130838075;

	public static final int setting_theme_btn_download_04 = 2130838076;

	public static final int setting_theme_btn_download_05 = 2130838077;

	public static final int setting_theme_btn_download_06 = 2130838078;

	/**
	 * Each set lists bg, then nor, then sel. For download these are 2130838079, 2130838080 and
	 * 2130838081.
	 */
	public static final int setting_theme_btn_download_nor = 2130838080;

	public static final int setting_theme_btn_download_sel = 2130838081;

	/**
	 * The update frames follow the same pattern, 2130838081 + n for n in 1..6. Stepping past _06
	 * gives 2130838088, which is setting_theme_btn_update_bg.
	 */
	public static final int setting_theme_btn_update_01 = 2130838082;

	public static final int setting_theme_btn_update_02 = 2130838083;

	public static final int setting_theme_btn_update_03 = 2130838084;

	public static final int setting_theme_btn_update_04 = 2130838085;

	public static final int setting_theme_btn_update_05 = 2130838086;

	public static final int setting_theme_btn_update_06 = 2130838087;

	/**
	 * The update bg, nor and sel ids are 2130838088, 2130838089 and 2130838090. Only thumb_noimage
	 * has a higher value in this class.
	 */
	public static final int setting_theme_btn_update_nor = 2130838089;

	public static final int setting_theme_btn_update_sel = 2130838090;
	
}
