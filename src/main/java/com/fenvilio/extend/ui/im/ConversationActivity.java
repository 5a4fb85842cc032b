/*
 * Runs a single private chat screen: it loads the latest history for one target through
 * RongIMClient, shows it in a ConversationAdapter, and sends new text, card, image and voice
 * messages to the same target. Text and card messages share one format: a SendMessage bean is
 * serialized to JSON and carried in the extra of a TextMessage with empty content, and its
 * linkType string picks how the adapter renders it. The plugin grid and header menu open other
 * screens with startActivityForResult, and onActivityResult turns each returned payload into a
 * SendMessage. The proximity sensor, a wake lock and AudioManager routing switch voice playback
 * between speaker and earpiece. targetId, imChanel and headImgUrl are read in onPre, and onCreate
 * must run initView and initEmoticonsKeyBoardBar before setListener, because setListener uses
 * mAdapter and commonLanguage, which those two methods create.
 */
package com.fenvilio.extend.ui.im;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.sj.emoji.EmojiBean;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.ConversationAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.BaiduVoiceTokenEntity;
import com.fenvilio.extend.bean.ChatPluginEntity;
import com.fenvilio.extend.bean.ChatUserInfoDataEntity;
import com.fenvilio.extend.bean.CollectEntity;
import com.fenvilio.extend.bean.CommonMsgEntity;
import com.fenvilio.extend.bean.GetBussinessCardEntity;
import com.fenvilio.extend.bean.IMUserInforEntity;
import com.fenvilio.extend.bean.PromoteBean;
import com.fenvilio.extend.bean.RequestCode;
import com.fenvilio.extend.bean.RequestParams;
import com.fenvilio.extend.bean.SendMessage;
import com.fenvilio.extend.bean.TopLineEntity;
import com.fenvilio.extend.bean.VoiceRecogResultEntity;
import com.fenvilio.extend.common.AppConstants;
import com.fenvilio.extend.emotionkeyboard.SimpleCommonUtils;
import com.fenvilio.extend.emotionkeyboard.filter.Constants;
import com.fenvilio.extend.event.MessageArrivedEvent;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.NetListener;
import com.fenvilio.extend.network.NetPaths;
import com.fenvilio.extend.network.RequstManager;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.network.http.OKHttpEngine;
import com.fenvilio.extend.selectheadprotrait.PreviewNoCircleActivity;
import com.fenvilio.extend.ui.plugin.cartype.CarTypeBean;
import com.fenvilio.extend.ui.plugin.comonlanguage.CommonLanguageActivity;
import com.fenvilio.extend.ui.plugin.promote.PromoteH5Bean;
import com.fenvilio.extend.ui.spread.CarTypeActivity;
import com.fenvilio.extend.ui.spread.PromoteActivity;
import com.fenvilio.extend.ui.spread.TopLineActivity;
import com.fenvilio.extend.utils.BitmapUtil;
import com.fenvilio.extend.utils.ClickFilterUtil;
import com.fenvilio.extend.utils.FileUtils;
import com.fenvilio.extend.utils.JsonUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.KeyboardUtil;
import com.fenvilio.extend.utils.PermissionHelper;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.StringEscapeUtils;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.utils.XPermissionUtil;
import com.fenvilio.extend.widget.ActivityWebView;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;
import com.fenvilio.extend.widget.PopWinDownUtil;
import com.fenvilio.extend.widget.SimpleUserdefEmoticonsKeyBoard;
import com.fenvilio.extend.widget.photoviewer.ImagePagerActivity;
import com.fenvilio.extend.widget.photoviewer.PictureConfig;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.log.XLog;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.voice.AudioRecorderButton;
import sj.keyboard.voice.MediaManager;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * Des:带键盘的聊天界面
 *
 */
