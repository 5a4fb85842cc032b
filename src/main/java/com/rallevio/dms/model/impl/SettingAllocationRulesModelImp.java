package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ISettingAllocationRulesModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class SettingAllocationRulesModelImp extends BaseModel implements ISettingAllocationRulesModel {
    public SettingAllocationRulesModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getAllocationTelsalerList(HttpCallback callback) {
        get("api/sale/clue/allocationTelsalerList", new HashMap<String, Object>(), callback);
    }

    /**
     * Reads the current rule; same request as MineFragmentModelImp.setClue.
     */
    @Override
    public void setClue(HttpCallback callback) {
        get("api/sale/clue/selectClueDis", new HashMap<String, Object>(), callback);
    }

    /**
     * The screen passes "1" when all staff are picked, "1" when automatic allocation is on (the
     * value selectClueDis returns), and the comma-joined userIds of a partial pick.
     */
    @Override
    public void saveAllocationSetting(String allocationType, String customerId, String ruleId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", allocationType);
        map.put("receiverId", customerId);
        map.put("proportion", ruleId);
        postJson("api/sale/clue/setClue", map, callback);
    }
}
