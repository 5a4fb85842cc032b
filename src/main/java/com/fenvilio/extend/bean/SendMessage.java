/*
 * Holds one outgoing chat message whose fields cover several kinds at once: plain text, media,
 * links, cards, applets, locations, test-drive details and material references. Every field is a
 * String, including sizes, lengths and coordinates, and nothing is checked or converted. The class
 * never reads linkType itself, so which fields get filled for a kind depends wholly on the caller.
 * Three constructors fill different subsets of the fields, and driverCarAdress has two getter and
 * setter pairs.
 */
package com.fenvilio.extend.bean;

public class SendMessage {
    private String content;
    private String linkType;            //消息类型
    private String imChannel;       //渠道
    private String dataUrl;             //视频消息/语音消息/文件地址
    private String titleImgUrl;         //图片地址(图片消息/视频消息/语音消息均可显示)
    /**
     * imageWeigh and imageHeight are strings, so a size such as 640 by 480 arrives as "640" and
     * "480" and must be parsed before any layout math.
     */
    private String imageWeigh;              //图片宽
    private String imageHeight;             //图片高
    /**
     * Voice and video lengths and the file size are plain strings with no unit fixed by this
     * class; whatever the caller writes is returned unchanged.
     */
    private String voiceLength;             //语音时长
    private String videoLength;             //视频时长
    private String fileData;                //文件大小
    private String linkUrl;                 //链接地址
    /**
     * thiredLinkUrl keeps this spelling in its accessors too, and the 21-argument constructor sets
     * it alongside linkUrl.
     */
    private String thiredLinkUrl;       //卡片消息：附加链接
    private String title;               //链接：标题 卡片消息：消息标题
    private String unionId;             //卡片消息：带参链接
    private String dealerCode;          //卡片消息：经销商编码
    private String dealerName;          //卡片消息：经销商名
    private String userName;            //卡片消息：销售名
    private String brokerPhone;         //卡片消息：销售电话
    private String address;             //卡片消息：经销商地址
    private String carName;             //卡片消息：车型
    private String refPrice;            //卡片消息：参考价
    private String openName;            //小程序：原始ID
    private String appletIcon;          //小程序：图标
    private String appletName;          //小程序：名称
    /**
     * Latitude and longitude are strings with no range check; only the five-argument constructor
     * and their setters fill them.
     */
    private String latitude;
    private String longitude;
    /**
     * The test-drive, card, purchase-time, token, material, phone, delshow and sex fields are set
     * by no constructor, only by their setters.
     */
    private String driverCarName;   //试驾车型名
    private String driverCarDate;   //试驾预约时间
    private String driverCarAdress;//试驾地址
    private String driverCarInfoId; //试驾会员卡id
    private String createCardInfoId;    //是否创建会员卡（0未创建,1已创建）
    /**
     * Stored as given text; no date parsing happens here.
     */
    private String expectCarDate;     //期望购买时间
    private String userToken; //票据
    /**
     * materielId is a String here, unlike the int materielId of RSpreadEntity, so copying across
     * needs conversion.
     */
    private String materielId; //素材id
    private String materielName; //素材名称
    private String phone; //手机号
    private String delshow; //是否显示submit问题 0 不显示 1显示
    private String materielSource; //素材来源

    private String sex;      //  称呼
    /**
     * Leaves every field null, so callers build a message field by field through the setters.
     */
    public SendMessage() {
    }



    /**
     * Takes 21 strings in the declared order from content through refPrice and copies each one.
     * Because all share the String type, the compiler cannot catch two arguments given in the
     * wrong slot, such as dealerName passed where dealerCode is expected. openName and every field
     * declared after it, through sex, stay null.
     */
    public SendMessage(String content, String linkType, String imChannel, String dataUrl, String titleImgUrl, String imageWeigh, String imageHeight, String voiceLength, String videoLength, String fileData, String linkUrl, String thiredLinkUrl, String title, String unionId, String dealerCode, String dealerName, String userName, String brokerPhone, String address, String carName, String refPrice) {
        this.content = content;
        this.linkType = linkType;
        this.imChannel = imChannel;
        this.dataUrl = dataUrl;
        this.titleImgUrl = titleImgUrl;
        this.imageWeigh = imageWeigh;
        this.imageHeight = imageHeight;
        this.voiceLength = voiceLength;
        this.videoLength = videoLength;
        this.fileData = fileData;
        this.linkUrl = linkUrl;
        this.thiredLinkUrl = thiredLinkUrl;
        this.title = title;
        this.unionId = unionId;
        this.dealerCode = dealerCode;
        this.dealerName = dealerName;
        this.userName = userName;
        this.brokerPhone = brokerPhone;
        this.address = address;
        this.carName = carName;
        this.refPrice = refPrice;
    }

