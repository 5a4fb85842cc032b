/*
 * Wraps a response whose data is a list of SecondManagerInventoryListData car-type entries; the
 * list is null if never filled.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class SelectCarTypeListBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<SecondManagerInventoryListData> data;

    public List<SecondManagerInventoryListData> getData() {
        return data;
    }
}
