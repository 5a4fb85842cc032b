/*
 * Shows the leaderboard rules as HTML fetched from the server. It has no presenter and handles no
 * clicks. doBusiness looks up the WebView and enables JavaScript, zoom, DOM storage and caching,
 * then posts an empty JSON body to the rankingRules endpoint. When the reply's resultCode is 200,
 * its data string is rendered straight into the WebView; any other outcome leaves the page blank.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.http.HttpHelper;
import com.galnovex.sh.common.utils.AccountUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RankingRuleActivity extends BaseActivity {


    private WebView webView;

    @Override
    public void initParam(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ranking_rule;
    }

    @Override
    public void initView(View view) {
        initLeftIcon(R.mipmap.ask_icon_left);
        initTitleBar("排行榜规则");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter getPresenter() {
        // No presenter is needed, because the rules are loaded by a direct HttpHelper call in
        // doBusiness.
        return null;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void doBusiness() {

        webView = (WebView)findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        // Together with overview mode, this lays the page out on a wide viewport and zooms out to
        // fit its width on the screen.
        webSettings.setUseWideViewPort(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置之后和html一样，出现横向滚动条时会自动适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        Map<String, String> paramsHeader = new HashMap<String, String>();

        String jwt = AccountUtils.getJwt();

        paramsHeader.put("Authorization", jwt==null?"":jwt);


            // The loading dialog is closed in both callbacks, including after a JSON parse error,
            // so it cannot stay on screen once the request finishes.
            showLoadDialog(RankingRuleActivity.this);
            Map<String, Object> params = new HashMap<>();
            HttpHelper.getInstance().postJson(Api.HTTP_BASE_URL+"api/sale/question/rankingRules",params,"",
                    new HttpCallback() {
                        @Override
                        public void onSuccess(Object bean) {
                            try {
                                JSONObject object = new JSONObject(bean.toString());
                                // A reply with any other resultCode loads nothing; only the dialog
                                // is closed.
                                if(object.getInt("resultCode")==200){
                                    String data = object.getString("data");
                                    // With a null base URL the HTML has no server origin, so
                                    // relative links or image paths inside it do not resolve
                                    // against the API host.
                                    webView.loadDataWithBaseURL(null,data,"text/html","utf-8",null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            closeLoadingDialog();
                        }

                        @Override
                        public void onFailure(HttpResponse response) {
                            closeLoadingDialog();
                        }
                    });



    }



    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_data;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }
}
