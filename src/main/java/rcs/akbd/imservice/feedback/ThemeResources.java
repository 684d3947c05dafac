/*
 * Holds the keyboard's look as static drawables and colour ints, filled either from a separately
 * installed theme package or from the app's own resources. load picks the source from the theme
 * settings in Op. The theme path looks up each name under a per-theme prefix and falls back, item
 * by item, to the app's resource. The default path loads only the app's resources and also resets
 * the stored theme choice. After either path, load rebuilds a string-keyed map so callers can
 * fetch drawables by name through getDrawable. All state is static and shared: getDrawable needs a
 * prior load, and the theme-source fields are set only while a theme load runs.
 */
package rcs.akbd.imservice.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import com.rcs.velrorex.R;

import rcs.akbd.util.Op;

/**
 * 재질 리소스를 관리하는 클래스.
 */
public final class ThemeResources {
    /** 입력창 기준배경. */
    public static Drawable inputViewBase;
    /** 출력키용 버튼배경. */
    public static Drawable keyBgOutput;
    /** 기능키용 버튼배경. */
    public static Drawable keyBgFunction;
    /** 쉬프트버튼용배경. */
    public static Drawable keyBgShift;
    /** 세팅버튼용배경. */
    public static Drawable keyBgSetting;
    /** 출력스페이스버튼용배경. */
    public static Drawable keyBgOutpSpace;
    /** 기능스페이스버튼용배경. */
    public static Drawable keyBgFuncSpace;
    /**
     * Loaded in a theme from prefix + "sel_key_bg_outp_space_lang", or else from the app's
     * outplangspace drawable. The name map lists it as both "keyBgOutpSpaceLang" and
     * "inputview_bg_outplangspace".
     */
    public static Drawable keyBgOutpSpaceLang;
    /**
     * Same handling as the field above, with the theme name prefix + "sel_key_bg_func_space_lang"
     * and the map keys "keyBgFuncSpaceLang" and "inputview_bg_funclangspace".
     */
    public static Drawable keyBgFuncSpaceLang;
    /**
     * Loaded and dropped like the other input-view drawables, but buildDrawableMap gives it no
     * key, so getDrawable never returns it and callers must read the field directly.
     */
    public static Drawable outputPreBg;
    /** 페지바배경. */
    public static Drawable pageBarBg;
    /** 쉬프트단추에 붙이는 그림. */
    public static Drawable keyIcShift;
    /** 지우기단추에 붙이는 그림. */
    public static Drawable keyIcBackspace;
    /** 세팅단추에 붙이는 그림. */
    public static Drawable keyIcSetting;
    /** 언어건반을 전환시킬 때 사용하는 그림. */
    public static Drawable keyIcLanguage;
    /** 엔터단추에 붙이는 그림(Return). */
    public static Drawable keyIcEnterReturn;
    /** 엔터단추에 붙이는 그림(Search). */
    public static Drawable keyIcEnterSearch;
    /**
     * Mapped as "keyIcNumPageChg" and "inputview_ic_numpage"; in a theme it is looked up as prefix
     * + "sel_key_ic_page_chg".
     */
    public static Drawable keyIcNumPageChg;
    /**
     * Mapped as "keyIcNumSpace" and "inputview_ic_numspace"; in a theme it is looked up as prefix
     * + "sel_key_ic_num_space".
     */
    public static Drawable keyIcNumSpace;
    /**
     * icLock through icFlipLeft appear in the name map only under their "inputview_ic_..." keys,
     * with no camel-case alias.
     */
    public static Drawable icLock;
    public static Drawable icCursor;
    public static Drawable icPagerBar;
    /**
     * In a theme the flip icons are looked up as "sel_key_ic_dir_right" and "sel_key_ic_dir_left".
     * Those names differ from their map keys "inputview_ic_flipright" and "inputview_ic_flipleft".
     */
    public static Drawable icFlipRight;
    public static Drawable icFlipLeft;
    /**
     * Candidate-view drawables are dropped by recycleAll but are not entered in the name map.
     */
    public static Drawable candiBgSuggestBar;
    public static Drawable candiBgNumberBar;
    public static Drawable candiBgSuggestPre;
    public static Drawable candiBgDivider;
    /** 후보창펼치기단추에 붙이는 그림. */
    public static Drawable candiIcExpand;
    /** 도구떼기기준배경 */
    public static Drawable toolbarBg;
    /**
     * The toolbar drawables always come from the app's own resources, even when a theme is active.
     * recycleAll does not drop them.
     */
    public static Drawable toolbarArrow;
    /**
     * No toolbar field has a key in the name map, so these are read from the fields rather than
     * through getDrawable.
     */
    public static Drawable toolbarInputClip;
    public static Drawable toolbarMoveCursor;
    public static Drawable toolbarInputVoice;
    public static Drawable toolbarSetNumpad;
    public static Drawable toolbarSetPad;
    public static Drawable toolbarSetTheme;
    public static Drawable toolbarSetResize;
    public static Drawable toolbarEditAutotext;
    public static Drawable toolbarEditSymbol;
    public static Drawable toolbarSetEffect;
    public static Drawable toolbarSetBar;
    public static Drawable toolbarSetFontsize;
    public static Drawable toolbarSetting;
    public static Drawable toolbarEditOrder;
    public static Drawable toolbarEditOrderOk;
    public static Drawable toolbarOpenBtn;
    public static Drawable toolbarCloseBtn;
    public static Drawable toolbarArrowLong;
    public static Drawable toolbarOrderCursor;
    public static Drawable toolbarOrderClip;
    public static Drawable toolbarOrderNumpad;
    public static Drawable toolbarOrderVoice;
    public static Drawable toolbarOrderPad;
    public static Drawable toolbarOrderTheme;
    public static Drawable toolbarOrderResize;
    public static Drawable toolbarOrderAutotext;
    public static Drawable toolbarOrderSymbol;
    public static Drawable toolbarOrderEffect;
    public static Drawable toolbarOrderBar;
    public static Drawable toolbarOrderFontsize;
    public static Drawable toolbarOrderSetting;
    /** 건반떼기기준배경 */
    public static Drawable bubbleBg;
    /** 기본출력건반떼기배경 */
    public static Drawable bubbleBgOutput;
    /**
     * In a theme this icon is looked up under the key-style name prefix + "sel_key_ic_voice",
     * while the map offers it as "bubbleview_ic_voice".
     */
    public static Drawable bubbleIcVoice;
    public static Drawable bubbleIcSize;
    /** 건반떼기문자커서그림(센터). */
    public static Drawable bubbleIcCursorCenter;
    /** 건반떼기문자커서그림(왼쪽). */
    public static Drawable bubbleIcCursorLeft;
    /** 건반떼기문자커서그림(위). */
    public static Drawable bubbleIcCursorUp;
    /** 건반떼기문자커서그림(오른쪽). */
    public static Drawable bubbleIcCursorRight;
    /** 건반떼기문자커서그림(아래). */
    public static Drawable bubbleIcCursorDown;
    /** 입력창출력건반문자색 */
    public static int keyLabelOutputNorColor;
    /**
     * The colour fields hold resolved colour ints as returned by Resources.getColor, not resource
     * ids. The map never holds them, so callers read the fields.
     */
    public static int keyLabelOutputPreColor;
    /**
     * A theme's colour name is the prefix plus the field name without "Color". For theme number 1
     * this field is looked up as "n0_keyLabelOutputEdgeNor", and popupLabelNorShadowColor as
     * "n0_popupLabelNorShadow".
     */
    public static int keyLabelOutputEdgeNorColor;
    public static int keyLabelOutputEdgePreColor;
    /** 입력창기능건반문자색 */
    public static int keyLabelFuncNorColor;
    public static int keyLabelFuncPreColor;
    /** 입력창출력건반문자그림자색 */
    public static int keyLabelOutputNorShadowColor;
    public static int keyLabelOutputPreShadowColor;
    /** 입력창기능건반문자그림자색 */
    public static int keyLabelFuncNorShadowColor;
    public static int keyLabelFuncPreShadowColor;
    /** 후보창문자색 */
    public static int candiLabelNorColor;
    public static int candiLabelPreColor;
    /** 건반떼기창문자색 */
    public static int popupLabelNorColor;
    public static int popupLabelPreColor;
    /** 건반떼기창문자그림자색 */
    public static int popupLabelNorShadowColor;
    public static int popupLabelPreShadowColor;

