package rcs.akbd.imservice.view;

import rcs.akbd.imservice.AService;

/**
 * Repeats the held action every 100 ms until pressedAction is reset or the callback is removed.
 */
class RepeatTask implements Runnable {
    
    final MoreView owner;
    
    RepeatTask(MoreView owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {

        // 1, 2 and 3 are MoreView's scroll-up, scroll-down and delete actions.
        if (owner.pressedAction == 1) {
            owner.holder.candidateList.smoothScrollBy(-owner.contentHeight, 100);
            owner.postDelayed(this, 100L);
        } else if (owner.pressedAction == 2) {
            owner.holder.candidateList.smoothScrollBy(owner.contentHeight, 100);
            owner.postDelayed(this, 100L);
        } else if (owner.pressedAction == 3) {
            AService.getInstance().deleteBackward();
            owner.postDelayed(this, 100L);
        }
    }
}
