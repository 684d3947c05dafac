/*
 * Seeds default string preferences and copies bundled layout XML files and dictionary databases
 * from raw resources into the app's data directory. initDefaults checks a series of marker keys,
 * and it skips any block whose marker already reads "true", so each block normally runs once. The
 * language block clears lang/en_us and lang/ko_kr and then refills them through the init*Lang
 * methods. Each of those methods copies the layouts, then the database, then creates an empty
 * version marker file. The copies skip targets that already exist, and they log exceptions and
 * carry on instead of throwing them.
 */
package rcs.akbd.imservice.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.rcs.velrorex.R;

import rcs.akbd.languagepack.LanguageConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Locale;

/**
 * This class moves raw resources into internal storage.
 *
 */
public final class ResourceInstaller {
	
	/**
	 * Starts installing resources.
	 * Before installing, it loads preferences to check it's first run.
	 */
	public static void initDefaults(Context context) {
		// All markers and defaults go to the default shared preferences, where the rest of the app
		// reads its op* options.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String settingInitialize14 = preferences.getString("optionInitialized14", "false");

        // A missing key reads as the default "false", so the block runs on a first install or
        // whenever the marker has never been written.
        if(settingInitialize14 == null || settingInitialize14.equals("false")) {
            SharedPreferences.Editor editor = preferences.edit();
        	editor.putString("opEdgeLabelDrawing", "true");
            editor.putString("opSymbolKeypadScroll", "true");
            editor.putString("opAutoReplacement", "false");
            // The marker is put in the same commit as the values, so the values and the marker are
            // saved together.
            editor.putString("optionInitialized14", "true");
            editor.commit();
        }
		
		String settingInitialize_14_06_02 = preferences.getString("optionInitialized_14.06.02", "false");
        if(settingInitialize_14_06_02 == null || settingInitialize_14_06_02.equals("false")) {
            // This editor carries only the marker, and it is committed after both packs have been
            // installed, so a process that stops partway reinstalls the packs on the next call.
            SharedPreferences.Editor editor = preferences.edit();
            // install language packs
            initEnglishLang(context);
            initKoreanLang(context);
        	
            editor.putString("optionInitialized_14.06.02", "true");
            editor.commit();
        }
	        

        String settingInitialize10 = preferences.getString("optionInitialized10", "false");
        if (settingInitialize10 == null || settingInitialize10.equals("false")) {
            SharedPreferences.Editor editor = preferences.edit();

            // Enables every keyboard listed in LanguageConfig.KEYBOARD_IDS by storing "true" under
            // its id.
            for (String keyboardId : LanguageConfig.KEYBOARD_IDS)
                editor.putString(keyboardId, "true");

            editor.putString("optionInitialized10", "true");
            editor.commit();
        }
		    
        String settingInitialize13 = preferences.getString("optionInitialized13", "false");
        if(settingInitialize13 == null || settingInitialize13.equals("false")) {
            SharedPreferences.Editor editor = preferences.edit();
            // The full-defaults block below also writes "0" here, so on a fresh install both
            // blocks agree.
            editor.putString("opNumberAndSymbol", "0");
            editor.putString("optionInitialized13", "true");
            editor.commit();
        }
		
        
        
        // This is the main first-run block. Several of its keys, such as opEdgeLabelDrawing and
        // opSymbolKeypadScroll, were already set by the earlier blocks, and here they get the same
        // values again.
        String settingInitialize = preferences.getString("optionInitialized", "false");
        if(settingInitialize == null || settingInitialize.equals("false")){
            SharedPreferences.Editor editor = preferences.edit();
            
            // enable language packs
            editor.putString("opLanguagePack.en_us", "true");
            // Locale.toString gives language_COUNTRY, such as "ko_KR". Only that exact string
            // enables the Korean pack, so a bare "ko" locale leaves it off, while English is
            // always enabled.
            String currentDefaultLang = Locale.getDefault().toString();
            if (currentDefaultLang.equals("ko_KR")) {
                editor.putString("opLanguagePack.ko_kr", "true");
            }
            
            editor.putString("opKeyboard.en_us.Qwerty", "true");
            editor.putString("opKeyboard.ko_kr.Qwerty", "true");
            
            // Korean options set // 
            editor.putString("op.ko.TogglableTime", "500");
            editor.putString("op.ko.JaumCrashing", "false");
            editor.putString("op.ko.SpaceByOne", "false");
            
            editor.putString("opNumberAndSymbol", "0");
            editor.putString("opSymbolKeypadScroll", "true");
            
            editor.putString("opSound", "true");
            editor.putString("opSoundVolume", "5");
            editor.putString("opSoundSource", "2");
            
            editor.putString("opVibration", "false");
            editor.putString("opVibrationTime", "10");
            
            editor.putString("opPreview", "true");
            editor.putString("opPreviewHidingDelay", "84");
            editor.putString("opFontSize", "0");
            editor.putString("opThemePackageName", "");
            editor.putString("opThemeNumber", "0");
            editor.putString("opAutoCompletion", "true");
            
            editor.putString("opToolBar", "true");
            editor.putString("opNumberBar", "true");
            
            editor.putString("opPortraitPaddingLeft", "0");
            editor.putString("opPortraitPaddingRight", "0");
            editor.putString("opPortraitPaddingBottom", "0");
            editor.putString("opLandscapePaddingLeft", "0");
            editor.putString("opLandscapePaddingRight", "0");
            editor.putString("opLandscapePaddingBottom", "0");
            editor.putString("opLandscapeDivisionMode", "true");
            editor.putString("opSpacebarSwipe", "true");
                       
            editor.putString("opEdgeLabelDrawing", "true");
            
            editor.putString("opUnderlineHiding", "false");
            editor.putString("opOutputAtPressed", "false");
            
            editor.putString("opLongTabDelay", "500");
            
            editor.putString("opBigJump", "false");
            editor.putString("opWordCollecting", "false");
            
            // Loads the five symbol sets from string-array resources, in order from set 0 to set
            // 4.
            String[][] opSymbols = {
                context.getResources().getStringArray(R.array.opSymbolSet0),
                context.getResources().getStringArray(R.array.opSymbolSet1),
                context.getResources().getStringArray(R.array.opSymbolSet2),
                context.getResources().getStringArray(R.array.opSymbolSet3),
                context.getResources().getStringArray(R.array.opSymbolSet4)
            };
            // Each symbol is stored as opSymbol<set>_<position>, so the third entry of
            // opSymbolSet1 becomes key "opSymbol1_2".
            int i = 0;
            for (String[] symbols : opSymbols) {
                int j = 0;
                for (String symbol : symbols) {
                    editor.putString("opSymbol" + i + "_" + j, symbol);
                    ++j;
                }
                ++i;
            }
            editor.putString("opCommon0", context.getResources().getString(R.string.opCommon0));
            editor.putString("opCommon1", context.getResources().getString(R.string.opCommon1));
            editor.putString("opCommon2", context.getResources().getString(R.string.opCommon2));
            editor.putString("opCommon3", context.getResources().getString(R.string.opCommon3));
            editor.putString("opCommon4", context.getResources().getString(R.string.opCommon4));
            // This count must match the number of opCommon keys written above, which is five, so
            // change both together.
            editor.putString("opNumberOfCommons", "5");
            
            editor.putString("opFlowInput", "false");
            editor.putString("opAutoReplacement", "false");
            editor.putString("opAutoPunctuation", "false");
            editor.putString("opAutoCapitalization", "true");
            editor.putString("opPatternRecognition", "true");
            
            editor.putString("opTouchAreaDrawing", "false");
            editor.putString("opTouchLogDrawing", "false");
            
            // The marker is written last, in the same commit as every default above.
            editor.putString("optionInitialized", "true");
            editor.commit();
        }
	}

