// Stand-in for JAI (Java Advanced Imaging, com.sun.media.jai.codec), which no registry serves: only the
// members that soltaria.Composant.ImageDecodeur uses. The decoding is done by javax.imageio.
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * Finds the formats that recognise the content of a stream (whatever the file name) and makes their
 * decoders. The formats are those of the image chooser: GIF, PNG, JPEG, BMP and TIFF.
 */
public abstract class ImageCodec {

	private static final String[] formats = {"GIF", "PNG", "JPEG", "BMP", "TIFF"};

	/**
	 * Names of the formats whose reader recognises the content, read from the start of the stream; an
	 * empty array when none does.
	 */
	public static String[] getDecoderNames(SeekableStream s) {
		Vector<String> names = new Vector<String>(0, 1);
		for (int I = 0; I <= formats.length - 1; I++) {
			try {
				ImageReader reader = lecteur(formats[I], s);
				if (reader != null) {
					names.addElement(formats[I]);
					reader.dispose();
				}
			} catch (IOException ioe) {
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/** param is ignored. */
	public static ImageDecoder createImageDecoder(String name, SeekableStream s, Object param) {
		return new Decodeur(name, s);
	}

	/**
	 * A reader of the format that recognises the stream, with the stream as its input from the start,
	 * or null.
	 */
	private static ImageReader lecteur(String name, SeekableStream s) throws IOException {
		s.seek(0);
		ImageInputStream iis = new MemoryCacheImageInputStream(s);
		Iterator<ImageReader> it = ImageIO.getImageReadersByFormatName(name);
		while (it.hasNext()) {
			ImageReader reader = it.next();
			if (reader.getOriginatingProvider().canDecodeInput(iis)) {
				reader.setInput(iis, true, true);
				return reader;
			}
		}
		return null;
	}

	private static class Decodeur implements ImageDecoder {
		private String name = null;
		private SeekableStream s = null;

		public Decodeur(String name, SeekableStream s) {
			this.name = name;
			this.s = s;
		}

		public RenderedImage decodeAsRenderedImage() throws IOException {
			ImageReader reader = lecteur(name, s);
			if (reader == null) throw new IOException("no " + name + " decoder for these data");
			try {
				return reader.read(0);
			} catch (RuntimeException re) {
				// readers report some truncated or corrupt data this way
				throw new IOException(re);
			} finally {
				reader.dispose();
			}
		}
	}
}
