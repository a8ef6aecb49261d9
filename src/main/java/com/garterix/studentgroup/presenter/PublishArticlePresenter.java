/*
 * Satisfies the PublishArticleContract presenter with an empty init, leaving all state and
 * behaviour to BasePresenterImp.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.PublishArticleContract;

public class PublishArticlePresenter extends BasePresenterImp implements PublishArticleContract.Presenter {
    @Override
    public void init(@Nullable Context context) {

    }
}