    /**
     * Clears the en_us pack directory, copies raw English resources and writes en_us version.
     * 
     * When updating english language pack content, the version file name in this class needs to change too.
     */
	private static void initEnglishLang(Context context) {		
		// Each pack lives in <dataDir>/lang/<code>. The same path is rebuilt in copyEnglishLayouts
		// and writeEnglishVersion, so keep all three in step.
		String langPackDir = context.getApplicationInfo().dataDir + "/lang/" + "en_us";
		File packDir = new File(langPackDir);
        packDir.mkdirs();
        
        // Clears the pack's files because the copy steps skip existing targets; without this, old
        // layout files and the old version marker would survive an update.
        if (packDir.listFiles().length > 0) {
        	for (File file : packDir.listFiles()) {
				file.delete();
			}
        }
		
		// The order matters because the version marker is created only after the layout and
		// database copies have been attempted.
		copyEnglishLayouts(context);
		copyEnglishDatabase(context);
		writeEnglishVersion(context);
	}

	/**
	 * Copy all English layout files from raw resource to local saved storage.
	 */
	private static void copyEnglishLayouts(Context context) {
		String defaultLang = "en_us";
		
		// filenames and resIds are parallel arrays: entry i is copied from resIds[i] to
		// filenames[i], so both must keep the same length and order.
		String[] filenames = new String[] {
				"en_us_qwerty.xml",
				"en_us_qwerty_division.xml",
				"en_us_3x4_left.xml",
				"en_us_3x4_center.xml",
				"en_us_dvorak.xml"
		};
		int[] resIds = new int[] {
				R.raw.en_us_qwerty,
				R.raw.en_us_qwerty_division,
				R.raw.en_us_3x4_left,
				R.raw.en_us_3x4_center,
				R.raw.en_us_dvorak
		};
		
		for (int i = 0; i < filenames.length; ++i) {
			String filename = filenames[i];
			int resId = resIds[i];
			
			InputStreamReader inputStreamReader = null;
			OutputStreamWriter outputStreamWriter = null;
			String savePath = context.getApplicationInfo().dataDir + "/lang" + "/" + defaultLang + "/" + filename;
			File saveFile = new File(savePath);
	
			// Existing files are left untouched, which is why initEnglishLang empties the
			// directory first.
			if (saveFile.exists()) continue;
			try {
				// The bytes are decoded as UTF-8 and re-encoded as UTF-8, so the layout text is
				// copied one character at a time.
				inputStreamReader = new InputStreamReader(new BufferedInputStream(context.getResources().openRawResource(resId)), "UTF-8");
				String savePath2 = context.getApplicationInfo().dataDir + "/lang" + "/" + defaultLang;
				File saveFile2 = new File(savePath2);
				saveFile2.mkdirs();
	
				saveFile.createNewFile();
	
				outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(saveFile)), "UTF-8");
	
				int b;
				int buffSize = 1024;
				char[] buff = new char[buffSize];
				// read returns how many chars it filled, at most 1024, and -1 at the end. Only
				// that many chars are written, so a 2500-char file is copied as 1024, 1024 and
				// then 452 chars.
				while ((b = inputStreamReader.read(buff, 0, buffSize)) != -1) {
					outputStreamWriter.write(buff, 0, b);
				}
			} catch (Exception e) {
				Log.e("", "e: " + ResourceInstaller.class.getName());
				e.printStackTrace();
			} finally {
				// The writer is flushed and closed before the reader, and errors while closing are
				// ignored.
				if (outputStreamWriter != null) {
					try {outputStreamWriter.flush(); outputStreamWriter.close();} catch (IOException e) {}
				}
				if (inputStreamReader != null) {
					try {inputStreamReader.close();} catch (IOException e) {}
				}
			}
		}
	}

	/**
	 * Copy English database from raw resource to local saved storage.
	 */
	private static void copyEnglishDatabase(Context context) {
		String dbName = "en_us";
		
        BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
        // The database goes to <dataDir>/databases/en_us.db, outside the lang directory, so
        // clearing the pack directory does not remove it, and an existing copy is kept as it is.
        String dbSavePath = context.getApplicationInfo().dataDir + "/databases" + "/" + dbName + ".db";
        File dbSaveFile = new File(dbSavePath);
        
        int resourceId = R.raw.en_us;
        
        if (dbSaveFile.exists()) return;
        try {
        	bufferedInputStream = new BufferedInputStream(context.getResources().openRawResource(resourceId));
            
            File saveFile2 = new File(context.getApplicationInfo().dataDir + "/databases");
            saveFile2.mkdirs();

            dbSaveFile.createNewFile();

            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(dbSaveFile));

            // This copies raw bytes with no charset because the database is binary, unlike the
            // layout files.
            int b;
            int buffSize = 1024;
            byte[] buff = new byte[buffSize];
            while ((b = bufferedInputStream.read(buff, 0, buffSize)) != -1) {
                bufferedOutputStream.write(buff, 0, b);
            }
        } catch (Exception e) {
        	Log.e("", "e: " + ResourceInstaller.class.getName());
        	e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
            	try {
            		bufferedOutputStream.flush();
            		bufferedOutputStream.close();
            	} catch (IOException e) {}
            }
            if (bufferedInputStream != null) {
    			try {
    				bufferedInputStream.close();
    			} catch (IOException e) {}
            }
        }
    }

	/**
	 * Writes language pack version by constructing version file.
	 */
	private static void writeEnglishVersion(Context context) {
		String langPackDir = context.getApplicationInfo().dataDir + "/lang/" + "en_us";
		// The version exists only in the marker's file name, 1.08.ver, and the file itself is
		// empty. Because the directory was cleared first, a new name leaves a single marker.
		File file = new File(langPackDir + "/1.08.ver");
		// When the marker already exists, nothing is created and no directory is touched.
		if (file.exists()) return;
		
		try {
			File packDir = new File(context.getApplicationInfo().dataDir
	                + "/lang/" + "en_us");
	        // Creates the pack directory in case the earlier steps failed before making it.
	        packDir.mkdirs();
	        file.createNewFile();
		} catch (Exception e) {
			Log.e("", "e: " + ResourceInstaller.class.getName());
			e.printStackTrace();
		}
	}

	/**
	 * Clears the ko_kr pack directory, copies raw Korean resources and writes ko_kr version.
	 * 
	 * When updating korean language pack content, the version file name in this class needs to change too.
	 */
	private static void initKoreanLang(Context context) {		
		// This mirrors initEnglishLang for <dataDir>/lang/ko_kr. The same path is rebuilt in
		// copyKoreanLayouts and writeKoreanVersion.
		String langPackDir = context.getApplicationInfo().dataDir + "/lang/" + "ko_kr";
		File packDir = new File(langPackDir);
        packDir.mkdirs();
        
        // Empties the Korean pack directory so the copies below, which skip existing files, write
        // fresh layouts and a single version marker.
        if (packDir.listFiles().length > 0) {
        	for (File file : packDir.listFiles()) {
				file.delete();
			}
        }
		
		// Follows the same order as the English pack: layouts, then database, then the version
		// marker.
		copyKoreanLayouts(context);
		copyKoreanDatabase(context);
		writeKoreanVersion(context);
	}
	
	/**
	 * Copy all Korean layout files from raw resource to local saved storage.
	 */
	private static void copyKoreanLayouts(Context context) {
		String defaultLang = "ko_kr";
		
		// These sixteen file names are paired by index with the sixteen resource ids below, so
		// adding a layout means adding to both arrays at the same position.
		String[] filenames = new String[] {
				"ko_kr_qwerty.xml",
				"ko_kr_qwerty_division.xml",
				"ko_kr_cheonjiin.xml",
				"ko_kr_cheonjiincenter.xml",
				"ko_kr_cheonjiinplus1.xml",
				"ko_kr_cheonjiinplus1center.xml",
				"ko_kr_cheonjiinplus2.xml",
				"ko_kr_cheonjiinplus2center.xml",
				"ko_kr_sky.xml",
				"ko_kr_skycenter.xml",
				"ko_kr_naragul.xml",
				"ko_kr_naragulcenter.xml",
				"ko_kr_danmoum.xml",
				"ko_kr_danmoum_division.xml",
				"ko_kr_gbw.xml",
				"ko_kr_gbwcenter.xml"

		};
		
		int[] resIds = new int[] {
				R.raw.ko_kr_qwerty,
				R.raw.ko_kr_qwerty_division,
				R.raw.ko_kr_cheonjiin,
				R.raw.ko_kr_cheonjiincenter,
				R.raw.ko_kr_cheonjiinplus1,
				R.raw.ko_kr_cheonjiinplus1center,
				R.raw.ko_kr_cheonjiinplus2,
				R.raw.ko_kr_cheonjiinplus2center,
				R.raw.ko_kr_sky,
				R.raw.ko_kr_skycenter,
				R.raw.ko_kr_naragul,
				R.raw.ko_kr_naragulcenter,
				R.raw.ko_kr_danmoum,
				R.raw.ko_kr_danmoum_division,
				R.raw.ko_kr_gbw,
				R.raw.ko_kr_gbwcenter
		};

		for (int i = 0; i < filenames.length; ++i) {
			String filename = filenames[i];
			int resId = resIds[i];
			
			InputStreamReader inputStreamReader = null;
			OutputStreamWriter outputStreamWriter = null;
			String savePath = context.getApplicationInfo().dataDir + "/lang" + "/" + defaultLang + "/" + filename;
			File saveFile = new File(savePath);
	
			// Skips layouts that already exist, the same as the English copy.
			if (saveFile.exists()) continue;
			try {
				inputStreamReader = new InputStreamReader(new BufferedInputStream(context.getResources().openRawResource(resId)), "UTF-8");
				String savePath2 = context.getApplicationInfo().dataDir + "/lang" + "/" + defaultLang;
				File saveFile2 = new File(savePath2);
				saveFile2.mkdirs();
	
				saveFile.createNewFile();
	
				outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(saveFile)), "UTF-8");
	
				int b;
				int buffSize = 1024;
				char[] buff = new char[buffSize];
				// Copies the layout in chunks of up to 1024 chars, writing only the count each
				// read returns.
				while ((b = inputStreamReader.read(buff, 0, buffSize)) != -1) {
					outputStreamWriter.write(buff, 0, b);
				}
			} catch (Exception e) {
				Log.e("", "e: " + ResourceInstaller.class.getName());
				e.printStackTrace();
			} finally {
				if (outputStreamWriter != null) {
					try {outputStreamWriter.flush(); outputStreamWriter.close();} catch (IOException e) {}
				}
				if (inputStreamReader != null) {
					try {inputStreamReader.close();} catch (IOException e) {}
				}
			}
		}
	}

	/**
	 * Copy Korean database from raw resource to local saved storage.
	 */
	private static void copyKoreanDatabase(Context context) {
		String dbName = "ko_kr";
		
		BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		// The database is written to <dataDir>/databases/ko_kr.db, which clearing lang/ko_kr does
		// not affect, and an existing file is kept.
		String dbSavePath = context.getApplicationInfo().dataDir + "/databases" + "/" + dbName + ".db";
		File dbSaveFile = new File(dbSavePath);
		
		int resourceId = R.raw.ko_kr;
		
		if (dbSaveFile.exists()) return;
		try {
			bufferedInputStream = new BufferedInputStream(context.getResources().openRawResource(resourceId));
			
			File saveFile2 = new File(context.getApplicationInfo().dataDir + "/databases");
			saveFile2.mkdirs();
	
			dbSaveFile.createNewFile();
	
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(dbSaveFile));
	
			int b;
			int buffSize = 1024;
			byte[] buff = new byte[buffSize];
			// This is a byte-for-byte copy of the binary database, 1024 bytes at a time.
			while ((b = bufferedInputStream.read(buff, 0, buffSize)) != -1) {
				bufferedOutputStream.write(buff, 0, b);
			}
		} catch (Exception e) {
			Log.e("", "e: " + ResourceInstaller.class.getName());
			e.printStackTrace();
		} finally {
			if (bufferedOutputStream != null) {
				try {
					bufferedOutputStream.flush();
					bufferedOutputStream.close();
				} catch (IOException e) {}
			}
			if (bufferedInputStream != null) {
				try {
					bufferedInputStream.close();
				} catch (IOException e) {}
			}
		}
	}
	
	/**
	 * Writes language pack version by constructing version file.
	 */
	private static void writeKoreanVersion(Context context) {
		String langPackDir = context.getApplicationInfo().dataDir + "/lang/" + "ko_kr";
		// The Korean pack version is carried only by the empty file name 1.14.ver, separate from
		// the English 1.08.ver.
		File file = new File(langPackDir + "/1.14.ver");
		if (file.exists()) return;
		
		try {
			File packDir = new File(context.getApplicationInfo().dataDir
	                + "/lang/" + "ko_kr");
	        packDir.mkdirs();
	        file.createNewFile();
		} catch (Exception e) {
			Log.e("", "e: " + ResourceInstaller.class.getName());
			e.printStackTrace();
		}
	}

}
