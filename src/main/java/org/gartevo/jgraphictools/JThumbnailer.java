package org.gartevo.jgraphictools;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.gartevo.utils.StringUtils;
import org.gartevo.utils.TextFile;

/**
 * Class JThumbnailer
 */
public class JThumbnailer {

    // Fields
    private String sourceDir;
    private String targetDir;
    private String thumbnailDir;
    private String htmlTemplate;
    private String imageTableHeader;
    private String imageTableFooter;
    private String imageTag;
    private int tableCols;
    private int targetWidth;
    private int targetHeight;

    /**
     * Method main
     * 
     * @param java.lang.String[] args
     */
    public static void main( String[] args ) {

		// Same single-argument contract as ImageResizer: anything else prints usage and returns.
		if (args.length!=1) {
			System.out.println("Usage: org.gartevo.jgraphictools.JThumbnailer <Configfile>");
		} else {
			JThumbnailer jt = new JThumbnailer();
			try {			
				jt.loadProperties(args[0]);	
			} catch (MissingPropertiesException e) {
				System.out.println("The Configfile you specified is not valide.");
				System.exit(-1);
			}
			jt.createThumbnailGallary();
		}
    }



    /**
     * Method createThumbnailGallary
     * 
     */
    public void createThumbnailGallary() {
		
		// The template is read before the directory is listed, so a bad template path fails even
		// when there are no images.
		String html = new TextFile(getHtmlTemplate()).getText();
		StringBuffer imageTable = new StringBuffer();
		
		int colsCounter = 0;

		// List the JPG files of the source directory
		File sourceFile = new File(getSourceDir());
		String[] files = sourceFile.list(new JPGFileFilter());
		// Unlike ImageResizer, an empty, missing or unreadable source directory (null listing)
		// ends the process with status 1 and no index.html is written.
		if (files==null || files.length==0) {
			System.out.println("No files found in " + getSourceDir());
			System.exit(1);
		}
		
		// Loop to resize the images
		imageTable.append(getImageTableHeader());
		// Thumbnails are written to targetDir/thumbnailDir, which must already exist; a resize
		// failure is only printed and the table cell is still added.
		for (int i = 0, fileCount=files.length; i < fileCount; i++) {					
			// Resizing the file
			ImageResizer.resize(getSourceDir() + "/" + files[i],
					   getTargetDir() + "/" + getThumbnailDir() + "/" + files[i],
					   targetWidth,targetHeight);
			// Create the HTML Table for the Images
			imageTable.append("<td><a href=\""
								+ files[i]	
								+ "\" target=\"_blank\"><img src=\""
								+ getThumbnailDir() + "/" + files[i]
								+ "\" border=\"0\"></a><br>" 
								+ files[i] 
								+ "</td>\n");
			colsCounter++;
			// After every tableCols cells the row is closed and a new one opened. With 5 columns
			// and 10 files the last row opened is empty. A tableCols of 0 or less never matches,
			// so all images go in one row.
			if (colsCounter==tableCols) { colsCounter=0; imageTable.append("</tr><tr>\n\n"); }
		} 		
		// The header is expected to open a table and row, and the footer to close them, around the
		// generated cells.
		imageTable.append(getImageTableFooter());
		
		// Create the HTML File
		html = StringUtils.replace(html, getImageTag(), imageTable.toString());
		System.out.println("Create html file: " + getTargetDir() + "/index.html");
		// index.html is always written into targetDir and overwrites any existing file.
		new TextFile(getTargetDir() + "/index.html").setText(html);
		System.out.println("\nCreation of Thumbnails and html file finished.");
    }
    
