/*
 * Handles the ID-card verification screen. The two card images are captured through the view, and
 * the bottom button either submits them or moves on to student-card verification, depending on its
 * tag. A submission builds a multipart map of the user's base fields, name, ID number, a fixed
 * type and two compressed JPEG parts, then uploads it through the model. On success the cached
 * user's info status is set to 2 and the view opens the progress screen. A missing image stops the
 * submission before any request is sent.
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
import com.garterix.studentgroup.contract.VerifyPersonCardContract;
import com.garterix.studentgroup.model.VerifyPersonCardModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ImageFileUtils;
import com.garterix.studentgroup.utilis.RequestBodyUtils;
import com.garterix.studentgroup.view.VerifyPersonCardActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerifyPersonCardPresenter extends BasePresenterImp<VerifyPersonCardActivity> implements VerifyPersonCardContract.Presenter {
    /**
     * Distinct values handed to takeCardPicture, one for the front image view and one for the
     * back.
     */
    public static final int FRONT_IMG_CODE = 4;
    public static final int BACK_IMG_CODE = 5;
    VerifyPersonCardContract.Model model;

    public VerifyPersonCardPresenter() {
        this.model = new VerifyPersonCardModel();
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_person_card_front:
                        viewRef.get().takeCardPicture(FRONT_IMG_CODE);
                        break;
                    case R.id.iv_person_card_back:
                        viewRef.get().takeCardPicture(BACK_IMG_CODE);
                        break;
                    case R.id.bt_bottom:
                        // Tag 0 submits the cards, and any other tag skips submission and opens
                        // student-card verification. The tag must be an Integer, or the cast
                        // fails.
                        if ((int) view.getTag() == 0) {
                            verifyPersonCard();

                        } else {
                            viewRef.get().toVerifyStudentCardActivity();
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

    }

    private void verifyPersonCard() {
        // The loading dialog is shown first, so every exit below dismisses it: each missing-image
        // return, onNext and onError.
        viewRef.get().showLoadingDialog();

        Map<String, RequestBody> urlMapForPart = new HashMap<>();


        // This plain map collects the values before they are wrapped. Only user_id, sid,
        // real_name, idcard and type are copied into the multipart map, so other base params are
        // not sent.
        Map<String, String> urlMap = viewRef.get().baseParams();

        urlMap.put("real_name", viewRef.get().getName());
        urlMap.put("idcard", viewRef.get().getPersonId());
        // The value 2 is sent as type on every submission from this screen.
        urlMap.put("type","2");
        urlMapForPart.put("user_id", RequestBodyUtils.string2RequestBody(urlMap.get("user_id")));
        urlMapForPart.put("sid", RequestBodyUtils.string2RequestBody(urlMap.get("sid")));
        urlMapForPart.put("real_name", RequestBodyUtils.string2RequestBody(urlMap.get("real_name")));
        urlMapForPart.put("idcard", RequestBodyUtils.string2RequestBody(urlMap.get("idcard")));
        urlMapForPart.put("type", RequestBodyUtils.string2RequestBody(urlMap.get("type")));
        File frontImageFile = null;
        if (viewRef.get().getFrontImageURI() != null) {

            frontImageFile = new File(viewRef.get().getFrontImageURI());
        }
        // Compression is given the original path with _cp appended as its target. A null result is
        // treated the same as a missing image.
        if(frontImageFile!=null) {
            frontImageFile = ImageFileUtils.bitmapCompress(frontImageFile, frontImageFile.getPath() + "_cp");
        }
        // The front image is checked before the back, so when both are missing only the
        // front-image message appears.
        if (frontImageFile == null) {
            viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.cant_find_idcard_front));

            viewRef.get().dismissLoadingDialog();
            return;
        } else {


            // the file name is appended to the part name so the multipart header carries it
            urlMapForPart.put("card_front" + "\";filename=\"" + frontImageFile.getName(),
                    RequestBody.create(MediaType.parse("image/jpg"), frontImageFile));
        }
        File backImageFile = null;
        if (viewRef.get().getBackImageURI() != null) {

            backImageFile = new File(viewRef.get().getBackImageURI());
        }
        if(backImageFile!=null) {
            backImageFile = ImageFileUtils.bitmapCompress(backImageFile, backImageFile.getPath() + "_cp");
        }
        if (backImageFile == null) {
            viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.cant_find_idcard_back));
            viewRef.get().dismissLoadingDialog();
            return;
        } else {


            // The back image is attached the same way as the front: the part name card_back
            // carries the file name, and the content is sent as image/jpg.
            urlMapForPart.put("card_back" + "\";filename=\"" + backImageFile.getName(),
                    RequestBody.create(MediaType.parse("image/jpg"), backImageFile));
        }
        model.uploadRealInfo(urlMapForPart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        viewRef.get().dismissLoadingDialog();
                        int status1 = baseHttpResultBean.getStatus();
                        // On status 0 the cached user's info status becomes 2 before navigating,
                        // so the cache reflects the submission when the progress screen opens. Any
                        // other status keeps the user here with the server's message.
                        if (status1 == 0) {
                            GetUserInfoUtlis.getUserInfoBean(viewRef.get()).getUser().setInfo_status(2);

                            viewRef.get().toVerifyProcessActivity();

                        } else
                            viewRef.get().showMsgToast("上传失败，" + baseHttpResultBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed and the network_error text is shown followed
                        // directly by the exception message. No crash report is posted on this
                        // path.
                        viewRef.get().dismissLoadingDialog();
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
