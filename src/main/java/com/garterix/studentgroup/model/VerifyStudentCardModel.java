/*
 * Uploads student card data as request bodies keyed by name, using the same verification service
 * interface as the identity card upload.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ImageServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.contract.VerifyStudentCardContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class VerifyStudentCardModel implements VerifyStudentCardContract.Model {
    /**
     * The proxy comes from the image service generator, so this upload may be configured
     * differently from the one in the student info model.
     */
    NormalServices.VerifyInfoSerivice serivice= ImageServiceGenerator.createService(NormalServices.VerifyInfoSerivice.class);

    @Override
    public Observable<BaseHttpResultBean> uploadRealInfo(Map<String, RequestBody> params) {
        return serivice.uploadRealInfo(params);
    }
}
