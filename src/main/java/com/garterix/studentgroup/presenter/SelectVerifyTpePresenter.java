/*
 * Fulfils SelectVerifyTypeContract.Presenter with an empty init; it keeps no state and does no
 * work.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.contract.SelectVerifyTypeContract;

public class SelectVerifyTpePresenter implements SelectVerifyTypeContract.Presenter {

    @Override
    public void init(@Nullable Context context) {


    }
}
