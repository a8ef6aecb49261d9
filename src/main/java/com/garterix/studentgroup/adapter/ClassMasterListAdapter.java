/*
 * A RecyclerCommonAdapter that always uses R.layout.item_class_master whatever layoutId is passed.
 * Its initData is empty, so no data is bound to the items.
 */
package com.garterix.studentgroup.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

import java.util.List;

public class ClassMasterListAdapter extends RecyclerCommonAdapter {

    public ClassMasterListAdapter(List dataList, int layoutId) {
        super(dataList, R.layout.item_class_master);
    }


    @Override
    public void initData(RecyclerView.ViewHolder holder, Object bean) {

    }
}
