/*
 * Reports every received broadcast to the service as a change of the option "opRingerMode",
 * passing the intent along with it.
 */
package rcs.akbd.imservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RingerModeReceiver extends BroadcastReceiver {

    final AService service;

    RingerModeReceiver(AService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        this.service.onOptionChanged("opRingerMode", i);
    }
}
