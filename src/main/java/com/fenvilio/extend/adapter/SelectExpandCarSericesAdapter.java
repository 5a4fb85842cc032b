/*
 * Shows a list of car series rows, each with an image and a name, and highlights one selected row.
 * Callers supply the list with setListBean and choose the selected row with setSelectPosition.
 * onCreateViewHolder attaches this adapter as the click handler of every row. onBindViewHolder
 * stores the row's position in its tag. When a row is clicked, onClick reads the tag back, reports
 * the position to the registered listener and records it as the new selection.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.CarSericesListBean;
import com.youth.xframe.utils.imageload.XImage;

import java.util.List;

/**
 * 展开车系数据
 */

public class SelectExpandCarSericesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<CarSericesListBean> mListBean;
    private OnItemClickListener mOnItemClickListener = null;

    public SelectExpandCarSericesAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.adapter_select_expand_car_serices, parent, false);
        CarType carType = new CarType(view, mContext);
        // All rows share this one listener, so onClick tells rows apart only through the position
        // stored in the row's tag.
        view.setOnClickListener(this);
        return carType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag must be rewritten on every bind, because RecyclerView reuses a holder for
        // different positions and onClick trusts whatever tag the view currently holds.
        CarType carType = (CarType) holder;
        // 给控件设置tag值
        carType.itemView.setTag(position);
        setCarType(carType, position);
    }

    /**
     * There are three row styles. The selected row gets the blue strip and the tinted background,
     * with no divider. The row just above it is white with no divider. Every other row is white
     * with its divider shown.
     */
    private void setCarType(CarType carType, final int position) {
        CarSericesListBean carSericesListBean = mListBean.get(position);

        XImage.getInstance().load(carType.iv_car_serices_icon, carSericesListBean.getCarserialPic());
        carType.tv_car_serices_name.setText(carSericesListBean.getName());
        // Example: with selectPosition 3, row 3 is highlighted, row 2 hides its divider so no line
        // sits against the highlight, and rows 0, 1 and 4 show dividers.
        if (position == selectPosition) {    //高亮显示
            carType.view_select_blue.setVisibility(View.VISIBLE);
            carType.rl_car_serices.setBackgroundResource(R.color.blue_f1f7ff);
            carType.view_divider.setVisibility(View.GONE);
        } else {
            if (position == (selectPosition - 1)) { //选择的前一项不显示分隔线
                carType.view_select_blue.setVisibility(View.GONE);
                carType.rl_car_serices.setBackgroundResource(R.color.white_ffffff);
                carType.view_divider.setVisibility(View.GONE);
            } else {
                carType.view_select_blue.setVisibility(View.GONE);
                carType.rl_car_serices.setBackgroundResource(R.color.white_ffffff);
                carType.view_divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Defaults to 0, so the first row is highlighted until a caller or a click sets another index.
     */
    private int selectPosition;

    /**
     * Only the index is stored. Rows show the new highlight once they are bound again, so the
     * caller must trigger that refresh.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }

    public LayoutInflater getmLayoutInflater() {
        return mLayoutInflater;
    }

    /**
     * The list is kept by reference and nothing here notifies the RecyclerView, so callers refresh
     * the adapter after setting it.
     */
    public void setListBean(List<CarSericesListBean> listBean) {
        this.mListBean = listBean;
    }

    public List<CarSericesListBean> getmListBean() {
        return mListBean;
    }

    /**
     * Requires setListBean to have been called first with a list that accepts addAll, because the
     * list is appended to in place.
     */
    public void addItem(List<CarSericesListBean> listBean) {
        mListBean.addAll(listBean);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so binding is never attempted before data
        // arrives.
        return null != mListBean ? mListBean.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer tag written in onBindViewHolder. The selection is
            // updated only when a listener is registered.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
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
     * Looks up the row's views once, when the holder is created, so that binding only sets their
     * content.
     */
    private class CarType extends RecyclerView.ViewHolder {

        protected View view_select_blue;
        protected RelativeLayout rl_car_serices;
        protected ImageView iv_car_serices_icon;
        protected TextView tv_car_serices_name;
        protected View view_divider;

        public CarType(View itemView, Context context) {
            super(itemView);
            view_select_blue = itemView.findViewById(R.id.view_select_blue);
            rl_car_serices = (RelativeLayout) itemView.findViewById(R.id.rl_car_serices);
            iv_car_serices_icon = (ImageView) itemView.findViewById(R.id.iv_car_serices_icon);
            tv_car_serices_name = (TextView) itemView.findViewById(R.id.tv_car_serices_name);
            view_divider = itemView.findViewById(R.id.view_divider);

        }
    }
}
