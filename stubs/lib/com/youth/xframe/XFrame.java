// Stand-in for XFrame (com.youth.xframe.XFrame): the start-up calls that register the app's log switch, image loader,
// HTTP engine and loading-view layout.
package com.youth.xframe;

import android.content.Context;

import com.youth.xframe.utils.http.IHttpEngine;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.imageload.ImageLoader;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.log.XLog;

public class XFrame {
    private static Context context;
    private static final LoadingView LOADING_VIEW = new LoadingView();

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }

    public static void initXLog() {
        XLog.setDebug(true);
    }

    public static void initXImageLoader(ImageLoader loader) {
        XImage.init(loader);
    }

    public static void initXHttp(IHttpEngine engine) {
        XHttp.init(engine);
    }

    public static LoadingView initXLoadingView() {
        return LOADING_VIEW;
    }

    /** The loading view's settings: the layout shown when a load fails. */
    public static class LoadingView {
        private int errorViewResId;

        public LoadingView setErrorViewResId(int layoutResId) {
            errorViewResId = layoutResId;
            return this;
        }

        public int getErrorViewResId() {
            return errorViewResId;
        }
    }
}
