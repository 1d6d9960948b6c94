/*
 * Keeps downloaded images in a disk cache. loadOrFetch first reads the file at the given path; on
 * a miss it returns null at once and schedules an ImageDownloader on the shared pool, which saves
 * the result through saveBitmap and reports it through an ImageHandler to the callback. md5Hex
 * produces uppercase hex digests, such as ones used for cache file names.
 */
package com.dordebex.hbpay.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.vo.RequestConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

public final class ImageUtil {

	/**
	 * Computed once when the class loads: a cache path "/c" gives "/c/images/".
	 */
	private static final String imageDir = new StringBuilder(String.valueOf(ECApplication
			.getCachePath())).append("/images/").toString();

	/**
	 * A missing file gives null; an existing one has its last-modified time set to now, even if
	 * decoding returns null.
	 */
	public static Bitmap loadBitmap(String paramString) {
		Bitmap localObject1 = null;
		File localFile = new File(paramString);
		if (!localFile.exists())
			return localObject1;
		localObject1 = BitmapFactory.decodeFile(paramString);
		localFile.setLastModified(System.currentTimeMillis());

		return localObject1;
	}

	public static Bitmap loadOrFetch(String path, RequestConfig requestConfig,
			ImageCallback imageCallback) {

		Bitmap bitmap = loadBitmap(path);

		// The download URL joins two string resources, the server base and the one whose id is in
		// requestConfig.kind; it is built even on a cache hit.
		String str = requestConfig.context.getString(R.string.serverapi)
				+ requestConfig.context.getString(requestConfig.kind);

		// On a miss the caller gets null now and the bitmap later through the callback.
		if (bitmap == null) {
			// The handler is created on the calling thread and binds to its Looper, so that thread
			// must have one, or the Handler constructor throws.
			ImageHandler imagehandler = new ImageHandler(imageCallback, path);
			ImageDownloader imagedownloader = new ImageDownloader(str,
					requestConfig, path, imagehandler);
			ThreadPoolManager.getInstance().execute(imagedownloader);
		}

		return bitmap;
	}

	public static String getImageDir() {
		return imageDir;
	}

	// Writes the bitmap only when no file exists at the path yet.
	public static void saveBitmap(Bitmap paramBitmap, String paramString) {

		int i = paramString.lastIndexOf(".");
		String str;
		File localFile;
		FileOutputStream localFileOutputStream = null;
		str = paramString.substring(i + 1);
		localFile = new File(paramString);
		if (localFile.exists())
			return;
		try {
			File parentFile = localFile.getParentFile();
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
			localFile.createNewFile();
			localFileOutputStream = new FileOutputStream(localFile);
			// Always written as JPEG at quality 75, whatever the path's extension.
			paramBitmap.compress(Bitmap.CompressFormat.JPEG, 75,
					localFileOutputStream);
			localFileOutputStream.flush();
			return;
		} catch (FileNotFoundException localFileNotFoundException) {
			localFileNotFoundException.printStackTrace();
			return;
		} catch (IOException localIOException1) {
			localIOException1.printStackTrace();
			return;
		} finally {
			// Closing in finally covers the success return and both error returns.
			if (localFileOutputStream != null) {
				try {
					localFileOutputStream.close();
				} catch (IOException localIOException3) {
					localIOException3.printStackTrace();
				}
			}
		}
	}

	/**
	 * Pads single-digit hex with a leading zero before uppercasing, so byte 0x0A becomes "0A"; if
	 * hashing throws, the input is returned as given.
	 */
	public static String md5Hex(String paramString) {
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
			localMessageDigest.update(paramString.getBytes());
			byte[] arrayOfByte = localMessageDigest.digest();
			StringBuffer localStringBuffer = new StringBuffer();
			for (int i = 0; i < arrayOfByte.length; i++) {
				String str = Integer.toHexString(0xFF & arrayOfByte[i]);
				if (str.length() == 1)
					str = new StringBuilder(String
							.valueOf('0'))
							.append(str).toString();
				localStringBuffer.append(str.toUpperCase());
			}
			paramString = localStringBuffer.toString();
			return paramString;
		} catch (Exception localException) {
		}
		return paramString;
	}
}
