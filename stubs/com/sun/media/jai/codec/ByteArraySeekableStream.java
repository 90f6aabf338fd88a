// Stand-in for JAI (Java Advanced Imaging, com.sun.media.jai.codec), which no registry serves: only the
// members that soltaria.Composant.ImageDecodeur uses.
package com.sun.media.jai.codec;

import java.io.IOException;

/**
 * The whole content of a file held in memory. Closing it releases nothing: the bytes stay readable, as
 * ImageDecodeur closes the stream before decoding.
 */
public class ByteArraySeekableStream extends SeekableStream {

	private byte[] data = null;
	private int pos = 0;

	public ByteArraySeekableStream(byte[] data) throws IOException {
		if (data == null) throw new IOException("no data");
		this.data = data;
	}

	public int read() {
		if (pos >= data.length) return -1;
		return data[pos++] & 0xff;
	}

	public int read(byte[] b, int off, int len) {
		if (len == 0) return 0;
		if (pos >= data.length) return -1;
		int n = Math.min(len, data.length - pos);
		System.arraycopy(data, pos, b, off, n);
		pos += n;
		return n;
	}

	public void seek(long p) {
		pos = (int) Math.min(Math.max(p, 0), data.length);
	}

	public void close() throws IOException {
	}
}
