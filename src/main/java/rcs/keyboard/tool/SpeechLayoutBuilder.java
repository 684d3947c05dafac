/*
 * Wires the speech tool's inflated layout. The constructor looks up its views into SpeechToolView
 * fields, creates the recognizer and recognizer intent, resets the language and fake-hide flags,
 * and attaches click listeners that all route back to onViewClicked. onViewClicked then picks the
 * close, language or record action by view id, and setWidths resizes the spacer and arrow views
 * for the current orientation. The builder must be made after the layout has been added to the
 * tool, since every lookup goes through findViewById.
 */
package rcs.keyboard.tool;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;

import rcs.akbd.util.Svc;

final class SpeechLayoutBuilder {
    final SpeechToolView speechTool;

    SpeechLayoutBuilder(SpeechToolView speechToolView) {
        this.speechTool = speechToolView;
        speechTool.recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        speechTool.languageLayout = (LinearLayout) speechTool.findViewById(ResourceIds.j_ll_voice_language);
        speechTool.circleButton = (Button) speechTool.findViewById(ResourceIds.j_bt_voice_circle);
        speechTool.closeButton = (ImageButton) speechTool.findViewById(ResourceIds.j_bt_voice_close);
        speechTool.voiceAnimView = speechTool.findViewById(ResourceIds.j_view_voice_ani);
        speechTool.speechRoot = (LinearLayout) speechTool.findViewById(ResourceIds.j_ll_speech_root);
        speechTool.languageText = (TextView) speechTool.findViewById(ResourceIds.j_tv_voice_language);
        speechTool.spaceLeftView = speechTool.findViewById(ResourceIds.j_v_voice_space_left);
        speechTool.spaceRightView = speechTool.findViewById(ResourceIds.j_v_voice_space_right);
        speechTool.arrowView = (ImageView) speechTool.findViewById(ResourceIds.j_iv_voice_arrow);
        speechTool.recognizer = SpeechRecognizer.createSpeechRecognizer(speechTool.getContext());
        // A new builder always forgets any language set through setData and any fake hide in
        // progress.
        speechTool.hasLanguage = false;
        speechTool.fakeHidden = false;
        speechTool.toolData = new HashMap();
        // Name and code come from different sources: the resource configuration locale gives the
        // display name, and the process default locale gives the code passed to the recognizer.
        speechTool.defaultLanguageName = speechTool.getResources().getConfiguration().locale.getDisplayLanguage();
        Locale locale = speechTool.getResources().getConfiguration().locale;
        speechTool.localeCode = Locale.getDefault().toString();

        speechTool.languageLayout.setOnClickListener(new LanguageClickListener(this));
        // A view keeps only the last click listener set, so this one replaces the
        // LanguageClickListener; both forward to onViewClicked.
        speechTool.languageLayout.setOnClickListener(new LanguageSelectClickListener(this));
        speechTool.circleButton.setOnClickListener(new CircleClickListener(this));
        speechTool.closeButton.setOnClickListener(new CloseClickListener(this));
    }

    void release() {
    }

    /**
     * Each view gets fresh LinearLayout params with only the width set, so any height or weight
     * from the layout file becomes wrap_content.
     */
    public void setWidths(int spaceLeftWidth, int spaceRightWidth, int arrowWidth) {
        android.widget.LinearLayout.LayoutParams spaceLeftLp = new android.widget.LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        android.widget.LinearLayout.LayoutParams spaceRightLp = new android.widget.LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        android.widget.LinearLayout.LayoutParams arrowLp = new android.widget.LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spaceLeftLp.width = spaceLeftWidth;
        spaceRightLp.width = spaceRightWidth;
        arrowLp.width = arrowWidth;
        speechTool.spaceLeftView.setLayoutParams(spaceLeftLp);
        speechTool.spaceRightView.setLayoutParams(spaceRightLp);
        speechTool.arrowView.setLayoutParams(arrowLp);
    }

    void prepare() {
    }

    void onViewClicked(View view) {
        if (view.getId() == ResourceIds.j_bt_voice_close) {
            speechTool.hide();
        } else if (view.getId() == ResourceIds.j_ll_voice_language) {
            speechTool.hide();
            // The current code goes to tool 4 through the shared toolData map before the switch to
            // that tool.
            speechTool.toolData.put("language_code", speechTool.languageCode);
            Svc.getInstance().setToolData(4, speechTool.toolData);
            Svc.getInstance().useTool(4);
        } else if (view.getId() == ResourceIds.j_bt_voice_circle) {
            // The record circle only takes the window down; recognition keeps running until the
            // listener ends it.
            speechTool.fakeHide();
        }
    }

    void onViewTouched(View view, MotionEvent motionEvent) {

    }
}
