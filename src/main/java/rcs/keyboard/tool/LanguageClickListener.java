/*
 * Hands a click to onViewClicked on the speech layout builder, which picks its action by the
 * clicked view's id.
 */
package rcs.keyboard.tool;

import android.view.View;

class LanguageClickListener implements View.OnClickListener {
    final SpeechLayoutBuilder builder;

    LanguageClickListener(SpeechLayoutBuilder speechLayoutBuilder) {
        builder = speechLayoutBuilder;
    }

    @Override
    public void onClick(View v) {
        builder.speechTool.layoutBuilder.onViewClicked(v);
    }

}
