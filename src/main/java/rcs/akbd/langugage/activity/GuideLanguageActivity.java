/*
 * Shows the language guide layout without a title bar and gives its single button to a
 * GuideClickListener, which moves on to the language list.
 */
package rcs.akbd.langugage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class GuideLanguageActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.k_language_guide);
        
        View guide_Go = findViewById(ResIds.go_select_language);
        // clickListener is a field initializer, so it already exists when onCreate runs and
        // attaches it here.
        guide_Go.setOnClickListener(clickListener);
        
    }
	private View.OnClickListener clickListener = new GuideClickListener(GuideLanguageActivity.this);

}
