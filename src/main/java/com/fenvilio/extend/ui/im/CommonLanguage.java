package com.fenvilio.extend.ui.im;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Compound view that inflates layout_common_language into itself, showing a list of phrases and a
 * settings icon.
 */
public class CommonLanguage extends RelativeLayout {

    private ListView rv_common_list;
    private  ImageView img_setting;

    private  CommonAdapter cadapter;
    protected  View view;
    private Context mContext;

    private LayoutInflater inflater;

    List<SpannableString> commonList = new ArrayList<>();
    List<SpannableString> localCommonList = new ArrayList<>();


    public CommonLanguage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view.
        view = inflater.inflate(R.layout.layout_common_language, this);

        rv_common_list = (ListView) view.findViewById(R.id.rv_common_list);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_common);
        img_setting = (ImageView) view.findViewById(R.id.img_setting);

        // The adapter starts with the empty commonList until setData supplies real entries.
        cadapter = new CommonAdapter(context, commonList);

        rv_common_list.setAdapter(cadapter);


    }

    /**
     * mContext and inflater are set only on this path, not when the view is inflated from XML.
     */
    public CommonLanguage(Context context) {
        this(context, null);
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SpannableString> list) {
        // The field now refers to the caller's list rather than a copy made here.
        commonList = list;
        cadapter.setData(list);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        rv_common_list.setOnItemClickListener(listener);
    }

    public void settingClick(OnClickListener listener) {
        img_setting.setOnClickListener(listener);
    }

}
