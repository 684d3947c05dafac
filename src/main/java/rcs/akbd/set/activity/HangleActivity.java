/*
 * Screen for choosing among Korean keyboard layouts. Eight check boxes share one click listener,
 * and a separate method opens the detailed Korean settings screen.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import rcs.akbd.R;

public class HangleActivity extends Activity {

	private OnClickListener checkboxListener;

	/**
	 * The shared listener is created in the constructor, before onCreate, so it already exists
	 * when the boxes are wired. It receives the activity itself.
	 */
	public HangleActivity() {
		super();
		checkboxListener = new HangleAutoCompletionListener(this);
	}

	public void onClickHangleGoglbSetting(View view){
		Intent i = new Intent(this, HangleGoglbSettingActivity.class);
		startActivity(i);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.o_hangle);
		
		// All eight boxes get the same instance, so the clicked view passed to its onClick is what
		// tells them apart.
		findViewById(R.id.hangle_qwerty_checkbox).setOnClickListener(checkboxListener);
		findViewById(R.id.hangle_cheonjiin_checkbox).setOnClickListener(checkboxListener);
		findViewById(R.id.hangle_cheonjiinplus_checkbox).setOnClickListener(checkboxListener);
		findViewById(R.id.hangle_cheonjiinplus2_checkbox).setOnClickListener(checkboxListener);
		findViewById(R.id.hangle_sky_checkbox).setOnClickListener(checkboxListener);
		findViewById(R.id.hangle_naragul_checkbox).setOnClickListener(checkboxListener);
		findViewById(R.id.hangle_danmoum_checkbox).setOnClickListener(checkboxListener);
		findViewById(R.id.hangle_gbw_checkbox).setOnClickListener(checkboxListener);
	}

}
