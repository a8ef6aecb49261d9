/*
 * Declares a typed task list: the Model supplies title strings and fetches TasksCenterBean results
 * for a String-to-String parameter map, and the View gets and sets the current request type id.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TasksCenterBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TaskListTypeContract {

    interface Model{

        List<String> getTitleList();

        Observable<BaseHttpResultBean<TasksCenterBean>> getTasks(Map<String, String> stringStringMap);

    }

    interface View extends BaseViewInterface{

        String getRequestTypeId();

        void setRequestTypeId(String requestTypeId);

        /**
         * Called when a pull or load finishes, with its request type and its result.
         */
        void finishPullLoad(int requestType, int result);
    }
    interface Presenter extends BasePresenterInterface{
        /**
         * Takes the type id as a String, matching the View's request type id.
         */
        void getTypeList(String typeId);
    }

}
