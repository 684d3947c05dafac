/*
 * Maps each drawable image name to a fixed int id, held as one public static final field per name
 * and read directly by other classes, with no methods and no mutable state. All values share the
 * upper 16 bits 0x7F02 and differ only in the lower 16 bits, which run from 0x0000 to 0x0276
 * without a gap, one step per field in the order the fields are listed, giving 631 distinct ids.
 * Because every field is a constant expression, the compiler copies its value into each class that
 * reads it, so a changed value reaches those classes only after they are recompiled.
 */
package com.velrorex.resids;

/**
 * Drawable resource identifiers.
 */
public final class DrawableIds
{
    /**
     * A field's lower 16 bits equal the number of fields declared before it: this first one is
     * 0x0000, and each later field adds exactly one, so all values are distinct and can appear
     * together as switch case labels. Names follow ascending character order, in which digits sort
     * before the underscore and the underscore sorts before any lowercase letter, so ak_bg comes
     * before ak_bg_title_bottom. Keeping this sequence when a name is added means every field
     * after the new one grows by one.
     */
    public static final int ak_arrow_left = 0x7F020000;
    /**
     * ak_arrow_left and ak_arrow_right differ by one only because no other name sorts between
     * them; code needing both should read both fields rather than add one to the first.
     */
    public static final int ak_arrow_right = 0x7F020001;
    /**
     * ak_bg stands alone at 0x7F020002, and its lower half, 2, equals the count of fields declared
     * before it.
     */
    public static final int ak_bg = 0x7F020002;
    /**
     * The five ak_bg_title_bottom names form one block, 0x7F020003 to 0x7F020007, because they
     * share a prefix; the bare name sorts first since it is a prefix of the others, and _left,
     * _mid, _right and _sel follow in letter order.
     */
    public static final int ak_bg_title_bottom = 0x7F020003;
    public static final int ak_bg_title_bottom_left = 0x7F020004;
    public static final int ak_bg_title_bottom_mid = 0x7F020005;
    public static final int ak_bg_title_bottom_right = 0x7F020006;
    public static final int ak_bg_title_bottom_sel = 0x7F020007;
    /**
     * ak_bg_title_top and its _opacity variant take 0x7F020008 and 0x7F020009, directly after the
     * bottom block, since 'b' sorts before 't'.
     */
    public static final int ak_bg_title_top = 0x7F020008;
    public static final int ak_bg_title_top_opacity = 0x7F020009;
    /**
     * From here the _nor and _sel names of one image sit side by side, so the _sel value is the
     * _nor value plus one, for example 0x7F02000A and 0x7F02000B. That step of one holds only
     * while no other name sorts between the two; several groups further down break it.
     */
    public static final int ak_btn_nor = 0x7F02000A;
    public static final int ak_btn_sel = 0x7F02000B;
    public static final int ak_clip_btn_ok_nor = 0x7F02000C;
    public static final int ak_clip_btn_ok_sel = 0x7F02000D;
    public static final int ak_clip_delete_nor = 0x7F02000E;
    public static final int ak_clip_delete_sel = 0x7F02000F;
    public static final int ak_clip_lock_nor = 0x7F020010;
    public static final int ak_clip_lock_sel = 0x7F020011;
    public static final int ak_clip_t_chk_nor = 0x7F020012;
    public static final int ak_clip_t_chk_sel = 0x7F020013;
    /**
     * The three font button names (cancle, ok, reset) run 0x7F020014 through 0x7F020019, two ids
     * each, in letter order of the middle word.
     */
    public static final int ak_font_btn_cancle_nor = 0x7F020014;
    public static final int ak_font_btn_cancle_sel = 0x7F020015;
    public static final int ak_font_btn_ok_nor = 0x7F020016;
    public static final int ak_font_btn_ok_sel = 0x7F020017;
    public static final int ak_font_btn_reset_nor = 0x7F020018;
    public static final int ak_font_btn_reset_sel = 0x7F020019;
    /**
     * The functionkey variants default, on and setting come as nor/sel pairs filling six
     * consecutive ids, 0x7F02001A to 0x7F02001F.
     */
    public static final int ak_functionkey_default_nor = 0x7F02001A;
    public static final int ak_functionkey_default_sel = 0x7F02001B;
    public static final int ak_functionkey_on_nor = 0x7F02001C;
    public static final int ak_functionkey_on_sel = 0x7F02001D;
    public static final int ak_functionkey_setting_nor = 0x7F02001E;
    public static final int ak_functionkey_setting_sel = 0x7F02001F;
    /**
     * ak_ico_arrow at 0x7F020020 opens the ak_ico_ group; its lower half 0x20 is 32, so 32 fields
     * precede it.
     */
    public static final int ak_ico_arrow = 0x7F020020;
    /**
     * The cursor names show nor and sel drifting apart: ak_ico_cursor_nor is 0x7F020024 and
     * ak_ico_cursor_sel is 0x7F020026 because cursor_right sorts between them, while
     * cursor_bottom, cursor_left and cursor_top have no paired state field.
     */
    public static final int ak_ico_cursor = 0x7F020021;
    public static final int ak_ico_cursor_bottom = 0x7F020022;
    public static final int ak_ico_cursor_left = 0x7F020023;
    public static final int ak_ico_cursor_nor = 0x7F020024;
    public static final int ak_ico_cursor_right = 0x7F020025;
    public static final int ak_ico_cursor_sel = 0x7F020026;
    public static final int ak_ico_cursor_top = 0x7F020027;
    public static final int ak_ico_delete_nor = 0x7F020028;
    public static final int ak_ico_delete_sel = 0x7F020029;
    public static final int ak_ico_language_nor = 0x7F02002A;
    public static final int ak_ico_language_sel = 0x7F02002B;
    /**
     * Three lock states sit together: _nor 0x7F02002C, _on 0x7F02002D and _sel 0x7F02002E, so here
     * _sel is _nor plus two.
     */
    public static final int ak_ico_lock_nor = 0x7F02002C;
    public static final int ak_ico_lock_on = 0x7F02002D;
    public static final int ak_ico_lock_sel = 0x7F02002E;
    /**
     * The remaining ak_ico_ pairs (resize, return, search, setting, shift, voice) go back to the
     * one-step pattern, ending at ak_ico_voice_sel, 0x7F02003A.
     */
    public static final int ak_ico_resize_nor = 0x7F02002F;
    public static final int ak_ico_resize_sel = 0x7F020030;
    public static final int ak_ico_return_nor = 0x7F020031;
    public static final int ak_ico_return_sel = 0x7F020032;
    public static final int ak_ico_search_nor = 0x7F020033;
    public static final int ak_ico_search_sel = 0x7F020034;
    public static final int ak_ico_setting_nor = 0x7F020035;
    public static final int ak_ico_setting_sel = 0x7F020036;
    public static final int ak_ico_shift_nor = 0x7F020037;
    public static final int ak_ico_shift_sel = 0x7F020038;
    public static final int ak_ico_voice_nor = 0x7F020039;
    public static final int ak_ico_voice_sel = 0x7F02003A;
    /**
     * ak_icon_144x144 follows ak_ico_voice_sel because after ak_ico the next character is 'n' here
     * and '_' there, and '_' sorts lower.
     */
    public static final int ak_icon_144x144 = 0x7F02003B;
    public static final int ak_icon_line = 0x7F02003C;
    public static final int ak_img_default = 0x7F02003D;
    public static final int ak_img_vitalization = 0x7F02003E;
    public static final int ak_lanuage_nor = 0x7F02003F;
    public static final int ak_lanuage_sel = 0x7F020040;
    public static final int ak_line = 0x7F020041;
    public static final int ak_longkey_nor = 0x7F020042;
    public static final int ak_longkey_sel = 0x7F020043;
    /**
     * The ak_num_ names (alt, ico_space, lanuage, space) give four nor/sel pairs, 0x7F020044 to
     * 0x7F02004B, each pair one apart.
     */
    public static final int ak_num_alt_nor = 0x7F020044;
    public static final int ak_num_alt_sel = 0x7F020045;
    public static final int ak_num_ico_space_nor = 0x7F020046;
    public static final int ak_num_ico_space_sel = 0x7F020047;
    public static final int ak_num_lanuage_nor = 0x7F020048;
    public static final int ak_num_lanuage_sel = 0x7F020049;
    public static final int ak_num_space_nor = 0x7F02004A;
    public static final int ak_num_space_sel = 0x7F02004B;
    /**
     * The ak_order_ico_ block holds thirteen nor/sel pairs, 0x7F02004C to 0x7F020065, 26 ids in
     * all. The ak_tool_ico_ block further down holds 30 ids with an extra order feature, so an id
     * from one block cannot be turned into its counterpart in the other by a fixed offset.
     */
    public static final int ak_order_ico_clip_nor = 0x7F02004C;
    public static final int ak_order_ico_clip_sel = 0x7F02004D;
    public static final int ak_order_ico_effect_nor = 0x7F02004E;
    public static final int ak_order_ico_effect_sel = 0x7F02004F;
    public static final int ak_order_ico_font_size_nor = 0x7F020050;
    public static final int ak_order_ico_font_size_sel = 0x7F020051;
    public static final int ak_order_ico_keyboard_nor = 0x7F020052;
    public static final int ak_order_ico_keyboard_sel = 0x7F020053;
    public static final int ak_order_ico_keyboard_size_nor = 0x7F020054;
    public static final int ak_order_ico_keyboard_size_sel = 0x7F020055;
    public static final int ak_order_ico_number_nor = 0x7F020056;
    public static final int ak_order_ico_number_sel = 0x7F020057;
    public static final int ak_order_ico_sentence_nor = 0x7F020058;
    public static final int ak_order_ico_sentence_sel = 0x7F020059;
    public static final int ak_order_ico_set_nor = 0x7F02005A;
    public static final int ak_order_ico_set_sel = 0x7F02005B;
    public static final int ak_order_ico_symbol_nor = 0x7F02005C;
    public static final int ak_order_ico_symbol_sel = 0x7F02005D;
    public static final int ak_order_ico_text_nor = 0x7F02005E;
    public static final int ak_order_ico_text_sel = 0x7F02005F;
    public static final int ak_order_ico_theme_nor = 0x7F020060;
    public static final int ak_order_ico_theme_sel = 0x7F020061;
    public static final int ak_order_ico_top_bar_nor = 0x7F020062;
    public static final int ak_order_ico_top_bar_sel = 0x7F020063;
    public static final int ak_order_ico_voice_nor = 0x7F020064;
    public static final int ak_order_ico_voice_sel = 0x7F020065;
    /**
     * The ak_outputkey_ and ak_paging_ pairs use 0x7F020066 to 0x7F020069; a paging_ pair without
     * the ak_ prefix appears later with different values, so the prefix decides which id is read.
     */
    public static final int ak_outputkey_nor = 0x7F020066;
    public static final int ak_outputkey_sel = 0x7F020067;
    public static final int ak_paging_nor = 0x7F020068;
    public static final int ak_paging_sel = 0x7F020069;
    /**
     * The ak_popup_ block runs from 0x7F02006A to 0x7F02007F, 22 ids. ak_popup_bg, _bg_nor and
     * _bg_sel are three separate ids, and ak_popup_line_dark and ak_popup_text_sel have no
     * partner, so state pairs here cannot be found by position alone.
     */
    public static final int ak_popup_bar = 0x7F02006A;
    public static final int ak_popup_bg = 0x7F02006B;
    public static final int ak_popup_bg_nor = 0x7F02006C;
    public static final int ak_popup_bg_sel = 0x7F02006D;
    /**
     * The bottom and top variants carry a third _dim state beside _nor and _sel; dim sorts first,
     * so ak_popup_bottom_dim is 0x7F02006E, _nor 0x7F02006F and _sel 0x7F020070.
     */
    public static final int ak_popup_bottom_dim = 0x7F02006E;
    public static final int ak_popup_bottom_nor = 0x7F02006F;
    public static final int ak_popup_bottom_sel = 0x7F020070;
    public static final int ak_popup_close_nor = 0x7F020071;
    public static final int ak_popup_close_sel = 0x7F020072;
    public static final int ak_popup_delete_nor = 0x7F020073;
    public static final int ak_popup_delete_sel = 0x7F020074;
    public static final int ak_popup_enter_nor = 0x7F020075;
    public static final int ak_popup_enter_sel = 0x7F020076;
    public static final int ak_popup_line_dark = 0x7F020077;
    public static final int ak_popup_open_nor = 0x7F020078;
    public static final int ak_popup_open_sel = 0x7F020079;
    public static final int ak_popup_text_sel = 0x7F02007A;
    public static final int ak_popup_toggle_nor = 0x7F02007B;
    public static final int ak_popup_toggle_sel = 0x7F02007C;
    public static final int ak_popup_top_dim = 0x7F02007D;
    public static final int ak_popup_top_nor = 0x7F02007E;
    public static final int ak_popup_top_sel = 0x7F02007F;
    public static final int ak_preview = 0x7F020080;
    public static final int ak_scroll = 0x7F020081;
    /**
     * The ak_sel_ block spans 0x7F020082 to 0x7F0200FE, 125 ids. Unlike the entries above, these
     * names carry no _nor or _sel suffix; each is one id, grouped by the word that follows ak_sel_
     * (bubbleview, candiview, commoneditor and so on).
     */
    public static final int ak_sel_bubbleview_bg_base = 0x7F020082;
    public static final int ak_sel_bubbleview_bg_output = 0x7F020083;
    public static final int ak_sel_bubbleview_ic_cursorcenter = 0x7F020084;
    public static final int ak_sel_bubbleview_ic_cursordown = 0x7F020085;
    public static final int ak_sel_bubbleview_ic_cursorleft = 0x7F020086;
    public static final int ak_sel_bubbleview_ic_cursorright = 0x7F020087;
    public static final int ak_sel_bubbleview_ic_cursorup = 0x7F020088;
    public static final int ak_sel_bubbleview_ic_size = 0x7F020089;
    public static final int ak_sel_bubbleview_ic_voice = 0x7F02008A;
    /**
     * Within each ak_sel_ group the names split into bg_ and ic_ parts, and bg_ sorts first, so
     * for candiview the four bg_ ids 0x7F02008B to 0x7F02008E come before the three ic_ ids
     * 0x7F02008F to 0x7F020091.
     */
    public static final int ak_sel_candiview_bg_divider = 0x7F02008B;
    public static final int ak_sel_candiview_bg_numberbar = 0x7F02008C;
    public static final int ak_sel_candiview_bg_suggestbar = 0x7F02008D;
    public static final int ak_sel_candiview_bg_suggestpre = 0x7F02008E;
    public static final int ak_sel_candiview_ic_expand = 0x7F02008F;
    public static final int ak_sel_candiview_ic_next = 0x7F020090;
    public static final int ak_sel_candiview_ic_previous = 0x7F020091;
    public static final int ak_sel_commoneditor_bg_add = 0x7F020092;
    public static final int ak_sel_commoneditor_bg_base = 0x7F020093;
    public static final int ak_sel_commoneditor_bg_line = 0x7F020094;
    public static final int ak_sel_commoneditor_ic_add = 0x7F020095;
    public static final int ak_sel_commoneditor_ic_clear = 0x7F020096;
    public static final int ak_sel_commoneditor_ic_delete = 0x7F020097;
    public static final int ak_sel_commoneditor_ic_restore = 0x7F020098;
    public static final int ak_sel_commoneditor_ic_save = 0x7F020099;
    public static final int ak_sel_commoneditor_ic_update = 0x7F02009A;
    public static final int ak_sel_commonpicker_bg_base = 0x7F02009B;
    public static final int ak_sel_commonpicker_bg_empty = 0x7F02009C;
    public static final int ak_sel_commonpicker_bg_line = 0x7F02009D;
    public static final int ak_sel_commonpicker_ic_edit = 0x7F02009E;
    public static final int ak_sel_commonpicker_ic_hide = 0x7F02009F;
    /**
     * The fontsizesetter group has only bg_ names, five of them from 0x7F0200A0 to 0x7F0200A4,
     * ordered cancel, down, restore, save, up by letter.
     */
    public static final int ak_sel_fontsizesetter_bg_cancel = 0x7F0200A0;
    public static final int ak_sel_fontsizesetter_bg_down = 0x7F0200A1;
    public static final int ak_sel_fontsizesetter_bg_restore = 0x7F0200A2;
    public static final int ak_sel_fontsizesetter_bg_save = 0x7F0200A3;
    public static final int ak_sel_fontsizesetter_bg_up = 0x7F0200A4;
    public static final int ak_sel_imguideactivity_btn = 0x7F0200A5;
    /**
     * ak_sel_inputview_ is the largest ak_sel_ group, 0x7F0200A6 to 0x7F0200BD: eleven bg_ ids
     * followed by thirteen ic_ ids, 24 in all.
     */
    public static final int ak_sel_inputview_bg_base = 0x7F0200A6;
    public static final int ak_sel_inputview_bg_funclangspace = 0x7F0200A7;
    public static final int ak_sel_inputview_bg_funcspace = 0x7F0200A8;
    public static final int ak_sel_inputview_bg_function = 0x7F0200A9;
    public static final int ak_sel_inputview_bg_ouptspace = 0x7F0200AA;
    public static final int ak_sel_inputview_bg_outplangspace = 0x7F0200AB;
    public static final int ak_sel_inputview_bg_output = 0x7F0200AC;
    public static final int ak_sel_inputview_bg_outputpre = 0x7F0200AD;
    public static final int ak_sel_inputview_bg_pagebar = 0x7F0200AE;
    public static final int ak_sel_inputview_bg_setting = 0x7F0200AF;
    public static final int ak_sel_inputview_bg_shift = 0x7F0200B0;
    public static final int ak_sel_inputview_ic_backspace = 0x7F0200B1;
    public static final int ak_sel_inputview_ic_cursor = 0x7F0200B2;
    public static final int ak_sel_inputview_ic_flipleft = 0x7F0200B3;
    public static final int ak_sel_inputview_ic_flipright = 0x7F0200B4;
    public static final int ak_sel_inputview_ic_language = 0x7F0200B5;
    public static final int ak_sel_inputview_ic_lock = 0x7F0200B6;
    public static final int ak_sel_inputview_ic_numpage = 0x7F0200B7;
    public static final int ak_sel_inputview_ic_numspace = 0x7F0200B8;
    public static final int ak_sel_inputview_ic_pagerbar = 0x7F0200B9;
    public static final int ak_sel_inputview_ic_return = 0x7F0200BA;
    public static final int ak_sel_inputview_ic_search = 0x7F0200BB;
    public static final int ak_sel_inputview_ic_setting = 0x7F0200BC;
    public static final int ak_sel_inputview_ic_shift = 0x7F0200BD;
    /**
     * The keypadsizesetter names hide, move, resize and restore take four consecutive ids,
     * 0x7F0200BE to 0x7F0200C1.
     */
    public static final int ak_sel_keypadsizesetter_bg_hide = 0x7F0200BE;
    public static final int ak_sel_keypadsizesetter_bg_move = 0x7F0200BF;
    public static final int ak_sel_keypadsizesetter_bg_resize = 0x7F0200C0;
    public static final int ak_sel_keypadsizesetter_bg_restore = 0x7F0200C1;
    public static final int ak_sel_moreview_bg_alternative = 0x7F0200C2;
    public static final int ak_sel_moreview_bg_divider = 0x7F0200C3;
    public static final int ak_sel_moreview_bg_function = 0x7F0200C4;
    public static final int ak_sel_moreview_bg_line = 0x7F0200C5;
    public static final int ak_sel_moreview_bg_output = 0x7F0200C6;
    public static final int ak_sel_moreview_bg_suggest = 0x7F0200C7;
    public static final int ak_sel_moreview_ic_delete = 0x7F0200C8;
    public static final int ak_sel_moreview_ic_down = 0x7F0200C9;
    public static final int ak_sel_moreview_ic_enter = 0x7F0200CA;
    public static final int ak_sel_moreview_ic_hide = 0x7F0200CB;
    public static final int ak_sel_moreview_ic_toggle = 0x7F0200CC;
    public static final int ak_sel_moreview_ic_up = 0x7F0200CD;
    public static final int ak_sel_symboleditor_bg_base = 0x7F0200CE;
    public static final int ak_sel_symboleditor_bg_symbol = 0x7F0200CF;
    public static final int ak_sel_symboleditor_ic_restore = 0x7F0200D0;
    public static final int ak_sel_symboleditor_ic_save = 0x7F0200D1;
    /**
     * Names compare character by character, so every ak_sel_symboleditorlinkactivity_ name sorts
     * after all ak_sel_symboleditor_ names, since '_' is lower than 'l'; symbolpickerlinker
     * follows symbolpicker for the same reason.
     */
    public static final int ak_sel_symboleditorlinkactivity_bg_3x4symbol = 0x7F0200D2;
    public static final int ak_sel_symboleditorlinkactivity_bg_qwertysymbol = 0x7F0200D3;
    public static final int ak_sel_symbolpicker_bg_base = 0x7F0200D4;
    public static final int ak_sel_symbolpicker_bg_symbol = 0x7F0200D5;
    public static final int ak_sel_symbolpicker_ic_edit = 0x7F0200D6;
    public static final int ak_sel_symbolpicker_ic_hide = 0x7F0200D7;
    /**
     * The numbered 34symbol names take one id per digit, 0x7F0200D8 for 1 through 0x7F0200DB for
     * 4. Their order rests on single-digit suffixes; a name ending in 10 would sort between the
     * ones ending in 1 and 2.
     */
    public static final int ak_sel_symbolpickerlinker_bg_34symbol1 = 0x7F0200D8;
    public static final int ak_sel_symbolpickerlinker_bg_34symbol2 = 0x7F0200D9;
    public static final int ak_sel_symbolpickerlinker_bg_34symbol3 = 0x7F0200DA;
    public static final int ak_sel_symbolpickerlinker_bg_34symbol4 = 0x7F0200DB;
    public static final int ak_sel_symbolpickerlinker_bg_cancel = 0x7F0200DC;
    public static final int ak_sel_symbolpickerlinker_bg_qwertysymbol = 0x7F0200DD;
    /**
     * ak_sel_toolbar_ runs from 0x7F0200DE to the end of the ak_sel_ block at 0x7F0200FE, 33 ids,
     * with its edit_, order_ and set_ names each kept together by their second word.
     */
    public static final int ak_sel_toolbar_arrow = 0x7F0200DE;
    public static final int ak_sel_toolbar_arrow_long = 0x7F0200DF;
    public static final int ak_sel_toolbar_bg = 0x7F0200E0;
    public static final int ak_sel_toolbar_close_btn = 0x7F0200E1;
    public static final int ak_sel_toolbar_edit_autotext = 0x7F0200E2;
    public static final int ak_sel_toolbar_edit_order = 0x7F0200E3;
    public static final int ak_sel_toolbar_edit_order_ok = 0x7F0200E4;
    public static final int ak_sel_toolbar_edit_symbol = 0x7F0200E5;
    public static final int ak_sel_toolbar_input_clip = 0x7F0200E6;
    public static final int ak_sel_toolbar_input_voice = 0x7F0200E7;
    public static final int ak_sel_toolbar_move_cursor = 0x7F0200E8;
    public static final int ak_sel_toolbar_open_btn = 0x7F0200E9;
    /**
     * The order_ names list thirteen features from autotext to voice, 0x7F0200EA to 0x7F0200F6,
     * and the set_ names list seven, 0x7F0200F7 to 0x7F0200FD; only some features appear in both,
     * so neither list can be indexed from the other.
     */
    public static final int ak_sel_toolbar_order_autotext = 0x7F0200EA;
    public static final int ak_sel_toolbar_order_bar = 0x7F0200EB;
    public static final int ak_sel_toolbar_order_clip = 0x7F0200EC;
    public static final int ak_sel_toolbar_order_cursor = 0x7F0200ED;
    public static final int ak_sel_toolbar_order_effect = 0x7F0200EE;
    public static final int ak_sel_toolbar_order_fontsize = 0x7F0200EF;
    public static final int ak_sel_toolbar_order_numpad = 0x7F0200F0;
    public static final int ak_sel_toolbar_order_pad = 0x7F0200F1;
    public static final int ak_sel_toolbar_order_resize = 0x7F0200F2;
    public static final int ak_sel_toolbar_order_setting = 0x7F0200F3;
    public static final int ak_sel_toolbar_order_symbol = 0x7F0200F4;
    public static final int ak_sel_toolbar_order_theme = 0x7F0200F5;
    public static final int ak_sel_toolbar_order_voice = 0x7F0200F6;
    public static final int ak_sel_toolbar_set_bar = 0x7F0200F7;
    public static final int ak_sel_toolbar_set_effect = 0x7F0200F8;
    public static final int ak_sel_toolbar_set_fontsize = 0x7F0200F9;
    public static final int ak_sel_toolbar_set_numpad = 0x7F0200FA;
    public static final int ak_sel_toolbar_set_pad = 0x7F0200FB;
    public static final int ak_sel_toolbar_set_resize = 0x7F0200FC;
    public static final int ak_sel_toolbar_set_theme = 0x7F0200FD;
    /**
     * ak_sel_toolbar_setting follows ak_sel_toolbar_set_theme because 'set_' sorts before 'sett',
     * and it closes the ak_sel_ block at 0x7F0200FE.
     */
    public static final int ak_sel_toolbar_setting = 0x7F0200FE;
    /**
     * ak_setting_ sorts after every ak_sel_ name because 't' follows 'l'; its reload pair takes
     * 0x7F0200FF and 0x7F020100, so the lower half passes 0xFF here and the values keep rising by
     * one across that boundary.
     */
    public static final int ak_setting_btn_reload_nor = 0x7F0200FF;
    public static final int ak_setting_btn_reload_sel = 0x7F020100;
    public static final int ak_space_nor = 0x7F020101;
    public static final int ak_space_sel = 0x7F020102;
    /**
     * The ak_suggest_ names mix numbered backgrounds _01 and _02, a next/prev icon pair and a lone
     * _sel; two-digit suffixes keep numeric order up to 99.
     */
    public static final int ak_suggest_bar = 0x7F020103;
    public static final int ak_suggest_bg_01 = 0x7F020104;
    public static final int ak_suggest_bg_02 = 0x7F020105;
    public static final int ak_suggest_ico_next = 0x7F020106;
    public static final int ak_suggest_ico_prev = 0x7F020107;
    public static final int ak_suggest_sel = 0x7F020108;
    /**
     * The ak_symbol_ block runs 0x7F020109 to 0x7F020116, fourteen ids. ak_symbol_btn_34_nor sorts
     * after the numbered 34_1 to 34_4 pairs because 'n' is higher than any digit, so it gets
     * 0x7F020112.
     */
    public static final int ak_symbol_34_dim = 0x7F020109;
    public static final int ak_symbol_btn_34_1_nor = 0x7F02010A;
    public static final int ak_symbol_btn_34_1_sel = 0x7F02010B;
    public static final int ak_symbol_btn_34_2_nor = 0x7F02010C;
    public static final int ak_symbol_btn_34_2_sel = 0x7F02010D;
    public static final int ak_symbol_btn_34_3_nor = 0x7F02010E;
    public static final int ak_symbol_btn_34_3_sel = 0x7F02010F;
    public static final int ak_symbol_btn_34_4_nor = 0x7F020110;
    public static final int ak_symbol_btn_34_4_sel = 0x7F020111;
    public static final int ak_symbol_btn_34_nor = 0x7F020112;
    public static final int ak_symbol_btn_34_sel = 0x7F020113;
    public static final int ak_symbol_btn_qwerty_nor = 0x7F020114;
    public static final int ak_symbol_btn_qwerty_sel = 0x7F020115;
    public static final int ak_symbol_qwerty_dim = 0x7F020116;
    /**
     * ak_tool_bg and the two guide names take 0x7F020117 to 0x7F020119, ahead of the ak_tool_ico_
     * pairs since 'b' and 'g' sort before 'i'.
     */
    public static final int ak_tool_bg = 0x7F020117;
    public static final int ak_tool_guide_long_right = 0x7F020118;
    public static final int ak_tool_guide_right = 0x7F020119;
    /**
     * The ak_tool_ico_ block runs 0x7F02011A to 0x7F020137, 30 ids, and includes an order feature
     * that the ak_order_ico_ block lacks.
     */
    public static final int ak_tool_ico_clip_nor = 0x7F02011A;
    public static final int ak_tool_ico_clip_sel = 0x7F02011B;
    public static final int ak_tool_ico_effect_nor = 0x7F02011C;
    public static final int ak_tool_ico_effect_sel = 0x7F02011D;
    public static final int ak_tool_ico_font_size_nor = 0x7F02011E;
    public static final int ak_tool_ico_font_size_sel = 0x7F02011F;
    public static final int ak_tool_ico_keyboard_nor = 0x7F020120;
    public static final int ak_tool_ico_keyboard_sel = 0x7F020121;
    public static final int ak_tool_ico_keyboard_size_nor = 0x7F020122;
    public static final int ak_tool_ico_keyboard_size_sel = 0x7F020123;
    public static final int ak_tool_ico_number_nor = 0x7F020124;
    public static final int ak_tool_ico_number_sel = 0x7F020125;
    /**
     * The order icon has four states: _nor 0x7F020126, _ok_nor 0x7F020127, _ok_sel 0x7F020128 and
     * _sel 0x7F020129, so ak_tool_ico_order_sel is its _nor plus three, not plus one.
     */
    public static final int ak_tool_ico_order_nor = 0x7F020126;
    public static final int ak_tool_ico_order_ok_nor = 0x7F020127;
    public static final int ak_tool_ico_order_ok_sel = 0x7F020128;
    public static final int ak_tool_ico_order_sel = 0x7F020129;
    public static final int ak_tool_ico_sentence_nor = 0x7F02012A;
    public static final int ak_tool_ico_sentence_sel = 0x7F02012B;
    public static final int ak_tool_ico_set_nor = 0x7F02012C;
    public static final int ak_tool_ico_set_sel = 0x7F02012D;
    public static final int ak_tool_ico_symbol_nor = 0x7F02012E;
    public static final int ak_tool_ico_symbol_sel = 0x7F02012F;
    public static final int ak_tool_ico_text_nor = 0x7F020130;
    public static final int ak_tool_ico_text_sel = 0x7F020131;
    public static final int ak_tool_ico_theme_nor = 0x7F020132;
    public static final int ak_tool_ico_theme_sel = 0x7F020133;
    public static final int ak_tool_ico_top_bar_nor = 0x7F020134;
    public static final int ak_tool_ico_top_bar_sel = 0x7F020135;
    public static final int ak_tool_ico_voice_nor = 0x7F020136;
    public static final int ak_tool_ico_voice_sel = 0x7F020137;
    /**
     * The ak_tool_open_ names end the ak_ names at 0x7F02013B; that lower half is 315, so 316 ak_
     * fields are declared in all.
     */
    public static final int ak_tool_open_btn_nor = 0x7F020138;
    public static final int ak_tool_open_btn_sel = 0x7F020139;
    public static final int ak_tool_open_close_nor = 0x7F02013A;
    public static final int ak_tool_open_close_sel = 0x7F02013B;
    /**
     * bg_title_bottom_left shares its tail with ak_bg_title_bottom_left but is a different field:
     * 0x7F02013C here against 0x7F020004 there, so reading one in place of the other yields a
     * different id.
     */
    public static final int bg_title_bottom_left = 0x7F02013C;
    public static final int bg_title_bottom_mid = 0x7F02013D;
    public static final int bg_title_bottom_right = 0x7F02013E;
    public static final int bg_title_bottom_sel = 0x7F02013F;
    public static final int bg_title_top = 0x7F020140;
    public static final int bg_title_top_opacity = 0x7F020141;
    /**
     * The bg_voice_select_ pair at 0x7F020142 and 0x7F020143 follows the bg_title_ names by the
     * 'v' of voice.
     */
    public static final int bg_voice_select_nor = 0x7F020142;
    public static final int bg_voice_select_sel = 0x7F020143;
    /**
     * The clip_ names mix pairs with a lone clip_ico_lock at 0x7F02014A; clip_board_t_nor sorts
     * after clip_board_sel because 't' follows 's'.
     */
    public static final int clip_board_nor = 0x7F020144;
    public static final int clip_board_sel = 0x7F020145;
    public static final int clip_board_t_nor = 0x7F020146;
    public static final int clip_board_t_sel = 0x7F020147;
    public static final int clip_chk_nor = 0x7F020148;
    public static final int clip_chk_sel = 0x7F020149;
    public static final int clip_ico_lock = 0x7F02014A;
    /**
     * font_btn_size_nor at 0x7F02014D sits between the down and up pairs and has no _sel partner,
     * so the size button ids do not follow a fixed stride.
     */
    public static final int font_btn_size_down_nor = 0x7F02014B;
    public static final int font_btn_size_down_sel = 0x7F02014C;
    public static final int font_btn_size_nor = 0x7F02014D;
    public static final int font_btn_size_up_nor = 0x7F02014E;
    public static final int font_btn_size_up_sel = 0x7F02014F;
    public static final int frame_download = 0x7F020150;
    public static final int frame_update = 0x7F020151;
    public static final int icon_line_hori = 0x7F020152;
    public static final int icon_line_verti = 0x7F020153;
    /**
     * The j_sel_ block, 0x7F020154 to 0x7F020166, holds nineteen single ids with no state suffix,
     * grouped by their bt_ and ck_ middle parts.
     */
    public static final int j_sel_bt_clip_del = 0x7F020154;
    public static final int j_sel_bt_clip_lock = 0x7F020155;
    public static final int j_sel_bt_clip_ok = 0x7F020156;
    public static final int j_sel_bt_clip_tv_item = 0x7F020157;
    public static final int j_sel_bt_close = 0x7F020158;
    /**
     * The textedit background names run left, mid, right, and the action names copy, cut, del,
     * paste, select, select_all follow in letter order, together 0x7F020159 to 0x7F020161.
     */
    public static final int j_sel_bt_textedit_bg_left = 0x7F020159;
    public static final int j_sel_bt_textedit_bg_mid = 0x7F02015A;
    public static final int j_sel_bt_textedit_bg_right = 0x7F02015B;
    public static final int j_sel_bt_textedit_copy = 0x7F02015C;
    public static final int j_sel_bt_textedit_cut = 0x7F02015D;
    public static final int j_sel_bt_textedit_del = 0x7F02015E;
    public static final int j_sel_bt_textedit_paste = 0x7F02015F;
    public static final int j_sel_bt_textedit_select = 0x7F020160;
    public static final int j_sel_bt_textedit_select_all = 0x7F020161;
    public static final int j_sel_bt_voice_circle = 0x7F020162;
    public static final int j_sel_bt_voice_language = 0x7F020163;
    public static final int j_sel_bt_voice_select = 0x7F020164;
    public static final int j_sel_ck_clip_lock_check = 0x7F020165;
    public static final int j_sel_ck_clip_t = 0x7F020166;
    /**
     * The k_ block spans 0x7F020167 to 0x7F020194, 46 ids, and sorts ahead of keyboard_ because
     * '_' is lower than 'e'.
     */
    public static final int k_btn_nor = 0x7F020167;
    public static final int k_btn_sel = 0x7F020168;
    public static final int k_ic_launcher = 0x7F020169;
    public static final int k_ico_arrow = 0x7F02016A;
    public static final int k_icon_96x96 = 0x7F02016B;
    public static final int k_img_languagepack = 0x7F02016C;
    public static final int k_img_theme_chk = 0x7F02016D;
    public static final int k_img_theme_list = 0x7F02016E;
    public static final int k_line = 0x7F02016F;
    public static final int k_list_sel = 0x7F020170;
    public static final int k_popup_bg = 0x7F020171;
    public static final int k_popup_btn_left_nor = 0x7F020172;
    public static final int k_popup_btn_left_sel = 0x7F020173;
    public static final int k_popup_btn_right_nor = 0x7F020174;
    public static final int k_popup_btn_right_sel = 0x7F020175;
    /**
     * The k_sel_ names are thirteen single ids; k_sel_download_btn2 follows k_sel_download_btn
     * because, with the same start, the longer name sorts later.
     */
    public static final int k_sel_checksetting_btn = 0x7F020176;
    public static final int k_sel_dialog_btn = 0x7F020177;
    public static final int k_sel_download_btn = 0x7F020178;
    public static final int k_sel_download_btn2 = 0x7F020179;
    public static final int k_sel_guide_btn = 0x7F02017A;
    public static final int k_sel_list_selector = 0x7F02017B;
    public static final int k_sel_pakage_selector = 0x7F02017C;
    public static final int k_sel_popup_left_btn = 0x7F02017D;
    public static final int k_sel_popup_right_btn = 0x7F02017E;
    public static final int k_sel_setting_btn = 0x7F02017F;
    public static final int k_sel_theme_btn_gomarket = 0x7F020180;
    public static final int k_sel_theme_chk_apply = 0x7F020181;
    public static final int k_sel_theme_color_gomarket = 0x7F020182;
    public static final int k_setting_btn_bg = 0x7F020183;
    public static final int k_setting_btn_download_nor = 0x7F020184;
    public static final int k_setting_btn_download_sel = 0x7F020185;
    public static final int k_setting_btn_nor = 0x7F020186;
    public static final int k_setting_btn_sel = 0x7F020187;
    public static final int k_setting_btn_test_nor = 0x7F020188;
    public static final int k_setting_btn_test_sel = 0x7F020189;
    public static final int k_setting_chk_nor = 0x7F02018A;
    public static final int k_setting_chk_sel = 0x7F02018B;
    /**
     * The k_setting_theme_ download names come as a background, an icon pair and a button pair,
     * 0x7F02018C to 0x7F020190; matching o_setting_theme_ names further down carry different
     * values.
     */
    public static final int k_setting_theme_btn_download_bg = 0x7F02018C;
    public static final int k_setting_theme_btn_download_ico_nor = 0x7F02018D;
    public static final int k_setting_theme_btn_download_ico_sel = 0x7F02018E;
    public static final int k_setting_theme_btn_download_nor = 0x7F02018F;
    public static final int k_setting_theme_btn_download_sel = 0x7F020190;
    public static final int k_setting_theme_chk_nor = 0x7F020191;
    public static final int k_setting_theme_chk_sel = 0x7F020192;
    public static final int k_setting_theme_ico_close = 0x7F020193;
    public static final int k_setting_title_bg = 0x7F020194;
    /**
     * k_theme_icon_0 through _2 are contiguous, 0x7F020195 to 0x7F020197, so icon n equals
     * k_theme_icon_0 plus n for n from 0 to 2; that holds only while no other name sorts between
     * them.
     */
    public static final int k_theme_icon_0 = 0x7F020195;
    public static final int k_theme_icon_1 = 0x7F020196;
    public static final int k_theme_icon_2 = 0x7F020197;
    /**
     * keyboard_3x4 and keyboard_qwerty each have a bare id just before a _nor/_sel pair, so the
     * bare id is the pair's _nor minus one: 0x7F020198 and 0x7F020199 for 3x4.
     */
    public static final int keyboard_3x4 = 0x7F020198;
    public static final int keyboard_3x4_nor = 0x7F020199;
    public static final int keyboard_3x4_sel = 0x7F02019A;
    public static final int keyboard_qwerty = 0x7F02019B;
    public static final int keyboard_qwerty_nor = 0x7F02019C;
    public static final int keyboard_qwerty_sel = 0x7F02019D;
    /**
     * line_2_white at 0x7F02019E falls between the keyboard_ and n0_ names by letter order alone.
     */
    public static final int line_2_white = 0x7F02019E;
    /**
     * The n0_ and n1_ names sort before o_ because 'n' precedes 'o'; n0_icon_144x144 comes before
     * n0_img_preview by 'c' against 'm'.
     */
    public static final int n0_icon_144x144 = 0x7F02019F;
    public static final int n0_img_preview = 0x7F0201A0;
    public static final int n1_img_preview = 0x7F0201A1;
    /**
     * The o_ block spans 0x7F0201A2 to 0x7F0201FC, 91 ids. Many of its names echo k_ names, such
     * as o_btn_nor and k_btn_nor, yet each field carries its own distinct value.
     */
    public static final int o_btn_nor = 0x7F0201A2;
    public static final int o_btn_sel = 0x7F0201A3;
    public static final int o_ic_launcher = 0x7F0201A4;
    public static final int o_ico_arrow = 0x7F0201A5;
    public static final int o_ico_circlie_arrow = 0x7F0201A6;
    public static final int o_ico_sound = 0x7F0201A7;
    public static final int o_ico_sound_none = 0x7F0201A8;
    public static final int o_ico_vibrate = 0x7F0201A9;
    public static final int o_ico_vibrate_none = 0x7F0201AA;
    public static final int o_icon_144x144 = 0x7F0201AB;
    public static final int o_img_default = 0x7F0201AC;
    public static final int o_img_theme = 0x7F0201AD;
    public static final int o_img_theme_chk = 0x7F0201AE;
    public static final int o_img_theme_list = 0x7F0201AF;
    public static final int o_img_vitalization = 0x7F0201B0;
    public static final int o_language_onoff = 0x7F0201B1;
    public static final int o_line = 0x7F0201B2;
    public static final int o_list_sel = 0x7F0201B3;
    public static final int o_popup_bg = 0x7F0201B4;
    public static final int o_popup_btn_left_nor = 0x7F0201B5;
    public static final int o_popup_btn_left_sel = 0x7F0201B6;
    /**
     * o_popup_btn_nor is 0x7F0201B7 and o_popup_btn_sel is 0x7F0201BA, three apart, because the
     * right_nor and right_sel names sort between them.
     */
    public static final int o_popup_btn_nor = 0x7F0201B7;
    public static final int o_popup_btn_right_nor = 0x7F0201B8;
    public static final int o_popup_btn_right_sel = 0x7F0201B9;
    public static final int o_popup_btn_sel = 0x7F0201BA;
    public static final int o_popup_input_nor = 0x7F0201BB;
    public static final int o_popup_input_sel = 0x7F0201BC;
    public static final int o_rdo_nor = 0x7F0201BD;
    public static final int o_rdo_sel = 0x7F0201BE;
    /**
     * Names starting o_sel_ precede o_selector_ since '_' is lower than 'e', so o_sel_selector at
     * 0x7F0201C7 comes just before o_selector_cancel at 0x7F0201C8.
     */
    public static final int o_sel_checkbox = 0x7F0201BF;
    public static final int o_sel_language_onoff_dim = 0x7F0201C0;
    public static final int o_sel_popup_input = 0x7F0201C1;
    public static final int o_sel_popup_left_btn = 0x7F0201C2;
    public static final int o_sel_popup_right_btn = 0x7F0201C3;
    public static final int o_sel_popupbtn = 0x7F0201C4;
    public static final int o_sel_radiobtn = 0x7F0201C5;
    public static final int o_sel_seekbar = 0x7F0201C6;
    public static final int o_sel_selector = 0x7F0201C7;
    public static final int o_selector_cancel = 0x7F0201C8;
    public static final int o_selector_checkbox = 0x7F0201C9;
    public static final int o_selector_goglb = 0x7F0201CA;
    public static final int o_selector_longtab = 0x7F0201CB;
    public static final int o_selector_radio = 0x7F0201CC;
    public static final int o_selector_t = 0x7F0201CD;
    public static final int o_selector_togglebutton_dim = 0x7F0201CE;
    /**
     * Digits inside a name play no part in its value, which comes from its sort position alone.
     */
    public static final int o_setting_bar_464646 = 0x7F0201CF;
    public static final int o_setting_btn_add_nor = 0x7F0201D0;
    public static final int o_setting_btn_add_sel = 0x7F0201D1;
    public static final int o_setting_btn_bg = 0x7F0201D2;
    public static final int o_setting_btn_bin_nor = 0x7F0201D3;
    public static final int o_setting_btn_bin_sel = 0x7F0201D4;
    public static final int o_setting_btn_delete_nor = 0x7F0201D5;
    public static final int o_setting_btn_delete_sel = 0x7F0201D6;
    public static final int o_setting_btn_download_nor = 0x7F0201D7;
    public static final int o_setting_btn_download_sel = 0x7F0201D8;
    public static final int o_setting_btn_edit_nor = 0x7F0201D9;
    public static final int o_setting_btn_edit_sel = 0x7F0201DA;
    /**
     * o_setting_btn_nor is 0x7F0201DB but o_setting_btn_sel is 0x7F0201E0, five apart, because the
     * ok_ and reset_ pairs sort between the bare nor and sel.
     */
    public static final int o_setting_btn_nor = 0x7F0201DB;
    public static final int o_setting_btn_ok_nor = 0x7F0201DC;
    public static final int o_setting_btn_ok_sel = 0x7F0201DD;
    public static final int o_setting_btn_reset_nor = 0x7F0201DE;
    public static final int o_setting_btn_reset_sel = 0x7F0201DF;
    public static final int o_setting_btn_sel = 0x7F0201E0;
    public static final int o_setting_btn_test_nor = 0x7F0201E1;
    public static final int o_setting_btn_test_sel = 0x7F0201E2;
    public static final int o_setting_check_bg = 0x7F0201E3;
    public static final int o_setting_chk_nor = 0x7F0201E4;
    public static final int o_setting_chk_sel = 0x7F0201E5;
    public static final int o_setting_ico_search = 0x7F0201E6;
    public static final int o_setting_line_636363 = 0x7F0201E7;
    public static final int o_setting_line_d7d7d7 = 0x7F0201E8;
    public static final int o_setting_menu_bg = 0x7F0201E9;
    public static final int o_setting_theme_btn_download_bg = 0x7F0201EA;
    public static final int o_setting_theme_btn_download_ico_nor = 0x7F0201EB;
    public static final int o_setting_theme_btn_download_ico_sel = 0x7F0201EC;
    public static final int o_setting_theme_btn_download_nor = 0x7F0201ED;
    public static final int o_setting_theme_btn_download_sel = 0x7F0201EE;
    public static final int o_setting_theme_chk_nor = 0x7F0201EF;
    public static final int o_setting_theme_chk_sel = 0x7F0201F0;
    public static final int o_setting_theme_ico_close = 0x7F0201F1;
    public static final int o_setting_title_bg = 0x7F0201F2;
    public static final int o_setting_toggle_bg = 0x7F0201F3;
    /**
     * The toggle states come as off and on triples of dim, nor and sel, 0x7F0201F4 to 0x7F0201F9,
     * so each on id is the matching off id plus three.
     */
    public static final int o_setting_toggle_off_dim = 0x7F0201F4;
    public static final int o_setting_toggle_off_nor = 0x7F0201F5;
    public static final int o_setting_toggle_off_sel = 0x7F0201F6;
    public static final int o_setting_toggle_on_dim = 0x7F0201F7;
    public static final int o_setting_toggle_on_nor = 0x7F0201F8;
    public static final int o_setting_toggle_on_sel = 0x7F0201F9;
    /**
     * o_slider_point sorts between o_slider_nor and o_slider_sel, so those two are 0x7F0201FA and
     * 0x7F0201FC, two apart.
     */
    public static final int o_slider_nor = 0x7F0201FA;
    public static final int o_slider_point = 0x7F0201FB;
    public static final int o_slider_sel = 0x7F0201FC;
    /**
     * paging_nor and paging_sel repeat the ak_paging_ names without the prefix and take 0x7F0201FD
     * and 0x7F0201FE instead of 0x7F020068 and 0x7F020069.
     */
    public static final int paging_nor = 0x7F0201FD;
    public static final int paging_sel = 0x7F0201FE;
    /**
     * The unprefixed popup_ block runs 0x7F0201FF to 0x7F02022C, 46 ids, and has names ak_popup_
     * lacks, such as the popup_btn_ and popup_top_btn_ pairs, so the two blocks are not related by
     * any fixed offset.
     */
    public static final int popup_bar = 0x7F0201FF;
    public static final int popup_bg = 0x7F020200;
    public static final int popup_bg_nor = 0x7F020201;
    public static final int popup_bg_sel = 0x7F020202;
    public static final int popup_bottom_dim = 0x7F020203;
    public static final int popup_bottom_nor = 0x7F020204;
    public static final int popup_bottom_sel = 0x7F020205;
    /**
     * The popup_btn_ pairs cancel, delete, left, ok, reset and right take twelve consecutive ids,
     * 0x7F020206 to 0x7F020211, each _sel one above its _nor.
     */
    public static final int popup_btn_cancel_nor = 0x7F020206;
    public static final int popup_btn_cancel_sel = 0x7F020207;
    public static final int popup_btn_delete_nor = 0x7F020208;
    public static final int popup_btn_delete_sel = 0x7F020209;
    public static final int popup_btn_left_nor = 0x7F02020A;
    public static final int popup_btn_left_sel = 0x7F02020B;
    public static final int popup_btn_ok_nor = 0x7F02020C;
    public static final int popup_btn_ok_sel = 0x7F02020D;
    public static final int popup_btn_reset_nor = 0x7F02020E;
    public static final int popup_btn_reset_sel = 0x7F02020F;
    public static final int popup_btn_right_nor = 0x7F020210;
    public static final int popup_btn_right_sel = 0x7F020211;
    public static final int popup_close_nor = 0x7F020212;
    public static final int popup_close_sel = 0x7F020213;
    public static final int popup_delete_nor = 0x7F020214;
    public static final int popup_delete_sel = 0x7F020215;
    public static final int popup_enter_nor = 0x7F020216;
    public static final int popup_enter_sel = 0x7F020217;
    public static final int popup_input_nor = 0x7F020218;
    public static final int popup_input_sel = 0x7F020219;
    public static final int popup_line_bright = 0x7F02021A;
    public static final int popup_line_dark = 0x7F02021B;
    public static final int popup_longkey_bg = 0x7F02021C;
    public static final int popup_open_nor = 0x7F02021D;
    public static final int popup_open_sel = 0x7F02021E;
    public static final int popup_space_nor = 0x7F02021F;
    public static final int popup_space_sel = 0x7F020220;
    public static final int popup_text_sel = 0x7F020221;
    public static final int popup_toggle_nor = 0x7F020222;
    public static final int popup_toggle_sel = 0x7F020223;
    /**
     * popup_top_btn_ sorts before popup_top_dim since 'b' precedes 'd', which places the three
     * button pairs, 0x7F020224 to 0x7F020229, ahead of the dim/nor/sel triple.
     */
    public static final int popup_top_btn_close_nor = 0x7F020224;
    public static final int popup_top_btn_close_sel = 0x7F020225;
    public static final int popup_top_btn_edit_nor = 0x7F020226;
    public static final int popup_top_btn_edit_sel = 0x7F020227;
    public static final int popup_top_btn_ok_nor = 0x7F020228;
    public static final int popup_top_btn_ok_sel = 0x7F020229;
    public static final int popup_top_dim = 0x7F02022A;
    public static final int popup_top_nor = 0x7F02022B;
    public static final int popup_top_sel = 0x7F02022C;
    public static final int preview_default = 0x7F02022D;
    /**
     * resize_nor is 0x7F020230 and resize_sel 0x7F020235: the ok_ and reset_ pairs sort between
     * them, so sel is nor plus five.
     */
    public static final int resize_move_nor = 0x7F02022E;
    public static final int resize_move_sel = 0x7F02022F;
    public static final int resize_nor = 0x7F020230;
    public static final int resize_ok_nor = 0x7F020231;
    public static final int resize_ok_sel = 0x7F020232;
    public static final int resize_reset_nor = 0x7F020233;
    public static final int resize_reset_sel = 0x7F020234;
    public static final int resize_sel = 0x7F020235;
    /**
     * sel_download_btn and sel_update_btn carry no prefix and so sit apart from the ak_sel_ and
     * j_sel_ blocks, at 0x7F020236 and 0x7F020237.
     */
    public static final int sel_download_btn = 0x7F020236;
    public static final int sel_update_btn = 0x7F020237;
    public static final int setting_number_symbol_scroll = 0x7F020238;
    /**
     * The six numbered download names take 0x7F020239 to 0x7F02023E; the zero-padded suffix keeps
     * _01 to _06 in numeric order, and the _bg, _nor and _sel names follow.
     */
    public static final int setting_theme_btn_download_01 = 0x7F020239;
    public static final int setting_theme_btn_download_02 = 0x7F02023A;
    public static final int setting_theme_btn_download_03 = 0x7F02023B;
    public static final int setting_theme_btn_download_04 = 0x7F02023C;
    public static final int setting_theme_btn_download_05 = 0x7F02023D;
    public static final int setting_theme_btn_download_06 = 0x7F02023E;
    public static final int setting_theme_btn_download_bg = 0x7F02023F;
    public static final int setting_theme_btn_download_nor = 0x7F020240;
    public static final int setting_theme_btn_download_sel = 0x7F020241;
    /**
     * The update group has the same nine-name shape as the download group above and starts nine
     * ids later, so each update id is its download counterpart plus nine, for example 0x7F020248
     * for _bg against 0x7F02023F.
     */
    public static final int setting_theme_btn_update_01 = 0x7F020242;
    public static final int setting_theme_btn_update_02 = 0x7F020243;
    public static final int setting_theme_btn_update_03 = 0x7F020244;
    public static final int setting_theme_btn_update_04 = 0x7F020245;
    public static final int setting_theme_btn_update_05 = 0x7F020246;
    public static final int setting_theme_btn_update_06 = 0x7F020247;
    public static final int setting_theme_btn_update_bg = 0x7F020248;
    public static final int setting_theme_btn_update_nor = 0x7F020249;
    public static final int setting_theme_btn_update_sel = 0x7F02024A;
    /**
     * The unprefixed symbol_ block holds twelve ids, 0x7F02024B to 0x7F020256, while ak_symbol_
     * holds fourteen with the extra 34_nor/34_sel pair, so their positions do not line up one to
     * one.
     */
    public static final int symbol_34_dim = 0x7F02024B;
    public static final int symbol_btn_34_1_nor = 0x7F02024C;
    public static final int symbol_btn_34_1_sel = 0x7F02024D;
    public static final int symbol_btn_34_2_nor = 0x7F02024E;
    public static final int symbol_btn_34_2_sel = 0x7F02024F;
    public static final int symbol_btn_34_3_nor = 0x7F020250;
    public static final int symbol_btn_34_3_sel = 0x7F020251;
    public static final int symbol_btn_34_4_nor = 0x7F020252;
    public static final int symbol_btn_34_4_sel = 0x7F020253;
    public static final int symbol_btn_qwerty_nor = 0x7F020254;
    public static final int symbol_btn_qwerty_sel = 0x7F020255;
    public static final int symbol_qwerty_dim = 0x7F020256;
    /**
     * The four text_bottom_ actions come as nor/sel pairs from 0x7F020257 to 0x7F02025E, in letter
     * order copy, cut, delete, paste.
     */
    public static final int text_bottom_copy_nor = 0x7F020257;
    public static final int text_bottom_copy_sel = 0x7F020258;
    public static final int text_bottom_cut_nor = 0x7F020259;
    public static final int text_bottom_cut_sel = 0x7F02025A;
    public static final int text_bottom_delete_nor = 0x7F02025B;
    public static final int text_bottom_delete_sel = 0x7F02025C;
    public static final int text_bottom_paste_nor = 0x7F02025D;
    public static final int text_bottom_paste_sel = 0x7F02025E;
    /**
     * The text_btn_cursor_ names give four direction _sel ids around one shared
     * text_btn_cursor_nor at 0x7F020261, which sorts between left and right.
     */
    public static final int text_btn_cursor_bottom_sel = 0x7F02025F;
    public static final int text_btn_cursor_left_sel = 0x7F020260;
    public static final int text_btn_cursor_nor = 0x7F020261;
    public static final int text_btn_cursor_right_sel = 0x7F020262;
    public static final int text_btn_cursor_top_sel = 0x7F020263;
    public static final int text_btn_nor = 0x7F020264;
    public static final int text_btn_sel = 0x7F020265;
    public static final int thumb_noimage = 0x7F020266;
    /**
     * The title_ names are six nor/sel pairs from 0x7F020267 to 0x7F020272 with no gaps, so here
     * each _sel is its _nor plus one.
     */
    public static final int title_chk_nor = 0x7F020267;
    public static final int title_chk_sel = 0x7F020268;
    public static final int title_close_nor = 0x7F020269;
    public static final int title_close_sel = 0x7F02026A;
    public static final int title_delete_nor = 0x7F02026B;
    public static final int title_delete_sel = 0x7F02026C;
    public static final int title_lock_nor = 0x7F02026D;
    public static final int title_lock_sel = 0x7F02026E;
    public static final int title_ok_nor = 0x7F02026F;
    public static final int title_ok_sel = 0x7F020270;
    public static final int title_reset_nor = 0x7F020271;
    public static final int title_reset_sel = 0x7F020272;
    /**
     * voice_circle_ani sorts before voice_circle_nor by its 'a', giving the three circle names
     * 0x7F020273 to 0x7F020275.
     */
    public static final int voice_circle_ani = 0x7F020273;
    public static final int voice_circle_nor = 0x7F020274;
    public static final int voice_circle_sel = 0x7F020275;
    /**
     * voice_select_triangle is the last field, 0x7F020276; its lower half 0x0276 is 630, so 631
     * fields are declared. A name sorting after it would take 0x7F020277 without moving any other
     * value.
     */
    public static final int voice_select_triangle = 0x7F020276;
}
