/*
 * Holds the keyboard options as public static fields, filled from the default SharedPreferences.
 * loadOptions stores the Context and preferences and reads every option, so it must run before any
 * single load method, each of which reads the preferences field. loadOption reloads the option or
 * group of options named by a changed key. Values are stored as strings and parsed with
 * Boolean.valueOf, Integer.valueOf or Double.valueOf, so a non-numeric string raises
 * NumberFormatException. The save methods write values back as strings.
 */
package rcs.akbd.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

public final class Op
{
	/**
	 * Null until loadOptions runs and again after free. loadOption, loadCommons, loadSymbols and
	 * saveSymbols check it and do nothing while it is null.
	 */
	private static Context context;
	private static SharedPreferences preferences;
	/**
	 * The initializers below are the values in effect before loading. Several load methods use a
	 * different default when the key is missing.
	 */
	public static int opKoTogglableTime = 500;
	public static boolean opKoJaumCrashing = false;
	public static boolean opKoSpaceByOne = false;
	public static int opNumberAndSymbol = 0;
	public static boolean opSymbolKeypadScroll = true;
	public static boolean opSound = true;
	public static float opSoundVolume = 0.5f;
	public static int opSoundIndex = 0;
	/**
	 * The default of 2 equals AudioManager.RINGER_MODE_NORMAL. loadRingerMode replaces it with the
	 * live ringer mode.
	 */
	public static int opRingerMode = 2;
	public static boolean opVibration = false;
	public static long opVibrationTime = 10;
	public static boolean opPreview = true;
	public static int opPreviewHidingDelay = 84;
	public static int opFontSize = 0;
	public static String opThemePackageName = "";
	public static int opThemeNumber = 0;
	public static boolean opAutoCompletion = true;
	public static boolean opToolBar = true;
	public static boolean opNumberBar = true;
	public static int opPortraitHeightPixels = 0;
	public static int opPortraitPaddingLeft = 0;
	public static int opPortraitPaddingRight = 0;
	public static int opPortraitPaddingBottom = 0;
	public static int opLandscapeHeightPixels = 0;
	public static int opLandscapePaddingLeft = 0;
	public static int opLandscapePaddingRight = 0;
	public static int opLandscapePaddingBottom = 0;
	public static boolean opLandscapeDivisionMode = true;
	public static boolean opSpacebarSwipe = true;
	public static boolean opEdgeLabelDrawing = true;
	public static boolean opUnderlineHiding = false;
	public static boolean opOutputAtPressed = false;
	public static int opLongTabDelay = 500;
	public static boolean opBigJump = false;
	public static boolean opWordCollecting = false;
	/**
	 * A raw list that holds Strings; saveCommons casts each entry back to String.
	 */
	public static ArrayList opCommons = new ArrayList();
	/**
	 * 5 rows of 12 symbol characters. Char 0 marks a slot with no stored value.
	 */
	public static char[][] opSymbols = new char[5][12];
	public static boolean opFlowInput = false;
	public static boolean opAutoReplacement = false;
	public static boolean opAutoPunctuation = false;
	public static boolean opAutoCapitalization = true;
	public static boolean opPatternRecognition = true;
	public static boolean opTouchAreaDrawing = false;
	public static boolean opTouchLogDrawing = false;

	
	private Op()
	{
	}
	

