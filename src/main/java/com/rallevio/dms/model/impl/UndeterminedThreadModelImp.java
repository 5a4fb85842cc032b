/*
 * Marks a clue as undetermined by posting the follow-up map built by
 * InvalidThreadModelImp.followRecord as JSON.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.model.IUndeterminedThreadModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

public class UndeterminedThreadModelImp extends BaseModel implements IUndeterminedThreadModel {
    public UndeterminedThreadModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void undeterminedThread(ThreadFollowBean bean, HttpCallback callback) {
        // No fields are added, so the body is exactly what followRecord builds from the bean.
        postJson("api/sale/salClueTrack/undeterminedClue", InvalidThreadModelImp.followRecord(bean), callback);
    }
}
