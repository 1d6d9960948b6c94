/*
 * Wraps the image download stream in an 8192-byte buffer before BitmapFactory decodes it.
 */
package com.dordebex.hbpay.util;

import java.io.BufferedInputStream;
import java.io.InputStream;

final class ImageInputStream extends BufferedInputStream {
	final ImageDownloader owner;

	ImageInputStream(ImageDownloader imagedownloader, InputStream paramInputStream) {
		super(paramInputStream, 8192);
		owner = imagedownloader;
	}
}