    public void loadProperties(String fileName) throws MissingPropertiesException {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(fileName)) {
			p.load(in);
			setSourceDir(p.getProperty("SOURCE_DIR"));
			setTargetDir(p.getProperty("TARGET_DIR"));
			setThumbnailDir(p.getProperty("THUMBNAIL_DIR"));
			setHtmlTemplate(p.getProperty("HTML_TEMPLATE"));
			setImageTableHeader(p.getProperty("TABLE_HEADER"));
			setImageTableFooter(p.getProperty("TABLE_FOOTER"));
			setImageTag(p.getProperty("IMAGE_TAG"));
			// Number keys are parsed last, so a bad number still leaves the string fields already
			// set when the exception is thrown.
			setTableCols(Integer.parseInt(p.getProperty("TABLE_COLS")));
			setTargetWidth(Integer.parseInt(p.getProperty("TARGET_WIDTH")));
			setTargetHeight(Integer.parseInt(p.getProperty("TARGET_HEIGHT")));	
		} catch (Exception e) {
		    	throw new MissingPropertiesException("No Properties file found: " + fileName + "\n" + e.getMessage());
		}    	
    }

    /**
     * Access method for the htmlTemplate property.
     * 
     * @return   the current value of the htmlTemplate property
     */
    public String getHtmlTemplate() {
        return htmlTemplate;
    }

    /**
     * Access method for the imageTableFooter property.
     * 
     * @return   the current value of the imageTableFooter property
     */
    public String getImageTableFooter() {
        return imageTableFooter;
    }

    /**
     * Access method for the imageTableHeader property.
     * 
     * @return   the current value of the imageTableHeader property
     */
    public String getImageTableHeader() {
        return imageTableHeader;
    }

    /**
     * Access method for the imageTag property.
     * 
     * @return   the current value of the imageTag property
     */
    public String getImageTag() {
        return imageTag;
    }

    /**
     * Access method for the sourceDir property.
     * 
     * @return   the current value of the sourceDir property
     */
    public String getSourceDir() {
        return sourceDir;
    }

    /**
     * Access method for the tableCols property.
     * 
     * @return   the current value of the tableCols property
     */
    public int getTableCols() {
        return tableCols;
    }

    /**
     * Access method for the targetDir property.
     * 
     * @return   the current value of the targetDir property
     */
    public String getTargetDir() {
        return targetDir;
    }

    /**
     * Access method for the targetHeight property.
     * 
     * @return   the current value of the targetHeight property
     */
    public int getTargetHeight() {
        return targetHeight;
    }

    /**
     * Access method for the targetWidth property.
     * 
     * @return   the current value of the targetWidth property
     */
    public int getTargetWidth() {
        return targetWidth;
    }

    /**
     * Access method for the thumbnailDir property.
     * 
     * @return   the current value of the thumbnailDir property
     */
    public String getThumbnailDir() {
        return thumbnailDir;
    }

    /**
     * Sets the value of the htmlTemplate property.
     * 
     * @param aHtmlTemplate the new value of the htmlTemplate property
     */
    public void setHtmlTemplate(String aHtmlTemplate) {
        htmlTemplate = aHtmlTemplate;
    }

    /**
     * Sets the value of the imageTableFooter property.
     * 
     * @param aImageTableFooter the new value of the imageTableFooter property
     */
    public void setImageTableFooter(String aImageTableFooter) {
        imageTableFooter = aImageTableFooter;
    }

    /**
     * Sets the value of the imageTableHeader property.
     * 
     * @param aImageTableHeader the new value of the imageTableHeader property
     */
    public void setImageTableHeader(String aImageTableHeader) {
        imageTableHeader = aImageTableHeader;
    }

    /**
     * Sets the value of the imageTag property.
     * 
     * @param aImageTag the new value of the imageTag property
     */
    public void setImageTag(String aImageTag) {
        imageTag = aImageTag;
    }

    /**
     * Sets the value of the sourceDir property.
     * 
     * @param aSourceDir the new value of the sourceDir property
     */
    public void setSourceDir(String aSourceDir) {
        sourceDir = aSourceDir;
    }

    /**
     * Sets the value of the tableCols property.
     * 
     * @param aTableCols the new value of the tableCols property
     */
    public void setTableCols(int aTableCols) {
        tableCols = aTableCols;
    }

    /**
     * Sets the value of the targetDir property.
     * 
     * @param aTargetDir the new value of the targetDir property
     */
    public void setTargetDir(String aTargetDir) {
        targetDir = aTargetDir;
    }

    /**
     * Sets the value of the targetHeight property.
     * 
     * @param aTargetHeight the new value of the targetHeight property
     */
    public void setTargetHeight(int aTargetHeight) {
        targetHeight = aTargetHeight;
    }

    /**
     * Sets the value of the targetWidth property.
     * 
     * @param aTargetWidth the new value of the targetWidth property
     */
    public void setTargetWidth(int aTargetWidth) {
        targetWidth = aTargetWidth;
    }

    /**
     * Sets the value of the thumbnailDir property.
     * 
     * @param aThumbnailDir the new value of the thumbnailDir property
     */
    public void setThumbnailDir(String aThumbnailDir) {
        thumbnailDir = aThumbnailDir;
    }

}
