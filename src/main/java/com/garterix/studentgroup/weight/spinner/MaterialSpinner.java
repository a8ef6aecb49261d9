/*
 * The view owns one MaterialSpinnerAdapter for its whole life and builds a fresh modal
 * ListPopupWindow, anchored under itself, on each accepted tap. A tap opens the list only while
 * the view is enabled and the adapter has rows. The itemChosen flag is reset on each open and set
 * by the row click before the popup is dismissed, so the dismiss handler can tell a close after a
 * pick from a close without one. The item listener runs after the popup has closed and the text
 * and tag are already updated.
 */
package com.garterix.studentgroup.weight.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A text that opens its list of items when tapped. Choosing one shows its text, keeps the type's
 * id as this view's tag and tells the OnItemSelectedListener; closing the list without a choice
 * tells the OnNothingSelectedListener. New items clear the choice.
 */
public class MaterialSpinner<T> extends AppCompatTextView {

    /**
     * Each popup gets this same adapter, so the items from the last setItems call are what the
     * next popup lists.
     */
    private final MaterialSpinnerAdapter<T> adapter = new MaterialSpinnerAdapter<>();
    /**
     * Replaced by a new window on every open; the row click handler dismisses whichever one was
     * last shown.
     */
    private ListPopupWindow popupWindow;
    private OnItemSelectedListener<T> onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;
    /**
     * True once a row was picked in the popup now open; read only by that popup's dismiss handler.
     */
    private boolean itemChosen;

    public MaterialSpinner(Context context) {
        super(context);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items there is nothing to list, so the tap is ignored rather than
                // showing an empty popup.
                if (isEnabled() && adapter.getCount() > 0) {
                    showList();
                }
            }
        });
    }

    private void showList() {
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setAdapter(adapter);
        popupWindow.setModal(true);
        // Reset before showing, so a pick in an earlier popup cannot hide a later close without a
        // choice.
        itemChosen = false;
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must come before dismiss(): dismissing runs the OnDismissListener, which would
                // otherwise see no pick and call the nothing-selected listener as well.
                itemChosen = true;
                setText(adapter.getItemText(position));
                // Integer type id for a WriterTypeBean row, null for any other item.
                setTag(adapter.getItemTypeId(position));
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    // The id passed on is the adapter's row id: the type id for a WriterTypeBean,
                    // the position for other items.
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, adapter.getItem(position));
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!itemChosen && onNothingSelectedListener != null) {
                    onNothingSelectedListener.onNothingSelected(MaterialSpinner.this);
                }
            }
        });
        popupWindow.show();
    }

    public void setItems(List<T> items) {
        adapter.setItems(items);
        // Text and tag are blanked because the old choice may not be among the new items.
        setText("");
        setTag(null);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener onNothingSelectedListener) {
        this.onNothingSelectedListener = onNothingSelectedListener;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(MaterialSpinner spinner);
    }
}
