/*
 * Declares a city picker. The Model fetches a list of CityBean through one Observable, and the
 * View scrolls to a side-bar letter and returns a chosen MeiTuanBean as its result.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.CityBean;
import com.garterix.studentgroup.bean.MeiTuanBean;

import io.reactivex.Observable;

import java.util.List;

public interface LocationContract {

    interface View extends BaseViewInterface{
        void sideBarScrollTo(String letter);

        void backForResult(MeiTuanBean bean);
    }

    interface Presenter extends BasePresenterInterface{
    }


    interface Model {
        Observable<BaseHttpResultBean<List<CityBean>>> getAllCity();
    }
}
