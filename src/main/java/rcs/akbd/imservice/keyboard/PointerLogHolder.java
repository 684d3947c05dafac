/*
 * Holds one PointerLogEffect for shared static use. init creates it only when it is absent, and
 * getPointerLog returns null before init and after release.
 */
package rcs.akbd.imservice.keyboard;

import android.content.Context;

import rcs.akbd.util.PointerLogEffect;

final class PointerLogHolder {

    private static PointerLogEffect pointerLog;

    private PointerLogHolder() {
    }

    static PointerLogEffect getPointerLog() {
        return pointerLog;
    }

    static void init(Context context) {
        if (pointerLog == null) {
            pointerLog = new PointerLogEffect();
        }
    }

    static void release() {
        pointerLog = null;
    }

}
