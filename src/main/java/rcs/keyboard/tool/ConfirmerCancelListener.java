/*
 * Forwards clicks on the confirmer's cancel button to ConfirmerTool.handleClick, which picks the
 * action by view id.
 */
package rcs.keyboard.tool;

import android.view.View;

class ConfirmerCancelListener implements View.OnClickListener {

  final ConfirmerTool confirmer;

  ConfirmerCancelListener(ConfirmerTool c) {
    confirmer = c;
  }

  @Override
  public void onClick(View v) {
    confirmer.handleClick(v);
  }

}
