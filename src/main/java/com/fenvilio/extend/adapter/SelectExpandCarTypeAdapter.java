/*
 * Shows a list of car models, each with an image, a configuration name and a displacement, and
 * tints the background of the clicked row. Callers give the data through setListBean.
 * onBindViewHolder stores each row's position in its tag. Every row shares the one onClick, which
 * reads the tag back, reports the position to the registered listener and records it as the
 * selection used on the next bind.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.CarTypeListBean;
import com.youth.xframe.utils.imageload.XImage;

import java.util.List;

/**
 * 展开车型数据
 */

public class SelectExpandCarTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<CarTypeListBean.ListBean> mListBean;
    private OnItemClickListener mOnItemClickListener = null;

    public SelectExpandCarTypeAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.adapter_select_expand_car_type, parent, false);
        CarType carType = new CarType(view, mContext);
        // This one handler serves all rows, so the position stored in the tag is the only way it
        // knows which row was clicked.
        view.setOnClickListener(this);
        return carType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView reuses holders across positions, so the tag must be refreshed on every bind
        // or a click would report an old position.
        CarType carType = (CarType) holder;
        // 给控件设置tag值
        carType.itemView.setTag(position);
        setCarType(carType, position);
    }

    /**
     * Fills one row from the bean at this position, then sets its background by comparing the
     * position with selectPosition.
     */
    private void setCarType(CarType carType, final int position) {
        CarTypeListBean.ListBean carTypeListBean = mListBean.get(position);

        XImage.getInstance().load(carType.iv_cartype_icon, carTypeListBean.getCarparamSinglePic());
        carType.tv_carName.setText(carTypeListBean.getConfigName());
        carType.tv_emssion.setText(carTypeListBean.getDisPlacement());
        // Both of the other branches set the same white background, so only the selected row looks
        // different. Example: with selectPosition 2, only row 2 is tinted.
        if (position == selectPosition) {    //高亮显示
            carType.ll_expand_select_cartype.setBackgroundResource(R.color.blue_f1f7ff);
        } else {
            if (position == (selectPosition - 1)) {
                carType.ll_expand_select_cartype.setBackgroundResource(R.color.white_ffffff);

            } else {
                carType.ll_expand_select_cartype.setBackgroundResource(R.color.white_ffffff);

            }
        }
    }

    /**
     * Starts at -1, which matches no position, so no row is tinted until the first click. No
     * setter exists, so only onClick changes it.
     */
    private int selectPosition=-1;

    public List<CarTypeListBean.ListBean> getmListBean() {
        return mListBean;
    }

    /**
     * Stored by reference with no notification, so the caller must refresh the adapter after
     * setting the list.
     */
    public void setListBean(List<CarTypeListBean.ListBean> listBean) {
        this.mListBean = listBean;
    }

    /**
     * Appends in place, so setListBean must have supplied a list that accepts addAll.
     */
    public void addItem(List<CarTypeListBean.ListBean> listBean) {
        mListBean.addAll(listBean);
    }

    @Override
    public int getItemCount() {
        // An unset list yields zero rows.
        return null != mListBean ? mListBean.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
            // Records the clicked row only when a listener is present. The tint moves once rows
            // are rebound.
            selectPosition = (int) v.getTag();
        }
    }

    /**
     * 设置监听回调
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the row's child views at creation time.
     */
    private class CarType extends RecyclerView.ViewHolder {

        protected LinearLayout ll_expand_select_cartype;
        protected ImageView iv_cartype_icon;
        protected TextView tv_carName;
        protected TextView tv_emssion;

        public CarType(View itemView, Context context) {
            super(itemView);
            ll_expand_select_cartype = (LinearLayout) itemView.findViewById(R.id.ll_expand_select_cartype);
            iv_cartype_icon = (ImageView) itemView.findViewById(R.id.iv_cartype_icon);
            tv_carName = (TextView) itemView.findViewById(R.id.tv_carName);
            tv_emssion = (TextView) itemView.findViewById(R.id.tv_emssion);
        }
    }
}
