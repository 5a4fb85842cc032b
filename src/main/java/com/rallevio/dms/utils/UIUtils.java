/*
 * Builds full-screen PopupWindow dialogs for client, transfer, message, notice and call-recording
 * screens, fills them from the given beans or strings, and passes taps back to the caller through
 * the nested callback interfaces. It also logs the user out to the login screen, opens the SMS
 * composer and places phone calls. Each popup follows the same sequence: inflate a layout, bind
 * its views, attach click handlers that dismiss the window, and (in every popup except the
 * recording one) add a touch handler that dismisses on a release above the ll_container block; it
 * then sizes the window to the whole screen and shows it over the Activity's content view. The
 * only state shared between calls is the permission request code. Calling goes through
 * requestPermission, which either dials at once or only asks for CALL_PHONE and places no call
 * itself.
 */
package com.rallevio.dms.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.GetPhoneBackData;
import com.rallevio.dms.bean.MsgRecordBean;
import com.rallevio.dms.bean.NoticeDetailsBean;
import com.rallevio.dms.ui.activity.ChanceDetailsActivity;
import com.rallevio.dms.ui.activity.FlowListActivity;
import com.rallevio.dms.ui.activity.LoginActivity;
import com.rallevio.dms.ui.activity.NetsFollowUpPlanActivity;
import com.rallevio.dms.ui.activity.SaleThreadDetailsActivity;
import com.rallevio.dms.ui.activity.SalesFollowUpPlanActivity;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;

import java.util.List;

/**
 * Holds only static helpers. Every popup method casts the context to Activity to reach its content
 * view, so an application or service context throws ClassCastException.
 */
public class UIUtils {

