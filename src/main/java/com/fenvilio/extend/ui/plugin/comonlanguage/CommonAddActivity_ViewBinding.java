/*
 * Binds the six views that CommonAddActivity marks with BindView and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id inside the given source view and casts it to the field's type. unbind nulls
 * every bound field and works once; a second call throws IllegalStateException.
 */
package com.fenvilio.extend.ui.plugin.comonlanguage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;

/**
 * 常用语添加编辑界面
 */
public class CommonAddActivity_ViewBinding implements Unbinder {
  private CommonAddActivity target;

  @UiThread
  public CommonAddActivity_ViewBinding(CommonAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonAddActivity_ViewBinding(CommonAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tv_watch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tv_watch'", TextView.class);
      target.etCommonAdd = Utils.findRequiredViewAsType(source, R.id.et_common_add, "field 'etCommonAdd'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the null check above.
    this.target = null;

    target.llBack = null;
    target.tvHeaderTitle = null;
      target.tv_watch = null;
    target.etCommonAdd = null;
      target.btnCancel = null;
    target.btnSave = null;
  }
}
