/*
 * Passes a click on its view to the speech layout builder's onViewClicked, where the view id
 * selects the action.
 */
package rcs.keyboard.tool;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SpeechLayoutBuilder builder;

    CloseClickListener(SpeechLayoutBuilder speechLayoutBuilder) {
        builder = speechLayoutBuilder;
    }

    @Override
    public void onClick(View v) {
        builder.speechTool.layoutBuilder.onViewClicked(v);
    }
}
