/*
 * Loads task content details and sends audit results through two remote service proxies. The
 * writer-side detail is fetched by task id and user id through a proxy built by the writer service
 * generator. The normal detail and the audit take a parameter map and go through a proxy from the
 * general generator.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.base.WriterServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskContentDetailBean;
import com.garterix.studentgroup.bean.WriterTaskContentDetailBean;
import com.garterix.studentgroup.contract.TaskContentDetailContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.Map;

public class TaskContentDetailModel implements TaskContentDetailContract.Model {
    /**
     * This proxy is built by a different generator than the one below, so the two may be
     * configured differently; only getContentDetail uses it.
     */
    NormalServices.WriterTaskContentService contentService= WriterServiceGenerator.createService(NormalServices.WriterTaskContentService.class);
    NormalServices.TaskContentService service=ServiceGenerator.createService(NormalServices.TaskContentService.class);

    @Override
    public Observable<BaseHttpResultBean<WriterTaskContentDetailBean>> getContentDetail(Integer task_id, Integer self_id) {
        return contentService.getContentDetail(task_id,self_id);
    }

    @Override
    public Observable<BaseHttpResultBean<TaskContentDetailBean>> getNormalContentDetail(Map<String, String> params) {
        return service.getNormalContentDetail(params);
    }

    /**
     * The audit result is the base wrapper with no typed payload, so callers can read only the
     * wrapper's own fields.
     */
    @Override
    public Observable<BaseHttpResultBean> auditTask(Map<String, String> params) {
        return service.auditTask(params);
    }
}
