package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;

import io.reactivex.Observable;

import java.net.URI;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Contract for taking and uploading both sides of a personal ID card.
 */
public interface VerifyPersonCardContract {

    interface View extends BaseViewInterface {

        /**
         * Front and back images are returned as separate file URIs, which the View must supply
         * before the upload map is built.
         */
        URI getFrontImageURI();

        /**
         * The boolean argument decides what the popup window does.
         */
        void getPopupWindow(boolean b);

        void takeCardPicture(Integer cardType);

        String getUniversity_id();

        String getName();

        String getPersonId();

        URI getBackImageURI();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void toVerifyStudentCardActivity();

        void toVerifyProcessActivity();
    }

    interface Model {

        Observable<BaseHttpResultBean> uploadRealInfo(Map<String, RequestBody> requestBodyMap);
    }


    interface Presenter extends BasePresenterInterface {

    }

}
