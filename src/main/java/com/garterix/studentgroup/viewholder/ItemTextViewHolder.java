/*
 * Serves rows whose whole item view is a single TextView, kept in a typed field.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTextViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public ItemTextViewHolder(@NonNull View itemView) {
        super(itemView);
        // The cast needs the item view itself to be a TextView, and any other view throws
        // ClassCastException here.
        textView = (TextView)itemView;
    }
}
