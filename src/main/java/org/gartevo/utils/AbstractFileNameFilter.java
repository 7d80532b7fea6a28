/*
 * Filename filter that accepts names ending in a suffix set by subclasses, compared without regard
 * to case.
 */
package org.gartevo.utils;

import java.io.File;
import java.io.FilenameFilter;

	/**
	 * Utility class to filter files by suffix
	 */
	public class AbstractFileNameFilter implements FilenameFilter {
	    protected String suffix;
	    
	    /* (non-Javadoc)
          * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
          */
        public boolean accept(File dir, String name) 
		{			
			// Without this check substring would get a negative index and throw; "jp" against
			// "jpg" returns false.
			if (name.length()<suffix.length()) return false;
			String fileSuffix = name.substring(name.length() - suffix.length());
			if (fileSuffix.equalsIgnoreCase(suffix)) {
				return true;
			} else {
				return false;
			}
		}

	}
