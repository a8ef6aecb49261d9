/*
 * Declares the interfaces for student card verification: the View supplies the student card, front
 * and back image URIs with name, person id and university id, and shows or dismisses a loading
 * dialog. The Model uploads a map of OkHttp RequestBody parts.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;

import io.reactivex.Observable;

import java.net.URI;
import java.util.Map;

import okhttp3.RequestBody;

public interface VerifyStudentCardContract {

    interface View extends BaseViewInterface {

        URI getStudentCardImageURI();

        URI getFrontImageURI();

        URI getBackImageURI();

        String getName();

        String getPersonId();

        void takeCardPicture();

        String getUniversity_id();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void toVerifyProcessActivity();
    }

    interface Model {

        Observable<BaseHttpResultBean> uploadRealInfo(Map<String, RequestBody> requestBodyMap);
    }


    interface Presenter extends BasePresenterInterface {

    }

}
