/*
 * Fills a list of past price quotes, one row per bean in the list given to the constructor.
 * getView builds each row from scratch and shows either a quote image or an itemised price
 * breakdown. Every price goes through setFormat to get thousands separators, and the total comes
 * from setZongPrice, which adds the six prices through getDouble. Tapping the quote image hands
 * its path to imageBrower, which opens the pager activity. One picture-path list is shared by
 * every row and is refilled on each bind and each tap.
 */
package com.rallevio.dms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.CustomerHistoryOfferBean;
import com.rallevio.dms.ui.activity.GrImagePagerActivity;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 报价历史适配器
 */

public class OfferHistoryAdapter extends BaseAdapter {
    /**
     * Held by reference, so getCount and getView read the caller's list directly.
     */
    private List<CustomerHistoryOfferBean.DataBean> mListOffers;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Shared by all rows, and it only ever holds one path: the image of the row last bound or
     * tapped.
     */
    private ArrayList<String> mPictureLists = new ArrayList<>();


    public OfferHistoryAdapter(Context context, List<CustomerHistoryOfferBean.DataBean> listOffers) {
        this.mListOffers = listOffers;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        return mListOffers.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so no text or
        // visibility from another row carries over. That is why the null checks below can simply
        // skip setting a field.
        convertView = inflater.inflate(R.layout.item_list_offer_history, null);
        ImageView cardImage = convertView.findViewById(R.id.iv_history_offer_card);
        FrameLayout money = convertView.findViewById(R.id.ll_history_offer_money);
        TextView tvBaoXian = convertView.findViewById(R.id.tv_baoxian);
        TextView tvTime = convertView.findViewById(R.id.tv_time);
        TextView tvGouZhiShui = convertView.findViewById(R.id.tv_gouzhishui);
        TextView tvOther = convertView.findViewById(R.id.tv_other_prive);
        TextView tvChePriceLuo = convertView.findViewById(R.id.tv_luochejia);
        TextView tvChePriceShang = convertView.findViewById(R.id.tv_shangpaijia);
        TextView tvPingJiaGuJia = convertView.findViewById(R.id.tv_jingpingzhuanghuang);
        TextView tvBaoJia = convertView.findViewById(R.id.tv_zong_jia);
        View view = convertView.findViewById(R.id.view_line);
        TextView tvCarName = convertView.findViewById(R.id.tv_offer_history_car);

        CustomerHistoryOfferBean.DataBean dataBean = mListOffers.get(position);

        if (dataBean.getCarName() != null) {
            tvCarName.setText(dataBean.getCarName());
        }
        final String priceIMG = dataBean.getPriceIMGPath();

        // A null path or the exact value "1" shows the breakdown frame. Any other value, an empty
        // string included, is treated as an image path.
        if (priceIMG == null||priceIMG.equals("1")) {
            money.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.GONE);
        } else {
            money.setVisibility(View.GONE);
            cardImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.setImage2(cardImage, priceIMG, R.mipmap.gallery_03_big);
            mPictureLists.clear();
            mPictureLists.add(priceIMG);
            // The listener refills the shared list before opening the viewer because rows bound
            // later may have replaced its contents; index 0 points at the one path it holds.
            cardImage.setOnClickListener(view1 -> {
                mPictureLists.clear();
                mPictureLists.add(priceIMG);
                imageBrower(0, mPictureLists);
            });
        }

        if (dataBean.getCreateOn() != null) {
            tvTime.setText(DateUtil.stampToDate2(dataBean.getCreateOn()));
        }

