package com.garterix.studentgroup.contract;

import android.net.Uri;

import com.garterix.studentgroup.bean.BaseHttpResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Contract for taking and uploading both sides of a personal ID card.
 */
public interface VerifyPersonCardContract {

    interface View extends BaseViewInterface {

        /**
         * Front and back images are returned as separate Uris, which the View must supply before
         * the upload map is built.
         */
        Uri getFrontImageUri();

        /**
         * The boolean argument decides what the popup window does.
         */
        void getPopupWindow(boolean b);

        void takeCardPicture(Integer cardType);

        String getUniversity_id();

        String getName();

        String getPersonId();

        Uri getBackImageUri();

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
