/*
 * Loads an image for an ImageView on a background thread, either from the network or from a file
 * cache in the hbpay/img directory of external storage. With a URL, run POSTs the encrypted key,
 * retries failed attempts, decodes the reply into a bitmap, writes it to the cache as JPEG under
 * fileName and posts a BackgroundDrawableTask. Without a URL, loadCached decodes the cached file
 * and posts a BackgroundSetTask. A Set-Cookie value from a reply is stored in the static
 * HttpHelper.baseUrl, which PostRequestThread also reads and writes, and is sent back as the
 * Cookie header. The thread registers with ThreadRegistry while it works and skips the UI post
 * once it has been interrupted.
 */
package com.dordebex.hbpay.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.dordebex.hbpay.service.CryptoService;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.LogUtil;
import com.dordebex.hbpay.util.ThreadRegistry;
import com.dordebex.hbpay.util.UserAgent;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

final class ImageLoadThread extends Thread
{
    /**
     * Name of the cache file under hbpay/img; run writes it after a network load and loadCached
     * reads it.
     */
    private final String fileName;
    private final ImageView imageView;
    /**
     * Value that is encrypted into the request body; null sends the encryption of an empty string
     * instead.
     */
    private final String key;
    /**
     * Null selects the cache-only path in run.
     */
    private final String url;

    ImageLoadThread(String key,String url,String fileName, ImageView imageView)
    {
    	super();
    	this.key = key;
        this.url = url;
        this.fileName = fileName;
        this.imageView = imageView;
    }

    /**
     * Cache-only constructor: with url null, run goes straight to loadCached and makes no request.
     */
    ImageLoadThread(String fileName, ImageView imageView)
    {
        this(null, null, fileName, imageView);
    }

    @Override
    public final void run()
    {
        if (url == null) {
            loadCached();
            return;
        }
        // Registered only on the network path, because loadCached registers on its own; the
        // finally below unregisters on every exit from this try, including the early returns.
        ThreadRegistry.register(this);

        InputStream in  = null;
        HttpURLConnection conn = null;
        OutputStream out = null;
        Bitmap bimage = null;
        try
        {
        	String data;
			// A null key is sent as the encryption of an empty string without the encode step; any
			// other key is encrypted and then passed through encode.
			if(key == null){
				data = CryptoService.getInstance().encrypt("");
			}else{
				data = CryptoService.getInstance().encrypt(key);
				data = CryptoService.getInstance().encode(data);
			}

            String tag = "url-"+url+"";

            // up to four attempts; i is set to 0 once the image has been read
            int i = 1;
            while (i != 0){
                // i counts attempts. Attempts 1 to 4 run, and each failure adds one, so after the
                // fourth failure and its 5-second wait i is 5 and the thread returns with nothing
                // cached or posted.
                if (i > 4){
                    return;
                }

				conn = HttpHelper.openConnection( ActivityHolder.getActivity(), new URL(url));

				// A null connection counts as a failed attempt: wait 5 seconds and try again.
				if(conn == null){
					String retryMessage = "第"+i+"次重试网络:"+url+"";
					i = i + 1;
					// If the thread is interrupted here, sleep throws InterruptedException, which
					// the outer catch prints, ending the thread without a UI post.
					sleep(5000);
					continue;
				}

                try
                {
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    // 20000 ms, which is a 20-second connect timeout.
                    conn.setConnectTimeout(20000);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Close");
                    conn.setRequestProperty("Accept", "*/*");
                    conn.setRequestProperty("User-Agent", UserAgent.getUserAgent());
                    conn.setAllowUserInteraction(true);
                    // HttpHelper.baseUrl holds the last Set-Cookie value seen by either thread
                    // class and is replayed here as the Cookie header.
                    if (HttpHelper.baseUrl != null)
                        conn.setRequestProperty("Cookie", HttpHelper.baseUrl);

                    // The body is written only when the encrypted data is non-empty, and getBytes
                    // uses the platform default charset.
                    if ((data != null) && (data.length() > 0))
                    {
                        out = conn.getOutputStream();
                        out.write(data.getBytes());
                        out.flush();
                        out.close();
                    }

                    int rescode = conn.getResponseCode();
                    // Only status 200 reads the body; the whole stream is buffered in memory in 1
                    // KB chunks before it is decoded.
                    if (rescode == 200){
                        in = conn.getInputStream();
                        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
                        byte[] b = new byte[1024];
                        int r = 0;
                        while ((r = in.read(b)) != -1)
                            outBytes.write(b, 0, r);
                        byte[] byteOutput = outBytes.toByteArray();

                        // This local shadows the key field and only carries the response cookie.
                        String key = conn.getHeaderField("Set-Cookie");
                        if (key != null) {
                            HttpHelper.baseUrl = key;
                        }
                        // Setting i to 0 marks success; the break below leaves the loop either
                        // way.
                        i = 0;
                        if (byteOutput != null) {
                            BitmapFactory.Options opts = new BitmapFactory.Options();

                            // decodeByteArray returns null when the bytes are not a decodable
                            // image; then nothing is cached and bimage stays null.
                            bimage = BitmapFactory.decodeByteArray(byteOutput, 0, byteOutput.length, opts);


                            if (bimage != null) {
                                // mkdirs creates hbpay and hbpay/img on first use. The bitmap is
                                // re-encoded as JPEG at quality 100 instead of saving the received
                                // bytes, so any alpha channel is lost.
                                File cacheDir = Environment.getExternalStorageDirectory();

                                File f = new File(cacheDir.getPath()+"/hbpay/img/");
                                if(!f.exists()){
                                    f.mkdirs();
                                }
                                f = new File(cacheDir.getPath()+"/hbpay/img/"+fileName);
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f),8192);
                                bimage.compress(Bitmap.CompressFormat.JPEG,100, bos);

                                bos.flush();
                                bos.close();
                            }
                            break;
                        } else {
                            return;
                        }
                    }
                    else{
                        // Every non-200 status is logged. A 404 ends the thread at once with no
                        // retry and no UI post; other codes count as a failed attempt.
                        LogUtil.logMessage("http", url+"状态码:" + rescode+"");
                        if (rescode == 404){
                            return;
                        }

                        i = i + 1;
                        sleep(5000);
                    }
                }catch (ConnectTimeoutException e){
                	// A connect timeout leaves the loop with no further attempts.
                	e.printStackTrace();
                	break;
                }

            }