    /**
     * Name-to-drawable lookup built by buildDrawableMap, in which several keys point at the same
     * drawable. It is null before the first load and again after recycleAll, and each load
     * replaces it with a new map rather than clearing it.
     */
    private static HashMap drawableByName;
    /**
     * themePackageName and themeResources are set only by setThemeSources. They are non-null only
     * while loadTheme's try block runs and are reset to null in its finally.
     */
    private static String themePackageName;
    private static Resources themeResources;
    /**
     * The app's own Resources, kept so loadDrawable and loadColor have a fallback source. It is
     * likewise set only for the span of a theme load.
     */
    private static Resources appResources;

    /**
     * Returns null for a name that is not a key, and also for a key whose field was null when the
     * map was built. Requires load to have run: before it, or after recycleAll, the map itself is
     * null and the call throws NullPointerException.
     */
    public static Drawable getDrawable(String name) {
        return (Drawable)drawableByName.get(name);
    }

    /**
     * Looks the name up as a drawable in the theme package; getIdentifier returns 0 when the theme
     * has no such resource, so the id > 0 test switches to the app's own drawable. Each item falls
     * back on its own, so a theme may supply only some of the images. This works only after
     * setThemeSources has filled the theme fields, that is, inside loadTheme.
     */
    private static Drawable loadDrawable(String name, int defId) {
        int id = themeResources.getIdentifier(name, "drawable", themePackageName);
        if (id > 0) {
            return themeResources.getDrawable(id);
        } else {
            return appResources.getDrawable(defId);
        }
    }

