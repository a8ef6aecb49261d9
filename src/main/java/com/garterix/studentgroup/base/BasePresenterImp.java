/*
 * Holds a presenter's view in a WeakReference so the presenter never keeps the view alive. It also
 * exposes public listener fields for list item clicks, view clicks and pull-to-refresh or
 * load-more.
 */
package com.garterix.studentgroup.base;

import android.view.View;

import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import java.lang.ref.WeakReference;

public abstract class BasePresenterImp<T> {
    protected WeakReference<T> viewRef;
    public RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener;
    public View.OnClickListener onClickListener;
    public PullLoadMoreRecyclerView.PullLoadMoreListener pullLoadMoreListener;

    public void attachView(T view){
        viewRef = new WeakReference<T>(view);
    }

    public void detachView(){
        if (viewRef != null){
            viewRef.clear();
            viewRef = null;
        }
    }



    /**
     * Returns null once the view has been garbage-collected. Call it only between attachView and
     * detachView: outside that window viewRef is null and this throws NullPointerException.
     */
    public T getView(){
        return viewRef.get();
    }
}