	public static void free()
	{
		context = null;
		preferences = null;
	}
	
	
	public static char[] getRepresentSymbols()
	{
		char[] chars;
		
		// Takes the first character of each row, so the default 5x12 table yields 5 chars. A row
		// whose first slot is unset contributes char 0.
		if (opSymbols != null)
		{
			chars = new char[opSymbols.length];
			
			for (int i = 0; i < chars.length; ++i)
				chars[i] = opSymbols[i][0];
		}
		else
			chars = new char[0];
		
		return chars;
	}
	
	
	public static void loadAutoCapitalization()
	{
		// Boolean.valueOf gives true only for the text "true" in any case; any other string gives
		// false. SharedPreferences.getString throws ClassCastException if the key holds a
		// non-string value.
		opAutoCapitalization = Boolean.valueOf(preferences.getString("opAutoCapitalization", "true"));
	}

	
	public static void loadAutoCompletion()
	{
		// The missing-key default here is "false", unlike the field initializer, so loading with
		// no stored value turns auto-completion off.
		opAutoCompletion = Boolean.valueOf(preferences.getString("opAutoCompletion", "false"));
	}

	
	public static void loadAutoPunctuation()
	{
		opAutoPunctuation = Boolean.valueOf(preferences.getString("opAutoPunctuation", "false"));
	}

	
	public static void loadAutoReplacement()
	{
		opAutoReplacement = Boolean.valueOf(preferences.getString("opAutoReplacement", "false"));
	}

	
	public static void loadBigJump()
	{
		opBigJump = Boolean.valueOf(preferences.getString("opBigJump", "false"));
	}

	
	public static void loadCommons()
	{
		// Does nothing before loadOptions has stored the context and preferences.
		if (context != null && preferences != null)
		{
			opCommons.clear();

			String common;
			// The count is read from opNumberOfCommons, and entries come from keys opCommon0 up to
			// opCommon(count-1).
			int size = Integer.valueOf(preferences.getString("opNumberOfCommons", "0"));

			for (int i = 0; i < size; ++i)
			{
				common = preferences.getString("opCommon" + i, "");
				
				// Blank entries are skipped, so the list can be shorter than the stored count. For
				// example, a count of 3 with opCommon1 empty yields 2 entries.
				if (common == null || common.equals(""))
					continue;
				
				opCommons.add(common);
			}
		}
	}

	
	public static void loadEdgeLabelDrawing()
	{
		opEdgeLabelDrawing = Boolean.valueOf(preferences.getString("opEdgeLabelDrawing", "true"));
	}

	
	public static void loadFlowInput()
	{
		opFlowInput = Boolean.valueOf(preferences.getString("opFlowInput", "false"));
	}

	
	public static void loadFontSize()
	{
		opFontSize = Integer.valueOf(preferences.getString("opFontSize", "0"));
	}


	public static void loadKoJaumCrashing()
	{
		// The Korean options use dotted keys, which loadOption matches with contains rather than
		// equals.
		opKoJaumCrashing = Boolean.valueOf(preferences.getString("op.ko.JaumCrashing", "false"));
	
	}
	public static void loadKoSpaceByOne()
	{
		opKoSpaceByOne = Boolean.valueOf(preferences.getString("op.ko.SpaceByOne", "false"));
	
	}


