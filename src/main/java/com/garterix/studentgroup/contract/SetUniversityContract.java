/*
 * Roles for a university search: the view gives the keyword and shows results through a
 * UniversityItemAdapter, and the model searches with a string-keyed param map.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.adapter.UniversityItemAdapter;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.UniversityBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SetUniversityContract {
    interface Presenter extends BasePresenterInterface{

    }
    interface View extends BaseViewInterface{


        String getKeyWord();

        void hideKeyboard();

        /**
         * Passes back the chosen university's name and id, both as strings.
         */
        void resultActivity(String university_name, String universityId);

        void setAdapter(UniversityItemAdapter universityItemAdapter);
    }
    interface Model{
        Observable<BaseHttpResultBean<UniversityBean>> searchUniversity(Map<String, String> param);
    }
}
