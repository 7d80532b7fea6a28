/*
 * Exercises ImageResizer from a properties file through resize(), checking the output sizes and
 * that only JPG files are processed. It also checks that a missing source folder and a missing
 * height setting are handled.
 */
package org.gartevo.jgraphictools;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageResizerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void resizesEveryJpgOfTheSourceDir() throws Exception {
		File src = tmp.newFolder("src");
		File out = tmp.newFolder("out");
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", new File(src, "a.jpg"));
		// The upper-case suffix checks that matching JPG names ignores case.
		ImageIO.write(new BufferedImage(300, 600, BufferedImage.TYPE_INT_RGB), "jpg", new File(src, "b.JPG"));
		Files.writeString(new File(src, "c.txt").toPath(), "no image");
		File config = tmp.newFile("resize.properties");
		// A height of -1 lets the width alone set the scale, so 400x300 becomes 200x150 and
		// 300x600 becomes 200x400.
		Files.writeString(config.toPath(), "SOURCE_DIR=" + src + "\nTARGET_DIR=" + out + "\nTARGET_WIDTH=200\nTARGET_HEIGHT=-1\n");

		ImageResizer ir = new ImageResizer();
		ir.loadProperties(config.getPath());
		ir.resize();

		BufferedImage a = ImageIO.read(new File(out, "a.jpg"));
		assertEquals(200, a.getWidth());
		assertEquals(150, a.getHeight());
		BufferedImage b = ImageIO.read(new File(out, "b.JPG"));
		assertEquals(200, b.getWidth());
		assertEquals(400, b.getHeight());
		assertFalse(new File(out, "c.txt").exists());
	}

	@Test
	public void missingSourceDirIsReportedLikeAnEmptyOne() {
		ImageResizer ir = new ImageResizer();
		ir.setSourceDir(new File(tmp.getRoot(), "missing").getPath());
		// Passes as long as resize() throws nothing; no output is checked.
		ir.resize();
	}

	@Test(expected = MissingPropertiesException.class)
	public void configWithoutHeightIsRefused() throws Exception {
		File config = tmp.newFile("resize.properties");
		// TARGET_HEIGHT is left out, so loadProperties must throw.
		Files.writeString(config.toPath(), "SOURCE_DIR=src\nTARGET_DIR=out\nTARGET_WIDTH=200\n");
		new ImageResizer().loadProperties(config.getPath());
	}
}
