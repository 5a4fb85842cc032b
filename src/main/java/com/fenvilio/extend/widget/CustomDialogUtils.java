/*
 * Builds and shows the app's dialogs from one Context: confirm/cancel alerts, bottom option
 * sheets, a profile share prompt, loading spinners, and share panels for web links, mini-programs
 * and images. Each Show* method inflates a layout, stores a new Dialog in the dialog field, fills
 * in the texts, shows it, and wires click listeners that report to a DlgInterface and then
 * dismiss. Loading spinners live in a separate loadingDlg, so one can appear over an open dialog.
 * Share buttons check that the target app is installed, then pass media to ShareAction with
 * shareListener, which shows a toast and closes the static loadingProgress.
 */
package com.fenvilio.extend.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.RequestCode;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.utils.JsonUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SystemUtil;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.utils.XPermissionUtil;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.log.XLog;

/**
 * Instances share nothing with each other except the static loadingProgress; everything else is
 * per instance and bound to the Context passed in.
 */
public class CustomDialogUtils {
    /**
     * Used to inflate views, start activities and show toasts, and cast to Activity by every share
     * path, so sharing needs an Activity here.
     */
    Context context;
    /**
     * Built once in the constructor; the two option-sheet methods inflate through it, while the
     * other methods call LayoutInflater.from(context) again.
     */
    LayoutInflater factory;
    /**
     * Each Show* method stores its new dialog here; the click handlers dismiss the dialog they
     * were built with.
     */
    Dialog dialog;
    /**
     * Kept apart from dialog so that showing or dismissing a spinner never touches the content
     * dialog, and the reverse.
     */
    Dialog loadingDlg;

    /**
     * Static, so it is shared by every instance: shareListener closes whichever
     * DialogCenterLoading the most recent ShowCustomeSharePicDialog call created.
     */
    public static DialogCenterLoading loadingProgress;

    /**
     * Only stored and returned by getPicCode and setPicCode; nothing else in this class reads it.
     */
    String picCode;

    /**
     * Only the context and the inflater must be ready before any Show* method runs; the dialog
     * created here is overwritten by the first Show* call.
     */
    public CustomDialogUtils(Context context) {
        this.context = context;
        factory = LayoutInflater.from(context);
        // Each instance creates its own dialog here, and the Show* methods then replace it.
        if (dialog == null) {

            dialog = new Dialog(context, R.style.FullHeightDialog);
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * With isShow true both buttons are active; with it false only the sure button is. Either
     * button reports to inter and then dismisses the dialog that this call created.
     */
    public void ShowCustomAlertDialog(String title, String content, String sureText, String cancelText, boolean isShow, final DlgInterface inter) {
        // Closes whatever dialog this instance showed last, so two alerts from one instance never
        // stack.
        if (dialog != null)
            dialog.dismiss();
        View topView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);

        dialog = new Dialog(context, R.style.FullHeightDialog);
        // The local final copy shadows the field so the anonymous listeners capture this exact
        // Dialog, even if a later Show* call replaces the field.
        final Dialog dialog = this.dialog;
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(topView);
        dialog.setCancelable(true);
        // Back press still closes the dialog, but it calls neither inter.sure nor inter.cancel, so
        // callers see no callback in that case.
        dialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) topView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) topView.findViewById(R.id.tv_content);
        TextView tvSure = (TextView) topView.findViewById(R.id.tv_right);
        TextView tvCancel = (TextView) topView.findViewById(R.id.tv_left);

