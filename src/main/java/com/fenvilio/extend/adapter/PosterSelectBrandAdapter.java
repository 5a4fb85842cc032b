/*
 * Lists car brands to choose from for a poster, each row showing the brand picture, name and a
 * check mark. onCreateViewHolder makes the adapter the click handler of each row root, and
 * onBindViewHolder puts the position into the root's tag. onClick then passes the view and that
 * tag to an optional OnItemClickListener. The list is held by reference through setListBean, or
 * extended with addItem, and neither call notifies the RecyclerView.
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
import com.fenvilio.extend.bean.SelectCarBrand;
import com.youth.xframe.utils.imageload.XImage;

import java.util.List;

public class PosterSelectBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    String fromType;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Null until setListBean is called; getItemCount then reports 0, and addItem needs a list to
     * be set first.
     */
    private List<SelectCarBrand> mListBean;
    private OnItemClickListener mOnItemClickListener = null;

    public PosterSelectBrandAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setListBean(List<SelectCarBrand> listBean) {
        mListBean = listBean;
    }

    public void addItem(List<SelectCarBrand> addList) {
        mListBean.addAll(addList);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_poster_select_brand, parent, false);
        SelectBrand selectBrand = new SelectBrand(view, mContext);
        view.setOnClickListener(this);
        return selectBrand;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SelectBrand selectBrand = ((SelectBrand) holder);

        // Rewritten on each bind, so clicks on recycled rows report the current position.
        selectBrand.itemView.setTag(position);

        setTopLineData(selectBrand, position);
    }

    private void setTopLineData(SelectBrand selectBrand, int position) {
        // Resets the recycled image to the default brand icon before XImage is asked for this
        // brand's picture.
        selectBrand.iv_car_brand.setImageResource(R.drawable.icon_car_brand);
        SelectCarBrand selectCarBrand = mListBean.get(position);
        XImage.getInstance().load(selectBrand.iv_car_brand,selectCarBrand.getPicture());
        selectBrand.tv_car_name.setText(selectCarBrand.getBrandName());

        // Every row except position 0 hides the check mark. Position 0 shows it, so a
        // recycled view does not keep a hidden check mark.
        if (position != 0){
            selectBrand.iv_check.setVisibility(View.GONE);
        } else {
            selectBrand.iv_check.setVisibility(View.VISIBLE);
        }
    }


    private class SelectBrand extends RecyclerView.ViewHolder {

        //品牌图片
        protected ImageView iv_car_brand;
        //Name
        protected TextView tv_car_name;
        //check
        protected View iv_check;
        public SelectBrand(View v, Context context) {
            super(v);

            iv_car_brand = v.findViewById(R.id.iv_car_brand);
            tv_car_name = v.findViewById(R.id.tv_car_name);
            iv_check = v.findViewById(R.id.iv_check);
        }
    }


    @Override
    public int getItemCount() {
        return mListBean == null ? 0 : mListBean.size();
    }


    //定义监听回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Clicks are ignored while no listener is set; the cast depends on the Integer tag
            // from onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
