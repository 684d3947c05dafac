/*
 * Holds fixed int identifiers for layout views, each a public static final field with a literal
 * initializer, so the class keeps no mutable state and needs no setup or call order. Since the
 * fields are compile-time constants, any class that reads one gets the literal copied in when it
 * compiles, and the fields can serve as switch case labels. Every value starts with the digits
 * 2131296, so the comments below give only the last three digits. Names with suffixes such as _ex,
 * _button and _checkbox sit close to their base entry in value, but value order does not follow
 * name order.
 */
package rcs.akbd.res;

/** 레이아웃 뷰 아이디 상수를 모아 둔 클래스. */
public final class ResIds {

	/**
	 * The showDialog pair is interleaved with the size group: showDialog (741) is one below
	 * size_high (742), and showDialog2 (748) is one above size_onoff1 (747).
	 */
	public static final int showDialog = 2131296741 ;
	public static final int showDialog2 = 2131296748 ;
	/**
	 * Editing a value here has no effect on classes already compiled against the old one, because
	 * the literal is inlined; every reader must be rebuilt after such a change.
	 */
	public static final int setting_btn_test = 2131296572 ;
	/**
	 * The three sound checkbox ids take the odd values 455, 457 and 459. numkey_none, numkey_left
	 * and numkey_center take the even values 454, 456 and 458 between them, so each checkbox sits
	 * one above a numkey entry.
	 */
	public static final int select_sound1_chk = 2131296455 ;
	public static final int select_sound2_chk  = 2131296457 ;
	public static final int select_sound3_chk = 2131296459 ;
	/**
	 * blank (639) and blank2 (641) bracket hanglegoglbsetting_toggle_ex2 (640). blank3 (670) falls
	 * between input_bicjump_ex1 (669) and ex2 (671), and blank4 (673) falls between ex3 (672) and
	 * ex4 (674).
	 */
	public static final int blank2 = 2131296641 ;
	public static final int blank3 = 2131296670 ;
	public static final int blank4 = 2131296673 ;
	/**
	 * auto_onoff1 (488) lies between auto_word_ex (487) and blankDialog (489), so in value it
	 * belongs with the auto_word entries, not with auto_onoff3, 4 and 5.
	 */
	public static final int auto_onoff1 = 2131296488 ;	
	/**
	 * auto_t (485) is one below auto_word (486). In the same way size_t (740), num_symbol_t (690),
	 * pattern_t (700) and sangdanbar_t (716) each precede the lowest value of their own group.
	 */
	public static final int auto_t = 2131296485 ;
	public static final int size_t = 2131296740 ;
	public static final int num_symbol_t = 2131296690 ;
	public static final int num_sym_Dialog2 = 2131296694 ;
	public static final int pattern_t = 2131296700 ;
	/**
	 * The pattern buttons are 703, 706 and 712. patternshowDialog1 (707) comes right after
	 * pattern_button2, and patternshowDialog2 (713) comes right after pattern_button3.
	 */
	public static final int pattern_button1 = 2131296703 ;
	public static final int pattern_button2 = 2131296706 ;
	public static final int pattern_button3 = 2131296712 ;
	public static final int patternshowDialog1 = 2131296707 ;
	public static final int patternshowDialog2 = 2131296713 ;
	public static final int sangdanbar_t = 2131296716 ;
	/**
	 * size_onoff1 (747) comes right after size_onehand_ex (746), and size_onoff2 (752) comes right
	 * after size_divide_ex (751).
	 */
	public static final int size_onoff1 = 2131296747 ;
	public static final int size_onoff2 = 2131296752 ;
	public static final int input_t = 2131296566 ;
	public static final int blank = 2131296639 ;
	/**
	 * Suffix order does not match value order: input_button1 is 651, input_button4 is 654,
	 * input_button2 is 657 and input_button3 is 675, so sorting by name and sorting by value give
	 * different sequences.
	 */
	public static final int input_button1 = 2131296651 ;
	public static final int input_button2 = 2131296657 ;
	public static final int input_button3 = 2131296675 ;
	public static final int input_button4 = 2131296654 ;
	
