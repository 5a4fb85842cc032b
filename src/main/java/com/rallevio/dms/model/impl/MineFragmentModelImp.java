/*
 * Issues two parameterless requests: setClue queries the selectClueDis path and unreadReply
 * queries the unreadReply path. Each call passes a new empty HashMap, so no state is kept between
 * calls, and results arrive only through the callback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IMineFragmentModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;

public class MineFragmentModelImp extends BaseModel implements IMineFragmentModel {
    public MineFragmentModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void setClue(HttpCallback callback) {
        get("api/sale/clue/selectClueDis", new HashMap<String, Object>(), callback);
    }

    @Override
    public void unreadReply(HttpCallback callback) {
        get("api/sale/question/unreadReply", new HashMap<String, Object>(), callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

}
