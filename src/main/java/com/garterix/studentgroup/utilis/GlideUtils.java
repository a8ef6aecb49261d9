/*
 * Loads images into an ImageView with Glide: logos through one shared, lazily built option set,
 * and avatars with a fallback drawable.
 */
package com.garterix.studentgroup.utilis;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garterix.studentgroup.R;

/*图片加载*/

public class GlideUtils {
    //logo 加载选项：缓存、裁剪与错误图
    private static RequestOptions logoOptions;


    /**
     * The options are built once and reused by every later logo load; DATA caches the fetched
     * source rather than resized results.
     */
    public static void logoGlide(Context context, String uriString, ImageView imageView){
        if(logoOptions == null){
            logoOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop()
                    .error(R.drawable.error_pictor);

        }

        Glide.with(context)
                .load(uriString)
                .apply(logoOptions)
                .into(imageView);

    }

    public static void avatarGlide(Context context, String uriString, ImageView imageView){

        // On failure a second Glide request shows the personcenter drawable in the same view.
        Glide.with(context)
                .load(uriString)
                .error(Glide.with(context)
                        .load(context.getResources().getDrawable(R.drawable.personcenter)))
                .into(imageView);

    }



}
