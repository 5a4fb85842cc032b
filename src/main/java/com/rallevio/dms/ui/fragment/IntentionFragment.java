/*
 * A tab fragment that only gives BaseFragment the intention_fragment layout and a null presenter.
 * Its hooks are empty, and its onDestroyView override only delegates to the superclass.
 */
package com.rallevio.dms.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseFragment;
import com.galnovex.sh.common.base.IBasePresenter;

public class IntentionFragment extends BaseFragment {

    @Override
    public int bindLayout() {
        return R.layout.intention_fragment;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }


    @Override
    public void initParam(Bundle arguments) {

    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void doBusiness() {

    }
}
