/*
 * Supplies ViewPager pages for a list of banners. Each page inflates R.layout.imageview, loads the
 * banner's image_url into its ImageView with FitCenter and then a rounding transform, and tags the
 * ImageView with its BannersBean. The shared click listener can therefore tell which banner was
 * tapped from view.getTag(). The page count is the list size, so the list must be non-null.
 */
package com.garterix.studentgroup.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.BannersBean;
import com.garterix.studentgroup.weight.GlideRoundTransform;

import java.util.List;

public class BannerPagerAdapter  extends PagerAdapter  {
    private List<BannersBean> list;
    private View.OnClickListener clickListener;
    private GradientDrawable cornerDrawable;

    public BannerPagerAdapter(List<BannersBean> list, View.OnClickListener clickListener) {
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The pager pairs views with pages by reference against the object returned from
        // instantiateItem.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
         // Each page gets its own inflated layout, added to the container. The returned
         // ImageView is the page, and destroyItem removes that view.
         View viewGroup = LayoutInflater.from(container.getContext()).inflate(R.layout.imageview,container,false);
         container.addView(viewGroup);
        final   ImageView imageView = viewGroup.findViewById(R.id.iv);
        // A custom target sets the drawable itself when loading succeeds. The cleared and failed
        // callbacks do nothing, so after a failed load the ImageView keeps whatever it already
        // showed.
        Glide.with(container.getContext())
                .load(list.get(position).getImage_url())
                .transform(new FitCenter(), new GlideRoundTransform(container.getContext()))
                .into(new CustomViewTarget<ImageView, Drawable>(  imageView ){


                    @Override
                    protected void onResourceCleared(@Nullable Drawable drawable) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable drawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(drawable);
                    }
                });
        // The tag holds the BannersBean for this position, for the click listener to read.
        imageView.setTag(list.get(position));
        // The listener is optional; pages stay unclickable when it is null.
        if (clickListener!=null)
            imageView.setOnClickListener(clickListener);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
