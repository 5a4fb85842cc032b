package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IRankingListModel extends IModel{
    /**
     * The month is passed as one string, not as separate numbers.
     */
    void rankingList(String time, HttpCallback httpCallback);
}
