/*
 * Forwards down clicks to FontSizeSetterTool.handleClick, which lowers Op.opFontSize by one, saves
 * it and broadcasts.
 */
package rcs.keyboard.tool;

import android.view.View;

class FontSizeDownListener implements View.OnClickListener {

  final FontSizeSetterTool fontSizeSetter;

  FontSizeDownListener(FontSizeSetterTool fontSizeSetterTool) {
    this.fontSizeSetter = fontSizeSetterTool;
  }

  @Override
  public void onClick(View v) {
    fontSizeSetter.handleClick(v);
  }

}
