/*
 * Shows a row of question-number labels, each colored by state: green for the one last clicked,
 * grey for indexes marked done, and orange otherwise. A click goes first to an optional outer
 * listener, then the adapter moves the highlight by redrawing the old and new selected rows. The
 * selected index and the done set hold plain positions, so replacing the list does not reset them.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TrainTaskQNumberSelectAdapter extends RecyclerView.Adapter<ItemTextViewHolder> implements View.OnClickListener{

    private List<String> showList = new ArrayList<>();
    private View.OnClickListener onClickListener;
    /**
     * Positions marked done; being a set, marking the same index twice has no extra effect.
     */
    private Set<Integer> doneSet = new HashSet<>();
    /**
     * Null until the first click, so no row starts highlighted.
     */
    private Integer selectPosition;

    public TrainTaskQNumberSelectAdapter () {
    }

    public List<String> getShowList() {
        return showList;
    }

    /**
     * Clears and refills the same list object; nothing is notified here, so the caller must
     * refresh the adapter afterwards.
     */
    public void setShowList(List<String> showList) {

        this.showList.clear();
        addShowList(showList);
    }

    public void addShowList(List<String> showList) {
        if (showList != null) {
            this.showList.addAll(showList);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setDonePosition (Integer index) {
        this.doneSet.add(index);
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public ItemTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block_textview, parent, false);
        return new ItemTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTextViewHolder holder, final int position) {

        // Selection is checked before the done set, so a row that is both, e.g. position 3
        // selected and done, is drawn green.
        if (selectPosition != null && selectPosition == position) {
            holder.textView.setBackgroundColor(Color.parseColor("#49C858"));
            holder.textView.setTextColor(holder.textView.getResources().getColor(R.color.white));
        } else if (doneSet.contains(position)) {

            holder.textView.setBackgroundColor(Color.parseColor("#F1F1F1"));
            holder.textView.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.textView.setBackgroundColor(Color.parseColor("#FF8500"));
            holder.textView.setTextColor(holder.textView.getResources().getColor(R.color.white));
        }
        holder.textView.setText(showList.get(position));
        // The tag carries the bound position so onClick can tell which row was tapped.
        holder.textView.setTag(position);
        holder.textView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }


    @Override
    public void onClick(View v) {
        if (this.onClickListener != null) {
            onClickListener.onClick(v);
        }

        Integer position = (Integer) v.getTag();
        // The previous selection is redrawn back to its done or default colors before the new one
        // is highlighted.
        if (this.selectPosition != null) {
            notifyItemChanged(this.selectPosition);
        }

        this.selectPosition = position;
        notifyItemChanged(this.selectPosition);
    }
}
