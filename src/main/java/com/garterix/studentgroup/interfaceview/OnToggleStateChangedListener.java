/*
 * Callback that receives the new on or off state when a toggle changes.
 */
package com.garterix.studentgroup.interfaceview;

/**
 * Toggle状态变化监听器
 *
 */
public interface OnToggleStateChangedListener {
    void onToggleStateChanged(boolean on);
}
