/*
 * Fetches the theme category list from the server in the background and shows it as a list. Each
 * JSON category becomes a ThemeSettings entry marked installed or not, by checking installed
 * packages for a matching ItemName string. A tap hands the list and position to ThemeActivity2.
 * onResume and the loader thread's completion both rebuild the list from dataTask's cache.
 * onDestroy clears dataTask, so a completion arriving after destruction skips the rebuild.
 */
package rcs.akbd.theme.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rcs.akbd.download.ContentLoader;
import rcs.akbd.download.PackageLoader;
import rcs.akbd.model.ThemeSettings;
import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;
import rcs.akbd.theme.adapter.ThemeAdapter;
import rcs.akbd.theme.dialog.NotificationOptionDialog;
import rcs.akbd.theme.dialog.ThemeLanguageDialog;

public class PakageActivity extends Activity{
	
	/**
	 * Package-private so CategoryItemClickListener can pass it on; it is replaced by a fresh list
	 * on every populateList call.
	 */
	ArrayList itemList;
	private ThemeSettings currentCategory;
	private int screenWidth;
	private int screenHeight;					//화면 크기 변수
	public static final String STORE_NAME = "Google Play";
	
	/**
	 * Shared by every populateList call, so rebuilding the adapter keeps the same tap handling.
	 */
	public AdapterView.OnItemClickListener itemClickListener = new CategoryItemClickListener(this);

	private String jsonData;												//http로 파싱한 json Data를 담아둠
	private ContentLoader dataTask = null;									//http로 파싱한 json Data가 담겨있는 클래스 객체
	private DisplayMetrics mMetrics = new DisplayMetrics();					//테마 선택 화면을 구현할 때 사용할 Metrics
	private DisplayMetrics dMetrics = new DisplayMetrics();					//입력 테스트 다이얼로그 Metrics
	/**
	 * Screen width in pixels captured in onCreate; TestDialogClickListener passes it to the number
	 * input dialog.
	 */
	int dialogWidth;															//다이얼로그 출력 시 넘길 다이얼로그 가로 길이
	protected URL url = null;

	/**
	 * True when either the mobile or the Wi-Fi connection reports connected; a null NetworkInfo
	 * for a type counts as not connected.
	 */
	private boolean isNetworkAvailable(){
		ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return (mobile != null && mobile.isConnected() || wifi != null && wifi.isConnected());
	}
	
	/**
	 * Each call drops the old list, reparses the cached JSON and attaches a new ThemeAdapter. This
	 * means it can run repeatedly, from onResume and again when the loader finishes.
	 */
	public void populateList(){
		itemList = null;
		itemList = new ArrayList();
		jsonData = dataTask.getCache();
		loadCategories();
		
		ThemeAdapter adapter = new ThemeAdapter(this, LayoutIds.k_item_pakage, itemList);
		ListView packList = (ListView) findViewById(ResIds.PakageList);
		packList.setAdapter(adapter);
		
		packList.setOnItemClickListener(itemClickListener);
	}
	
	private NotificationOptionDialog themeCallback;
	private ThemeLanguageDialog loadingDialog;
	public void setThemeCallback(NotificationOptionDialog callback){
		themeCallback = callback;
	}
	