	public static void loadKoTogglableTime()
	{
		opKoTogglableTime = Integer.valueOf(preferences.getString("op.ko.TogglableTime", "500"));
	}

	
	public static void loadLandscapeDivisionMode()
	{
		// The chained assignment writes the same value into Conf, so Conf.orientIdx sees the flag
		// without reading preferences itself.
		Op.opLandscapeDivisionMode = Conf.opLandscapeDivisionMode =
				Boolean.valueOf(preferences.getString("opLandscapeDivisionMode", "true"));
	}

	
	public static void loadLandscapeHeightPixels()
	{
		// The value is parsed as a double and truncated, so a stored "252.9" becomes 252.
		opLandscapeHeightPixels = (int)Double.valueOf(preferences.getString("opLandscapeHeightPixels", "0")).doubleValue();

		// Zero means no stored height. The default of 252 dp is converted with Unit.dpToPx and
		// committed, so later loads read the saved pixel value.
		if (opLandscapeHeightPixels == 0)
		{
			opLandscapeHeightPixels = (int)Unit.dpToPx(252.0);
			
			preferences.edit().putString("opLandscapeHeightPixels", String.valueOf(opLandscapeHeightPixels)).commit();
		}
	}

	
	public static void loadLandscapePaddingBottom()
	{
		opLandscapePaddingBottom =
				(int)Double.valueOf(preferences.getString("opLandscapePaddingBottom", "0")).doubleValue();
	}

	
	public static void loadLandscapePaddingLeft()
	{
		opLandscapePaddingLeft =
				(int)Double.valueOf(preferences.getString("opLandscapePaddingLeft", "0")).doubleValue();
	}

	
	public static void loadLandscapePaddingRight()
	{
		opLandscapePaddingRight =
				(int)Double.valueOf(preferences.getString("opLandscapePaddingRight", "0")).doubleValue();
	}

	
	public static void loadLongTabDelay()
	{
		opLongTabDelay = Integer.valueOf(preferences.getString("opLongTabDelay", "500"));
	}

	
	public static void loadNumberAndSymbol()
	{
		opNumberAndSymbol = Integer.valueOf(preferences.getString("opNumberAndSymbol", "0"));
	}

	
	public static void loadNumberBar()
	{
		opNumberBar = Boolean.valueOf(preferences.getString("opNumberBar", "true"));
	}

	
	@SuppressLint("ShowToast")
	public static void loadOption(String pattern)
	{
		// Ignored until loadOptions has set the context. Keys that match no branch are ignored.
		// The load calls here have no try block, so a parse failure reaches the caller.
		if (context != null)
		{
			if (pattern.contains("op.ko.TogglableTime"))
			{
				loadKoTogglableTime();
			}
			else if (pattern.contains("op.ko.JaumCrashing"))
			{
				loadKoJaumCrashing();
				
			}
			else if (pattern.contains("op.ko.SpaceByOne"))
			{
				loadKoSpaceByOne();
			}
			else if (pattern.equals("opNumberAndSymbol"))
			{
				loadNumberAndSymbol();
			}
			else if (pattern.equals("opSymbolKeypadScroll"))
			{
				loadSymbolKeypadScroll();
			}
			else if (pattern.equals("opSound"))
			{
				loadSound();
			}
			else if (pattern.equals("opSoundVolume"))
			{
				loadSoundVolume();
			}
			else if (pattern.equals("opSoundSource"))
			{
				loadSoundSource();
			}
			else if (pattern.equals("opRingerMode"))
			{
				loadRingerMode();
			}
			else if (pattern.equals("opVibration"))
			{
				loadVibration();
			}
			else if (pattern.equals("opVibrationTime"))
			{
				loadVibrationTime();
			}
			else if (pattern.equals("opPreview"))
			{
				loadPreview();
			}
			else if (pattern.equals("opPreviewHidingDelay"))
			{
				loadPreviewHidingDelay();
			}
			else if (pattern.equals("opFontSize"))
			{
				loadFontSize();
			}
			else if (pattern.equals("opTheme"))
			{
				// A single opTheme key reloads both the theme package name and the theme number.
				loadThemePackageName();
				loadThemeNumber();
			}
			else if (pattern.equals("opOptionsRestoring"))
			{
				// 미지원
			}
			else if (pattern.equals("opAutoCompletion"))
			{
				loadAutoCompletion();
			}
			else if (pattern.equals("opToolBar"))
			{
				loadToolBar();
			}
			else if (pattern.equals("opNumberBar"))
			{
				loadNumberBar();
			}
			else if (pattern.equals("opKeypadSize"))
			{
				// One opKeypadSize key reloads all eight height and padding values for both
				// orientations.
				loadPortraitHeightPixels();
				loadPortraitPaddingLeft();
				loadPortraitPaddingRight();
				loadPortraitPaddingBottom();
				loadLandscapeHeightPixels();
				loadLandscapePaddingLeft();
				loadLandscapePaddingRight();
				loadLandscapePaddingBottom();
			}
			else if (pattern.equals("opLandscapeDivisionMode"))
			{
				loadLandscapeDivisionMode();
			}
			else if (pattern.equals("opSpacebarSwipe"))
			{
				loadSpacebarSwipe();
			}
			else if (pattern.equals("opEdgeLabelDrawing"))
			{
				loadEdgeLabelDrawing();
			}
			else if (pattern.equals("opUnderlineHiding"))
			{
				loadUnderlineHiding();
			}
			else if (pattern.equals("opOutputAtPressed"))
			{
				loadOutputAtPressed();
			}
			else if (pattern.equals("opLongTabDelay"))
			{
				loadLongTabDelay();
			}
			else if (pattern.equals("opBigJump"))
			{
				loadBigJump();
			}
			else if (pattern.equals("opWordCollecting"))
			{
				loadWordCollecting();
			}
			else if (pattern.equals("opCommons"))
			{
				loadCommons();
			}
			else if (pattern.equals("opSymbols"))
			{
				loadSymbols();
			}
			else if (pattern.equals("opFlowInput"))
			{
				loadFlowInput();
			}
			else if (pattern.equals("opAutoReplacement"))
			{
				loadAutoReplacement();
			}
			else if (pattern.equals("opAutoPunctuation"))
			{
				loadAutoPunctuation();
			}
			else if (pattern.equals("opAutoCapitalization"))
			{
				loadAutoCapitalization();
			}
			else if (pattern.equals("opPatternRecognition"))
			{
				loadPatternRecognition();
			}
			else if (pattern.equals("opTouchAreaDrawing"))
			{
				loadTouchAreaDrawing();
			}
			else if (pattern.equals("opTouchLogDrawing"))
			{
				loadTouchLogDrawing();
			}
		}
	}

	
	@SuppressLint("ShowToast")
	public static void loadOptions(Context context)
	{
		// Both fields are set before any load call, because every load method reads them.
		Op.context = context;
		Op.preferences = PreferenceManager.getDefaultSharedPreferences(context);

		// The loads run in this order. An exception stops the remaining loads, leaving later
		// fields at their earlier values, and shows a long toast.
		try
		{						
			loadKoTogglableTime();
			loadKoJaumCrashing();
			loadKoSpaceByOne();
			loadNumberAndSymbol();
			loadSymbolKeypadScroll();
			loadSound();
			loadSoundVolume();
			loadSoundSource();
			loadRingerMode();
			loadVibration();
			loadVibrationTime();
			loadPreview();
			loadPreviewHidingDelay();
			loadFontSize();
			loadThemePackageName();
			loadThemeNumber();
			loadAutoCompletion();
			loadToolBar();
			loadNumberBar();
			loadPortraitHeightPixels();
			loadPortraitPaddingLeft();
			loadPortraitPaddingRight();
			loadPortraitPaddingBottom();
			loadLandscapeHeightPixels();
			loadLandscapePaddingLeft();
			loadLandscapePaddingRight();
			loadLandscapePaddingBottom();
			loadLandscapeDivisionMode();
			loadSpacebarSwipe();
			loadEdgeLabelDrawing();
			loadUnderlineHiding();
			loadOutputAtPressed();
			loadLongTabDelay();
			loadBigJump();
			loadWordCollecting();
			loadCommons();
			loadSymbols();
			loadFlowInput();
			loadAutoReplacement();
			loadAutoPunctuation();
			loadAutoCapitalization();
			loadPatternRecognition();
			loadTouchAreaDrawing();
			loadTouchLogDrawing();
		}
		catch (Exception e)
		{
			Toast.makeText(Op.context, "Options loading failed.", Toast.LENGTH_LONG).show();
			Log.e("", "e: " + Op.class.getName());
			e.printStackTrace();
		}
	}

	
	public static void loadOutputAtPressed()
	{
		opOutputAtPressed = Boolean.valueOf(preferences.getString("opOutputAtPressed", "false"));
	}

	
	public static void loadPatternRecognition()
	{
		opPatternRecognition = Boolean.valueOf(preferences.getString("opPatternRecognition", "true"));
	}

	
	public static void loadPortraitHeightPixels()
	{
		// Like the landscape height, the value is truncated from a double. A zero is replaced by
		// 302.7 dp converted to pixels and committed.
		opPortraitHeightPixels = (int)Double.valueOf(preferences.getString("opPortraitHeightPixels", "0")).doubleValue();

		if (opPortraitHeightPixels == 0)
		{
			opPortraitHeightPixels = (int)Unit.dpToPx(302.7);
			
			preferences.edit().putString("opPortraitHeightPixels", String.valueOf(opPortraitHeightPixels)).commit();
		}
	}

	
	public static void loadPortraitPaddingBottom()
	{
		opPortraitPaddingBottom =
				(int)Double.valueOf(preferences.getString("opPortraitPaddingBottom", "0")).doubleValue();
	}

	
	public static void loadPortraitPaddingLeft()
	{
		opPortraitPaddingLeft =
				(int)Double.valueOf(preferences.getString("opPortraitPaddingLeft", "0")).doubleValue();
	}

	
	public static void loadPortraitPaddingRight()
	{
		opPortraitPaddingRight =
				(int)Double.valueOf(preferences.getString("opPortraitPaddingRight", "0")).doubleValue();
	}

	
	public static void loadPreview()
	{
		opPreview = Boolean.valueOf(preferences.getString("opPreview", "true"));
	}

	
	public static void loadPreviewHidingDelay()
	{
		opPreviewHidingDelay = Integer.valueOf(preferences.getString("opPreviewHidingDelay", "84"));
	}


