/*
 * Recompresses an image file as JPEG at quality 60 into the path given, returning the new file on
 * success and the original file when decoding or writing fails.
 */
package com.garterix.studentgroup.utilis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
    压缩图片工具类
 */

public class ImageFileUtils {
    /**
     * Returns null for a null or missing file, and the unchanged file when savePath is empty.
     */
    public static File bitmapCompress(File file, String savePath){
        if(null!= file &&file.exists()){
            if(TextUtils.isEmpty(savePath)){
                return file;
            }else{
                // The extension is replaced only when the last dot follows the last separator:
                // "a/photo.png" becomes "a/photo.jpg", while "a.dir/photo" becomes
                // "a.dir/photo.jpg".
                if(savePath.lastIndexOf(".") > savePath.lastIndexOf(File.separator)){
                    savePath = savePath.substring(0,savePath.lastIndexOf(".")) + ".jpg";
                }else{
                    savePath = savePath+".jpg";
                }

            }

            //压缩流程
            BitmapFactory.Options options1 =  new BitmapFactory.Options();
            // decodeFile returns null for a file it cannot decode; the original file is then
            // returned.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),options1);
            if(null == bitmap){
                return file;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is decoded at full size and only its quality is lowered; once the bytes
            // are in the buffer the bitmap can be recycled.
            bitmap.compress(Bitmap.CompressFormat.JPEG,60,baos);
            bitmap.recycle();
            //将压缩的图片写入新建文件
            FileOutputStream fos = null;
            File saveFile = new File(savePath);
            //写入并关闭都成功时才返回新文件，否则返回原文件
            boolean saved = false;

            try{
                if(!saveFile.exists()){
                    saveFile.createNewFile();
                }
                // An existing file at the save path is overwritten from the start.
                fos = new FileOutputStream(saveFile);
                fos.write(baos.toByteArray());
                fos.flush();
                saved = true;
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                try{
                    if(null!=fos){
                        fos.close();
                    }
                    baos.close();
                }catch (IOException e){
                    e.printStackTrace();
                    saved = false;
                }
            }

            return saved ? saveFile : file;
        }else{
            return null;
        }
    }
}
