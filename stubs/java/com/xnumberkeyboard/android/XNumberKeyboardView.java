/*
 * Stand-in for XNumberKeyboardView (com.xnumberkeyboard.android), which no registry serves: a
 * digit keypad of four rows (three rows of digits, then an empty key, the last digit and a delete
 * key). shuffleKeyboard puts the ten digits in a random order; a tap on a digit calls
 * onInsertKeyEvent with it, a tap on delete calls onDeleteKeyEvent.
 */
package com.xnumberkeyboard.android;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XNumberKeyboardView extends LinearLayout {

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }

    private final List<Button> digitKeys = new ArrayList<>();
    private IOnKeyboardListener listener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D1D5DB"));
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                Button key = new Button(context);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(20);
                key.setTextColor(Color.BLACK);
                key.setBackgroundColor(Color.WHITE);
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                params.setMargins(1, 1, 1, 1);
                line.addView(key, params);
                if (row == 3 && column == 0) {
                    key.setEnabled(false);
                    key.setBackgroundColor(Color.parseColor("#D1D5DB"));
                } else if (row == 3 && column == 2) {
                    key.setText("删除");
                    key.setTextSize(16);
                    key.setBackgroundColor(Color.parseColor("#E5E7EB"));
                    key.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onDeleteKeyEvent();
                        }
                    });
                } else {
                    key.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onInsertKeyEvent(((Button) v).getText().toString());
                        }
                    });
                    digitKeys.add(key);
                }
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        label(orderedDigits());
    }

    /** Puts the ten digits on the keys in a new random order. */
    public void shuffleKeyboard() {
        List<String> digits = orderedDigits();
        Collections.shuffle(digits);
        label(digits);
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.listener = listener;
    }

    private static List<String> orderedDigits() {
        List<String> digits = new ArrayList<>();
        for (int digit = 1; digit <= 10; digit++) {
            digits.add(String.valueOf(digit % 10));
        }
        return digits;
    }

    private void label(List<String> digits) {
        for (int i = 0; i < digitKeys.size(); i++) {
            digitKeys.get(i).setText(digits.get(i));
        }
    }
}
