/*
 * Network calls for one sales visit: reading its details, saving the edited visit, and reading the
 * linked chance's contact records. Each read puts its id in a fresh map and passes it to the
 * inherited get. The save copies eleven bean fields into a map sent through postJson.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.SaveVisitBean;
import com.rallevio.dms.model.ISaleVisitDetailsModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class SaleVisitDetailsModelImp extends BaseModel implements ISaleVisitDetailsModel {
    public SaleVisitDetailsModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getVisitDetails(String id, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The caller's id goes out under the key visitId.
        map.put("visitId", id);
        get("api/sale/salClueTrack/selectVisitInfo", map, callback);
    }

    /**
     * Keys follow the bean's field names, so "projectID" and "uID" keep their spelling.
     */
    @Override
    public void saveSaleVisit(SaveVisitBean bean, HttpCallback callback) {
        // Each getter's value is put as returned, nulls included, since HashMap accepts null
        // values.
        Map<String, Object> map = new HashMap<>();
        map.put("actionMode", bean.getActionMode());
        map.put("completeFlag", bean.getCompleteFlag());
        map.put("infoBack", bean.getInfoBack());
        map.put("linkResult", bean.getLinkResult());
        map.put("notes", bean.getNotes());
        map.put("oldVInfoBack", bean.getOldVInfoBack());
        map.put("projectID", bean.getProjectID());
        map.put("realExec", bean.getRealExec());
        map.put("uID", bean.getUID());
        map.put("updateBy", bean.getUpdateBy());
        map.put("updateOn", bean.getUpdateOn());
        // Unlike the two reads, the save goes through postJson.
        postJson("api/sale/salClueTrack/updateVisitInfo", map, callback);
    }

    /**
     * Same endpoint and parameters as ChanceDetailsModelImp.getChanceFollowRecord.
     */
    @Override
    public void getChanceFollowRecord(String id, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Here the id is a project id and is sent as projectId.
        map.put("projectId", id);
        get("api/sale/potenCus/contactRecord", map, callback);
    }
}
