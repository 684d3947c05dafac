/*
 * Forwards save clicks to FontSizeSetterTool.handleClick, which only closes the panel, since every
 * step is already stored.
 */
package rcs.keyboard.tool;

import android.view.View;

class FontSizeSaveListener implements View.OnClickListener {
 
  final FontSizeSetterTool fontSizeSetter;
  
  FontSizeSaveListener(FontSizeSetterTool f) {
    this.fontSizeSetter = f;
  }

  @Override
  public void onClick(View v) {
    fontSizeSetter.handleClick(v);
  }

}
