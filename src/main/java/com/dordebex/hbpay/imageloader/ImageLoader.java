/*
 * Loads images for list positions on a shared thread pool, using two cache levels: an in-memory
 * map of soft references, and files in the app cache directory named by MD5 hashes. Each request
 * becomes a UrlLoadTask or VoLoadTask job. The job checks the memory map, then calls
 * loadDrawableFromUrl or loadDrawableFromVo, which read the cache file or download it first.
 * Results are posted back through mainHandler as callback Runnables. The running, loadingEnabled
 * and bound fields decide which queued tasks still load.
 */
package com.dordebex.hbpay.imageloader;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.util.IoUtil;
import com.dordebex.hbpay.util.Md5Util;
import com.dordebex.hbpay.util.NetUtil;
import com.dordebex.hbpay.util.ThreadPoolManager;
import com.dordebex.hbpay.util.UserAgent;
import com.dordebex.hbpay.vo.RequestConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 资源装载器<br/>
 * 根据网络地址或资源类型下载和复用图片资源。<br/>
 */
public final class ImageLoader {

	static final String TAG = null;

	/** 锁对象 */
	Object lock = new Object();
	/** 运行中 */
	boolean running = true;
	/** 是否允许装载 */
	boolean loadingEnabled = true;
	/** 最小可视区域 */
	int lowerBound = 0;
	/** 最大可视区域 */
	int upperBound = 0;

	/** 主线程工具 */
	final Handler mainHandler;

	/** 任务执行器 */
	private ThreadPoolManager executor;

	/** Drawable缓存 */
	Map<String, SoftReference<Drawable>> drawableCache;

	{
		// new Handler() binds to the Looper of the constructing thread, so callbacks run on the
		// main thread only if the loader is created there. A thread without a Looper throws here.
		mainHandler = new Handler();

		// Every loader uses the pool returned by ThreadPoolManager.getInstance.
		executor = ThreadPoolManager.getInstance();

		// A concurrent map, because several worker threads read and write it at the same time.
		// Soft references let the garbage collector drop Drawables under memory pressure.
		drawableCache = new ConcurrentHashMap<String, SoftReference<Drawable>>();
	}

	/**
	 * 从服务端加载VO对象图片<br/>
	 * 先读取缓存文件，未命中时下载到缓存文件后再读取<br/>
	 * 
	 * @param voInfo
	 *            VO对象信息
	 * @return 图片Drawable对象
	 * @throws IOException
	 */
	static Drawable loadDrawableFromVo(RequestConfig voInfo) throws IOException {
		// 下载完成后再次循环，从缓存文件中读取
		while (true) {
			// Each loop pass either returns the decoded cache file, or downloads it and loops once
			// more to read it back through the same path.
			InputStream inputStream = null;
			OutputStream outputStream = null;
			File tmp = null;

			try {
				// The request URL is the base_url resource followed by the string resource
				// voInfo.kind. The cache file is the MD5 hex of that URL followed by voInfo.name,
				// so equal names under different kinds get separate files.
				String webBaseurl = voInfo.context.getString(R.string.base_url);
				String urlWay = voInfo.context.getString(voInfo.kind);
				String urlString = webBaseurl.concat(urlWay);
				// 取缓存文件
				File file = new File(ECApplication.getCachePath(), Md5Util.md5Hex(urlString
						.concat(voInfo.name)));

				if (file.exists()) {
					Log.d(TAG, "缓存　" + file.getAbsolutePath());
					// Drawable.createFromPath returns null if the file cannot be decoded, and that
					// null is passed on to the caller.
					return Drawable.createFromPath(file.getAbsolutePath());
				} else {
					// 通过http将图片存储到缓存文件中
					URL url = new URL(urlString);
					URLConnection conn = url.openConnection();
					conn.setRequestProperty("User-Agent", UserAgent.getUserAgent());

					// With params the request is a POST whose body is the NetUtil.encodeParams
					// output written as UTF-8; without params it is a plain connect.
					if (voInfo.params != null) {
						((HttpURLConnection) conn).setRequestMethod("POST");
						conn.setDoOutput(true);
						OutputStream os = conn.getOutputStream();
						String params = NetUtil.encodeParams(voInfo.params);
						OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");
						writer.write(new String(params.getBytes("utf-8"), "UTF-8"));
						writer.flush();
						writer.close();
					} else {
						conn.connect();
					}

					inputStream = new BufferedInputStream(conn.getInputStream(), 8129);

					// The temporary file is created in the cache file's own directory, so the
					// rename stays on one file system and a half-written file never appears under
					// the final name.
					tmp = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
					outputStream = new BufferedOutputStream(new FileOutputStream(tmp), 8129);

					byte[] buffer = new byte[8129];

					int count = 0;

					while ((count = inputStream.read(buffer)) != -1) {
						outputStream.write(buffer, 0, count);
					}
					outputStream.close();
					// A failed rename is tolerated as long as the final file exists, for example
					// when a concurrent task wrote it; the next pass then reads that copy. Only a
					// failed rename with no file throws.
					if (!tmp.renameTo(file) && !file.exists()) {
						throw new IOException("rename failed: " + file.getAbsolutePath());
					}
				}

			} finally {
				// Runs on every pass and on exceptions: the streams are closed and the temp file
				// is deleted. After a successful rename there is nothing left to delete.
				IoUtil.closeAll(inputStream, outputStream);
				if (tmp != null) {
					tmp.delete();
				}
			}
		}
	}

