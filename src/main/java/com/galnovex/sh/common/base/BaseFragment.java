/*
 * Runs BaseActivity's start-up sequence inside onCreateView, so it repeats each time the
 * fragment's view is rebuilt, and it reuses BaseActivity's static loading dialog for progress. The
 * presenter is fetched again with each new view and is told onDestroy only when the fragment
 * itself is destroyed.
 */
package com.galnovex.sh.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.utils.ToastUtils;

/**
 * Base of the app's tabs, with the hooks of BaseActivity: onCreateView runs initParam(arguments),
 * inflates bindLayout(), then getPresenter(), initView(root), initListener() and doBusiness().
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment
        implements IBaseView, IBaseViewControl, View.OnClickListener {

    protected P presenter;
    protected Activity mContext;

    protected abstract P getPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken when the view is made, so mContext is the host activity at that point.
        mContext = getActivity();
        // getArguments is null when no arguments were set, so initParam must accept null.
        initParam(getArguments());
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(bindLayout(), container, false);
        presenter = getPresenter();
        initView(rootView);
        initListener();
        doBusiness();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showProgress() {
        // The host activity becomes the dialog's owner, so when the host is a BaseActivity its
        // onDestroy closes the dialog too.
        BaseActivity.showLoadDialog(getActivity());
    }

    @Override
    public void showProgress(String msg) {
        // The message and touch flag are dropped; the dialog is shown without setting either.
        showProgress();
    }

    @Override
    public void showProgress(String msg, boolean isTouch) {
        showProgress();
    }

    @Override
    public void dismissProgress() {
        BaseActivity.closeLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void showErrorView(HttpResponse httpResponse) {
        showToast(httpResponse.getErrMsg());
    }

    @Override
    public void showEmptyView(int viewType) {
    }
}
