package rcs.akbd.set.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import rcs.akbd.res.StringIds;

class SendEmailClick implements View.OnClickListener{
	
	final DevelopmentOfInfor activity;
	
	SendEmailClick(DevelopmentOfInfor activity){
		
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

	// Opens the mail app with a new mail addressed to send_email_address.
	Intent intent = new Intent(Intent.ACTION_SENDTO,
			Uri.parse("mailto:" + activity.getString(StringIds.send_email_address)));
	activity.startActivity(intent);
	}
}
