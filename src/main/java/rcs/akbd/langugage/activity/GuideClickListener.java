/*
 * Handles clicks on the language guide screen: a click on the view with ResIds.go_select_language
 * opens LanguageActivity and finishes the guide, so Back does not return to it; clicks from any
 * other view do nothing.
 */
package rcs.akbd.langugage.activity;

import android.content.Intent;
import android.view.View;

import rcs.akbd.res.ResIds;

/**
 * 언어 설정 가이드 화면 클릭 리스너
 *
 */
class GuideClickListener implements View.OnClickListener {
	final GuideLanguageActivity activity;
	/**
	 * 생성자 
	 * @param activity GuideLanguageActivity
	 */
	GuideClickListener(GuideLanguageActivity activity){
		this.activity = activity;
	}
	 
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		
		if(viewId == ResIds.go_select_language){
            Intent intent = new Intent(activity, LanguageActivity.class);          
            activity.startActivity(intent);            
            activity.finish();
		}
		
	}

}
