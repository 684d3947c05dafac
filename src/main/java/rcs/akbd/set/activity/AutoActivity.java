/*
 * Builds a settings screen of on/off check boxes and tappable rows for automatic text features.
 * onCreate inflates the layout and restores each check box from string-valued entries in the
 * default shared preferences. It then attaches a listener object, built with this activity, to
 * every box, the title button and all three rows. Beyond references to those three rows, the
 * activity keeps no state of its own.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import rcs.akbd.R;

public class AutoActivity extends Activity {

    private RelativeLayout blankDialogLayout;
    private RelativeLayout editDialogLayout;
    private RelativeLayout symbolEditLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.o_auto);

        // 빈화면
        blankDialogLayout = (RelativeLayout) findViewById(R.id.blankDialog);

        // 수정 다이얼로그
        editDialogLayout = (RelativeLayout) findViewById(R.id.editDialog);

        // 특수 기호 편집
        symbolEditLayout = (RelativeLayout) findViewById(R.id.Symbol_edit_Activity);

        blankDialogLayout.setBackgroundResource(R.drawable.o_sel_selector);
        editDialogLayout.setBackgroundResource(R.drawable.o_sel_selector);
        symbolEditLayout.setBackgroundResource(R.drawable.o_sel_selector);

        Button title = (Button) findViewById(R.id.auto_t);
        CheckBox onoffCheckbox1 = (CheckBox) findViewById(R.id.auto_onoff1);
        CheckBox onoffCheckbox3 = (CheckBox) findViewById(R.id.auto_onoff3);
        CheckBox onoffCheckbox4 = (CheckBox) findViewById(R.id.auto_onoff4);
        CheckBox onoffCheckbox5 = (CheckBox) findViewById(R.id.auto_onoff5);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Each option is stored as a string. Boolean.valueOf yields true only for "true" in any
        // letter case, so a missing key (default "false") or any other text leaves the box
        // unchecked.
        onoffCheckbox1.setChecked(Boolean.valueOf(settings.getString("opWordCollecting", "false")));
        onoffCheckbox3.setChecked(Boolean.valueOf(settings.getString("opAutoPunctuation", "false")));
        onoffCheckbox4.setChecked(Boolean.valueOf(settings.getString("opAutoCapitalization", "false")));
        onoffCheckbox5.setChecked(Boolean.valueOf(settings.getString("opAutoReplacement", "false")));

        title.setOnClickListener(new AutoTitleClick(this));
        onoffCheckbox1.setOnClickListener(new WordCollectingToggleListener(this));
        blankDialogLayout.setOnClickListener(new AutoDialogClickListener(this));
        symbolEditLayout.setOnClickListener(new SymbolEditorLinkOpenListener(this));

        onoffCheckbox3.setOnClickListener(new AutoPunctuationToggleListener(this));
        onoffCheckbox4.setOnClickListener(new AutoCapitalizationToggleListener(this));
        onoffCheckbox5.setOnClickListener(new AutoReplacementToggleListener(this));

        // R.id.editDialog is the same view already held in editDialogLayout, so this sets its
        // background once more and then gives it its click listener.
        findViewById(R.id.editDialog).setBackgroundResource(R.drawable.o_sel_selector);
        findViewById(R.id.editDialog).setOnClickListener(new CommonEditingBroadcastListener(this));
    }
}
