/*
 * Opens a non-cancelable preview dialog for a tapped thumbnail, using the image's drawable if one
 * is set and its background otherwise.
 */
package rcs.akbd.theme.activity;

import android.view.View;
import android.widget.ImageView;

import rcs.akbd.theme.dialog.ImagePreviewDialog;

class ThemePreviewClickListener implements View.OnClickListener{
	final ThemeGridAdapter adapter;
	
	ThemePreviewClickListener(ThemeGridAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v){
		// Until AQuery has set an image, the ImageView has no drawable, so its background is shown
		// instead.
		if(((ImageView)v).getDrawable() == null){
			ImagePreviewDialog dlg = new ImagePreviewDialog(adapter.activity, v.getBackground());
			dlg.setCancelable(false);
			dlg.show();
		}
		else{
			ImagePreviewDialog dlg = new ImagePreviewDialog(adapter.activity, ((ImageView)v).getDrawable());
			dlg.setCancelable(false);
			dlg.show();
		}
	}
}
