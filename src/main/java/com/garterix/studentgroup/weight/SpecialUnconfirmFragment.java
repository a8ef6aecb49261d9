/*
 * A list page that keeps its adapter, listeners, total, hasMore and select-all state in fields, so
 * the owner can set them before or after the view exists. Each setter stores its value and also
 * writes it to the view when binding is present, and onCreateView applies the stored values to a
 * new view. Pull-to-refresh and load-more go to the listener given by setOnPullLoadMoreListener,
 * or finish at once with state 0 when none is set.
 */
package com.garterix.studentgroup.weight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.adapter.SpecialUnconfirmTaskAdapter;
import com.garterix.studentgroup.databinding.FragmentSpecialUnconfirmBinding;
import com.garterix.studentgroup.interfaceview.PullLoadMoreRecyclerViewInterface;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

/**
 * 专项任务待确认页：列表下方有全选、合计金额和确认按钮。
 * Adapter, listeners, total and has-more may be set before the view exists; onCreateView applies
 * them. Tapping the select-all row toggles cb_selecte_all and hands the check box to the select
 * listener; tv_total_confirm goes to the confirm listener.
 */
public class SpecialUnconfirmFragment extends Fragment implements PullLoadMoreRecyclerViewInterface {

    /**
     * Null before onCreateView and after onDestroyView; every setter checks it before touching
     * views.
     */
    private FragmentSpecialUnconfirmBinding binding;
    private RecyclerView.Adapter mAdapter;
    private PullLoadMoreRecyclerView.PullLoadMoreListener thisListener;
    private View.OnClickListener confirmTaskClickListener;
    private View.OnClickListener selectItemCheckBoxListener;
    /**
     * Starts true, so the list offers load-more until setHasMore says otherwise.
     */
    private boolean hasMore = true;
    private boolean selectedAll;
    /**
     * Shown as the total until setTotalPrice is called.
     */
    private String totalPrice = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSpecialUnconfirmBinding.inflate(inflater, container, false);
        // The list gets its linear layout before any adapter is attached.
        binding.specialPlmrv.setLinearLayout();
        binding.specialPlmrv.setHasMore(hasMore);
        // The wrapper reads thisListener at each pull, so a listener set after the view exists
        // still receives the calls; without one it completes with 0 so the loading indicator
        // stops.
        binding.specialPlmrv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (thisListener != null) {
                    thisListener.onRefresh();
                } else {
                    setPullLoadMoreCompleted(0);
                }
            }

            @Override
            public void onLoadMore() {
                if (thisListener != null) {
                    thisListener.onLoadMore();
                } else {
                    setPullLoadMoreCompleted(0);
                }
            }
        });
        if (mAdapter != null) {
            binding.specialPlmrv.setAdapter(mAdapter);
        }
        binding.tvTotalPrice.setText(totalPrice);
        // Restores the stored check state when the view is recreated.
        binding.cbSelecteAll.setChecked(selectedAll);
        binding.llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggled before the listener runs, so the listener reads the new state from the
                // check box it is given. The tap changes only the box; the selectedAll field,
                // which a recreated view shows, changes only through setSelectedAll or selecteAll.
                binding.cbSelecteAll.setChecked(!binding.cbSelecteAll.isChecked());
                if (selectItemCheckBoxListener != null) {
                    selectItemCheckBoxListener.onClick(binding.cbSelecteAll);
                }
            }
        });
        binding.tvTotalConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmTaskClickListener != null) {
                    confirmTaskClickListener.onClick(v);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; later setters then only store their
        // values.
        binding = null;
    }

    /**
     * 合计金额
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        if (binding != null) {
            binding.tvTotalPrice.setText(totalPrice);
        }
    }

    /**
     * 只改变全选框的显示
     */
    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
        if (binding != null) {
            binding.cbSelecteAll.setChecked(selectedAll);
        }
    }

    /**
     * 全选或全不选：全选框和列表里每个可选的任务
     */
    public void selecteAll(boolean selectAll) {
        // The box always follows selectAll, but the items change only when the adapter is a
        // SpecialUnconfirmTaskAdapter; with any other adapter only the box changes.
        setSelectedAll(selectAll);
        if (mAdapter instanceof SpecialUnconfirmTaskAdapter) {
            ((SpecialUnconfirmTaskAdapter) mAdapter).selectAll(selectAll);
        }
    }

    public void setConfirmTaskClickListener(View.OnClickListener confirmTaskClickListener) {
        this.confirmTaskClickListener = confirmTaskClickListener;
    }

    public void setSelectItemCheckBoxListener(View.OnClickListener selectItemCheckBoxListener) {
        this.selectItemCheckBoxListener = selectItemCheckBoxListener;
    }

    @Override
    public Fragment setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        // Attached now if the view exists, otherwise in onCreateView; returns this so calls can
        // chain.
        this.mAdapter = adapter;
        if (binding != null) {
            binding.specialPlmrv.setAdapter(adapter);
        }
        return this;
    }

    @Override
    public void notifyChange() {
        // Rebinds every row; does nothing before an adapter is set.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPullLoadMoreCompleted(int state) {
        // Called before the view exists, this does nothing and the state is not kept.
        if (binding != null) {
            binding.specialPlmrv.setPullLoadMoreCompleted(state);
        }
    }

    @Override
    public void setOnPullLoadMoreListener(PullLoadMoreRecyclerView.PullLoadMoreListener pullLoadMoreListener) {
        // Only stored; the wrapper built in onCreateView reads it at each pull.
        this.thisListener = pullLoadMoreListener;
    }

    @Override
    public void setHasMore(Boolean hasMore) {
        // Unboxed into a boolean, so a null argument throws NullPointerException.
        this.hasMore = hasMore;
        if (binding != null) {
            binding.specialPlmrv.setHasMore(hasMore);
        }
    }

    @Override
    public Boolean hasMore() {
        return hasMore;
    }

    @Override
    public String getSTag() {
        return null;
    }
}