	/** auto_word_ex 를 관리한다. */
	public static final int auto_word_ex = 2131296487 ;
	/** auto_blank_ex 를 관리한다. */
	public static final int auto_blank_ex = 2131296491 ;
	/** auto_edit_ex 를 관리한다. */
	public static final int auto_edit_ex = 2131296495 ;
	/**
	 * In the auto group each base view is one below its _ex entry: auto_word 486/487, auto_blank
	 * 490/491, auto_edit 494/495, auto_Symbol_edit 497/498, auto_replacement 499/500, auto_dot
	 * 502/503 and auto_capital 505/506.
	 */
	public static final int auto_edit = 2131296494 ;
	/** auto_dot_ex 를 관리한다. */ 
	public static final int auto_dot_ex = 2131296503 ;
	/** auto_capital_ex 를 관리한다. */
	public static final int auto_capital_ex = 2131296506 ;
	/** auto_Symbol_edit_ex 를 관리한다. */
	public static final int auto_Symbol_edit_ex = 2131296498 ;
	/** auto_replacement_ex 를 관리한다. */
	public static final int auto_replacement_ex = 2131296500 ;
	/** auto_onoff3 을 관리한다. */
	public static final int auto_onoff3 = 2131296504 ;
	/** auto_onoff4 을 관리한다. */
	public static final int auto_onoff4 = 2131296507 ;
	/** auto_onoff5 을 관리한다. */
	public static final int auto_onoff5 = 2131296501 ;
	
	
	/**
	 * The left and right volume images (555 and 557) bracket popup_seekbar (556), and
	 * popup_volume_title (554) comes just before them.
	 */
	public static final int dialog_volumeimg_left = 2131296555 ;	
	public static final int dialog_volumeimg_right = 2131296557 ;	
	/**
	 * editDialog (493) and blankDialog (489) are each one below auto_edit (494) and auto_blank
	 * (490).
	 */
	public static final int editDialog = 2131296493 ;
	public static final int blankDialog = 2131296489 ;
	/**
	 * This cancel id (565) ends the run 561 to 565. That run holds numsym_right_left,
	 * number_symbol_move_method_radio1, numsym_button and number_symbol_move_method_radio2 in that
	 * order.
	 */
	public static final int dialog_number_symbol_move_method_cancel = 2131296565 ;
	
	/**
	 * dialog_input_ms (540) comes right after editnum (539) and right before longtab_cancel (541).
	 */
	public static final int dialog_input_ms = 2131296540 ;
	
	//설정 타이틀을 관리하는 id
	public static final int setting_main_theme = 2131296733 ;
	/**
	 * The setting_main_ titles are not in value order by position: language is 726, sign 729,
	 * effect 730, theme 733 and developer_info 734. setting_language, setting_effect and
	 * setting_developer_info fill 727, 731 and 735.
	 */
	public static final int setting_main_language = 2131296726 ;
	public static final int setting_main_sign = 2131296729 ;
	public static final int setting_main_effect = 2131296730 ;
	public static final int setting_main_developer_info = 2131296734 ;
	
	//설정에서 관리하는 id 들	
	public static final int numkey_none = 2131296454 ;
	
	
	public static final int numkey_left = 2131296456 ;
	public static final int numkey_center = 2131296458 ;
	
	//테마 설정 	
	public static final int themelist_Image = 2131296447 ;
	/**
	 * grd_theme (450) sits with PakageList (446), themelist_Image (447), themelist_Title (448) and
	 * itemDownload2 (449). rlt_theme_wrap, txt_theme_name and img_theme_thumb take 471 to 473.
	 */
	public static final int grd_theme = 2131296450 ;
	public static final int txt_theme_name = 2131296472 ;
	public static final int img_theme_thumb = 2131296473 ;
	public static final int rlt_theme_wrap = 2131296471 ;
	
	//팝업 메뉴
	public static final int btn = 2131296476 ;
	/**
	 * popup_title (453) is one above btn_ok (452).
	 */
	public static final int popup_title = 2131296453 ;
	public static final int chk_apply = 2131296474 ;
	
