/*
 * Shows an error notice for either the theme screen or the language screen, reusing the
 * update-info layout with a single close button. The constructor that was called decides the
 * content. With a PakageActivity the dialog shows the theme error text and title, and with a
 * LanguageActivity it shows the language ones; in both cases the window width comes from that
 * activity's getScreenWidth(). The commit button is removed, so the close button and the back key
 * are the only ways out, and both dismiss.
 */
package rcs.akbd.theme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import rcs.akbd.res.DrawableResources;
import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;
import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.theme.activity.PakageActivity;

public class ThemeLanguageDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Button commitButton;
	private Button cancelButton;
	private TextView titleText;
	private TextView infoText;

	/**
	 * Each constructor sets at most one of these two fields, and with the context-only constructor
	 * both stay null.
	 */
	private LanguageActivity languageActivity = null;
	private PakageActivity themeActivity = null;

	public ThemeLanguageDialog(Context context) {
		super(context);

	}

	public ThemeLanguageDialog(Context context, LanguageActivity activity) {
		super(context);
		languageActivity = activity;
	}

	public ThemeLanguageDialog(Context context, PakageActivity activity) {
		super(context);
		themeActivity = activity;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		try {
			if (languageActivity != null)
				languageActivity = null;
		} catch (Exception e) {
		}
		try {
			if (themeActivity != null)
				themeActivity = null;
		} catch (Exception e) {
		}
		try {
			if (titleText != null)
				titleText = null;
		} catch (Exception e) {
		}
		try {
			if (infoText != null)
				infoText = null;
		} catch (Exception e) {
		}
		try {
			if (commitButton != null)
				commitButton = null;
		} catch (Exception e) {
		}
		try {
			if (cancelButton != null)
				cancelButton = null;
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// Only the cancel id is handled, because the commit button gets no listener and is hidden.
		if (v.getId() == ResIds.popup_num_cancle) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x9f000000));
		setContentView(LayoutIds.k_dialog_updateinfo);

		// With no activity neither branch below runs, so the window keeps its default width and
		// the layout's own title and info text.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		titleText = (TextView) findViewById(ResIds.popup_title);
		infoText = (TextView) findViewById(ResIds.package_info_text);
		if (themeActivity != null) {
			params.width = themeActivity.getScreenWidth();
			infoText.setText(StringIds.errorinfo);
			titleText.setText(StringIds.setting_theme_title);
		}
		if (languageActivity != null) {
			params.width = languageActivity.getScreenWidth();
			infoText.setText(StringIds.errorinfo_language);
			titleText.setText(StringIds.language);
		}
		getWindow().setAttributes(params);

		cancelButton = (Button) findViewById(ResIds.popup_num_cancle);
		// The cancel button is restyled and relabelled to serve as the lone close button.
		cancelButton
				.setBackgroundResource(DrawableResources.o_sel_popupbtn);
		cancelButton.setText(StringIds.theme_dialog_close);
		cancelButton.setOnClickListener(this);
		commitButton = (Button) findViewById(ResIds.popup_num_commit);
		// GONE takes the commit button out of layout entirely, not just out of sight.
		commitButton.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}
}
