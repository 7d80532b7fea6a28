// Stand-in for Sun's Jimi library, which no registry serves: reads and writes images
// with the JDK's javax.imageio.
package com.sun.jimi.core;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Jimi {

	public static Image getImage(String fileName) throws JimiException {
		try {
			Image image = ImageIO.read(new File(fileName));
			if (image == null) throw new JimiException("Not an image: " + fileName);
			return image;
		} catch (IOException e) {
			throw new JimiException(fileName + ": " + e.getMessage());
		}
	}

	/** Writes the image in the format that the file name's extension names. */
	public static void putImage(Image image, String fileName) throws JimiException {
		try {
			// getScaledInstance gives an image that is produced on demand: grab its pixels.
			PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
			if (!grabber.grabPixels()) throw new JimiException("Cannot read image for " + fileName);
			int width = grabber.getWidth();
			int height = grabber.getHeight();
			BufferedImage rgb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			rgb.setRGB(0, 0, width, height, (int[]) grabber.getPixels(), 0, width);
			String format = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
			if (!ImageIO.write(rgb, format, new File(fileName))) {
				throw new JimiException("No writer for " + fileName);
			}
		} catch (IOException | InterruptedException e) {
			throw new JimiException(fileName + ": " + e.getMessage());
		}
	}
}
