/*
 * Draws the same 240-degree dial gauge as DialChartView, with an arc line, two rings filled by a
 * percentage and two plain grey rings. It shows the percentage as a centred number with a percent
 * sign but no role caption, and it does not apply a chart background. The constructors call
 * chartRender, which hides the pointer and builds axes and labels from the static mPercentage and
 * axisPercentage. setCurrentStatus clears the chart and rebuilds from a new value. These statics
 * belong to this class alone, so every DialChartView02 shares them, separately from DialChartView.
 */
package com.rallevio.dms.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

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

public class DialChartView02 extends GraphicalView {
    /**
     * Log messages use the same tag as DialChartView, so both views' errors appear under one
     * filter.
     */
    private String TAG = "DialChartView";
    private DialChart chart = new DialChart();
    
    /**
     * Raw value shared by every instance and used for the number and the pointer; axisPercentage
     * is the copy capped at 1 that sizes the ring segments.
     */
    public static float mPercentage =0.0f;
    public static float axisPercentage =mPercentage;
    float mP1 = 0.0f;
    
    public DialChartView02(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView();
    }
    
    public DialChartView02(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }
    
    public DialChartView02(Context context){
        super(context);
        initView();
    }
    
    private void initView(){
        chartRender();
    }
    
    @Override
    protected void onSizeChanged(int w,int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // Sets the chart's drawing area to the view's new size before any render.
        chart.setChartRange(w, h);
    }
    
    public void chartRender(){
        try {
            chart.setApplyBackgroundColor(false);
            chart.setBackgroundColor(Color.TRANSPARENT);
            chart.setTotalAngle(240f);
            chart.setStartAngle(150f);           
            // Zero length, plus the transparent paints set below, hides the pointer, so only the
            // rings and the text show the value.
            chart.getPointer().setLength(0f);
            addAxis();
            addAttrInfo();
            // Unlike DialChartView, the pointer here starts from the uncapped mPercentage.
            chart.getPointer().setPercentage(mPercentage);
            chart.getPointer().getPointerPaint().setColor(Color.TRANSPARENT);
            chart.getPointer().getBaseCirclePaint().setColor(Color.TRANSPARENT);
            chart.getPointer().setPercentage(mPercentage);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
    
    /**
     * Adds the arc line first, then four stroke rings at radius fractions 0.95 to 0.85, 0.85 to 0,
     * 0.8 to 0.5 and 0.5 to 0. The add order matters for the styling at the end.
     */
    public void addAxis(){
    	//绘制外侧虚线
    	chart.addArcLineAxis(0.95f);
        List<Float> mAngleSet1= new ArrayList<Float>();
        // Subtracts the capped value, so the remainder never goes negative. At 1.3 the
        // segments become 1 and 0.
        float leftPercentage = MathHelper.getInstance().sub(1.0f, axisPercentage);
        // Blue covers the filled share and light grey the rest. For example, 0.4 gives a 0.4 blue
        // arc and a 0.6 grey arc.
        mAngleSet1.add( axisPercentage); 
        mAngleSet1.add(leftPercentage);
        List<Integer> mAxisColorSet1= new ArrayList<Integer>();
        mAxisColorSet1.add(Color.parseColor("#0070CD"));
        mAxisColorSet1.add(Color.parseColor("#E8ECF0"));
        //绘制外圈蓝色刻度线
        chart.addStrokeRingAxis(0.95f, 0.85f, mAngleSet1, mAxisColorSet1); 
        
        List<Float> mAngleSet2= new ArrayList<Float>();
        // This ring and the innermost one use one colour and fixed segment values, so they do not
        // change with the percentage.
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
        // Repeats the outer split in paler colours for the inner band.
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
        ((RoundAxis)chart.getPlotAxis().get(0)).getAxisPaint().setStrokeWidth(DialChartView02.px2dip(ContextHelper.getContext(),12));
        ((RoundAxis)chart.getPlotAxis().get(0)).getAxisPaint().setStrokeMiter(0.9f);
    }
    
    /**
     * Adds the rounded percentage centred at the top and a smaller percent sign after it, both
     * read from the uncapped mPercentage.
     */
    private  void addAttrInfo()
    {
        PlotAttrInfo plotAttrInfo = chart.getPlotAttrInfo();
     
        
        Paint labelPaint2 = new Paint(); 
        labelPaint2.setColor(Color.parseColor("#0070CD"));
        labelPaint2.setTextAlign(Paint.Align.CENTER);
        labelPaint2.setTextSize(sp2px(ContextHelper.getContext(),18));
        labelPaint2.setAntiAlias(true);
        Log.e("销售经理转换率", mPercentage+"=====");
        // Rounds to two decimals, multiplies by 100 and keeps the part before the point. For
        // example, 0.5 becomes 50.0 and then 50, and 1.3 becomes 130.
        String temp=Float.toString((float) new BigDecimal(mPercentage).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue() * 100);
        String transPercentage = temp.substring(0, temp.indexOf("."));
        plotAttrInfo.addAttributeInfo(XEnum.Location.TOP, transPercentage, 0f, labelPaint2);
        
        Paint labelPaint20 = new Paint(); 
        labelPaint20.setColor(Color.parseColor("#0070CD"));
        labelPaint20.setTextAlign(Paint.Align.LEFT);
        labelPaint20.setTextSize(sp2px(ContextHelper.getContext(),12));
        labelPaint20.setAntiAlias(true);
        // The sign is left-aligned at the number's centre point, so leading spaces shift it clear
        // of the digits. Numbers of 100 or more get five spaces, 10 to 99 get four, and anything
        // else gets two.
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
    }
    
    /**
     * Clears the chart, stores the raw value and a copy capped at 1, sets the pointer to the raw
     * value, then rebuilds axes and labels. For example, 1.3 fills the rings but labels 130.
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
     * Drawing errors are logged and do not leave this method.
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
     * Adding 0.5 before truncating rounds positive results to the nearest integer. For example, 25
     * px at scaledDensity 2 gives 12.5 + 0.5 = 13.
     */
    public static int px2sp(Context mContext, float pxValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
    
    /**
     * Same rounding as px2sp, but it divides by density.
     */
    public static int px2dip(Context mContext, float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    /**  
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)  
     */   
    public static int sp2px(Context context, float spValue) {   
            // Also used by DialChartView for its label sizes. For example, 18 sp at scaledDensity
            // 3 gives 54.5, truncated to 54 px.
            final float scale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (spValue * scale + 0.5f);   
    } 
}
