/*
 * Binds car series beans to RecyclerView rows that show a rounded image, the series name and a
 * price range, with a share icon that opens a share dialog. Data comes in through setListBean and
 * grows through addItem, which appends to the list held by setListBean, so setListBean must come
 * first. Row clicks go through one adapter-wide listener: each bind stores the row's position as
 * the view tag, and onClick reads that tag and forwards it to the registered OnItemClickListener.
 * Neither setter notifies the adapter, so the caller refreshes the RecyclerView after changing
 * data.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.CarSericesListBean;
import com.fenvilio.extend.utils.JsonUtil;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;

import java.util.List;

public class CarTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  View.OnClickListener{

    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<CarSericesListBean> mListBean;

    private OnItemClickListener mOnItemClickListener=null;

    public CarTypeAdapter(Context mContext){
        this.mContext=mContext;
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    //初始化解析数据
    public void setListBean(List<CarSericesListBean> list){
        // Keeps the caller's list itself, so a later addItem also grows the list the caller holds.
        this.mListBean=list;
    }
    //上提加载数据
    public void addItem(List<CarSericesListBean> addlist){
        // Throws NullPointerException if setListBean has not supplied a list yet.
        mListBean.addAll(addlist);
    }

    //创建ViewHolder对象
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mLayoutInflater.inflate(R.layout.adapter_car_type,parent,false);
        RecyclerView.ViewHolder holder=new CarType(view,mContext);
        // The adapter is the click listener of every row; the position comes from the tag at click
        // time, so a recycled view reports the position it is currently bound to.
        view.setOnClickListener(this);
        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarType carType = (CarType) holder;
        // Reset on every bind so onClick's int cast reads the current position of a recycled row.
        carType.itemView.setTag(position);
        setCarType(carType,position);
    }

    /**
     * 车型
     */
    private void setCarType(CarType carType,int position){
        final CarSericesListBean carSericesListBean = mListBean.get(position);
        GlideRoundedCornersTransform transformation = new GlideRoundedCornersTransform(mContext, 8, GlideRoundedCornersTransform.CornerType.ALL);
        Glide.with(mContext).load(carSericesListBean.getCarserialPic()).transform(transformation).into(carType.iv_cartype_icon);
        carType.tv_cartype_train.setText(carSericesListBean.getName());
        // For example, a minimum of 10 and a maximum of 15 shows as "10-15万".
        carType.tv_cartype_price.setText(carSericesListBean.getMinPrice()+"-"+carSericesListBean.getMaxPrice() +"万");

        // A new listener is set on every bind, so a recycled holder shares the bean it is
        // currently bound to, not an earlier one.
        carType.iv_cartype_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonUtil jsonUtil = new JsonUtil();
                jsonUtil.putJson("appId", SPUtils.get("appSource"));
                jsonUtil.putJson("fromUserId", SPUtils.get("userToken"));
                jsonUtil.putJson("isDeleted", "0");//删除标记
                jsonUtil.putJson("materielId", carSericesListBean.getCarserialId());//素材ID
                jsonUtil.putJson("materielImage", carSericesListBean.getCarserialPic());//素材图片
                jsonUtil.putJson("materielTitle", carSericesListBean.getName());//素材标题
                jsonUtil.putJson("materielType", "activity");//素材类型
                // Missing role code or role name read as "", and Uri.encode escapes them before
                // they go into the query string.
                SharedPreferences sp = mContext.getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
                // The share link is shareUrl followed by userToken, carserialId, appId, roleCode,
                // roleName, imChannel=Client and shareTime in milliseconds; the query starts with
                // a literal '?', so it assumes shareUrl has no query of its own.
                new CustomDialogUtils(mContext).ShowCustomeShareDialog(false,"","",carSericesListBean.getName(),
                        carSericesListBean.getCarserialPic(),carSericesListBean.getIntroduction(),carSericesListBean.getShareUrl()
                                +"?userToken=" + SPUtils.get("userToken")+"&carserialId=" + carSericesListBean.getCarserialId()
                                +"&appId=" + SPUtils.get("appSource") + "&roleCode="
                        + Uri.encode(sp.getString("sp_key_user_role_code", ""))
                        + "&roleName=" + Uri.encode(sp.getString("sp_key_user_roleName", ""))
                        + "&imChannel=Client&shareTime=" + System.currentTimeMillis());
            }
        });
    }

    //自定义ViewHolder对象
    private  class CarType extends RecyclerView.ViewHolder{

        /**
         * Looked up once when the holder is created, so binding only sets content.
         */
        protected ImageView iv_cartype_icon,iv_cartype_share;
        protected TextView tv_cartype_train,tv_cartype_price;

        public CarType(View itemView, Context mContext) {
            super(itemView);

            iv_cartype_icon=(ImageView) itemView.findViewById(R.id.iv_cartype_icon);
            tv_cartype_train=(TextView)itemView.findViewById(R.id.tv_cartype_train);
            tv_cartype_price=(TextView) itemView.findViewById(R.id.tv_cartype_price);
            iv_cartype_share=(ImageView)itemView.findViewById(R.id.iv_cartype_share);
        }
    }

    //返回车型列表数据长度
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any data arrives.
        return mListBean!=null? mListBean.size():0;
    }

    //点击事件
    @Override
    public void onClick(View view) {
        // Clicks made before a listener is registered are dropped.
        if (mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    public  void  setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
