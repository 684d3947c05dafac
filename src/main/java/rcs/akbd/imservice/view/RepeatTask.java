/*
 * Repeats the action of a held MoreView button by reposting itself every REPEAT_DELAY ms, each run
 * scrolling the suggestion list by contentHeight or calling deleteBackward.
 */
package rcs.akbd.imservice.view;

import rcs.akbd.imservice.AService;

class RepeatTask implements Runnable {
    
    final MoreView owner;
    
    RepeatTask(MoreView owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {

        // pressedAction is read again on each run; at ACTION_NONE nothing is reposted, and
        // otherwise only removeCallbacks in MoreView.onItemUp ends the cycle.
        if (owner.pressedAction == MoreView.ACTION_SCROLL_UP) {
            owner.holder.candidateList.smoothScrollBy(-owner.contentHeight, MoreView.REPEAT_DELAY);
            owner.postDelayed(this, MoreView.REPEAT_DELAY);
        } else if (owner.pressedAction == MoreView.ACTION_SCROLL_DOWN) {
            owner.holder.candidateList.smoothScrollBy(owner.contentHeight, MoreView.REPEAT_DELAY);
            owner.postDelayed(this, MoreView.REPEAT_DELAY);
        } else if (owner.pressedAction == MoreView.ACTION_DELETE) {
            AService.getInstance().deleteBackward();
            owner.postDelayed(this, MoreView.REPEAT_DELAY);
        }
    }
}