	/*pakege info */
	public static final int package_info_text = 2131296463 ;
	/**
	 * The package-info popup ids run without gaps from popup_numberpad_cancle (460) to
	 * popup_num_commit (465). popup_img_close is 461, popup_img 462 and package_info_text 463.
	 */
	public static final int popup_img = 2131296462 ;
	public static final int popup_img_close = 2131296461 ;
	public static final int popup_num_cancle = 2131296464 ;
	public static final int popup_num_commit = 2131296465 ;
	public static final int popup_numberpad_cancle = 2131296460 ;
	
	public static final int setting_languege_list = 2131296685 ;
	/**
	 * language_name (676) and language_keyboard (677) come before download_img (678) and
	 * download_arrow (679), and language_checkbox (680) comes after them.
	 */
	public static final int language_name = 2131296676 ;
	/** 언어 키보드 명을 관리한다. */
	public static final int language_keyboard = 2131296677 ;
	/** 언어 사용 유무 CheckBox 를 관리한다. */
	public static final int language_checkbox = 2131296680 ;
	
	public static final int download_img = 2131296678 ;
	public static final int download_arrow = 2131296679 ;	
	/**
	 * setting_goglb (689) is one above setting_goglb_bg (688).
	 */
	public static final int setting_goglb = 2131296689 ;



	public static final int PakageList = 2131296446 ;
	public static final int themelist_Title = 2131296448 ;
	public static final int itemDownload = 2131296470 ;
	/**
	 * itemDownload2 (449) is far below itemDownload (470), so the numeral suffix says nothing
	 * about value.
	 */
	public static final int itemDownload2 = 2131296449 ;

	/**
	 * setting_theme_ex (512) is one above setting_theme (511).
	 */
	public static final int setting_theme_ex = 2131296512 ;


	public static final int title_keyboard_selected = 2131296686 ;
	/**
	 * input_test_dialog (684) and setting_languege_list (685) come right before
	 * title_keyboard_selected (686) and this list (687).
	 */
	public static final int setting_languege_keyboard_list = 2131296687 ;
	public static final int input_test_dialog_pakage = 2131296445 ;
	public static final int input_test_dialog = 2131296684 ;
	public static final int setting_goglb_bg = 2131296688 ;

	/**
	 * Each paired action holds two consecutive values, with the reset or cancel side lower:
	 * touchrecord 568/569, develop 513/514, dic 515/516, area 519/520, longtab 541/542, popup_num
	 * 464/465, popup_radio 549/550 and popup_volume 558/559.
	 */
	public static final int touchrecord_reset = 2131296568 ;
	public static final int touchrecord_ok = 2131296569 ;


	public static final int develop_cancel = 2131296513 ;
	public static final int develop_ok = 2131296514 ;	

	public static final int dic_cancel = 2131296515 ;
	public static final int dic_ok = 2131296516 ;	

	public static final int area_cancle = 2131296519 ;
	public static final int area_ok = 2131296520 ;	

	/**
	 * height_cancel (529) comes right after radio7 (528), and height_cancel2 (538) comes right
	 * after radio77 (537).
	 */
	public static final int height_cancel = 2131296529 ;
	public static final int send_email = 2131296509 ;

	/**
	 * The _button id is not always on the same side of its effect: um 573 with button 575, sound
	 * 577 with button 576, jindon 582 with button 584, jindonsound 586 with button 585, privu 588
	 * with button 590, and privuDelay 592 with button 591.
	 */
	public static final int effect_um = 2131296573 ;
	public static final int effect_um_button = 2131296575 ;

	public static final int effect_sound = 2131296577 ;
	public static final int effect_sound_button = 2131296576 ;


	public static final int effect_jindon= 2131296582 ;	
	public static final int effect_jindon_button = 2131296584 ;


	public static final int effect_jindonsound= 2131296586 ;	
	public static final int effect_jindonsound_button = 2131296585 ;

	public static final int effect_privu = 2131296588 ;	
	public static final int effect_privu_button = 2131296590 ;	

	public static final int effect_privu_ex = 2131296589 ;	
	public static final int effect_privuDelay = 2131296592 ;	
	public static final int effect_privuDelay_button = 2131296591 ;	

