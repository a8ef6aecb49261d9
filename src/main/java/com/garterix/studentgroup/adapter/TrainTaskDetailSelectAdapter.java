/*
 * Shows a list of strings as tappable blocks, with at most one selected at a time. selectPosition
 * holds the selected index or null, onClick moves it and redraws the old and new rows, and
 * getSelectType reads the text at that index. setShowList clears the selection together with the
 * list, so an old index never points into new data.
 */
package com.garterix.studentgroup.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.viewholder.ItemTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrainTaskDetailSelectAdapter extends RecyclerView.Adapter<ItemTextViewHolder> implements View.OnClickListener {


    private List<String> showList = new ArrayList<>();
    /**
     * Index into showList, or null when nothing is selected. The boxed type lets null mean "no
     * selection" while 0 still means the first item.
     */
    private Integer selectPosition;
    public List<String> getShowList() {
        return showList;
    }

    //清空后设置list
    public void setShowList(List<String> showList) {
        // Neither this nor addShowList notifies RecyclerView; the caller must do that for the
        // change to appear.
        this.showList.clear();
        // Cleared along with the list, because an index from the old list could be out of range in
        // the new one.
        this.selectPosition = null;
        this.addShowList(showList);
    }

    //添加
    public void addShowList(List<String> showList){
        // A null list is ignored, so setShowList(null) just empties the list.
        if(showList!=null){
            this.showList.addAll(showList);
        }
    }

    public String getSelectType(){
        // Returns "" when nothing is selected, so callers cannot tell that case apart from a
        // selected empty string.
        if(selectPosition!=null){
            return this.showList.get(selectPosition);
        }
        return "";
    }

    @NonNull
    @Override
    public ItemTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block_textview, parent, false);
        return new ItemTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTextViewHolder holder, int position) {
        // The selected block is drawn orange with white text and the rest light gray with gray
        // text. Both branches set colours because holders are reused.
        if(selectPosition!=null&&selectPosition==position){
            holder.textView.setBackgroundColor(Color.parseColor("#FF8500"));
            holder.textView.setTextColor(holder.textView.getResources().getColor(R.color.white));
        }else{
            holder.textView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            holder.textView.setTextColor(Color.parseColor("#666666"));
        }
        holder.textView.setText(showList.get(position));
        // The tag holds the position the block was bound at, which onClick reads back.
        holder.textView.setTag(position);
        holder.textView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from the last bind. Redrawing the previous selection before
        // moving it clears its highlight: with 2 selected and 5 tapped, rows 2 and 5 are both
        // rebound. Tapping the selected item rebinds it twice and it stays selected.
        int position = (int) v.getTag();
        if(selectPosition!=null){
            notifyItemChanged(selectPosition);
        }
        selectPosition = position;
        notifyItemChanged(selectPosition);
    }
}
