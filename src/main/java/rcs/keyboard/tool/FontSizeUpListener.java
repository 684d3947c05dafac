/*
 * Forwards up clicks to FontSizeSetterTool.handleClick, which raises Op.opFontSize by one, saves
 * it and broadcasts.
 */
package rcs.keyboard.tool;

import android.view.View;

class FontSizeUpListener implements View.OnClickListener {

  final FontSizeSetterTool fontSizeSetter;
  
  FontSizeUpListener(FontSizeSetterTool fontSizeSetterTool) {
    this.fontSizeSetter = fontSizeSetterTool;
  }

  @Override
  public void onClick(View v) {
    fontSizeSetter.handleClick(v);
  }

}