	public static void loadRingerMode()
	{
		// Taken from the system AudioManager rather than from preferences, so it reflects the
		// device ringer mode at load time.
		opRingerMode = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
	}


	public static void loadSound()
	{
		opSound = Boolean.valueOf(preferences.getString("opSound", "true"));
	}


	public static void loadSoundSource()
	{
		opSoundIndex = Integer.valueOf(preferences.getString("opSoundSource", "0"));
	}


	public static void loadSoundVolume()
	{
		// The stored integer is scaled by 0.1, so the default "5" gives 0.5f and "10" gives 1.0f.
		opSoundVolume = Integer.valueOf(preferences.getString("opSoundVolume", "5")) * 0.1f;
	}


	public static void loadSpacebarSwipe()
	{
		opSpacebarSwipe = Boolean.valueOf(preferences.getString("opSpacebarSwipe", "true"));
	}


	public static void loadSymbolKeypadScroll()
	{
		opSymbolKeypadScroll = Boolean.valueOf(preferences.getString("opSymbolKeypadScroll", "true"));
	}


	public static void loadSymbols()
	{
		if (context != null && preferences != null)
		{
			String val;
			
			for (int r = 0; r < opSymbols.length; ++r)
			{
				// Each row is zeroed before reading, so a key that has since been removed does not
				// leave a stale character.
				Arrays.fill(opSymbols[r], (char)0);

				for (int c = 0; c < opSymbols[r].length; ++c)
				{
					// The keys have the form opSymbol<row>_<column>, for example opSymbol2_7. Only
					// the first character of a stored string is kept.
					val = preferences.getString("opSymbol" + r + "_" + c, "");
					
					if (val != null && val.length() > 0)
						opSymbols[r][c] = val.charAt(0);
				}
			}
		}
	}