    /**
     * Passed to ActivityCompat.requestPermissions, so the calling Activity's
     * onRequestPermissionsResult must compare against this value to recognise the CALL_PHONE
     * answer.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    /**
     * 底部指导页面
     */
    public static void alertBottomClientIndex(final Context context, final GetPhoneBackData getPhoneBackData, final OnBottomViewClick onBottomViewClick) {

        // Declared final before the views so the click and touch lambdas below can capture it and
        // dismiss it.
        final PopupWindow window = new PopupWindow();
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_client_index, null);
        LinearLayout mLlContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        TextView customName = (TextView) view.findViewById(R.id.client_item_name);//客户姓名
        // Every field comes from getPhoneBackData.getData(). A null data object throws
        // NullPointerException on this first access.
        customName.setText(getPhoneBackData.getData().getCustomerName());
        TextView customer = (TextView) view.findViewById(R.id.tv_status);//客户状态
        customer.setText(getPhoneBackData.getData().getCustomerType());
        TextView consultantName = (TextView) view.findViewById(R.id.client_item_consultantName);
        consultantName.setText(getPhoneBackData.getData().getConsultantName());
        ImageView imgSex = (ImageView) view.findViewById(R.id.img_sex);
        // Gender "0" shows the boy icon and "1" the girl icon. Anything else, including null,
        // shows the empty placeholder; equals is called on the constant, so a null gender does not
        // throw.
        if ("0".equals(getPhoneBackData.getData().getGender())) {//性别
            imgSex.setImageResource(R.mipmap.hone_icon_boy);
        } else if ("1".equals(getPhoneBackData.getData().getGender())) {
            imgSex.setImageResource(R.mipmap.home_icon_girl);
        } else {
            imgSex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sex_empty));
        }
        TextView date = (TextView) view.findViewById(R.id.client_item_date);
        ImageView img_date = (ImageView) view.findViewById(R.id.client_item_img_date);//图片-邀约到店时间
        // The invite time is parsed with Long.valueOf and formatted as yyyy-MM-dd HH:mm, so a
        // non-numeric string throws NumberFormatException. When it is null the icon is hidden and
        // the date text keeps whatever the layout gives it.
        if (getPhoneBackData.getData().getInviteComeStoreTime() != null) {
            img_date.setVisibility(View.VISIBLE);
            date.setText(DateUtil.longToDateString(Long.valueOf(getPhoneBackData.getData().getInviteComeStoreTime()), "yyyy-MM-dd HH:mm"));//邀约到店时间
        } else {
            img_date.setVisibility(View.GONE);
        }
        TextView inviteType = (TextView) view.findViewById(R.id.client_item_inviteType);//邀约类型
        inviteType.setText(getPhoneBackData.getData().getInviteType());
        TextView inviteStatus = (TextView) view.findViewById(R.id.client_item_invite_status);//邀约状态
        inviteStatus.setText(getPhoneBackData.getData().getInviteStatus());
        // Tapping the client card closes the popup first and then hands the same data object to
        // the caller, so the window is already gone when the callback runs.
        mLlContainer.setOnClickListener(view1 -> {
            window.dismiss();
            onBottomViewClick.onClick(getPhoneBackData);
        });
        // The content view fills the screen, so the area above the card acts as the outside. A
        // finger lifted above ll_container's top edge (getTop, relative to its parent) closes the
        // popup: with the card top at 1200 px, a release at y=300 dismisses, while one at y=1500
        // does not. Returning true on ACTION_DOWN is what makes this view receive the matching
        // ACTION_UP.
        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    window.dismiss();
                }
            }
            return true;
        });
        window.setContentView(view);
        // Outside-touchable, focusable and a non-null background together let the window take key
        // events such as Back and respond to touches outside it. The background here is an empty
        // BitmapDrawable.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // MATCH_PARENT on both sides makes the popup cover the whole screen, which is why
        // dismissing on the blank area is left to the touch listener rather than to outside-touch
        // handling.
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The first child of android.R.id.content serves only as the anchor whose window token the
        // popup attaches to.
        window.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .getChildAt(0), Gravity.CENTER, 0, 0);


    }

    /**
     * 底部转移页面
     */
    public static void alertBottomClientTransfer(Context context, OnBottomTransferViewClick onBottomTransferViewClick) {

        final PopupWindow window = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_client_transfer, null);
        LinearLayout mLlContainer = (LinearLayout) view.findViewById(R.id.ll_container);//分配类型
        LinearLayout mlvCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);//取消
        LinearLayout mlvFinish = (LinearLayout) view.findViewById(R.id.ll_finish);//完成
        LinearLayout mlvNext = (LinearLayout) view.findViewById(R.id.ll_next);//下一步

        // Four buttons close the popup, but only ll_next reports back. Cancel, finish and a tap on
        // the container itself just dismiss.
        mLlContainer.setOnClickListener(view1 -> window.dismiss());
        mlvCancel.setOnClickListener(view1 -> window.dismiss());
        mlvFinish.setOnClickListener(view1 -> window.dismiss());
        // Dismiss runs before the callback, so the popup is already closed when onClick fires.
        mlvNext.setOnClickListener(view1 -> {
            window.dismiss();
            onBottomTransferViewClick.onClick();
        });
        // Uses the same lift-above-ll_container rule, so the layout must contain ll_container or
        // getTop throws NullPointerException.
        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    window.dismiss();
                }
            }
            return true;
        });
        window.setContentView(view);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .getChildAt(0), Gravity.CENTER, 0, 0);


    }

    /**
     * 底部消息记录页面
     */
    public static void alertBottomMsgIndex(Context context, MsgRecordBean msgIndex) {
        final PopupWindow window = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_msg_index, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.msg_index_name);
        String title = msgIndex.getTitle();
        // The title is wrapped in 【 】 brackets. String concatenation turns a null title into the
        // text "null" inside them.
        tvTitle.setText("【" + title + "】");
        LinearLayout mlvSure = (LinearLayout) view.findViewById(R.id.ll_sure);//确认

        // Confirm is the only button; it closes the popup and reports nothing.
        mlvSure.setOnClickListener(view1 -> window.dismiss());

        // ll_container is looked up on every touch, so layout_bottom_msg_index must define that id
        // even though this method binds nothing else to it.
        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    window.dismiss();
                }
            }
            return true;
        });
        window.setContentView(view);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .getChildAt(0), Gravity.BOTTOM, 0, 0);


    }

    /**
     * 消息接受（底部弹出）
     */
    public static void alertBottomMsgTransIndex(Context context, String msgTitle, final List<String> msgIndexList, final OnMsgTransferViewClick onMsgTransferViewClick) {

        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_msg_transfer, null);
        LinearLayout llSure = (LinearLayout) view.findViewById(R.id.ll_sure);//确认
        TextView tvMsgTitle = (TextView) view.findViewById(R.id.msg_tv_title);
        ListView lvTransfer = (ListView) view.findViewById(R.id.lv_transfer);
        tvMsgTitle.setText(msgTitle);
        // Rows are inflated from msg_item_list with the app-wide context from ContextHelper rather
        // than the caller's context. Each row shows the string at its position.
        lvTransfer.setAdapter(new CommonAdapter<String>(ContextHelper.getContext(), msgIndexList, R.layout.msg_item_list) {

            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.msg_tv_title, msgIndexList.get(position));
                holder.setOnClickListener(R.id.lv_tv_index, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping a row's lv_tv_index closes the popup and reports the row's
                        // zero-based position; for example, the third string gives
                        // onMsgListClick(2). The listener is set again on every bind, so reused
                        // rows report their new position.
                        popupWindow.dismiss();
                        onMsgTransferViewClick.onMsgListClick(position);


                    }
                });

            }
        });
        // Confirm closes without calling the callback, so only a row tap produces onMsgListClick.
        llSure.setOnClickListener(view1 -> popupWindow.dismiss());
        view.setOnTouchListener((View v, MotionEvent event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .getChildAt(0), Gravity.BOTTOM, 0, 0);


    }

    /**
     * 消息发送（底部弹出）
     */
    public static void alertBottomMsgOutIndex(Context context, String title, final List<String> msgIndexList) {
        final PopupWindow window = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_msg_transfer, null);
        LinearLayout mlvSure = (LinearLayout) view.findViewById(R.id.ll_sure);//确认
        TextView msgTitle = (TextView) view.findViewById(R.id.msg_tv_title);
        ListView lvTransfer = (ListView) view.findViewById(R.id.lv_transfer);
        msgTitle.setText(title);
        // Reuses the incoming-message layout but inflates rows from msg_out_item_list and sets no
        // row listeners. The list is therefore read-only, and only confirm or a release above
        // ll_container closes it.
        lvTransfer.setAdapter(new CommonAdapter<String>(ContextHelper.getContext(), msgIndexList, R.layout.msg_out_item_list) {

            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.msg_tv_title, msgIndexList.get(position));

            }
        });
        mlvSure.setOnClickListener(view1 -> window.dismiss());

        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    window.dismiss();
                }
            }
            return true;
        });
        window.setContentView(view);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .getChildAt(0), Gravity.BOTTOM, 0, 0);


    }

    /**
     * 中间弹出
     */
    public static void alertCenterMsg(Context context, String msg) {

        final PopupWindow window = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_center_msg, null);
        TextView mTitle = (TextView) view.findViewById(R.id.msg_title);
        mTitle.setText(msg);
        LinearLayout mlvSure = (LinearLayout) view.findViewById(R.id.ll_sure);//确认

        // The single confirm button only closes the message.
        mlvSure.setOnClickListener(v -> window.dismiss());

        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    window.dismiss();
                }
            }
            return true;
        });
        window.setContentView(view);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Turning clipping off lets the full-screen window extend past the screen's normal bounds.
        window.setClippingEnabled(false);

        window.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .getChildAt(0), Gravity.BOTTOM, 0, 0);


    }

    /**
     * Shows a notice with a relative-age label, a business-type heading and one row per business
     * record. msgIndexList, time, businessType and checkDetail are all dereferenced, so none may
     * be null. checkDetail "0" hides each row's detail link and "1" shows it.
     */
    public static void alertBottomNotice(final Context context, String msgTitle, final String time, final String businessType
            , final String checkDetail
            , final List<NoticeDetailsBean.DataBean.BusinessListBean> msgIndexList, final OnMsgTransferViewClick onMsgTransferViewClick) {
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_msg_transfer, null);
        LinearLayout llSure = (LinearLayout) view.findViewById(R.id.ll_sure);//关闭按钮
        TextView tvMsgTitle = (TextView) view.findViewById(R.id.msg_tv_title);//消息标题
        ListView lvTransfer = (ListView) view.findViewById(R.id.lv_transfer);//消息内容
        final TextView tvTime = (TextView) view.findViewById(R.id.msg_tv_time);//时间差
        final TextView tvBusinessType = (TextView) view.findViewById(R.id.tv_business_type);//业务信息
        LinearLayout llPopList = (LinearLayout) view.findViewById(R.id.ll_pop_list);
        // More than four records pin the list container to 550 px (LayoutParams height is in
        // pixels), so five or more rows scroll inside a fixed box. Four or fewer keep the layout's
        // own height.
        if (msgIndexList.size() > 4) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llPopList.getLayoutParams();
            params.height = 550;
            llPopList.setLayoutParams(params);
        }
        //消息标题
        tvMsgTitle.setText(msgTitle);
        //时间差天
        long days = DateUtil.dateDiffDay(time, DateUtil.getPresentTime3(), "yyyy-MM-dd HH:mm");
        //时间差小时
        long hours = DateUtil.dateDiffHour(time, DateUtil.getPresentTime3(), "yyyy-MM-dd HH:mm");
        //时间差分钟
        long Minute = DateUtil.dateDiffMinutes(time, DateUtil.getPresentTime3(), "yyyy-MM-dd HH:mm");
        // Checked from largest unit down: days, then hours only when days is 0, then minutes.
        // Example: 0 days, 3 hours gives "3小时前". When no difference is positive the label is "刚刚".
        if (days > 0) {
            tvTime.setText(days + "天前");
        } else if (days == 0 && hours > 0) {
            tvTime.setText(hours + "小时前");
        } else if (days == 0 && hours == 0 && Minute > 0) {
            tvTime.setText(Minute + "分钟前");
        } else {
            tvTime.setText("刚刚");
        }
        //业务信息
        if (businessType.startsWith("1")) {
            tvBusinessType.setText("线索信息:");
        } else if (businessType.startsWith("2")) {
            tvBusinessType.setText("机会信息:");
        } else if (businessType.startsWith("3")) {
            tvBusinessType.setText("客流明细:");
        } else if (businessType.startsWith("4")) {
            tvBusinessType.setText("跟进计划:");
        }

        lvTransfer.setAdapter(new CommonAdapter<NoticeDetailsBean.DataBean.BusinessListBean>(ContextHelper.getContext(), msgIndexList, R.layout.msg_item_list) {


            @Override
            public void convert(ViewHolder holder, final NoticeDetailsBean.DataBean.BusinessListBean item, final int position) {
                // The bean may hold real nulls or the literal text "null", and both count as
                // missing. Four spaces separate name and phone and remain when one side is
                // missing. For example, a name with phone "null" shows the name followed by four
                // spaces, both "null" shows four spaces only, and both Java null falls through to
                // an empty string.
                if (item.getCustomerName() != null && item.getMobilePhone() != null && item.getCustomerName().equals("null") && item.getMobilePhone().equals("null")) {
                    holder.setText(R.id.msg_tv_title, "    ");
                } else if (item.getCustomerName() != null && item.getMobilePhone() != null && item.getCustomerName().equals("null")) {
                    holder.setText(R.id.msg_tv_title, "    " + item.getMobilePhone());
                } else if (item.getCustomerName() != null && item.getMobilePhone() != null && item.getMobilePhone().equals("null")) {
                    holder.setText(R.id.msg_tv_title, item.getCustomerName() + "    ");
                } else if (item.getCustomerName() != null && item.getMobilePhone() == null) {
                    holder.setText(R.id.msg_tv_title, ("null".equals(item.getCustomerName()) ? "" : item.getCustomerName()) + "    ");
                } else if (item.getCustomerName() == null && item.getMobilePhone() != null) {
                    holder.setText(R.id.msg_tv_title, "    " + ("null".equals(item.getMobilePhone()) ? "" : item.getMobilePhone()));
                } else if (item.getCustomerName() != null && item.getMobilePhone() != null) {
                    holder.setText(R.id.msg_tv_title, item.getCustomerName() + "    " + item.getMobilePhone());
                } else {
                    holder.setText(R.id.msg_tv_title, "");
                }

                //跳转明细
                if (checkDetail.equals("0")) {
                    holder.setVisible(R.id.lv_tv_index, false);
                } else if (checkDetail.equals("1")) {
                    holder.setVisible(R.id.lv_tv_index, true);
                }
                //明细
                if (businessType.startsWith("1")) {
                    holder.setText(R.id.lv_tv_index, "线索明细");
                } else if (businessType.startsWith("2")) {
                    holder.setText(R.id.lv_tv_index, "机会明细");
                } else if (businessType.startsWith("3")) {
                    holder.setText(R.id.lv_tv_index, "客流明细");
                } else if (businessType.startsWith("4")) {
                    holder.setText(R.id.lv_tv_index, "跟进计划");
                }
                // The row click opens the matching screen but leaves the popup open. Type 1 passes
                // the record's businessId under "id" to SaleThreadDetailsActivity, and type 2
                // passes it under "projectId" to ChanceDetailsActivity. Type 3 opens
                // FlowListActivity with no extras. For type 4 the role picks the screen: "SALER"
                // (offline sales consultant) opens SalesFollowUpPlanActivity, "TELSALER" (online
                // or phone consultant) opens NetsFollowUpPlanActivity, and any other role opens
                // nothing.
                holder.setOnClickListener(R.id.lv_tv_index, new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        if (businessType.startsWith("1")) {
                            bundle.putString("id", item.getBusinessId());
                            Intent intent = new Intent();
                            intent.setClass(context, SaleThreadDetailsActivity.class);
                            if (bundle != null) {
                                intent.putExtras(bundle);
                            }
                            // Started from the caller's context without NEW_TASK, which works
                            // because this popup already requires an Activity.
                            context.startActivity(intent);
                        } else if (businessType.startsWith("2")) {
                            bundle.putString("projectId", item.getBusinessId());
                            Intent intent = new Intent();
                            intent.setClass(context, ChanceDetailsActivity.class);
                            if (bundle != null) {
                                intent.putExtras(bundle);
                            }
                            context.startActivity(intent);
                        } else if (businessType.startsWith("3")) {
                            Intent intent = new Intent();
                            intent.setClass(context, FlowListActivity.class);
                            context.startActivity(intent);
                        } else if (businessType.startsWith("4")) {
                            if ("SALER".equals(AccountUtils.getRole())) {//线下销售顾问
                                Intent intent = new Intent();
                                intent.setClass(context, SalesFollowUpPlanActivity.class);
                                context.startActivity(intent);
                            } else if ("TELSALER".equals(AccountUtils.getRole())) {//网电销售顾问
                                Intent intent = new Intent();
                                intent.setClass(context, NetsFollowUpPlanActivity.class);
                                context.startActivity(intent);
                            }
                        }


                    }
                });

                // Hides the divider (id view) under the last row only. Every other row shows it
                // again, which matters when rows are reused.
                if (position == msgIndexList.size() - 1)
                    holder.setVisible(R.id.view, false);
                else
                    holder.setVisible(R.id.view, true);
            }
        });
        // Close only dismisses and reports nothing.
        llSure.setOnClickListener(view1 -> popupWindow.dismiss());
        view.setOnTouchListener((v, event) -> {
            int height = v.findViewById(R.id.ll_container).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Account data is cleared before the login screen starts. NEW_TASK with CLEAR_TASK removes
     * every existing activity in the task, so Back cannot return to old-session screens. NEW_TASK
     * also lets a non-Activity context start it.
     */
    public static void goLogin(Context context) {
        AccountUtils.clearAccountInfo();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到系统发短信的界面
     */
    public static void sendMessageByIntent(Context context, String phone, String content) {
        // A null number, or one shorter than four characters, is ignored silently; for example, a
        // three-digit string opens nothing.
        if (phone != null && phone.length() >= 4) {
            Uri uri = Uri.parse("smsto:" + phone);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", content);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity returns null when no app handles smsto:, and the send is then
            // skipped instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * 6.0拨打电话权限
     */
    public static void requestPermission(Context context, String phone) {
        // Runtime permissions exist from API 23 (M). Below that, CALL_PHONE is granted at install
        // and the call goes straight through.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Only the request is sent on this path, and the context must be an Activity. The
                // number is not kept, so the result handler needs its own copy to dial afterwards.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
            } else {
                callDirectly(context, phone);
            }
        } else {
            callDirectly(context, phone);
        }
    }

    /**
     * 直接调用拨打电话
     */
    public static void callDirectly(Context context, String phone) {
        // ACTION_CALL dials at once without a confirmation screen and needs CALL_PHONE granted;
        // otherwise startActivity throws SecurityException, which is why requestPermission checks
        // first.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_CALL);
        i.setData(Uri.parse("tel:" + phone));
        context.startActivity(i);
    }

    /**
     * Receives the client data after the guide popup has closed.
     */
    public interface OnBottomViewClick {
        void onClick(GetPhoneBackData data);
    }

    /**
     * Fired only by the transfer popup's next-step button.
     */
    public interface OnBottomTransferViewClick {
        void onClick();
    }

    /**
     * Called with the zero-based position of the tapped message row.
     */
    public interface OnMsgTransferViewClick {
        void onMsgListClick(int index);
    }

    /**
     * 播放录音页面
     */
    public static void alertBottomPlayRecord(final Context context, String time, String callTime, final String callRecordPath
            , final OnBottomPlayViewClick onBottomViewClick) {
        Log.e("==callRecordPath", callRecordPath);
        final PopupWindow window = new PopupWindow();
        final View popupView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_call_record, null);

        //创建时间
        TextView callRecordTvTime = (TextView) popupView.findViewById(R.id.call_record_tv_start_time);
        // time is parsed with Long.valueOf and formatted as yyyy-MM-dd HH:mm. A null time shows an
        // empty label, and non-numeric text throws NumberFormatException.
        if (time != null) {
            callRecordTvTime.setText(DateUtil.longToDateString(Long.valueOf(time), "yyyy-MM-dd HH:mm"));
        } else {
            callRecordTvTime.setText("");
        }
        //录音时长
        TextView callRecordTvCallTime = (TextView) popupView.findViewById(R.id.call_record_tv_time);
        // The duration is shown exactly as given, with no formatting.
        callRecordTvCallTime.setText(callTime);
        //关闭
        TextView tvDismiss = (TextView) popupView.findViewById(R.id.tv_dismiss);

        //播放
        ImageView img_url = (ImageView) popupView.findViewById(R.id.call_record_img_url);


        // dismiss fires the dismiss listener, which calls onStop, and this handler then calls
        // onStop again. Implementations must therefore tolerate two onStop calls for one close.
        tvDismiss.setOnClickListener(v -> {
            window.dismiss();
            onBottomViewClick.onStop();
        });
        // Every tap forwards the path and keeps the popup open, so repeat taps reach onStart
        // repeatedly.
        img_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomViewClick.onStart(callRecordPath);
            }
        });

        window.setContentView(popupView);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // This popup has no touch listener; Back, an outside touch and the close text all end
        // here, tying the stop of playback to the window going away.
        window.setOnDismissListener(() -> {
            window.dismiss();
            onBottomViewClick.onStop();
        });
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content))
                .getChildAt(0), Gravity.CENTER, 0, 0);

    }


    /**
     * 底部开始播放和关闭
     */
    public interface OnBottomPlayViewClick {
        /**
         * Called with the recording path each time the play image is tapped.
         */
        void onStart(String path);

        /**
         * Called when the popup closes, possibly twice for a single close.
         */
        void onStop();
    }
}
