// Stand-in for JAI (Java Advanced Imaging, com.sun.media.jai.codec), which no registry serves: only the
// members that soltaria.Composant.ImageDecodeur uses.
package com.sun.media.jai.codec;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that can go back to any position, so that each decoder reads the data from its start.
 * close() keeps the throws IOException of InputStream.
 */
public abstract class SeekableStream extends InputStream {

	public abstract void seek(long pos) throws IOException;
}