    /**
     * Drops the input-view, candidate-view and bubble drawables and the name map, so the old
     * theme can be collected. Their bitmaps are not recycled: a drawable from Resources shares its
     * bitmap with the Resources drawable cache, which hands the same bitmap to the next
     * getDrawable of that id, so a recycled one broke every later load (a theme change, a
     * restarted service) at its first draw. Toolbar fields and colours are left as they are; the
     * next load overwrites them.
     */
    public static void recycleAll() {
        // The map is cleared along with the fields because it holds its own references to the same
        // drawables. Nulling only the fields would keep the old theme reachable through the map.
        drawableByName = null;
        inputViewBase = null;
        keyBgOutput = null;
        keyBgFunction = null;
        keyBgShift = null;
        keyBgSetting = null;
        keyBgOutpSpace = null;
        keyBgFuncSpace = null;
        keyBgOutpSpaceLang = null;
        keyBgFuncSpaceLang = null;
        outputPreBg = null;
        pageBarBg = null;
        keyIcShift = null;
        keyIcBackspace = null;
        keyIcLanguage = null;
        keyIcEnterReturn = null;
        keyIcEnterSearch = null;
        keyIcSetting = null;
        keyIcNumPageChg = null;
        keyIcNumSpace = null;
        icLock = null;
        icCursor = null;
        icPagerBar = null;
        icFlipRight = null;
        icFlipLeft = null;

        candiBgSuggestBar = null;
        candiBgNumberBar = null;
        candiBgSuggestPre = null;
        candiBgDivider = null;
        candiIcExpand = null;

        bubbleBg = null;
        bubbleBgOutput = null;
        bubbleIcVoice = null;
        bubbleIcSize = null;
        bubbleIcCursorCenter = null;
        bubbleIcCursorLeft = null;
        bubbleIcCursorUp = null;
        bubbleIcCursorRight = null;
        bubbleIcCursorDown = null;
    }

    /**
     * 객체가 소유하고있는 그림재질들을 재적재하거나 기정재질을 다시재적재한다.
     * 
     * @param context 그림재질들을 위한 문맥
     */
    public static void load(Context context) {
        // The theme path needs a non-null, non-empty package name and a theme number other than
        // zero. For example, a package name with number 0 still takes the default path. The null
        // test comes first, so equals is never called on null.
        if (Op.opThemePackageName != null
                && !Op.opThemePackageName.equals("")
                && Op.opThemeNumber != 0) {
            loadTheme(context);
        } else {
            loadDefault(context);
        }
        // Runs after either branch because the map copies whatever the fields hold at this moment.
        // If the theme load failed and fell back, the map gets the default drawables.
        buildDrawableMap();
    }

    /**
     * Only loadTheme calls this. It calls it once with the theme's Resources before any
     * loadDrawable or loadColor, and once with nulls in its finally, so the theme package's
     * Resources are not kept past the load.
     */
    private static void setThemeSources(Resources themeRes, String pkgName, Resources appRes) {
        themePackageName = pkgName;
        themeResources = themeRes;
        appResources = appRes;
    }

    /**
     * Same lookup and per-item fallback as loadDrawable, but against "color" resources, returning
     * the resolved colour int.
     */
    private static int loadColor(String name, int defId) {
        int id = themeResources.getIdentifier(name, "color", themePackageName);
        if (id > 0) {
            return themeResources.getColor(id);
        } else {
            return appResources.getColor(defId);
        }
    }

