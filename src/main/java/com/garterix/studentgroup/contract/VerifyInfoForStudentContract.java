/*
 * Declares the interfaces for entering a student's real-name information. The Model modifies info,
 * fetches a UserRealInfoBean and uploads RequestBody parts. The View supplies name, phone, and the
 * modify and upload parameters, checks the remaining fields against a university id, and opens the
 * school selection, mobile binding or card verification screens.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.UserRealInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface VerifyInfoForStudentContract {

    interface View extends BaseViewInterface {

        void toVerifyStudentCardActivity();

        String getName();

        String getPhoneNumber();

        boolean checkRestItemInfo(Integer taskUniversity_id);

        void toSelectSchoolActivity();

        Map<String, String> getModifyInfoParams();

        Map<String, String> getUploadSpecialInfoParams();

        void toBindMobileActivity();

        void toVerifyPersonCardActivity(Integer cardType);

        void setRealInfo();

    }

    interface Model {
        Observable<BaseHttpResultBean> modifyInfo(Map<String, String> stringMap);

        /**
         * Values are OkHttp RequestBody objects rather than strings, so each entry can carry file
         * or text content.
         */
        Observable<BaseHttpResultBean> uploadRealInfo(Map<String, RequestBody> requestBodyMap);

        Observable<BaseHttpResultBean<UserRealInfoBean>> getUserRealInfo(Map<String, String> stringMap);
    }


    interface Presenter extends BasePresenterInterface {

    }

}
