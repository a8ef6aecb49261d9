/*
 * Fetches images over HTTP and decodes them into Bitmaps. getImage downloads into memory and
 * decodes directly. loadBitmapFromWeb instead streams the bytes into a caller-given file with
 * copyStream and then decodes that file with decodeFile, so the file also serves as a local copy.
 * Decoding uses BitmapFactory, which yields null for data it cannot decode.
 */
package com.garterix.studentgroup.utilis.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loopj.android.http.HttpGet;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.entity.BufferedHttpEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageService {	
	//get请求获取图片
	public static Bitmap getImage(String url) throws IOException {  
		HttpGet get = new HttpGet(url);  
		HttpClient client = new DefaultHttpClient();  
	  
		HttpResponse response = client.execute(get);  
		HttpEntity entity = response.getEntity();  
		// Buffering reads the whole response body into memory before decoding, whatever the status
		// code.
		BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(entity);  
		InputStream inputStream = bufferedHttpEntity.getContent();  
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream);  
	  
		// Null when the body is not an image, while network errors propagate as IOException.
		return bitmap;  
	}
	
	//	从网图拉到本地转化成图片返回
	public static Bitmap loadBitmapFromWeb(String url, File f) {  
        Bitmap bitmap = null;  
        InputStream is = null;  
  
        OutputStream os = null; // 写入到本地  
        HttpURLConnection httpudlConnection = null;  
        try {  
            // Any failure, from a bad URL to a timeout or copy error, lands in the catch below,
            // and the method returns null.
            URL uri = new URL(url);  
            httpudlConnection = (HttpURLConnection) uri.openConnection();  
  
            // 设置请求网络超时时间  
            httpudlConnection.setConnectTimeout(30000);  
            // Both connect and read waits are capped at 30 seconds.
            httpudlConnection.setReadTimeout(30000);  
            httpudlConnection.setInstanceFollowRedirects(true);  
  
            // 获取网络输入流  
            is = httpudlConnection.getInputStream();  
            // 本地文件输出流  
            os = new FileOutputStream(f);  
  
            // 将字节流写到文件  
            copyStream(is, os);  
            // The file is decoded only after the full copy, so decodeFile sees all downloaded
            // bytes.
            bitmap = decodeFile(f);  
  
        } catch (Exception ex) {  
            ex.printStackTrace();  
            // os is non-null only once the file was opened for writing, so only then can it hold
            // partial bytes that need deleting.
            if (os != null) {  
                f.delete();  
            }  
        } finally {  
            try {  
                if (os != null) {  
                    os.close();  
                }  
                if (is != null) {  
                    is.close();  
                }  
                if (httpudlConnection != null) {  
                    httpudlConnection.disconnect();  
                }  
            } catch (IOException e) {  
                e.printStackTrace();  
            }  
        }  
  
        return bitmap;  
    } 
	
	// 解码文件返回Bitmap用于显示  
	public static Bitmap decodeFile(File f) {  
	    // try-with-resources closes the stream whether decoding succeeds or throws.
	    try (FileInputStream in = new FileInputStream(f)) {  
	        return BitmapFactory.decodeStream(in, null, null);  
	    } catch (Exception ex) {  
	        ex.printStackTrace();  
	    }  
	  
	    // Null when the file cannot be opened, and BitmapFactory also gives null for bytes it
	    // cannot decode.
	    return null;  
	}  
	
	private static void copyStream(InputStream is, OutputStream os) {  
        try {  
            // Copies in 1024-byte chunks until read returns -1 at end of stream. A read may return
            // fewer than 1024 bytes, so only count bytes are written.
            byte[] bytes = new byte[1024];  
            for (;;) {  
                int count = is.read(bytes, 0, 1024);  
                if (count == -1)  
                    break;  
                os.write(bytes, 0, count);  
            }  
        } catch (Exception ex) {  
            // A read or write error ends the copy and is passed on to the caller, leaving only the
            // bytes copied so far in os.
            ex.printStackTrace();  
            throw new RuntimeException(ex);  
        }  
    } 
}
