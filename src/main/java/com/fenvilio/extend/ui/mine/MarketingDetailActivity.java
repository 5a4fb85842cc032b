/*
 * Shows one of two weekly marketing lists, chosen by the int extra "type" that onPre reads: 0
 * shows the customer-interaction ranking fetched by getSelfCount, and 1 shows the content-spread
 * analysis fetched by getRSpread. Each request goes through RequstManager with sort flags in its
 * query, shows the loading progress until onComplete, and hands the returned list plus the current
 * order flag to that list's adapter. In the interaction view, four header labels act as sort keys:
 * tapping one highlights it, draws its order arrow, records the key in RCNtag, flips RCNorderorder
 * and refetches. Tapping a spread item's photo opens it alone in the image pager.
 */
package com.fenvilio.extend.ui.mine;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.ConversationAdapter;
import com.fenvilio.extend.adapter.RCNAdapter;
import com.fenvilio.extend.adapter.RSpreadAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.RSpreadEntity;
import com.fenvilio.extend.bean.RequestParams;
import com.fenvilio.extend.bean.SelfCounts;
import com.fenvilio.extend.network.NetListener;
import com.fenvilio.extend.network.NetPaths;
import com.fenvilio.extend.network.RequstManager;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.photoviewer.ImagePagerActivity;
import com.fenvilio.extend.widget.photoviewer.PictureConfig;
import com.youth.xframe.adapter.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销详情列表展示
 */

public class MarketingDetailActivity extends BaseActivity {
    private LinearLayout llBack;
    private TextView tvHeaderTitle;
    private LinearLayout ll_rspread,ll_rcn;

    private RecyclerView rv_rspread;
    private RecyclerView rv_rcn;
    private TextView rb_share,rb_brower,rb_visit,rb_consult,rb_svisit,rb_spread;
    private boolean RSpreadorder = false;//内容传播升序降序状态
    private boolean RCNorderorder = false;//顾客互动升序降序状态

