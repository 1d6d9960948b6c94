package com.dordebex.hbpay.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.ThreadRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

         final class ImageLoadThread extends Thread
         {
           private final String fileName;
           private final ImageView imageView;

           ImageLoadThread(String fileName, ImageView imageView)
           {
             this.fileName = fileName;
             this.imageView = imageView;
           }
    
           @Override
           public final void run()
           {
             ThreadRegistry.register(this);
             InputStream inputStream = null;
             Bitmap bitmap = null;
             File file = new File(Environment.getExternalStorageDirectory() + "/hbpay/img/" + this.fileName);
             try {
               inputStream = new FileInputStream(file);
               BitmapFactory.Options options = new BitmapFactory.Options();
               options.inTempStorage = new byte[307200];
               options.inPreferredConfig = Bitmap.Config.RGB_565;
               options.inPurgeable = true;
               options.inInputShareable = true;
               bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } 
            catch (OutOfMemoryError outOfMemoryError) 
            {
              outOfMemoryError.printStackTrace();
            }
            catch (FileNotFoundException fileNotFoundException) {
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
               ActivityHolder.postToUiThread(new BackgroundSetTask(ImageLoadThread.this, bitmap, ImageLoadThread.this.imageView));
             }
             ThreadRegistry.unregister(this);
           }
         }
