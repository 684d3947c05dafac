/*
 * Holds a fixed table of int constants, one number per name, grouped by name prefixes such as
 * ak_symbolpicker_, j_ and hanglegoglbsetting_. Every field is public static final with a literal
 * initializer, so each is a compile-time constant. javac copies the number into every class that
 * reads it, so a changed value reaches only classes compiled again afterward. Being constant
 * expressions, the fields can also serve as switch case labels, and two labels with the same value
 * in one switch would not compile. Declaration order is loose: related names often, but not
 * always, hold neighbouring numbers.
 */
package rcs.keyboard.tool;

/**
 * Declared final and given no constructor, so Java supplies an implicit public no-argument
 * constructor and no subclass can be declared. An instance would carry no state, since every
 * member is a static field.
 */
public final class ResourceIds {

	
	/**
	 * Values do not follow declaration order. setting_input_test is 2131296482, while icon_96x96
	 * on the next line is one lower at 2131296481, and go_select_language at 2131296475 is
	 * declared before symbol_title at 2131296477. Moving these lines changes nothing at run time;
	 * editing a number does.
	 */
	public static final int setting_input_test = 2131296482;
	public static final int icon_96x96 = 2131296481;
	public static final int go_select_theme = 2131296480;
	public static final int go_select_language = 2131296475;
	public static final int symbol_title = 2131296477;
	public static final int btn = 2131296476;
	/**
	 * testtest and input_test_dialog_pakage hold adjacent values, 2131296444 and 2131296445.
	 * input_test_dialog shares the prefix but sits far off at 2131296684, so a prefix does not
	 * predict where a value lies.
	 */
	public static final int testtest = 2131296444;
	public static final int input_test_dialog_pakage = 2131296445;
	public static final int input_test_dialog = 2131296684;
	
	public static final int webView = 2131296483;
	public static final int blankDialog = 2131296489;
	/**
	 * Many base and _ex pairs differ by exactly one, base first: auto_dot is 2131296502 and
	 * auto_dot_ex 2131296503, auto_capital 2131296505 and auto_capital_ex 2131296506. The value
	 * between them, 2131296504, belongs to auto_onoff3 further down. auto_flow_ex2 at 2131296702
	 * has no auto_flow partner in this class.
	 */
	public static final int auto_dot = 2131296502;
	public static final int auto_dot_ex = 2131296503;
	public static final int auto_capital = 2131296505;
	public static final int auto_capital_ex = 2131296506;
	public static final int auto_flow_ex2 = 2131296702;
	
	/**
	 * cancel comes one below ok in both pairs, and the four values run straight from
	 * develop_cancel at 2131296513 through develop_ok, dic_cancel and dic_ok at 2131296516.
	 * send_email at 2131296509 and setting_theme at 2131296511 sit just before them, with
	 * velrorex_version holding 2131296510 between.
	 */
	public static final int send_email = 2131296509;
	public static final int setting_theme_ex = 2131296512;
	public static final int setting_theme = 2131296511;
	public static final int develop_ok = 2131296514;
	public static final int develop_cancel = 2131296513;
	public static final int dic_cancel = 2131296515;
	public static final int dic_ok = 2131296516;
	/**
	 * dialog_area_reset at 2131296517 and dialog_area_resetex at 2131296518 are followed by
	 * area_cancle at 519 and area_ok at 520, all in one unbroken run.
	 */
	public static final int dialog_area_reset = 2131296517;
	public static final int dialog_area_resetex = 2131296518;
		
	/**
	 * The input_bicjump run is broken by two blank constants: input_bicjump is 2131296668, _ex1 is
	 * 669, blank3 takes 670, _ex2 and _ex3 take 671 and 672, blank4 takes 673 and _ex4 takes 674.
	 * Adding 1 to one member does not always reach the next one.
	 */
	public static final int input_bicjump = 2131296668;
	public static final int input_point2 = 2131296546;
	
	public static final int effect_jindonsound_ex = 2131296587;
	
	public static final int o_goglbsetting_t = 2131296594;
	public static final int sangdanbar = 2131296595;
	public static final int sangdanbar_tool_ex = 2131296721;
	public static final int auto = 2131296604;

	/**
	 * From 2131296598 to 2131296609 the values run size, GoglbSetting_Size, its _ex, input,
	 * GoglbSetting_Input, its _ex, auto, GoglbSetting_Auto, GoglbSetting_Auto_sub, pattern,
	 * GoglbSetting_Pattern and its _ex. Each short name is one below its GoglbSetting_ partner,
	 * although the declarations are scattered across the class.
	 */
	public static final int GoglbSetting_Size = 2131296599;
	public static final int GoglbSetting_Auto_sub = 2131296606;
	public static final int blank = 2131296639;