    /**
     * Each call makes a new map from the current fields, so it must run after they are filled.
     * Most input-view drawables are entered twice, under a camel-case key and an "inputview_..."
     * key that point at the same object. Bubble drawables get only "bubbleview_..." keys, while
     * outputPreBg and the candidate and toolbar drawables get none.
     */
    private static void buildDrawableMap() {
        drawableByName = new HashMap();

        drawableByName.put("inputViewBg", inputViewBase);
        drawableByName.put("keyBgOutp", keyBgOutput);
        // The "...More" keys are aliases: "keyBgOutpMore" returns the very same Drawable object as
        // "keyBgOutp", so bounds or state set on it through one name show under the other.
        drawableByName.put("keyBgOutpMore", keyBgOutput);
        drawableByName.put("keyBgFunc", keyBgFunction);
        drawableByName.put("keyBgFuncMore", keyBgFunction);
        drawableByName.put("keyBgShift", keyBgShift);
        drawableByName.put("keyBgSetting", keyBgSetting);
        drawableByName.put("keyBgOutpSpace", keyBgOutpSpace);
        drawableByName.put("keyBgFuncSpace", keyBgFuncSpace);
        drawableByName.put("keyBgOutpSpaceLang", keyBgOutpSpaceLang);
        drawableByName.put("keyBgFuncSpaceLang", keyBgFuncSpaceLang);
        drawableByName.put("keyIcShift", keyIcShift);
        drawableByName.put("keyIcBackspace", keyIcBackspace);
        // The camel-case key for the language icon is "keyIcLangKbdChg", while its snake-case key
        // is "inputview_ic_language".
        drawableByName.put("keyIcLangKbdChg", keyIcLanguage);
        drawableByName.put("keyIcEnterReturn", keyIcEnterReturn);
        drawableByName.put("keyIcEnterSearch", keyIcEnterSearch);
        drawableByName.put("keyIcSetting", keyIcSetting);
        drawableByName.put("keyIcNumPageChg", keyIcNumPageChg);
        drawableByName.put("keyIcNumSpace", keyIcNumSpace);

        // Second naming scheme for the same input-view objects. Unlike the block above, it also
        // covers the page bar and the lock, cursor, pager-bar and flip icons.
        drawableByName.put("inputview_bg_base", inputViewBase);
        drawableByName.put("inputview_bg_output", keyBgOutput);
        drawableByName.put("inputview_bg_function", keyBgFunction);
        drawableByName.put("inputview_bg_shift", keyBgShift);
        drawableByName.put("inputview_bg_setting", keyBgSetting);
        drawableByName.put("inputview_bg_outpspace", keyBgOutpSpace);
        drawableByName.put("inputview_bg_funcspace", keyBgFuncSpace);
        drawableByName.put("inputview_bg_outplangspace", keyBgOutpSpaceLang);
        drawableByName.put("inputview_bg_funclangspace", keyBgFuncSpaceLang);
        drawableByName.put("inputview_bg_pagebar", pageBarBg);
        drawableByName.put("inputview_ic_shift", keyIcShift);
        drawableByName.put("inputview_ic_backspace", keyIcBackspace);
        drawableByName.put("inputview_ic_language", keyIcLanguage);
        drawableByName.put("inputview_ic_return", keyIcEnterReturn);
        drawableByName.put("inputview_ic_search", keyIcEnterSearch);
        drawableByName.put("inputview_ic_setting", keyIcSetting);
        drawableByName.put("inputview_ic_numpage", keyIcNumPageChg);
        drawableByName.put("inputview_ic_numspace", keyIcNumSpace);
        drawableByName.put("inputview_ic_lock", icLock);
        drawableByName.put("inputview_ic_cursor", icCursor);
        drawableByName.put("inputview_ic_pagerbar", icPagerBar);
        drawableByName.put("inputview_ic_flipright", icFlipRight);
        drawableByName.put("inputview_ic_flipleft", icFlipLeft);

        // Bubble drawables are entered only under "bubbleview_..." keys.
        drawableByName.put("bubbleview_bg_base", bubbleBg);
        drawableByName.put("bubbleview_bg_output", bubbleBgOutput);
        drawableByName.put("bubbleview_ic_voice", bubbleIcVoice);
        drawableByName.put("bubbleview_ic_size", bubbleIcSize);
        drawableByName.put("bubbleview_ic_cursorcenter", bubbleIcCursorCenter);
        drawableByName.put("bubbleview_ic_cursorleft", bubbleIcCursorLeft);
        drawableByName.put("bubbleview_ic_cursorup", bubbleIcCursorUp);
        drawableByName.put("bubbleview_ic_cursorright", bubbleIcCursorRight);
        drawableByName.put("bubbleview_ic_cursordown", bubbleIcCursorDown);
    }

