/*
 * Lists the accounts, one row each, with the check icon on rows whose isCheck is 0.
 * getChoosePosition scans for the first such row, and isHasChoose is built on it. The list is held
 * by reference, so a change to any isCheck needs notifyDataSetChanged to update the icons.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garterix.studentgroup.R;

import java.util.List;

/**
 * 提现账号列表：每行显示账号，选中的账号（isCheck为0）打勾
 */
public class SelectAdapter extends BaseAdapter {
    private Context context;
    private List<SelectData> list;

    public SelectAdapter(Context context, List<SelectData> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 是否有选中的账号
     */
    public boolean isHasChoose() {
        return getChoosePosition() >= 0;
    }

    /**
     * 选中账号的位置，没有选中时为-1
     */
    public int getChoosePosition() {
        // If several rows have isCheck 0, the first one wins; an empty list gives -1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsCheck() == 0) {
                return i;
            }
        }
        return -1;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, but both views are looked up on every call because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_account, parent, false);
        }
        TextView tvAccount = convertView.findViewById(R.id.tv_select_account);
        ImageView ivCheck = convertView.findViewById(R.id.iv_select_account_check);
        tvAccount.setText(list.get(position).getAccount());
        // Only the value 0 gets the checked icon; any other isCheck shows the unchecked one.
        ivCheck.setImageResource(list.get(position).getIsCheck() == 0 ? R.drawable.only_select : R.drawable.only_select_no);
        return convertView;
    }
}