    private RCNAdapter rcnAdapter;
    private RSpreadAdapter rSpreadAdapter;
    private List<RSpreadEntity> RSpreadlist = new ArrayList<>();
    private List<SelfCounts> RCNlist = new ArrayList<>();
    /**
     * Single-element list of image URLs handed to the picture viewer; it is cleared and refilled
     * on each photo tap.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Static, so it holds the value last read by onPre of any instance; initView acts only on 0 or
     * 1.
     */
    private static int type; //是进入营销排行还是内容传播分析的标志
    /**
     * Selects which count getSelfCount sorts by: 1 share, 2 browse, 3 visit, 4 consult, matching
     * the four header listeners.
     */
    private int RCNtag = 1; //顾客互动按照不同的条件排序
    /**
     * getRSpread sorts by spread index for 1 and by browse count for 2; nothing in this class
     * changes it, so requests sort by browse count.
     */
    private int RSpreadtag = 2;//内容传播按照不同的条件排序
    /**
     * Read from the intent in onPre; true makes getRSpread use the commissioner endpoint instead
     * of the plain one.
     */
    private boolean IS_MANAGER_SALES_NAME;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_detail);
        initView();
        setListener();
    }

    private void setListener(){
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each sort header handler follows the same steps: highlight its own label in blue and
        // grey out the other three, put the order arrow on itself and the neutral icon on the
        // rest, set RCNtag, flip RCNorderorder, then refetch.
        rb_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_share.setTextColor(getResources().getColor(R.color.blue_1B75F7));
                rb_consult.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_brower.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_visit.setTextColor(getResources().getColor(R.color.gray_70767f));
                // The arrow is picked from the flag before it flips, while the request uses the
                // flipped value: starting from false, the up icon is drawn and shareCountDesc=true
                // is sent.
                drawRight(RCNorderorder ?R.drawable.icon_paixu_down2x:R.drawable.icon_paixu_up2x,rb_share);
                drawRight(R.drawable.icon_paixu_nor2x,rb_consult);
                drawRight(R.drawable.icon_paixu_nor2x,rb_brower);
                drawRight(R.drawable.icon_paixu_nor2x,rb_visit);
                RCNtag =1;
                RCNorderorder = !RCNorderorder;
                getSelfCount();
            }
        });
        rb_brower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_share.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_consult.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_brower.setTextColor(getResources().getColor(R.color.blue_1B75F7));
                rb_visit.setTextColor(getResources().getColor(R.color.gray_70767f));
                drawRight(RCNorderorder ?R.drawable.icon_paixu_down2x:R.drawable.icon_paixu_up2x,rb_brower);
                drawRight(R.drawable.icon_paixu_nor2x,rb_consult);
                drawRight(R.drawable.icon_paixu_nor2x,rb_share);
                drawRight(R.drawable.icon_paixu_nor2x,rb_visit);
                RCNtag =2;
                RCNorderorder = !RCNorderorder;
                getSelfCount();
            }
        });
        rb_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_share.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_consult.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_brower.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_visit.setTextColor(getResources().getColor(R.color.blue_1B75F7));
                drawRight(RCNorderorder ?R.drawable.icon_paixu_down2x:R.drawable.icon_paixu_up2x,rb_visit);
                drawRight(R.drawable.icon_paixu_nor2x,rb_consult);
                drawRight(R.drawable.icon_paixu_nor2x,rb_share);
                drawRight(R.drawable.icon_paixu_nor2x,rb_brower);
                RCNtag =3;
                RCNorderorder = !RCNorderorder;
                getSelfCount();
            }
        });
        rb_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_share.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_consult.setTextColor(getResources().getColor(R.color.blue_1B75F7));
                rb_brower.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_visit.setTextColor(getResources().getColor(R.color.gray_70767f));
                drawRight(RCNorderorder ?R.drawable.icon_paixu_down2x:R.drawable.icon_paixu_up2x,rb_consult);
                drawRight(R.drawable.icon_paixu_nor2x,rb_brower);
                drawRight(R.drawable.icon_paixu_nor2x,rb_share);
                drawRight(R.drawable.icon_paixu_nor2x,rb_visit);
                RCNtag =4;
                RCNorderorder = !RCNorderorder;
                getSelfCount();
            }
        });
    }
    private void initView(){
        ll_rspread = (LinearLayout) this.findViewById(R.id.ll_rspread);
        ll_rcn = (LinearLayout) this.findViewById(R.id.ll_rcn);
        llBack = (LinearLayout) this.findViewById(R.id.ll_back);
        tvHeaderTitle = (TextView) this.findViewById(R.id.tv_header_title);
        rb_share = (TextView) this.findViewById(R.id.rb_share);
        rb_brower = (TextView) this.findViewById(R.id.rb_brower);
        rb_visit = (TextView) this.findViewById(R.id.rb_visit);
        rb_consult = (TextView) this.findViewById(R.id.rb_consult);
        rb_svisit = (TextView) this.findViewById(R.id.rb_svisit);//是内容传播访问量展示还是浏览量展示
        // Any other type fetches nothing, builds no adapter and leaves the title and both sections
        // as the layout declares them.
        if (0==type){
            getSelfCount();
            ll_rcn.setVisibility(View.VISIBLE);
            ll_rspread.setVisibility(View.GONE);
            rv_rcn = (RecyclerView) this.findViewById(R.id.rv_rcn);
            rv_rcn.addItemDecoration(new DividerDecoration(Color.parseColor("#ffefefef"), 2, 20, 0));
            rv_rcn.setLayoutManager(new LinearLayoutManager(MarketingDetailActivity.this.getContext()));
            rcnAdapter = new RCNAdapter(getContext());
            rv_rcn.setAdapter(rcnAdapter);

            tvHeaderTitle.setText("营销排行(周)");
        }else if (1==type){
            getRSpread();
            ll_rcn.setVisibility(View.GONE);
            ll_rspread.setVisibility(View.VISIBLE);
            rv_rspread = (RecyclerView) this.findViewById(R.id.rv_rspread);
            rv_rspread.addItemDecoration(new DividerDecoration(Color.parseColor("#ffefefef"), 2, 20, 0));
            rv_rspread.setLayoutManager(new LinearLayoutManager(MarketingDetailActivity.this.getContext()));
            rSpreadAdapter = new RSpreadAdapter(getContext());
            rv_rspread.setAdapter(rSpreadAdapter);
            tvHeaderTitle.setText("内容传播分析(周)");
            // A photo tap opens the viewer at position 0 with a list holding only the tapped URL,
            // so exactly that one image is shown.
            rSpreadAdapter.setPhotoListener(new ConversationAdapter.OnPhotoListener() {
                @Override
                public void click(int i, String url) {
                    arrayList.clear();
                    arrayList.add(url);
                    PictureConfig config = new PictureConfig.Builder()
                            .setListData(arrayList)  // 图片数据List
                            .setPosition(0)  // 图片下标（从第position张图片开始浏览）
                            .setDownloadPath("pictureviewer")  // 图片下载文件夹地址
                            .setIsShowNumber(false)   // 是否显示数字下标 ["1/9"样式]
                            .needDownload(true)  // 是否支持图片下载
                            .setPlacrHolder(R.drawable.icon_default_load_image)  // 占位符图片
                            .build();

                    ImagePagerActivity.startActivity(getContext(), config);
                }
            });
        }

    }

    @Override
    protected void onPre() {
        // Defaults to 0, the interaction ranking, when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        IS_MANAGER_SALES_NAME = getIntent().getBooleanExtra("IS_MANAGER_SALES_NAME",false);//是否是店长或销售经理
    }

    //内容传播分析
    private void getRSpread() {
        loadingProgress.show();
        RequestParams params = new RequestParams();
        params.url = IS_MANAGER_SALES_NAME?NetPaths.getCommissionerRSpread:NetPaths.getRSpread;
        // Only the active sort key gets the boolean order flag and the other key is sent as an
        // empty string; with RSpreadtag 2 and RSpreadorder false, browerCountDesc=false and
        // spreadIndexDesc="" are sent.
        if (RSpreadtag==1) {
            params.query.put("spreadIndexDesc", RSpreadorder);
            params.query.put("browerCountDesc", "");
        }else if (RSpreadtag==2){
            params.query.put("browerCountDesc", RSpreadorder);
            params.query.put("spreadIndexDesc", "");
        }

        params.query.put("more", true);
        RequstManager.request(params, new NetListener<RSpreadEntity>() {
            @Override
            public void onComplete() {
                if (loadingProgress!=null)
                loadingProgress.close();
            }

            @Override
            public void onSuccess(List<RSpreadEntity> list) {
                // A null list leaves the adapter's previous content in place.
                if (list != null) {
                    // The current order flag is passed in the same call as the data, and
                    // notifyDataSetChanged then redraws the list.
                    rSpreadAdapter.setListBean(list,RSpreadorder);
                    rSpreadAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int i, String s) {
                // On failure the whole ll_spread section is hidden and the server message is shown
                // as a long toast.
                MarketingDetailActivity.this.findViewById(R.id.ll_spread).setVisibility(View.GONE);
                ToastUtils.show(MarketingDetailActivity.this.getContext(), s, Toast.LENGTH_LONG);
            }
        });
    }

    //顾客互动列表
    private void getSelfCount() {

        RequestParams params = new RequestParams();
        params.url = NetPaths.getSelfCount;
        //        消息数量：consultCount
        //        到访量：visitCount
        //        分享量：shareCount
        //        浏览量：browerCount
        if (RCNtag==4) {
            params.query.put("consultCountDesc",RCNorderorder);
            params.query.put("shareCountDesc","");
            params.query.put("visitCountDesc","");
            params.query.put("browerCountDesc","");
        }else if (RCNtag==1){
            params.query.put("shareCountDesc",RCNorderorder);
            params.query.put("visitCountDesc","");
            params.query.put("browerCountDesc","");
            params.query.put("consultCountDesc","");
        }else if (RCNtag==3){
            params.query.put("visitCountDesc",RCNorderorder);
            params.query.put("browerCountDesc","");
            params.query.put("consultCountDesc","");
            params.query.put("shareCountDesc","");
        }else if (RCNtag==2){
            params.query.put("browerCountDesc",RCNorderorder);
            params.query.put("consultCountDesc","");
            params.query.put("shareCountDesc","");
            params.query.put("visitCountDesc","");
        }
        params.query.put("more", true);
        // The progress is shown only once the query is built; onComplete closes it after checking
        // the field for null.
        loadingProgress.show();
        RequstManager.request(params, new NetListener<SelfCounts>() {
            @Override
            public void onComplete() {
                if (loadingProgress!=null)
                loadingProgress.close();
            }

            @Override
            public void onSuccess(List<SelfCounts> list) {
                // An empty result hides the whole interaction section, and a non-empty one makes
                // it visible again.
                findViewById(R.id.ll_rcn).setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

                // The response list replaces RCNlist outright rather than being merged into the
                // previous one.
                RCNlist = list;
                    rcnAdapter.setListBean(RCNlist,RCNorderorder);
                    rcnAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int i, String s) {
                ToastUtils.show(MarketingDetailActivity.this.getContext(), s, Toast.LENGTH_LONG);
            }
        });

    }
    //在文本右侧画出指定的排序图标
    private void drawRight(int resId,TextView view){
        Resources res = getResources();//资源
        Drawable image = res.getDrawable(resId);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without this the icon would have zero size.
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());

        view.setCompoundDrawables(null,null, image,null);
    }
}
