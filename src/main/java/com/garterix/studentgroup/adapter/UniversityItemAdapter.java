/*
 * Lists schools from the base adapter's dataList, each bound into an item_university TextView
 * whose text is the name and whose tag is the school id. One shared listener receives the tapped
 * TextView and reads the id from its tag.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.UniversityItemBean;

/**
 * The schools found by SetUniversityActivity's search. Each row is a TextView showing the name and
 * tagged with the school id, and a click hands that TextView to the listener.
 */
public class UniversityItemAdapter extends BaseDataListRecyclerViewAdapter<UniversityItemAdapter.UniversityViewHolder, UniversityItemBean> {

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public UniversityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires item_university's root view to be a TextView; any other root fails
        // here with a ClassCastException.
        TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_university, parent, false);
        return new UniversityViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull UniversityViewHolder holder, int position) {
        UniversityItemBean bean = dataList.get(position);
        holder.tvName.setText(bean.getName());
        // The tag holds whatever getId() returns, so the listener has to cast the tag back to that
        // type.
        holder.tvName.setTag(bean.getId());
        holder.tvName.setOnClickListener(onClickListener);
    }

    public class UniversityViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;

        public UniversityViewHolder(TextView itemView) {
            super(itemView);
            tvName = itemView;
        }
    }
}