	public static void loadThemeNumber()
	{
		opThemeNumber = Integer.valueOf(preferences.getString("opThemeNumber", "0"));
	}
	
	
	public static void loadThemePackageName()
	{
		opThemePackageName = preferences.getString("opThemePackageName", "");
	}


	public static void loadToolBar()
	{
		opToolBar = Boolean.valueOf(preferences.getString("opToolBar", "true"));
	}

	
	public static void loadTouchAreaDrawing()
	{
		opTouchAreaDrawing = Boolean.valueOf(preferences.getString("opTouchAreaDrawing", "false"));
	}

	
	public static void loadTouchLogDrawing()
	{
		opTouchLogDrawing = Boolean.valueOf(preferences.getString("opTouchLogDrawing", "false"));
	}

	
	public static void loadUnderlineHiding()
	{
		opUnderlineHiding = Boolean.valueOf(preferences.getString("opUnderlineHiding", "false"));
	}


	public static void loadVibration()
	{
		opVibration = Boolean.valueOf(preferences.getString("opVibration", "false"));
	}


	public static void loadVibrationTime()
	{
		opVibrationTime = Integer.valueOf(preferences.getString("opVibrationTime", "10"));
	}


	public static void loadWordCollecting()
	{
		opWordCollecting = Boolean.valueOf(preferences.getString("opWordCollecting", "false"));
	}


	public static void saveCommons(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		
		// Writes the count and then one key per entry. Keys from earlier saves beyond the new
		// count stay stored, but loadCommons reads only up to the count.
		editor.putString("opNumberOfCommons", String.valueOf(opCommons.size()));
		
		for (int i = 0; i < opCommons.size(); ++i)
			editor.putString("opCommon" + i, (String)opCommons.get(i));
		
		editor.commit();
	}


	public static void saveFontSize()
	{
		// Uses the stored context, so loadOptions must have run first.
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit().putString("opFontSize", String.valueOf(opFontSize)).commit();
	}


	public static void saveLandscapePaddings(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		// Writes only the three landscape paddings, as strings, through the Context passed in
		// rather than the stored one.
		editor.putString("opLandscapePaddingLeft", String.valueOf(opLandscapePaddingLeft));
		editor.putString("opLandscapePaddingRight", String.valueOf(opLandscapePaddingRight));
		editor.putString("opLandscapePaddingBottom", String.valueOf(opLandscapePaddingBottom));
		editor.commit();
	}
	

	public static void savePortraitPaddings(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("opPortraitPaddingLeft", String.valueOf(opPortraitPaddingLeft));
		editor.putString("opPortraitPaddingRight", String.valueOf(opPortraitPaddingRight));
		editor.putString("opPortraitPaddingBottom", String.valueOf(opPortraitPaddingBottom));
		editor.commit();
	}


	public static void saveSymbols(int index, String[] symbols)
	{
		// Does nothing before loadOptions. The index selects the row, and symbols[i] is written to
		// column i of that row.
		if (context != null && preferences != null)
		{
			SharedPreferences.Editor editor =
					PreferenceManager.getDefaultSharedPreferences(context).edit();
			
			for (int i = 0; i < symbols.length; ++i)
				editor.putString("opSymbol" + index + "_" + i, symbols[i]);
			
			editor.commit();
			// The broadcast carries the extra key opSymbols, the same name that loadOption maps to
			// loadSymbols.
			context.sendBroadcast(new Intent("com.velrorex.intent.action.optionChanged").putExtra("key", "opSymbols"));
		}
	}
}
