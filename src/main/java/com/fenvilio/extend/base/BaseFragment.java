/*
 * Turns ViewPager visibility hints into two callbacks: onFragmentFirstVisible once per instance,
 * and onFragmentVisibleChange for later shows and hides. The hint can arrive before or after the
 * view exists, so setUserVisibleHint acts only once rootView is set, and onViewCreated replays a
 * hint that arrived earlier. isFirstVisible and isFragmentVisible track what has already been
 * reported. Loading dialogs come from a hosting BaseActivity when there is one.
 */
package com.fenvilio.extend.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvilio.extend.utils.SystemUtil;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.DialogCenterLoading;

public abstract class BaseFragment extends Fragment {
    protected SharedPreferences sp;
    protected SharedPreferences.Editor userInfo_editor;
    protected Context mcontext;
    /**
     * True while the last callback reported the fragment as visible; keeps a hide from being
     * reported twice.
     */
    private boolean isFragmentVisible = false;
    /**
     * Only ever set to false, so the first-visible callback fires once per instance, even if the
     * view is rebuilt.
     */
    private boolean isFirstVisible = true;
    private View rootView = null;
    protected int nowwidth;
    protected int nowheight;
    protected CustomDialogUtils loading;
    protected DialogCenterLoading loadingProgress;

    protected abstract void onPre();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reuses the host activity's dialogs so fragment and activity share the same loading
        // dialogs; any other host gets new ones.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            this.loading = activity.loading;
            this.loadingProgress = activity.loadingProgress;
        } else {
            this.loading = new CustomDialogUtils(context);
            this.loadingProgress = new DialogCenterLoading(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPre runs before mcontext and the display sizes are assigned, so it sees null and 0 for
        // them.
        onPre();
        mcontext = getActivity();
        nowwidth = SystemUtil.getDisplayWidth(getActivity());
        nowheight = SystemUtil.getDisplayHeight(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // onDestroyView clears rootView, so each newly created view is recorded here.
        if (rootView == null) {
            rootView = view;
            // Example: the current ViewPager page received true before its view existed; that call
            // returned early, so the callback is issued here instead.
            if (getUserVisibleHint()) {
                //在Viewpager中，当前fragment对用户可见
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                    isFragmentVisible = true;
                } else {
                    onFragmentVisibleChange(true);
                    isFragmentVisible = true;
                }
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // No view yet: onViewCreated will read the hint later.
        if (rootView == null) {
            return;
        }

        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
            isFragmentVisible = true;
            return;
        }

        // Every true hint after the first reports a visible change, even if the fragment was
        // already visible.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }

        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * Fragment当前状态是否可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 当前fragment第一次可见
     */
    protected abstract void onFragmentFirstVisible();

    /**
     * 当前fragment可见状态变化
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);

    public void intentToClass(Class cls ){
        Intent mIntent = new Intent(mcontext,cls);
        startActivity(mIntent);
    }

    public void intentToClass(Class cls , Bundle bundle ){
        Intent mIntent = new Intent(mcontext,cls);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }
}