	public static final int blank2 = 2131296641;
	public static final int sangdanbar_tool = 2131296720;
	public static final int pattern_recordpaint = 2131296710;
	public static final int auto_replacement = 2131296499;
	public static final int input = 2131296601;
	public static final int pattern = 2131296607;
	public static final int GoglbSetting_Pattern = 2131296608;
	public static final int Check = 2131296451;
	public static final int GoglbSetting_Input = 2131296602;
	public static final int input_underline = 2131296655;
	public static final int input_button1 = 2131296651;
	public static final int pattern_ex1 = 2131296701;
	
	public static final int btn_ok = 2131296452;
		
	public static final int dialog_volumeimg_right = 2131296557;
	public static final int setting_goglb_bg = 2131296688;

	public static final int enter = 2131296697;
	
	/**
	 * In each of the four cancle and commit pairs, cancle is one below commit: 2131296464 and 465
	 * here, 478 and 479 for popup_symbol, 549 and 550 for popup_radio, and 558 and 559 for
	 * popup_volume. popup_numberpad_cancle at 460 has no commit partner.
	 */
	public static final int popup_num_cancle = 2131296464;
	public static final int popup_num_commit = 2131296465;
	public static final int numsym_button = 2131296563;
	public static final int goglb = 2131296626;
	
	public static final int popup_symbol_cancle = 2131296478;
	public static final int popup_symbol_commit = 2131296479;
	
	/**
	 * The picker's edit and hide values, 2131296374 and 2131296375, sit just below
	 * ak_symbolpicker_btn_symbol_0 at 2131296376, and ak_symbolpicker_lna_title at 2131296373 sits
	 * just below them.
	 */
	public static final int ak_symbolpicker_btn_edit = 2131296374;
	public static final int ak_symbolpicker_btn_hide = 2131296375;
	
	public static final int hide_key_show = 2131296652;
	
	public static final int input_space = 2131296649;
	public static final int num_symbol_t = 2131296690;
	
	/**
	 * From 2131296389 to 2131296398 the clip constants fill an unbroken run. The order is
	 * j_tv_clip_title, j_tv_clip_title_select, j_cb_clip_t_chk, j_bt_clip_lock, then delete,
	 * close, ok, j_ll_clip_pager, j_vp_viewpager and j_ll_clip_root.
	 */
	public static final int j_bt_clip_lock = 2131296392;
	
	public static final int pattern_recordpaint_ex = 2131296711;
	public static final int setting_sign_ex = 2131296693;
	public static final int setting_languege_keyboard_list = 2131296687;
		
	public static final int auto_Symbol_edit = 2131296497;
	public static final int auto_Symbol_edit_ex = 2131296498;
	public static final int auto_replacement_ex = 2131296500;
	
	public static final int popup_volume_title = 2131296554;
	
	public static final int keyboard_name = 2131296681;
	public static final int itemPrice = 2131296469;
	public static final int img_theme_thumb = 2131296473;

	public static final int input_cancel = 2131296548;
	public static final int area_cancle = 2131296519;
	public static final int sangdanbar_onoff = 2131296719;
	public static final int ak_symboleditorlinkactivity_rlt_container = 2131296356;
	public static final int setting_reset = 2131296508;
	public static final int auto_word = 2131296486;
	public static final int setting_btn_test = 2131296572;
	public static final int setting_language = 2131296727;
	
	public static final int ak_symboleditorlinker_btn_qwertysymbol = 2131296368;
	
	/**
	 * ak_symboleditor_edt_symbol_11 is 2131296354, the top of a run that starts with edt_symbol_0
	 * at 2131296343. Index i therefore maps to 2131296343 + i; for example, edt_symbol_10 is
	 * 2131296353.
	 */
	public static final int ak_symboleditor_edt_symbol_11 = 2131296354;
	/**
	 * Picker buttons follow the same index rule from base 2131296376: btn_symbol_5 is 2131296376 +
	 * 5 = 2131296381, and btn_symbol_11 is 2131296387. Any id computed from an index stays correct
	 * only while every member of the run keeps this spacing.
	 */
	public static final int ak_symbolpicker_btn_symbol_0 = 2131296376;
	public static final int ak_symbolpicker_btn_symbol_11 = 2131296387;
	
	public static final int blank3 = 2131296670;
	public static final int j_cb_clip_t_chk = 2131296391;
	/**
	 * The clip slot constants come in consecutive triples ordered j_fl_content_chcek_,
	 * j_tv_content_, j_ck_lock_, but the triples are not in index order. Slot 0 holds 2131296399
	 * to 401, then slot 2 holds 402 to 404, slot 4 holds 405 to 407, slot 1 holds 408 to 410, slot
	 * 3 holds 411 to 413 and slot 5 holds 414 to 416. So j_ck_lock_0 + 3 gives j_ck_lock_2, not
	 * j_ck_lock_1.
	 */
	public static final int j_ck_lock_0 = 2131296401;
	public static final int j_fl_content_chcek_0 = 2131296399;
	
