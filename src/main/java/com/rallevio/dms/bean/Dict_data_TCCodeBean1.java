package com.rallevio.dms.bean;

/** A code-table row of the second code query; its screens read no field of it. */
public class Dict_data_TCCodeBean1 {
}
