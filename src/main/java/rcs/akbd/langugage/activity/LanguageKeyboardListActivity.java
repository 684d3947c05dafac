/*
 * Shows the keyboards of one language pack, taken from the ThemeData sent under "model" by
 * LanguageItemClickListener. loadKeyboards pairs each label with its preview path and marks it "1"
 * when that path's preference is "true", else "0"; setupList wraps the result in a
 * KeyboardListAdapter and attaches the test dialog listener. The Korean pack also shows the Hangul
 * setting button. onCreate calls setupList only for that pack, but onResume calls it for every
 * pack.
 */
package rcs.akbd.langugage.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import rcs.akbd.language.adapter.KeyboardListAdapter;
import rcs.akbd.model.ThemeData;
import rcs.akbd.model.ThemeItem;
import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

/**
 * 선택된 언어팩 키보드 화면
 */

public class LanguageKeyboardListActivity extends Activity {

	private DisplayMetrics metrics = new DisplayMetrics();

	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;

	private ArrayList keyboardList;
	private ArrayList flags;
	private ThemeData currentLanguage;
	private ThemeItem currentKeyboard;

	// 화면 가로 픽셀 크기
	int screenWidth;

	/**
	 * Starts from new lists on each call, so the calls from onCreate and onResume replace entries
	 * instead of doubling them.
	 */
	public void setupList() {

		flags = new ArrayList();
		keyboardList = new ArrayList();

		loadKeyboards();

		// 어댑터 선언 및 리스트에 삽입
		KeyboardListAdapter adapter = new KeyboardListAdapter(this,
				LayoutIds.o_item_language_keyboard, keyboardList);

		ListView listView = (ListView) findViewById(ResIds.setting_languege_keyboard_list);
		listView.setAdapter(adapter);

		// 키보드 테스트 뷰
		ImageView input_test_dialog = (ImageView) findViewById(ResIds.input_test_dialog);
		input_test_dialog.setOnClickListener(new KeyboardTestDialogListener(
				this));

	}

	public void setEditor(SharedPreferences.Editor pref) {
		preferencesEditor = pref;
	}

	public void setPreferences(SharedPreferences pref) {
		preferences = pref;
	}

	public void setFlags(ArrayList list) {
		flags = list;
	}

	public void setLanguage(ThemeData data) {
		currentLanguage = data;
	}

	/**
	 * Stops through the catch at the first index where labels or paths runs out, e.g. labels [A,
	 * B] and paths [p1, p2, p3] give two items; a null array ends the loop at once with an empty
	 * list.
	 */
	public void loadKeyboards() {
		String labels[] = currentLanguage.getLabels();
		String paths[] = currentLanguage.getPreviewPaths();

		int i = 0;

		// 배열 끝에서 예외로 종료
		while (true) {
			try {
				// A fresh ThemeItem on each pass, since the reference is added to the list only
				// after the try completes.
				currentKeyboard = new ThemeItem();
				currentKeyboard.setLabel(labels[i]);
				currentKeyboard.setThumbnail(paths[i]);

				if (preferences.getString(paths[i], "").equals("true")) {
					currentKeyboard.setDescription("1");
				} else {
					currentKeyboard.setDescription("0");
				}
			} catch (Exception e) {
				break;
			}

			// Reached only when every field was set, so a partly built item is never added.
			keyboardList.add(currentKeyboard);
			i++;
		}

	}

	public SharedPreferences getLanguagePreferences() {
		return preferences;
	}

	public SharedPreferences.Editor getPreferencesEditor() {
		return preferencesEditor;
	}

	public ThemeData getLanguage() {
		return currentLanguage;
	}

	public ArrayList getFlags() {
		return flags;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.o_language_keyboard);

		// A missing "model" extra leaves currentLanguage null, and the getVersion call below then
		// throws.
		currentLanguage = (ThemeData) getIntent().getSerializableExtra("model");

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferencesEditor = preferences.edit();

		// 스크린 사이즈 구함
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;

		TextView title_keyboard_selected;
		title_keyboard_selected = (TextView) findViewById(ResIds.title_keyboard_selected);
		// Version holds the language name set in LanguageActivity.
		title_keyboard_selected.setText(currentLanguage.getVersion());

		// Both Hangul setting views start hidden and are shown only when the pack key matches the
		// Korean pack below.
		RelativeLayout setting_goglb_bg = (RelativeLayout) findViewById(ResIds.setting_goglb_bg);
		setting_goglb_bg.setVisibility(View.INVISIBLE);

		Button setting_goglb = (Button) findViewById(ResIds.setting_goglb);
		setting_goglb.setVisibility(View.INVISIBLE);

		// 한글 키보드일 경우 추가 항목 생성
		if (currentLanguage.getKey().equals("opLanguagePack.ko_kr")) {
			setting_goglb_bg.setVisibility(View.VISIBLE);

			setting_goglb.setVisibility(View.VISIBLE);
			setting_goglb.setOnClickListener(new KeyboardGoglbSettingListener(this));

			setupList();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (currentKeyboard != null) {
				currentKeyboard = null;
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
			if (metrics != null) {
				metrics = null;
			}
		} catch (Exception e) {
		}
		try {
			if (keyboardList != null) {
				keyboardList = null;
			}
		} catch (Exception e) {
		}
		try {
			if (flags != null) {
				flags = null;
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate as well, so the Korean pack's list is built twice when the screen
		// first opens.
		setupList();
	}
}
