/*
 * Collects the verification form and three photos from the view, sends them as one multipart
 * upload, and reacts to the server's status. The constructor installs a click listener that sends
 * the bottom button to verifyStudentCard and the card image to the view's camera capture.
 * verifyStudentCard reads every field through viewRef and compresses each picture next to its
 * source. It stops with a toast at the first picture that is missing or fails to compress. The
 * upload runs on the io scheduler, delivers on the main thread, and is disposed when the view is
 * destroyed.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.contract.VerifyStudentCardContract;
import com.garterix.studentgroup.model.VerifyStudentCardModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ImageFileUtils;
import com.garterix.studentgroup.utilis.RequestBodyUtils;
import com.garterix.studentgroup.view.VerifyStudentCardActivity;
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

public class VerifyStudentCardPresenter extends BasePresenterImp<VerifyStudentCardActivity> implements
        VerifyStudentCardContract.Presenter {
    /**
     * Performs the upload; each presenter creates its own model.
     */
    VerifyStudentCardContract.Model model = new VerifyStudentCardModel();
    public VerifyStudentCardPresenter(){
        // Assigned in the constructor so the listener already exists when the view binds it; ids
        // other than the two handled here do nothing.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.bt_bottom:
                        verifyStudentCard();
                        break;
                    case R.id.iv_student_card:
                        viewRef.get().takeCardPicture();
                        break;
                }
            }
        };
    }

    private void verifyStudentCard() {
        // The loading dialog is shown first, so every early return below must dismiss it again, as
        // each missing-image branch does.
        viewRef.get().showLoadingDialog();
        Map<String, RequestBody> aPostParamsMap = new HashMap<>();
        // Text fields go through the view's base parameter map, which is expected to already hold
        // sid and user_id; type is always sent as "1".
        Map<String, String> baseParams = viewRef.get().baseParams();
        baseParams.put("real_name", viewRef.get().getName());
        baseParams.put("idcard", viewRef.get().getPersonId());
        baseParams.put("type", "1");

        aPostParamsMap.put("sid", RequestBodyUtils.string2RequestBody(baseParams.get("sid")));
        aPostParamsMap.put("user_id", RequestBodyUtils.string2RequestBody(baseParams.get("user_id")));
        aPostParamsMap.put("real_name", RequestBodyUtils.string2RequestBody(baseParams.get("real_name")));
        // university_id is read straight from the view rather than through baseParams.
        aPostParamsMap.put("university_id", RequestBodyUtils.string2RequestBody(viewRef.get().getUniversity_id()));
        aPostParamsMap.put("idcard", RequestBodyUtils.string2RequestBody(baseParams.get("idcard")));
        aPostParamsMap.put("type", RequestBodyUtils.string2RequestBody(baseParams.get("type")));

        File aFrontImageFile = null;
        if (viewRef.get().getFrontImageURI() != null) {
            aFrontImageFile = new File(viewRef.get().getFrontImageURI());
        }
        File frontImageFile = null;
        if (aFrontImageFile != null) {
            // Compression writes a copy beside the source with "_cp" appended, so /x/front.jpg
            // becomes /x/front.jpg_cp; a null result is treated like a missing picture.
            frontImageFile = ImageFileUtils.bitmapCompress(aFrontImageFile, aFrontImageFile.getPath() + "_cp");
        }
        if (frontImageFile == null) {
            viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.cant_find_idcard_front));
            viewRef.get().dismissLoadingDialog();
            return;
        } else {
            // The key closes the quoted part name and appends a filename attribute, so when the
            // key is written into a Content-Disposition header the part also carries the
            // compressed file's name.
            aPostParamsMap.put("card_front\";filename=\"" + frontImageFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), frontImageFile));
        }

        File aBackImageFile = null;
        if (viewRef.get().getBackImageURI() != null) {
            aBackImageFile = new File(viewRef.get().getBackImageURI());
        }

        File backImageFile = null;
        if (aBackImageFile != null) {
            backImageFile = ImageFileUtils.bitmapCompress(aBackImageFile, aBackImageFile.getPath() + "_cp");
        }
        // Checks run in the order front, back, student card, and the first failure wins: with the
        // front present and the back absent, the user sees only the back-side message and no
        // request is sent.
        if (backImageFile == null) {
            viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.cant_find_idcard_back));
            viewRef.get().dismissLoadingDialog();
            return;
        } else {
            aPostParamsMap.put("card_back\";filename=\"" + backImageFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), backImageFile));
        }

        File aCardImageFile = null;
        if (viewRef.get().getStudentCardImageURI() != null) {
            aCardImageFile = new File(viewRef.get().getStudentCardImageURI());
        }
        File cardImageFile = null;
        if (aCardImageFile != null) {
            cardImageFile = ImageFileUtils.bitmapCompress(aCardImageFile, aCardImageFile.getPath() + "_cp");
        }
        if (cardImageFile == null) {
            viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.cant_find_studentcard));
            viewRef.get().dismissLoadingDialog();
            return;
        } else {
            aPostParamsMap.put("student_card_image\";filename=\"" + cardImageFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), cardImageFile));
        }
        // Reached only when all three files exist; the lifecycle binding disposes the subscription
        // on DESTROY_VIEW so no callback touches a destroyed view.
        model.uploadRealInfo(aPostParamsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean aHttpResultBean) {
                        viewRef.get().dismissLoadingDialog();
                        // Status 0 sets the cached user's info_status to 2 before opening the
                        // verification-progress screen; any other status shows the server's msg
                        // after a fixed prefix.
                        if (aHttpResultBean.getStatus() == 0){
                            // 成功
                            GetUserInfoUtlis.getUserInfoBean(viewRef.get()).getUser().setInfo_status(2);
                            viewRef.get().toVerifyProcessActivity();
                        }else{
                            // 失败
                            viewRef.get().showMsgToast("上传失败，"+aHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are reported to Bugly first, then shown as the network-error
                        // string followed by the exception message.
                        CrashReport.postCatchedException(e);
                        viewRef.get().dismissLoadingDialog();
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void init(@Nullable Context context) {

    }
}
