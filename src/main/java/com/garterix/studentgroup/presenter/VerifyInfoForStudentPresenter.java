/*
 * Drives the student profile-verification screen, with a school picker and two submit paths chosen
 * by verifyType. The bottom button either uploads a set of special fields as multipart parts and
 * closes the activity with a result, or saves edits through modifyInfo. Every request goes through
 * the model on the IO scheduler, reports on the main thread and is disposed at DESTROY_VIEW.
 * Real-name details cached in GetUserInfoUtlis are loaded in init only when absent, and are
 * reloaded after a save whose tag is 1.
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
import com.garterix.studentgroup.bean.UserRealInfoBean;
import com.garterix.studentgroup.contract.VerifyInfoForStudentContract;
import com.garterix.studentgroup.model.VerifyInfoForStudentModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.RequestBodyUtils;
import com.garterix.studentgroup.view.VerifyInfoForStudentActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class VerifyInfoForStudentPresenter extends BasePresenterImp<VerifyInfoForStudentActivity> implements VerifyInfoForStudentContract.Presenter {


    /**
     * Set from outside through setVerifyType and read on each bottom-button tap. The value 3
     * routes to specialVerifyInfo and any other value routes to the tag-based save. It is 0 until
     * set, so the tag path is taken by default.
     */
    private int verifyType;

    public void setVerifyType(int typeCode) {
        verifyType = typeCode;
    }

    /**
     * Created once in the constructor and shared by all three requests below.
     */
    VerifyInfoForStudentContract.Model model;


    public VerifyInfoForStudentPresenter() {
        this.model = new VerifyInfoForStudentModel();
        // Assigned to a field inherited from the base presenter. Every case calls back into the
        // view held by viewRef.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_phone_number_arrow:
                    case R.id.tv_phone_number:

                        viewRef.get().toBindMobileActivity();
                        break;
                    case R.id.iv_verify_status_arrow:
                    case R.id.tv_verify_status:
                        //跳转完成实名认证界面
                        viewRef.get().toVerifyPersonCardActivity(0);
                        break;
                    case R.id.iv_student_arrow:
                    case R.id.tv_student_verify:
                        viewRef.get().toVerifyStudentCardActivity();
                        break;
                    case R.id.iv_school_arrow:
                    case R.id.tv_school:

                            viewRef.get().toSelectSchoolActivity();

                        break;
                    case R.id.tv_bottom_button:
                        // verifyType is read at tap time rather than when the listener is built,
                        // so a later setVerifyType call still changes the route.
                        if (verifyType == 3) {

                            if (viewRef.get().checkSpecialItemInfo()) {


                                specialVerifyInfo();
                            } else {
                                viewRef.get().showMsgToast("请完成所有信息填选");
                            }
                        } else {
                            // The tag is read only on this path. With verifyType 3 it is never
                            // cast, so the button need not carry one then. Here it must be an
                            // Integer, or the unboxing cast fails.
                            int tag = (int) view.getTag();
                            if (viewRef.get().checkRestItemInfo(tag)) {

                                modifyInfo(tag);
                            } else {
                                viewRef.get().showMsgToast("请完成所有信息填选");
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        };


    }

    @Override
    public void init(@Nullable Context context) {
        // A request is made only when nothing is cached and the cached user is flagged as
        // real-name authenticated.
        if (GetUserInfoUtlis.getUserInfoRealBean(viewRef.get()) == null && GetUserInfoUtlis.getUserInfoBean(viewRef.get()).getUser().isHas_real_name_auth()) {
            getUserInfoRealData();
        }

    }

    private void getUserInfoRealData() {

        // Delivery happens on the main thread because onNext and onError both call into the view.
        // The DESTROY_VIEW binding stops callbacks once the view is gone.
        model.getUserRealInfo(viewRef.get().baseParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<UserRealInfoBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UserRealInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<UserRealInfoBean> userRealInfoBeanBaseHttpResultBean) {
                        int status2 = userRealInfoBeanBaseHttpResultBean.getStatus();
                        // Status 0 caches the data before calling setRealInfo. Any other status
                        // leaves the cache untouched and shows a toast.
                        if (status2 == 0) {
                            GetUserInfoUtlis.setUserRealInfoBean(viewRef.get(), userRealInfoBeanBaseHttpResultBean.getData());
                            viewRef.get().setRealInfo();
                        } else
                            viewRef.get().showMsgToast("获取验证信息失败");


                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view shows a fixed text, not the network_error resource,
                        // and the exception is reported to Bugly.
                        viewRef.get().showMsgToast("网络错误");
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //提交修改信息

    private void modifyInfo(int tag) {
        model.modifyInfo(viewRef.get().getModifyInfoParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {

                        int status = baseHttpResultBean.getStatus();
                        // The tag only matters after a successful save. Tag 1 refreshes the phone
                        // and reloads the details. Any other tag, for example 0 or 2, clears the
                        // cached real-name details and opens the person-card screen with argument
                        // 1.
                        if (status == 0) {
                            if (tag == 1) {
                                resetUserInfo();
                            } else {
                                // Clearing the cache means a later init sees no cached details
                                // and, for an authenticated user, fetches them again.
                                GetUserInfoUtlis.setUserRealInfoBean(viewRef.get(), null);
                                viewRef.get().toVerifyPersonCardActivity(1);
                            }

                        } else {
                            // A failed save shows the server's message after a fixed prefix, and
                            // the cache and screen stay as they were.
                            viewRef.get().showMsgToast("提交失败，" + baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void specialVerifyInfo() {
        // The progress indicator is shown before the map is built. Both onNext and onError dismiss
        // it.
        viewRef.get().showProgress("正在上传");
        Map<String, String> uploadInfoParams = viewRef.get().getUploadSpecialInfoParams();
        Map<String, RequestBody> uploadInfo = new HashMap<>();
        // Each string value is wrapped in its own RequestBody under the same key, so the parts
        // match the view's map one for one. An empty map produces a request with no fields.
        for (String s : uploadInfoParams.keySet()) {

            uploadInfo.put(s, RequestBodyUtils.string2RequestBody(uploadInfoParams.get(s)));

        }

        model.uploadRealInfo(uploadInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        viewRef.get().dismissProgress();
                        int status1 = baseHttpResultBean.getStatus();
                        if (status1 == 0) {
                            // The activity's own launching intent is reused as the result data.
                            // Any extras it arrived with go back to the caller, together with
                            // auth_student_status set to 1.
                            Intent intent = viewRef.get().getIntent();
                            intent.putExtra("auth_student_status",1);
                            // setResult comes before finish so that the caller receives this
                            // result.
                            viewRef.get().setResult(Activity.RESULT_OK,intent);
                            viewRef.get().finish();

                        } else
                            viewRef.get().showMsgToast("认证失败，" + baseHttpResultBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().dismissProgress();
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void resetUserInfo() {
        // The cached user's phone takes the number shown in the view. The re-fetch then refreshes
        // the real-name details and calls setRealInfo on success.
        GetUserInfoUtlis.GetUserInfo(viewRef.get()).setPhone(viewRef.get().getPhoneNumber());
        getUserInfoRealData();

    }
}
