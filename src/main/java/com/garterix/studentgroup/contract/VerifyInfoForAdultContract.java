/*
 * Declares the interfaces for entering an adult's real-name information. The Model sends a modify
 * request and fetches a UserRealInfoBean, both with String-to-String maps. The View supplies name,
 * phone and modify parameters, checks the remaining fields against a school id, and navigates to
 * mobile binding or card verification.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.UserRealInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface VerifyInfoForAdultContract {

    interface View extends BaseViewInterface {

        void toVerifyStudentCardActivity();

        String getName();

        String getPhoneNumber();

        boolean checkRestItemInfo(Integer taskSchool_Id);

        Map<String, String> getModifyInfoParams();

        void toBindMobileActivity();

        void toVerifyPersonCardActivity(Integer cardType);

        void setRealInfo();

    }

    interface Model {
        Observable<BaseHttpResultBean> modifyInfo(Map<String, String> stringMap);

        Observable<BaseHttpResultBean<UserRealInfoBean>> getUserRealInfo(Map<String, String> stringMap);
    }


    interface Presenter extends BasePresenterInterface {

    }

}
