/*
 * Shows the test_language layout in a window without a title bar; requestWindowFeature has to come
 * before setContentView, or Android throws.
 */
package rcs.akbd.langugage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import rcs.akbd.res.LayoutIds;

public class TestLanguageActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.test_language);
        
    }

}