    /**
     * Resets the stored theme choice in both the preferences and Op before loading, so the next
     * load also takes the default path. This happens too when loadTheme falls back here after a
     * failure, so later load calls do not try the failed theme again unless the setting is changed
     * again.
     */
    private static void loadDefault(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("opThemePackageName", "");
        // The number is stored as a string, like the package name above; Op keeps the int form,
        // set just below.
        editor.putString("opThemeNumber", "0");
        // commit writes synchronously, so the reset is stored before any drawable is loaded.
        editor.commit();
        // Op is updated directly as well, because load decides from Op's fields, not from the
        // preferences.
        Op.opThemePackageName = "";
        Op.opThemeNumber = 0;

        // Old drawables are dropped before the replacements are loaded.
        recycleAll();
        // Every field below comes from the app's own resources, with no theme lookup.
        Resources res = context.getResources();

        inputViewBase = res.getDrawable(R.drawable.ak_sel_inputview_bg_base);
        keyBgOutput = res.getDrawable(R.drawable.ak_sel_inputview_bg_output);
        keyBgFunction = res.getDrawable(R.drawable.ak_sel_inputview_bg_function);
        keyBgShift = res.getDrawable(R.drawable.ak_sel_inputview_bg_shift);
        keyBgSetting = res.getDrawable(R.drawable.ak_sel_inputview_bg_setting);
        keyBgOutpSpace = res.getDrawable(R.drawable.ak_sel_inputview_bg_ouptspace);
        keyBgFuncSpace = res.getDrawable(R.drawable.ak_sel_inputview_bg_funcspace);
        keyBgOutpSpaceLang = res.getDrawable(R.drawable.ak_sel_inputview_bg_outplangspace);
        keyBgFuncSpaceLang = res.getDrawable(R.drawable.ak_sel_inputview_bg_funclangspace);
        outputPreBg = res.getDrawable(R.drawable.ak_sel_inputview_bg_outputpre);
        pageBarBg = res.getDrawable(R.drawable.ak_sel_inputview_bg_pagebar);

        keyIcShift = res.getDrawable(R.drawable.ak_sel_inputview_ic_shift);
        keyIcBackspace = res.getDrawable(R.drawable.ak_sel_inputview_ic_backspace);
        keyIcLanguage = res.getDrawable(R.drawable.ak_sel_inputview_ic_language);
        keyIcEnterReturn = res.getDrawable(R.drawable.ak_sel_inputview_ic_return);
        keyIcEnterSearch = res.getDrawable(R.drawable.ak_sel_inputview_ic_search);
        keyIcSetting = res.getDrawable(R.drawable.ak_sel_inputview_ic_setting);
        keyIcNumPageChg = res.getDrawable(R.drawable.ak_sel_inputview_ic_numpage);
        keyIcNumSpace = res.getDrawable(R.drawable.ak_sel_inputview_ic_numspace);

        icLock = res.getDrawable(R.drawable.ak_sel_inputview_ic_lock);
        icCursor = res.getDrawable(R.drawable.ak_sel_inputview_ic_cursor);
        icPagerBar = res.getDrawable(R.drawable.ak_sel_inputview_ic_pagerbar);
        icFlipRight = res.getDrawable(R.drawable.ak_sel_inputview_ic_flipright);
        icFlipLeft = res.getDrawable(R.drawable.ak_sel_inputview_ic_flipleft);

        candiBgSuggestBar = res.getDrawable(R.drawable.ak_sel_candiview_bg_suggestbar);
        candiBgNumberBar = res.getDrawable(R.drawable.ak_sel_candiview_bg_numberbar);
        candiBgSuggestPre = res.getDrawable(R.drawable.ak_sel_candiview_bg_suggestpre);
        candiBgDivider = res.getDrawable(R.drawable.ak_sel_candiview_bg_divider);
        candiIcExpand = res.getDrawable(R.drawable.ak_sel_candiview_ic_expand);

        // Toolbar drawables are loaded here too, although recycleAll never cleared them; the new
        // objects replace the old ones.
        toolbarBg = res.getDrawable(R.drawable.ak_sel_toolbar_bg);
        toolbarArrow = res.getDrawable(R.drawable.ak_sel_toolbar_arrow);
        toolbarArrowLong = res.getDrawable(R.drawable.ak_sel_toolbar_arrow_long);
        toolbarMoveCursor = res.getDrawable(R.drawable.ak_sel_toolbar_move_cursor);
        toolbarInputClip = res.getDrawable(R.drawable.ak_sel_toolbar_input_clip);
        toolbarSetNumpad = res.getDrawable(R.drawable.ak_sel_toolbar_set_numpad);
        toolbarInputVoice = res.getDrawable(R.drawable.ak_sel_toolbar_input_voice);
        toolbarSetPad = res.getDrawable(R.drawable.ak_sel_toolbar_set_pad);
        toolbarSetTheme = res.getDrawable(R.drawable.ak_sel_toolbar_set_theme);
        toolbarSetResize = res.getDrawable(R.drawable.ak_sel_toolbar_set_resize);
        toolbarEditAutotext = res.getDrawable(R.drawable.ak_sel_toolbar_edit_autotext);
        toolbarEditSymbol = res.getDrawable(R.drawable.ak_sel_toolbar_edit_symbol);
        toolbarSetEffect = res.getDrawable(R.drawable.ak_sel_toolbar_set_effect);
        toolbarSetBar = res.getDrawable(R.drawable.ak_sel_toolbar_set_bar);
        toolbarSetFontsize = res.getDrawable(R.drawable.ak_sel_toolbar_set_fontsize);
        toolbarSetting = res.getDrawable(R.drawable.ak_sel_toolbar_setting);

        toolbarEditOrder = res.getDrawable(R.drawable.ak_sel_toolbar_edit_order);
        toolbarEditOrderOk = res.getDrawable(R.drawable.ak_sel_toolbar_edit_order_ok);
        toolbarOpenBtn = res.getDrawable(R.drawable.ak_sel_toolbar_open_btn);
        toolbarCloseBtn = res.getDrawable(R.drawable.ak_sel_toolbar_close_btn);

        toolbarOrderCursor = res.getDrawable(R.drawable.ak_sel_toolbar_order_cursor);
        toolbarOrderClip = res.getDrawable(R.drawable.ak_sel_toolbar_order_clip);
        toolbarOrderNumpad = res.getDrawable(R.drawable.ak_sel_toolbar_order_numpad);
        toolbarOrderVoice = res.getDrawable(R.drawable.ak_sel_toolbar_order_voice);
        toolbarOrderPad = res.getDrawable(R.drawable.ak_sel_toolbar_order_pad);
        toolbarOrderTheme = res.getDrawable(R.drawable.ak_sel_toolbar_order_theme);
        toolbarOrderResize = res.getDrawable(R.drawable.ak_sel_toolbar_order_resize);
        toolbarOrderAutotext = res.getDrawable(R.drawable.ak_sel_toolbar_order_autotext);
        toolbarOrderSymbol = res.getDrawable(R.drawable.ak_sel_toolbar_order_symbol);
        toolbarOrderEffect = res.getDrawable(R.drawable.ak_sel_toolbar_order_effect);
        toolbarOrderBar = res.getDrawable(R.drawable.ak_sel_toolbar_order_bar);
        toolbarOrderFontsize = res.getDrawable(R.drawable.ak_sel_toolbar_order_fontsize);
        toolbarOrderSetting = res.getDrawable(R.drawable.ak_sel_toolbar_order_setting);

        bubbleBg = res.getDrawable(R.drawable.ak_sel_bubbleview_bg_base);
        bubbleBgOutput = res.getDrawable(R.drawable.ak_sel_bubbleview_bg_output);
        bubbleIcVoice = res.getDrawable(R.drawable.ak_sel_bubbleview_ic_voice);
        bubbleIcSize = res.getDrawable(R.drawable.ak_sel_bubbleview_ic_size);
        bubbleIcCursorCenter = res.getDrawable(R.drawable.ak_sel_bubbleview_ic_cursorcenter);
        bubbleIcCursorLeft = res.getDrawable(R.drawable.ak_sel_bubbleview_ic_cursorleft);
        bubbleIcCursorUp = res.getDrawable(R.drawable.ak_sel_bubbleview_ic_cursorup);
        bubbleIcCursorRight = res.getDrawable(R.drawable.ak_sel_bubbleview_ic_cursorright);
        bubbleIcCursorDown = res.getDrawable(R.drawable.ak_sel_bubbleview_ic_cursordown);

        // All sixteen colour fields are set from app colours, and loadTheme sets the same sixteen,
        // so switching leaves none from the previous look.
        keyLabelOutputNorColor = res.getColor(R.color.ak_inputview_col_output_nor);
        keyLabelOutputPreColor = res.getColor(R.color.ak_inputview_col_output_pre);
        keyLabelOutputEdgeNorColor = res.getColor(R.color.ak_inputview_col_output_edge_nor);
        keyLabelOutputEdgePreColor = res.getColor(R.color.ak_inputview_col_output_edge_pre);

        keyLabelFuncNorColor = res.getColor(R.color.ak_inputview_col_function_nor);
        keyLabelFuncPreColor = res.getColor(R.color.ak_inputview_col_function_pre);

        keyLabelOutputNorShadowColor = res.getColor(R.color.ak_inputview_sdw_output_nor);
        keyLabelOutputPreShadowColor = res.getColor(R.color.ak_inputview_sdw_output_pre);
        keyLabelFuncNorShadowColor = res.getColor(R.color.ak_inputview_sdw_function_nor);
        keyLabelFuncPreShadowColor = res.getColor(R.color.ak_inputview_sdw_function_pre);

        candiLabelNorColor = res.getColor(R.color.ak_candiview_col_suggest_nor);
        candiLabelPreColor = res.getColor(R.color.ak_candiview_col_suggest_pre);

        popupLabelNorColor = res.getColor(R.color.ak_bubbleview_col_output_nor);
        popupLabelPreColor = res.getColor(R.color.ak_bubbleview_col_function_pre);

        popupLabelNorShadowColor = res.getColor(R.color.ak_bubbleview_sdw_output_nor);
        popupLabelPreShadowColor = res.getColor(R.color.ak_bubbleview_sdw_function_pre);
    }

