/*
 * Shows an information screen with the app's version name and three tappable entries. onCreate
 * inflates the layout, records the screen width and fills in the version. It then calls
 * setupViews, which needs the views already inflated before it can attach the listeners.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import rcs.akbd.R;

public class DevelopmentOfInfor extends Activity {

	public static int displayHeight;
	public static int displayWidth;

	private DisplayMetrics displayMetrics = new DisplayMetrics();
	
	int screenWidth;

	public void setupViews() {
		Button infortest = (Button) findViewById(R.id.setting_input_test);
		infortest.setOnClickListener(new DevelopmentInputTestClickListener(this));
		
		LinearLayout reset = (LinearLayout) findViewById(R.id.setting_reset);
		reset.setBackgroundResource(R.drawable.o_sel_selector);
		reset.setOnClickListener(new DevelopmentResetClickListener(this));
		
		LinearLayout email = (LinearLayout) findViewById(R.id.send_email);
		email.setBackgroundResource(R.drawable.o_sel_selector);
		email.setOnClickListener(new SendEmailClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_development_of_info);

		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Width in pixels of the default display, as measured when onCreate runs.
		screenWidth = displayMetrics.widthPixels;

        // The version name comes from the package manager for this app's own package. If any
        // exception occurs, the text view keeps whatever text the layout gave it.
        try {
			String versionName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.setting_theme_ex)).setText(versionName);
		} catch (Exception e) {	}

        setupViews();
	}
}