        // title must not be null, because isEmpty is called on it directly; an empty string hides
        // the title row entirely.
        if (!title.isEmpty()) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // content goes through Judge.isEmpty instead, and the content view is hidden whenever that
        // check says it is empty.
        if (Judge.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        LinearLayout llRight = (LinearLayout) topView.findViewById(R.id.ll_sure);
        LinearLayout llCancel = (LinearLayout) topView.findViewById(R.id.ll_cancel);
        if (isShow) {
            tvSure.setText(sureText);
            tvCancel.setText(cancelText);
            dialog.show();
            llRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, so while it runs the dialog is still on
                    // screen and this.dialog still points to it.
                    inter.sure(null);
                    dialog.dismiss();

                }
            });
            llCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    inter.cancel(null);
                    dialog.dismiss();

                }
            });
        } else {
            // single-button mode: hide the cancel button
            llCancel.setVisibility(View.GONE);
            llCancel.setEnabled(false);
            // The cancel text is still set even though its row is hidden and disabled, so no
            // cancel listener is attached in this mode.
            tvCancel.setText(cancelText);
            tvSure.setText(sureText);
            dialog.show();
            llRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    inter.sure(null);
                    dialog.dismiss();

                }
            });
        }

    }

    /**
     * Unlike ShowCustomAlertDialog, this does not dismiss the previous dialog before
     * replacing it.
     */
    public void ShowCustomShareTopLineDialog(final int fromType, String carType, String headUrl, String userName, final String linkUrl, final DlgInterface inter) {
        // Listeners capture the local dialog, so any dialog shown earlier by this instance stays
        // open alongside this one.
        View topView = LayoutInflater.from(context).inflate(R.layout.dialog_share_topline, null);

        dialog = new Dialog(context, R.style.FullHeightDialog);
        final Dialog dialog = this.dialog;
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(topView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        ImageView ivHead = (ImageView) topView.findViewById(R.id.iv_head_portrait);
        TextView tvName = (TextView) topView.findViewById(R.id.tv_user_name);
        LinearLayout llCarType = (LinearLayout) topView.findViewById(R.id.ll_car_type);
        TextView tvCarType = (TextView) topView.findViewById(R.id.tv_car_type);
        TextView tvCancel = (TextView) topView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) topView.findViewById(R.id.tv_confirm);
        // The head image is loaded asynchronously with a 40-unit corner radius on all four
        // corners.
        XImage.getInstance().load(ivHead, headUrl, new GlideRoundedCornersTransform(context, 40.0F, GlideRoundedCornersTransform.CornerType.ALL));
        tvName.setText(userName);
        tvCarType.setText(carType);
        tvName.setText(userName);
        dialog.show();
        // Tapping the car-type row opens a web page over the dialog without dismissing it, so the
        // dialog is still there when the user comes back.
        llCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityWebView.class);
                Bundle bundle = new Bundle();
                // The target activity reads these two keys, platDataUrl and fromType, so renaming
                // either key here breaks that screen's lookup.
                bundle.putString("platDataUrl", linkUrl);
                bundle.putInt("fromType", fromType);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                inter.sure(null);
                dialog.dismiss();

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                inter.cancel(null);
                dialog.dismiss();
            }
        });


    }

    /**
     * 自定义父布局dialog(用于单一的某个View)
     */
    public void ShowCustomeDialog(String sure, String cancel, final DlgInterface inter) {
        // A bottom sheet with two option rows and a cancel bar. Both option rows report through
        // inter.sure, with 1 for the first row and 2 for the second; inter.cancel is never called.
        View topView = factory.inflate(R.layout.dialog_custome, null);
        dialog = new Dialog(context, R.style.FullHeightDialog);
        final Dialog dialog = this.dialog;

        LinearLayout llSure = (LinearLayout) topView.findViewById(R.id.ll_first);
        LinearLayout llCancel = (LinearLayout) topView.findViewById(R.id.ll_second);
        // This is the separate cancel bar, distinct from the second option row held in llCancel.
        LinearLayout llCancelBtn = (LinearLayout) topView.findViewById(R.id.ll_cancel);
        TextView tvSure = (TextView) topView.findViewById(R.id.tv_first);
        TextView tvCancel = (TextView) topView.findViewById(R.id.tv_second);
        View line = topView.findViewById(R.id.line);
        tvSure.setText(sure);
        // cancel must not be null; passing "" gives a one-option sheet, with the second row and
        // its divider line hidden.
        if (cancel.equals("")) {
            llCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancel);
        }

        // Must come after the field is assigned, because InitDialogSize reads this.dialog rather
        // than a parameter.
        InitDialogSize(topView);
        dialog.setCancelable(true);
        // Touching outside or pressing back closes the sheet without any callback, just like the
        // cancel bar.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.sure(1);
                dialog.dismiss();
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The second row also calls sure, not cancel; callers tell the two rows apart by
                // the argument, 2 here against 1.
                inter.sure(2);
                dialog.dismiss();
            }
        });
        llCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without notifying inter.
                dialog.dismiss();
            }
        });
    }

    public String getPicCode() {
        return picCode;
    }

    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }

    /**
     * Works like ShowCustomeDialog, adding a header title, but touching outside does not close it.
     * When cancel is "" the second row is hidden, yet its text is still set.
     */
    public void ShowCustomeDialogTwo(String title, String sure, String cancel, final DlgInterface inter) {
        View topView = factory.inflate(R.layout.dialog_custome_two, null);
        dialog = new Dialog(context, R.style.FullHeightDialog);
        final Dialog dialog = this.dialog;
        LinearLayout llSure = (LinearLayout) topView.findViewById(R.id.ll_first);
        LinearLayout llCancel = (LinearLayout) topView.findViewById(R.id.ll_second);
        LinearLayout llCancelBtn = (LinearLayout) topView.findViewById(R.id.ll_cancel);
        TextView tvSure = (TextView) topView.findViewById(R.id.tv_first);
        TextView tvCancel = (TextView) topView.findViewById(R.id.tv_second);
        TextView tvHead = (TextView) topView.findViewById(R.id.tv_select_title);
        tvHead.setText(title);
        View line = topView.findViewById(R.id.line);
        tvSure.setText(sure);
        if (cancel.equals("")) {
            llCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        tvCancel.setText(cancel);
        InitDialogSize(topView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.sure(1);
                dialog.dismiss();
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.sure(2);
                dialog.dismiss();
            }
        });
        llCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 放置到window上
     *
     * @param dialogView
     */
    private void InitDialogSize(View dialogView) {
        // It works on the field, not on dialogView's owner, so callers must assign this.dialog
        // first. It sets the content view, bottom gravity, slide animation and width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimtion);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the full display width reported by SystemUtil, so the sheet spans the screen
        // edge to edge.
        lp.width = SystemUtil.getDisplayWidth(context);

        window.setAttributes(lp);
    }

    /**
     * 提示用户打开相关的系统设置页
     *
     * @param context        上下文
     * @param permissionName 相关权限名称，如："存储"
     */
    public static void showPermissionManagerDialog(final Context context, String permissionName) {

        // Static, so any Context can use it. Cancel just closes the dialog, and the positive
        // button leaves the app for the system settings page.
        new AlertDialog.Builder(context)
                .setTitle("获取" + permissionName + "权限被禁用")
                .setMessage("请在 设置-应用管理-" + context.getString(R.string.app_name)
                        + "-权限管理 (将" + permissionName + "权限打开)")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI sends the details screen straight to this app's own
                        // entry, where the user can grant the permission.
                        localIntent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(localIntent);
                    }
                }).show();
    }

    /**
     * Any spinner already showing is dismissed first, so only one loadingDlg is ever on screen per
     * instance. Back press cancels it; a touch outside does not.
     */
    public void showLoading() {
        if (loadingDlg != null && loadingDlg.isShowing()) {
            loadingDlg.dismiss();
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.waiting_view_loading_widget, null);
        loadingDlg = new Dialog(context, R.style.FullHeightDialog);
        loadingDlg.setContentView(layout);
        Window window = loadingDlg.getWindow();
        window.setGravity(Gravity.CENTER);
        // A light 0.2 dim keeps the screen underneath visible behind the spinner.
        window.setDimAmount(0.2f);
        loadingDlg.setCancelable(true);
        loadingDlg.setCanceledOnTouchOutside(false);
        loadingDlg.show();
    }

    /**
     * 在dialog中放置一个LoadingView
     */
    public void showCanCancelLoading() {
        // This is the same as showLoading except at the end, where a touch outside the spinner
        // also cancels it.
        if (loadingDlg != null && loadingDlg.isShowing()) {
            loadingDlg.dismiss();
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.waiting_view_loading_widget, null);
        loadingDlg = new Dialog(context, R.style.FullHeightDialog);
        loadingDlg.setContentView(layout);
        Window window = loadingDlg.getWindow();
        window.setDimAmount(0.2f);
        window.setGravity(Gravity.CENTER);
        loadingDlg.setCancelable(true);
        loadingDlg.setCanceledOnTouchOutside(true);
        loadingDlg.show();
    }

    /**
     * Safe to call when nothing was shown: a null or hidden loadingDlg is simply left alone.
     */
    public void dismissLoading() {
        if (loadingDlg != null && loadingDlg.isShowing()) {
            loadingDlg.dismiss();
        }
    }

    /**
     * Static factory for a web-link share card. title, desc and url are set as given, and a
     * thumbnail is added only when thumb is non-empty.
     */
    public static UMWeb CreateUMWeb(Context context, String title, String thumb, String desc, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        // When the thumbnail is skipped, the card is shared without an image instead of building a
        // UMImage from an empty path.
        if (!Judge.isEmpty(thumb)) {
            web.setThumb(new UMImage(context, thumb));  //缩略图
        }
        web.setDescription(desc);//描述
        return web;
    }

    /**
     * 自定义父布局dialog(用于单一的某个View)
     *
     * @param asMiniProgram 微信分享时是否以小程序形式分享
     */
    public void ShowCustomeShareDialog(boolean asMiniProgram, final String MinUserName, final String MinPath,
                                       final String title, final String thumb, final String shareDesc, final String url) {
        // A bottom share panel where each platform button checks that its app is installed, shares
        // a link card, and then dismisses the panel whether or not the share started.
        View topView = LayoutInflater.from(context).inflate(R.layout.dialog_share_custome, null);
        dialog = new Dialog(context, R.style.FullHeightDialog);
        final Dialog dialog = this.dialog;
        // 获取Dialog布局
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimtion);
        dialog.setContentView(topView);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT width makes the panel fill the screen width, like InitDialogSize does with
        // the measured display width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);


        dialog.setCancelable(true);
        // An empty or missing description is replaced by two spaces, so the card always gets a
        // non-empty description string.
        final String _shareDesc = Judge.isEmpty(shareDesc) ? "  " : shareDesc;
        // 微信相关
        topView.findViewById(R.id.ll_wechat).setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast needs the Context to be an Activity; UMShareAPI checks whether
                        // the WEIXIN client is installed before any media is built.
                        if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                            // asMiniProgram only changes the WEIXIN button; the other four buttons
                            // always share a web card.
                            if (asMiniProgram) {
                                ShareMin(MinUserName, MinPath, thumb, title, url);
                            } else {
                                // The tag is added with "&", so url is expected to already carry a
                                // query string. For example "a?id=5" becomes
                                // "a?id=5&shareToChannel=wx".
                                new ShareAction((Activity) context)
                                        .withMedia(CreateUMWeb(context, title, thumb, _shareDesc, url + "&shareToChannel=wx"))
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(shareListener).share();

                            }

                        } else {
                            ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                        }
                        // The panel closes on every tap, including when the app is missing and
                        // only a toast is shown.
                        dialog.dismiss();
                    }
                });
        // 朋友圈相关
        topView.findViewById(R.id.ll_wechat_circle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The moments button uses its own install check, WEIXIN_CIRCLE, and its own
                // channel tag, pyq.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, thumb, _shareDesc, url + "&shareToChannel=pyq"))
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener).share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });

        // QQ相关
        topView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The QQ and QZONE buttons share the same toast text but add different channel
                // tags, qq and kj.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, thumb, _shareDesc, url + "&shareToChannel=qq"))
                            .setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");

                }
                dialog.dismiss();
            }
        });
        // QQ空间相关
        topView.findViewById(R.id.ll_qq_zone).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, thumb, _shareDesc, url + "&shareToChannel=kj"))
                            .setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();


                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");

                }
                dialog.dismiss();
            }
        });
        // 新浪微博相关
        topView.findViewById(R.id.ll_sina).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The SINA button follows the same pattern, with the tag wb.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                    new ShareAction((Activity) context)
                            .withMedia(CreateUMWeb(context, title, thumb, _shareDesc, url + "&shareToChannel=wb"))
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener).share();

                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装新浪微博!");
                }
                dialog.dismiss();
            }
        });
        // 取消分享
        topView.findViewById(R.id.btn_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only closes the panel; no share callback or toast runs.
                dialog.dismiss();
            }
        });
        // Set after the listeners are wired, so a tap outside the panel closes it with no share
        // started.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Shares a WEIXIN mini-program card: url is the fallback web page, MinUserName and MinPath
     * select the program and its page.
     */
    private void ShareMin(String MinUserName, String MinPath, String thumb, String title, String url) {
        UMMin min = new UMMin(url);
        // Unlike CreateUMWeb, the thumbnail is always built here, even when thumb is empty.
        min.setThumb(new UMImage(context, thumb));
        min.setTitle(title);
        min.setPath(MinPath);
        min.setUserName(MinUserName);
        new ShareAction((Activity) context)
                .withMedia(min)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();

    }

    /**
     * Built with the instance and passed to every ShareAction here. Each outcome logs, shows a
     * toast, and closes the static loadingProgress when one exists.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            XLog.i("onStart", platform + "");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Toasts use this instance's context, even when loadingProgress was created by another
            // instance.
            ToastUtils.show(context, "分享成功", Toast.LENGTH_SHORT);
            XLog.i("onResult", platform + "");
            // The null check covers instances that never ran ShowCustomeSharePicDialog, where
            // loadingProgress was never set.
            if (loadingProgress != null)
                loadingProgress.close();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // t is used directly, so the share library is relied on to pass a non-null Throwable
            // here.
            XLog.i("onError", t.toString() + "");
            ToastUtils.show(context, "分享失败", Toast.LENGTH_SHORT);
            if (loadingProgress != null)
                loadingProgress.close();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            XLog.i("onCancel", "");
            ToastUtils.show(context, "分享取消", Toast.LENGTH_SHORT);
            if (loadingProgress != null)
                loadingProgress.close();
        }


    };

    /**
     * 自定义父布局dialog(用于单一的某个View)
     *
     */
    public void ShowCustomeSharePicDialog(String platUserName, String path, final String title, final String imageUrl, final JsonUtil json) {
        // Lays out the same share panel as ShowCustomeShareDialog, but every button shares one
        // image, built from imageUrl. It then asks for storage write permission.
        View topView = LayoutInflater.from(context).inflate(R.layout.dialog_share_custome, null);
        dialog = new Dialog(context, R.style.FullHeightDialog);
        final Dialog dialog = this.dialog;

        // 获取Dialog布局
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimtion);
        dialog.setContentView(topView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);


        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Built once and reused by all five buttons, so each share sends the same UMImage object.
        final UMImage image = new UMImage(context, imageUrl);
        // Replaces the static loadingProgress, so from now on shareListener in every instance
        // closes this one.
        loadingProgress = new DialogCenterLoading(context);
        loadingProgress.setText("图片分享加载稍慢，请耐心等待...");
        loadingProgress.setCancelable(true);

        // 微信相关
        topView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with link sharing, the install check comes first and the panel is dismissed
                // afterwards in either case.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction((Activity) context)

                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();

                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();

            }
        });
        // 朋友圈相关
        topView.findViewById(R.id.ll_wechat_circle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();

                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装微信!");
                }
                dialog.dismiss();
            }
        });

        // QQ相关
        topView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();

                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");

                }


                dialog.dismiss();
            }
        });
        // QQ空间相关
        topView.findViewById(R.id.ll_qq_zone).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();

                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装QQ!");
                }
                dialog.dismiss();
            }
        });
        // 新浪微博相关
        topView.findViewById(R.id.ll_sina).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).share();

                } else {
                    ToastUtils.showCenter(context, "抱歉,检测到您尚未安装新浪微博!");
                }
                dialog.dismiss();
            }
        });
        // 取消分享
        topView.findViewById(R.id.btn_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // This later call replaces the true set above, so for this panel touching outside does not
        // close it; only back or the cancel button does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The request starts after show(), so the permission prompt appears over the open share
        // panel.
        XPermissionUtil.requestPermissions(context, RequestCode.EXTERNAL,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtil.OnPermissionListener() {

                    // On grant nothing more happens; the panel is already showing and waits for a
                    // tap.
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        Toast.makeText(context, "获取存储权限失败", Toast.LENGTH_SHORT).show();
                        // The settings shortcut is offered only for permissions XPermissionUtil
                        // reports as always denied; an ordinary denial gets just the toast.
                        if (XPermissionUtil.hasAlwaysDeniedPermission(context, deniedPermissions)) {

                            showPermissionManagerDialog(context, "存储");
                        }
                    }
                }, new XPermissionUtil.RationaleHandler(){

                    @Override
                    protected void showRationale() {
                        // Shown when XPermissionUtil decides a rationale is needed; cancel drops
                        // the request, and the positive button asks again.
                        new AlertDialog.Builder(context)
                                .setTitle("温馨提示")
                                .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("打开", new AlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Asks for the same permission again, through the request
                                        // this rationale handler belongs to.
                                        requestPermissionsAgain();
                                    }
                                }).show();
                    }
                });
    }


}
