/*
 * Shows the language packs listed by the server as JSON, each entry turned into a ThemeData model
 * in a ListView. onCreate starts a LanguageLoader on a worker thread, and setupList, called from
 * onResume and again when the load ends, reads the loader's cache, rebuilds languageList and flags
 * through loadLanguages, and binds them to the adapter. loadLanguages also publishes pack and
 * keyboard ids into the static LanguageConfig arrays. LanguageItemClickListener reads
 * languageList, listView and listPosition directly.
 */
package rcs.akbd.langugage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rcs.akbd.download.LanguageLoader;
import rcs.akbd.language.adapter.LanguageListAdapter;
import rcs.akbd.languagepack.LanguageConfig;
import rcs.akbd.model.ThemeData;
import rcs.akbd.res.DrawableResources;
import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;
import rcs.akbd.theme.dialog.ThemeLanguageDialog;

/**
 * 언어팩 관리 화면
 */
public class LanguageActivity extends Activity {

	private DisplayMetrics metrics = new DisplayMetrics();

	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;

	// 현재 언어 모델
	private ThemeData currentLanguage;
	// 전체 언어 리스트
	ArrayList languageList;
	// 언어팩 사용 여부 리스트
	private ArrayList flags;

	// 언어팩 리스트
	ListView listView;

	// 화면 가로 픽셀 크기
	int screenWidth;

	/**
	 * First visible row, stored by LanguageItemClickListener before it leaves, so that setupList
	 * scrolls back to it on return.
	 */
	int listPosition = 0;

	// 네트워크 미연결 시 표시하는 다이얼로그
	private ThemeLanguageDialog themeDialog;

	// Json 텍스트
	private String jsonText;
	private LanguageLoader jsonLoader = null;

	public void setPreferencesEditor(SharedPreferences.Editor pref) {
		preferencesEditor = pref;
	}

	public void setPreferences(SharedPreferences pref) {
		preferences = pref;
	}

	public void setLanguageList(ArrayList list) {
		languageList = list;
	}

	public SharedPreferences getLanguagePreferences() {
		return preferences;
	}

	public void setFlags(ArrayList list) {
		flags = list;
	}

	public SharedPreferences.Editor getPreferencesEditor() {
		return preferencesEditor;
	}

	public ArrayList getLanguageList() {
		return languageList;
	}

	public ArrayList getFlags() {
		return flags;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.o_language);

		// 설정 파일 선언
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferencesEditor = preferences.edit();

		// 스크린 사이즈 구함
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;

		// Json 불러옴
		try {
			jsonLoader = null;
			// The server base comes from the "opServerAddress" preference, with a built-in default
			// when it is unset, and the API path is appended to it.
			jsonLoader = new LanguageLoader(preferences.getString("opServerAddress", "http://203.0.113.10:8080")
					+ "/api/languages.jsp", this);

			// The loader runs on its own thread; once it ends, setupList runs again on the UI
			// thread to read the finished load, unless the screen is gone. Any exception is only
			// printed and the screen still opens.
			final LanguageLoader task = jsonLoader;
			new Thread(new Runnable() {
				public void run() {
					task.run();
					runOnUiThread(new Runnable() {
						public void run() {
							if (jsonLoader != null) setupList();
						}
					});
				}
			}).start();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// 화면 해상도
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// The dialog only informs, and onResume still builds the list.
		if (isNetworkConnected() == false) {
			themeDialog = new ThemeLanguageDialog(this, this);
			themeDialog.setCancelable(true);
			themeDialog.show();
		}

		ImageView input_test_dialog = (ImageView) findViewById(ResIds.input_test_dialog);
		input_test_dialog.setOnClickListener(new LanguageTestDialogListener(
				this));

	}

	/**
	 * Created during field initialization, so it exists before setupList first attaches it to the
	 * list.
	 */
	public AdapterView.OnItemClickListener itemClickListener = new LanguageItemClickListener(
			this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (themeDialog != null) {
				themeDialog = null;
			}
		} catch (Exception e) {
		}

