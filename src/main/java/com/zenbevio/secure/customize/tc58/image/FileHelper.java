package com.zenbevio.secure.customize.tc58.image;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 银行图标缓存文件：文件名取自下载地址，校验值为文件的MD5
 */
final class FileHelper {

	static String fileNameOf(String url) {
		return FilenameUtils.getName(url);
	}

	static String checksumOf(String path) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			return DigestUtils.md5Hex(in);
		} catch (Exception e) {
			return "";
		} finally {
			IOUtils.closeQuietly(in);
		}
	}
}