    /**
     * Loads from the installed theme package named in Op and picks the theme inside it by number.
     * Any exception falls back to loadDefault, which also clears the stored choice.
     */
    @SuppressLint("ShowToast")
    private static void loadTheme(Context context) {
        // Dropping happens before the try block. If anything below throws, the old drawables are
        // already gone, and loadDefault in the catch block refills every field.
        recycleAll();

        try {
            Resources appRes = context.getResources();
            // Throws NameNotFoundException when no package with that name is installed; the catch
            // below turns that into a toast and the default look.
            Context themeContext = context.createPackageContext(Op.opThemePackageName,
                    Context.CONTEXT_IGNORE_SECURITY);
            // 테마번호별 리소스이름 접두사
            String prefix = "n" + (Op.opThemeNumber - 1) + "_";
            // The package context's own name is what getIdentifier is given for every lookup.
            String themeName = themeContext.getPackageName();
            Resources themeRes = themeContext.getResources();

            // Must come before the first loadDrawable or loadColor, which read these fields.
            setThemeSources(themeRes, themeName, appRes);

            // Theme names differ from the app's: the base background is "sel_inputview_bg" in a
            // theme but ak_sel_inputview_bg_base in the app. A name that does not match in the
            // theme makes only that one item fall back to the default, with no error.
            inputViewBase = loadDrawable(prefix + "sel_inputview_bg", R.drawable.ak_sel_inputview_bg_base);
            keyBgOutput = loadDrawable(prefix + "sel_key_bg_output", R.drawable.ak_sel_inputview_bg_output);
            keyBgFunction = loadDrawable(prefix + "sel_key_bg_func", R.drawable.ak_sel_inputview_bg_function);
            keyBgShift = loadDrawable(prefix + "sel_key_bg_shift", R.drawable.ak_sel_inputview_bg_shift);
            keyBgSetting = loadDrawable(prefix + "sel_key_bg_settings", R.drawable.ak_sel_inputview_bg_setting);
            keyBgOutpSpace = loadDrawable(prefix + "sel_key_bg_outp_space", R.drawable.ak_sel_inputview_bg_ouptspace);
            keyBgFuncSpace = loadDrawable(prefix + "sel_key_bg_func_space", R.drawable.ak_sel_inputview_bg_funcspace);
            keyBgOutpSpaceLang = loadDrawable(prefix + "sel_key_bg_outp_space_lang", R.drawable.ak_sel_inputview_bg_outplangspace);
            keyBgFuncSpaceLang = loadDrawable(prefix + "sel_key_bg_func_space_lang", R.drawable.ak_sel_inputview_bg_funclangspace);
            outputPreBg = loadDrawable(prefix + "sel_inputview_bg_outputpre", R.drawable.ak_sel_inputview_bg_outputpre);
            pageBarBg = loadDrawable(prefix + "sel_inputview_bg_pagebar", R.drawable.ak_sel_inputview_bg_pagebar);

            keyIcShift = loadDrawable(prefix + "sel_key_ic_shift", R.drawable.ak_sel_inputview_ic_shift);
            keyIcBackspace = loadDrawable(prefix + "sel_key_ic_backspace", R.drawable.ak_sel_inputview_ic_backspace);
            keyIcLanguage = loadDrawable(prefix + "sel_key_ic_lang_kbd_chg", R.drawable.ak_sel_inputview_ic_language);
            keyIcEnterReturn = loadDrawable(prefix + "sel_key_ic_enter_return", R.drawable.ak_sel_inputview_ic_return);
            keyIcEnterSearch = loadDrawable(prefix + "sel_key_ic_enter_search", R.drawable.ak_sel_inputview_ic_search);
            keyIcSetting = loadDrawable(prefix + "sel_key_ic_settings", R.drawable.ak_sel_inputview_ic_setting);
            keyIcNumPageChg = loadDrawable(prefix + "sel_key_ic_page_chg", R.drawable.ak_sel_inputview_ic_numpage);
            keyIcNumSpace = loadDrawable(prefix + "sel_key_ic_num_space", R.drawable.ak_sel_inputview_ic_numspace);

            icLock = loadDrawable(prefix + "sel_inputview_ic_lock", R.drawable.ak_sel_inputview_ic_lock);
            icCursor = loadDrawable(prefix + "sel_inputview_ic_cursor", R.drawable.ak_sel_inputview_ic_cursor);
            icPagerBar = loadDrawable(prefix + "sel_inputview_ic_pagerbar", R.drawable.ak_sel_inputview_ic_pagerbar);
            icFlipRight = loadDrawable(prefix + "sel_key_ic_dir_right", R.drawable.ak_sel_inputview_ic_flipright);
            icFlipLeft = loadDrawable(prefix + "sel_key_ic_dir_left", R.drawable.ak_sel_inputview_ic_flipleft);

            candiBgSuggestBar = loadDrawable(prefix + "sel_candiview_bg_sgt", R.drawable.ak_sel_candiview_bg_suggestbar);
            candiBgNumberBar = loadDrawable(prefix + "sel_candiview_bg_num", R.drawable.ak_sel_candiview_bg_numberbar);
            candiBgSuggestPre = loadDrawable(prefix + "sel_candi_bg_pre", R.drawable.ak_sel_candiview_bg_suggestpre);
            candiBgDivider = loadDrawable(prefix + "sel_candi_ic_divder", R.drawable.ak_sel_candiview_bg_divider);
            candiIcExpand = loadDrawable(prefix + "sel_candiview_ic_expand", R.drawable.ak_sel_candiview_ic_expand);

            // 도구띠 그림들은 테마와 관계없이 항상 기정재질을 사용한다.
            toolbarBg = appRes.getDrawable(R.drawable.ak_sel_toolbar_bg);
            toolbarArrow = appRes.getDrawable(R.drawable.ak_sel_toolbar_arrow);
            toolbarArrowLong = appRes.getDrawable(R.drawable.ak_sel_toolbar_arrow_long);
            toolbarMoveCursor = appRes.getDrawable(R.drawable.ak_sel_toolbar_move_cursor);
            toolbarInputClip = appRes.getDrawable(R.drawable.ak_sel_toolbar_input_clip);
            toolbarSetNumpad = appRes.getDrawable(R.drawable.ak_sel_toolbar_set_numpad);
            toolbarInputVoice = appRes.getDrawable(R.drawable.ak_sel_toolbar_input_voice);
            toolbarSetPad = appRes.getDrawable(R.drawable.ak_sel_toolbar_set_pad);
            toolbarSetTheme = appRes.getDrawable(R.drawable.ak_sel_toolbar_set_theme);
            toolbarSetResize = appRes.getDrawable(R.drawable.ak_sel_toolbar_set_resize);
            toolbarEditAutotext = appRes.getDrawable(R.drawable.ak_sel_toolbar_edit_autotext);
            toolbarEditSymbol = appRes.getDrawable(R.drawable.ak_sel_toolbar_edit_symbol);
            toolbarSetEffect = appRes.getDrawable(R.drawable.ak_sel_toolbar_set_effect);
            toolbarSetBar = appRes.getDrawable(R.drawable.ak_sel_toolbar_set_bar);
            toolbarSetFontsize = appRes.getDrawable(R.drawable.ak_sel_toolbar_set_fontsize);
            toolbarSetting = appRes.getDrawable(R.drawable.ak_sel_toolbar_setting);

            toolbarEditOrder = appRes.getDrawable(R.drawable.ak_sel_toolbar_edit_order);
            toolbarEditOrderOk = appRes.getDrawable(R.drawable.ak_sel_toolbar_edit_order_ok);
            toolbarOpenBtn = appRes.getDrawable(R.drawable.ak_sel_toolbar_open_btn);
            toolbarCloseBtn = appRes.getDrawable(R.drawable.ak_sel_toolbar_close_btn);

            toolbarOrderCursor = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_cursor);
            toolbarOrderClip = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_clip);
            toolbarOrderNumpad = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_numpad);
            toolbarOrderVoice = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_voice);
            toolbarOrderPad = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_pad);
            toolbarOrderTheme = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_theme);
            toolbarOrderResize = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_resize);
            toolbarOrderAutotext = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_autotext);
            toolbarOrderSymbol = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_symbol);
            toolbarOrderEffect = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_effect);
            toolbarOrderBar = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_bar);
            toolbarOrderFontsize = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_fontsize);
            toolbarOrderSetting = appRes.getDrawable(R.drawable.ak_sel_toolbar_order_setting);

            // Bubble backgrounds use the theme's popup and mini-key names, "sel_popup_bg" and
            // "sel_minikey_bg", under the prefix.
            bubbleBg = loadDrawable(prefix + "sel_popup_bg", R.drawable.ak_sel_bubbleview_bg_base);
            bubbleBgOutput = loadDrawable(prefix + "sel_minikey_bg", R.drawable.ak_sel_bubbleview_bg_output);
            bubbleIcVoice = loadDrawable(prefix + "sel_key_ic_voice", R.drawable.ak_sel_bubbleview_ic_voice);
            bubbleIcSize = loadDrawable(prefix + "sel_popupview_ic_size", R.drawable.ak_sel_bubbleview_ic_size);
            bubbleIcCursorCenter = loadDrawable(prefix + "sel_popupview_ic_cursorcenter", R.drawable.ak_sel_bubbleview_ic_cursorcenter);
            bubbleIcCursorLeft = loadDrawable(prefix + "sel_popupview_ic_cursorleft", R.drawable.ak_sel_bubbleview_ic_cursorleft);
            bubbleIcCursorUp = loadDrawable(prefix + "sel_popupview_ic_cursorup", R.drawable.ak_sel_bubbleview_ic_cursorup);
            bubbleIcCursorRight = loadDrawable(prefix + "sel_popupview_ic_cursorright", R.drawable.ak_sel_bubbleview_ic_cursorright);
            bubbleIcCursorDown = loadDrawable(prefix + "sel_popupview_ic_cursordown", R.drawable.ak_sel_bubbleview_ic_cursordown);

            // Colours use the same prefix, and each missing one falls back to its app colour on
            // its own, as with drawables.
            keyLabelOutputNorColor = loadColor(prefix + "keyLabelOutputNor", R.color.ak_inputview_col_output_nor);
            keyLabelOutputPreColor = loadColor(prefix + "keyLabelOutputPre", R.color.ak_inputview_col_output_pre);
            keyLabelOutputEdgeNorColor = loadColor(prefix + "keyLabelOutputEdgeNor", R.color.ak_inputview_col_output_edge_nor);
            keyLabelOutputEdgePreColor = loadColor(prefix + "keyLabelOutputEdgePre", R.color.ak_inputview_col_output_edge_pre);

            keyLabelFuncNorColor = loadColor(prefix + "keyLabelFuncNor", R.color.ak_inputview_col_function_nor);
            keyLabelFuncPreColor = loadColor(prefix + "keyLabelFuncPre", R.color.ak_inputview_col_function_pre);

            keyLabelOutputNorShadowColor = loadColor(prefix + "keyLabelOutputNorShadow", R.color.ak_inputview_sdw_output_nor);
            keyLabelOutputPreShadowColor = loadColor(prefix + "keyLabelOutputPreShadow", R.color.ak_inputview_sdw_output_pre);
            keyLabelFuncNorShadowColor = loadColor(prefix + "keyLabelFuncNorShadow", R.color.ak_inputview_sdw_function_nor);
            keyLabelFuncPreShadowColor = loadColor(prefix + "keyLabelFuncPreShadow", R.color.ak_inputview_sdw_function_pre);

            candiLabelNorColor = loadColor(prefix + "candiLabelNor", R.color.ak_candiview_col_suggest_nor);
            candiLabelPreColor = loadColor(prefix + "candiLabelPre", R.color.ak_candiview_col_suggest_pre);

            popupLabelNorColor = loadColor(prefix + "popupLabelNor", R.color.ak_bubbleview_col_output_nor);
            popupLabelPreColor = loadColor(prefix + "popupLabelPre", R.color.ak_bubbleview_col_function_pre);

            popupLabelNorShadowColor = loadColor(prefix + "popupLabelNorShadow", R.color.ak_bubbleview_sdw_output_nor);
            popupLabelPreShadowColor = loadColor(prefix + "popupLabelPreShadow", R.color.ak_bubbleview_sdw_function_pre);

        } catch (Exception e) {
            // Tells the user the theme was dropped; the stack trace goes to the log below.
            Toast.makeText(context, "Theme loading failed.", Toast.LENGTH_LONG).show();
            Log.e("", "e: " + ThemeResources.class.getName());
            e.printStackTrace();
            // Falls back to the default look and clears the stored theme; buildDrawableMap in load
            // then runs on these defaults.
            loadDefault(context);
        } finally {
            // Runs on success and failure alike, so the theme package's Resources are released
            // either way. After this, loadDrawable and loadColor cannot be used until the next
            // theme load.
            setThemeSources(null, null, null);
        }
    }
}