	public static final int effect_privuDelay_ex = 2131296593 ;	

	/**
	 * develop_finish (570) and develop_close (571) follow touchrecord_ok (569), while
	 * develop_cancel and develop_ok sit at 513 and 514.
	 */
	public static final int develop_finish = 2131296570 ;	
	public static final int develop_close = 2131296571 ;	

	public static final int close = 2131296567 ;
	public static final int btn_ok = 2131296452 ;
	public static final int setting_reset = 2131296508 ;
	public static final int auto_dot = 2131296502 ;
	public static final int auto_capital = 2131296505 ;
	public static final int height_cancel2 = 2131296538 ;
	public static final int o_goglbsetting_t = 2131296594 ;
	public static final int hide_key_show = 2131296652 ;
	public static final int hide_key_show_ex = 2131296653 ;
	public static final int dialog_area_reset = 2131296517 ;
	public static final int dialog_area_resetex = 2131296518 ;
	/**
	 * Each Hangul layout checkbox is one above its layout entry: qwerty 610/611, cheonjiin
	 * 612/613, cheonjiinplus1 614/615, cheonjiinplus2 616/617, sky 618/619, naragul 620/621,
	 * danmoum 622/623 and gbw 624/625.
	 */
	public static final int hangle_naragul = 2131296620 ;
	public static final int hangle_gbw = 2131296624 ;
	public static final int hangle_naragul_checkbox= 2131296621 ;
	public static final int hangle_gbw_checkbox = 2131296625 ;
	public static final int hangle_qwerty = 2131296610 ;
	public static final int effect_sound_ex = 2131296578 ;
	/**
	 * space_complete_onoff (648) follows hanglegoglbsetting_space_complete (646) and its ex1
	 * (647).
	 */
	public static final int space_complete_onoff = 2131296648 ;
	public static final int hanglegoglbsetting_space_complete = 2131296646 ;
	public static final int hanglegoglbsetting_space_complete_ex1 = 2131296647 ;
	public static final int hanglegoglbsetting_toggle = 2131296637 ;
	public static final int hanglegoglbsetting_toggle_ex1 = 2131296638 ;
	/**
	 * toggle_effective_time (636) is one below hanglegoglbsetting_toggle (637), whose ex1 is 638.
	 */
	public static final int toggle_effective_time = 2131296636 ;
	public static final int hanglegoglbsetting_toggle_ex2 = 2131296640 ;
	public static final int hanglegoglbsetting_toggle_ex3 = 2131296642 ;
	public static final int hanglegoglbsetting_toggle_ex4 = 2131296643 ;
	public static final int hanglegoglbsetting_toggle_ex5 =  2131296644 ;
	public static final int hanglegoglbsetting_toggle_ex6 =  2131296645 ;
	/**
	 * input_longtab (665) and its ex (666) come right after inputDialog2 (664).
	 */
	public static final int input_longtab = 2131296665 ;
	public static final int input_longtab_ex = 2131296666 ;
	/*롱탭 */
	public static final int longtab_cancel = 2131296541 ;
	public static final int longtab_ok = 2131296542 ;	
	/**
	 * inputDialog1 (658) follows input_button2 (657). inputDialog2 (664) follows input_time_ex3
	 * (662) and button1 (663).
	 */
	public static final int inputDialog1 = 2131296658 ;
	public static final int inputDialog2 =  2131296664 ;
	public static final int hangle_sky = 2131296618 ;
	public static final int hangle_sky_checkbox = 2131296619 ;
	public static final int hangle_cheonjiin_checkbox = 2131296613 ;
	public static final int hangle_cheonjiinplus2 = 2131296616 ;
	public static final int hangle_cheonjiinplus1 = 2131296614 ;
	public static final int hangle_cheonjiinplus_checkbox = 2131296615 ;
	public static final int hangle_cheonjiinplus2_checkbox = 2131296617 ;
	public static final int hangle_qwerty_checkbox = 2131296611 ;
	public static final int hangle_danmoum = 2131296622 ;
	public static final int hangle_danmoum_checkbox = 2131296623 ;
	public static final int hanglegoglbsetting_jaum = 2131296627 ;
	public static final int hanglegoglbsetting_jaum_ex1 = 2131296628 ;
	/**
	 * jaum_onoff (629) takes the value between hanglegoglbsetting_jaum_ex1 (628) and ex3 (630).
	 */
	public static final int jaum_onoff = 2131296629 ;
	public static final int hanglegoglbsetting_jaum_ex3 =  2131296630 ;
	public static final int hanglegoglbsetting_jaum_ex4 =  2131296631 ;
	public static final int hanglegoglbsetting_jaum_ex5 =  2131296632 ;
	public static final int hanglegoglbsetting_jaum_ex6 =  2131296633 ;
	public static final int hanglegoglbsetting_jaum_ex7 =  2131296634 ;
	public static final int hanglegoglbsetting_jaum_ex8 =  2131296635 ;

