/*
 * Shows a customer's one-time price quote as a half-height panel pinned to the bottom of the
 * screen. initParam takes uID from the bundle, and doBusiness shows a loading dialog and requests
 * the quote history from the presenter. The success callback fills the panel from the first entry
 * of the returned list. A quote is shown either as an image card, which opens a full-screen pager
 * when tapped, or as a price breakdown whose parts and summed total get thousands separators.
 * initAnim reads the theme's close animations so that finish can apply them when the panel is
 * dismissed.
 */
package com.rallevio.dms.ui.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.CustomerHistoryOfferBean;
import com.rallevio.dms.presenter.ICustomerOneOfferHistoryPresenter;
import com.rallevio.dms.presenter.impl.CustomerOneOfferHistoryPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.ImageLoaderUtils;
import com.galnovex.sh.common.utils.UIUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 一次性报价历史
 */

public class CustomerOneOfferHistoryActivity extends BaseActivity<CustomerOneOfferHistoryPresentImp> implements ICustomerOneOfferHistoryPresenter.ICustomerOneOfferHistoryView {


    private ImageView iv_history_offer_card;
    private FrameLayout ll_history_offer_money;
    private TextView tv_baoxian;
    private TextView tv_time;
    private TextView tv_gouzhishui;
    private TextView tv_other_prive;
    private TextView tv_luochejia;
    private TextView tv_shangpaijia;
    private TextView tv_jingpingzhuanghuang;
    private TextView tv_zong_jia;
    private ImageView iv_close;
    /**
     * Quote owner id from the launching bundle; it stays null when no bundle is passed.
     */
    private String uID;
    private TextView tv_offer_history_car;
    /**
     * Close-transition animation ids read from the theme in initAnim; each is 0 when the theme
     * defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    protected CustomerOneOfferHistoryPresentImp getPresenter() {
        return new CustomerOneOfferHistoryPresentImp(this);
    }

    @Override
    public void getOnePriceHistorySuccess(CustomerHistoryOfferBean customerHistoryOfferBean) {
        closeLoadingDialog();
        if(customerHistoryOfferBean != null){
            // Only the first entry of the list is used; an empty list leaves the panel as laid
            // out.
            if(customerHistoryOfferBean.getData().size() > 0){
                CustomerHistoryOfferBean.DataBean dataBean = customerHistoryOfferBean.getData().get(0);
                if(dataBean != null){
                    if(dataBean.getCarName() != null ){
                        tv_offer_history_car.setText(dataBean.getCarName());
                    }
                    final String priceIMGPath = dataBean.getPriceIMGPath();
                    // A path of "1" is handled like a missing path, and the price breakdown frame
                    // is shown instead of the card. Any other non-null path hides the breakdown
                    // and loads the image, with gallery_03_big as its placeholder.
                    if(priceIMGPath != null && !priceIMGPath.equals("1")){
                        ll_history_offer_money.setVisibility(View.GONE);
                        iv_history_offer_card.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.setImage2(iv_history_offer_card, priceIMGPath, R.mipmap.gallery_03_big);
                        iv_history_offer_card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The shared list is cleared first so the pager gets exactly this
                                // one image, opened at index 0.
                                mPictureLists.clear();
                                mPictureLists.add(priceIMGPath);
                                imageBrower(0, mPictureLists);
                            }
                        });
                    }else{
                        ll_history_offer_money.setVisibility(View.VISIBLE);
                        iv_history_offer_card.setVisibility(View.GONE);
                    }
                    if(dataBean.getCreateOn() != null){
                        tv_time.setText(DateUtil.stampToDate2(dataBean.getCreateOn()));
                    }
                    if(dataBean.getBxfprice() != null){
                        String bxfprice = dataBean.getBxfprice();
                        setFormat(tv_baoxian,bxfprice);
                    }
                    if(dataBean.getGzsprice() != null){
                        String gzsprice = dataBean.getGzsprice();
                        setFormat(tv_gouzhishui,gzsprice);
                    }
                    if(dataBean.getOtherPrice() != null){
                        String otherPrice = dataBean.getOtherPrice();
                        setFormat(tv_other_prive,otherPrice);
                    }
                    if(dataBean.getSalePrice() != null){
                        String salePrice = dataBean.getSalePrice();
                        setFormat(tv_luochejia,salePrice);
                    }
                    if(dataBean.getSpfprice() != null){
                        String spfprice = dataBean.getSpfprice();
                        setFormat(tv_shangpaijia,spfprice);
                    }
                    if(dataBean.getJpzhPrice() != null){
                        String jpzhPrice = dataBean.getJpzhPrice();
                        setFormat(tv_jingpingzhuanghuang,jpzhPrice);
                    }
                    // The total is computed even when some parts are null, because setZongPrice
                    // counts a missing part as zero.
                    String price = setZongPrice(dataBean.getSalePrice(),dataBean.getGzsprice(),
                                                dataBean.getBxfprice(),dataBean.getSpfprice(),
                                                dataBean.getJpzhPrice(),dataBean.getOtherPrice());
                    setFormat(tv_zong_jia,price);

                }
            }
        }
    }

    /**
     * Opens the image pager with the URL list under "image_urls" and the starting index under
     * "image_index".
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(mContext, GrImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }
    @Override
    public void getOnePriceHistoryFail() {
        closeLoadingDialog();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_customer_one_offer_history;
    }

    @Override
    public void initParam(Bundle paramBundle) {
        if(paramBundle != null){
            uID = paramBundle.getString("uID");
        }
    }

    @Override
    public void initView(View paramView) {
        // Full width, half the screen height and gravity at the bottom, so the activity is drawn
        // as a bottom panel over the screen beneath it.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, UIUtils.getScreentHeight(this)/2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        iv_history_offer_card = (ImageView) findViewById(R.id.iv_history_offer_card);
        ll_history_offer_money = (FrameLayout) findViewById(R.id.ll_history_offer_money);
        tv_baoxian = (TextView) findViewById(R.id.tv_baoxian);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_gouzhishui = (TextView) findViewById(R.id.tv_gouzhishui);
        tv_other_prive = (TextView) findViewById(R.id.tv_other_prive);
        tv_luochejia = (TextView) findViewById(R.id.tv_luochejia);
        tv_shangpaijia = (TextView) findViewById(R.id.tv_shangpaijia);
        tv_jingpingzhuanghuang = (TextView) findViewById(R.id.tv_jingpingzhuanghuang);
        tv_zong_jia = (TextView) findViewById(R.id.tv_zong_jia);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_offer_history_car = (TextView) findViewById(R.id.tv_offer_history_car);
    }

    @Override
    public void onViewClick(View paramView) {
        switch (paramView.getId()){
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(this);
        presenter.getOnePriceHistory(uID);
    }

    /**
     * Shared with the image card's click listener, which replaces its content on every tap.
     */
    private ArrayList<String> mPictureLists = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }
    private void initAnim(){
        // 修改动画样式
        // 这段代码是为了拿到系统的进出动画
        TypedArray mWindowStyle = getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowAnimationStyle});
        // windowAnimationStyle yields a style resource id. That style is then queried for the two
        // close animations, and getResourceId falls back to 0 when an attribute is missing.
        int windowAnimationStyleResId = mWindowStyle.getResourceId(0, 0);
        // Each TypedArray is recycled before the variable is reused, as obtainStyledAttributes
        // requires.
        mWindowStyle.recycle();
        mWindowStyle = getTheme().obtainStyledAttributes(
                windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = mWindowStyle.getResourceId(0, 0);
        activityCloseExitAnimation = mWindowStyle.getResourceId(1, 0);
        mWindowStyle.recycle();

        // setAttributes hands the changed layout params back to the window; editing lp alone does
        // not apply them.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
    @Override
    public void finish() {
        super.finish();
        // Applies the close animations read in initAnim to this exit transition. With ids of 0, no
        // animation is played.
        overridePendingTransition(activityCloseEnterAnimation,activityCloseExitAnimation);
    }
    /**
     * Sums the six price strings and returns the total with two decimals. Null parts become "",
     * which getDouble reads as 0. For example, "100000", null, "3000.5", "", null and "200" sum to
     * 103200.5 and return "103200.50". setFormat later shows that as "103,200.50".
     */
    public String setZongPrice(
            String price1, String price2, String price3, String price4, String price5,String price6){
        if(price1 == null){
            price1 = "";
        }
        if(price2 == null){
            price2 = "";
        }
        if(price3 == null){
            price3 = "";
        }
        if(price4 == null){
            price4 = "";
        }
        if(price5 == null){
            price5 = "";
        }
        if(price6 == null){
            price6 = "";
        }
        double price7 = getDouble(price1)+getDouble(price2)+getDouble(price3)
                +getDouble(price4)+getDouble(price5)+getDouble(price6);
        // "##0.00" gives at least one integer digit, exactly two decimals and no grouping.
        // DecimalFormat rounds half-even by default, and grouping is added afterwards by
        // setFormat.
        DecimalFormat decimalFormat=new DecimalFormat("##0.00");
        return decimalFormat.format(price7);
    }
    /**
     * An empty string or one ending in "." (a half-typed number) counts as 0. Any other
     * non-numeric text makes parseDouble throw NumberFormatException.
     */
    public double getDouble(String p){
        if(p.length() != 0){
            if(!p.endsWith(".")) return Double.parseDouble(p);
        }
        return 0d;
    }
    /**
     * Inserts thousands separators after stripping existing commas, e.g. "12345" becomes "12,345"
     * and "105000.50" becomes "105,000.50". Input shorter than three characters is shown as it is.
     */
    public void setFormat(TextView tv,String price){
        String result = "";
        // Commas are stripped first, so text that is already formatted, such as "1,234", is
        // grouped again rather than getting extra separators.
        String numberString = price.replace(",","");
        int dot = numberString.indexOf('.');
        String intPart = dot >= 0 ? numberString.substring(0, dot) : numberString;
        int count = numberString.length()/3;
        if(numberString.length() >= 3){
            // yushu is the size of the leading group. When the integer length is a multiple of
            // three, the first group is a full three digits and one separator fewer is needed.
            int yushu = intPart.length()%3;
            int start = 0;
            if(yushu == 0){
                start = 3;
                count = intPart.length()/3 - 1;
            }else{
                start = yushu;
                count = intPart.length()/3;
            }
            // Groups are counted on the integer part only, so the decimals after the point are
            // kept as they are, whatever their number.
            if(numberString.contains(".")){
                for (int i = 0; i < count; i++) {
                    // Each pass emits the first start characters, a comma and the rest up to index
                    // 3, then drops three characters. For "1234567" (start 1, count 2): pass one
                    // gives "1,23" and leaves "4567", pass two gives "4,56" and leaves "7", and
                    // the result is "1,234,567".
                    String temp = numberString.substring(0,start)+","+numberString.substring(start,3);
                    result += temp;
                    numberString = numberString.substring(3,numberString.length());
                }
            }else{
                for (int i = 0; i < count; i++) {
                    String temp = numberString.substring(0,start)+","+numberString.substring(start,3);
                    result += temp;
                    numberString = numberString.substring(3,numberString.length());
                }
            }
            // The unconsumed tail, meaning the last digits and any decimal part, is appended
            // unchanged.
            result = result + numberString;
            tv.setText(result);
        }else{
            tv.setText(numberString);
        }
    }


}
