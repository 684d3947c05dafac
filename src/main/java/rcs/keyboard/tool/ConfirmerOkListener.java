/*
 * Passes OK-button clicks to ConfirmerTool.handleClick, which hides the dialog and then runs the
 * stored action.
 */
package rcs.keyboard.tool;

import android.view.View;

class ConfirmerOkListener implements View.OnClickListener {

  final ConfirmerTool confirmer;

  ConfirmerOkListener(ConfirmerTool c) {
    confirmer = c;
  }

  @Override
  public void onClick(View v) {
    confirmer.handleClick(v);
  }

}