	public static final int pattern = 2131296607 ;
	public static final int pattern_ex1 = 2131296701 ; 
	/**
	 * Each pattern area or record entry is one below its _ex: areapaint 704/705, areainit 708/709,
	 * recordpaint 710/711 and recordinit 714/715.
	 */
	public static final int pattern_areapaint = 2131296704 ; 
	public static final int pattern_areapaint_ex = 2131296705 ; 
	public static final int pattern_areainit = 2131296708 ; 
	public static final int pattern_areainit_ex = 2131296709 ; 

	public static final int pattern_recordpaint = 2131296710 ; 
	public static final int pattern_recordpaint_ex = 2131296711 ; 
	public static final int pattern_recordinit = 2131296714 ; 
	public static final int pattern_recordinit_ex = 2131296715 ; 

	/**
	 * goglb (626) follows hangle_gbw_checkbox (625) and precedes hanglegoglbsetting_jaum (627).
	 */
	public static final int goglb = 2131296626 ;
	public static final int input_underline = 2131296655 ;
	public static final int input_underline_ex = 2131296656 ;
	public static final int input_space = 2131296649 ;
	public static final int input_space_ex = 2131296650 ;
	public static final int input_time = 2131296659 ;
	public static final int input_time_ex1 = 2131296660 ;
	public static final int input_time_ex2 = 2131296661 ;
	public static final int input_time_ex3 = 2131296662 ;
	public static final int editnum = 2131296539 ;
	/**
	 * radio3 holds the lowest value of its group (522), ahead of radio1 (523) and radio2 (524).
	 * radio4 to radio7 then run from 525 to 528, all after radiogroup1 (521).
	 */
	public static final int radio3 = 2131296522 ;
	public static final int radio1 = 2131296523 ;
	public static final int radio2 = 2131296524 ;
	public static final int radio4 = 2131296525 ;
	public static final int radio5 = 2131296526 ;
	public static final int radio6 = 2131296527 ;
	public static final int radio7 = 2131296528 ;
	
	/**
	 * The doubled-digit radios keep that order in a higher run: radiogroup2 is 530, radio33 531,
	 * radio11 532, radio22 533, and radio44 to radio77 run from 534 to 537.
	 */
	public static final int radio33 = 2131296531 ;
	public static final int radio11 = 2131296532 ;
	public static final int radio22 = 2131296533 ;
	public static final int radio44 = 2131296534 ;
	public static final int radio55 = 2131296535 ;
	public static final int radio66 = 2131296536 ;
	public static final int radio77 = 2131296537 ;	
	public static final int radiogroup1 = 2131296521 ;
	public static final int radiogroup2 = 2131296530 ;
	/**
	 * radiogroup3 (543) precedes input_point1, input_radio1, input_point2, input_radio2 and
	 * input_cancel (544 to 548). radiogroup4 (560) precedes the number-symbol run at 561 to 565.
	 */
	public static final int radiogroup3 = 2131296543 ;
	public static final int radiogroup4 = 2131296560 ;
	public static final int numsym_right_left = 2131296561 ;
	public static final int numsym_button = 2131296563 ;
	public static final int input_point1 = 2131296544 ;
	public static final int input_radio1 = 2131296545 ;
	public static final int input_point2 = 2131296546 ;
	public static final int input_radio2 = 2131296547 ;
	public static final int input_cancel = 2131296548 ;
	public static final int popup_radio_cancle = 2131296549 ;
	public static final int popup_radio_commit = 2131296550 ;
	public static final int num_sym_Dialog1 = 2131296691 ;
	public static final int popup_volume_title = 2131296554 ;
	public static final int popup_volume_cancle = 2131296558 ;
	public static final int popup_volume_commit = 2131296559 ;
	public static final int popup_seekbar = 2131296556 ;
	public static final int auto_word= 2131296486 ;
	public static final int size_onehand= 2131296745 ;
	public static final int size_divide= 2131296750 ;
	
