/*
 * Holds two fixed tables of ids, which the static initializer builds once when the class is
 * initialized. Language pack ids take the form opLanguagePack.<locale>, and keyboard ids take the
 * form opKeyboard.<locale>.<layout>. Each table has 59 entries covering the same 59 locales, one
 * entry per locale. The two arrays are not in the same order, so one index can name different
 * locales in each: index 6 is bg_bg in the pack table but bn_bd in the keyboard table.
 */
package rcs.akbd.languagepack;

import java.util.ArrayList;

public class LanguageConfig {
	public static final int LIMIT = 100;
	/**
	 * Assigned in the static block below, which runs during class initialization before outside
	 * code can read the field; the field is not final, so the reference itself can be reassigned.
	 */
	public static String LANGUAGE_PACK_IDS[]= null;
	public static String KEYBOARD_IDS[]= null;
	public static final String MARKET_NAME = "MARKET";
	
	static{
		
		//LANGUAGE
		ArrayList arrFiles=null;
		// One list serves as the builder for each table in turn.
		arrFiles = new ArrayList();
		// The first four entries are en_us, ko_kr, zh_cn and ja_jp; after them the order is mostly
		// alphabetical, but lv_lv sits after ru_ru.
		arrFiles.add("opLanguagePack.en_us");
		arrFiles.add("opLanguagePack.ko_kr");
		arrFiles.add("opLanguagePack.zh_cn");
		arrFiles.add("opLanguagePack.ja_jp");
		arrFiles.add("opLanguagePack.ar_eg");
		arrFiles.add("opLanguagePack.az_az");
		arrFiles.add("opLanguagePack.bg_bg");
		arrFiles.add("opLanguagePack.bn_bd");
		arrFiles.add("opLanguagePack.ca_es");
		arrFiles.add("opLanguagePack.cs_cz");
		arrFiles.add("opLanguagePack.da_dk");
		arrFiles.add("opLanguagePack.de_de");
		arrFiles.add("opLanguagePack.el_gr");
		arrFiles.add("opLanguagePack.es_es");
		arrFiles.add("opLanguagePack.et_ee");
		arrFiles.add("opLanguagePack.eu_es");
		arrFiles.add("opLanguagePack.fa_ir");
		arrFiles.add("opLanguagePack.fi_fi");
		arrFiles.add("opLanguagePack.fr_fr");
		arrFiles.add("opLanguagePack.ga_ie");
		arrFiles.add("opLanguagePack.gj_in");
		arrFiles.add("opLanguagePack.gl_es");
		arrFiles.add("opLanguagePack.hi_in");
		arrFiles.add("opLanguagePack.hr_hr");
		arrFiles.add("opLanguagePack.hu_hu");
		arrFiles.add("opLanguagePack.hy_am");
		arrFiles.add("opLanguagePack.in_id");
		arrFiles.add("opLanguagePack.is_is");
		arrFiles.add("opLanguagePack.it_it");
		arrFiles.add("opLanguagePack.iw_il");
		arrFiles.add("opLanguagePack.ka_ge");
		arrFiles.add("opLanguagePack.kk_kz");
		arrFiles.add("opLanguagePack.kn_in");
		arrFiles.add("opLanguagePack.lt_lt");
		arrFiles.add("opLanguagePack.mk_mk");
		arrFiles.add("opLanguagePack.ml_in");
		arrFiles.add("opLanguagePack.mr_in");
		arrFiles.add("opLanguagePack.ms_my");
		arrFiles.add("opLanguagePack.nb_no");
		arrFiles.add("opLanguagePack.nl_nl");
		arrFiles.add("opLanguagePack.pa_in");
		arrFiles.add("opLanguagePack.pl_pl");
		arrFiles.add("opLanguagePack.pt_br");
		arrFiles.add("opLanguagePack.pt_pt");
		arrFiles.add("opLanguagePack.ro_ro");
		arrFiles.add("opLanguagePack.ru_ru");
		arrFiles.add("opLanguagePack.lv_lv");
		arrFiles.add("opLanguagePack.sk_sk");
		arrFiles.add("opLanguagePack.sl_sl");
		arrFiles.add("opLanguagePack.sq_al");
		arrFiles.add("opLanguagePack.sr_rs");
		arrFiles.add("opLanguagePack.sv_se");
		arrFiles.add("opLanguagePack.ta_in");
		arrFiles.add("opLanguagePack.te_in");
		arrFiles.add("opLanguagePack.th_th");
		arrFiles.add("opLanguagePack.tr_tr");
		arrFiles.add("opLanguagePack.uk_ua");
		arrFiles.add("opLanguagePack.ur_in");
		arrFiles.add("opLanguagePack.vi_vn");
		
		// The array is sized exactly, so toArray fills this array and returns it without
		// allocating a new one.
		LANGUAGE_PACK_IDS = new String[arrFiles.size()];
		LANGUAGE_PACK_IDS = (String[]) arrFiles.toArray(LANGUAGE_PACK_IDS);
		
		
		// A fresh list, so the keyboard table does not start with the language ids.
		arrFiles = new ArrayList();
		//KEYBOARD
		arrFiles.add("opKeyboard.en_us.Qwerty");
		// Keyboard ids add a layout segment after the locale: Qwerty, Qwertz or Default, plus
		// fiveline for th_th and Qpad for tr_tr.
		arrFiles.add("opKeyboard.ko_kr.Qwerty");
		arrFiles.add("opKeyboard.zh_cn.Qwerty");
		arrFiles.add("opKeyboard.ja_jp.Qwerty");
		arrFiles.add("opKeyboard.ar_eg.Default");
		arrFiles.add("opKeyboard.az_az.Default");
		// bn_bd comes before bg_bg here, the reverse of the language table, so index 6 names a
		// different locale in each array.
		arrFiles.add("opKeyboard.bn_bd.Default");
		arrFiles.add("opKeyboard.bg_bg.Default");
		arrFiles.add("opKeyboard.ca_es.Default");
		arrFiles.add("opKeyboard.cs_cz.Qwertz");
		arrFiles.add("opKeyboard.da_dk.Default");
		arrFiles.add("opKeyboard.de_de.Default");
		arrFiles.add("opKeyboard.el_gr.Default");
		arrFiles.add("opKeyboard.es_es.Default");
		arrFiles.add("opKeyboard.et_ee.Qwerty");
		arrFiles.add("opKeyboard.eu_es.Qwerty");
		arrFiles.add("opKeyboard.fa_ir.Default");
		arrFiles.add("opKeyboard.fi_fi.Default");
		arrFiles.add("opKeyboard.fr_fr.Default");
		arrFiles.add("opKeyboard.ga_ie.Qwerty");
		arrFiles.add("opKeyboard.gj_in.Default");
		arrFiles.add("opKeyboard.gl_es.Qwerty");
		arrFiles.add("opKeyboard.hi_in.Default");
		arrFiles.add("opKeyboard.hr_hr.Qwerty");
		arrFiles.add("opKeyboard.hu_hu.Qwerty");
		arrFiles.add("opKeyboard.hy_am.Default");
		arrFiles.add("opKeyboard.in_id.Default");
		arrFiles.add("opKeyboard.is_is.Default");
		arrFiles.add("opKeyboard.it_it.Default");
		arrFiles.add("opKeyboard.iw_il.Default");
		arrFiles.add("opKeyboard.ka_ge.Default");
		arrFiles.add("opKeyboard.kk_kz.Default");
		arrFiles.add("opKeyboard.kn_in.Default");
		arrFiles.add("opKeyboard.lt_lt.Qwerty");
		// lv_lv sits in alphabetical place here, but after ru_ru in the language table.
		arrFiles.add("opKeyboard.lv_lv.Qwerty");
		arrFiles.add("opKeyboard.mk_mk.Default");
		arrFiles.add("opKeyboard.ml_in.Default");
		arrFiles.add("opKeyboard.mr_in.Default");
		arrFiles.add("opKeyboard.ms_my.Default");
		arrFiles.add("opKeyboard.nb_no.Default");
		arrFiles.add("opKeyboard.nl_nl.Qwerty");
		arrFiles.add("opKeyboard.pa_in.Default");
		arrFiles.add("opKeyboard.pl_pl.Qwerty");
		arrFiles.add("opKeyboard.pt_br.Qwerty");
		arrFiles.add("opKeyboard.pt_pt.Default");
		arrFiles.add("opKeyboard.ro_ro.Default");
		arrFiles.add("opKeyboard.ru_ru.Default");
		arrFiles.add("opKeyboard.sk_sk.Qwertz");
		arrFiles.add("opKeyboard.sl_sl.Qwerty");
		arrFiles.add("opKeyboard.sq_al.Default");
		arrFiles.add("opKeyboard.sr_rs.Default");
		arrFiles.add("opKeyboard.sv_se.Default");
		arrFiles.add("opKeyboard.ta_in.Qwerty");
		arrFiles.add("opKeyboard.te_in.Default");
		arrFiles.add("opKeyboard.th_th.fiveline");
		arrFiles.add("opKeyboard.tr_tr.Qpad");
		arrFiles.add("opKeyboard.uk_ua.Default");
		arrFiles.add("opKeyboard.ur_in.Default");
		arrFiles.add("opKeyboard.vi_vn.Default");
		// Same exact-size toArray step as for the language table.
		KEYBOARD_IDS = new String[arrFiles.size()];
		KEYBOARD_IDS = (String[]) arrFiles.toArray(KEYBOARD_IDS);
	}
}
