/*
 * Navigation contract for a screen: finish, start another activity with or without a result
 * request and an optional @ActivityAnim value, and expose a Context; implementations must be
 * Serializable.
 */
package com.fenvilio.extend.base;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * 跳转默认动画 startActivity()
 * 跳转自定义动画 startActivity(key:Intent,value:@ActivityAnim)
 */
public interface ActivityHelper extends Serializable {
    String KEY_ACTIVITY_ANIM = "activity_anim";
    void finish();
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(Intent intent, @ActivityAnim int anim);

    void startActivityForResult(Intent intent, int requestCode, @ActivityAnim int anim);
    Context getContext();
}
