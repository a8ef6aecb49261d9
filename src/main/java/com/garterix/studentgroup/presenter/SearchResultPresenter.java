/*
 * Loads saved search history when initialised and writes it back when the view is destroyed. init
 * creates the model, reads preferences and the history list, then hands that list to the view's
 * initFlows. onDestroy saves the list, so init must have run first.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.SearchResultContract;
import com.garterix.studentgroup.model.SearchResultModel;
import com.garterix.studentgroup.view.SearchResultActivity;

public class SearchResultPresenter extends BasePresenterImp implements SearchResultContract.Presenter {

    private SearchResultModel resultModel;

    @Override
    public void init(Context context) {
        // Clicks routed through the inherited listener do nothing.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };

        resultModel = new SearchResultModel();
        resultModel.initPreferences(context);
        resultModel.initSearchHistoryList();
        ((SearchResultActivity)viewRef.get()).initFlows(resultModel.getSearchHistoryList());
    }


    /**
     * resultModel is created only in init, so calling this before init throws a
     * NullPointerException.
     */
    public void onDestroy() { 
       resultModel.saveSearchHistoryList();
    }
}
