/*
 * Shows one row per advice item, each with a title and an editable field, and reports every edit
 * to an optional listener with the row position, the field's current length and the new text. The
 * adapter keeps its own list, which the setters replace or extend by copying the given elements.
 * None of the setters notifies the RecyclerView, so callers must do that after changing the data.
 * Each bind clears the field, so typed text survives only in what the listener records.
 */
package com.garterix.studentgroup.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DialogListEdittextAdapter extends RecyclerView.Adapter<DialogListEdittextAdapter.ListEdittextViewHolder> {
    public class ListEdittextViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        EditText etContent;
        /**
         * Watcher attached by the most recent bind, kept so that the next bind of this reused
         * holder can detach it.
         */
        TextWatcher watcher;

        public ListEdittextViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            etContent = itemView.findViewById(R.id.et_content);
        }
    }

    OnChangeEdittextListener listener;
    /**
     * The getter returns this same instance, so changes made through it change what the adapter
     * shows.
     */
    List<TaskDetailBean.AdvicedBean> advicedBeanList=new ArrayList<>();

    public List<TaskDetailBean.AdvicedBean> getAdvicedBeanList() {
        return advicedBeanList;
    }

    public void clearAdvicedBeanList() {
        advicedBeanList.clear();
    }

    /**
     * Clears first and then copies, so passing in the list returned by getAdvicedBeanList leaves
     * the adapter empty.
     */
    public void setAdvicedBeanList(List<TaskDetailBean.AdvicedBean> advicedBeanList) {
        this.advicedBeanList.clear();
        this.advicedBeanList.addAll(advicedBeanList);
    }

    public void addAdvicedBeanList(List<TaskDetailBean.AdvicedBean> advicedBeanList) {
        this.advicedBeanList.addAll(advicedBeanList);
    }

    public void setListener(OnChangeEdittextListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DialogListEdittextAdapter.ListEdittextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_detail_edittext, parent, false);
        return new DialogListEdittextAdapter.ListEdittextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogListEdittextAdapter.ListEdittextViewHolder holder, int position) {
        TaskDetailBean.AdvicedBean advicedBean = advicedBeanList.get(position);
        holder.tvTitle.setText(advicedBean.getName());
        // The watcher from an earlier bind is removed before clearing the text, so it does not
        // report an empty string for its old position.
        if (holder.watcher != null) {
            holder.etContent.removeTextChangedListener(holder.watcher);
        }
        holder.etContent.setText("");
        // The field carries the item's advice id as its tag; nothing in this adapter reads it.
        holder.etContent.setTag(Integer.valueOf(advicedBean.getAdvice_id()));
        // Each bind attaches one watcher and keeps it on the holder, so a reused EditText reports
        // only for its current position.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(listener!=null){
                    // Reports the field's length after the change and its full text; typing "ab"
                    // gives number 2 and content "ab". The empty text set during bind comes before
                    // this watcher is attached, so it is not reported.
                    listener.changeText(position,holder.etContent.getText().length(),s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etContent.addTextChangedListener(holder.watcher);

    }

    @Override
    public int getItemCount() {
        return advicedBeanList.size();
    }

    /**
     * Receiver for edits; number equals content.length() because both are read from the same
     * field.
     */
    public interface OnChangeEdittextListener {
        void changeText(int position,int number,String content);
    }

}
