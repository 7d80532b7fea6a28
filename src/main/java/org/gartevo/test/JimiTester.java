/*
 * Builds a thumbnail gallery from fixed local settings instead of a configuration file. Each entry
 * of the source directory is scaled with Jimi into the thumbnail folder and gets a linked cell in
 * an HTML table. The table, the template text and the image tag then go to StringUtils.replace,
 * and the result is written as index.html in the target directory.
 */
package org.gartevo.test;

import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.JimiException;

import java.awt.Image;
import java.io.File;

import org.gartevo.utils.StringUtils;
import org.gartevo.utils.TextFile;

public class JimiTester {
	
	
	    public static void main(String[] args) {
			
			if (args.length!=1) {
				System.out.println("Usage: org.gartevo.jgraphictools.JThumbnailer <Configfile>");
			}
			
		String sourceDir = "C:\\Dokumente und Einstellungen\\nutzer\\Eigene Dateien\\Eigene Bilder\\Digitalkamera\\Kanada";
		String targetDir = "C:\\temp\\pics\\kanada";
		String thumbnailDir = "thumbnails";
		String htmlTemplate = "C:\\temp\\pics\\kanada.html";
		String html = new TextFile(htmlTemplate).getText();
		String imageTableHeader = "<table width=\"100%\"><tr>";
		String imageTableFooter = "</tr></table>";
		StringBuffer imageTable = new StringBuffer();
		String imageTag = "<images/>";
		int tableCols = 5;
		int colsCounter = 0;
		// A negative width makes getScaledInstance keep the aspect ratio, so a 640x480 photo
		// becomes 128x96.
		int targetWidth = -1;
		int targetHeight = 96;

		File sourceFile = new File(sourceDir);

		// There is no filter here, so every entry is tried, not only JPG files.
		String[] files = sourceFile.list();
		// A missing or unreadable source directory gives a null listing.
		if (files==null) {
			System.out.println("No files found in " + sourceDir);
			return;
		}


		// Loop to resize the images
		imageTable.append(imageTableHeader);
		for (int i = 0, fileCount=files.length; i < fileCount; i++) {				
			try {
				Image newImage;
				System.out.println("File: " + files[i]);
				// File paths are joined with backslashes, while the HTML src below uses "/" as
				// URLs need.
				newImage = Jimi.getImage(sourceDir + "\\" + files[i]);
				newImage = newImage.getScaledInstance(targetWidth,targetHeight,Image.SCALE_SMOOTH);
				Jimi.putImage(newImage, targetDir + "\\" + thumbnailDir + "\\" + files[i]);
				imageTable.append("<td><a href=\""
									+ files[i]	
									+ "\" target=\"_blank\"><img src=\""
									+ thumbnailDir + "/" + files[i]
									+ "\" border=\"0\"></a><br>" 
									+ files[i] 
									+ "</td>\n");
			} catch (JimiException je) {
				je.printStackTrace();
			}
			// This is counted even when Jimi fails, so a failed file still uses a column slot but
			// adds no cell.
			colsCounter++;
			if (colsCounter==tableCols) { colsCounter=0; imageTable.append("\n</tr><tr>\n"); }
		} 		
		imageTable.append(imageTableFooter);
		html = StringUtils.replace(html, imageTag, imageTable.toString());
		new TextFile(targetDir + "\\index.html").setText(html);
	}
}
