/*
 * Common base adding LitePal persistence through DataSupport and Java serialization.
 */
package com.fenvilio.extend.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class BaseEntity extends DataSupport implements Serializable {
}
