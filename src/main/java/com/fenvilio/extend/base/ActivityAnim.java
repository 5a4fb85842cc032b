/*
 * Source-retained IntDef: lint limits @ActivityAnim int values to these five constants, and the
 * annotation leaves no trace at runtime.
 */
package com.fenvilio.extend.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * activity动画
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ActivityAnim.DEFAULT, ActivityAnim.HORIZONTAL, ActivityAnim.VERTICAL, ActivityAnim.ALPHA, ActivityAnim.NONE})
public @interface ActivityAnim {
    int DEFAULT = 0;
    int HORIZONTAL = 1; //水平
    int VERTICAL = 2; //垂直
    int ALPHA = 3;
    int NONE = 4; //无
}
