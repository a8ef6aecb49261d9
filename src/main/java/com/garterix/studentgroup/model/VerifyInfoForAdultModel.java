/*
 * Reads and updates an adult user's real-name information by passing the caller's parameter map to
 * a verification service built by the general generator.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.UserRealInfoBean;
import com.garterix.studentgroup.contract.VerifyInfoForAdultContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.Map;

public class VerifyInfoForAdultModel implements VerifyInfoForAdultContract.Model {
    NormalServices.VerifyInfoSerivice serivice= ServiceGenerator.createService(NormalServices.VerifyInfoSerivice.class);

    /**
     * The update returns only the base result wrapper, with no typed payload to read.
     */
    @Override
    public Observable<BaseHttpResultBean> modifyInfo(Map<String, String> params) {
        return serivice.modifyInfo(params);
    }

    @Override
    public Observable<BaseHttpResultBean<UserRealInfoBean>> getUserRealInfo(Map<String, String> params) {
        return serivice.getUserRealInfo(params);
    }
}
