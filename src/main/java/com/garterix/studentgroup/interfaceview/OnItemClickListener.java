/*
 * Item click and long-click callback that receives the parent view, the clicked view, the typed
 * data item and its position.
 */
package com.garterix.studentgroup.interfaceview;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup vh, View view, T data, int position);

    boolean onItemLongClick(ViewGroup vh, View view, T data, int position);
}
