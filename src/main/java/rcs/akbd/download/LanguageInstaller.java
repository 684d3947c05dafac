/*
 * Finishes a language download by unpacking the downloaded zip into a temporary "<id>2" folder
 * under the app's data directory, swapping it in for the "<id>" folder, and moving the dictionary
 * ".db" files into the databases folder. It plugs into DownloadTask through the onSuccess and
 * onFailure hooks. Success sets the list item's selected index to 1. Failure restores the index
 * passed in as fail, deletes the download and shows a toast. Both paths notify the shared
 * LanguageListAdapter through runOnUiThread.
 */
package rcs.akbd.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rcs.akbd.language.adapter.LanguageListAdapter;
import rcs.akbd.model.ThemeData;

public class LanguageInstaller extends DownloadTask 
{
	private ArrayList items;
	private int itemIndex = 0;
	private int failStatus = 0;
	LanguageListAdapter adapter;

	/**
	 * The index picks the ThemeData entry in the adapter's item list that this download belongs
	 * to. The fail value is the selected index that entry gets back if installation fails.
	 */
	public LanguageInstaller(String url, String file, int index, int fail, LanguageListAdapter listAdapter, Context context)
	{
		super(url, file, context);
		this.url = url;
		filePath = file;
		activity = (Activity)context;
		items = listAdapter.getItems();
		itemIndex = index;
		adapter = listAdapter;
		failStatus = fail;
	}
	/**
	 * Deletes depth-first, removing the children before the folder itself, because File.delete
	 * only removes a directory once it is empty.
	 */
	private void deleteRecursive(String filePath)
	{
		File f = new File(filePath);
		File[] fs = f.listFiles();
		for( File fi : fs )
		{
			if(fi.isDirectory()) deleteRecursive(fi.getAbsolutePath());
			else fi.delete();
		}
		f.delete();
	}
	private boolean installLanguage()
	{
		ZipInputStream zipInputStream = null;
		BufferedOutputStream buff     = null;
		FileOutputStream     fos      = null;
		FileInputStream      fis      = null;
		BufferedInputStream  bis      = null;
		
		File f = new File(filePath);
		// The item key is split on dots and the second segment is the language id. For example,
		// the key "p.q" gives the final folder "q" and the temporary folder "q2".
		String[] parts = ((ThemeData)items.get(itemIndex)).getKey().split("\\.");

		// the archive is unpacked into a temporary "<id>2" folder first
		String id = parts[1]+"2";
		
		try
		{
			fis            = new FileInputStream(f);
			bis            = new BufferedInputStream(fis);
			zipInputStream = new ZipInputStream(bis);
			ZipEntry ze = null;
			
			try
			{
				// A separator is appended to the canonical root so that a sibling folder such as
				// "q2x" cannot pass the prefix check below.
				String langRoot = new File(activity.getApplicationInfo().dataDir + "/lang/"+id).getCanonicalPath() + File.separator;
				while ((ze = zipInputStream.getNextEntry()) != null) 
				{
					String savePath = activity.getApplicationInfo().dataDir + "/lang/"+id+"/"+ze.getName();
					File f2 = new File(savePath);
					// skip entries that would be written outside the language folder
					if(!f2.getCanonicalPath().startsWith(langRoot)) continue;
					if(ze.isDirectory())
					{
						f2.mkdirs();
						continue;
					}
					File f3 = new File(f2.getParent());
					// All missing parent folders of the entry are created.
					f3.mkdirs();
					
					fos = new FileOutputStream(f2);
					buff = new BufferedOutputStream(fos);
					
					// Copies the current entry in 1024-byte chunks; read returns -1 at the end of
					// this entry, not at the end of the archive.
					byte[] buf = new byte[1024];
			        int len;
			        while ((len = zipInputStream.read(buf)) != -1){
			        	buff.write(buf, 0, len);
			        }
			        buff.flush();
			        
					// The stream is closed per entry. buff was flushed just before, so all bytes
					// reach the file. The last streams are closed again in finally, where errors
					// are ignored.
					fos.close();
				}
			}
			catch (IOException ioe)
			{
				// Any I/O error during extraction reports failure, and onSuccess then routes it to
				// onFailure.
				return false;
			}
		}
		catch (FileNotFoundException fnfe) 
		{ 
			Log.d("", "공공 언팩실패;");
			return false;
		}
		finally
		{ 
			// Closing zipInputStream and bis also closes the underlying FileInputStream.
			try{fos                .close();}catch(Exception e){}
			try{buff                .close();}catch(Exception e){}
			try{zipInputStream     .close();}catch(Exception e){}
			try{bis                .close();}catch(Exception e){}
		}
		
		File f4 = null;
		File f5 = null;
		try
		{
			// The archive is no longer needed once it has been unpacked.
			f.delete();
			
			f4 = new File(activity.getApplicationInfo().dataDir+"/lang/"+id);
			String id0 = parts[1];
			f5 = new File(activity.getApplicationInfo().dataDir+"/lang/"+id0);
			// The old "<id>" folder is removed before the rename. If the rename fails, the
			// temporary "<id>2" folder is discarded instead.
			if(f5.exists()) deleteRecursive(f5.getPath());
			if(!f4.renameTo(f5)) deleteRecursive(f4.getPath());
		}
		catch (Exception e) 
		{
        	Log.d("", "공공 파일변경실패;");
        	if(f4.exists()) deleteRecursive(f4.getPath());
        	if(f5.exists()) deleteRecursive(f5.getPath());
        }
		
		// the dictionary databases are moved into the app's databases folder
        File[] db = f5.listFiles(new DbFileFilter(this));
        
        // Names are collected in the same order as db, so index k refers to the same file in both.
        ArrayList dbName = new ArrayList();
        for( File a : db ) dbName.add(a.getName());
        
		for( int k = 0 ; k < db.length ; k++ )
		{
			File dest = new File(activity.getApplicationInfo().dataDir+"/databases/"+dbName.get(k));
			// A database that cannot be moved into place is deleted rather than left in the
			// language folder.
			if(!db[k].renameTo(dest)) db[k].delete();
		}
		// an enabled language is switched off and on again so the keyboard reloads it
		if(adapter.activity.getLanguagePreferences().getString(((ThemeData)items.get(itemIndex)).getKey(), "false").equals("true"))
		{
			SharedPreferences.Editor e = adapter.activity.getPreferencesEditor();
			e.putString(((ThemeData)items.get(itemIndex)).getKey(),"false");e.commit();
			Intent ii = new Intent();ii.setAction("com.velrorex.intent.action.optionChanged");
			ii.putExtra("key",((ThemeData)items.get(itemIndex)).getKey());adapter.activity.sendBroadcast(ii);
			((ThemeData)items.get(itemIndex)).setSummary("false");
			// Pauses up to 500 ms between the "false" and "true" commits, so the two broadcasts
			// arrive separately.
			Object lock = new Object();try{synchronized(lock){lock.wait(500);}}catch(Exception e1){}
			e.putString(((ThemeData)items.get(itemIndex)).getKey(),"true");e.commit();
			Intent ii2 = new Intent();ii2.setAction("com.velrorex.intent.action.optionChanged");
			ii2.putExtra("key",((ThemeData)items.get(itemIndex)).getKey());adapter.activity.sendBroadcast(ii2);
			((ThemeData)items.get(itemIndex)).setSummary("true");
		}
		
		return true;
	}
	/**
	 * Always returns true. Any failure, thrown or reported by installLanguage, is handled by
	 * calling onFailure.
	 */
	@Override
	protected boolean onSuccess() 
	{
		try
		{
			if( installLanguage() )
			{
				((ThemeData)items.get(itemIndex)).setSelectedIndex(1);
				// The adapter refresh is posted to the UI thread because list views must be
				// updated there.
				activity.runOnUiThread(new RefreshRunnable(this));
			}
			else
			{
				onFailure();
			}
		}
		catch(Exception e)
		{
			onFailure();
		}
		return true;
	}
	@Override
	protected boolean onFailure() 
	{
		// Removes the downloaded file and ignores any error.
		try{file.delete();}catch(Exception e){}
		((ThemeData)items.get(itemIndex)).setSelectedIndex(failStatus);
		activity.runOnUiThread(new ErrorToastRunnable(this));
		return true;
	}
	@Override
	protected void finalize() throws Throwable 
	{
		super.finalize();
		// Drops the references to the item list and the adapter.
		try{if(items != null) items = null;}catch(Exception e){}
		try{if(adapter != null) adapter=null;}catch(Exception e){}
	}
	
	
}
