/*
 * Lets keypads reach the input method service: its Context and InputConnection, tools shown or
 * hidden by integer id, text, backspace, enter and key events, and composing text, suggestions and
 * alternatives.
 */
package rcs.akbd.inf;

import android.content.Context;
import android.view.inputmethod.InputConnection;

import java.util.Map;

public interface IService {
    Context getContext();

    InputConnection getInputConnection();

    void useTool(int i);

    void hideTool(int i);

    boolean isToolShown(int i);

    void setToolData(int i, Map map);

    void handleText(String str);

    void handleBackspace();

    void handleEnter();

    void sendKeyEvents(int i);

    void updateCompose(String str);

    void updateSgts(String[] strArr);

    void updateSgts(String[] strArr, String[] strArr2);

    void updateAlts(String str, String[] strArr);

    void updateOpChanged(String str);
}
