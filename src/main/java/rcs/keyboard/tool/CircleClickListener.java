/*
 * Forwards a click on the view it is attached to into the speech layout builder's click
 * dispatcher, onViewClicked.
 */
package rcs.keyboard.tool;

import android.view.View;

class CircleClickListener implements View.OnClickListener {
    final SpeechLayoutBuilder builder;

    CircleClickListener(SpeechLayoutBuilder speechLayoutBuilder) {
        builder = speechLayoutBuilder;
    }

    @Override
    public void onClick(View v) {
        builder.speechTool.layoutBuilder.onViewClicked(v);
    }

}
