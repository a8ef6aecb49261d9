/*
 * Lists CD-key entries, each a key with an optional password, as two text lines per row. Rows are
 * recycled with a ViewHolder kept in the row's tag. Each call sets the key text and the password's
 * visibility, so nothing from an earlier item remains.
 */
package com.garterix.studentgroup.welfare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.welfare.data.SnAndPassword;

import java.util.List;

public class ListArrayAdapter extends BaseAdapter {
    private List<SnAndPassword> listSn;
    private LayoutInflater mInflater;
    private Context context;

    public ListArrayAdapter(Context context, List<SnAndPassword> listSn) {
        this.context = context;
        this.listSn = listSn;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listSn.size();
    }

    @Override
    public Object getItem(int position) {
        return listSn.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The first use of a row inflates the dialog list layout and looks up both text views
        // once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_dialog, null);
            holder.tvSN = (TextView) convertView.findViewById(R.id.tv_list_cdkey);
            holder.tvPassword = (TextView) convertView.findViewById(R.id.tv_list_password);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty or null password hides the field. A non-empty password shows it again,
        // also on a recycled row that was hidden.
        if (TextUtils.isEmpty(listSn.get(position).getPassword())) {
            // INVISIBLE rather than GONE keeps the password line's height, so rows with and
            // without a password are the same size.
            holder.tvPassword.setVisibility(View.INVISIBLE);
        } else {
            holder.tvPassword.setVisibility(View.VISIBLE);
            holder.tvPassword.setText("密码:" + listSn.get(position).getPassword());
        }
        // Set for every item, including those whose password line is hidden.
        holder.tvSN.setText("CDKEY:" + listSn.get(position).getSn());

        return convertView;
    }

    /**
     * Holds the row's two text views so getView can skip findViewById on recycled rows.
     */
    private class ViewHolder {
        TextView tvSN = null;
        TextView tvPassword = null;
    }
}
