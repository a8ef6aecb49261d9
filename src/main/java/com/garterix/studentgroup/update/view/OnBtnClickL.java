/*
 * Single-method callback; implementers supply the action that onBtnClick runs.
 */
package com.garterix.studentgroup.update.view;

public interface OnBtnClickL {
    void onBtnClick();
}
