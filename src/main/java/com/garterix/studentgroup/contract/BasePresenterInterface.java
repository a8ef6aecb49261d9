/*
 * Declares the one init step, taking a possibly null Context, that each Presenter interface in
 * these contracts inherits.
 */
package com.garterix.studentgroup.contract;

import android.content.Context;

import androidx.annotation.Nullable;

public interface BasePresenterInterface {

    /**
     * 初始化Model和View
     */
    void init(@Nullable Context context);
}
