/*
 * Saves the reordered toolbar. The item keys are joined with "@" in list order and committed under
 * opToolOrder. The change is announced by broadcast and to the service, and the toolbar is then
 * hidden.
 */
package rcs.akbd.imservice.toolbar;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import rcs.akbd.util.Svc;

class SaveClickListener implements View.OnClickListener
{

	final ReorderToolbar toolbar;


	SaveClickListener(ReorderToolbar reordertoolbar)
	{
		super();
		toolbar = reordertoolbar;		
	}

	@Override
	public void onClick(View v)
	{		
		Log.d("","홍길동ok");
		StringBuilder toolOrder=new StringBuilder();
		for(int i=0;i<toolbar.items.size();i++){
			// No separator follows the last key, so reloadItems' split("@") returns exactly these
			// keys; a key containing "@" would split apart.
			if(i==toolbar.items.size()-1){
				toolOrder.append(((ToolItem)toolbar.items.get(i)).getKey());
			}else{
				toolOrder.append(((ToolItem)toolbar.items.get(i)).getKey()+"@");
			}
		}
		
		String orderStr=toolOrder.toString();
		toolbar.prefsEditor.putString("opToolOrder", orderStr);
		toolbar.prefsEditor.commit();

		Intent i = new Intent();
		i.setAction("com.velrorex.intent.action.optionChanged");
		i.putExtra("key", "opToolOrder");
		Svc.getContext().sendBroadcast(i);
		Svc.getInstance().updateOpChanged("opToolOrder");
		// hide is posted rather than called directly, so it runs after this click handler returns.
		toolbar.post(new SaveRunnable(this));
		
	}
	
}