	public static final int j_ll_clip_root = 2131296398;
	
	public static final int setting_sign = 2131296692;
	public static final int j_tv_content_0 = 2131296400;
	public static final int j_tv_content_2 = 2131296403;
	public static final int j_tv_content_4 = 2131296406;
	
	public static final int dialog_input_ms = 2131296540;
	public static final int sangdanbar_toolbar = 2131296722;
	public static final int blank4 = 2131296673;
	
	
	/**
	 * Each j_bt_textedit_ value has its j_image_textedit_ partner one above it: cut is 2131296436
	 * and 437, copy 438 and 439, paste 440 and 441, del 442 and 443. Declaring the image constants
	 * first here does not change the values.
	 */
	public static final int j_image_textedit_copy = 2131296439;
	public static final int j_image_textedit_cut = 2131296437;
	public static final int j_image_textedit_del = 2131296443;
	public static final int j_image_textedit_paste = 2131296441;
	/**
	 * The voice constants fill 2131296424 to 431 in the order j_bt_voice_circle, j_view_voice_ani,
	 * j_bt_voice_close, j_ll_voice_language, the left and right j_v_voice_space_ values,
	 * j_tv_voice_language and j_iv_voice_arrow. j_ll_speech_root at 423 comes just before them.
	 */
	public static final int j_bt_voice_close = 2131296426;
	public static final int j_tv_voice_language = 2131296430;
	public static final int j_bt_textedit_copy = 2131296438;
	public static final int j_bt_textedit_cut = 2131296436;
	public static final int j_bt_textedit_del = 2131296442;
	public static final int j_bt_textedit_paste = 2131296440;
	public static final int j_bt_textedit_all_select = 2131296434;
	public static final int j_bt_textedit_select = 2131296433;
	/**
	 * The language j_ constants run from 2131296417 to 422: j_tv_language_title, j_lv_language,
	 * j_bt_languate_cancle, j_ll_language_select, j_tv_language_select_name and j_bt_language.
	 */
	public static final int j_bt_languate_cancle = 2131296419;
	public static final int j_bt_voice_circle = 2131296424;
	public static final int j_tv_language_select_name = 2131296421;
	public static final int j_bt_language = 2131296422;
	public static final int j_bt_textedit_close = 2131296432;
	public static final int j_iv_voice_arrow = 2131296431;
	public static final int j_view_voice_ani = 2131296425;
	
	public static final int j_ll_voice_language = 2131296427;
	public static final int j_v_voice_space_left = 2131296428;
	public static final int j_v_voice_space_right = 2131296429;
	
	/**
	 * j_vw_textedit_Currsor at 2131296435 sits between j_bt_textedit_all_select at 434 and
	 * j_bt_textedit_cut at 436. j_bt_textedit_close at 432 and j_bt_textedit_select at 433 start
	 * this run.
	 */
	public static final int j_vw_textedit_Currsor = 2131296435;
	public static final int effect_sound_ex = 2131296578;
	
	public static final int ak_symbolpicker_lna_title = 2131296373;
	public static final int ak_symboleditorlinkactivity_lna_3x4symbol = 2131296360;
	public static final int Symbol_edit_Activity = 2131296496;
	public static final int ak_symboleditorlinker_btn_34symbol1 = 2131296369;
	public static final int ak_symboleditorlinker_lna_qwertysymbol = 2131296367;
	public static final int ak_symboleditorlinker_btn_cancel = 2131296366;
	public static final int imageView3 = 2131296328;
	
	public static final int input_radio1 = 2131296545;

	public static final int j_ck_lock_3 = 2131296413;


	public static final int j_fl_content_chcek_3 = 2131296411;

	public static final int j_tv_content_3 = 2131296412;
	public static final int j_tv_content_5 = 2131296415;
	
	public static final int j_bt_clip_delete = 2131296393;
	
	public static final int webViewdialog = 2131296484;
	public static final int itemDownload2 = 2131296449;
	public static final int themelist_Image = 2131296447;
	public static final int themelist_Title = 2131296448;
	
	public static final int GoglbSetting_Pattern_ex = 2131296609;
	public static final int GoglbSetting_Input_ex = 2131296603;
	public static final int dialog_volumeimg_left = 2131296555;
	
