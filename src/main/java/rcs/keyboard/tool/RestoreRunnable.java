/*
 * Replaces every common phrase with the five defaults stored as string resources opCommon0 to
 * opCommon4, then refreshes the list. The restore button hands it to the confirmation bar.
 */
package rcs.keyboard.tool;

import android.content.res.Resources;

import rcs.akbd.util.Op;

class RestoreRunnable implements Runnable {
    final CommonEditorController controller;
    
    RestoreRunnable(CommonEditorController controller) {
        this.controller = controller;
    }
    
    @Override
    public void run() {
        Op.opCommons.clear();
        Resources resouce = controller.editor.getContext().getResources();
        String packageName = controller.editor.getContext().getPackageName();
        for (int i = 0; i < 5; i++) {
            // Resources are looked up by name; a missing name yields id 0, and getString then
            // throws, leaving the list partly filled.
            Op.opCommons.add(resouce.getString(resouce.getIdentifier("opCommon" + i, "string", packageName)));
        }
        controller.adapter.notifyDataSetChanged();
    }
}
