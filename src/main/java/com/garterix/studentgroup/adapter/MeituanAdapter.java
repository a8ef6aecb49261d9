/*
 * Fills each city row of the CommonAdapter layout with its MeiTuanBean's city. A tap reports that
 * bean and its current index to an OnItemClickListener. setDatas can swap the list.
 */
package com.garterix.studentgroup.adapter;

import android.content.Context;
import android.view.View;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.MeiTuanBean;
import com.garterix.studentgroup.interfaceview.OnItemClickListener;
import com.garterix.studentgroup.viewholder.LocationViewHolder;

import java.util.List;

/**
 * The city rows of the city picker; a tap hands the row's city to the listener.
 */
public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {
    private OnItemClickListener mOnItemClickListener;

    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Replaces the list that rows and getItemCount read, without sending any change notification
     * itself. It returns this so calls can be chained.
     */
    public MeituanAdapter setDatas(List<MeiTuanBean> datas) {
        mDatas = datas;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(LocationViewHolder holder, final MeiTuanBean cityBean) {
        holder.setText(R.id.tvCity, cityBean.getCity());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The index is looked up at tap time in whatever list mDatas holds then.
                    // indexOf matches by equals, so with duplicates it gives the first match. The
                    // parent argument is always null.
                    mOnItemClickListener.onItemClick(null, v, cityBean, mDatas.indexOf(cityBean));
                }
            }
        });
    }
}
