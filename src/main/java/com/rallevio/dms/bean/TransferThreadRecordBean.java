package com.rallevio.dms.bean;

/** A transfer record row: a salesperson with clue and customer counts, as in SaleItemBean. */
public class TransferThreadRecordBean extends SaleItemBean {

    public TransferThreadRecordBean(String employeeNo, String employeeName, String clueCount, String potentialCustomerCount, boolean status) {
        super(employeeNo, employeeName, clueCount, potentialCustomerCount, status);
    }
}
