/*
 * Static request builders for the app's backend: each method packs its inputs into a parameter map
 * or a JSON string and sends them with a caller-supplied callback, so results arrive
 * asynchronously through that callback instead of as return values. getToken posts through
 * HttpUtil; the rest go through the shared XHttp client, mostly against API.IM_BASE_URL, with the
 * two voice-recognition requests going to external hosts. Several methods read the user token and
 * app source saved in SPUtils, so those must be stored before calling them. The methods share no
 * mutable state and need no call order, except that the recognition request takes a token the
 * caller must already hold.
 */
package com.fenvilio.extend.network.biz;

import com.fenvilio.extend.bean.BussinessCardEntity;
import com.fenvilio.extend.bean.CollectEntity;
import com.fenvilio.extend.bean.CommonMsgEntity;
import com.fenvilio.extend.bean.GetBussinessCardEntity;
import com.fenvilio.extend.bean.HomePosterBean;
import com.fenvilio.extend.bean.MsgLogEntity;
import com.fenvilio.extend.bean.MyPosterBean;
import com.fenvilio.extend.bean.PostersTemplate;
import com.fenvilio.extend.bean.PromoteBean;
import com.fenvilio.extend.bean.RCNEntity;
import com.fenvilio.extend.bean.RSpreadEntity;
import com.fenvilio.extend.bean.SneakRegisterEntity;
import com.fenvilio.extend.bean.TopLineEntity;
import com.fenvilio.extend.bean.UploadPosterBean;
import com.fenvilio.extend.bean.UserTokenEntity;
import com.fenvilio.extend.network.http.API;
import com.fenvilio.extend.utils.Base64Utils;
import com.fenvilio.extend.utils.HttpUtil;
import com.fenvilio.extend.utils.JsonUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.utils.log.XLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class CommonBiz {
    /**
     * Read only by getToken, which hands both to HttpUtil.post with every token request.
     */
    private static final String APP_KEY="YOUR_APP_KEY";
    private static final String APP_SECRET="YOUR_APP_SECRET";
    /**
     * Builds a form-urlencoded body such as "userId=u1&name=A+B&portraitUri=..." by UTF-8-encoding
     * each value, so a space in name becomes "+" and "&" becomes "%26". URLEncoder.encode throws
     * NullPointerException on a null argument, so all three values must be non-null. If the
     * encoding step throws UnsupportedEncodingException, only the stack trace is printed and
     * onResponse is never called.
     */
    public static void getToken(String userId,String name,String portraitUri,
                                HttpUtil.OnResponse onResponse){
        try{
        String body = "userId=" + URLEncoder.encode(userId, "UTF-8") + "&" +
                "name=" + URLEncoder.encode(name, "UTF-8") + "&" +
                "portraitUri=" + URLEncoder.encode(portraitUri, "UTF-8");

        HttpUtil httpUtil = new HttpUtil();
        httpUtil.setOnResponse(onResponse);
            httpUtil.post(APP_KEY, APP_SECRET, body, onResponse);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * 查询微信公众号端插件信息
     * @param back
     */
    public static  void getPLuginInfor(HttpCallBack<String> back){
        Map<String,Object> map=new HashMap<>();
        map.put("userAgent","android");
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/im/plugin/queryPlugin", map, back);
    }
    /**
     * 查询汽车服务版 信息提醒
     * @param back
     */
    public static  void getBuyCarTime(HttpCallBack<String> back){
        Map<String,Object> map=new HashMap<>();
        map.put("type","2010");
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/cars/queryCodeByType", map, back);
    }
    /**
     * 获取小程序二维码
     */
    public static void getSmallProgressPic(HttpCallBack<String> back){
        Map<String,Object> map=new HashMap<>();
        try {
            map.put("brokerId", SPUtils.get("userToken"));
            map.put("appId", SPUtils.get("appSource"));
            map.put("businessType","card");
            XHttp.obtain()
                    .get(API.IM_BASE_URL+"/api/wechatpush/wxservice/getAppCodeUrl", map, back);
        }catch (Exception e){
            XLog.i("getSmallProgressPic:"+e.getMessage());
        }

    }
    /**
     * 文件上传
     * @param file
     */
    public static void dpUploadHeadPortrait(File file , HttpCallBack<String> back){
        Map<String, Object> map = new HashMap<>();
        if (!Judge.isEmpty(file)) {
            map.put("file", file);
        }
        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/file/oss/upload",map, back);
    }
    /**
     * 获取微信潜客信息
     * @param openId
     * @param unionid
     * @param back
     */
    public  static void getSneakRigistInfor(String openId, String unionid, HttpCallBack<SneakRegisterEntity> back){
        Map<String,Object> map=new HashMap<>();
        map.put("deviceOpenId",openId);
        map.put("unionid",unionid);
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/im/potential/wxPotential/query", map, back);
    }
    /***
     * 获取发送名片信息
     */
    public static void getSendBussinessCardInfor(String linkType, HttpCallBack<GetBussinessCardEntity> back){
        Map<String,Object> map=new HashMap<>();
        try {
            map.put("appId", SPUtils.get("appSource"));
            map.put("linkType", linkType);
            map.put("brokerId", SPUtils.get("userToken"));
            XHttp.obtain()
                    .get(API.IM_BASE_URL+"/api/im/wxPublic/mini/info", map, back);
        }catch (Exception e){
            XLog.i("getBussinessCardInfor:"+e.getMessage());
        }

    }
    /**
     * 保存微信潜客信息
     * @param json
     * @param back
     */
    public static  void doSaveSneakRegistInfor(String json, HttpCallBack<String> back){
        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/im/potential/wxPotential/check", json,0, back);
    }
    /**
     * 获取常用语列表
     */
    public static void getCommonLanguageList(String userId, String q, HttpCallBack<CommonMsgEntity.SystemSentece> back) {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", q);
        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/im/sentence/query", jsonUtil.getJsonStr(), 0, back);
    }
    /**
     * 增加常用语
     */
    public static void doAddCommonLanguage(String userId, String content, HttpCallBack<String> back) {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);
        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/im/sentence/add", jsonUtil.getJsonStr(),0, back);
    }
    /**
     * 编辑常用语
     */
    public static void doEditCommonLanguage(String userId, String content,String regularSentenceId,String dealerId, HttpCallBack<String> back) {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);
        jsonUtil.putJson("dealerId", dealerId);
        jsonUtil.putJson("regularSentenceId", regularSentenceId);

        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/im/sentence/edit", jsonUtil.getJsonStr(), 0,back);
    }
    /**
     * 删除常用语
     */
    public static void doDeleteCommonLanguage(String id, HttpCallBack<String> back) {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("regularSentenceId", id);
        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/im/sentence/delete", jsonUtil.getJsonStr(), 0,back);
    }
    /**
     * 咨询列表查询
     */
    public static void getTopLineList(int pageNo, int pageSize, String keyWord, HttpCallBack<TopLineEntity> back) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        if (!Judge.isEmpty(keyWord)) {
            map.put("forword", keyWord);
        }

        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/materiel/list", map, back);
    }
    /**
     * 优惠活动
     */
    public static void getPromoteList(int pageNo, int pageSize, String keyWord, HttpCallBack<PromoteBean> back){
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        if(!Judge.isEmpty(keyWord)){
            map.put("forword", keyWord);
        }
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/activityInfo/activityInfoPage", map, back);
    }
    /**
     * 收藏列表
     */
    public static void getCollectList(int pageNo, int pageSize, String keyWord, HttpCallBack<CollectEntity> back){
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        if(!Judge.isEmpty(keyWord)){
            map.put("forword", keyWord);
        }
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/collect/collectlist", map, back);
    }
    /**
     * 收藏
     */
    public static void doAddCollect(String materielId, HttpCallBack<String> back) {
        Map<String, Object> map = new HashMap<>();
        map.put("materielId", materielId);
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/collect/addCollect/"+materielId, map, back);
    }
    /**
     * 取消收藏
     */
    public static void doDeleteCollect(String id, HttpCallBack<String> back){
        Map<String, Object> map = new HashMap<>();
        map.put("materielId", id);
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/collect/deleteCollectById", map, back);
    }
    /**
     * 获取(即时通讯)名片推送信息
     */
    public static void getBussinessCardInfor(HttpCallBack<BussinessCardEntity> back){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SPUtils.get("userToken"));
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/broker/api/broker/getBrokerCard", map, back);
    }
    /**
     * 更新前台的名片信息
     */
    public static void doUpdateBussinessCardInfor(String wechat,String head_portrait, HttpCallBack<String> back) {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("weChat", wechat);
        if(!Judge.isEmpty(head_portrait)){
            jsonUtil.putJson("avatar",head_portrait);
        }

        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/broker/api/broker/updateBusiness", jsonUtil.getJsonStr(), 0,back);
    }
    /**
     *根据openId查询用户信息(微信端)
     */
    public static void getChatUserInfo(String openId, String union_id, HttpCallBack<String> back) {
        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/wechatpush/wxservice/getUserByOpenId", map, back);
    }
    /**
     * 融云token请求
     */
    public static void getRongYunInfor(String userName,String userPic, HttpCallBack<UserTokenEntity> back){
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("userPic","");
        map.put("appId", "JDMC");
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/im/authnew/getusertoken", map, back);
    }
    /**
     * 查询品牌列表
     */
    public static void getSelectCarBrand(HttpCallBack<String> back){
        HashMap<String, Object> map = new HashMap<>();

        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/cars/api/brand/carbrand/carbrandList", map, back);
    }
    /**
     * 根据品牌查询车系列
     */
    public static void getCarSericesList(String brandId, HttpCallBack<String> back){
        Map<String, Object> map = new HashMap<>();
        map.put("brandId", brandId);
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/cars/seriesModel/carserialList", map, back);
    }
    /**
     * 根据车系查询车型详情
     */
    public static void getSelectCarType(String carserialId, HttpCallBack<String> back){
        Map<String, Object> map = new HashMap<>();
        map.put("carserialId", carserialId);
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/cars/api/carparam/queryCarparamInVO", map, back);
    }
    /**
     * 获取网销海报模版列表
     * @param back
     */
    public static void getHomeSpreadPoster(HttpCallBack<HomePosterBean> back) {
        HashMap<String, Object> map=new HashMap<>();
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/posters/postersTemplate/templateList", map, back);
    }
    /**
     * 获取我的海报列表
     * @param back
     */
    public static void getMyposterList(int currentPage, int pageSize, HttpCallBack<MyPosterBean> back) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/posters", map, back);
    }
    /**
     * 获取海报模版图片
     */
    public static void getEditposter(long templateId,HttpCallBack<PostersTemplate> back){
        Map<String, Object> map = new HashMap<>();
        map.put("templateId", templateId);
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/posters/postersTemplate/getTemplatePic", map, back);
    }
    /**
     * 群发海报上传
     */
    public static void doUploadPoster(String imgUrl, HttpCallBack<UploadPosterBean> back){
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("imgUrl", imgUrl);
        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/information/posters", jsonUtil.getJsonStr(), 0, back);
    }
    /**
     * 删除海报
     */
    public static void delelePoster(String posterId, HttpCallBack<String> back){
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("postersId", Integer.valueOf(posterId).intValue());
        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/information/posters/updatePosters", jsonUtil.getJsonStr(), 0, back);
    }
    /**
     * 获取全局查询
     */
    public static void getMsglog(String global,HttpCallBack<MsgLogEntity> back){
        Map<String, Object> map = new HashMap<>();
        map.put("userToken", SPUtils.get("userToken"));
        map.put("appId", SPUtils.get("appSource"));
        map.put("word", global);
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/im/msglog/global", map, back);
    }
    /**
     * 潜客自动分组
     */
    public static void postentialUser(JsonUtil jsonUtil,HttpCallBack<String> back){

        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/potentialUser/relate", jsonUtil.getJsonStr(), 0, back);
    }
    /**
     * 在线状态处理
     */
    public static  void doUserLineStatus(String status,HttpCallBack<String> back){
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("os","android");
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/im/chatoperate/chatOnlineStatusChange", map, back);
    }
    /**
     * 百度语音识别鉴权
     */
    public static void getBaiduVoiceRecognitionToken(HttpCallBack<String> back){
        Map<String, Object> map = new HashMap<>();
        map.put("grant_type","client_credentials");
        map.put("client_id","YOUR_BAIDU_CLIENT_ID");
        map.put("client_secret","YOUR_BAIDU_CLIENT_SECRET");
        XHttp.obtain()
                .post("https://openapi.baidu.com/oauth/2.0/token",map, back);
    }
    /**
     * 百度语音识别结果获取
     */
    public static void getBaiduVoiceRecognitionResult(byte[] bytes,String token,HttpCallBack<String> back){
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("format", "amr");
        jsonUtil.putJson("rate", "8000");
        jsonUtil.putJson("dev_pid", 1537);
        jsonUtil.putJson("channel", "1");
        jsonUtil.putJson("token", token);
        jsonUtil.putJson("cuid", "baidu_workshop");
        jsonUtil.putJson("len", bytes.length);
        jsonUtil.putJson("speech", Base64Utils.encode(bytes));
        XHttp.obtain()
                .post("https://vop.baidu.com/server_api",jsonUtil.getJsonStr(), 0,back);
    }
    /**
     * 日静默率
     */
    public static void getRCN(Map<String,Object> map,HttpCallBack<RCNEntity> back){
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/reportForm/getRCN",map, back);
    }
    /**
     * 网销传播
     */
    public static void getRSpread(Map<String,Object> map,HttpCallBack<RSpreadEntity> back){
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/information/reportForm/getRSpread",map, back);
    }
    /**
     * 查询会话状态
     */
    public  static  void getImSessionStatus(String openId,HttpCallBack<String> back){
        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("clientType", "");
        XHttp.obtain()
                .get(API.IM_BASE_URL+"/api/im/chatoperate/getImSessionStatus",map,back);
    }
    /**
     * 分享
     */
    public static void addShare(JsonUtil jsonUtil,HttpCallBack<String> back){
        XHttp.obtain()
                .post(API.IM_BASE_URL+"/api/information/reportForm/addShare", jsonUtil.getJsonStr(),0,back);
    }
}
