/*
 * Wraps an inner adapter, placing header rows before its items and footer rows after them, and
 * shifts positions so the inner adapter sees only its own indexes. A header is stored as a layout
 * id plus data; it is created from that layout and then bound through the abstract
 * onBindHeaderHolder. Footers are ready-made views that are shown as given and never bound. Every
 * header and footer has its own view type, which onCreateViewHolder checks before passing other
 * types to the inner adapter. On grid and staggered layouts, header and footer rows span the full
 * width.
 */
package com.garterix.studentgroup.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garterix.studentgroup.viewholder.LocationViewHolder;

public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected RecyclerView.Adapter mInnerAdapter;

    /**
     * A header's view type is BASE_ITEM_TYPE_HEADER plus its insertion index, and a footer's is
     * BASE_ITEM_TYPE_FOOTER plus its own. An inner view type equal to one of these keys would be
     * created as a header or footer.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    private static final int BASE_ITEM_TYPE_FOOTER = 2000000;

    /**
     * Maps each header view type to a one-entry map from that header's layout id to its data.
     */
    private SparseArrayCompat<SparseArrayCompat> mHeaderDatas = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();


    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        this.mInnerAdapter = adapter;
    }

    public int getHeaderViewCount() {
        return mHeaderDatas.size();
    }

    public int getFooterViewCount() {
        return mFooterViews.size();
    }

    private int getInnerItemCount() {
        return mInnerAdapter != null ? mInnerAdapter.getItemCount() : 0;
    }

    public boolean isHeaderViewPos(int position) {
        // With two headers, positions 0 and 1 are headers and position 2 is the first inner item.
        return getHeaderViewCount() > position;
    }

    public boolean isFooterViewPos(int position) {
        // With two headers, three inner items and one footer, positions 2 to 4 are inner items 0
        // to 2, position 5 is the footer, and getItemCount returns 6.
        return position >= getHeaderViewCount() + getInnerItemCount();
    }


    public void addHeaderView(int layoutId, Object localData) {


        SparseArrayCompat sparseArrayCompat = new SparseArrayCompat();
        sparseArrayCompat.put(layoutId, localData);
        // Headers are removed only all at once by clearHeaderView, so size plus base always gives
        // a key that is not yet in use.
        mHeaderDatas.put(mHeaderDatas.size() + BASE_ITEM_TYPE_HEADER, sparseArrayCompat);


    }


    /**
     * Replaces the data of every header whose layout id equals id, and each keeps its view type.
     * If none matches, a new header with that layout is appended.
     */
    public void setHeaderView(int id, Object localData) {
        boolean isExist = false;
        for (int i = 0; i < mHeaderDatas.size(); i++) {
            SparseArrayCompat<Object> sparseArrayCompat = mHeaderDatas.valueAt(i);

            if (id == sparseArrayCompat.keyAt(0)) {
                sparseArrayCompat.setValueAt(0, localData);
                isExist = true;
            }
        }
        if (!isExist) {
            addHeaderView(id, localData);
        }


    }

    /**
     * In range, the header at index location gets a new layout and new data but keeps its view
     * type key. At or past the end, the header is appended whatever location is.
     */
    public void setHeaderView(int location, int id, Object localData) {


        if (mHeaderDatas.size() > location) {
            SparseArrayCompat sparseArrayCompat = new SparseArrayCompat();
            sparseArrayCompat.put(id, localData);
            mHeaderDatas.setValueAt(location, sparseArrayCompat);
        } else if (mHeaderDatas.size() == location) {
            addHeaderView(id, localData);
        } else {
            addHeaderView(id, localData);
        }


    }


    public void addFooterView(View view) {

        mFooterViews.put(mFooterViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    public void clearHeaderView() {
        mHeaderDatas.clear();
    }

    public void clearFooterView() {
        mFooterViews.clear();
    }

    public void setFooterView(View view) {
        clearFooterView();
        addFooterView(view);
    }


    @Override
    public int getItemViewType(int position) {

        if (isHeaderViewPos(position)) {
            // SparseArrayCompat keeps keys in ascending order, so keyAt(position) follows
            // insertion order.
            return mHeaderDatas.keyAt(position);
        } else if (isFooterViewPos(position)) {

            return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        }
        // Inner items take their view type from the inner adapter, at the position shifted by the
        // header count.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        if (mHeaderDatas.get(viewType) != null) {
            // A header holder is built from its stored layout id and filled in later by
            // onBindHeaderHolder.
            viewHolder = LocationViewHolder.get(parent.getContext(), null, parent, mHeaderDatas.get(viewType).keyAt(0), -1);
            return viewHolder;
        } else if (mFooterViews.get(viewType) != null) {
            viewHolder = new LocationViewHolder(parent.getContext(), mFooterViews.get(viewType));
            return viewHolder;
        }

        viewHolder = mInnerAdapter.onCreateViewHolder(parent, viewType);
        return viewHolder;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (isHeaderViewPos(position)) {
            // The view type at a header position is its key, which leads to the stored layout id
            // and data handed to the subclass.
            int layoutId = mHeaderDatas.get(getItemViewType(position)).keyAt(0);

            onBindHeaderHolder((LocationViewHolder) holder, position, layoutId, mHeaderDatas.get(getItemViewType(position)).get(layoutId));

            return;
        }
        // Footer views arrive complete from addFooterView, so there is nothing to bind.
        if (isFooterViewPos(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());

    }



    @Override
    public int getItemCount() {
        return getInnerItemCount() + getHeaderViewCount() + getFooterViewCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();
            // Wraps any lookup that was already set: header and footer rows take the whole span
            // count, and other rows use the earlier lookup with the wrapper's position, or 1 if
            // there was none.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);

                    if (mHeaderDatas.get(viewType) != null) {
                        return gridManager.getSpanCount();
                    } else if (mFooterViews.get(viewType) != null) {
                        return gridManager.getSpanCount();
                    }
                    if (spanSizeLookup != null) return spanSizeLookup.getSpanSize(position);
                    return 1;
                }
            });
            gridManager.setSpanCount(gridManager.getSpanCount());
        }


    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // A staggered grid has no span lookup, so full width is set on the attached item's own
        // layout params.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    /**
     * Called for each header position with that header's layout id and its data from addHeaderView
     * or setHeaderView; position equals the header's index.
     */
    protected abstract void onBindHeaderHolder(LocationViewHolder holder, int position, int layoutId, Object localData);


}