        if (dataBean.getBxfprice() != null) {
            setFormat(tvBaoXian, dataBean.getBxfprice());
        }
        if (dataBean.getGzsprice() != null) {
            setFormat(tvGouZhiShui, dataBean.getGzsprice());
        }
        if (dataBean.getOtherPrice() != null) {
            setFormat(tvOther, dataBean.getOtherPrice());
        }
        if (dataBean.getSalePrice() != null) {
            setFormat(tvChePriceLuo, dataBean.getSalePrice());
        }
        if (dataBean.getSpfprice() != null) {
            setFormat(tvChePriceShang, dataBean.getSpfprice());
        }
        if (dataBean.getJpzhPrice() != null) {
            setFormat(tvPingJiaGuJia, dataBean.getJpzhPrice());
        }
        // The total is always computed, so it reads "0.00" when every price is null; it shows with the breakdown.
        String zongPrice = setZongPrice(dataBean.getSalePrice(), dataBean.getGzsprice(), dataBean.getBxfprice(),
                dataBean.getSpfprice(), dataBean.getJpzhPrice(), dataBean.getOtherPrice());
        setFormat(tvBaoJia, zongPrice);
        // The divider under a row is hidden only for the last position.
        if (position == mListOffers.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Sends the path list and start index to the pager activity under the extras "image_urls" and
     * "image_index", started from the constructor's context.
     */
    protected void imageBrower(int position, ArrayList<String> urls) {
        Intent intent = new Intent(mContext, GrImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    /**
     * Sums the six prices as doubles and formats the result with two decimals. Null and empty
     * strings count as 0. For example, "120000" + "10000.5" with the rest null gives "130000.50".
     */
    public String setZongPrice(String salePrice, String gzsPrice, String bxfPrice, String spfPrice, String jpzhPrice, String otherPrice) {
        // Nulls become empty strings because getDouble calls length() on its argument and would
        // throw on null.
        String price1 = salePrice == null ? "" : salePrice;
        String price2 = gzsPrice == null ? "" : gzsPrice;
        String price3 = bxfPrice == null ? "" : bxfPrice;
        String price4 = spfPrice == null ? "" : spfPrice;
        String price5 = jpzhPrice == null ? "" : jpzhPrice;
        String price6 = otherPrice == null ? "" : otherPrice;
        // The pattern always prints two decimals and at least one integer digit, with no grouping,
        // so 5.5 becomes "5.50"; setFormat adds the commas. DecimalFormat rounds half-even by
        // default.
        DecimalFormat df = new DecimalFormat("##0.00");
        double price = getDouble(price1) + getDouble(price2) + getDouble(price3) + getDouble(price4) + getDouble(price5) + getDouble(price6);
        return df.format(price);
    }

    /**
     * An empty string returns 0, and so does a trailing "." ("12." gives 0, not 12). Anything else
     * goes to Double.parseDouble, which throws NumberFormatException on non-numeric text such as
     * "1,000".
     */
    public double getDouble(String price) {
        double price1 = 0d;
        // Checked first so an empty string never reaches Double.parseDouble.
        if (price.length() == 0) {
            return price1;
        }
        if (price.endsWith(".")) {
            price1 = 0d;
        } else {
            price1 = Double.parseDouble(price);
        }
        return price1;
    }

    /**
     * Strips any commas, then rebuilds the digits before the point in groups of three. yao is the
     * size of the first group and number the count of loop passes; each pass emits yao characters,
     * a comma and the rest of a three-character chunk, then drops three characters. For "1234567":
     * intLen 7, yao 1, number 2, giving "1,23" then "4,56" plus the leftover "7", so "1,234,567".
     */
    public void setFormat(TextView currentPrice, String price) {
        String currentPriceS;
        String price1 = price.replace(",", "");
        int number = price1.length() / 3;
        String shou = price1;
        String yao;
        int intLen = price1.contains(".") ? price1.indexOf(".") : price1.length();
        currentPriceS = "";
        // Values under three characters are shown as they are, with no grouping.
        if (shou.length() < 3) {
            currentPrice.setText(shou);
            return;
        } else if (intLen % 3 == 0) {
            // When the integer part is a multiple of three, the first group is a full three digits
            // and one pass fewer is needed. "123456" gives yao 3 and number 1, producing "123,"
            // plus the leftover "456", while "123" gets no pass at all.
            number = intLen / 3 - 1;
            yao = "" + 3;
        } else {
            yao = "" + intLen % 3;
            number = intLen / 3;
        }
        // Groups are counted on the digits before the point only, so any fraction stays as it
        // is. For example, "12345.67" gives yao 2 and one loop pass, producing "12,345.67", and
        // "12345.6" becomes "12,345.6".
        if (shou.contains(".")) {
            for (int i = 0; i < number; i++) {
                currentPriceS += shou.substring(0, Integer.valueOf(yao)) + "," + shou.substring(Integer.valueOf(yao), 3);
                shou = shou.substring(3, shou.length());
            }
        } else {
            for (int i = 0; i < number; i++) {
                currentPriceS += shou.substring(0, Integer.valueOf(yao)) + "," + shou.substring(Integer.valueOf(yao), 3);
                shou = shou.substring(3, shou.length());
            }
        }
        // What is left after the last pass, the final group plus any fraction, is appended
        // unchanged.
        currentPriceS = currentPriceS + shou;
        currentPrice.setText(currentPriceS);
    }

}
