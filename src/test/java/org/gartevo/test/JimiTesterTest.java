/*
 * Runs JimiTester.main against its hard-coded folders and compares the written index.html and
 * thumbnail with exact expected values.
 */
package org.gartevo.test;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * Runs in surefire's working folder, where each of JimiTester's Windows paths is one file name.
 */
public class JimiTesterTest {

	@Test
	public void buildsTheGalleryOnItsFixedPaths() throws Exception {
		String sourceDir = "C:\\Dokumente und Einstellungen\\nutzer\\Eigene Dateien\\Eigene Bilder\\Digitalkamera\\Kanada";
		File dir = new File(sourceDir);
		dir.mkdirs();
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(image, "jpg", new File(dir, "x.jpg"));
		// Each file is written both inside the created folder and as a sibling whose name joins
		// with a backslash, so JimiTester finds it whichever way it builds the path.
		ImageIO.write(image, "jpg", new File(sourceDir + "\\x.jpg"));
		Files.writeString(new File(dir, "n.txt").toPath(), "no image");
		Files.writeString(new File(sourceDir + "\\n.txt").toPath(), "no image");
		Files.writeString(new File("C:\\temp\\pics\\kanada.html").toPath(), "<body><images/></body>");

		JimiTester.main(new String[0]);

		String html = Files.readString(new File("C:\\temp\\pics\\kanada\\index.html").toPath());
		// Only one cell is expected, because n.txt is left out of the gallery.
		assertEquals("<body><table width=\"100%\"><tr><td><a href=\"x.jpg\" target=\"_blank\"><img src=\"thumbnails/x.jpg\""
				+ " border=\"0\"></a><br>x.jpg</td>\n</tr></table></body>", html);
		BufferedImage thumb = ImageIO.read(new File("C:\\temp\\pics\\kanada\\thumbnails\\x.jpg"));
		// The 200x100 source keeps its 2:1 ratio at 192x96.
		assertEquals(192, thumb.getWidth());
		assertEquals(96, thumb.getHeight());
	}
}
