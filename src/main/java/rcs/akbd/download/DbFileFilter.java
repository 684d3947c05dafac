/*
 * Accepts only file names that end in ".db"; the directory argument and the stored installer are
 * not consulted.
 */
package rcs.akbd.download;

import java.io.File;
import java.io.FilenameFilter;

class DbFileFilter implements FilenameFilter
{
	final LanguageInstaller installer;

	DbFileFilter(LanguageInstaller installer)
	{
		this.installer = installer;
	}
	
	public boolean accept(File dir, String filename)
	{
		boolean ok = false;
		
		ok = filename.endsWith(".db");
		
		return ok;
	}
}
