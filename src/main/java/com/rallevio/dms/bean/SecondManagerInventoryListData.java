package com.rallevio.dms.bean;

/** A car type under a car line: the same four fields as the inventory list's SecondListData. */
public class SecondManagerInventoryListData extends ManagerInventoryListBean.DataBean.CarLineListBean.SecondListData {
}
