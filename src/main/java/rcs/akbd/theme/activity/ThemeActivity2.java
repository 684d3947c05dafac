/*
 * Shows the themes of one category in a grid. The category is chosen by the itemNum and modelList
 * extras from PakageActivity. Online, the theme list is requested with AQuery; a 200 response is
 * cached to a per-category file in the app's files directory. In every case, the list is then read
 * back from that file, so offline launches reuse the last saved response. Whether the category's
 * package is installed decides the grid mode: installed categories show apply checkboxes, and
 * others show previews plus a store link.
 */
package rcs.akbd.theme.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rcs.akbd.model.ThemeDto;
import rcs.akbd.model.ThemeSettings;
import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class ThemeActivity2 extends Activity{
	SharedPreferences pref;
	private ThemeGridAdapter mGridAdapter;
	private DisplayMetrics metrics = new DisplayMetrics();
	private ArrayList mThemeList = new ArrayList();
	ArrayList mListItem;
	private int mPakageSeq;
	/**
	 * Preference keys shared with ThemeApplyClickListener, which writes the chosen theme position,
	 * the category position and the package name under them.
	 */
	public final static String OP_PACKAGE_NUMBER = "opPackageNumber";
	public final static String OP_THEME_PACKAGE_NUMBER = "opThemeNumber";
	public final static String OP_THEME_PACKAGE_NAME = "opThemePackageName";
	private ThemeViewHolder viewHolder;
	/**
	 * Grid position of the applied theme in this category, or -1 when the saved choice belongs to
	 * another category; ThemeGridAdapter checks only that row.
	 */
	int mCurrentTheme = -1;
	int itemNum;
	/**
	 * True when the category's package is installed (count 1); it switches the grid to checkbox
	 * mode and hides the download control.
	 */
	boolean isDownload = false;
	String mPakageName;
	int mPakageNum;
	private String DEFAULT_PATH;
	int screenWidth;
	
	private boolean isNetworkAvailabel(){		//Network가 연결되어 있으면 true 아니면 false 반환
		ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return (mobile != null && mobile.isConnected() || wifi != null && wifi.isConnected());
	}
	
	/**
	 * Appends to mThemeList rather than replacing it, reading pakage_seq_<seq>.txt through a 1 KB
	 * buffer. A missing, unreadable or empty file adds nothing. Entries that fail to map onto
	 * ThemeDto are skipped one by one.
	 */
	private void loadThemeList(int mPakageSeq){
		String jsonString = null;
		try{
			String fileName = DEFAULT_PATH+"/pakage_seq_"+mPakageSeq+".txt";
			
			File f = new File(fileName);
			  
			  if(f.exists()){
				  FileInputStream fis = new FileInputStream(f);
				  ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
				  
				  byte[] buffer = new byte[1024];
				  int read;
				  
				  try{
					  while((read = fis.read(buffer))!=-1){
						  byteBuffer.write(buffer, 0, read);
					  }
				  }finally{
					  fis.close();
				  }
				  jsonString = byteBuffer.toString();
			  }
		}catch(FileNotFoundException e){
			e.printStackTrace();
			jsonString=null;
		}catch(IOException e){
			e.printStackTrace();
			jsonString=null;
		}
		if(jsonString!=null&&!jsonString.equals(""))
		{
			try{
				JSONObject json = new JSONObject(jsonString);
				JSONArray jArray = json.getJSONArray("theme");
				for( int i=0; i<jArray.length(); i++ ){
					ObjectMapper mapper = new ObjectMapper();
					try{
						// Unknown JSON fields are ignored, so extra server fields do not cause a
						// theme to be skipped.
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						ThemeDto themeDto = mapper.readValue(jArray.getString(i), ThemeDto.class); 
						mThemeList.add(themeDto);	
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}

		// On the offline path this runs before onCreate creates mGridAdapter, and the resulting
		// exception is swallowed. The adapter is then built over the already filled list.
		try{
			mGridAdapter.notifyDataSetChanged();
		}catch(Exception e){}
	}
	
	private void requestTheme(String url){
		
		AQuery aq = new AQuery(this);
		AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>();
		cb.type(JSONObject.class);
		cb.timeout(10000);
		cb.url(url);
		// AQuery calls back the public method named "callback" through a weak reference, so
		// renaming it or changing its parameters stops responses from arriving. The request times
		// out after 10000 ms.
		cb.weakHandler(this, "callback");
		cb.header("Content-Type", "application/json; charset=utf-8");
		aq.ajax(cb);
	}
	
	/**
	 * Replaces the cached file for seq with content; write failures are only logged, and the later
	 * read then finds no file or the deleted one's absence.
	 */
	private void writeToFile(String content,int seq){
		
		File pakageFile = new File(DEFAULT_PATH, "/pakage_seq_"+seq+".txt");
		
		  if(pakageFile.exists())pakageFile.delete();

		  try{
			  FileOutputStream fos = new FileOutputStream(pakageFile);
			  try{
				  fos.write(content.getBytes());
			  }finally{
				  fos.close();
			  }
		  }
		  catch(Exception e){
			  Log.e("Util", "ex message = "+e.getMessage());
		  }
	 }
	
	/**
	 * Only a 200 response overwrites the cache, but the list is reloaded from the file either way,
	 * so a failed request falls back to the last saved copy.
	 */
	public void callback(String url, JSONObject json, AjaxStatus status){

		if( status.getCode() == 200 ) {
			
			writeToFile(json.toString(),mPakageSeq);
		}
		loadThemeList(mPakageSeq);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.k_activity_themelist2);
		
		DEFAULT_PATH = getFilesDir().toString();
		viewHolder = new ThemeViewHolder(this); 
		pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		Intent intent = getIntent();
		// itemNum arrives as a decimal string and indexes the same list passed in modelList.
		itemNum = Integer.parseInt(intent.getStringExtra("itemNum"));
		mListItem = (ArrayList)getIntent().getSerializableExtra("modelList");
		
		// Any exception in this setup closes the screen, for example an itemNum outside the list.
		try{
			// The category's seq value selects both the server query and the cache file name.
			mPakageSeq = ((ThemeSettings)mListItem.get(itemNum)).getOrder();
			
			// For a "en_US" locale and seq 4 the URL ends with
			// ThemeList.aspx?language=en_US&page_size=30&category_seq=4.
			String tmp = "language=" + getResources().getConfiguration().locale.toString() + "&";
			String urlString = pref.getString("opServerAddress", "http://themes.example") + "/API/ThemeList.aspx?"+tmp+"page_size=30&category_seq=" + mPakageSeq ;
			
			isDownload = ((ThemeSettings)mListItem.get(itemNum)).getCount() == 1;
			
			// Restores the checked theme only when a package number was saved and it equals this
			// category's priority, that is, its index in the category list.
			if(!((pref.getString(OP_PACKAGE_NUMBER, "")==null)||(pref.getString(OP_PACKAGE_NUMBER, "").equals(""))))
			{		
				int mPakageNumOptionSettint = Integer.parseInt(pref.getString(OP_PACKAGE_NUMBER, "0"));
	
				mPakageNum = ((ThemeSettings)mListItem.get(itemNum)).getPriority();
			
				if (mPakageNumOptionSettint == mPakageNum){
					mCurrentTheme = Integer.parseInt(pref.getString(OP_THEME_PACKAGE_NUMBER, "0"));
				}
			}
			if(isNetworkAvailabel()){
				requestTheme(urlString);
			}
			else{
				loadThemeList(mPakageSeq);
			}
			
			mPakageName = ((ThemeSettings)mListItem.get(itemNum)).getAuthor();
			
			viewHolder.titleView.setText(((ThemeSettings)mListItem.get(itemNum)).getName());
			mGridAdapter = new ThemeGridAdapter(this, getApplicationContext(), mThemeList);
			viewHolder.gridView.setAdapter(mGridAdapter);
			
			if(isDownload)viewHolder.downloadButton.setVisibility(View.GONE);
			else viewHolder.downloadButton.setVisibility(View.VISIBLE);
			
			// This is the same view as viewHolder.downloadButton, so for an installed package
			// INVISIBLE here replaces the GONE set just above. Otherwise it opens the store link.
			ImageView vv = (ImageView)findViewById(ResIds.itemDownload2);
			if(((ThemeSettings)mListItem.get(itemNum)).getCount() == 1){
				vv.setVisibility(View.INVISIBLE);
			}
			else{
				vv.setClickable(true);
				vv.setOnClickListener(new ThemeDownloadClickListener(this));
			}
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
			Button openTestDialogBtn = (Button)findViewById(ResIds.input_test_dialog_pakage);
			openTestDialogBtn.setOnClickListener(new ThemeTestDialogClickListener(this));
		}catch(Exception e){finish();}
	}
	
	@Override
	protected void onDestroy(){
		
		super.onDestroy();
		// Drops the activity's references once it is destroyed.
		try{if(mThemeList != null) mThemeList = null;}catch(Exception e){}
		try{if(mListItem != null) mListItem = null;}catch(Exception e){}
		try{if(pref != null) pref = null;}catch(Exception e){}
		try{if(viewHolder != null) viewHolder = null;}catch(Exception e){}
		try{if(mGridAdapter != null) mGridAdapter = null;}catch(Exception e){}
		try{if(metrics != null) metrics = null;}catch(Exception e){}
	}
}
