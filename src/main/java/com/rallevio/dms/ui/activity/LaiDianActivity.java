/*
 * Shows customer details for one phone number in a small centred activity and in a floating
 * window. initView reads the "number" extra and shrinks the window. doBusiness then sends an
 * authenticated GET for that number. The OkHttp callback passes the body to showResponse, which
 * moves to the UI thread, parses it with Gson and copies the customer values into the client*
 * fields before calling createFloatView. Those fields are the only link between parsing and
 * display, so they must be set before createFloatView reads them. The back key and onDestroy both
 * dismiss the floating window through finishWindow.
 */
package com.rallevio.dms.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.LaiDianBean;
import com.rallevio.dms.dservice.FloatingWindow;
import com.rallevio.dms.dservice.IFloatingWindow;
import com.rallevio.dms.presenter.ILaiDianPresenter;
import com.rallevio.dms.presenter.impl.LaiDianPresentImp;
import com.rallevio.dms.utils.SystemUtil;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.IntenetUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LaiDianActivity extends BaseActivity<LaiDianPresentImp> implements ILaiDianPresenter.ILaiDianView {

  /**
   * Close-transition animation resource ids that initAnim reads from the theme, 0 when the theme
   * defines none; finish passes both to overridePendingTransition.
   */
  protected int activityCloseEnterAnimation;

  protected int activityCloseExitAnimation;


  /**
   * Views in the activity's own layout, bound in initView.
   */
  private TextView tvClientPhone, tvClientName, tvClientGradle, tvClientQuality, tvClientCusType, tvClientCarName, tvClientRemark;
  /**
   * The same set of views inside the floating window, bound in createFloatView from the lai_dian
   * layout.
   */
  private TextView tvClientPhone1, tvClientName1, tvClientGradle1, tvClientQuality1, tvClientCusType1, tvClientCarName1, tvClientRemark1;
  private ImageView iv_dismiss;
  private LinearLayout ll, ll1;
  /**
   * Customer values filled from the response and read by createFloatView. The car name and remark
   * already carry their label prefix, or are "" when the server sent nothing.
   */
  private String clientName;
  private String clientGradle;
  private String clientQuality;
  private String clientCarName;
  /**
   * Incoming phone number from the intent extra; when it is null or empty, doBusiness sends no
   * request.
   */
  private String number;
  private String clientCusType;
  private String clientRemark;


  @Override
  protected LaiDianPresentImp getPresenter() {
    return new LaiDianPresentImp(this);
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_lai_dian;
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initParam(Bundle bundle) {

  }

  @Override
  public void initView(View view) {
    // Wrap-content size and centre gravity make the activity appear as a small centred box rather
    // than a full screen.
    getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    getWindow().getAttributes().gravity = Gravity.CENTER;
    initAnim();
    number = getIntent().getStringExtra("number");
    tvClientPhone = findViewById(R.id.tv_client_phone);
    tvClientName = findViewById(R.id.tv_client_name);
    tvClientGradle = findViewById(R.id.tv_client_gradle);
    tvClientQuality = findViewById(R.id.tv_client_quality);
    tvClientCusType = findViewById(R.id.tv_client_custome_type);
    tvClientCarName = findViewById(R.id.tv_client_car_name);
    tvClientRemark = findViewById(R.id.tv_client_remark);
    ll = findViewById(R.id.ll);
  }

  private IFloatingWindow window;      //自定义浮动窗口

  private void createFloatView() {
    // Each call builds a new window and replaces this field, so finishWindow and the dismiss
    // button act on the most recent one.
    window = new FloatingWindow(ContextHelper.getContext());      //实例化一个自定义浮动窗口
    window.setContentView(R.layout.lai_dian);                    //设置浮动窗口的布局
    tvClientPhone1 = (TextView) window.findViewById(R.id.tv_client_phone);
    tvClientName1 = (TextView) window.findViewById(R.id.tv_client_name);
    tvClientGradle1 = (TextView) window.findViewById(R.id.tv_client_gradle);
    tvClientQuality1 = (TextView) window.findViewById(R.id.tv_client_quality);
    tvClientCusType1 = (TextView) window.findViewById(R.id.tv_client_custome_type);
    tvClientCarName1 = (TextView) window.findViewById(R.id.tv_client_car_name);
    tvClientRemark1 = (TextView) window.findViewById(R.id.tv_client_remark);
    iv_dismiss = (ImageView) window.findViewById(R.id.iv_dismiss);
    // The activity is the click listener, and onViewClick dismisses the window for this id.
    iv_dismiss.setOnClickListener(this);
    tvClientPhone1.setText(number);
    tvClientName1.setText(clientName);
    // Both branches set the same text; only the background differs: icon_sex_empty for an empty
    // grade, quality_shape otherwise.
    if (TextUtils.isEmpty(clientGradle)) {
      tvClientGradle1.setText(clientGradle);
      tvClientGradle1.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_sex_empty));
    } else {
      tvClientGradle1.setText(clientGradle);
      tvClientGradle1.setBackgroundDrawable(getResources().getDrawable(R.drawable.quality_shape));
    }
    if (TextUtils.isEmpty(clientQuality)) {
      // The stored intention-level code is shown as its name from the "leadslevel" dictionary that
      // SqlLiteUtil looks up.
      tvClientQuality1.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", clientQuality));
      tvClientQuality1.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_sex_empty));
    } else {
      tvClientQuality1.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", clientQuality));
      tvClientQuality1.setBackgroundDrawable(getResources().getDrawable(R.drawable.quality_shape));
    }
    tvClientCusType1.setText(clientCusType);
    tvClientCarName1.setText(clientCarName);
    tvClientRemark1.setText(clientRemark);
    window.show();                            //显示浮动窗口
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.iv_dismiss:
        if (window != null) {
          window.dismiss();
        }
        break;
    }
  }

  @Override
  public void doBusiness() {
    // Without a number no request is made, and the activity stays open showing its empty views.
    if (!TextUtils.isEmpty(number)) {
      sendRequestWithOkHttp();
    }
  }

  private void initAnim() {

    // Reads the theme's windowAnimationStyle resource, then reads the close enter and exit
    // animations from that style; getResourceId returns 0 for a missing attribute, and each
    // TypedArray is recycled after use.
    TypedArray windowTypedArray = getTheme().obtainStyledAttributes(new int[]{
        android.R.attr.windowAnimationStyle
    });
    int windowAnimStyleResId = windowTypedArray.getResourceId(0, 0);
    windowTypedArray.recycle();

    TypedArray typedArray = getTheme().obtainStyledAttributes(windowAnimStyleResId,
        new int[]{
            android.R.attr.activityCloseEnterAnimation,
            android.R.attr.activityCloseExitAnimation
        });

    activityCloseEnterAnimation = typedArray.getResourceId(0, 0);

    activityCloseExitAnimation = typedArray.getResourceId(1, 0);
    typedArray.recycle();
    getWindow().setGravity(Gravity.CENTER);
    WindowManager.LayoutParams attr = getWindow().getAttributes();
    attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(attr);

  }

  @Override
  public void finish() {
    super.finish();
    // Applied right after super.finish so the closing transition uses the theme's animations; an
    // id of 0 means no animation.
    overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
  }

  public void finishWindow() {
    if (window != null) {
      window.dismiss();
    }
  }

  @Override
  public void getLaiDianSuccess(LaiDianBean data) {
    if (data.getData() != null) {
      clientName = data.getData().getCusName();
      clientGradle = data.getData().getGrade();
      clientQuality = data.getData().getIntentionLvl();
      clientCusType = data.getData().getShowName();
      if (TextUtils.isEmpty(data.getData().getModel())) {
        clientCarName = "";
      } else {
        clientCarName = "意向车型:" + data.getData().getModel();
      }
      if (TextUtils.isEmpty(data.getData().getMemo())) {
        clientRemark = "";
      } else {
        clientRemark = "备注：" + data.getData().getMemo();
      }
      createFloatView();
    } else {
      clientName = "未知";
      clientGradle = "";
      clientQuality = "";
      clientCusType = "";
      clientCarName = "";
      clientRemark = "";
    }

  }

  private void sendRequestWithOkHttp() {
    // The request is sent only when the network state is one of the three listed codes; otherwise
    // nothing happens and no window appears.
    if (1 == IntenetUtil.getNetworkState(ContextHelper.getContext()) ||
        3 == IntenetUtil.getNetworkState(ContextHelper.getContext()) ||
        4 == IntenetUtil.getNetworkState(ContextHelper.getContext())) {
      // For example, number 13800000000 gives base +
      // "api/sale/callCustomer/customerInfo?mobile=13800000000&saleMan=" followed by the logged-in
      // user's phone.
      String httpUrl = Api.HTTP_BASE_URL + "api/sale/callCustomer/customerInfo" + "?mobile=" + number + "&saleMan=" + AccountUtils.getPhone();
      // A new client is built for every request, with a 2 s connect timeout and a 20 s read
      // timeout.
      OkHttpClient client = new OkHttpClient.Builder()
          .connectTimeout(2, TimeUnit.SECONDS)//设置连接超时时间
          .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
          .build();

      // The headers carry the session token, dealer code, user id and app version taken from
      // AccountUtils and Util.
      final Request request = new Request.Builder()
          .addHeader("Authorization", AccountUtils.getJwt())
          .addHeader("dealerCode", AccountUtils.getDealerCode())
          .addHeader("userId", AccountUtils.getUserId())
          .addHeader("appType", "10051003")
          .addHeader("appVersion", Util.getVerName(ContextHelper.getContext()))
          .url(httpUrl)
          .get()//默认就是GET请求，可以不写
          .build();

      Call call = client.newCall(request);
      // enqueue returns at once, and both callbacks run on an OkHttp worker thread, so all UI work
      // goes through showResponse.
      call.enqueue(new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          //请求失败
          Log.e("==请求失败", "sss");
        }

        @Override
        public void onResponse(Call call, Response response) {
          //请求成功
          try {
            // string() reads the whole body. An IOException here is printed and nothing is
            // displayed.
            String responseData = response.body().string();
            Log.e("==请求成功返回", responseData);
            showResponse(responseData);  //解析响应，切换到主线程更新UI
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      });
    }
  }

  private void showResponse(final String response) {
    // createFloatView and finish touch views and the window, so parsing and display are posted to
    // the main thread.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Gson gson = new Gson();
        LaiDianBean laiDianBean;
        try {
          laiDianBean = gson.fromJson(response, LaiDianBean.class);
        } catch (JsonSyntaxException e) {
          // Malformed JSON is treated the same as a reply whose code is not 200.
          laiDianBean = null;
        }
        // Only resultCode 200 is handled. Any other code, an empty body or one that is not JSON
        // leaves the activity as it is.
        if (laiDianBean != null && laiDianBean.getResultCode() == 200) {
          LaiDianBean.DataBean data = laiDianBean.getData();
          if (data != null) {
            clientName = data.getCusName();
            clientGradle = data.getGrade();
            clientQuality = data.getIntentionLvl();
            clientCusType = data.getShowName();
            if (TextUtils.isEmpty(data.getModel())) {
              clientCarName = "";
            } else {
              clientCarName = "意向车型:" + data.getModel();
            }

            if (TextUtils.isEmpty(data.getMemo())) {
              clientRemark = "";
            } else {
              clientRemark = "备注：" + data.getMemo();
            }
            // The display version and EMUI version are only logged and do not affect what is
            // shown.
            String phoneModel = SystemUtil.getAndroidDisplayVersion(ContextHelper.getContext());
            Log.e("手机型号：", phoneModel);
            //获取手机操作版本
            String phoneVersion = SystemUtil.getEMUI();
            Log.e("手机操作版本：", phoneVersion);
            createFloatView();
          } else {
            clientName = "未知";
            clientGradle = "";
            clientQuality = "";
            clientCusType = "";
            clientCarName = "";
            clientRemark = "";
            LaiDianActivity.this.finish();
          }
        }

      }
    });
  }


  /**
   * Fills the in-layout views from the same fields, using the same background rule as
   * createFloatView.
   */
  private void createView() {
    tvClientPhone.setText(number);
    tvClientName.setText(clientName);
    if (TextUtils.isEmpty(clientGradle)) {
      tvClientGradle.setText(clientGradle);
      tvClientGradle.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_sex_empty));
    } else {
      tvClientGradle.setText(clientGradle);
      tvClientGradle.setBackgroundDrawable(getResources().getDrawable(R.drawable.quality_shape));
    }
    if (TextUtils.isEmpty(clientQuality)) {
      tvClientQuality.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", clientQuality));
      tvClientQuality.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_sex_empty));
    } else {
      tvClientQuality.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", clientQuality));
      tvClientQuality.setBackgroundDrawable(getResources().getDrawable(R.drawable.quality_shape));
    }
    tvClientCusType.setText(clientCusType);
    tvClientCarName.setText(clientCarName);
    tvClientRemark.setText(clientRemark);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back dismisses the floating window and finishes the activity, then returns false without
    // passing the key to super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {

      finishWindow();
      finish();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    // Dismisses the floating window so it does not stay on screen after the activity is destroyed.
    super.onDestroy();
    finishWindow();
    finish();
  }

}
