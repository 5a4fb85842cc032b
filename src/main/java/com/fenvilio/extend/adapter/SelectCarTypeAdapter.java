/*
 * Lists car series entries, each showing a picture loaded through XImage and a name. The list is
 * set through setListBean and extended through addItem, and binding only reads it. Every row
 * shares the adapter's click handler, which reads the row position from the view tag set during
 * binding, passes it to the registered listener and then records it in selectPosition.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.CarSericesListBean;
import com.youth.xframe.utils.imageload.XImage;

import java.util.List;

public class SelectCarTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * 车型列表
     */
    private List<CarSericesListBean> mListBean;

    private final LayoutInflater mLayoutInflater;

    private Context mContext;

    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Last clicked position, written in onClick after the listener returns and only when a
     * listener is registered.
     */
    private int selectPosition;
    public SelectCarTypeAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = mLayoutInflater.inflate(R.layout.adapter_select_car_type, parent, false);
        final CarType carType = new CarType(view, mContext);
        // One handler for every row, and onClick tells rows apart by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return carType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CarType carType = (CarType) holder;
        carType.itemView.setTag(position);
        setCarType(carType, position);
    }

    private void setCarType(CarType carType, int position) {
        CarSericesListBean carSericesListBean = mListBean.get(position);
        // XImage fetches the series picture into the row's icon, so recycled rows get the new
        // image on each bind.
        XImage.getInstance().load(carType.iv_cartype_icon,carSericesListBean.getCarserialPic());
        carType.tv_carName.setText(carSericesListBean.getName());
    }

    public  void setListBean(List<CarSericesListBean> listBean) {
        mListBean = listBean;
    }

    /**
     * Appends to the list already set, so setListBean must have been called first with a mutable
     * list.
     */
    public void addItem(List<CarSericesListBean> listBean) {
        mListBean.addAll(listBean);
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return mListBean == null ? 0 : mListBean.size();
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored and selectPosition stays unchanged.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
            selectPosition=(int)v.getTag();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    private class CarType extends RecyclerView.ViewHolder{

        protected ImageView iv_cartype_icon;
        protected TextView tv_carName;

        public CarType(View itemView, Context context) {
            super(itemView);
            iv_cartype_icon = (ImageView) itemView.findViewById(R.id.iv_cartype_icon);
            tv_carName = (TextView) itemView.findViewById(R.id.tv_carName);
        }
    }
}
