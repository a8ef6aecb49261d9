/*
 * Drives the personal-center screen: it loads the logged-in user's profile, lets the user edit
 * nickname, introduction and avatar, and submits an invite code. Click handlers built in the
 * constructor and in dialogClickListener send taps either to the view or to the private request
 * methods. Each request runs on the io scheduler, delivers on the main thread and is disposed when
 * the bound view reaches a destroy event. A successful edit or invite code ends by calling init
 * again. init refetches the profile and, for users with real-name authentication, chains
 * getUserRealInfo to store those details. Every view access goes through viewRef.get(), so the
 * view must stay attached while handlers and callbacks run.
 */
package com.garterix.studentgroup.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.UserInfoBean;
import com.garterix.studentgroup.bean.UserRealInfoBean;
import com.garterix.studentgroup.contract.PersonCenterContract;
import com.garterix.studentgroup.model.PersonCenterModel;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.RequestBodyUtils;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.view.PersonCenterActivity;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonCenterPresenter extends BasePresenterImp<PersonCenterActivity> implements PersonCenterContract.Presenter {

    /**
     * Single model instance created with the presenter; every request in this class goes through
     * it.
     */
    PersonCenterContract.Model model = new PersonCenterModel();

    public PersonCenterPresenter(){
        // Fills the inherited onClickListener, which the view attaches to the screen's own
        // controls. The login entry opens LoginActivity, while the avatar, the name and the edit
        // button all share one branch that opens the modify dialog.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case  R.id.tv_to_login:
                        viewRef.get().startActivity(
                                new Intent(viewRef.get(), LoginActivity.class)
                        );
                        break;
                    case R.id.aiv_master_detail:
                    case R.id.tv_master_detail_name:
                    case R.id.iv_edit_button:
                        // The modify dialog opens only when this check returns true; the cast
                        // means the attached view must be an Activity.
                        if(ToLoginDialogUtils.checkAndShowToLogin((Activity) viewRef.get()))
                            viewRef.get().showModifyDialog();
                        break;
                }
            }
        };
    }

    /**
     * A second listener, kept public for the controls inside the modify and invite-code dialogs,
     * separate from the screen-level onClickListener.
     */
    public View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.tv_save:
                    // A null result means the dialog input passed: the dialog is dismissed and
                    // toModifyInfo starts the upload. Any other value is the message to show, and
                    // the dialog stays open.
                    String errorMsg = viewRef.get().checkDialogInfo();
                    if (errorMsg == null) {
                        viewRef.get().dismissModifyDialog();
                        toModifyInfo();
                    } else {
                        viewRef.get().showMsgToast(errorMsg);
                    }
                    break;
                case R.id.tv_confirm:
                    // The entered code is read from the clicked view's tag, so the dialog must
                    // have stored a non-null String there before this click.
                    String code = (String)view.getTag();
                    // Exactly five characters are accepted. For example, "AB12C" is sent, while a
                    // four- or six-character entry only produces a toast and no request.
                    if(code.length() != 5){
                        ToastUtil.showToast(viewRef.get(), "请填写5位邀请码");
                    }else{
                        toSetInviteCode(code);
                    }
                    break;
                case R.id.aiv_user:
                    viewRef.get().showPopuoWindow();
                    break;
            }
        }
    };

    /**
     * Sends the invite code together with the view's base parameters. The loading dialog shown
     * here is dismissed in onNext or onError.
     */
    private void toSetInviteCode(String code) {
        viewRef.get().showLoadingDialog();
        Map<String, String> params = viewRef.get().baseParams();
        // The code is added under the invitecode key, next to the common fields that baseParams
        // supplies.
        params.put("invitecode", code);
        model.setInviteCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycle.bind(viewRef.get())
                        .disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean bean) {
                        viewRef.get().dismissLoadingDialog();
                        // The server message is shown whatever the status; only status 0 is
                        // treated as success.
                        ToastUtil.showToast(viewRef.get(), bean.getMsg());
                        if(bean.getStatus() == 0){
                            // On success the dialog is closed and the loading dialog is shown
                            // again, because init's callbacks dismiss it once the refreshed
                            // profile arrives.
                            viewRef.get().dismissSetDialog();
                            viewRef.get().showLoadingDialog();
                            init(viewRef.get());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the crash reporter, then the loading dialog is cleared and
                        // the network-error text is shown followed by the exception message.
                        CrashReport.postCatchedException(e);
                        viewRef.get().dismissLoadingDialog();
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a map of RequestBody parts. user_id and sid come from the stored user info. nickname
     * and abstract are added only when the view returns non-null values, and the avatar only when
     * a path is set.
     */
    private void toModifyInfo() {
        viewRef.get().showLoadingDialog();
        Map<String, RequestBody> params = new HashMap<>();

        // GetUserInfo must return a user here, because getUserId and getSid are called on its
        // result directly.
        params.put("user_id", RequestBodyUtils.string2RequestBody(GetUserInfoUtlis.GetUserInfo(viewRef.get()).getUserId()));
        params.put("sid", RequestBodyUtils.string2RequestBody(GetUserInfoUtlis.GetUserInfo(viewRef.get()).getSid()));
        if (viewRef.get().getNickname() != null) {
            params.put("nickname", RequestBodyUtils.string2RequestBody(viewRef.get().getNickname()));
        }
        if (viewRef.get().getIntroduce() != null) {
            params.put("abstract", RequestBodyUtils.string2RequestBody(viewRef.get().getIntroduce()));
        }

        File file = null;
        // The avatar path becomes a File only when it is set; otherwise file stays null and no
        // image part is added.
        if (viewRef.get().getAvatarURI() != null) {
            file = new File(viewRef.get().getAvatarURI());
        }
        if (file != null) {
            // The key closes the part name and appends a filename. For example, a file photo.jpg
            // gives the key head_image";filename="photo.jpg, so a header that quotes the key
            // carries both the name and the filename. The body is always typed image/jpg.
            params.put("head_image\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        }

        model.modifyInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get())
                        .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean bean) {
                        // Status 0 leaves the loading dialog up, because the init call below
                        // dismisses it once the profile reloads. Any other status dismisses it
                        // here and adds the server message to the failure toast.
                        if (bean.getStatus() == 0) {
                            viewRef.get().showMsgToast("修改成功");
                            init(viewRef.get());
                        } else {
                            viewRef.get().dismissLoadingDialog();
                            viewRef.get().showMsgToast("修改失败，" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().dismissLoadingDialog();
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * With a stored user, prepares the data items and requests the full profile; without one,
     * clears the items and makes no request.
     */
    @Override
    public void init(@Nullable Context context) {
        if(GetUserInfoUtlis.GetUserInfo(context)!=null) {
            viewRef.get().setDataItem();
            model.getUserInfo(viewRef.get().baseParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycle.bind(viewRef.get())
                            .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Observer<BaseHttpResultBean<UserInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseHttpResultBean<UserInfoBean> userInfoBeanBaseHttpResultBean) {
                            // The loading dialog is dismissed for every response, which
                            // toSetInviteCode and toModifyInfo rely on after showing it again.
                            viewRef.get().dismissLoadingDialog();
                            if(userInfoBeanBaseHttpResultBean.getStatus() == 0){
                                viewRef.get().setDatas( userInfoBeanBaseHttpResultBean.getData());
                                // Real-name details are fetched only for authenticated users, as a
                                // second request that starts after the profile is on screen.
                                if(userInfoBeanBaseHttpResultBean.getData().getUser().isHas_real_name_auth()){
                                    getUserRealInfo();
                                }
                            }else{
                                viewRef.get().setDataFail();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            CrashReport.postCatchedException(e);
                            viewRef.get().dismissLoadingDialog();
                            viewRef.get().setDataFail();
                            viewRef.get().showError(e.toString());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
         }else{
           viewRef.get().clearDataItem();
        }
    }

    /**
     * Saves the real-name record through GetUserInfoUtlis when the status is 0. A non-zero status
     * changes nothing, and an error is only reported to the crash reporter.
     */
    private void getUserRealInfo() {
        model.getUserRealInfo(viewRef.get().baseParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get())
                        .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UserRealInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<UserRealInfoBean> baseHttpResultBean) {
                        if(baseHttpResultBean.getStatus() == 0){
                            GetUserInfoUtlis.setUserRealInfoBean(viewRef.get(),baseHttpResultBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
