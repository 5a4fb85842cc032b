/*
 * Acts as a hub screen of nine buttons: six start other activities in the ask-and-answer area and
 * three build and show a dialog. initView looks the buttons up, initListener then registers this
 * activity as the click listener of each, and onViewClick routes each click by view id. Every
 * dialog branch gives the window zero decor padding, full width and content height before showing
 * it, so the dialog spans the screen from edge to edge. No presenter is created and no bundle
 * parameters are read.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.rallevio.dms.R;
import com.rallevio.dms.ui.dialog.AnswerTipsDialog;
import com.rallevio.dms.ui.dialog.NoShareDialog;
import com.rallevio.dms.ui.dialog.ShareNewDialog;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;

public class AskAnswerActivity extends BaseActivity{
    private Button issueBtn;
    private Button expertMainBtn;
    private Button personalAskMainBtn;
    private Button askMainBtn;
    private Button answerDetailBtn;
    private Button myAskBtn;
    private Button answerDialogBtn;
    private Button noShareDialogBtn;
    private Button shareDialogBtn;

    @Override
    protected IBasePresenter getPresenter() {
        // No presenter backs this screen, so getPresenter returns null.
        return null;
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        // Two lookups share this line; expertMainBtn is assigned here along with issueBtn.
        issueBtn = (Button) view.findViewById(R.id.issueBtn);      expertMainBtn = (Button) view.findViewById(R.id.expertMainBtn);
        personalAskMainBtn = (Button) view.findViewById(R.id.personalAskMainBtn);
        askMainBtn = (Button) view.findViewById(R.id.askMainBtn);
        answerDetailBtn = (Button) view.findViewById(R.id.answerDetailBtn);
        myAskBtn = (Button) view.findViewById(R.id.myAskBtn);
        answerDialogBtn = (Button) view.findViewById(R.id.answerDialogBtn);
        noShareDialogBtn = (Button) view.findViewById(R.id.noShareDialogBtn);
        shareDialogBtn = (Button) view.findViewById(R.id.shareDialogBtn);

    }

    @Override
    public void onViewClick(View view) {

        // The checks below are separate ifs rather than else-ifs; since each id is distinct, at
        // most one branch runs per click.
        int id = view.getId();
        if (id == R.id.issueBtn) {
            startActivity(new Intent(this, IssueReleaseActivity.class));
        }
        if (id == R.id.expertMainBtn) {
            startActivity(new Intent(this, ExpertMainActivity.class));
        }
        if (id == R.id.personalAskMainBtn) {
            startActivity(new Intent(this, PersonalAskMainActivity.class));
        }
        if (id == R.id.askMainBtn) {
            startActivity(new Intent(this, AskHomeActivity.class));
        }
        if (id == R.id.answerDetailBtn) {
            startActivity(new Intent(this, AnswerDetailActivity.class));
        }
        if (id == R.id.myAskBtn) {
            startActivity(new Intent(this, MyAskActivity.class));
        }
        if (id == R.id.answerDialogBtn) {
            // The answer-tips dialog uses the dealerDialog style, and its confirm and cancel
            // callbacks only dismiss it, so neither choice starts further work here.
            AnswerTipsDialog dialog = new AnswerTipsDialog(this, R.style.dealerDialog);
            Window window = dialog.getWindow();
            //设置边距为0
            window.getDecorView().setPadding(0, 0, 0, 0);
            // The attributes are read, edited and written back with setAttributes before show, so
            // the size takes effect when the dialog first appears.
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置宽高
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            dialog.setOnConfirmOnclickListener(new AnswerTipsDialog.onConfirmOnclickListener() {
                @Override
                public void confirm() {
                    dialog.dismiss();
                }
            });
            dialog.setOnCancelOnclickListener(new AnswerTipsDialog.onCancelOnclickListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }


        if (id == R.id.noShareDialogBtn) {
            // Sized the same way as the tips dialog, but no confirm or cancel listeners are set
            // here.
            NoShareDialog dialog = new NoShareDialog(this, R.style.dealerDialog);
            Window window = dialog.getWindow();
            //设置边距为0
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置宽高
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            dialog.show();
        }

        if (id == R.id.shareDialogBtn) {
            // Uses DialogTheme instead of dealerDialog, but gets the same full-width, wrap-height
            // window setup.
            final ShareNewDialog dialog = new ShareNewDialog(this, R.style.DialogTheme);
            Window window = dialog.getWindow();
            //设置边距为0
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置宽高
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            dialog.show();
        }
    }

    @Override
    public void initListener() {

        // Depends on initView having already assigned all nine button fields; the same activity
        // instance handles every button and tells them apart by id in onViewClick.
        issueBtn.setOnClickListener(this);
        expertMainBtn.setOnClickListener(this);
        personalAskMainBtn.setOnClickListener(this);
        askMainBtn.setOnClickListener(this);
        answerDetailBtn.setOnClickListener(this);
        myAskBtn.setOnClickListener(this);
        answerDialogBtn.setOnClickListener(this);
        noShareDialogBtn.setOnClickListener(this);
        shareDialogBtn.setOnClickListener(this);

    }

    @Override
    public int bindLayout() {
        // This layout must contain all nine button ids that initView looks up.
        return R.layout.activity_ask_answer;
    }


    @Override
    public void doBusiness() {

    }


}