	/**
	 * 从网络中加载图片Drawable<br/>
	 * 先读取缓存文件，未命中时下载到缓存文件后再读取<br/>
	 * 
	 * @param urlString
	 *            图片地址
	 * @return 图片Drawable对象
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	static Drawable loadDrawableFromUrl(final String urlString) throws IOException {
		// 下载完成后再次循环，从缓存文件中读取
		while (true) {
			InputStream inputStream = null;
			OutputStream outputStream = null;
			File tmp = null;
			try {
				// 取缓存文件
				File file = new File(ECApplication.getCachePath(), Md5Util.md5Hex(urlString));

				// The file name is the MD5 hex of the URL alone.
				if (file.exists()) {
					Log.d(TAG, "缓存　" + file.getAbsolutePath());
					// As on the VO path, a null from createFromPath reaches the caller.
					return Drawable.createFromPath(file.getAbsolutePath());
				} else {
					Log.d(TAG, "网络　" + urlString);
					// 通过http将图片存储到缓存文件中
					URL url = new URL(urlString);
					// The object returned by url.getContent is cast to InputStream and buffered.
					// Unlike the VO path, no User-Agent header or POST body is set here.
					inputStream = new BufferedInputStream((InputStream) url.getContent(), 8129);
					tmp = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
					outputStream = new BufferedOutputStream(new FileOutputStream(tmp), 8129);

					byte[] buffer = new byte[8129];

					int count = 0;

					while ((count = inputStream.read(buffer)) != -1) {
						outputStream.write(buffer, 0, count);
					}
					outputStream.close();
					if (!tmp.renameTo(file) && !file.exists()) {
						throw new IOException("rename failed: " + file.getAbsolutePath());
					}
				}

			} finally {
				IoUtil.closeAll(inputStream, outputStream);
				if (tmp != null) {
					tmp.delete();
				}
			}
		}
	}

	/**
	 * 设置可视区域位置<br/>
	 * 
	 * @param upperBound
	 *            最大可视区域
	 */
	public final void setVisibleRange(int upperBound) {
		// Negative values are ignored; otherwise the window becomes 0..upperBound. For example,
		// setVisibleRange(9) lets positions 0 to 9 load while loadingEnabled is false.
		if (upperBound >= 0) {
			lowerBound = 0;
			this.upperBound = upperBound;
		}
	}

	/**
	 * 读取VO对象图片<br/>
	 * 
	 * @param position
	 *            在视图中的位置
	 * @param voInfo
	 *            VO对象信息（持有网络连接器和文件名信息）
	 * @param callback
	 *            加载回调
	 */
	public final void requestImage(Integer position, RequestConfig voInfo, ImageCallback callback) {

		// getString runs on the caller's thread, so a missing kind resource fails here before any
		// task is queued.
		String webBaseurl = voInfo.context.getString(R.string.base_url);
		String urlWay = voInfo.context.getString(voInfo.kind);
		String urlString = webBaseurl.concat(urlWay);

		// 加入异步任务队列
		executor.execute(new VoLoadTask(this, voInfo, position, callback));
	}

	/**
	 * 读取URL图片<br/>
	 * 
	 * @param position
	 *            在视图中的位置
	 * @param urlString
	 *            图片的URL链接地址
	 * @param callback
	 *            加载回调
	 */
	public final void requestImageByUrl(Integer position, String urlString, ImageCallback callback) {

		// 加入异步任务队列
		executor.execute(new UrlLoadTask(this, urlString, position, callback));
	}

}