            // An interrupt during loading suppresses only the UI update; by then the bitmap has
            // already been cached.
            if (isInterrupted())
                return;
            else
                ActivityHolder.postToUiThread(new BackgroundDrawableTask(this, bimage, imageView));
        }catch (Exception e) {
        	e.printStackTrace();
        }finally{
            // Closes the streams and disconnects on every path; each failure is only printed, so
            // the later steps and the unregister still run.
            if (in != null)
                try
                {
                    in.close();
                } catch (Exception e) {
                	e.printStackTrace();
                }

            if (out != null)
                try
                {
                    out.close();
                } catch (Exception e) {
                	e.printStackTrace();
                }

            if (conn != null)
                try
                {
                    conn.disconnect();
                } catch (Exception e) {
                	e.printStackTrace();
                }
            ThreadRegistry.unregister(this);
        }
    }

    // reads the cached image back from hbpay/img and sets it as the view background
    private void loadCached()
    {
             ThreadRegistry.register(this);
             InputStream inputStream = null;
             Bitmap bitmap = null;
             // Same path that run writes to, so a cache-only thread with the same fileName reads
             // the JPEG saved by an earlier network load.
             File file = new File(Environment.getExternalStorageDirectory() + "/hbpay/img/" + this.fileName);
             try {
               inputStream = new FileInputStream(file);
               BitmapFactory.Options options = new BitmapFactory.Options();
               // Gives the decoder a 307200-byte (300 KB) scratch buffer. RGB_565 uses 2 bytes per
               // pixel, half of ARGB_8888, and has no alpha.
               options.inTempStorage = new byte[307200];
               options.inPreferredConfig = Bitmap.Config.RGB_565;
               // These flags let the system reclaim the pixel memory and decode again from the
               // shared input when needed.
               options.inPurgeable = true;
               options.inInputShareable = true;
               bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } 
            catch (OutOfMemoryError outOfMemoryError) 
            {
              // Running out of memory leaves bitmap null, so the file is deleted below as if it
              // could not be decoded.
              outOfMemoryError.printStackTrace();
            }
            catch (FileNotFoundException fileNotFoundException) {
               // A missing file also leaves bitmap null; the delete below then has nothing to
               // remove.
               fileNotFoundException.printStackTrace();
            } finally {
              if (inputStream != null)
                try {
                inputStream.close();
                } catch (IOException ioException) {
                  ioException.printStackTrace();
                }
             }
             
             // a file that cannot be decoded is removed from the cache
             if (bitmap == null) {
               file.delete();
             }
             else if (!isInterrupted())
             {
               // Posted only when decoding succeeded and the thread was not interrupted.
               ActivityHolder.postToUiThread(new BackgroundSetTask(ImageLoadThread.this, bitmap, ImageLoadThread.this.imageView));
             }
             ThreadRegistry.unregister(this);
           }
}