	/**
	 * Each hangle_ layout constant is one below its _checkbox partner: hangle_qwerty is 2131296610
	 * and its checkbox 611, hangle_cheonjiin 612 and 613, and so on up to hangle_gbw 624 and 625.
	 * The first plus pair is hangle_cheonjiinplus1 at 614 with hangle_cheonjiinplus_checkbox at
	 * 615, whose name carries no digit.
	 */
	public static final int hangle_cheonjiin_checkbox = 2131296613;
	public static final int auto_onoff1 = 2131296488;
	public static final int auto_onoff3 = 2131296504;
	public static final int auto_onoff5 = 2131296501;
	public static final int auto_onoff4 = 2131296507;

	/**
	 * The item and theme constants run in order from Adapter at 2131296466: itemImage, itemName,
	 * itemPrice, itemDownload, rlt_theme_wrap, txt_theme_name, img_theme_thumb and chk_apply at
	 * 474. itemDownload2 lies apart, at 449.
	 */
	public static final int itemImage = 2131296467;
	public static final int popup_img = 2131296462;
	public static final int txt_theme_name = 2131296472;
	
	public static final int language_name = 2131296676;
	public static final int radio4 = 2131296525;
	public static final int inputDialog2 = 2131296664;

	public static final int number_symbol_move_method_ex = 2131296696;

	/**
	 * From pattern_t at 2131296700 the pattern constants interleave. pattern_button1 at 703
	 * precedes the areapaint pair at 704 and 705. pattern_button2 at 706 and patternshowDialog1 at
	 * 707 precede the areainit and recordpaint pairs at 708 to 711. pattern_button3 at 712 and
	 * patternshowDialog2 at 713 precede the recordinit pair at 714 and 715.
	 */
	public static final int pattern_button1 = 2131296703;
	public static final int pattern_button2 = 2131296706;
	public static final int pattern_t = 2131296700;
	public static final int patternshowDialog1 = 2131296707;
	public static final int patternshowDialog2 = 2131296713;
	public static final int pattern_button3 = 2131296712;
	public static final int effect_jindon_button = 2131296584;
	public static final int popup_number_input = 2131296551;
	/**
	 * numkey_none, numkey_left and numkey_center alternate with the select_sound chk constants:
	 * none is 2131296454, select_sound1_chk 455, left 456, select_sound2_chk 457, center 458 and
	 * select_sound3_chk 459.
	 */
	public static final int numkey_center = 2131296458;
	public static final int popup_radio_commit = 2131296550;
	public static final int popup_radio_cancle = 2131296549;
	public static final int numkey_none = 2131296454;
	public static final int numkey_left = 2131296456;
	public static final int effect_privuDelay_button = 2131296591;
	public static final int auto_t = 2131296485;
	public static final int rlt_theme_wrap = 2131296471;
	



	public static final int chk_apply = 2131296474;
	
	public static final int popup_seekbar = 2131296556;
	public static final int radio5 = 2131296526;
	public static final int button1 = 2131296663;
	public static final int sangdanbar_number_ex = 2131296724;
	public static final int j_ck_lock_5 = 2131296416;
	
	public static final int jaum_onoff = 2131296629;
	public static final int input_point1 = 2131296544;
	public static final int hangle_cheonjiinplus_checkbox = 2131296615;
	public static final int develop_finish = 2131296570;
	public static final int develop_close = 2131296571;
    
    
    public static final int j_fl_content_chcek_1 = 2131296408;
	public static final int ak_symboleditorlinkactivity_lna_qwertysymbol = 2131296357;
	public static final int j_tv_content_1 = 2131296409;

	public static final int ak_symboleditorlinkactivity_btn_3x4symbol2 = 2131296364;
	public static final int effect_select_button = 2131296579;

    public static final int j_tv_language_title = 2131296417;

    public static final int keyboard_checkbox = 2131296683;
    
    public static final int ak_symboleditorlinkactivity_btn_3x4symbol3 = 2131296363;
    
	public static final int GoglbSetting_Size_ex = 2131296600;
	

	/**
	 * The _button constant sits at a different offset in each effect_ group. effect_um is
	 * 2131296573, its _ex 574 and effect_um_button 575. effect_sound_button at 576 comes before
	 * effect_sound at 577, and effect_select_button at 579 comes before effect_select at 580.
	 * effect_jindon_button at 584 follows effect_jindon_ex at 583. A button value is therefore not
	 * a fixed step from its base.
	 */
	public static final int effect_sound_button = 2131296576;

	public static final int effect_um_button = 2131296575;


	public static final int j_fl_content_chcek_5 = 2131296414;
	public static final int j_fl_content_chcek_4 = 2131296405;
	public static final int j_fl_content_chcek_2 = 2131296402;

