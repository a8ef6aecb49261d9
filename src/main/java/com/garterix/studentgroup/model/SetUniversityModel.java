/*
 * Forwards a university search to a remote service. The caller's parameter map goes through
 * unchanged, and the result comes back as an Observable of a wrapped university bean.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.UniversityBean;
import com.garterix.studentgroup.contract.SetUniversityContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.Map;

public class SetUniversityModel implements SetUniversityContract.Model {
    /**
     * The service proxy is built once, when the model instance is constructed, and every search on
     * this instance reuses it.
     */
    NormalServices.SetUniversityService service=ServiceGenerator.createService(NormalServices.SetUniversityService.class);

    @Override
    public Observable<BaseHttpResultBean<UniversityBean>> searchUniversity(Map<String, String> map) {
        return service.searchUniversity(map);
    }
}
