/*
 * Grid adapter over ThemeDto entries. Each row shows a name and an AQuery-loaded thumbnail. In
 * installed mode each row has an apply checkbox, and in preview mode the image opens a preview. It
 * reads isDownload and mCurrentTheme from the owning ThemeActivity2 on every getView, so
 * notifyDataSetChanged reflects changes to either.
 */
package rcs.akbd.theme.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;

import java.util.ArrayList;

import rcs.akbd.model.ThemeDto;
import rcs.akbd.res.DrawableResources;
import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

class ThemeGridAdapter extends BaseAdapter{
	ArrayList items;
	LayoutInflater inflater;	
	AQuery imageQuery;
	Context context;
	final ThemeActivity2 activity;
	public ThemeGridAdapter(ThemeActivity2 activity, Context context, ArrayList items){
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		imageQuery = new AQuery(context);
		this.activity = activity;
	}

	@Override
	public int getCount(){
		return items.size();
	}

	@Override
	public Object getItem(int position){
		return items.get(position);
	}

	@Override
	public long getItemId(int position){
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		View v = convertView;
		TextView name_view;
		ImageView img_view;
		CheckBox chk_view;
		
		if(v == null ){
			v = inflater.inflate(LayoutIds.k_item_theme_row, null);
		}
		
		ThemeDto item = (ThemeDto)getItem(position);
		
		name_view = (TextView)v.findViewById(ResIds.txt_theme_name);
		img_view = (ImageView)v.findViewById(ResIds.img_theme_thumb);		
		chk_view = (CheckBox)v.findViewById(ResIds.chk_apply);
		
		// Set theme name
		name_view.setText(item.getName());
		
		// Set theme thumb
		imageQuery.id(img_view).image((Drawable)null);
		
			try{
				
				Toast.makeText(context,item.getThumbnail()+"",Toast.LENGTH_SHORT).show();
			}catch(Exception e){}
			img_view.setBackgroundResource(0);
		
			// 이미지 로드 실패 시 기본 이미지 셋팅
			imageQuery.id(img_view).image(item.getThumbnail(), true, true, 0, DrawableResources.thumb_noimage);
		
		// Installed mode makes the checkbox the only interactive part; preview mode hides it and
		// makes the thumbnail open a preview.
		if(activity.isDownload ==true){
			chk_view.setVisibility(View.VISIBLE);
			img_view.setClickable(false);
			img_view.setFocusable(false);
			chk_view.setFocusable(true);
		}
		else{
			chk_view.setVisibility(View.INVISIBLE);	
			img_view.setClickable(true);
			img_view.setFocusable(true);
			chk_view.setFocusable(false);

			img_view.setOnClickListener(new ThemePreviewClickListener(this));
		}
		if(activity.mCurrentTheme == position){ 
			chk_view.setChecked(true);
		}
		else{
			chk_view.setChecked(false);
		}
		// set tag
		
		chk_view.setTag(position);
		chk_view.setOnClickListener(new ThemeApplyClickListener(this));

		return v;
	}
}
