/*
 * Routes a click on an alternative cell to its adapter, which commits that cell's text under its
 * negated position.
 */
package rcs.akbd.imservice.view;

import android.view.View;

class AlternativeClickListener implements View.OnClickListener {
    
    final AlternativeAdapter owner;
    
    AlternativeClickListener(AlternativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.commitAlternative(v);
    }
}
