/*
 * Supplies a list view with rows in two layouts, chosen per row by the number each DataChangeInfo
 * carries: 0 shows its message in the date row layout and 1 shows it in the status row layout. The
 * adapter holds a reference to the caller's list, not a copy.
 */
package com.garterix.studentgroup.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.task.bean.DataChangeInfo;

import java.util.List;

public class MultiStyleAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    public static final int TYPE_LEFT = 0;// 日期条目
    public static final int TYPE_MID = 1;// 状态条目
    public static final int TYPE_COUNT = 2;// 条目类型总数
    private int dateTime;
    private List<DataChangeInfo> list;


    public MultiStyleAdapter(Context context, List<DataChangeInfo> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The item's number is returned unchanged, so it must be TYPE_LEFT or TYPE_MID, because
     * BaseAdapter expects view types from 0 to getViewTypeCount()-1.
     */
    @Override
    public int getItemViewType(int position) {
        //根据你的数据确定显示类型
        return list.get(position).getNubmer();
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * A fresh row is inflated on every call whatever convertView holds. For a type other than 0 or
     * 1, neither branch runs and convertView is returned as passed in, which may be null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //根据条目类型加载对应布局
        if (getItemViewType(position) == TYPE_LEFT) {

            convertView = mInflater.inflate(R.layout.date_viewholder_item, parent, false);
            TextView tv = (TextView) convertView.findViewById(R.id.tv_date_viewholder_item);

            tv.setText( list.get(position).getMsg());
        } else if (getItemViewType(position) == TYPE_MID) {

            convertView = mInflater.inflate(R.layout.statues_viewholder_item, parent, false);

            TextView tv = (TextView) convertView.findViewById(R.id.tv_statues_viewholder_item);

            tv.setText( list.get(position).getMsg());
        }
        return convertView;
    }
}
