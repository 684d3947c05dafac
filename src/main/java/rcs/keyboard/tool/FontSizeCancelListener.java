/*
 * Forwards cancel clicks to FontSizeSetterTool.handleClick, which closes the panel and restores
 * the size saved at opening.
 */
package rcs.keyboard.tool;

import android.view.View;

class FontSizeCancelListener implements View.OnClickListener {

  final FontSizeSetterTool fontSizeSetter;
  
  FontSizeCancelListener(FontSizeSetterTool f) {
    this.fontSizeSetter = f;
  }

  @Override
  public void onClick(View v) {
    fontSizeSetter.handleClick(v);
  }
  
}
