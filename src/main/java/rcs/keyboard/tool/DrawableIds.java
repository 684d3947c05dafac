/*
 * Gives each of 355 names a fixed int value, held as public static final fields of one final class
 * with no methods. Every value has the same upper half, 0x7f02; only the lower half differs, and
 * it rises strictly in the order the fields are declared, so no two fields hold the same value.
 * 348 fields are set where they are declared and are compile-time constants. The other seven are
 * blank finals that get their values once, in the static block at the end, when the class is
 * initialized. Nothing in the class changes after that, so callers only ever read these fields.
 */
package rcs.keyboard.tool;

/**
 * The class is final and has only static fields, so a value is reached through the class name, as
 * in DrawableIds.k_line, and never depends on an object's state.
 */
public final class DrawableIds {
    /**
     * ak_preview, 0x7f020080, is the smallest value here and stands alone: the next field starts
     * at 0x7f020092, so the 17 values 0x7f020081 to 0x7f020091 belong to no field in this class.
     * Every field set on its declaration line is a compile-time constant, so its number is copied
     * into each class that reads it. Changing a value here therefore has no effect on those
     * readers until they are recompiled.
     */
    public static final int ak_preview = 0x7f020080;
    /**
     * The ak_sel_ fields fall into three unbroken runs: 0x7f020092 to 0x7f0200a4 (19 fields across
     * the commoneditor, commonpicker and fontsizesetter names), 0x7f0200be to 0x7f0200c1, and
     * 0x7f0200ce to 0x7f0200dd. Inside a run, each field is exactly one above the field declared
     * before it, for example _bg_add at 0x7f020092 and _bg_base at 0x7f020093.
     */
    public static final int ak_sel_commoneditor_bg_add = 0x7f020092;
    public static final int ak_sel_commoneditor_bg_base = 0x7f020093;
    public static final int ak_sel_commoneditor_bg_line = 0x7f020094;
    public static final int ak_sel_commoneditor_ic_add = 0x7f020095;
    public static final int ak_sel_commoneditor_ic_clear = 0x7f020096;
    public static final int ak_sel_commoneditor_ic_delete = 0x7f020097;
    public static final int ak_sel_commoneditor_ic_restore = 0x7f020098;
    public static final int ak_sel_commoneditor_ic_save = 0x7f020099;
    public static final int ak_sel_commoneditor_ic_update = 0x7f02009a;
    public static final int ak_sel_commonpicker_bg_base = 0x7f02009b;
    public static final int ak_sel_commonpicker_bg_empty = 0x7f02009c;
    public static final int ak_sel_commonpicker_bg_line = 0x7f02009d;
    public static final int ak_sel_commonpicker_ic_edit = 0x7f02009e;
    public static final int ak_sel_commonpicker_ic_hide = 0x7f02009f;
    public static final int ak_sel_fontsizesetter_bg_cancel = 0x7f0200a0;
    public static final int ak_sel_fontsizesetter_bg_down = 0x7f0200a1;
    public static final int ak_sel_fontsizesetter_bg_restore = 0x7f0200a2;
    public static final int ak_sel_fontsizesetter_bg_save = 0x7f0200a3;
    public static final int ak_sel_fontsizesetter_bg_up = 0x7f0200a4;
    /**
     * Between ak_sel_fontsizesetter_bg_up at 0x7f0200a4 and this field at 0x7f0200be lie 25
     * values, 0x7f0200a5 to 0x7f0200bd, that no field holds. To keep the declaration order
     * ascending, a new field given one of those values belongs between those two declarations.
     */
    public static final int ak_sel_keypadsizesetter_bg_hide = 0x7f0200be;
    public static final int ak_sel_keypadsizesetter_bg_move = 0x7f0200bf;
    public static final int ak_sel_keypadsizesetter_bg_resize = 0x7f0200c0;
    public static final int ak_sel_keypadsizesetter_bg_restore = 0x7f0200c1;
    /**
     * Another 12 values, 0x7f0200c2 to 0x7f0200cd, separate the four keypadsizesetter fields from
     * this symboleditor field. From here to the last ak_sel_ name the values run without a break
     * from 0x7f0200ce to 0x7f0200dd, which is 16 fields.
     */
    public static final int ak_sel_symboleditor_bg_base = 0x7f0200ce;
    public static final int ak_sel_symboleditor_bg_symbol = 0x7f0200cf;
    public static final int ak_sel_symboleditor_ic_restore = 0x7f0200d0;
    public static final int ak_sel_symboleditor_ic_save = 0x7f0200d1;
    public static final int ak_sel_symboleditorlinkactivity_bg_3x4symbol = 0x7f0200d2;
    public static final int ak_sel_symboleditorlinkactivity_bg_qwertysymbol = 0x7f0200d3;
    public static final int ak_sel_symbolpicker_bg_base = 0x7f0200d4;
    public static final int ak_sel_symbolpicker_bg_symbol = 0x7f0200d5;
    public static final int ak_sel_symbolpicker_ic_edit = 0x7f0200d6;
    public static final int ak_sel_symbolpicker_ic_hide = 0x7f0200d7;
    /**
     * The four _34symbolN fields take consecutive values that follow their digit. 34symbol1 is
     * 0x7f0200d8 and 34symbol4 is 0x7f0200db, so for N from 1 to 4 the value is 0x7f0200d7 + N.
     * Reordering or renumbering any one of them breaks that relation.
     */
    public static final int ak_sel_symbolpickerlinker_bg_34symbol1 = 0x7f0200d8;
    public static final int ak_sel_symbolpickerlinker_bg_34symbol2 = 0x7f0200d9;
    public static final int ak_sel_symbolpickerlinker_bg_34symbol3 = 0x7f0200da;
    public static final int ak_sel_symbolpickerlinker_bg_34symbol4 = 0x7f0200db;
    public static final int ak_sel_symbolpickerlinker_bg_cancel = 0x7f0200dc;
    public static final int ak_sel_symbolpickerlinker_bg_qwertysymbol = 0x7f0200dd;
    /**
     * After ak_sel_symbolpickerlinker_bg_qwertysymbol at 0x7f0200dd the values jump by 94, to
     * 0x7f02013c. From this field to voice_select_triangle at 0x7f020276 they form one unbroken
     * run of 315, counting the seven set in the static block. Every value in that range therefore
     * belongs to exactly one field. Keeping the run unbroken while adding a field inside it would
     * mean renumbering every later field, which changes the compile-time constants copied into
     * their readers.
     */
    public static final int bg_title_bottom_left = 0x7f02013c;
    public static final int bg_title_bottom_mid = 0x7f02013d;
    public static final int bg_title_bottom_right = 0x7f02013e;
    public static final int bg_title_bottom_sel = 0x7f02013f;
    public static final int bg_title_top = 0x7f020140;
    public static final int bg_title_top_opacity = 0x7f020141;
    public static final int bg_voice_select_nor = 0x7f020142;
    public static final int bg_voice_select_sel = 0x7f020143;
    /**
     * clip_ fields run from 0x7f020144 to 0x7f02014a: three _nor/_sel pairs one apart, then
     * clip_ico_lock, which has no partner.
     */
    public static final int clip_board_nor = 0x7f020144;
    public static final int clip_board_sel = 0x7f020145;
    public static final int clip_board_t_nor = 0x7f020146;
    public static final int clip_board_t_sel = 0x7f020147;
    public static final int clip_chk_nor = 0x7f020148;
    public static final int clip_chk_sel = 0x7f020149;
    public static final int clip_ico_lock = 0x7f02014a;
    /**
     * A _nor field and its _sel partner usually sit side by side, one apart. For example,
     * font_btn_size_down_nor is 0x7f02014b and font_btn_size_down_sel is 0x7f02014c.
     * font_btn_size_nor, 0x7f02014d, has no _sel partner, so the up pair after it starts at
     * 0x7f02014e.
     */
    public static final int font_btn_size_down_nor = 0x7f02014b;
    public static final int font_btn_size_down_sel = 0x7f02014c;
    public static final int font_btn_size_nor = 0x7f02014d;
    public static final int font_btn_size_up_nor = 0x7f02014e;
    public static final int font_btn_size_up_sel = 0x7f02014f;
    /**
     * The two frame_ fields and the two icon_line_ fields carry on the run at 0x7f020150 to
     * 0x7f020153, without a _nor/_sel split.
     */
    public static final int frame_download = 0x7f020150;
    public static final int frame_update = 0x7f020151;
    public static final int icon_line_hori = 0x7f020152;
    public static final int icon_line_verti = 0x7f020153;
    /**
     * The j_sel_ fields are 19 consecutive values, 0x7f020154 to 0x7f020166. Unlike most groups,
     * none of them carries a _nor or _sel suffix.
     */
    public static final int j_sel_bt_clip_del = 0x7f020154;
    public static final int j_sel_bt_clip_lock = 0x7f020155;
    public static final int j_sel_bt_clip_ok = 0x7f020156;
    public static final int j_sel_bt_clip_tv_item = 0x7f020157;
    public static final int j_sel_bt_close = 0x7f020158;
    public static final int j_sel_bt_textedit_bg_left = 0x7f020159;
    public static final int j_sel_bt_textedit_bg_mid = 0x7f02015a;
    public static final int j_sel_bt_textedit_bg_right = 0x7f02015b;
    public static final int j_sel_bt_textedit_copy = 0x7f02015c;
    public static final int j_sel_bt_textedit_cut = 0x7f02015d;
    public static final int j_sel_bt_textedit_del = 0x7f02015e;
    public static final int j_sel_bt_textedit_paste = 0x7f02015f;
    public static final int j_sel_bt_textedit_select = 0x7f020160;
    public static final int j_sel_bt_textedit_select_all = 0x7f020161;
    public static final int j_sel_bt_voice_circle = 0x7f020162;
    public static final int j_sel_bt_voice_language = 0x7f020163;
    public static final int j_sel_bt_voice_select = 0x7f020164;
    public static final int j_sel_ck_clip_lock_check = 0x7f020165;
    public static final int j_sel_ck_clip_t = 0x7f020166;
    /**
     * The k_ fields take 49 consecutive values, 0x7f020167 to 0x7f020197, ending just before
     * keyboard_3x4.
     */
    public static final int k_btn_nor = 0x7f020167;
    public static final int k_btn_sel = 0x7f020168;
    public static final int k_ic_launcher = 0x7f020169;
    public static final int k_ico_arrow = 0x7f02016a;
    public static final int k_icon_96x96 = 0x7f02016b;
    public static final int k_img_languagepack = 0x7f02016c;
    public static final int k_img_theme_chk = 0x7f02016d;
    public static final int k_img_theme_list = 0x7f02016e;
    public static final int k_line = 0x7f02016f;
    public static final int k_list_sel = 0x7f020170;
    public static final int k_popup_bg = 0x7f020171;
    public static final int k_popup_btn_left_nor = 0x7f020172;
    public static final int k_popup_btn_left_sel = 0x7f020173;
    public static final int k_popup_btn_right_nor = 0x7f020174;
    public static final int k_popup_btn_right_sel = 0x7f020175;
    public static final int k_sel_checksetting_btn = 0x7f020176;
    public static final int k_sel_dialog_btn = 0x7f020177;
    public static final int k_sel_download_btn = 0x7f020178;
    public static final int k_sel_download_btn2 = 0x7f020179;
    public static final int k_sel_guide_btn = 0x7f02017a;
    public static final int k_sel_list_selector = 0x7f02017b;
    public static final int k_sel_pakage_selector = 0x7f02017c;
    public static final int k_sel_popup_left_btn = 0x7f02017d;
    public static final int k_sel_popup_right_btn = 0x7f02017e;
    public static final int k_sel_setting_btn = 0x7f02017f;
    public static final int k_sel_theme_btn_gomarket = 0x7f020180;
    public static final int k_sel_theme_chk_apply = 0x7f020181;
    public static final int k_sel_theme_color_gomarket = 0x7f020182;
    public static final int k_setting_btn_bg = 0x7f020183;
    public static final int k_setting_btn_download_nor = 0x7f020184;
    public static final int k_setting_btn_download_sel = 0x7f020185;
    public static final int k_setting_btn_nor = 0x7f020186;
    public static final int k_setting_btn_sel = 0x7f020187;
    public static final int k_setting_btn_test_nor = 0x7f020188;
    public static final int k_setting_btn_test_sel = 0x7f020189;
    public static final int k_setting_chk_nor = 0x7f02018a;
    public static final int k_setting_chk_sel = 0x7f02018b;
    public static final int k_setting_theme_btn_download_bg = 0x7f02018c;
    public static final int k_setting_theme_btn_download_ico_nor = 0x7f02018d;
    public static final int k_setting_theme_btn_download_ico_sel = 0x7f02018e;
    public static final int k_setting_theme_btn_download_nor = 0x7f02018f;
    public static final int k_setting_theme_btn_download_sel = 0x7f020190;
    public static final int k_setting_theme_chk_nor = 0x7f020191;
    public static final int k_setting_theme_chk_sel = 0x7f020192;
    public static final int k_setting_theme_ico_close = 0x7f020193;
    public static final int k_setting_title_bg = 0x7f020194;
    /**
     * k_theme_icon_N is 0x7f020195 + N for N from 0 to 2. Any code that computes one from its
     * digit depends on these three staying adjacent and in this order.
     */
    public static final int k_theme_icon_0 = 0x7f020195;
    public static final int k_theme_icon_1 = 0x7f020196;
    public static final int k_theme_icon_2 = 0x7f020197;
    /**
     * keyboard_3x4 and keyboard_qwerty each head three consecutive values: the plain name, then
     * its _nor and _sel forms. That gives 0x7f020198 to 0x7f02019a and 0x7f02019b to 0x7f02019d.
     */
    public static final int keyboard_3x4 = 0x7f020198;
    public static final int keyboard_3x4_nor = 0x7f020199;
    public static final int keyboard_3x4_sel = 0x7f02019a;
    public static final int keyboard_qwerty = 0x7f02019b;
    public static final int keyboard_qwerty_nor = 0x7f02019c;
    public static final int keyboard_qwerty_sel = 0x7f02019d;
    public static final int line_2_white = 0x7f02019e;
    /**
     * n0_ and n1_ share the run at 0x7f02019f to 0x7f0201a1, one value after line_2_white at
     * 0x7f02019e.
     */
    public static final int n0_icon_144x144 = 0x7f02019f;
    public static final int n0_img_preview = 0x7f0201a0;
    public static final int n1_img_preview = 0x7f0201a1;
    /**
     * The o_ fields are the largest group: 91 consecutive values from 0x7f0201a2 to 0x7f0201fc.
     * Some of them, such as o_popup_btn_nor and o_popup_btn_sel, are not adjacent, because other
     * names sort between them.
     */
    public static final int o_btn_nor = 0x7f0201a2;
    public static final int o_btn_sel = 0x7f0201a3;
    public static final int o_ic_launcher = 0x7f0201a4;
    public static final int o_ico_arrow = 0x7f0201a5;
    public static final int o_ico_circlie_arrow = 0x7f0201a6;
    public static final int o_ico_sound = 0x7f0201a7;
    public static final int o_ico_sound_none = 0x7f0201a8;
    public static final int o_ico_vibrate = 0x7f0201a9;
    public static final int o_ico_vibrate_none = 0x7f0201aa;
    public static final int o_icon_144x144 = 0x7f0201ab;
    public static final int o_img_default = 0x7f0201ac;
    public static final int o_img_theme = 0x7f0201ad;
    public static final int o_img_theme_chk = 0x7f0201ae;
    public static final int o_img_theme_list = 0x7f0201af;
    public static final int o_img_vitalization = 0x7f0201b0;
    public static final int o_language_onoff = 0x7f0201b1;
    public static final int o_line = 0x7f0201b2;
    public static final int o_list_sel = 0x7f0201b3;
    public static final int o_popup_bg = 0x7f0201b4;
    public static final int o_popup_btn_left_nor = 0x7f0201b5;
    public static final int o_popup_btn_left_sel = 0x7f0201b6;
    /**
     * o_popup_btn_nor at 0x7f0201b7 and o_popup_btn_sel at 0x7f0201ba are three apart, with the
     * right pair in between. A _sel value cannot always be found by adding one to its _nor value.
     */
    public static final int o_popup_btn_nor = 0x7f0201b7;
    public static final int o_popup_btn_right_nor = 0x7f0201b8;
    public static final int o_popup_btn_right_sel = 0x7f0201b9;
    public static final int o_popup_btn_sel = 0x7f0201ba;
    public static final int o_popup_input_nor = 0x7f0201bb;
    public static final int o_popup_input_sel = 0x7f0201bc;
    public static final int o_rdo_nor = 0x7f0201bd;
    public static final int o_rdo_sel = 0x7f0201be;
    public static final int o_sel_checkbox = 0x7f0201bf;
    public static final int o_sel_language_onoff_dim = 0x7f0201c0;
    public static final int o_sel_popup_input = 0x7f0201c1;
    public static final int o_sel_popup_left_btn = 0x7f0201c2;
    public static final int o_sel_popup_right_btn = 0x7f0201c3;
    public static final int o_sel_popupbtn = 0x7f0201c4;
    public static final int o_sel_radiobtn = 0x7f0201c5;
    public static final int o_sel_seekbar = 0x7f0201c6;
    public static final int o_sel_selector = 0x7f0201c7;
    public static final int o_selector_cancel = 0x7f0201c8;
    public static final int o_selector_checkbox = 0x7f0201c9;
    public static final int o_selector_goglb = 0x7f0201ca;
    public static final int o_selector_longtab = 0x7f0201cb;
    public static final int o_selector_radio = 0x7f0201cc;
    public static final int o_selector_t = 0x7f0201cd;
    public static final int o_selector_togglebutton_dim = 0x7f0201ce;
    public static final int o_setting_bar_464646 = 0x7f0201cf;
    public static final int o_setting_btn_add_nor = 0x7f0201d0;
    public static final int o_setting_btn_add_sel = 0x7f0201d1;
    public static final int o_setting_btn_bg = 0x7f0201d2;
    public static final int o_setting_btn_bin_nor = 0x7f0201d3;
    public static final int o_setting_btn_bin_sel = 0x7f0201d4;
    public static final int o_setting_btn_delete_nor = 0x7f0201d5;
    public static final int o_setting_btn_delete_sel = 0x7f0201d6;
    public static final int o_setting_btn_download_nor = 0x7f0201d7;
    public static final int o_setting_btn_download_sel = 0x7f0201d8;
    public static final int o_setting_btn_edit_nor = 0x7f0201d9;
    public static final int o_setting_btn_edit_sel = 0x7f0201da;
    public static final int o_setting_btn_nor = 0x7f0201db;
    public static final int o_setting_btn_ok_nor = 0x7f0201dc;
    public static final int o_setting_btn_ok_sel = 0x7f0201dd;
    public static final int o_setting_btn_reset_nor = 0x7f0201de;
    public static final int o_setting_btn_reset_sel = 0x7f0201df;
    public static final int o_setting_btn_sel = 0x7f0201e0;
    public static final int o_setting_btn_test_nor = 0x7f0201e1;
    public static final int o_setting_btn_test_sel = 0x7f0201e2;
    public static final int o_setting_check_bg = 0x7f0201e3;
    public static final int o_setting_chk_nor = 0x7f0201e4;
    public static final int o_setting_chk_sel = 0x7f0201e5;
    public static final int o_setting_ico_search = 0x7f0201e6;
    public static final int o_setting_line_636363 = 0x7f0201e7;
    public static final int o_setting_line_d7d7d7 = 0x7f0201e8;
    public static final int o_setting_menu_bg = 0x7f0201e9;
    public static final int o_setting_theme_btn_download_bg = 0x7f0201ea;
    public static final int o_setting_theme_btn_download_ico_nor = 0x7f0201eb;
    public static final int o_setting_theme_btn_download_ico_sel = 0x7f0201ec;
    public static final int o_setting_theme_btn_download_nor = 0x7f0201ed;
    public static final int o_setting_theme_btn_download_sel = 0x7f0201ee;
    public static final int o_setting_theme_chk_nor = 0x7f0201ef;
    public static final int o_setting_theme_chk_sel = 0x7f0201f0;
    public static final int o_setting_theme_ico_close = 0x7f0201f1;
    public static final int o_setting_title_bg = 0x7f0201f2;
    public static final int o_setting_toggle_bg = 0x7f0201f3;
    public static final int o_setting_toggle_off_dim = 0x7f0201f4;
    public static final int o_setting_toggle_off_nor = 0x7f0201f5;
    public static final int o_setting_toggle_off_sel = 0x7f0201f6;
    public static final int o_setting_toggle_on_dim = 0x7f0201f7;
    public static final int o_setting_toggle_on_nor = 0x7f0201f8;
    public static final int o_setting_toggle_on_sel = 0x7f0201f9;
    public static final int o_slider_nor = 0x7f0201fa;
    public static final int o_slider_point = 0x7f0201fb;
    public static final int o_slider_sel = 0x7f0201fc;
    /**
     * paging_nor and paging_sel are blank finals. Each must be assigned exactly once in the static
     * block, or the class does not compile. Their values, 0x7f0201fd and 0x7f0201fe, fill the
     * places between o_slider_sel at 0x7f0201fc and popup_bar at 0x7f0201ff, so the run stays
     * unbroken. Because they are not constant expressions, they cannot serve as switch case
     * labels. Readers fetch them at run time, which first initializes this class.
     */
    public static final int paging_nor;
    public static final int paging_sel;
    /**
     * The popup_ fields take 46 consecutive values, 0x7f0201ff to 0x7f02022c. Some names come in
     * threes with _dim, _nor and _sel, for example popup_bottom_ at 0x7f020203 to 0x7f020205.
     */
    public static final int popup_bar = 0x7f0201ff;
    public static final int popup_bg = 0x7f020200;
    public static final int popup_bg_nor = 0x7f020201;
    public static final int popup_bg_sel = 0x7f020202;
    public static final int popup_bottom_dim = 0x7f020203;
    public static final int popup_bottom_nor = 0x7f020204;
    public static final int popup_bottom_sel = 0x7f020205;
    public static final int popup_btn_cancel_nor = 0x7f020206;
    public static final int popup_btn_cancel_sel = 0x7f020207;
    public static final int popup_btn_delete_nor = 0x7f020208;
    public static final int popup_btn_delete_sel = 0x7f020209;
    public static final int popup_btn_left_nor = 0x7f02020a;
    public static final int popup_btn_left_sel = 0x7f02020b;
    public static final int popup_btn_ok_nor = 0x7f02020c;
    public static final int popup_btn_ok_sel = 0x7f02020d;
    public static final int popup_btn_reset_nor = 0x7f02020e;
    public static final int popup_btn_reset_sel = 0x7f02020f;
    public static final int popup_btn_right_nor = 0x7f020210;
    public static final int popup_btn_right_sel = 0x7f020211;
    public static final int popup_close_nor = 0x7f020212;
    public static final int popup_close_sel = 0x7f020213;
    public static final int popup_delete_nor = 0x7f020214;
    public static final int popup_delete_sel = 0x7f020215;
    public static final int popup_enter_nor = 0x7f020216;
    public static final int popup_enter_sel = 0x7f020217;
    public static final int popup_input_nor = 0x7f020218;
    public static final int popup_input_sel = 0x7f020219;
    public static final int popup_line_bright = 0x7f02021a;
    public static final int popup_line_dark = 0x7f02021b;
    public static final int popup_longkey_bg = 0x7f02021c;
    public static final int popup_open_nor = 0x7f02021d;
    public static final int popup_open_sel = 0x7f02021e;
    public static final int popup_space_nor = 0x7f02021f;
    public static final int popup_space_sel = 0x7f020220;
    public static final int popup_text_sel = 0x7f020221;
    public static final int popup_toggle_nor = 0x7f020222;
    public static final int popup_toggle_sel = 0x7f020223;
    public static final int popup_top_btn_close_nor = 0x7f020224;
    public static final int popup_top_btn_close_sel = 0x7f020225;
    public static final int popup_top_btn_edit_nor = 0x7f020226;
    public static final int popup_top_btn_edit_sel = 0x7f020227;
    public static final int popup_top_btn_ok_nor = 0x7f020228;
    public static final int popup_top_btn_ok_sel = 0x7f020229;
    public static final int popup_top_dim = 0x7f02022a;
    public static final int popup_top_nor = 0x7f02022b;
    public static final int popup_top_sel = 0x7f02022c;
    public static final int preview_default = 0x7f02022d;
    /**
     * resize_ spans eight values, 0x7f02022e to 0x7f020235. resize_nor is 0x7f020230, but
     * resize_sel is 0x7f020235, five above it, because the ok and reset pairs sort between them.
     */
    public static final int resize_move_nor = 0x7f02022e;
    public static final int resize_move_sel = 0x7f02022f;
    public static final int resize_nor = 0x7f020230;
    public static final int resize_ok_nor = 0x7f020231;
    public static final int resize_ok_sel = 0x7f020232;
    public static final int resize_reset_nor = 0x7f020233;
    public static final int resize_reset_sel = 0x7f020234;
    public static final int resize_sel = 0x7f020235;
    public static final int sel_download_btn = 0x7f020236;
    public static final int sel_update_btn = 0x7f020237;
    public static final int setting_number_symbol_scroll = 0x7f020238;
    /**
     * setting_theme_btn_download_NN is 0x7f020238 + NN for NN from 01 to 06, followed by its _bg,
     * _nor and _sel fields. The update group repeats this layout nine values higher: update_01 is
     * 0x7f020242, which is download_01 plus 9.
     */
    public static final int setting_theme_btn_download_01 = 0x7f020239;
    public static final int setting_theme_btn_download_02 = 0x7f02023a;
    public static final int setting_theme_btn_download_03 = 0x7f02023b;
    public static final int setting_theme_btn_download_04 = 0x7f02023c;
    public static final int setting_theme_btn_download_05 = 0x7f02023d;
    public static final int setting_theme_btn_download_06 = 0x7f02023e;
    public static final int setting_theme_btn_download_bg = 0x7f02023f;
    public static final int setting_theme_btn_download_nor = 0x7f020240;
    public static final int setting_theme_btn_download_sel = 0x7f020241;
    public static final int setting_theme_btn_update_01 = 0x7f020242;
    public static final int setting_theme_btn_update_02 = 0x7f020243;
    public static final int setting_theme_btn_update_03 = 0x7f020244;
    public static final int setting_theme_btn_update_04 = 0x7f020245;
    public static final int setting_theme_btn_update_05 = 0x7f020246;
    public static final int setting_theme_btn_update_06 = 0x7f020247;
    public static final int setting_theme_btn_update_bg = 0x7f020248;
    public static final int setting_theme_btn_update_nor = 0x7f020249;
    public static final int setting_theme_btn_update_sel = 0x7f02024a;
    /**
     * The symbol_ fields take 12 values, 0x7f02024b to 0x7f020256. symbol_btn_34_N_nor is
     * 0x7f02024a + 2N, and its _sel is one above that. For N = 3 this gives 0x7f020250 and
     * 0x7f020251.
     */
    public static final int symbol_34_dim = 0x7f02024b;
    public static final int symbol_btn_34_1_nor = 0x7f02024c;
    public static final int symbol_btn_34_1_sel = 0x7f02024d;
    public static final int symbol_btn_34_2_nor = 0x7f02024e;
    public static final int symbol_btn_34_2_sel = 0x7f02024f;
    public static final int symbol_btn_34_3_nor = 0x7f020250;
    public static final int symbol_btn_34_3_sel = 0x7f020251;
    public static final int symbol_btn_34_4_nor = 0x7f020252;
    public static final int symbol_btn_34_4_sel = 0x7f020253;
    public static final int symbol_btn_qwerty_nor = 0x7f020254;
    public static final int symbol_btn_qwerty_sel = 0x7f020255;
    public static final int symbol_qwerty_dim = 0x7f020256;
    /**
     * The text_bottom_ fields are four _nor/_sel pairs one apart, 0x7f020257 to 0x7f02025e. The
     * cursor fields after them continue from 0x7f02025f.
     */
    public static final int text_bottom_copy_nor = 0x7f020257;
    public static final int text_bottom_copy_sel = 0x7f020258;
    public static final int text_bottom_cut_nor = 0x7f020259;
    public static final int text_bottom_cut_sel = 0x7f02025a;
    public static final int text_bottom_delete_nor = 0x7f02025b;
    public static final int text_bottom_delete_sel = 0x7f02025c;
    public static final int text_bottom_paste_nor = 0x7f02025d;
    public static final int text_bottom_paste_sel = 0x7f02025e;
    /**
     * These five cursor fields are blank finals like the paging pair, so they get their values
     * only in the static block and cannot be case labels. Their values fill 0x7f02025f to
     * 0x7f020263, between text_bottom_paste_sel and text_btn_nor at 0x7f020264.
     */
    public static final int text_btn_cursor_bottom_sel;
    public static final int text_btn_cursor_left_sel;
    public static final int text_btn_cursor_nor;
    public static final int text_btn_cursor_right_sel;
    public static final int text_btn_cursor_top_sel;
    public static final int text_btn_nor = 0x7f020264;
    public static final int text_btn_sel = 0x7f020265;
    public static final int thumb_noimage = 0x7f020266;
    /**
     * The title_ fields are six _nor/_sel pairs, each one apart, covering 0x7f020267 to
     * 0x7f020272.
     */
    public static final int title_chk_nor = 0x7f020267;
    public static final int title_chk_sel = 0x7f020268;
    public static final int title_close_nor = 0x7f020269;
    public static final int title_close_sel = 0x7f02026a;
    public static final int title_delete_nor = 0x7f02026b;
    public static final int title_delete_sel = 0x7f02026c;
    public static final int title_lock_nor = 0x7f02026d;
    public static final int title_lock_sel = 0x7f02026e;
    public static final int title_ok_nor = 0x7f02026f;
    public static final int title_ok_sel = 0x7f020270;
    public static final int title_reset_nor = 0x7f020271;
    public static final int title_reset_sel = 0x7f020272;
    /**
     * The voice_ fields close the class at 0x7f020273 to 0x7f020276. voice_select_triangle holds
     * the largest value of all 355 fields.
     */
    public static final int voice_circle_ani = 0x7f020273;
    public static final int voice_circle_nor = 0x7f020274;
    public static final int voice_circle_sel = 0x7f020275;
    public static final int voice_select_triangle = 0x7f020276;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The block runs once, when the class is initialized, and each blank final is assigned
        // here exactly once. None of the assignments reads another field, so their order does not
        // matter. A second assignment to any of these fields would fail to compile.
        paging_nor = 0x7f0201fd;
        paging_sel = 0x7f0201fe;
        // The five cursor fields receive consecutive values in the order they are declared above.
        // So text_btn_cursor_nor, declared third, gets the middle value 0x7f020261, between its
        // _left_sel and _right_sel neighbours.
        text_btn_cursor_bottom_sel = 0x7f02025f;
        text_btn_cursor_left_sel = 0x7f020260;
        text_btn_cursor_nor = 0x7f020261;
        text_btn_cursor_right_sel = 0x7f020262;
        text_btn_cursor_top_sel = 0x7f020263;
    }
}