	/**
	 * Fills itemList with one ThemeSettings per element of category_list, in JSON order. Each
	 * entry gets name, package, price text, store id, position, rating, thumbnail and seq. Any
	 * exception stops the loop and keeps only the categories added so far.
	 */
	public void loadCategories(){
		PackageManager manager = getPackageManager();
		// Includes disabled and uninstalled-but-retained packages, so those still count as
		// installed for the matching below.
		List<ApplicationInfo> appList = manager.getInstalledApplications(
						PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_DISABLED_COMPONENTS);
		try{
			JSONObject json = new JSONObject(jsonData);
			JSONArray jArray = json.getJSONArray("category_list");
			
			String id="";
			int counter = 0;
			
			for(int i = 0; i < jArray.length(); i++){
				JSONObject obj = jArray.getJSONObject(i);
				currentCategory = new ThemeSettings();
				String orignalName = obj.getString("category_name");
				String packageName = obj.getString("package");
				String price="";
				// A price of 1200 becomes the e_currency string, a space and "1200"; a price of 0
				// shows the free_e_currency string instead.
				if(obj.getInt("price")!=0)
					price=this.getString(StringIds.e_currency)+" "+Integer.toString(obj.getInt("price"));
				else price=this.getResources().getString(StringIds.free_e_currency);

				// STORE_NAME is the constant "Google Play", so the id is read from the GooglePlay
				// field.
				if( STORE_NAME.equals("Google Play")){
					id = obj.getString("GooglePlay");
				}
				else if ( STORE_NAME.equals("T Store")){
					id = obj.getString("Tstore");
				}
				else if ( STORE_NAME.equals("U+ Store")){
					id = obj.getString("LG U+");
				}
				
				//thumnail image
				String mThumbnail = obj.getString("category_thumbnail");
				
				int mOrder = obj.getInt("seq");
				// The rating is the number between the first "(" and ")" of the category name, so
				// "Pastel (4)" gives 4. A name without parentheses makes substring throw, and that
				// ends the whole loop.
				int rating = Integer.parseInt(orignalName.substring(orignalName.indexOf("(")+1,orignalName.indexOf(")")));
				boolean install=false;
				for(ApplicationInfo appinfo : appList){
					
					// Only packages whose name contains this prefix are inspected, and one counts
					// as installed when its ItemName string resource equals the category name
					// exactly.
					if(appinfo.packageName.contains("com.rcs.akeyboardtheme.pack")){
						
						Resources rm = manager.getResourcesForApplication(appinfo.packageName);
						if(rm.getIdentifier("ItemName", "string", appinfo.packageName)!=0)
							if(rm.getString(rm.getIdentifier("ItemName", "string", appinfo.packageName)).equals(orignalName)){
								currentCategory.setName(orignalName);
								currentCategory.setAuthor(packageName);
								currentCategory.setVersion(price);
								currentCategory.setPath(id);
								// counter goes up once per added entry on either branch, so
								// priority always equals the entry's index in itemList;
								// ThemeActivity2 compares this value with the saved
								// opPackageNumber.
								currentCategory.setPriority(counter++);
					
								currentCategory.setRating(rating);
								currentCategory.setCount(1);
							
								//thumnail image
								currentCategory.setThumbnail(mThumbnail);
								
								currentCategory.setOrder(mOrder);
								
								itemList.add(currentCategory);
								install=true;
								break;
								
							}
					}
				}
				// Entries with no matching installed package get count 0, which ThemeActivity2
				// reads as not yet downloaded.
				if(!install){
					currentCategory.setName(orignalName);
					currentCategory.setAuthor(packageName);
					currentCategory.setVersion(price);
					currentCategory.setPath(id);
					currentCategory.setPriority(counter++);
		
					currentCategory.setRating(rating);
					currentCategory.setCount(0);
				
					//thumnail image
					currentCategory.setThumbnail(mThumbnail);
					
					currentCategory.setOrder(mOrder);
					
					itemList.add(currentCategory);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return;
	}
	
	public NotificationOptionDialog getThemeCallback(){
		return themeCallback;
	}
	
	public ArrayList getItemList(){
		return itemList;
	}
	
	public int getScreenWidth(){
		return screenWidth;
	}
	
	public int getScreenHeight(){
		return screenHeight;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(LayoutIds.k_activity_pakage);
		
		getWindowManager().getDefaultDisplay().getMetrics(mMetrics);			//테마 선택 화면을 구현하는데 필요한 Metrics를 얻어옴
		screenWidth = mMetrics.widthPixels;
		screenHeight = mMetrics.heightPixels;
		
		// The offline dialog is only shown; loading still starts below, so the list can still come
		// from whatever the loader has cached.
		if(!isNetworkAvailable()){
			loadingDialog = new ThemeLanguageDialog(this, this);
			loadingDialog.setCancelable(true);
			loadingDialog.show();
		}
		try{
			dataTask = null;
			// opServerAddress points the server calls at another host; unset, the original one
			String server = PreferenceManager.getDefaultSharedPreferences(this).getString("opServerAddress", "http://themes.example");
			dataTask = new PackageLoader(server + "/API/CategoryList.aspx",this);
			// the list is filled on the UI thread once the loader's thread ends, unless the screen is gone
			final ContentLoader task = dataTask;
			new Thread(new Runnable(){
				public void run(){
					task.run();
					runOnUiThread(new Runnable(){
						public void run(){
							if(dataTask != null) populateList();
						}
					});
				}
			}).start();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		// A ThemeInstalled extra opens ThemeActivity2 directly for that item number. When the
		// extra is absent, the exception from calling equals on null is swallowed and setup
		// continues.
		try{
			Intent intent = getIntent();
			String tmp = intent.getStringExtra("ThemeInstalled");
			if(tmp.equals(null))
				return;
			else{
				Intent iTheme = new Intent(this, ThemeActivity2.class);
				iTheme.putExtra("itemNum", intent.getStringExtra("ThemeInstalled"));
				startActivity(iTheme);
			}
		}catch (Exception e){}
		
		// Measured again into a separate metrics object, and its width is kept for the number
		// input dialog.
		getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		dialogWidth = dMetrics.widthPixels;
		Button openTestDialogBtn = (Button)findViewById(ResIds.input_test_dialog_pakage);
		openTestDialogBtn.setOnClickListener(new TestDialogClickListener(this));
		
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Clearing dataTask here makes the pending UI-thread callback in onCreate skip
		// populateList after the screen is destroyed.
		try{if(dataTask!=null)dataTask = null;}catch(Exception e){}						//http로 파싱한 json Data가 담겨있는 클래스 객체
		try{if(themeCallback!=null)themeCallback = null;}catch(Exception e){}
		try{
			if(loadingDialog!=null) loadingDialog=null;
			}catch(Exception e){}
		try{if(url!=null)url = null;}catch(Exception e){}
		try{if(itemList!=null)itemList = null;}catch(Exception e){}
		try{if(dMetrics!=null)dMetrics = null;}catch(Exception e){}
		try{if(mMetrics!=null)mMetrics = null;}catch(Exception e){}
		try{if(currentCategory!=null)currentCategory = null;}catch(Exception e){}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Rebuilds the list on every return to the screen, so install state picks up packages
		// installed while the user was away.
		populateList();
	}
}
