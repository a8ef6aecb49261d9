/*
 * Uploads identity card data, as request bodies keyed by name, through the verification service
 * interface.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ImageServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.contract.VerifyPersonCardContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class VerifyPersonCardModel implements VerifyPersonCardContract.Model {
    /**
     * This proxy is built by the image service generator, while the info models build the same
     * interface with the general generator.
     */
    NormalServices.VerifyInfoSerivice serivice= ImageServiceGenerator.createService(NormalServices.VerifyInfoSerivice.class);

    @Override
    public Observable<BaseHttpResultBean> uploadRealInfo(Map<String, RequestBody> params) {
        return serivice.uploadRealInfo(params);
    }
}
