/*
 * Relays a click to the speech layout builder's onViewClicked; the builder sets it last on the
 * language area, so it is that area's handler.
 */
package rcs.keyboard.tool;

import android.view.View;

class LanguageSelectClickListener implements View.OnClickListener {
    final SpeechLayoutBuilder builder;

    LanguageSelectClickListener(SpeechLayoutBuilder speechLayoutBuilder) {
        builder = speechLayoutBuilder;
    }

    @Override
    public void onClick(View v) {
        builder.speechTool.layoutBuilder.onViewClicked(v);
    }

}