public class ConversationActivity extends BaseActivity implements View.OnClickListener, FuncLayout.OnFuncKeyBoardListener ,KeyboardUtil.OnSoftKeyboardChangeListener{
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_head_mytoolbar)
    RelativeLayout rl_head_mytoolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_from_type)
    TextView tvFromType;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    /**
     * Custom input bar that holds the text field, send and voice buttons, the emoticon pages, the
     * plugin grid and the common-phrase panel; most input paths in this screen go through it.
     */
    @BindView(R.id.id_ekbar)
    SimpleUserdefEmoticonsKeyBoard ekBoard;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_callphone)
    ImageView img_callphone; //打电话
    @BindView(R.id.rl_top)
    RelativeLayout rl_top; //点击页面其他部分展开更多信息布局
    @BindView(R.id.rl_moreinfo)
    RelativeLayout rl_moreinfo; //更多信息
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_buy_car_time)
    TextView tv_buy_car_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Built in initView with the RecyclerView and the peer's avatar URL; setListener installs its
     * click callbacks, so initView must run first.
     */
    private ConversationAdapter mAdapter;
    /**
     * Starts as an empty entity so the menu, dial and card handlers can read it before
     * getWeChatInfor's first success; each later successful fetch replaces the whole object rather
     * than merging fields into it.
     */
    private ChatUserInfoDataEntity chatUserInfoDataEntity = new ChatUserInfoDataEntity();
    /**
     * Plugins passed in by the caller through the "chatPluginEntities" extra; when that extra is
     * absent or empty, getPluginInfor fills this same list from the server.
     */
    ArrayList<ChatPluginEntity> chatPluginEntities = new ArrayList<>();
    /**
     * Latch for the recording-permission rationale dialog, so repeated touch events on the voice
     * button don't stack several dialogs; it is set back to true when the dialog is cancelled or
     * the permission is denied.
     */
    boolean isShowDialog = true;
    CustomDialogUtils customDialogUtils;
    List<SpannableString> localCommonList = new ArrayList<>();
    /**
     * Holds the most recently shown long-press popup so that onSoftKeyBoardChange can hide it when
     * the soft keyboard closes.
     */
    PopWinDownUtil popWinDownUtil;//弹出窗口
    /**
     * Static, so a value fetched by one instance of the screen is still there for later instances;
     * it stays unset until the first token request succeeds.
     */
    private static String token;//百度语音识别token，用于验证
    /**
     * Stays null until the configuration request in getSendBussinessCardInfor succeeds; the
     * business-card plugin and uploadPic both check it before reading any fields.
     */
    GetBussinessCardEntity bussinessCardEntity;
    CommonLanguage commonLanguage;
    PluginsGridView pluginsGridView;
    private AudioManager audioManager; //音频控制类
    public boolean isKeyboardVisible; //判断软键盘是否弹出
    /**
     * File name of the last bitmap saved for upload, built as the current epoch milliseconds
     * followed by ".JPEG".
     */
    private String localImg;
    private PowerManager localPowerManager = null;//电源管理
    /**
     * Created once in onCreate; onSensorChanged acquires it and releases it, and onPause and
     * onDestroyManager release it if it is still held.
     */
    private PowerManager.WakeLock localWakeLock = null;//电源锁
    /**
     * Cleared the first time the sensor reports the phone moving away during playback.
     */
    private boolean isFirstSetSpeaker = true;//是否是第一次设置
    /**
     * The order here matters: ButterKnife.bind must follow setContentView; the sensor and wake
     * lock must exist before onResume registers the listener; initView creates mAdapter and
     * initEmoticonsKeyBoardBar creates commonLanguage, and setListener dereferences both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // 观察软键盘弹起及关闭
        mOnGlobalLayoutListener = KeyboardUtil.observeSoftKeyboard(this, this);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).barColor(R.color.white).init();
        ButterKnife.bind(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //初始化传感器
        _sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mProximiny   = _sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        localPowerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
        // While a proximity-screen-off wake lock is held, Android turns the screen off when the
        // proximity sensor is covered, which keeps a cheek from pressing buttons during earpiece
        // playback.
        localWakeLock = this.localPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "MyPower");
        // The screen starts with voice playback routed to the loudspeaker; the voice-message popup
        // can switch it to the earpiece.
        setSpeakerphoneOn(true);
        initView();
        initEmoticonsKeyBoardBar();
        setListener();
        // Fetched once for each creation of the screen. A voice-to-text request made before this
        // call returns sends whatever value the static token holds at that moment.
        getBaiduVoiceRecognitionToken(); //获取百度语音识别token
    }

    /**
     * Filled from the launching intent's extras in onPre; they stay null when the intent carries
     * no extras.
     */
    String targetId, imChanel, headImgUrl;
    @Override
    protected void onPre() {
        // Paired with the unregister call in onDestroy; messageArrive only receives events while
        // the screen is registered.
        EventBus.getDefault().register(this);
        // Reused by the image viewer in setListener, which clears this list and puts the tapped
        // path in it before each launch.
        arrayList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            targetId = extras.getString("targetId");
            imChanel = extras.getString("imChanel");
            headImgUrl = extras.getString("headImgUrl");
            // Replaces the default empty list with the list the extra holds, when the key is
            // present.
            ArrayList<ChatPluginEntity> plugins = extras.getParcelableArrayList("chatPluginEntities");
            if (plugins != null) {
                chatPluginEntities = plugins;
            }
        }
    }

    /**
     * Starts the two server requests without waiting for them, builds the adapter with the peer's
     * avatar URL, and loads local history. The keyboard's scroll hook moves to the index one below
     * the item count, which is the last row.
     */
    private void initView() {
        ivRight.setImageResource(R.drawable.icon_more);
        getSendBussinessCardInfor();//获取配置信息
        getImSessionStatus(); //获取当前sesssion是否过期
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ConversationAdapter(mRecyclerView, getContext(), headImgUrl);
        mRecyclerView.setAdapter(mAdapter);
        Glide.with(getContext()).load(headImgUrl).transform(new GlideRoundedCornersTransform(getContext(),5F, GlideRoundedCornersTransform.CornerType.ALL)).placeholder(R.drawable.icon_user_head_potrait).into(ivPortrait);
        ekBoard.addScrollToPosFun(new SimpleUserdefEmoticonsKeyBoard.ScrollToPosFun() {
            @Override
            public void Done() {
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
        refreshChatList();
    }

    /**
     * 获取当前sesssion是否过期
     */
    private void getImSessionStatus() {
        // Enables typing only when the returned "useful" field equals the exact code checked
        // below; any other value, or a missing one, makes the input unfocusable. A failed request
        // leaves focus as it was, and messageArrive re-enables focus when a message arrives.
        CommonBiz.getImSessionStatus(targetId, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                String useful = jsonObject.getString("useful");
                if (!Judge.isEmpty(useful) && useful.equals("20001001")) {
                    ekBoard.getEtChat().setFocusable(true);
                } else {
                    ekBoard.getEtChat().setFocusable(false);
                }

            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * 获取常用语列表
     * */
    List<SpannableString> commonList = new ArrayList<>();
    /**
     * Clears the list before refilling it, so a successful but empty result empties the panel as
     * well.
     */
    private void getCommonLanguage() {
        // Called on every resume. An empty result clears the previous phrases.
        CommonBiz.getCommonLanguageList(SPUtils.get("userToken"), "", new HttpCallBack<CommonMsgEntity.SystemSentece>() {
            @Override
            public void onSuccess(List<CommonMsgEntity.SystemSentece> beans) {
                commonList.clear();
                if (!Judge.isEmpty(beans)) {
                    for (CommonMsgEntity.SystemSentece sentece : beans) {
                        commonList.add(SpannableString.valueOf(sentece.getContent()));
                    }
                }
                commonLanguage.setData(commonList);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showCenter(getContext(), msg);
            }
        });
    }

    /**
     * 获取配置信息
     * */
    private void getSendBussinessCardInfor() {
        // A null or empty result is ignored, so a failed or empty response leaves
        // bussinessCardEntity at its previous value, which is null on the first load.
        CommonBiz.getSendBussinessCardInfor("11", new HttpCallBack<GetBussinessCardEntity>() {
            @Override
            public void onSuccess(GetBussinessCardEntity data) {
                if (!Judge.isEmpty(data)) {
                    bussinessCardEntity = data;
                    XLog.i("getBussinessCardInfor:" + data);
                }
            }

            @Override
            public void onFailed(String msg) {
                XLog.i("getBussinessCardInfor:" + msg);
            }
        });
    }

    /**
     * 初始化表情,加号,常用语，自定义键盘事件
     */
    private void initEmoticonsKeyBoardBar() {
        // Links emoticon rendering to the input and installs the page adapter, whose click
        // callback is emoticonClickListener below.
        SimpleCommonUtils.initEmoticonsEditText(ekBoard.getEtChat());
        ekBoard.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        pluginsGridView = new PluginsGridView(this);
        if(!Judge.isEmpty(chatPluginEntities)){
        pluginsGridView.setChatPluginEntities(chatPluginEntities);
            // The panel height depends on the number of plugins: more than four gives 220,
            // otherwise 110; for example, six plugins give 220 and three give 110.
            ekBoard.setFuncHeight(chatPluginEntities.size() >4?220:110);
        }else {
            // With no plugins from the caller, the grid is added empty below and filled when
            // getPluginInfor's response arrives.
            getPluginInfor();
        }
        ekBoard.addFuncView(pluginsGridView);
        commonLanguage = new CommonLanguage(this);
        ekBoard.addOtherView(-3, commonLanguage);
        // Each time the input changes size, for example when a second line of text wraps, the list
        // scrolls so the newest message stays in view.
        ekBoard.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                scrollToBottom();
            }
        });
        // Sends the trimmed text as a linkType "0" SendMessage; blank or whitespace-only input
        // shows a toast instead. The field is cleared in both cases.
        ekBoard.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = ekBoard.getEtChat().getText().toString().trim();
                if (!Judge.isEmpty(s)) {
                    SendMessage message = new SendMessage(s, "0", imChanel, "", "","", "", "", "","", "", "", "", "", "", "", "", "", "", "", "");
                    sendMessage(message);
                } else {
                    ToastUtils.showCenter(getContext(), "发送消息不能为空!");
                }
                ekBoard.getEtChat().setText("");
            }
        });
        //录音点击监听
        ekBoard.getBtnVoice().setLongClickable(true);
        // Asks for the permissions on every touch event and returns false so the recorder button
        // still handles the touch itself; the finish listener is installed again on each grant.
        ekBoard.getBtnVoice().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                XPermissionUtil.requestPermissions(getContext(), 16,
                        new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"},
                        new XPermissionUtil.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                ekBoard.getBtnVoice().setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
                                    @Override
                                    public void onFinish(float seconds, String filePath) {
                                        // 自定义消息体
                                        XLog.i("seconds:" + seconds + "," + "filePath:" + filePath);
                                        // The float duration is cut down to whole seconds, so a
                                        // 3.7-second recording is sent as 3.
                                        VoiceMessage myMessage = VoiceMessage.obtain(Uri.fromFile(new File(filePath)), (int) seconds);
                                        JsonUtil jsonUtil = new JsonUtil();
                                        // The extra carries linkType "7" and the channel, in the
                                        // same JSON-in-extra form that text messages use.
                                        jsonUtil.putJson("linkType", "7");
                                        jsonUtil.putJson("imChannel", imChanel);
                                        myMessage.setExtra(jsonUtil.getJsonStr());//设置附加信息
                                        sendVoiceMessage(myMessage);
                                    }
                                });
                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions) {
                                Toast.makeText(getContext(), "获取录音权限失败", Toast.LENGTH_SHORT).show();
                                // Resetting the latch here lets the rationale dialog appear again
                                // on the next attempt.
                                isShowDialog = true;
                                if (XPermissionUtil.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                                    CustomDialogUtils.showPermissionManagerDialog(getContext(), "录音");
                                }
                            }
                        }, new XPermissionUtil.RationaleHandler() {
                            @Override
                            protected void showRationale() {
                                // The latch stays false until one of the dialog's buttons resets
                                // it or the request is denied, so only one dialog shows even
                                // though showRationale runs once for each touch event.
                                if (isShowDialog) {
                                    isShowDialog = false;
                                    new AlertDialog.Builder(getContext())
                                            .setTitle("温馨提示").setCancelable(false)
                                            .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    isShowDialog = true;
                                                }
                                            })
                                            .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    requestPermissionsAgain();
                                                }
                                            }).show();
                                }
                            }
                        }
                );
                return false;
            }
        });
        //扩展点击事件监听
        pluginsGridView.setOnItemClickListener(new PluginsGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final ChatPluginEntity pluginEntity) {
                ekBoard.hideView();
                //跳转到相关的界面
                if (pluginEntity.getPluginCode().equals(AppConstants.imagePlugin)) {  //从相册中选择
                    selectPicFromLocal();
                } else if (pluginEntity.getPluginCode().equals(AppConstants.commonLanguagePlugin)) { //常用语
                    doCommonLanguage();
                } else if (pluginEntity.getPluginCode().equals(AppConstants.retentionPlugin)) { //留资邀请
                    doRetentionInvite();
                } else if (pluginEntity.getPluginCode().equals(AppConstants.topLinePlugin)) {//推送头条
                    doTopLine();
                } else if (pluginEntity.getPluginCode().equals(AppConstants.promotePlugin)) { //推送活动
                    // The plugin's third-party URL, when present, decides whether doPromtote opens
                    // a web page or the native list; doCarType below makes the same choice.
                    doPromtote(pluginEntity.getThirdUrl());
                } else if (pluginEntity.getPluginCode().equals(AppConstants.carTypePlugin)) { //推送车型
                    doCarType(pluginEntity.getThirdUrl());
                } else if (pluginEntity.getPluginCode().equals(AppConstants.driverTestPlugin)) {//发送试驾邀请
                    doDriverInvite();
                } else if (pluginEntity.getPluginCode().equals(AppConstants.collectPlugin)) {//发送我的收藏
                    doCollect();
                } else if (pluginEntity.getPluginCode().equals(AppConstants.locationPlugin)) {//推送位置信息
                    doLocation();
                } else if (pluginEntity.getPluginCode().equals(AppConstants.bussinessCardPlugin)) {//发送名片
                    // Renders the card layout off-screen into a bitmap, saves it under a
                    // timestamped name and uploads the file with fromType "11"; uploadPic then
                    // sends the card message once the upload returns a result.
                    XPermissionUtil.requestPermissions(getContext(), RequestCode.EXTERNAL, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new XPermissionUtil.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            View bussinessCard = LayoutInflater.from(getContext()).inflate(R.layout.item_im_bussiness_card, null);
                            ImageView iv_bussiness_headicon = bussinessCard.findViewById(R.id.iv_bussiness_headicon);
                            TextView tv_userName = bussinessCard.findViewById(R.id.tv_userName);
                            TextView tv_job = bussinessCard.findViewById(R.id.tv_job);
                            TextView tv_company = bussinessCard.findViewById(R.id.tv_company);
                            // When the configuration has not loaded yet, the card is rendered with
                            // the layout's default text and no avatar.
                            if (!Judge.isEmpty(bussinessCardEntity)) {
                                XImage.getInstance().load(iv_bussiness_headicon, bussinessCardEntity.getAvatar(), R.drawable.icon_user_head_potrait,
                                        new GlideRoundedCornersTransform(getContext(), 40F, GlideRoundedCornersTransform.CornerType.ALL));
                                tv_userName.setText(bussinessCardEntity.getName());
                                tv_job.setText(bussinessCardEntity.getType());
                                tv_company.setText(bussinessCardEntity.getDealerShortName());
                            }
                            //转换图片
                            Bitmap bitmap = BitmapUtil.convertViewToBitmap(bussinessCard);
                            // Each card gets a new file name, so sending several cards does not
                            // overwrite earlier files.
                            localImg = System.currentTimeMillis() + ".JPEG";
                            FileUtils.saveBitmap(bitmap, localImg);
                            String s = FileUtils.Bitmap2Base64(bitmap);
                            uploadPic(bitmap, FileUtils.saveBitmapReturnFile(bitmap, localImg), s, "11");
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions) {
                            Toast.makeText(getContext(), "获取存储权限失败", Toast.LENGTH_SHORT).show();
                            if (XPermissionUtil.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                                CustomDialogUtils.showPermissionManagerDialog(getContext(), "存储");
                            }
                        }
                    }, new XPermissionUtil.RationaleHandler() {
                        @Override
                        protected void showRationale() {
                            new AlertDialog.Builder(getContext())
                                    .setTitle("温馨提示")
                                    .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestPermissionsAgain();
                                        }
                                    }).show();
                        }
                    });
                } else if (pluginEntity.getPluginCode().equals(AppConstants.takePhotoPlugin)) {//从相机选择
                    selectPicFromCamera();
                } else if (pluginEntity.getPluginCode().equals(AppConstants.collectPlugin)) {
                    ToastUtils.showCenter(getContext(), "功能暂未开放");
                }
            }
        });

    }

    /**
     * 设置各种监听事件
     */
    private void setListener() {
        // The Activity's onClick handles these four views; the face and multimedia buttons share a
        // listener that only collapses the customer-info panel.
        llBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        img_callphone.setOnClickListener(this);
        rl_top.setOnClickListener(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_moreinfo.getVisibility() != View.GONE) {
                    rl_moreinfo.setVisibility(View.GONE);
                }
            }
        };
        ekBoard.setBtn_faceListener(listener);//表情
        ekBoard.setBtn_multimediaListener(listener);//多媒体
        // The panel's settings entry closes the panel and opens the phrase-management screen,
        // which returns its result under commonRequestCode.
        commonLanguage.settingClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ekBoard.hideView();
                doCommonLanguage();
            }
        });
        commonLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Puts the chosen phrase in the input without sending it; the user still has to
                // press send.
                ekBoard.getEtChat().setText(commonList.get(position));
                ekBoard.hideView();
            }
        });
        //输入键盘事件
        ekBoard.getEtChat().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the input gains focus, the customer-info panel collapses so it does not
                // cover the keyboard area.
                if (hasFocus && rl_moreinfo.getVisibility() != View.GONE) {
                    rl_moreinfo.setVisibility(View.GONE);
                }
            }
        });
        //图片点击监听
        mAdapter.setPhotoListener(new ConversationAdapter.OnPhotoListener() {
            @Override
            public void click(int position, String path) {
                // The viewer gets a list with just the tapped image path, plus the adapter's
                // position for that image.
                arrayList.clear();
                arrayList.add(path);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(arrayList)
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(false)
                        .needDownload(true)
                        .setPlacrHolder(R.drawable.icon_default_load_image).build();
                ImagePagerActivity.startActivity(getContext(), config);
            }
        });
        //Item布局的监听事件
        mAdapter.setListener(new ConversationAdapter.OnChatItemClickListener() {
            /**
             * 跳转到WebActivity
             * */
            @Override
            public void onWebsiteClick(String data, String linkType) {
                // Returns at once when ClickFilterUtil reports a repeat within the 3000 window, so
                // a double tap does not open two pages.
                if (ClickFilterUtil.isFastDoubleClick(3000)) return;
                Intent intent = new Intent(getContext(), ActivityWebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("platDataUrl", data);
                // Maps the message's linkType to the page's fromType: "1" gives 52, "6" gives 54
                // and "5" gives 53; any other linkType sends no fromType.
                if ("1".equals(linkType)) {
                    bundle.putInt("fromType", 52);
                } else if ("6".equals(linkType)) {
                    bundle.putInt("fromType", 54);
                } else if ("5".equals(linkType)) {
                    bundle.putInt("fromType", 53);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }

            /**
             * 当linkType为4 卡片被点击
             * 跳转到构建客户卡片界面
             * */
            @Override
            public void onMessageClick(int position, String linkType, SendMessage sendMessage) {
                if (ClickFilterUtil.isFastDoubleClick(3000)) return;
                // Only linkType "4" cards respond. Empty profile or message fields are swapped for
                // placeholder text before being passed to the card-building screen.
                if ("4".equals(linkType)) {
                    String openName = chatUserInfoDataEntity.getNickname();
                    String phone = chatUserInfoDataEntity.getMobilePhone();
                    String carModel = sendMessage.getCarName();
                    String testTime = sendMessage.getExpectCarDate();
                    String sex = chatUserInfoDataEntity.getSex();
                    Intent intent = new Intent(getContext(), BuildeCardDetailActivity.class);
                    intent.putExtra("customer_name", Judge.isEmpty(openName) ? "匿名" : openName);
                    intent.putExtra("customer_sex", Judge.isEmpty(sex) ? "未知" : sex);
                    intent.putExtra("customer_phone", Judge.isEmpty(phone) ? "暂无" : phone);
                    intent.putExtra("intention_car_type", Judge.isEmpty(carModel) ? "暂无" : carModel);
                    intent.putExtra("test_drive_time", Judge.isEmpty(testTime) ? "暂无" : testTime);
                    intent.putExtra("chatUserInfoData", chatUserInfoDataEntity);
                    intent.putExtra("imChanel", imChanel);
                    startActivity(intent);
                }
            }

            @Override
            public void onMessageLongClick(View v, final int position, String type, final Message message) {
                // A direction value of 1 counts as sent by this user; only type "0" messages in
                // that direction get the popup, and its speech-to-text entry is hidden.
                int direction = message.getMessageDirection().getValue();
                if ("0".equals(type)) {
                    if (direction == 1) { //Message.MessageDirection.SEND
                        View popview = LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow, null);
                        popWinDownUtil = new PopWinDownUtil(getContext(), popview, v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        popWinDownUtil.showUp();
                        popview.findViewById(R.id.tv_swtxt).setVisibility(View.GONE);
                        popview.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recallMessage(message);
                                popWinDownUtil.hide();
                            }
                        });
                    }
                }
            }

            /**
             * 语音消息点击弹出操作菜单
             * */
            @Override
            public void onVoiceMessageClick(View view, int position, String linkType, final Message message, final ViewGroup recorder_anim) {
                // Direction values other than 1 map to 0, so only the user's own voice messages
                // get the popup.
                int directionValue = message.getMessageDirection().getValue();
                int direction = 0;
                if (directionValue == 1) {
                    direction = Message.MessageDirection.SEND.getValue();
                }
                if (direction == Message.MessageDirection.SEND.getValue()) { //Message.MessageDirection.SEND
                    View popview = LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow, null);
                    popWinDownUtil = new PopWinDownUtil(getContext(), popview, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popWinDownUtil.showUp();
                    TextView sw_txt = popview.findViewById(R.id.tv_swtxt); //语音转文字
                    final TextView voiceSwitch = popview.findViewById(R.id.tv_voice); // 语音播放
                    sw_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
                            // Reads the recorded file from the message's local URI path and shows
                            // the result in the row's recorder_anim view.
                            getBaiduVoiceRecognitionResult(voiceMessage.getUri().getPath(), getContext(), recorder_anim);
                            popWinDownUtil.hide();
                        }
                    });
                    // Recall is offered only within 60 * 1000 = 60000 ms of sending; a voice
                    // message sent 61 seconds ago has no recall entry.
                    if ((System.currentTimeMillis()-message.getSentTime())>(60*1000)) {
                        popview.findViewById(R.id.tv_withdraw).setVisibility(View.GONE);
                    }
                    popview.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recallMessage(message);
                            popWinDownUtil.hide();
                        }
                    });
                    /**
                     * speakerphone: 听筒播放状态  Boolean ->true 扬声器  false 听筒
                     */
                    if (audioManager.isSpeakerphoneOn()) {
                        voiceSwitch.setText("使用听筒");
                        voiceSwitch.setText("听筒播放");
                        voiceSwitch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setSpeakerphoneOn(false);
                                // Switching to the earpiece also sets myMediaManager's stream type
                                // to the voice-call stream; the speaker branch below leaves that
                                // value as it is.
                                myMediaManager.streamtype = AudioManager.STREAM_VOICE_CALL;
                                popWinDownUtil.hide();
                            }
                        });
                    } else {
                        voiceSwitch.setText("使用扬声器");
                        voiceSwitch.setText("扬声器播放");
                        voiceSwitch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setSpeakerphoneOn(true);
                                popWinDownUtil.hide();
                            }
                        });
                    }
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state collapses the customer-info panel.
                if (rl_moreinfo.getVisibility() != View.GONE) {
                    rl_moreinfo.setVisibility(View.GONE);
                }
            }
        });
        // Closes the custom keyboard panel when the finger lifts; returning false lets the
        // RecyclerView go on scrolling and handling clicks.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        //隐藏自定义键盘
                        ekBoard.hideView();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 撤回Message
     */
    private void recallMessage(final Message message) {
        // On success the whole history is reloaded from the store instead of the affected row
        // being edited, so the adapter shows whatever the store now holds for that message.
        io.rong.imlib.RongIMClient.getInstance().recallMessage(message, "", new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                ToastUtils.showCenter(getContext(), "撤回一条消息");
                refreshChatList();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showCenter(getContext(), "撤回消息失败");
            }
        });
    }

    /**
     * Handles the back button, the more menu, dialing and expanding the customer panel; each
     * branch acts on the view's id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.iv_right) { //更多
            ekBoard.hideView();
            // Only a customer label of 1 keeps the quick-registration and convert-to-lead items;
            // any other value hides both, and the link-customer item stays visible in either case.
            int label = chatUserInfoDataEntity.getCustomerLabel(); //1:客户
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_rigist_infor_window, null);
            View llPop = view.findViewById(R.id.ll_pop);
            View ll_clue = view.findViewById(R.id.ll_clue);
            View ll_file = view.findViewById(R.id.ll_file);
            View ll_correlation_customer = view.findViewById(R.id.ll_correlation_customer); //关联客户
            if (label != 1) {
                llPop.setVisibility(View.GONE);
                ll_clue.setVisibility(View.GONE);
            }
            // The popup is anchored under ivRight and hides itself after any of its items is used.
            final PopWinDownUtil downUtil = new PopWinDownUtil(getContext(), view, ivRight, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            downUtil.show();
            //快速登记
            llPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ConversationActivity.this, SneakInforRegistActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chatUserInfoDataEntity", chatUserInfoDataEntity);
                    bundle.putString("imChanel", imChanel);
                    bundle.putString("targetId", targetId);
                    intent.putExtras(bundle);
                    // The registration screen can return a new nickname, which onActivityResult
                    // writes to the title under this request code.
                    startActivityForResult(intent, AppConstants.sneakInforRigistRequestCode);
                    downUtil.hide();
                }
            });
            //转为线索
            ll_clue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses an implicit action string rather than a class. The result comes back
                    // under 999, and onActivityResult then reports the conversion to the server.
                    Intent intent = new Intent("com.rallevio.dms.ui.activity.intent.action.CreatSaleThreadActivity");
                    intent.putExtra("chatUserInfoData", chatUserInfoDataEntity);
                    intent.putExtra("imChanel", "APP");
                    intent.putExtra("isFrom", "ConversationActivity");
                    intent.putExtra("type", 1);
                    intent.putExtra("imClueRecordId", String.valueOf(chatUserInfoDataEntity.getImClueRecordId()));
                    intent.putExtra("mobilePhone", chatUserInfoDataEntity.getMobilePhone());
                    intent.putExtra("customerName", chatUserInfoDataEntity.getNickname());
                    intent.putExtra("expectSaleTime", chatUserInfoDataEntity.getExpectSaleTime());
                    intent.putExtra("intentCarName", chatUserInfoDataEntity.getIntentCarName());
                    intent.putExtra("interestedSeries", chatUserInfoDataEntity.getInterestedSeries());
                    intent.putExtra("interestedModels", chatUserInfoDataEntity.getInterestedModels());
                    intent.putExtra("interestedColor", chatUserInfoDataEntity.getInterestedColor());
                    intent.putExtra("interestedInColor", chatUserInfoDataEntity.getInterestedInColor());
                    intent.putExtra("sex", chatUserInfoDataEntity.getSex());
                    Log.e("ConversationActivity", targetId + "====");
                    startActivityForResult(intent, 999);
                    downUtil.hide();
                }
            });

            //关联客户
            ll_correlation_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getContext(), CorrelationActivity.class);
                    i.putExtra("imClueRecordId", chatUserInfoDataEntity.getImClueRecordId());
                    startActivity(i);
                    downUtil.hide();
                }
            });
        } else if (id == R.id.img_callphone) { //打电话
            if (Judge.isEmpty(chatUserInfoDataEntity.getMobilePhone())) {
                Toast.makeText(getContext(), "客户没有电话，请留资", Toast.LENGTH_SHORT).show();
            } else {
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed
                // without the user confirming.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + chatUserInfoDataEntity.getMobilePhone()));
                getContext().startActivity(intent);
            }
        } else if (id == R.id.rl_top) {
            // Tapping the header expands the customer details; scrolling, focusing the input or
            // using the face and multimedia buttons collapses them again.
            rl_moreinfo.setVisibility(View.VISIBLE);
        } else if (id == R.id.img_setting) {
            doCommonLanguage();
        }

    }

    /**
     * 发送语音
     */
    public void sendVoiceMessage(VoiceMessage messageContent) {
        // Sends to the same private conversation as text messages. On both success and error the
        // message is added to the adapter and the list scrolls down, so a failed voice message
        // still appears in the list.
        Message myMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);               // 调用发送消息接口。
        io.rong.imlib.RongIMClient.getInstance().sendMessage(myMessage, "", null, new IRongCallback.ISendMessageCallback() {
            //消息成功存到本地数据库的回调
            @Override
            public void onAttached(Message message) {
                XLog.i("发送的语音消息已保存至本地数据库中");
            }

            @Override
            public void onSuccess(Message message) {
                XLog.i("成功发送语音消息: " + (VoiceMessage) message.getContent());
                XLog.i("语音消息的附加信息: " + ((VoiceMessage) message.getContent()).getExtra() + "\n");

                List<Message> list = new ArrayList<>();
                list.add(message);
                mAdapter.addAll(list);
                ekBoard.getEtChat().setText("");
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                List<Message> list = new ArrayList<>();
                list.add(message);
                mAdapter.addAll(list);
                ekBoard.getEtChat().setText("");
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                try {
                    // After an error the client tries to reconnect with the saved token; any
                    // exception from that attempt is only logged.
                    RongYunUtil.getInstance().connect(SPUtils.get("rongToken"));
                } catch (Exception e) {
                    XLog.i(e.getMessage());
                }
                XLog.i("发送消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });

    }

    /**
     * 发送文字消息
     */
    public void sendMessage(SendMessage sendMessage) {
        // The whole SendMessage bean goes into the TextMessage extra as JSON, and the visible
        // content is left empty; refreshChatList later parses that extra back into a SendMessage.
        String s = JSON.toJSONString(sendMessage);
        // 自定义消息体
        TextMessage myMessage = TextMessage.obtain("");
        myMessage.setExtra(s);
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, myMessage);
        io.rong.imlib.RongIMClient.getInstance().sendMessage(message, "", null, new IRongCallback.ISendMessageCallback() {
            //消息成功存到本地数据库的回调
            @Override
            public void onAttached(Message message) {
                XLog.i("发送的文本消息已保存至本地数据库中");

            }

            @Override
            public void onSuccess(Message message) {
                XLog.i("成功发送文本消息: " + ((TextMessage) message.getContent()).getContent());
                XLog.i("文本消息的附加信息: " + ((TextMessage) message.getContent()).getExtra() + "\n");
                List<Message> list = new ArrayList<>();
                list.add(message);
                // Adds only the new message instead of reloading history, so the list grows by one
                // row without another store query.
                mAdapter.addAll(list);
                ekBoard.getEtChat().setText("");
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                List<Message> list = new ArrayList<>();
                list.add(message);
                mAdapter.addAll(list);
                ekBoard.getEtChat().setText("");
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                try {
                    // Reconnects with the saved token before reporting the error code; this
                    // happens whether or not the reconnect succeeds.
                    RongYunUtil.getInstance().connect(SPUtils.get("rongToken"));
                } catch (Exception e) {
                    XLog.i(e.getMessage());
                }
                Toast.makeText(getContext(), "发送消息失败，错误码: " + errorCode.getValue(), Toast.LENGTH_SHORT).show();
                XLog.i("发送消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });

    }

    /**
     * 接受消息通知
     *
     * @param event 消息数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageArrive(MessageArrivedEvent event) {
        // Runs on the main thread for any arrival event, without checking which conversation it
        // belongs to: it re-enables typing, reloads this conversation and marks its messages as
        // read.
        ekBoard.getEtChat().setFocusable(true);
        refreshChatList();
        io.rong.imlib.RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

    }

    /**
     * 展示消息记录
     */
    private void refreshChatList() {
        // Asks for up to 50 messages starting from the newest (-1 as the start id). The result is
        // reversed so that the last element is the newest message, the one the lead prompt below
        // inspects.
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                Collections.reverse(messages);
                mAdapter.setIsFirst(true);
                mAdapter.clear();
                mAdapter.addAll(messages);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                // An empty history still clears the adapter before returning.
                if (messages.isEmpty()) {
                    return;
                }
                // Voice and recall notices end the check; any other content is read as a
                // TextMessage whose extra is parsed back into a SendMessage.
                if (messages.get(messages.size() - 1).getContent() instanceof VoiceMessage) {
                    return;
                } else if (messages.get(messages.size() - 1).getContent() instanceof RecallNotificationMessage) {
                    return;
                }
                TextMessage textMessage = (TextMessage) messages.get(messages.size() - 1).getContent();
                final SendMessage sm = new Gson().fromJson(textMessage.getExtra(), SendMessage.class);
                // Offers a lead only when the newest message has linkType "0", is incoming
                // (direction 2), its content is a phone number as judged by StringEscapeUtils, and
                // the "hideClue" preference is not set.
                if (sm.getLinkType().equals("0") && !(boolean) SPUtils.get("hideClue", false)) {
                    if ((messages.get((messages.size() - 1)).getMessageDirection().getValue() == 2)) {
                        if (StringEscapeUtils.isPhoneNumber(sm.getContent())) {
                            //对方发来手机号时提示是否转为线索
                            CustomDialogUtils customDialogUtils = new CustomDialogUtils(getContext());
                            customDialogUtils.ShowCustomAlertDialog("", "对方发送一条手机号，是否转为线索?", "转为线索", "不了", true, new DlgInterface() {
                                @Override
                                public void sure(Object data) {
                                    Intent intent = new Intent("com.rallevio.dms.ui.activity.intent.action.CreatSaleThreadActivity");
                                    intent.putExtra("chatUserInfoData", chatUserInfoDataEntity);
                                    intent.putExtra("imChanel", "APP");
                                    intent.putExtra("isFrom", "ConversationActivity");
                                    intent.putExtra("type", 1);
                                    intent.putExtra("imClueRecordId", String.valueOf(chatUserInfoDataEntity.getImClueRecordId()));
                                    // Unlike the menu's convert action, this passes the phone
                                    // number from the received message rather than the one in the
                                    // profile.
                                    intent.putExtra("mobilePhone", sm.getContent());
                                    intent.putExtra("customerName", chatUserInfoDataEntity.getNickname());
                                    intent.putExtra("expectSaleTime", chatUserInfoDataEntity.getExpectSaleTime());
                                    intent.putExtra("intentCarName", chatUserInfoDataEntity.getIntentCarName());
                                    intent.putExtra("interestedSeries", chatUserInfoDataEntity.getInterestedSeries());
                                    intent.putExtra("interestedModels", chatUserInfoDataEntity.getInterestedModels());
                                    intent.putExtra("interestedColor", chatUserInfoDataEntity.getInterestedColor());
                                    intent.putExtra("interestedInColor", chatUserInfoDataEntity.getInterestedInColor());
                                    intent.putExtra("sex", chatUserInfoDataEntity.getSex());
                                    Log.e("ConversationActivity", targetId + "====");
                                    startActivityForResult(intent, 999);
                                }

                                @Override
                                public void cancel(Object data) {
                                    // Choosing "no" saves "hideClue" as true, so this prompt stops
                                    // appearing on this device.
                                    SPUtils.save("hideClue", true);
                                }
                            });

                        }

                    }

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                XLog.i("getHistoryMessages:" + errorCode);
            }
        });

    }

    private ArrayList<String> arrayList;
    /**
     * 表情监听事件,EditText和表情绑定
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBoard.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        ;
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the start of the selection, so with text selected the emoticon
                    // goes in before it and the selected text stays.
                    int index = ekBoard.getEtChat().getSelectionStart();
                    Editable editable = ekBoard.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };


    /**
     * User details and common phrases are fetched again on every resume, so edits made on other
     * screens show up when the user returns. The sensor listener registered here is removed in
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWeChatInfor(); //获取用户信息
        getCommonLanguage();//获取常用语
        MediaManager.resume();//音频播放
        _sensorManager.registerListener(this.sensorEventListener,mProximiny,SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open keyboard panel so the screen comes back in its default state.
        ekBoard.reset();
        MediaManager.pause(); //音频暂停
        // 取消注册，不用就取消，因为比较耗电
        _sensorManager.unregisterListener(sensorEventListener);
        // Releases the lock only if it is held, because the sensor listener can stop while the
        // screen is off.
        if (localWakeLock.isHeld()) {
            localWakeLock.release();
        }
    }


    /**
     * Undoes the setup from onPre and onCreate: the EventBus registration, the status bar, HTTP
     * calls tagged with this Activity, audio resources and the keyboard layout observer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        OKHttpEngine.getInstance().cancelTag(this);
        MediaManager.release();//释放音频资源
        onDestroyManager();
        KeyboardUtil.removeSoftKeyboardObserver(this,mOnGlobalLayoutListener);
    }

    /**
     * 释放电源锁
     * */
    public void onDestroyManager(){
        if(_sensorManager != null) {
            if (this.localWakeLock.isHeld()) {
                this.localWakeLock.release();
            }
            this.localWakeLock = null;
        }
    }

    /**
     * 功能面板弹出时滚动到底部
     *
     * @param height
     */
    @Override
    public void OnFuncPop(int height) {
        // Asks for a new layout and posts the scroll, so the scroll runs after the panel has
        // resized the list.
        mRecyclerView.requestLayout();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(mRecyclerView.getBottom());
            }
        });
    }

    @Override
    public void OnFuncClose() {

    }

    /**
     * 滚动RecyclerView到底部
     */
    private void scrollToBottom() {
        // Same steps as OnFuncPop: post the scroll so it runs after the layout pass the size
        // change caused.
        mRecyclerView.requestLayout();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(mRecyclerView.getBottom() + 2);
            }
        });

    }

    /**
     * 获取用户信息
     */
    private void getWeChatInfor() {
        // Parses the profile into chatUserInfoDataEntity and fills the header and the detail
        // panel, using placeholder text for any empty field. It also saves the nickname under
        // "openName", which doDriverInvite reads.
        CommonBiz.getChatUserInfo(targetId, imChanel, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                XLog.i("getChatUserInfoaaa:" + data);
                if (!Judge.isEmpty(data)) {
                    chatUserInfoDataEntity = JSON.parseObject(data, ChatUserInfoDataEntity.class);
                    Log.e("openId!!!:", String.valueOf(chatUserInfoDataEntity.getOpenid()));
                    tvName.setText(Judge.isEmpty(chatUserInfoDataEntity.getNickname()) ? "访客" : chatUserInfoDataEntity.getNickname());
                    tv_header_title.setText(Judge.isEmpty(chatUserInfoDataEntity.getNickname()) ? "访客" : chatUserInfoDataEntity.getNickname());
                    tvFromType.setText(Judge.isEmpty(chatUserInfoDataEntity.getLabelName()) ? "访客" : chatUserInfoDataEntity.getLabelName());
                    tv_car_type.setText(Judge.isEmpty(chatUserInfoDataEntity.getIntentCarName()) ? "暂无意向车型" : chatUserInfoDataEntity.getIntentCarName());
                    tv_buy_car_time.setText(Judge.isEmpty(chatUserInfoDataEntity.getExpectSaleTime()) ? "暂无购车时间" : chatUserInfoDataEntity.getExpectSaleTime());
                    tv_phone.setText(Judge.isEmpty(chatUserInfoDataEntity.getMobilePhone()) ? "暂无手机号码" : chatUserInfoDataEntity.getMobilePhone());
                    SPUtils.save("openName", chatUserInfoDataEntity.getNickname());
                    // The title is set a second time here, so an empty nickname ends up shown as
                    // this second placeholder.
                    tvName.setText(Judge.isEmpty(chatUserInfoDataEntity.getNickname()) ? "匿名" : chatUserInfoDataEntity.getNickname());
                    // Updates the cached row for this target only when one already exists; no row
                    // is inserted when none is found.
                    List<IMUserInforEntity> users = IMUserInforEntity.where("targetId=?", targetId).find(IMUserInforEntity.class);
                    if (!Judge.isEmpty(users)) {  //更新数据库中的用户信息
                        ContentValues values = new ContentValues();
                        values.put("user", JSONObject.toJSONString(chatUserInfoDataEntity));
                        IMUserInforEntity.updateAll(IMUserInforEntity.class, values, "targetId=?", targetId);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                XLog.i("getUserChatInfo:" + msg + "opened：" + targetId);
            }
        });
    }

    /**
     * 获取扩展插件信息
     */
    private void getPluginInfor() {
        CommonBiz.getPLuginInfor(new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // The list is cleared before parsing. If a JSONException happens partway, the
                    // grid is not updated and the list keeps only the elements parsed before the
                    // error.
                    chatPluginEntities.clear();
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i=0; i < jsonArray.length(); i++){
                        chatPluginEntities.add(JSON.parseObject(jsonArray.getString(i), ChatPluginEntity.class));
                    }
                    pluginsGridView.setChatPluginEntities(chatPluginEntities);
                    // Uses the same height rule as the caller-supplied case: more than four
                    // plugins give 220, otherwise 110.
                    ekBoard.setFuncHeight(chatPluginEntities.size() >4?220:110);
                    XLog.i("getPLuginInfor:" + data);
                } catch (JSONException e) {
                    XLog.i("getPLuginInfor:" + e.toString());
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request saves "setPluginSuc" as false and leaves the grid empty.
                SPUtils.save("setPluginSuc", false);
                XLog.i("getPLuginInfor:" + msg);
            }
        });
    }

    /**
     * 留资邀请
     */
    private void doRetentionInvite() {
        // Sends a linkType "3" invitation; all fields other than content, type and channel are
        // empty strings.
        SendMessage message = new SendMessage("留资邀请已发送", "3", imChanel, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        sendMessage(message);
    }

    /**
     * 我的收藏
     */
    private void doCollect() {
        Intent intent = new Intent(this, CollectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName", chatUserInfoDataEntity.getNickname());
        bundle.putString("headImageUrl", chatUserInfoDataEntity.getHeadimgurl());
        bundle.putInt("actTag", 1);
        intent.putExtras(bundle);
        startActivityForResult(intent, AppConstants.collectRequestCode);
    }

    /**
     * 试驾邀请
     */
    private void doDriverInvite() {
        // Sends a linkType "8" invitation filled from saved preferences, including the nickname
        // that getWeChatInfor stores under "openName".
        SendMessage message = new SendMessage();
        message.setContent("试驾邀请已发送");
        message.setLinkType("8");
        message.setImChannel(imChanel);
        message.setUserName(SPUtils.get("employee_name"));
        message.setOpenName(SPUtils.get("openName"));
        message.setDealerCode(SPUtils.get("dealerCode"));
        message.setDealerName(SPUtils.get("dealerName"));
        message.setAddress(SPUtils.get("address"));
        message.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(message);
    }

    /**
     * 头条
     */
    private void doTopLine() {
        Intent intent = new Intent(this, TopLineActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName", chatUserInfoDataEntity.getNickname());
        bundle.putString("headImageUrl", chatUserInfoDataEntity.getHeadimgurl());
        intent.putExtras(bundle);
        startActivityForResult(intent, AppConstants.topLineRequestCode);
    }

    /**
     * 常用语
     */
    private void doCommonLanguage() {
        Intent intent = new Intent(this, CommonLanguageActivity.class);
        startActivityForResult(intent, AppConstants.commonRequestCode);
    }

    /**
     * 促销活动
     */
    private void doPromtote(String promoteUrl) {
        // The query string is appended directly with no separator, so promoteUrl must already end
        // in "?" or "&"; for example, a base ending in "?" gives
        // "...?dealerId=...&userToken=...&type=im". The page's result comes back under
        // promoteRequestH5Code, and the native list's result under promoteRequestCode.
        if(!Judge.isEmpty(promoteUrl)){
            String platDataUrl = "";
            try {
                platDataUrl = promoteUrl +
                        "dealerId=" + SPUtils.get("dealerId") +
                        "&userToken=" + SPUtils.get("userToken") +
                        "&factoryCode=GMMC" +
                        "&targetId=" + targetId +
                        "&type=im";
            }catch (Exception e){
                XLog.i(e.toString());
            }
            Intent intent = new Intent(getContext(), ActivityWebView.class);
            Bundle bundle = new Bundle();
            bundle.putString("platDataUrl",platDataUrl);
            bundle.putInt("fromType",57);
            intent.putExtras(bundle);
            startActivityForResult(intent, AppConstants.promoteRequestH5Code);

        }else {
            Intent intent = new Intent(this, PromoteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userName", chatUserInfoDataEntity.getNickname());
            bundle.putString("headImageUrl", chatUserInfoDataEntity.getHeadimgurl());
            intent.putExtras(bundle);
            startActivityForResult(intent, AppConstants.promoteRequestCode);
        }
    }

    /**
     * 车型页面
     */
    private void doCarType(String carTypeUrl) {
        // Both the web page and the native car list return under catTypeRequestCode, so
        // onActivityResult reads the "dataFromWeb" JSON extra for either path.
        if(!Judge.isEmpty(carTypeUrl)) {
            String platDataUrl = "";
            try {
                // As in doPromtote, the parameters are appended straight onto the base, which must
                // end in a separator.
                platDataUrl = carTypeUrl + "userToken=" + SPUtils.get("userToken") +
                        "&appId=" + SPUtils.get("appSource") + "&brandId=272"
                        + "&targetId=" + targetId;
            } catch (Exception e) {
                XLog.i(e.toString());
            }
            Intent intent = new Intent(getContext(), ActivityWebView.class);
            Bundle bundle = new Bundle();
            bundle.putString("platDataUrl", platDataUrl);
            bundle.putInt("fromType", 54);
            intent.putExtras(bundle);
            startActivityForResult(intent, AppConstants.catTypeRequestCode);
        }else {
            Intent intent = new Intent(this, CarTypeActivity.class);
            startActivityForResult(intent, AppConstants.catTypeRequestCode);
        }
    }

    /**
     * 位置信息
     */
    private void doLocation() {
        Intent intent = new Intent(this, LocationActivity.class);
        startActivityForResult(intent, AppConstants.locationRequestCode);
    }

    /**
     * 从本地选择图片
     */
    private void selectPicFromLocal() {
        XPermissionUtil.requestPermissions(this, RequestCode.EXTERNAL, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new XPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 sends the picked image to the crop screen in onActivityResult.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                Toast.makeText(getContext(), "获取存储权限失败", Toast.LENGTH_SHORT).show();
                if (XPermissionUtil.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                    CustomDialogUtils.showPermissionManagerDialog(getContext(), "存储");
                }
            }
        }, new XPermissionUtil.RationaleHandler() {
            @Override
            protected void showRationale() {
                new AlertDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage("我们需要您允许相关权限才能正常使用该功能")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissionsAgain();
                            }
                        }).show();
            }
        });
    }

    /**
     * 从相机中拍取照片
     */
    private void selectPicFromCamera() {
        XPermissionUtil.requestPermissions(ConversationActivity.this, RequestCode.CAMERA, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, new XPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (PermissionHelper.isCameraEnable()) {
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Below API 24 a file URI can be passed to the camera app. From API 24 on,
                    // passing a file URI to another app throws FileUriExposedException, so a
                    // FileProvider content URI is used instead, with a read grant.
                    if (Build.VERSION.SDK_INT < 24) {
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtils.getCachePath(), "temp.jpg")));
                        ConversationActivity.this.startActivityForResult(intentFromCapture, 2);
                    } else {
                        // The authority must match a FileProvider declared as the package name
                        // plus ".fileprovider"; both branches write the photo to temp.jpg in the
                        // cache path.
                        Uri contentUri = FileProvider.getUriForFile(getContext(), getPackageName() + ".fileprovider",
                                new File(FileUtils.getCachePath(), "temp.jpg"));
                        intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//输出Uri授权读取权限
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                        ConversationActivity.this.startActivityForResult(intentFromCapture, 2);
                    }
                } else {
                    CustomDialogUtils.showPermissionManagerDialog(getContext(), "相机");
                }
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                Toast.makeText(getContext(), "获取相机权限失败", Toast.LENGTH_SHORT).show();
                if (XPermissionUtil.hasAlwaysDeniedPermission(getContext(), deniedPermissions)) {
                    CustomDialogUtils.showPermissionManagerDialog(getContext(), "相机");
                }
            }
        }, new XPermissionUtil.RationaleHandler() {
            @Override
            protected void showRationale() {
                new AlertDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage("我们需要您允许相关权限才能正常使用该功能")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissionsAgain();
                            }
                        }).show();

            }
        });
    }


    /**
     * Codes 1 and 2 lead to the crop screen (code 3), whose result is uploaded and sent. The
     * remaining codes turn the returned extras into a SendMessage or, for 999, a server call;
     * every branch after code 3 requires non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1) {//返回的相册的图片
            Uri uri = data.getData();
            startPhotoZoom(uri);
        } else if (requestCode == 2) { //拿走拍照的照片修剪
            // The camera returns no data when EXTRA_OUTPUT is set, so a successful capture is read
            // back from the same temp.jpg path the request used.
            if (resultCode == RESULT_OK) {
                Uri uri = Uri.fromFile(new File(FileUtils.getCachePath(), "temp.jpg"));
                startPhotoZoom(uri);
            }
        } else if (requestCode == 3) {  //从前一个界面返回的数据
            // No data check here; setPicToView itself ignores an empty intent.
            setPicToView(data);

        } else if (data != null && requestCode == AppConstants.topLineRequestCode) {
            TopLineEntity.RecordsBean bean = (TopLineEntity.RecordsBean) data.getSerializableExtra("topLineBean");
            // The detail link is built from the item's data URL plus a query starting with "?"; it
            // is used both as the app link and as the web link of the linkType "1" card.
            String toDetailUrl = bean.getData_url() + "?userToken=" + SPUtils.get("userToken") +
                    "&newsId=" + bean.getMateriel_id() + "&appId=" + SPUtils.get("appSource") + "&imChannel=Client";
            SendMessage sendMessage = new SendMessage(bean.getSummary(), "1", imChanel, "", bean.getImage(), "", "", "", "", "", toDetailUrl,
                    toDetailUrl, bean.getName(), "", "", "", "", "", "", "", "");
            sendMessage(sendMessage);
        } else if (data != null && requestCode == AppConstants.promoteRequestCode) {
            PromoteBean.RecordsBean bean = (PromoteBean.RecordsBean) data.getSerializableExtra("promoteBean");
            String toDetailUrl = bean.getTodetailUrl() + "?userToken=" + SPUtils.get("userToken") + "&activeId="
                    + bean.getActivityId() + "&appId=" + SPUtils.get("appSource") + "&imChannel=Client";
            SendMessage sendMessage = new SendMessage("", "5", imChanel, "", bean.getListPic(), "", "", "", "", "", toDetailUrl,
                    toDetailUrl, bean.getActivityTitle(), "", "", "", "", "", "", "", "");
            sendMessage(sendMessage);
        } else if (data != null && requestCode == AppConstants.promoteRequestH5Code) { //web返回活动卡片
            PromoteH5Bean promoteH5Bean = JSON.parseObject(data.getStringExtra("dataFromWeb"), PromoteH5Bean.class);
            SendMessage sendMessage = new SendMessage("", "5", imChanel, "", promoteH5Bean.getTitle_image(), "", "", "", "", "",
                    promoteH5Bean.getPreview_url(), promoteH5Bean.getActivity_path() + "&imChannel=Client", promoteH5Bean.getTitle_name(), "", "", "", "", "", "", "", "");
            sendMessage(sendMessage);
        } else if (data != null && requestCode == AppConstants.catTypeRequestCode) {
            CarTypeBean bean = JSON.parseObject(data.getStringExtra("dataFromWeb"), CarTypeBean.class);
            SendMessage sendMessage = new SendMessage("", "6", imChanel, "", bean.getCarModelUrl(), "", "", "", "", "", bean.getAppLink(),
                    bean.getLink(), bean.getCarName(), "", "", "", "", "", "", "", "");
            sendMessage.setLinkUrl(bean.getLink());
            sendMessage.setDealerName(bean.getDealerName());
            // This call comes after the one above, so the dealer name saved in preferences
            // replaces the one from the car bean.
            sendMessage.setDealerName(SPUtils.get("dealerName"));
            sendMessage.setBrokerPhone(bean.getBrokerPhone());
            sendMessage.setCarName(bean.getCarName());
            sendMessage.setRefPrice(bean.getRefPrice());
            sendMessage(sendMessage);
        } else if (data != null && requestCode == AppConstants.commonRequestCode) {
            try {
                String textMessage = data.getStringExtra("commonLanguage");
                // Fills the input with the returned phrase without sending it.
                ekBoard.getEtChat().setText(textMessage);
            } catch (Exception e) {
                XLog.i(e.getMessage());
            }
        } else if (data != null && requestCode == AppConstants.sneakInforRigistRequestCode) {
            //修改名字
            String orderNo = data.getStringExtra("nickName");
            tvName.setText(orderNo);
        } else if (data != null && requestCode == AppConstants.collectRequestCode) { //我的收藏
            CollectEntity.RecordsBean bean = (CollectEntity.RecordsBean) data.getSerializableExtra("collectBean");
            String toDetailUrl = bean.getTodetailUrl() + "?userToken=" + SPUtils.get("userToken") +
                    "&newsId=" + bean.getMaterielId() + "&appId=" + SPUtils.get("appSource") + "&imChannel=Client";
            SendMessage sendMessage = new SendMessage(bean.getSummary(), "1", imChanel, "", bean.getImage(), "", "", "", "", "", toDetailUrl,
                    toDetailUrl, bean.getName(), "", "", "", "", "", "", "", "");
            sendMessage(sendMessage);
        } else if (data != null && requestCode == AppConstants.locationRequestCode) {//获取经纬度
            // Uses the bean's five-argument constructor with type "14", passing the position text
            // twice followed by longitude and latitude.
            SendMessage sendMessage = new SendMessage(data.getStringExtra("position"), data.getStringExtra("position"), "14", data.getStringExtra("longitude"), data.getStringExtra("latitude"));
            sendMessage(sendMessage);
        } else if (data != null && requestCode == 999) {//转化为线索成功创建更新标识
            // Only an explicit "isSuccess" true posts to postAddConvert with the record id
            // appended as a path segment; the response is ignored.
            boolean isSuccess = data.getExtras().getBoolean("isSuccess", false);
            if (isSuccess) {
                RequestParams params = new RequestParams();
                params.url = NetPaths.postAddConvert;
                params.url += "/" + chatUserInfoDataEntity.getImClueRecordId();
                params.requestType = "json";
                params.method = "POST";
                RequstManager.request(params, new NetListener<String>() {
                    @Override
                    public void onFail(int responseCode, String error) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(String data) {

                    }
                });
            }
        }
    }


    /**
     * 打开截图界面
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Opens the crop screen with request code 3; its result is handled by setPicToView.
        Intent i = new Intent(getContext(), PreviewNoCircleActivity.class);
        i.setDataAndType(uri, "image/*");
        startActivityForResult(i, 3);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param getPicIntent
     */
    private void setPicToView(final Intent getPicIntent) {
        if (!Judge.isEmpty(getPicIntent)) {
            // The crop screen returns the image as encoded bytes under "bitmap"; when they can't
            // be decoded, nothing is saved or sent.
            final byte[] bis = getPicIntent.getByteArrayExtra("bitmap");
            Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
            localImg = System.currentTimeMillis() + ".JPEG";
            if (bitmap != null) {
                FileUtils.saveBitmap(bitmap, localImg);
                String s = FileUtils.Bitmap2Base64(bitmap);
                // Uploads with fromType "2", so uploadPic sends an image message that carries the
                // returned upload result.
                uploadPic(bitmap, FileUtils.saveBitmapReturnFile(bitmap, localImg), s, "2");
            }
        }
    }

    /**
     * 上传图片并发送
     * */
    private void uploadPic(final Bitmap bitmap, File file, final String s, final String fromType) {
        // On success, the string the server returns goes into the fourth constructor field of the
        // message. "2" sends an image message; "11" sends a business card whose title has its
        // placeholder text replaced by the card's name. A failed upload sends nothing and shows
        // the server's message.
        CommonBiz.dpUploadHeadPortrait(file, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                XLog.i("uploadHeadPic:" + data);
                if (fromType.equals("2")) {
                    SendMessage cmdDateEntity = new SendMessage("[图片]", "2", imChanel, data, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                    sendMessage(cmdDateEntity);
                } else if (fromType.equals("11")) {
                    // When the configuration never loaded, the card is sent with an empty title
                    // and no applet icon or name.
                    SendMessage sendMessage0 = new SendMessage("", "11", imChanel, data, "", "", "", "", "", "", "", "", bussinessCardEntity == null ? "" : bussinessCardEntity.getTitle().replace("某某某", bussinessCardEntity.getName()), "", "", "", "", "", "", "", "");
                    if (bussinessCardEntity != null) {
                        sendMessage0.setAppletIcon(bussinessCardEntity.getIcon());
                        sendMessage0.setAppletName(bussinessCardEntity.getProgramName());
                    }
                    sendMessage(sendMessage0);
                }

            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showCenter(getContext(), msg);
                XLog.i("uploadHeadPic:" + msg);
            }
        });
    }

    /**
     * 语音转文字
     *
     * @param path    语音路径
     * @param context
     */
    private void getBaiduVoiceRecognitionResult(String path, Context context, final ViewGroup recorder_anim) {
        // Sends the raw bytes of the audio file along with the current token. Success and failure
        // both pass their string to setUIResult, so a failure message that does not parse as a
        // result shows the failure state.
        customDialogUtils = new CustomDialogUtils(context);
        customDialogUtils.showLoading();
        CommonBiz.getBaiduVoiceRecognitionResult(FileUtils.getBytes(path), token, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                customDialogUtils.dismissLoading();
                setUIResult(data, recorder_anim);
            }

            @Override
            public void onFailed(String msg) {
                customDialogUtils.dismissLoading();
                setUIResult(msg, recorder_anim);

            }
        });
    }

    /**
     * 设置语音识别的UI
     */
    private void setUIResult(String s, ViewGroup recorder_anim) {
        // Shows the result area under the voice row; tapping it hides the area again.
        recorder_anim.setVisibility(View.VISIBLE);
        recorder_anim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });
        VoiceRecogResultEntity voiceRecogResult = null;
        try {
            voiceRecogResult = JSON.parseObject(s, VoiceRecogResultEntity.class);
        } catch (Exception e) {
            XLog.i("setUIResult:" + e.getMessage());
        }
        TextView tv_txtresult = recorder_anim.findViewById(R.id.tv_txtresult);
        TextView tv_tag = recorder_anim.findViewById(R.id.tv_tag);
        ImageView img_result = recorder_anim.findViewById(R.id.img_result);
        // Only err_no 0 counts as success; the first candidate in the result list is shown, and
        // the view's tag is set to true.
        if (voiceRecogResult != null && voiceRecogResult.getErr_no() == 0) {
            tv_txtresult.setText(voiceRecogResult.getResult().get(0));
            tv_tag.setText("转换完成");
            img_result.setBackgroundResource(R.drawable.icon_message_conversionsuccess);
            recorder_anim.setTag(true);
        } else {
            tv_tag.setText("转换失败，请重试");
            img_result.setBackgroundResource(R.drawable.icon_message_conversionfail);
        }
    }

    /**
     * 获取百度语音识别token
     */
    private void getBaiduVoiceRecognitionToken() {
        // Stores the access token in the static field; a parse error or a failed request leaves
        // the previous value in place.
        CommonBiz.getBaiduVoiceRecognitionToken(new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    BaiduVoiceTokenEntity baiduVoiceTokenEntity = JSON.parseObject(data, BaiduVoiceTokenEntity.class);
                    token = baiduVoiceTokenEntity.getAccess_token();
                } catch (Exception e) {
                    XLog.i("getBaiduVoiceRecognitionToken:" + e.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    Sensor mProximiny = null; // 定义传感器类型变量
    SensorManager _sensorManager = null;//传感器管理
    /**
     * Acts only while myMediaManager reports that a voice is playing. A reading of 0.0 means the
     * phone is close: playback switches to the voice-call stream and the wake lock is acquired if
     * not already held. Any other reading releases the lock if it is held.
     */
    SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // 接近或远离时
            float[] its = event.values;
            if (its != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                System.out.println("its[0]:" + its[0]);
                if (myMediaManager.playingVoice) {
                    if (its[0] == 0.0) { // 贴近手机
                        myMediaManager.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL); // 听筒模式播放
                        if (localWakeLock.isHeld())
                            return;
                        else {
                            localWakeLock.acquire(); // 申请设备电源锁
                        }
                    } else {
                        // 远离手机
                        if(isFirstSetSpeaker){
                            isFirstSetSpeaker = false;
                        }
                        if (!localWakeLock.isHeld())
                            return;
                        else {
                            // Turning off reference counting makes this one release free the lock
                            // no matter how many acquires came before.
                            localWakeLock.setReferenceCounted(false);
                            localWakeLock.release(); // 释放设备电源锁
                        }
                    }
                }
            }
        }
    };

    /**
     * 听筒
     */
    private synchronized void setSpeakerphoneOn(boolean on) {
        // true routes to the loudspeaker in normal mode. false makes the volume keys control the
        // voice-call stream, turns the speaker off, routes output to the earpiece and enters
        // in-call mode.
        if (on) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);//把声音设定成听筒
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Records the keyboard state and, when the keyboard closes, hides any long-press popup still
     * on screen.
     */
    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        //键盘变化后的回调
        //最好将变化的值保存起来，在某些可能会被连续回调的地方作为屏障条件
        isKeyboardVisible = visible;
        System.out.println("判断软键盘是否弹出"+isKeyboardVisible);
        if(!isKeyboardVisible&&popWinDownUtil!=null && popWinDownUtil.isShowing()) {
            popWinDownUtil.hide();
        }
    }
}
