/*
 * Defines the roles for a personal center screen. Its view exposes navigation methods that each
 * take the clicked android View, profile edit fields, and loading and modify dialogs. The model
 * fetches user info and real info, checks a test tag, sets an invite code and modifies profile
 * data.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TagBaseHttpResultBean;
import com.garterix.studentgroup.bean.UserInfoBean;
import com.garterix.studentgroup.bean.UserRealInfoBean;

import io.reactivex.Observable;

import java.net.URI;
import java.util.Map;

import okhttp3.RequestBody;

public interface PersonCenterContract {

    interface Presenter extends BasePresenterInterface{}

    interface View extends BaseViewInterface{
        void showPopuoWindow();
        void toCompleteInfoActivity(android.view.View view);
        void toGradeDescribeActivity(android.view.View view);
        void toMessageActivity(android.view.View view);
        void toMyGameActivity(android.view.View view);
        void toMyGiftActivity(android.view.View view);
        void toMyArticleActivity(android.view.View view);
        void toMyTaskActivity(android.view.View view);
        void toMyOrderActivity(android.view.View view);
        void toHelpCenterActivity(android.view.View view);
        void toSettingActivity(android.view.View view);
        void showError(String msg);
        String getNickname();
        String getIntroduce();
        /**
         * The avatar is handed over as a java.net.URI, not as an android Uri.
         */
        URI getAvatarURI();
        void showLoadingDialog();
        void dismissLoadingDialog();
        void setIsCheck(int checkstatus);
        String checkDialogInfo();
        void showModifyDialog();
        void dismissModifyDialog();
        void toInviteCode(android.view.View view);

        void setDataFail();
    }
    interface Model{
        Observable<BaseHttpResultBean<UserInfoBean>> getUserInfo(Map<String, String> params);
        /**
         * Takes OkHttp RequestBody values, unlike the String maps of the other calls here.
         */
        Observable<BaseHttpResultBean> modifyInfo(Map<String, RequestBody> params);

        Observable<BaseHttpResultBean> setInviteCode(Map<String, String> params);

        Observable<BaseHttpResultBean<UserRealInfoBean>> getUserRealInfo(Map<String, String> params);

        /**
         * The only model call here that takes no parameters.
         */
        Observable<BaseHttpResultBean<TagBaseHttpResultBean>> checkIsTest();
    }
}
