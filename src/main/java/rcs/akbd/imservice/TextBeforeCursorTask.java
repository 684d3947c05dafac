/*
 * Refreshes the keypad from the text before the cursor. Up to 100 characters go to the current
 * keypad's automata. The keypad view is then redrawn when auto-caps is on and computeMode returns
 * 1, or when auto-caps is off and the automata answers 10 to ask(10).
 */
package rcs.akbd.imservice;

import android.view.inputmethod.InputConnection;

final class TextBeforeCursorTask extends BaseRunnable {

    static final int LOOKBACK_LENGTH = 50;

    final AService service;

    TextBeforeCursorTask(AService service) {
        super();

        this.service = service;
    }

    @Override
    int getType() {
        return LOOKBACK_LENGTH;
    }

    @Override
    public void run() {
        InputConnection ic = service.getCurrentInputConnection();
        // With no input connection, the automata keeps its previous text, but the redraw checks
        // below still run.
        CharSequence seq = ic == null ? null : ic.getTextBeforeCursor(100, 0);

        if (seq != null) {
            service.keypadManager.getCurrentKeypad().automata().setBeforeCursor(seq.toString());
        }

        int count = service.keypadManager.getAutoCapsMode();
        if (count != 0) {
            if (service.computeMode() == 1) {
                service.keypadView.postInvalidateAll();
            }
        } else {
            if (service.keypadManager.getCurrentKeypad().automata().ask(10) == 10) {
                service.keypadView.postInvalidateAll();
            }
        }
    }
}
