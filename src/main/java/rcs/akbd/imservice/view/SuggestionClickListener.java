/*
 * Passes a click on a suggestion cell to its adapter, which commits the index and text that the
 * cell holds.
 */
package rcs.akbd.imservice.view;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener {
    
    final SuggestionAdapter owner;
    
    SuggestionClickListener(SuggestionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.commitSuggestion(v);
    }
}
