/*
 * Draws a 240-degree dial gauge with a DialChart. The gauge has an outer arc line, two rings whose
 * blue share follows a percentage, two plain grey rings, the percentage as a large number with a
 * percent sign, and a caption for two account roles. The constructors call chartRender, which sets
 * the angles, hides the pointer, and then builds the axes (addAxis) and labels (addAttrInfo) from
 * the static mPercentage and axisPercentage. setCurrentStatus clears the chart and rebuilds both
 * from a new value. onSizeChanged gives the chart its drawing area before render draws it.
 */
package com.rallevio.dms.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xclcharts.chart.DialChart;
import org.xclcharts.common.MathHelper;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.RoundAxis;
import org.xclcharts.renderer.plot.PlotAttrInfo;
import org.xclcharts.view.GraphicalView;

public class DialChartView extends GraphicalView {
    private String TAG = "DialChartView";
    private DialChart chart = new DialChart();
    
    /**
     * Raw value shared by every instance; it drives the number and the pointer. axisPercentage
     * holds the same value capped at 1 and drives the ring segments, and a newly built view starts
     * from whatever value was last set.
     */
    public static float mPercentage =0.0f;
    public static float axisPercentage =mPercentage;
    public DialChartView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView();
    }
    
    public DialChartView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }
    
    public DialChartView(Context context){
        super(context);
        initView();
    }
    
    private void initView(){
        chartRender();
    }
    
    @Override
    protected void onSizeChanged(int w,int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // Sets the chart's drawing area to the view's new size, so rendering follows each layout
        // change.
        chart.setChartRange(w, h);
    }
    
    public void chartRender(){
        try {
            chart.setApplyBackgroundColor(true);
            chart.setBackgroundColor(Color.TRANSPARENT);
            // The dial spans 240 degrees starting at 150, which leaves a 120-degree open gap.
            chart.setTotalAngle(240f);
            chart.setStartAngle(150f);
            
            // Zero length, together with the transparent paints below, hides the pointer, so the
            // value shows only through the rings and the text.
            chart.getPointer().setLength(0f);

            addAxis();
            addAttrInfo();

            chart.getPointer().setPercentage(axisPercentage);
            chart.getPointer().getPointerPaint().setColor(Color.TRANSPARENT);
            chart.getPointer().getBaseCirclePaint().setColor(Color.TRANSPARENT);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
    
    
    /**
     * Adds the axes in a fixed order: the arc line, then stroke rings at radius fractions 0.95 to
     * 0.85, 0.85 to 0, 0.8 to 0.5 and 0.5 to 0. setCurrentStatus calls clearAll before calling
     * this again.
     */
    public void addAxis(){
        //绘制外侧虚线
        chart.addArcLineAxis(0.95f);
        
        List<Float> mAngleSet1= new ArrayList<Float>();        
        // The remainder is taken from the capped axisPercentage, so the two segments sum to 1.
        float leftPercentage = MathHelper.getInstance().sub(1.0f, axisPercentage);
        // Filled share in blue, remainder in light grey. With axisPercentage 0.3, blue covers 0.3
        // of the dial and grey covers 0.7.
        mAngleSet1.add(axisPercentage); 
        mAngleSet1.add(leftPercentage);
        List<Integer> mAxisColorSet1= new ArrayList<Integer>();
        mAxisColorSet1.add(Color.parseColor("#0070CD"));
        mAxisColorSet1.add(Color.parseColor("#E8ECF0"));
        
        //绘制外圈蓝色刻度线
        chart.addStrokeRingAxis(0.95f, 0.85f, mAngleSet1, mAxisColorSet1);    
        
        List<Float> mAngleSet2= new ArrayList<Float>();
        // This ring and the innermost one get a single colour and fixed segment values, so they
        // look the same whatever the percentage.
        float leftPercentage2 = MathHelper.getInstance().sub(1.0f, 100f);
        mAngleSet2.add( 100f); 
        mAngleSet2.add( leftPercentage2);
        List<Integer> mAxisColorSet2= new ArrayList<Integer>();
        mAxisColorSet2.add(Color.parseColor("#F7F8FA"));
        //绘制外圈灰色刻度线
        chart.addStrokeRingAxis(0.85f, 0f, mAngleSet2, mAxisColorSet2);    

        //绘制内圈刻度线
        List<Float> mAngleSet3= new ArrayList<Float>();
        float leftPercentage3 = MathHelper.getInstance().sub(1.0f, axisPercentage);
        // Same split as the outer ring but in paler colours, so the inner band repeats the filled
        // share.
        mAngleSet3.add( axisPercentage); 
        mAngleSet3.add(leftPercentage3);
        List<Integer> mAxisColorSet3= new ArrayList<Integer>();
        mAxisColorSet3.add(Color.parseColor("#D1EAFF"));
        mAxisColorSet3.add(Color.parseColor("#F7F8FA"));
        chart.addStrokeRingAxis(0.8f, 0.5f, mAngleSet3, mAxisColorSet3);   
        
        List<Float> mAngleSet4= new ArrayList<Float>();
        float leftPercentage4 = MathHelper.getInstance().sub(1.0f, 100f);
        mAngleSet4.add( 100f); 
        mAngleSet4.add( leftPercentage4);
        List<Integer> mAxisColorSet4= new ArrayList<Integer>();
        mAxisColorSet4.add(Color.parseColor("#F7F8FA"));
        //绘制内圈灰色刻度线
        chart.addStrokeRingAxis(0.5f, 0f, mAngleSet4, mAxisColorSet4); 
        
        //外环蓝色刻度值
        ((RoundAxis)chart.getPlotAxis().get(0)).getAxisPaint().setColor(Color.parseColor("#0070CD"));
        ((RoundAxis)chart.getPlotAxis().get(0)).getAxisPaint().setStrokeWidth(DialChartView.px2dip(ContextHelper.getContext(),12));
        ((RoundAxis)chart.getPlotAxis().get(0)).getAxisPaint().setStrokeMiter(0.9f);
    }
    
    /**
     * Builds three texts: the rounded percentage centred at the top, a smaller percent sign placed
     * after it, and a role-dependent caption below. It reads the uncapped mPercentage, so values
     * above 1 show as numbers over 100.
     */
    private  void addAttrInfo()
    {
        PlotAttrInfo plotAttrInfo = chart.getPlotAttrInfo();
        
        Paint labelPaint2 = new Paint(); 
        labelPaint2.setColor(Color.parseColor("#0070CD"));
        labelPaint2.setTextAlign(Paint.Align.CENTER);
        labelPaint2.setTextSize(DialChartView02.sp2px(ContextHelper.getContext(),18));
        labelPaint2.setAntiAlias(true);
        Log.e("销售经理转换率111", mPercentage+"=====");
        // Rounds to two decimals, scales by 100 and keeps the digits before the point. For
        // example, 0.5 becomes 0.50, then 50.0, then the text 50, and 1.3 gives 130.
        String temp=Float.toString((float) new BigDecimal(mPercentage).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue() * 100);
        String transPercentage = temp.substring(0, temp.indexOf("."));
        plotAttrInfo.addAttributeInfo(XEnum.Location.TOP, transPercentage, 0f, labelPaint2);
        
        Paint labelPaint20 = new Paint(); 
        labelPaint20.setColor(Color.parseColor("#0070CD"));
        labelPaint20.setTextAlign(Paint.Align.LEFT);
        labelPaint20.setTextSize(DialChartView02.sp2px(ContextHelper.getContext(),12));
        labelPaint20.setAntiAlias(true);
        // The percent sign is left-aligned at the same point the number is centred on, so leading
        // spaces push it past the digits. Numbers of 100 or more get five spaces, 10 to 99 get
        // four, and anything else gets two.
        if(Float.parseFloat(transPercentage)>100){
            plotAttrInfo.addAttributeInfo(XEnum.Location.TOP,"     %", 0f, labelPaint20);
        }
        else if(Float.parseFloat(transPercentage)==100){
            plotAttrInfo.addAttributeInfo(XEnum.Location.TOP,"     %", 0f, labelPaint20);
        }
        else if(Float.parseFloat(transPercentage)>9&&Float.parseFloat(transPercentage)<=99 ){
            plotAttrInfo.addAttributeInfo(XEnum.Location.TOP,"    %", 0f, labelPaint20);
        }
        else {
            plotAttrInfo.addAttributeInfo(XEnum.Location.TOP,"  %", 0f, labelPaint20);
        }
        
        Paint labelPaint3 = new Paint(); 
        labelPaint3.setColor(Color.parseColor("#909195"));
        labelPaint3.setTextAlign(Paint.Align.CENTER);
        labelPaint3.setTextSize(DialChartView02.sp2px(ContextHelper.getContext(),10));
        labelPaint3.setAntiAlias(true);
        // Only these two roles get a caption; for any other role the space below the number stays
        // empty.
        if("SALMANAGER".equals(AccountUtils.getRole())){
            //销售经理角色-订单转化率
            plotAttrInfo.addAttributeInfo(XEnum.Location.BOTTOM, "订单转化率", 0.3f, labelPaint3);
        }
        else if("MATDIRECTOR".equals(AccountUtils.getRole())){
                plotAttrInfo.addAttributeInfo(XEnum.Location.BOTTOM, "机会转化率", 0.3f, labelPaint3);
        }
       
    }
    
    /**
     * Rebuilds the dial for a new value. It clears the chart, stores the raw value and a copy
     * capped at 1, sets the pointer to the raw value, then re-adds axes and labels. With 1.3, the
     * rings fill completely while the number reads 130.
     */
    public void setCurrentStatus(float percent){
        chart.clearAll();
        mPercentage=percent;
        axisPercentage=mPercentage;
        if(axisPercentage>1){
            axisPercentage =1;
        }
        chart.getPointer().setPercentage(mPercentage);
        addAxis();
        addAttrInfo();
    }

    /**
     * Chart errors during drawing are logged, so they do not propagate out of the draw call.
     */
    @Override
    public void render(Canvas canvas){
        try {
            chart.render(canvas);        
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        } 
    }
    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest whole number. For
     * example, 31 px at scaledDensity 2 gives 15.5 + 0.5 = 16.
     */
    public static int px2sp(Context mContext, float pxValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
    
    /**
     * Same rounding as px2sp, but it divides by density rather than the font-scaled density.
     */
    public static int px2dip(Context mContext, float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    /**  
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)  
     */   
    public static int dip2px(Context context, float dpValue) {   
            // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
            final float scale = context.getResources().getDisplayMetrics().density;   
            return (int) (dpValue * scale + 0.5f);   
    } 
}
