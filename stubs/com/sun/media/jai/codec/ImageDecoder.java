// Stand-in for JAI (Java Advanced Imaging, com.sun.media.jai.codec), which no registry serves: only the
// members that soltaria.Composant.ImageDecodeur uses.
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;

/**
 * Decodes the first image of a stream; corrupt or unsupported data gives an IOException, and an
 * OutOfMemoryError is let through.
 */
public interface ImageDecoder {

	RenderedImage decodeAsRenderedImage() throws IOException;
}
