/*
 * Inflates fragment_we, binds its three buttons with ButterKnife and sends each click to an
 * activity chosen by the view id through intentToClass; the binding lives from onCreateView to
 * onDestroyView.
 */
package com.fenvilio.extend.ui.card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseFragment;
import com.fenvilio.extend.ui.im.CollectActivity;
import com.fenvilio.extend.ui.mine.MarketingReportAcyivity;

/**
 * The "mine" page of the marketing module: my business card, my collection, marketing report.
 */
public class FragmentWe extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_my_bussiness)
    Button btnMyBussiness;
    @BindView(R.id.btn_my_collect)
    Button btn_my_collect;
    @BindView(R.id.btn_marketing_report)
    Button btn_marketing_report;
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run.
     */
    Unbinder unbinder;

    @Override
    protected void onPre() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_we, container, false);
        // Binding has to come before the listener calls below, since the button fields stay null
        // until it runs.
        unbinder = ButterKnife.bind(this, view);
        btnMyBussiness.setOnClickListener(this);
        btn_my_collect.setOnClickListener(this);
        btn_marketing_report.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three buttons are ignored.
        int id = v.getId();
        if (id == R.id.btn_my_bussiness) {
            intentToClass(BussinessCardActivity.class);
        } else if (id == R.id.btn_my_collect) {
            intentToClass(CollectActivity.class);
        } else if (id == R.id.btn_marketing_report) {
            intentToClass(MarketingReportAcyivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound button fields, so they no longer refer to views after this
        // fragment's view is destroyed.
        unbinder.unbind();
    }

    /**
     * The page has fixed content, so this hook and the visibility hook below have no work to do.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
