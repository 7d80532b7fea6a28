package org.gartevo.jgraphictools;

import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.JimiException;

import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Class ImageResizer
 */
public class ImageResizer {

    // Memberfields
    private int targetHeight;
    private int targetWidth;
    private String sourceDir;
    private String targetDir;

    /**
     * Method main
     * 
     * @param java.lang.String[] args
     */
    public static void main( String[] args ) {
		// Exactly one argument, the path of a properties file, is accepted; any other count only
		// prints the usage line and does nothing else.
		if (args.length!=1) {
			System.out.println("Usage: org.gartevo.jgraphictools.ImageResizer <Configfile>");
		} else {
			ImageResizer ir = new ImageResizer();
			try {
				// A failed load exits with status -1 before resize() runs, so resize() never sees
				// unset directories or a zero size.
				ir.loadProperties(args[0]);	
			} catch (MissingPropertiesException e) {
				System.out.println("The Configfile you specified is not valide.");
				System.exit(-1);	
			}
			ir.resize();
		}
    }

    /**
     * Method resize
     * 
     * @param sourceFile
     * @param targetFile
     */
    public static void resize(String sourceFile, String targetFile, int width, int height) {
		try {
 			Image newImage;
			System.out.println("File: " + sourceFile);
			// Image.getScaledInstance treats a negative width or height as "keep the aspect
			// ratio", so one of the two may be -1; both negative is not meaningful.
			newImage = Jimi.getImage(sourceFile);
			newImage = newImage.getScaledInstance(width,height,Image.SCALE_SMOOTH);
			Jimi.putImage(newImage, targetFile);
		} catch (JimiException je) {
			// Only JimiException is caught, so one bad file is reported and the caller's loop goes
			// on to the next one.
			System.out.println("Error while writing file " + sourceFile);
			je.printStackTrace();
		}	
    }

    public void resize() {

		// List the JPG files of the source directory
		File sourceFile = new File(getSourceDir());
		// File.list returns null when the directory does not exist or cannot be read; that is
		// reported like an empty directory and nothing is resized.
		String[] files = sourceFile.list(new JPGFileFilter());
		if (files==null || files.length==0) {
			System.out.println("No files found in " + getSourceDir());
			return;
		}	
		// Loop to resize the images
		for (int i = 0, fileCount=files.length; i < fileCount; i++) {				
			// Paths are joined with "/", as in JThumbnailer, which Java takes on every system.
			resize(getSourceDir() + "/" + files[i],
				   getTargetDir() + "/" + files[i],
				   getTargetWidth(),
				   getTargetHeight());
		} 		
    }
    
    public void loadProperties(String fileName) throws MissingPropertiesException {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(fileName)) {
			// Properties.load reads ISO 8859-1 text, and a backslash in a value is an escape, so
			// Windows paths in the file need doubled backslashes.
			p.load(in);
			setSourceDir(p.getProperty("SOURCE_DIR"));
			setTargetDir(p.getProperty("TARGET_DIR"));
			// A missing key gives null and parseInt(null) throws NumberFormatException; the catch
			// below turns this into MissingPropertiesException.
			setTargetWidth(Integer.parseInt(p.getProperty("TARGET_WIDTH")));		
			setTargetHeight(Integer.parseInt(p.getProperty("TARGET_HEIGHT")));	
		} catch (Exception e) {
		    	// Every failure, including a bad number, is reported as a missing file; the
		    	// original cause survives only as the message text.
		    	throw new MissingPropertiesException("No Properties file found: " + fileName + "\n" + e.getMessage());
		}    	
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
     * Sets the value of the sourceDir property.
     * 
     * @param aSourceDir the new value of the sourceDir property
     */
    public void setSourceDir(String aSourceDir) {
        sourceDir = aSourceDir;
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
}
