/*
 * Shows one drawable in a borderless dialog with a close control. The constructor stores the
 * image, onCreate fills the preview layout's image view with it, and a tap on the close view
 * dismisses the dialog.
 */
package rcs.akbd.theme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class ImagePreviewDialog extends Dialog implements View.OnClickListener {

	private Drawable image;

	public ImagePreviewDialog(Context context, Drawable drawable) {
		super(context);
		image = drawable;

	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		try {
			if (image != null)
				image = null;
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
		// Only the close view gets this listener, and the id check ignores any other view.
		if (v.getId() == ResIds.popup_img_close) {
			this.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        // A fully transparent window background leaves only the layout's own drawing around the
        // image.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		// This must run before setContentView, because Android refuses window feature requests
		// once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.k_dialog_preview);
		ImageView imageView = (ImageView) findViewById(ResIds.popup_img);

		imageView.setImageDrawable(image);
		ImageView closeImage = (ImageView) findViewById(ResIds.popup_img_close);
		closeImage.setClickable(true);
		closeImage.setOnClickListener(this);
	}
}
