/*
 * Lays out chat plugins as pages of a ViewPager, with each page a GridView, plus a row of dot
 * indicators when there is more than one page. setChatPluginEntities rebuilds all pages and dots.
 * A tap on a grid cell is turned into the matching ChatPluginEntity and passed to the registered
 * OnItemClickListener, if there is one. The constructor inflates the layout, pager and dot
 * container, and init relies on them.
 */
package com.fenvilio.extend.ui.im;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.PluginsAdapter;
import com.fenvilio.extend.adapter.ViewPagerAdapter;
import com.fenvilio.extend.bean.ChatPluginEntity;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class PluginsGridView extends RelativeLayout {
    private Context mContext;
    private ViewPager mPager;
    private LinearLayout mLlDot;
    private OnItemClickListener mOnItemClickListener = null;
    private List<View> mPagerList;
    private LayoutInflater inflater;

    private int pageCount;
    /**
     * Number of plugins per page. Together with a page index, it maps a grid cell back to its
     * entry in the full list.
     */
    private int pageSize = 8;
    private int curIndex = 0;

    ArrayList<ChatPluginEntity> chatPluginEntities = new ArrayList<>();

    protected View view;

    public PluginsGridView(Context context) {
        this(context, null);
    }

    public PluginsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.inflater = inflater;
        view = inflater.inflate(R.layout.keyboard_plugins, this);
        mPager = (ViewPager) view.findViewById(R.id.viewpager);
        mLlDot = (LinearLayout) view.findViewById(R.id.ll_dot);
    }

    protected void init() {

        // Rounds up so a partial last page still gets a grid. For example, 10 plugins at 8 per
        // page give ceil(1.25) = 2 pages, while an empty list gives 0 pages and an empty pager.
        pageCount = (int) Math.ceil(chatPluginEntities.size() * 1.0 / pageSize);
        mPagerList = new ArrayList<View>();
        for (int i = 0; i < pageCount; i++) {

            GridView gridView = (GridView) inflater.inflate(R.layout.layout_gv_apps, mPager, false);
            // Each page gets its own copy of the whole list, made of new ChatPluginEntity objects.
            // The adapter is also told the page index and page size.
            final ArrayList<ChatPluginEntity> mAppBeanList = new ArrayList<>();
            for (ChatPluginEntity chatPluginEntity : chatPluginEntities){
                mAppBeanList.add(new ChatPluginEntity(chatPluginEntity.getPluginName(),chatPluginEntity.getPluginCode(),chatPluginEntity.getPluginUrl(), chatPluginEntity.getThirdUrl()));
            }
            final PluginsAdapter adapter = new PluginsAdapter(getContext(), mAppBeanList, i, pageSize);
            // This final local lets the listener capture this page's index rather than the loop
            // variable.
            final int pos = i;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View conentView, int itemPos, long id) {
                    if (mOnItemClickListener != null) {
                        // itemPos is the cell's position within its page, so for example the third
                        // cell (itemPos 2) on page 1 maps to entry 2 + 1 * 8 = 10.
                        mOnItemClickListener.onItemClick(conentView, mAppBeanList.get(itemPos + pos * pageSize));
                    }
                }
            });
            gridView.setAdapter(adapter);
            mPagerList.add(gridView);
        }

        mPager.setAdapter(new ViewPagerAdapter(mPagerList));
        setOvalLayout();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, ChatPluginEntity entity);
    }

    public ArrayList<ChatPluginEntity> getChatPluginEntities() {
        return chatPluginEntities;
    }

    public void setChatPluginEntities(ArrayList<ChatPluginEntity> chatPluginEntities) {
        // Stores the given list reference and rebuilds all pages at once, discarding any earlier
        // ones.
        this.chatPluginEntities = chatPluginEntities;
        init();
    }

    /**
     * 初始化页面小圆点
     */
    public void setOvalLayout() {
        mLlDot.removeAllViews();
        curIndex = 0;
        // With zero or one page, no dots are drawn and no new page-change listener is installed.
        if (pageCount < 2) {
            return;
        }
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        margin.leftMargin = (int) EmoticonsKeyboardUtils.dip2px(mContext, 4);
        for (int i = 0; i < pageCount; i++) {
            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(margin);
            iv.setImageResource(com.keyboard.view.R.drawable.indicator_point_nomal);
            mLlDot.addView(iv);
        }

        ((ImageView) mLlDot.getChildAt(0))
                .setImageResource(com.keyboard.view.R.drawable.indicator_point_select);

        // Moves the selected image from the dot at curIndex to the dot for the new page, keeping
        // exactly one dot highlighted.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                ((ImageView) mLlDot.getChildAt(curIndex))
                        .setImageResource(com.keyboard.view.R.drawable.indicator_point_nomal);

                ((ImageView) mLlDot.getChildAt(position))
                        .setImageResource(com.keyboard.view.R.drawable.indicator_point_select);
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }
}
