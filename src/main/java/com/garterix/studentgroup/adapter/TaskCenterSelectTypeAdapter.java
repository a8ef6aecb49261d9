/*
 * Shows a type picker as a header row with a select-all toggle followed by one row per parent
 * type, each holding a three-column grid of child toggles run by its own
 * TaskCenterSelectTypeChildrenAdapter. All child adapters share this adapter's selectIds set by
 * reference, and their toggle taps come back to onClick here, which adds or removes the id. When
 * the selection reaches or leaves the full count in itemSize, onClick flips isCheckAll and
 * refreshes everything so the header toggle and all grids redraw. setAllCheck fills or empties the
 * set from outside but does not refresh by itself.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TaskCenterSelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    Boolean allCheck;
    View.OnClickListener allListener;//全选按钮监听
    /**
     * Drives the header toggle; set by setAllCheck and by onClick when the selection count crosses
     * itemSize.
     */
    Boolean isCheckAll = false;//是否全选
    List<TasksCenterBean.AllTypesBean> list = new ArrayList<>();
    View.OnClickListener listener;
    /**
     * Total number of child types across all parents, computed in setList; null until setList has
     * run.
     */
    Integer itemSize;//元素个数
    /**
     * The same set object is handed to every child adapter, so a change here shows in each grid on
     * its next bind.
     */
    HashSet<Integer> selectIds = new HashSet<>();//选中的id

    public HashSet<Integer> getSelectIds() {
        return selectIds;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public List<TasksCenterBean.AllTypesBean> getList() {
        return list;
    }

    /**
     * Counts every child; with two parents holding 2 and 3 children, itemSize becomes 5 and
     * getItemCount returns 3.
     */
    public void setList(List<TasksCenterBean.AllTypesBean> list) {
        this.list.clear();
        this.list.addAll(list);
        itemSize = 0;
        for (TasksCenterBean.AllTypesBean bean: list){
            itemSize +=bean.getChildren().size();
        }
    }

    public Integer getItemSize() {
        return itemSize;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // getItemViewType returns the position, so only the header gets 0 and every other row gets
        // the list layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_type_header, null, false);
            return new TaskCenterSelectTypeHeadViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_type_list, null, false);
            return new TaskCenterSelectTypeViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            TaskCenterSelectTypeHeadViewHolder viewHolder = (TaskCenterSelectTypeHeadViewHolder) holder;
            viewHolder.tb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != allListener) {
                        allListener.onClick(view);
                    }
                }
            });
            // Bind sets the toggle explicitly each time, so it follows isCheckAll after a refresh.
            if (null != isCheckAll) {
                viewHolder.tb.setChecked(isCheckAll);
            } else {
                viewHolder.tb.setChecked(false);
            }
        } else {
            TaskCenterSelectTypeViewHolder viewHolder = (TaskCenterSelectTypeViewHolder) holder;
            // Position 0 is the header, so parent rows are shifted by one in the list.
            TasksCenterBean.AllTypesBean bean = list.get(position - 1);
            viewHolder.tvTaskType.setText(bean.getAlias());
            // The grid adapter, layout manager and spacing decoration are set up once per holder;
            // a rebound holder reuses them, so decorations don't pile up.
            if (null == viewHolder.getAdapter()) {
                TaskCenterSelectTypeChildrenAdapter adapterChildren = new TaskCenterSelectTypeChildrenAdapter();
                adapterChildren.setOnClickListener(this);
                viewHolder.rv.setAdapter(adapterChildren);
                viewHolder.rv.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(), 3));
                viewHolder.rv.addItemDecoration(new NormalRecyclerDecoration(viewHolder.itemView.getContext().getResources().getColor(R.color.color_transparent), viewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10), 0));
                viewHolder.setAdapter(adapterChildren);
            }
            // Reloads the holder's grid with this parent's children and the shared selection, then
            // redraws it.
            viewHolder.getAdapter().setList(bean.getChildren());
            viewHolder.getAdapter().setSelectIds(selectIds);
            viewHolder.getAdapter().notifyDataSetChanged();
        }
        if (position == list.size() - 1 && null != allCheck) {//最后一项,解除全选设置
            allCheck = null;
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per parent type.
        return list.size() + 1;
    }

    /**
     * Both branches return the position, so each row has its own view type and holders are only
     * reused at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return position;
        } else {
            return position;
        }
    }

    public void setAllListener(View.OnClickListener allListener) {
        this.allListener = allListener;
    }


    public class TaskCenterSelectTypeHeadViewHolder extends RecyclerView.ViewHolder {
        ToggleButton tb;

        public TaskCenterSelectTypeHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tb = itemView.findViewById(R.id.tb_select_all);
        }
    }

    public class TaskCenterSelectTypeViewHolder extends RecyclerView.ViewHolder {

        TextView tvTaskType;
        RecyclerView rv;
        TaskCenterSelectTypeChildrenAdapter adapter;

        public TaskCenterSelectTypeChildrenAdapter getAdapter() {
            return adapter;
        }

        public void setAdapter(TaskCenterSelectTypeChildrenAdapter adapter) {
            this.adapter = adapter;
        }

        public TaskCenterSelectTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTaskType = itemView.findViewById(R.id.tv_task_type);
            rv = itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Select-all adds every child id and deselect empties the set; the caller must refresh the
     * adapter for toggles to change.
     */
    public void setAllCheck(boolean isAllCheck) {//外部调用更新全选
        isCheckAll = isAllCheck;
        if (isAllCheck) {
            for (TasksCenterBean.AllTypesBean bean : list) {
                for (TasksCenterBean.AllTypesBean.ChildrenBean children:bean.getChildren()){
                    selectIds.add(children.getId());
                }
            }
        } else {
            selectIds.clear();
        }
    }

    /**
     * The view is a child ToggleButton whose tag is the Integer id; by the time the click is
     * delivered, the toggle already shows its new state.
     */
    @Override
    public void onClick(View view) {
        Integer id = (Integer) view.getTag();
        boolean isChecked = ((ToggleButton) view).isChecked();
        if (isChecked) {//点中
            selectIds.add(id);
            // With itemSize 5, checking the fifth distinct id makes the size 5, so isCheckAll
            // turns true and the header toggle redraws checked.
            if (!isCheckAll && selectIds.size() == itemSize) {//全选且此前未全选

                isCheckAll = true;
                notifyDataSetChanged();
            }
        } else {//未点中
            selectIds.remove(id);
            // Unchecking any child after a full selection clears the header toggle with a full
            // refresh.
            if (isCheckAll) {//此前全选
                isCheckAll = false;
                notifyDataSetChanged();
            }
        }


    }
}
