/*
 * Forwards restore clicks to FontSizeSetterTool.handleClick, which sets Op.opFontSize to 0, saves
 * it and broadcasts.
 */
package rcs.keyboard.tool;

import android.view.View;

class FontSizeRestoreListener implements View.OnClickListener {
  
  final FontSizeSetterTool fontSizeSetter;
  
  FontSizeRestoreListener(FontSizeSetterTool f) {
    this.fontSizeSetter = f;
  }

  @Override
  public void onClick(View v) {
    fontSizeSetter.handleClick(v);
  }
  
}
