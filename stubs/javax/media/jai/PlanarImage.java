// Stand-in for JAI (Java Advanced Imaging, javax.media.jai), which no registry serves: only the members
// that soltaria.Composant.ImageDecodeur uses.
package javax.media.jai;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;

/**
 * A decoded image (a BufferedImage, as javax.imageio gives them) handed on as a BufferedImage. One
 * without a standard type (CMYK, 16-bit colour...) is converted to RGB, with alpha when it has some,
 * as the caller reads and writes its pixels with getRGB/setRGB and saves it as PNG.
 */
public class PlanarImage {

	private BufferedImage im = null;

	private PlanarImage(BufferedImage im) {
		this.im = im;
	}

	public static PlanarImage wrapRenderedImage(RenderedImage im) {
		return new PlanarImage((BufferedImage) im);
	}

	public BufferedImage getAsBufferedImage() {
		if (im.getType() != BufferedImage.TYPE_CUSTOM) return im;
		BufferedImage rgb = new BufferedImage(im.getWidth(), im.getHeight(),
				im.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = rgb.createGraphics();
		g.drawImage(im, 0, 0, null);
		g.dispose();
		return rgb;
	}
}