	public static final int Adapter = 2131296466;
	public static final int GoglbSetting_Auto = 2131296605;
	public static final int GoglbSetting_SangDanBar = 2131296596;
	public static final int GoglbSetting_SangDanBar_ex = 2131296597;
	public static final int PakageList = 2131296446;
	/**
	 * TAG_CLIP_LIST_NUM at 2131296256 and TAG_CLIP_CHECKED at 2131296257 hold the lowest values
	 * here, just ahead of the ak_commoneditor run. Their upper-case names do not change their
	 * type, which is the same int as every other field.
	 */
	public static final int TAG_CLIP_CHECKED = 2131296257;
	public static final int TAG_CLIP_LIST_NUM = 2131296256;
	/**
	 * The ak_commoneditor constants fill 2131296258 to 267 in the order restore, save, edt_add,
	 * clear, add, lst_commons, edt_common, delete, update and img_line. The ak_commonpicker group
	 * follows directly at 268 to 273.
	 */
	public static final int ak_commoneditor_btn_add = 2131296262;
	public static final int ak_commoneditor_btn_clear = 2131296261;
	public static final int ak_commoneditor_btn_delete = 2131296265;
	public static final int ak_commoneditor_btn_restore = 2131296258;
	public static final int ak_commoneditor_btn_save = 2131296259;
	public static final int ak_commoneditor_btn_update = 2131296266;
	public static final int ak_commoneditor_edt_add = 2131296260;
	public static final int ak_commoneditor_edt_common = 2131296264;
	public static final int ak_commoneditor_img_line = 2131296267;
	public static final int ak_commoneditor_lst_commons = 2131296263;
	public static final int ak_commonpicker_btn_edit = 2131296268;
	public static final int ak_commonpicker_btn_hide = 2131296269;
	public static final int ak_commonpicker_img_empty = 2131296271;
	public static final int ak_commonpicker_img_line = 2131296273;
	public static final int ak_commonpicker_lst_commons = 2131296270;
	public static final int ak_commonpicker_txt_common = 2131296272;
	/**
	 * ak_confirmer runs title, content, cancel and ok at 2131296274 to 277. ak_fontsizesetter then
	 * runs restore, save, cancel, up and down at 278 to 282.
	 */
	public static final int ak_confirmer_btn_cancel = 2131296276;
	public static final int ak_confirmer_btn_ok = 2131296277;
	public static final int ak_confirmer_txt_content = 2131296275;
	public static final int ak_confirmer_txt_title = 2131296274;
	public static final int ak_fontsizesetter_btn_cancel = 2131296280;
	public static final int ak_fontsizesetter_btn_down = 2131296282;
	public static final int ak_fontsizesetter_btn_restore = 2131296278;
	public static final int ak_fontsizesetter_btn_save = 2131296279;
	public static final int ak_fontsizesetter_btn_up = 2131296281;
	/**
	 * The ak_sizeeditor values run rlt_frame 2131296286, img_resize 287, restore 288, hide 289 and
	 * move 290, so hide and move are the top two.
	 */
	public static final int ak_sizeeditor_btn_hide = 2131296289;
	public static final int ak_sizeeditor_btn_move = 2131296290;
	public static final int ak_sizeeditor_btn_restore = 2131296288;
	public static final int ak_sizeeditor_img_resize = 2131296287;
	public static final int ak_sizeeditor_rlt_frame = 2131296286;
	public static final int ak_symboleditor_btn_restore = 2131296341;
	public static final int ak_symboleditor_btn_save = 2131296342;
	public static final int ak_symboleditor_edt_symbol_0 = 2131296343;
	public static final int ak_symboleditor_edt_symbol_1 = 2131296344;
	public static final int ak_symboleditor_edt_symbol_10 = 2131296353;
	public static final int ak_symboleditor_edt_symbol_2 = 2131296345;
	public static final int ak_symboleditor_edt_symbol_3 = 2131296346;
	public static final int ak_symboleditor_edt_symbol_4 = 2131296347;
	public static final int ak_symboleditor_edt_symbol_5 = 2131296348;
	public static final int ak_symboleditor_edt_symbol_6 = 2131296349;
	public static final int ak_symboleditor_edt_symbol_7 = 2131296350;
	public static final int ak_symboleditor_edt_symbol_8 = 2131296351;
	public static final int ak_symboleditor_edt_symbol_9 = 2131296352;
	/**
	 * The ak_symboleditorlinkactivity 3x4 buttons count down: btn_3x4symbol1 is 2131296365 and
	 * btn_3x4symbol4 is 2131296362, so symbol n is 2131296366 − n. The ak_symboleditorlinker
	 * buttons count up instead, from btn_34symbol1 at 369 to btn_34symbol4 at 372, so one formula
	 * cannot serve both groups.
	 */
	public static final int ak_symboleditorlinkactivity_btn_3x4symbol1 = 2131296365;
	public static final int ak_symboleditorlinkactivity_btn_3x4symbol4 = 2131296362;
	public static final int ak_symboleditorlinkactivity_btn_inputtest = 2131296355;
	public static final int ak_symboleditorlinkactivity_btn_qwertysymbol = 2131296359;
	public static final int ak_symboleditorlinkactivity_txt_3x4symbol = 2131296361;
	public static final int ak_symboleditorlinkactivity_txt_qwertysymbol = 2131296358;
	public static final int ak_symboleditorlinker_btn_34symbol2 = 2131296370;
	public static final int ak_symboleditorlinker_btn_34symbol3 = 2131296371;
	public static final int ak_symboleditorlinker_btn_34symbol4 = 2131296372;
	public static final int ak_symbolpicker_btn_symbol_1 = 2131296377;
	public static final int ak_symbolpicker_btn_symbol_10 = 2131296386;
	public static final int ak_symbolpicker_btn_symbol_2 = 2131296378;
	public static final int ak_symbolpicker_btn_symbol_3 = 2131296379;
	public static final int ak_symbolpicker_btn_symbol_4 = 2131296380;
	public static final int ak_symbolpicker_btn_symbol_5 = 2131296381;
	public static final int ak_symbolpicker_btn_symbol_6 = 2131296382;
	public static final int ak_symbolpicker_btn_symbol_7 = 2131296383;
	public static final int ak_symbolpicker_btn_symbol_8 = 2131296384;
	public static final int ak_symbolpicker_btn_symbol_9 = 2131296385;
	public static final int velrorex_info = 2131296737;
	public static final int velrorex_info_text1 = 2131296738;
	public static final int velrorex_info_text2 = 2131296739;
	public static final int velrorex_version = 2131296510;
	public static final int area_ok = 2131296520;
	public static final int auto_blank = 2131296490;
	public static final int auto_blank_ex = 2131296491;
	public static final int auto_edit = 2131296494;
	public static final int auto_edit_ex = 2131296495;
	public static final int auto_word_ex = 2131296487;
	public static final int button2 = 2131296667;
	public static final int close = 2131296567;
	public static final int dialog_number_symbol_move_method_cancel = 2131296565;
	public static final int download_arrow = 2131296679;
	public static final int download_img = 2131296678;
	public static final int editDialog = 2131296493;
	public static final int editnum = 2131296539;
	public static final int effect_jindon = 2131296582;
	public static final int effect_jindon_ex = 2131296583;
	public static final int effect_jindonsound = 2131296586;
	public static final int effect_jindonsound_button = 2131296585;
	public static final int effect_privu = 2131296588;
	public static final int effect_privuDelay = 2131296592;
	public static final int effect_privuDelay_ex = 2131296593;
	public static final int effect_privu_button = 2131296590;
	public static final int effect_privu_ex = 2131296589;
	public static final int effect_select = 2131296580;
	public static final int effect_select_ex = 2131296581;
	public static final int effect_sound = 2131296577;
	public static final int effect_um = 2131296573;
	public static final int effect_um_ex = 2131296574;
	public static final int grd_theme = 2131296450;
	public static final int hangle_cheonjiin = 2131296612;
	public static final int hangle_cheonjiinplus1 = 2131296614;
	public static final int hangle_cheonjiinplus2 = 2131296616;
	public static final int hangle_cheonjiinplus2_checkbox = 2131296617;
	public static final int hangle_danmoum = 2131296622;
	public static final int hangle_danmoum_checkbox = 2131296623;
	public static final int hangle_gbw = 2131296624;
	public static final int hangle_gbw_checkbox = 2131296625;
	public static final int hangle_naragul = 2131296620;
	public static final int hangle_naragul_checkbox = 2131296621;
	public static final int hangle_qwerty = 2131296610;
	public static final int hangle_qwerty_checkbox = 2131296611;
	public static final int hangle_sky = 2131296618;
	public static final int hangle_sky_checkbox = 2131296619;
	/**
	 * hanglegoglbsetting_jaum is 2131296627 and its _ex1 628. jaum_onoff takes 629, and _ex3
	 * through _ex8 continue at 630 to 635.
	 */
	public static final int hanglegoglbsetting_jaum = 2131296627;
	public static final int hanglegoglbsetting_jaum_ex1 = 2131296628;
	public static final int hanglegoglbsetting_jaum_ex3 = 2131296630;
	public static final int hanglegoglbsetting_jaum_ex4 = 2131296631;
	public static final int hanglegoglbsetting_jaum_ex5 = 2131296632;
	public static final int hanglegoglbsetting_jaum_ex6 = 2131296633;
	public static final int hanglegoglbsetting_jaum_ex7 = 2131296634;
	public static final int hanglegoglbsetting_jaum_ex8 = 2131296635;
	public static final int hanglegoglbsetting_space_complete = 2131296646;
	public static final int hanglegoglbsetting_space_complete_ex1 = 2131296647;
	/**
	 * The toggle run interleaves the blank constants: hanglegoglbsetting_toggle is 2131296637,
	 * _ex1 638, blank 639, _ex2 640, blank2 641, then _ex3 to _ex6 at 642 to 645.
	 * toggle_effective_time takes 636, and the space_complete trio follows at 646 to 648.
	 */
	public static final int hanglegoglbsetting_toggle = 2131296637;
	public static final int hanglegoglbsetting_toggle_ex1 = 2131296638;
	public static final int hanglegoglbsetting_toggle_ex2 = 2131296640;
	public static final int hanglegoglbsetting_toggle_ex3 = 2131296642;
	public static final int hanglegoglbsetting_toggle_ex4 = 2131296643;
	public static final int hanglegoglbsetting_toggle_ex5 = 2131296644;
	public static final int hanglegoglbsetting_toggle_ex6 = 2131296645;
	/**
	 * The height buttons sit inside the size run: height_button1 at 2131296744 falls between
	 * size_high_ex at 743 and size_onehand at 745. height_button2 at 749 falls between showDialog2
	 * at 748 and size_divide at 750.
	 */
	public static final int height_button1 = 2131296744;
	public static final int height_button2 = 2131296749;
	public static final int height_cancel = 2131296529;
	public static final int height_cancel2 = 2131296538;
	public static final int hide_key_show_ex = 2131296653;
	public static final int inputDialog1 = 2131296658;
	public static final int input_bicjump_ex1 = 2131296669;
	public static final int input_bicjump_ex2 = 2131296671;
	public static final int input_bicjump_ex3 = 2131296672;
	public static final int input_bicjump_ex4 = 2131296674;
	public static final int input_button2 = 2131296657;
	public static final int input_button3 = 2131296675;
	/**
	 * Button numbers do not match value order: input_button1 is 2131296651, input_button4 654,
	 * input_button2 657 and input_button3 675.
	 */
	public static final int input_button4 = 2131296654;
	public static final int input_longtab = 2131296665;
	public static final int input_longtab_ex = 2131296666;
	public static final int input_radio2 = 2131296547;
	public static final int input_space_ex = 2131296650;
	public static final int input_t = 2131296566;
	public static final int input_time = 2131296659;
	public static final int input_time_ex1 = 2131296660;
	public static final int input_time_ex2 = 2131296661;
	public static final int input_time_ex3 = 2131296662;
	public static final int input_underline_ex = 2131296656;
	public static final int itemDownload = 2131296470;
	public static final int itemName = 2131296468;
	public static final int j_bt_clip_close = 2131296394;
	public static final int j_bt_clip_ok = 2131296395;
	public static final int j_ck_lock_1 = 2131296410;
	public static final int j_ck_lock_2 = 2131296404;
	public static final int j_ck_lock_4 = 2131296407;
	public static final int j_ll_clip_pager = 2131296396;
	public static final int j_ll_language_select = 2131296420;
	public static final int j_ll_speech_root = 2131296423;
	public static final int j_lv_language = 2131296418;
	public static final int j_tv_clip_title = 2131296389;
	public static final int j_tv_clip_title_select = 2131296390;
	public static final int j_vp_viewpager = 2131296397;
	public static final int keyboard_r_checkbox = 2131296682;
	public static final int language_checkbox = 2131296680;
	public static final int language_keyboard = 2131296677;
	public static final int line = 2131296492;
	public static final int longtab_cancel = 2131296541;
	public static final int longtab_ok = 2131296542;
	public static final int num_sym_Dialog1 = 2131296691;
	public static final int num_sym_Dialog2 = 2131296694;
	/**
	 * number_symbol_move_method is 2131296695 and its _ex 696. enter takes 697, so _ex1 and _ex2
	 * follow at 698 and 699 rather than directly after _ex.
	 */
	public static final int number_symbol_move_method = 2131296695;
	public static final int number_symbol_move_method_ex1 = 2131296698;
	public static final int number_symbol_move_method_ex2 = 2131296699;
	/**
	 * radiogroup4 at 2131296560 opens this run. After it come numsym_right_left 561, radio1 562,
	 * numsym_button 563, radio2 564 and dialog_number_symbol_move_method_cancel 565.
	 */
	public static final int number_symbol_move_method_radio1 = 2131296562;
	public static final int number_symbol_move_method_radio2 = 2131296564;
	public static final int numsym_right_left = 2131296561;
	public static final int package_info_text = 2131296463;
	public static final int pattern_areainit = 2131296708;
	public static final int pattern_areainit_ex = 2131296709;
	public static final int pattern_areapaint = 2131296704;
	public static final int pattern_areapaint_ex = 2131296705;
	public static final int pattern_recordinit = 2131296714;
	public static final int pattern_recordinit_ex = 2131296715;
	public static final int popup_img_close = 2131296461;
	public static final int popup_info_above = 2131296552;
	public static final int popup_info_message = 2131296553;
	public static final int popup_numberpad_cancle = 2131296460;
	public static final int popup_title = 2131296453;
	public static final int popup_volume_cancle = 2131296558;
	public static final int popup_volume_commit = 2131296559;
	/**
	 * Radio values do not follow the digits in their names. radiogroup1 is 2131296521, then radio3
	 * 522, radio1 523, radio2 524, and radio4 to radio7 at 525 to 528. radiogroup2 at 530 repeats
	 * the layout, so each doubled-digit radio equals its single-digit partner plus 9: radio3 at
	 * 522 gives radio33 at 531.
	 */
	public static final int radio1 = 2131296523;
	public static final int radio11 = 2131296532;
	public static final int radio2 = 2131296524;
	public static final int radio22 = 2131296533;
	public static final int radio3 = 2131296522;
	public static final int radio33 = 2131296531;
	public static final int radio44 = 2131296534;
	public static final int radio55 = 2131296535;
	public static final int radio6 = 2131296527;
	public static final int radio66 = 2131296536;
	public static final int radio7 = 2131296528;
	public static final int radio77 = 2131296537;
	public static final int radiogroup1 = 2131296521;
	public static final int radiogroup2 = 2131296530;
	public static final int radiogroup3 = 2131296543;
	public static final int radiogroup4 = 2131296560;
	/**
	 * Apart from sangdanbar at 2131296595, the sangdanbar_ constants run from sangdanbar_t at 716
	 * through word, word_ex, onoff, tool, tool_ex, toolbar, number and number_ex to numberbar at
	 * 725.
	 */
	public static final int sangdanbar_number = 2131296723;
	public static final int sangdanbar_numberbar = 2131296725;
	public static final int sangdanbar_t = 2131296716;
	public static final int sangdanbar_word = 2131296717;
	public static final int sangdanbar_word_ex = 2131296718;
	public static final int select_sound1_chk = 2131296455;
	public static final int select_sound2_chk = 2131296457;
	public static final int select_sound3_chk = 2131296459;
	public static final int setting_developer_info = 2131296735;
	public static final int setting_developer_info_ex = 2131296736;
	public static final int setting_effect = 2131296731;
	public static final int setting_effect_ex = 2131296732;
	public static final int setting_goglb = 2131296689;
	public static final int setting_language_ex = 2131296728;
	public static final int setting_languege_list = 2131296685;
	public static final int setting_main_developer_info = 2131296734;
	public static final int setting_main_effect = 2131296730;
	/**
	 * setting_main_language at 2131296726 sits just below setting_language at 727, and
	 * setting_main_effect at 730 sits just below setting_effect at 731. setting_main_sign at 729
	 * and setting_main_theme at 733 have their setting_ partners far off, at 692 and 511.
	 */
	public static final int setting_main_language = 2131296726;
	public static final int setting_main_sign = 2131296729;
	public static final int setting_main_theme = 2131296733;
	public static final int showDialog = 2131296741;
	public static final int showDialog2 = 2131296748;
	public static final int size = 2131296598;
	public static final int size_divide = 2131296750;
	public static final int size_divide_ex = 2131296751;
	public static final int size_high = 2131296742;
	public static final int size_high_ex = 2131296743;
	public static final int size_onehand = 2131296745;
	public static final int size_onehand_ex = 2131296746;
	/**
	 * size_onoff1 at 2131296747 and size_onoff2 at 752 are not adjacent. Each closes its own
	 * group: onoff1 follows the onehand pair, and onoff2 follows the divide pair.
	 */
	public static final int size_onoff1 = 2131296747;
	public static final int size_onoff2 = 2131296752;
	public static final int size_t = 2131296740;
	public static final int space_complete_onoff = 2131296648;
	public static final int title_keyboard_selected = 2131296686;
	public static final int toggle_effective_time = 2131296636;
	/**
	 * touchrecord_reset at 2131296568 is one below touchrecord_ok at 569. They follow input_t at
	 * 566 and close at 567, and develop_finish and develop_close come next at 570 and 571.
	 */
	public static final int touchrecord_ok = 2131296569;
	public static final int touchrecord_reset = 2131296568;
	
}
