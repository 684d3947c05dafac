/*
 * Turns a broadcast into an option change. The option name is the intent's "key" string extra, and
 * the intent itself goes along to service.onOptionChanged. The intent must carry extras.
 */
package rcs.akbd.imservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class ExtrasKeyReceiver extends BroadcastReceiver {

    final AService service;

    ExtrasKeyReceiver(AService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        Bundle extras = i.getExtras();
        String key = extras.getString("key");
        service.onOptionChanged(key, i);
    }
}