		try {
			// Clearing the loader is what makes the worker thread's UI callback in onCreate skip
			// setupList.
			if (jsonLoader != null) {
				jsonLoader = null;
			}
		} catch (Exception e) {
		}
		try {
			if (listView != null) {
				listView = null;
			}
		} catch (Exception e) {
		}
		try {
			if (preferencesEditor != null) {
				preferencesEditor = null;
			}
		} catch (Exception e) {
		}
		try {
			if (preferences != null) {
				preferences = null;
			}
		} catch (Exception e) {
		}
		try {
			if (currentLanguage != null) {
				currentLanguage = null;
			}
		} catch (Exception e) {
		}
		try {
			if (flags != null) {
				flags = null;
			}
		} catch (Exception e) {
		}
		try {
			if (languageList != null) {
				languageList = null;
			}
		} catch (Exception e) {
		}

	}

	/**
	 * @function : Json 데이터를 파싱하여 언어 리스트를 구성
	 */
	private void loadLanguages() {

		// 언어팩ID배열, 키보드ID배열 초기화
		applyLanguageData();

		// i is declared outside the try so the log can name the failing entry; an exception
		// abandons that entry and all later ones, while the entries already added stay. The
		// applyLanguageData call above runs on the list that setupList has just emptied, so both
		// id arrays start at length zero.
		int i = 0;
		try {
			// jsonText must be an object with a "data" array; a cache that does not parse throws
			// here and leaves languageList empty.
			JSONObject raw = new JSONObject(jsonText);
			JSONArray preview_list = raw.getJSONArray("data");
			for (i = 0; i < preview_list.length(); i++) {

				JSONObject object = preview_list.getJSONObject(i);
				currentLanguage = new ThemeData();
				currentLanguage.setVersion(object.getString("languageName"));
				currentLanguage.setDescription(object.getString("languageValue"));
				currentLanguage.setPosition(i);
				currentLanguage.setAuthor(object.getString("downUrl"));
				
		        // A pack counts as in use only when the preference keyed by its languageValue is
		        // the string "true"; a missing key or any other value records false.
		        if(getLanguagePreferences().getString(object.getString("languageValue"),"false").equals("true")){
		            currentLanguage.setSummary("true");
		            flags.add(true);
		        }else{        	
		            currentLanguage.setSummary("false");
		            flags.add(false);
		        }
		        
		        String rawKeyName = object.getString("keyboardName");
		        String rawKeyPath = object.getString("keyboardValue");
		        
		        // keyboardName and keyboardValue are "@"-separated lists matched by position, e.g.
		        // "A@B" and "p1@p2" give labels [A, B] and paths [p1, p2].
		        String splitedKeyName[] = rawKeyName.split("@");
		        String splitedKeyPath[] = rawKeyPath.split("@");

		        currentLanguage.setLabels(splitedKeyName);
		        currentLanguage.setPreviewPaths(splitedKeyPath);
				
		        // 선택된 키보드 목록 (배열 끝에서 예외로 종료)
		        ArrayList selectedKeyboardList = new ArrayList();
		        try{
		        	int j = 0;
		        	// The loop ends only when an index runs past an array and the catch swallows
		        	// it; each keyboard whose path preference is "true" is recorded by its label.
		        	while(true){
		        		if(getLanguagePreferences().getString(splitedKeyPath[j],"").equals("true")){
		        			selectedKeyboardList.add(splitedKeyName[j]);
		        		}
		        		j++;
		        	}
		        }catch(Exception e){	
		        }
		        
		        currentLanguage.setFiles(selectedKeyboardList);

		        // The pack name is the second dot-separated part of languageValue (split takes a
		        // regex, hence the escaped dot), e.g. "x.ko_kr" gives "ko_kr"; a value without a
		        // dot throws and ends the parse.
		        String name = object.getString("languageValue").split("\\.")[1];
		        String version = object.getString("version");
		        String langpackFile = getApplicationInfo().dataDir + "/lang/" + name;
		        String versionFile = getApplicationInfo().dataDir + "/lang/" + name + "/" + version;
		                
		        currentLanguage.setName(name + ".zip");
		        
		        File langpackDirectory = new File(langpackFile);
		        File versionDirectory = new File(versionFile);

				// Index 0 means dataDir/lang has no directory for this pack, 1 means the directory
				// holds an entry named after the server's version, and 2 means the directory
				// exists without that entry.
				if (langpackDirectory.isDirectory()) {
					if (versionDirectory.exists()) {
						currentLanguage.setSelectedIndex(1);
					} else {
						currentLanguage.setSelectedIndex(2);
					}
				} else {
					currentLanguage.setSelectedIndex(0);
				}
		        
				languageList.add(currentLanguage);
		        
			}
		} catch (Exception e) {
			Log.d("", "공공 loadLanguagge()" + i + "번째 for문에서 에러발생. "
					+ e.getMessage());
		}

		// 현재 언어팩ID배열, 키보드ID배열 저장
		applyLanguageData();

	}

	/**
	 * Rebuilds the static LanguageConfig arrays from languageList: LANGUAGE_PACK_IDS from each
	 * model's key and KEYBOARD_IDS from its first preview path, both sized to the list.
	 */
	private void applyLanguageData() {
		LanguageConfig.LANGUAGE_PACK_IDS = null;
		LanguageConfig.LANGUAGE_PACK_IDS = new String[languageList.size()];
		for (int i = 0; i < languageList.size(); i++) {
			LanguageConfig.LANGUAGE_PACK_IDS[i] = ((ThemeData) languageList
					.get(i)).getKey();
		}

		LanguageConfig.KEYBOARD_IDS = null;
		LanguageConfig.KEYBOARD_IDS = new String[languageList.size()];
		for (int i = 0; i < languageList.size(); i++) {
			LanguageConfig.KEYBOARD_IDS[i] = ((ThemeData) languageList.get(i))
					.getPreviewPaths()[0];
			
			// For a pack with no selected keyboard whose first path has no preference at all, the
			// first keyboard is switched on: the preference is committed as "true" and the first
			// label becomes the selected list. An existing value such as "false" leaves the list
			// empty.
			if(((ThemeData) languageList.get(i)).getFiles().size() == 0){
				if(preferences.getString(((ThemeData) languageList.get(i)).getPreviewPaths()[0], "error").equals("error")){
			        preferencesEditor.putString(((ThemeData) languageList.get(i)).getPreviewPaths()[0], "true");
			        preferencesEditor.commit();
			        ArrayList keyboards = new ArrayList();
			        keyboards.add(((ThemeData) languageList.get(i)).getLabels()[0]);
			        ((ThemeData) languageList.get(i)).setFiles(keyboards);
				}
			}
			

		}
	}

	/**
	 * True when either the mobile or the Wi-Fi network is connected; a null NetworkInfo for a type
	 * counts as not connected.
	 */
	private boolean isNetworkConnected() {
		boolean connected = false;

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		connected = (mobile != null && mobile.isConnected()) ? true : false;

		if (!connected) {
			connected = wifi != null && wifi.isConnected();
		}
		return connected;
	}

	/**
	 * Starts from new lists on every call, so the runs from onResume and from the loader callback
	 * replace entries rather than appending them; it dereferences jsonLoader, which must be
	 * non-null.
	 */
	public void setupList() {
		// 파일 리스트 체크 및 초기화, 언어 이름 리스트 초기화
		flags = new ArrayList();
		languageList = new ArrayList();

		jsonText = jsonLoader.getCache();

		// 언어리스트 불러오기
		loadLanguages();

		LanguageListAdapter adapter = new LanguageListAdapter(this,
				LayoutIds.o_item_language, languageList);

		listView = null;
		listView = (ListView) findViewById(ResIds.setting_languege_list);
		listView.setSelector(DrawableResources.o_sel_selector);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setSelection(listPosition);
	}

	@Override
	protected void onResume() {
		// Also runs right after onCreate, so the list is first built from the loader's current
		// cache and rebuilt when the worker thread ends.
		super.onResume();
		setupList();
	}
}
