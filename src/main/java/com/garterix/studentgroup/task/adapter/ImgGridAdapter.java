/*
 * Backs the image grid from a list of local file paths. getCount adds one "add" cell after the
 * images while there is room. getView binds a position below list.size() as an image cell and any
 * later position as the add cell. Every tap, whether delete, preview or add, goes to the
 * FreshImgCallBack given to setImgShowFresh. The list is held by reference, so changes the caller
 * makes to it show up once the grid is redrawn.
 */
package com.garterix.studentgroup.task.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.interfaceview.FreshImgCallBack;

import java.io.File;
import java.util.List;

/**
 * 提交任务时的图片九宫格：每张已选图片一格（点图片预览，点角上的删除按钮删除），
 * 图片数未达上限时最后多一格“添加”，点击打开图库；操作都交给FreshImgCallBack处理
 */
public class ImgGridAdapter extends BaseAdapter {

    /**
     * The caller's own list, not a copy.
     */
    private List<String> list;
    private LayoutInflater mInflater;
    private int maxImgSize;
    private FreshImgCallBack freshImgCallBack;

    public ImgGridAdapter(Context context, List<String> list, int maxImgSize) {
        this.list = list;
        this.maxImgSize = maxImgSize;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before any cell can be tapped, since every click handler calls
     * freshImgCallBack directly.
     */
    public void setImgShowFresh(FreshImgCallBack freshImgCallBack) {
        this.freshImgCallBack = freshImgCallBack;
    }

    @Override
    public int getCount() {
        // With maxImgSize 9, three images give 4 cells (the last one is "add") and nine give 9
        // cells with no add cell; a longer list still gives only maxImgSize cells.
        return list.size() < maxImgSize ? list.size() + 1 : maxImgSize;
    }

    @Override
    public Object getItem(int i) {
        // Null for the add cell, which has no path.
        return i < list.size() ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Recycled views keep their ViewHolder in the tag, so inflating and lookups happen once
        // per view.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.adapter_img_grid, viewGroup, false);
            holder.image = view.findViewById(R.id.image_img_grid);
            holder.delete = view.findViewById(R.id.btn_img_grid_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (position < list.size()) {
            // Each entry is a file path, shown through a file Uri.
            holder.image.setImageURI(Uri.fromFile(new File(list.get(position))));
            holder.delete.setVisibility(View.VISIBLE);
            // Listeners are set again on every bind because a recycled view still carries the
            // handlers for its old position.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freshImgCallBack.updateGvImgShow(position);
                }
            });
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freshImgCallBack.previewImg(position);
                }
            });
        } else {
            // The delete button is hidden here because a recycled view may have been an image
            // cell; its old listener stays but cannot be tapped.
            holder.image.setActualImageResource(R.drawable.add_img);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freshImgCallBack.openGallery();
                }
            });
        }
        return view;
    }

    private class ViewHolder {
        SimpleDraweeView image;
        ImageView delete;
    }
}
