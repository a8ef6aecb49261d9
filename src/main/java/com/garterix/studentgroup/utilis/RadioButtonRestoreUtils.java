package com.garterix.studentgroup.utilis;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Keeps a tab bar of radio buttons showing which one is selected.
 */
public class RadioButtonRestoreUtils {

    /**
     * Draws the checked button of the group larger and restores the others to the normal size.
     * The listener is taken off while the buttons change and put back afterwards, so the change
     * does not reach it.
     */
    public static void restoredRadioButton(int checkedId, RadioGroup group, RadioGroup.OnCheckedChangeListener listener, Context context) {
        group.setOnCheckedChangeListener(null);
        float normal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        float checked = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, child.getId() == checkedId ? checked : normal);
            }
        }
        group.setOnCheckedChangeListener(listener);
    }
}