	/**
	 * number_symbol_move_method (695) and its ex (696) come before enter (697), and ex1 (698) and
	 * ex2 (699) come after it.
	 */
	public static final int number_symbol_move_method = 2131296695 ;
	public static final int number_symbol_move_method_ex = 2131296696 ;
	public static final int number_symbol_move_method_ex1 = 2131296698 ;
	public static final int number_symbol_move_method_ex2 = 2131296699 ;

	public static final int number_symbol_move_method_radio1 = 2131296562 ;
	public static final int number_symbol_move_method_radio2 = 2131296564 ;
	/**
	 * setting_sign (692) and its ex (693) are followed by num_sym_Dialog2 (694).
	 */
	public static final int setting_sign = 2131296692 ;
	public static final int setting_sign_ex = 2131296693 ;
	public static final int input = 2131296601 ;

	/**
	 * effect_select_button (579) is below effect_select (580) and effect_select_ex (581).
	 */
	public static final int effect_select = 2131296580 ;
	public static final int effect_select_button = 2131296579 ;
	public static final int effect_select_ex = 2131296581 ;
	public static final int setting_input_test = 2131296482 ;
	public static final int setting_effect= 2131296731 ;
	public static final int setting_effect_ex= 2131296732 ;
	/**
	 * velrorex_info (737) is followed by velrorex_info_text1 and text2 (738, 739).
	 * velrorex_version (510) sits apart from them.
	 */
	public static final int velrorex_info = 2131296737 ;
	public static final int velrorex_version= 2131296510 ;
	public static final int effect_um_ex = 2131296574 ;
	
	public static final int effect_jindon_ex	= 2131296583 ;
	public static final int effect_jindonsound_ex = 2131296587 ;

