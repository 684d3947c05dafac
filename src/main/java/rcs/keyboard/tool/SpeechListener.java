/*
 * Turns speech recognizer callbacks into actions on the speech tool. The start and end of speech
 * become handler messages that cancel or start the idle-hide timer, and errors show a toast only
 * while the window is up. Results go to handleResults, and each level change resizes the voice
 * animation.
 */
package rcs.keyboard.tool;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;

class SpeechListener implements RecognitionListener {
    final SpeechToolView tool;

    SpeechListener(SpeechToolView speechToolView) {
        tool = speechToolView;
    }

    @Override
    public void onBeginningOfSpeech() {
        tool.messageHandler.sendEmptyMessage(1);
    }

    @Override
    public void onBufferReceived(byte[] bytes) {

    }

    @Override
    public void onEndOfSpeech() {
        // After a fake hide there is no window to keep open, so message 4 hides at once instead of
        // the five-second delay of message 2.
        if (tool.fakeHidden) {
            tool.messageHandler.sendEmptyMessage(4);
        } else {
            tool.messageHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(int error) {
        if (!tool.fakeHidden) {
            tool.showErrorMessage(error);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

    @Override
    public void onPartialResults(Bundle results) {
        Log.d("", "onPartialResultsfl" + results);

    }

    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onResults(Bundle results) {
        tool.handleResults(results);
    }

    @Override
    @SuppressLint("NewApi")
    public void onRmsChanged(float rmsdB) {
        tool.setLayoutParam(rmsdB);
    }
}
