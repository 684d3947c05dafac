/*
 * Runs the idle-hide timer for the speech tool: messages 0 and 1 cancel a pending 3, message 2
 * schedules 3 after 5000 ms, and 3 or 4 hide the tool.
 */
package rcs.keyboard.tool;

import android.os.Handler;
import android.os.Message;

class SpeechMessageHandler extends Handler {
    final SpeechToolView tool;

    SpeechMessageHandler(SpeechToolView speechToolView) {
        tool = speechToolView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                removeMessages(3);
                break;
            case 1:
                removeMessages(3);
                break;
            case 2:
                sendEmptyMessageDelayed(3, 5000);
                break;
            case 3:
                tool.hide();
                break;
            case 4:
                tool.hide();
                break;
        }
    }
}