	public static final int Adapter = 2131296466 ;
	public static final int Check = 2131296451 ;
	/**
	 * Each GoglbSetting entry is one above a short-named view and one below its _ex or _sub:
	 * sangdanbar 595/596/597, size 598/599/600, input 601/602/603, auto 604/605/606 and pattern
	 * 607/608/609.
	 */
	public static final int GoglbSetting_Auto = 2131296605 ;
	public static final int GoglbSetting_Auto_sub = 2131296606 ;
	public static final int GoglbSetting_Input = 2131296602 ;
	public static final int GoglbSetting_Input_ex = 2131296603 ;
	public static final int GoglbSetting_Pattern = 2131296608 ;
	public static final int GoglbSetting_Pattern_ex = 2131296609 ;
	public static final int GoglbSetting_SangDanBar = 2131296596 ;
	public static final int GoglbSetting_SangDanBar_ex = 2131296597 ;
	public static final int GoglbSetting_Size = 2131296599 ;
	public static final int GoglbSetting_Size_ex = 2131296600 ;
	public static final int Symbol_edit_Activity = 2131296496 ;
	/**
	 * The 3x4 symbol buttons fall as their suffix rises, from 3x4symbol1 at 365 down to 3x4symbol4
	 * at 362. The other entries with this prefix fill 355 to 361.
	 */
	public static final int ak_symboleditorlinkactivity_btn_3x4symbol1 = 2131296365 ;
	public static final int ak_symboleditorlinkactivity_btn_3x4symbol2 = 2131296364 ;
	public static final int ak_symboleditorlinkactivity_btn_3x4symbol3 = 2131296363 ;
	public static final int ak_symboleditorlinkactivity_btn_3x4symbol4 = 2131296362 ;
	public static final int ak_symboleditorlinkactivity_btn_inputtest = 2131296355 ;
	public static final int ak_symboleditorlinkactivity_btn_qwertysymbol = 2131296359 ;
	public static final int ak_symboleditorlinkactivity_lna_3x4symbol = 2131296360 ;
	public static final int ak_symboleditorlinkactivity_lna_qwertysymbol = 2131296357 ;
	public static final int ak_symboleditorlinkactivity_rlt_container = 2131296356 ;
	public static final int ak_symboleditorlinkactivity_txt_3x4symbol = 2131296361 ;
	public static final int ak_symboleditorlinkactivity_txt_qwertysymbol = 2131296358 ;
	public static final int velrorex_info_text1 = 2131296738 ;
	public static final int velrorex_info_text2 = 2131296739 ;
	public static final int auto = 2131296604 ;
	public static final int auto_Symbol_edit = 2131296497 ;
	public static final int auto_blank = 2131296490 ;
	public static final int auto_flow_ex2 = 2131296702 ;
	public static final int auto_replacement = 2131296499 ;
	public static final int button1 = 2131296663 ;
	public static final int button2 = 2131296667 ;
	public static final int enter = 2131296697 ;
	public static final int go_select_language = 2131296475 ;
	public static final int go_select_theme = 2131296480 ;
	public static final int hangle_cheonjiin = 2131296612 ;
	/**
	 * height_button1 (744) follows size_high_ex (743), and height_button2 (749) follows
	 * showDialog2 (748).
	 */
	public static final int height_button1 = 2131296744 ;
	public static final int height_button2 = 2131296749 ;
	public static final int icon_96x96 = 2131296481 ;
	public static final int input_bicjump = 2131296668 ;
	public static final int input_bicjump_ex1 = 2131296669 ;
	public static final int input_bicjump_ex2 = 2131296671 ;
	public static final int input_bicjump_ex3 = 2131296672 ;
	public static final int input_bicjump_ex4 = 2131296674 ;
	/**
	 * itemImage, itemName and itemPrice (467 to 469) follow Adapter (466) and precede itemDownload
	 * (470).
	 */
	public static final int itemImage = 2131296467 ;
	public static final int itemName = 2131296468 ;
	public static final int itemPrice = 2131296469 ;
	public static final int keyboard_checkbox = 2131296683 ;
	public static final int keyboard_name = 2131296681 ;
	public static final int keyboard_r_checkbox = 2131296682 ;
	public static final int line = 2131296492 ;
	public static final int popup_info_above = 2131296552 ;
	public static final int popup_info_message = 2131296553 ;
	public static final int popup_number_input = 2131296551 ;
	public static final int sangdanbar = 2131296595 ;
	/**
	 * The top-bar entries run from 717 to 725 in this order: word and its ex, onoff, tool and its
	 * ex, toolbar, number and its ex, then numberbar.
	 */
	public static final int sangdanbar_number = 2131296723 ;
	public static final int sangdanbar_number_ex = 2131296724 ;
	public static final int sangdanbar_numberbar = 2131296725 ;
	public static final int sangdanbar_onoff = 2131296719 ;
	public static final int sangdanbar_tool = 2131296720 ;
	public static final int sangdanbar_tool_ex = 2131296721 ;
	public static final int sangdanbar_toolbar = 2131296722 ;
	public static final int sangdanbar_word = 2131296717 ;
	public static final int sangdanbar_word_ex = 2131296718 ;
	public static final int setting_developer_info = 2131296735 ;
	public static final int setting_developer_info_ex = 2131296736 ;
	public static final int setting_language = 2131296727 ;
	public static final int setting_language_ex = 2131296728 ;
	public static final int setting_theme = 2131296511 ;
	public static final int size = 2131296598 ;
	public static final int size_divide_ex = 2131296751 ;
	public static final int size_high = 2131296742 ;
	public static final int size_high_ex = 2131296743 ;
	public static final int size_onehand_ex = 2131296746 ;
	/**
	 * testtest (444) is one below input_test_dialog_pakage (445). webView (483) comes right after
	 * setting_input_test (482).
	 */
	public static final int testtest = 2131296444 ;
	public static final int webView = 2131296483 ;
}
