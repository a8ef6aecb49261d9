/*
 * Reads, updates and uploads a student's real-name information through one verification service
 * proxy. The upload takes request bodies keyed by name rather than plain strings. Unlike the card
 * models, this upload goes through the general service generator.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.UserRealInfoBean;
import com.garterix.studentgroup.contract.VerifyInfoForStudentContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class VerifyInfoForStudentModel implements VerifyInfoForStudentContract.Model {
    NormalServices.VerifyInfoSerivice serivice= ServiceGenerator.createService(NormalServices.VerifyInfoSerivice.class);

    @Override
    public Observable<BaseHttpResultBean> modifyInfo(Map<String, String> params) {
        return serivice.modifyInfo(params);
    }

    @Override
    public Observable<BaseHttpResultBean<UserRealInfoBean>> getUserRealInfo(Map<String, String> params) {
        return serivice.getUserRealInfo(params);
    }

    @Override
    public Observable<BaseHttpResultBean> uploadRealInfo(Map<String, RequestBody> params) {
        return serivice.uploadRealInfo(params);
    }
}
