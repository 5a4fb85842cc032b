/*
 * Holds the view references for BuildeCardDetailActivity. The constructor looks up each id in a
 * source view and assigns the result to the activity's package-visible fields, which init,
 * setListener and onClick then use. ButterKnife's findRequiredViewAsType fails when an id is
 * missing or has another view type, so the layout must contain all twelve ids. unbind nulls the
 * same fields and must be called only once.
 */
package com.fenvilio.extend.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;

/**
 * Describe: 建档详情
 */

public class BuildeCardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private BuildeCardDetailActivity target;

    @UiThread
    public BuildeCardDetailActivity_ViewBinding(BuildeCardDetailActivity target) {
        // Searches the whole window by starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuildeCardDetailActivity_ViewBinding(BuildeCardDetailActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.rlBuyCarTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_car_time, "field 'rlBuyCarTime'", RelativeLayout.class);
        target.tv_intention_car = Utils.findRequiredViewAsType(source, R.id.tv_intention_car, "field 'tv_intention_car'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_buy_car_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tv_buy_car_time'", TextView.class);
        target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
        target.tv_clue = Utils.findRequiredViewAsType(source, R.id.tv_clue, "field 'tv_clue'", TextView.class);
        target.tv_updata = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'tv_updata'", TextView.class);
        target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
        target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);

    }


    /**
     * this.target is cleared before the fields are nulled, so a second call hits the null check
     * and throws instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        BuildeCardDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvHeaderTitle = null;
        target.rlBuyCarTime = null;
        target.tv_intention_car = null;
        target.tv_user_name = null;
        target.tv_phone = null;
        target.tv_buy_car_time = null;
        target.tv_file = null;
        target.tv_clue = null;
        target.tv_updata = null;
        target.rbBoy = null;
        target.rbGirl = null;

    }
}