    /**
     * Parameters run title, content, linkType, longitude, latitude, so longitude comes before
     * latitude although the fields declare latitude first. A call such as new SendMessage(t, c, k,
     * "116.4", "39.9") stores "116.4" as longitude. All other fields stay null.
     */
    public SendMessage(String title, String content, String linkType,String longitude,String latitude) {
        this.content = content;
        this.linkType = linkType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
    }

    public String getContent() {

        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getImChannel() {
        return imChannel;
    }

    public void setImChannel(String imChannel) {
        this.imChannel = imChannel;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public void setTitleImgUrl(String titleImgUrl) {
        this.titleImgUrl = titleImgUrl;
    }

    public String getImageWeigh() {
        return imageWeigh;
    }

    public void setImageWeigh(String imageWeigh) {
        this.imageWeigh = imageWeigh;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getThiredLinkUrl() {
        return thiredLinkUrl;
    }

    public void setThiredLinkUrl(String thiredLinkUrl) {
        this.thiredLinkUrl = thiredLinkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getRefPrice() {
        return refPrice;
    }

    public void setRefPrice(String refPrice) {
        this.refPrice = refPrice;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getAppletIcon() {
        return appletIcon;
    }

    public void setAppletIcon(String appletIcon) {
        this.appletIcon = appletIcon;
    }

    public String getAppletName() {
        return appletName;
    }

    public void setAppletName(String appletName) {
        this.appletName = appletName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDriverCarName() {
        return driverCarName;
    }

    public void setDriverCarName(String driverCarName) {
        this.driverCarName = driverCarName;
    }

    public String getDriverCarDate() {
        return driverCarDate;
    }

    public void setDriverCarDate(String driverCarDate) {
        this.driverCarDate = driverCarDate;
    }

    /**
     * getDriverCarAddress and setDriverCarAddress read and write the field driverCarAdress, the
     * same one behind getDriverCarAdress and setDriverCarAdress further down, so a value set
     * through either pair is returned by both getters.
     */
    public String getDriverCarAddress() {
        return driverCarAdress;
    }

    public void setDriverCarAddress(String driverCarAddress) {
        this.driverCarAdress = driverCarAddress;
    }

    public String getDriverCarInfoId() {
        return driverCarInfoId;
    }

    public void setDriverCarInfoId(String driverCarInfoId) {
        this.driverCarInfoId = driverCarInfoId;
    }

    /**
     * The flag is kept as text, so callers compare strings such as "1" rather than ints.
     */
    public String getCreateCardInfoId() {
        return createCardInfoId;
    }

    public void setCreateCardInfoId(String createCardInfoId) {
        this.createCardInfoId = createCardInfoId;
    }

    public String getExpectCarDate() {
        return expectCarDate;
    }

    public void setExpectCarDate(String expectCarDate) {
        this.expectCarDate = expectCarDate;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getMaterielSource() {
        return materielSource;
    }

    public void setMaterielSource(String materielSource) {
        this.materielSource = materielSource;
    }

    /**
     * delshow likewise holds its flag as text; the class does not restrict it to the two values
     * its field comment lists.
     */
    public String getDelshow() {
        return delshow;
    }

    public void setDelshow(String delshow) {
        this.delshow = delshow;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Second accessor pair for driverCarAdress; it shares storage with getDriverCarAddress, so a
     * message holds only one address value.
     */
    public String getDriverCarAdress() {
        return driverCarAdress;
    }

    public void setDriverCarAdress(String driverCarAdress) {
        this.driverCarAdress = driverCarAdress;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
