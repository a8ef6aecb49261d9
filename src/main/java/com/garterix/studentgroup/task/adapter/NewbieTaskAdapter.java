/*
 * Shows each NewbieData as a row with its name and a reward line built from its experience, score
 * and money. Rows are recycled through a ViewHolder kept in the view's tag, so the two text views
 * are looked up only when a row is first inflated.
 */
package com.garterix.studentgroup.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.task.bean.NewbieData;

import java.util.List;

public class NewbieTaskAdapter extends BaseAdapter{

    private LayoutInflater mInflater;
    private List<NewbieData> list;

    public NewbieTaskAdapter(Context context, List<NewbieData> list){
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return list.size();

    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //把xml文件转换成view对象
        ViewHolder holder = null;
        if(view == null){
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.layout_newbie_adapter,null);
            holder.tvName = (TextView)view.findViewById(R.id.tv_newbie_adapter_name);
            holder.tvMsg= (TextView)view.findViewById(R.id.tv_newbie_adapter_msg);

            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        // Text is set on every call, for new and recycled rows alike, so a reused row never keeps
        // the previous item's values.
        holder.tvName.setText(list.get(i).getName());
        String str;
        // When money equals "无", the money part is left out: experience 10 and score 5 give
        // "经验值+10, 积分+5". Any other value is appended after ", 金钱+". A null money throws
        // NullPointerException here.
        if(list.get(i).getMoney().equals("无")){
            str = "经验值+"+list.get(i).getExperience()+", 积分+"+list.get(i).getScore();
        }else{
            str = "经验值+"+list.get(i).getExperience()+", 积分+"+list.get(i).getScore()+", 金钱+"+list.get(i).getMoney();
        }
        holder.tvMsg.setText(str);

        return view;
    }

    private class ViewHolder {

        TextView tvName = null;
        TextView tvMsg = null;
    }
}
