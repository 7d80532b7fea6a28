/*
 * Drives JThumbnailer from generated properties. A full gallery run checks the HTML table and the
 * thumbnail size, and a child JVM runs main without a source folder. A word given as the column
 * count is refused, and the JPG filter is probed on its own.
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

public class JThumbnailerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes gallery.properties under the temporary root; newFile fails on an existing file, so
	 * each test calls this only once.
	 */
	private String config(String tableCols) throws Exception {
		File dir = tmp.getRoot();
		File config = tmp.newFile("gallery.properties");
		Files.writeString(config.toPath(), "SOURCE_DIR=" + dir + "/src\nTARGET_DIR=" + dir + "/out\n"
				+ "THUMBNAIL_DIR=thumbs\nHTML_TEMPLATE=" + dir + "/template.html\n"
				+ "TABLE_HEADER=<table><tr>\nTABLE_FOOTER=</tr></table>\nIMAGE_TAG=<images/>\n"
				+ "TABLE_COLS=" + tableCols + "\nTARGET_WIDTH=-1\nTARGET_HEIGHT=96\n");
		return config.getPath();
	}

	@Test
	public void writesThumbnailsAndGallery() throws Exception {
		File src = tmp.newFolder("src");
		tmp.newFolder("out", "thumbs");
		for (String name : new String[] {"a.jpg", "b.JPG", "c.jpg"}) {
			ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", new File(src, name));
		}
		Files.writeString(new File(src, "d.txt").toPath(), "no image");
		Files.writeString(tmp.newFile("template.html").toPath(), "<body><images/></body>");

		JThumbnailer jt = new JThumbnailer();
		jt.loadProperties(config("2"));
		jt.createThumbnailGallary();

		String html = Files.readString(tmp.getRoot().toPath().resolve("out/index.html"));
		assertTrue(html.startsWith("<body><table><tr><td><a href=\""));
		assertTrue(html.endsWith("</tr></table></body>"));
		assertTrue(html.contains("<td><a href=\"b.JPG\" target=\"_blank\"><img src=\"thumbs/b.JPG\" border=\"0\"></a><br>b.JPG</td>\n"));
		// Split pieces minus one count the cells: three images and none for d.txt. With two
		// columns there is one row break.
		assertEquals(3, html.split("<td>").length - 1);
		assertEquals(1, html.split("</tr><tr>").length - 1);
		assertFalse(html.contains("d.txt"));
		BufferedImage thumb = ImageIO.read(new File(tmp.getRoot(), "out/thumbs/a.jpg"));
		// Height 96 with width -1 scales 400x300 by 96/300, giving 128x96.
		assertEquals(128, thumb.getWidth());
		assertEquals(96, thumb.getHeight());
	}

	@Test
	public void missingSourceDirEndsWithStatusOne() throws Exception {
		Files.writeString(tmp.newFile("template.html").toPath(), "<images/>");
		// Running main in its own JVM lets the test read the exit status; src is never created
		// here.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				JThumbnailer.class.getName(), config("5")).redirectErrorStream(true).start();
		// Reading the output to the end before waitFor keeps a full pipe from stalling the child.
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(1, p.waitFor());
		assertEquals("No files found in " + tmp.getRoot() + "/src\n", out);
	}

	@Test(expected = MissingPropertiesException.class)
	public void badNumberInConfigIsRefused() throws Exception {
		new JThumbnailer().loadProperties(config("five"));
	}

	@Test
	public void jpgFilterComparesTheSuffixOnly() {
		JPGFileFilter filter = new JPGFileFilter();
		assertTrue(filter.accept(null, "a.JPG"));
		assertFalse(filter.accept(null, "a.jpeg"));
		// A name shorter than the suffix is rejected without an exception.
		assertFalse(filter.accept(null, "pg"));
	}
}
