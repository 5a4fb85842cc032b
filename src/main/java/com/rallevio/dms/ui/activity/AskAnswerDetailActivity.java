/*
 * Shows one forum question and either lets the user write an answer or lists its replies,
 * depending on the type string passed in the bundle. initParam stores the type and bbsId. initView
 * wires the views and then asks the presenter for details (answer mode) or for details with
 * replies (list mode), and the presenter reports back through the view callbacks. basicInfo fills
 * the header from any detail response, and reply results replace the shared list that
 * AskAnswerDetailAdapter renders. A successful answer submit switches the page to list mode and
 * reloads the replies.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.AskAnswerDetailBean;
import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.presenter.IAskAnswerDetailPresenter;
import com.rallevio.dms.presenter.impl.AskAnswerDetailPresenterImp;
import com.rallevio.dms.ui.adapter.AskAnswerDetailAdapter;
import com.rallevio.dms.utils.NoScrollListview;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AskAnswerDetailActivity extends BaseActivity<AskAnswerDetailPresenterImp> implements IAskAnswerDetailPresenter.IAskAnswerDetailView {

    private AskAnswerDetailAdapter adapter;

    /**
     * Backing list owned by the activity and passed by reference to the adapter; it is cleared and
     * refilled in place, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<AskAnswerDetailBean.contentOutDTO> list = new ArrayList<>();

    private String type;
    private CircleImageView image;
    private TextView askName;
    private TextView bbsContent;
    private LinearLayout bbsCoverLayout;
    private LinearLayout bbsCover_one;
    private LinearLayout bbsCover_two;
    private LinearLayout bbsCover_three;
    private ImageView bbsCoverView_one;
    private ImageView bbsCoverView_two;
    private ImageView bbsCoverView_three;
    private TextView bbtTheme;
    private TextView answerNumber;
    private TextView answerNumberTitle;
    private TextView releaseTime;


    private ScrollView scrollView;
    private LinearLayout myAnswerLayout;
    private EditText etRemark;
    private TextView tv_length;
    private NoScrollListview listView;
    private LinearLayout answerListViewLayout;

    /**
     * Id of the question, sent with the details, reply-list and answer-submit requests.
     */
    private String bbsId;

    /**
     * Bound to the main looper, so posted work runs on the UI thread no matter which thread posts
     * it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns a new presenter tied to this activity as its view; calls such as postDetails and
     * submitCommentContent go through it.
     */
    @Override
    protected AskAnswerDetailPresenterImp getPresenter() {
        return new AskAnswerDetailPresenterImp(this);
    }

    @Override
    public void onViewClick(View view) {
        int i = view.getId();
    }

    @Override
    public void initParam(Bundle bundle) {
        // Both fields stay null when no bundle is given.
        if (bundle != null) {
            type = bundle.getString("type");
            bbsId = bundle.getString("bbsId");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ask_answer_detail;
    }


    @Override
    public void initView(View view) {
        // 设置左边图片
        initLeftIcon(R.mipmap.ask_icon_left);
        image = (CircleImageView) findViewById(R.id.image);
        askName = (TextView) findViewById(R.id.askName);
        bbsContent = (TextView) findViewById(R.id.bbsContent);
        bbsCoverLayout = (LinearLayout) findViewById(R.id.bbsCoverLayout);
        bbsCover_one = (LinearLayout) findViewById(R.id.bbsCover_one);
        bbsCover_two = (LinearLayout) findViewById(R.id.bbsCover_two);
        bbsCover_three = (LinearLayout) findViewById(R.id.bbsCover_three);
        bbsCoverView_one = (ImageView) findViewById(R.id.bbsCoverView_one);
        bbsCoverView_two = (ImageView) findViewById(R.id.bbsCoverView_two);
        bbsCoverView_three = (ImageView) findViewById(R.id.bbsCoverView_three);
        bbtTheme = (TextView) findViewById(R.id.bbtTheme);
        answerNumber = (TextView) findViewById(R.id.answerNumber);
        answerNumberTitle = (TextView) findViewById(R.id.answerNumberTitle);
        releaseTime = (TextView) findViewById(R.id.releaseTime);
        etRemark = (EditText) findViewById(R.id.et_remark);
        tv_length = (TextView) findViewById(R.id.tv_length);

        //限制输入emoji
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count comes from the full field text: with 150 characters typed,
                // 200 - 150 shows 50/200.
                int length = etRemark.getText().toString().length();
                int lengthLeave = 200 - length;
                tv_length.setText(lengthLeave + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 0);

        listView = (NoScrollListview) findViewById(R.id.listView);
        adapter = new AskAnswerDetailAdapter(this, list);
        listView.setAdapter(adapter);
        myAnswerLayout = (LinearLayout) view.findViewById(R.id.myAnswerLayout);
        // Both branches below overwrite these defaults and set the final visibility from type.
        myAnswerLayout.setVisibility(View.VISIBLE);
        answerListViewLayout = (LinearLayout) view.findViewById(R.id.answerListViewLayout);
        answerListViewLayout.setVisibility(View.GONE);
        // type must already be set by initParam; any value other than the literal 我想回答 selects the
        // read-only reply list mode.
        if(type.equals("我想回答")){
            tvRight.setVisibility(View.VISIBLE);
            myAnswerLayout.setVisibility(View.VISIBLE);
            answerListViewLayout.setVisibility(View.GONE);
            // In answer mode the title bar's right button submits; empty text only shows a toast,
            // otherwise the raw text goes to the presenter with bbsId.
            initTitleBar("回答详情", "提交", new OnRightClickListener() {
                @Override
                public void onRightClick(View view) {
                    if(etRemark.getText().toString().length()==0){
                        Toast.makeText(AskAnswerDetailActivity.this, "请填写回复内容", Toast.LENGTH_LONG).show();
                    }else{
                        presenter.submitCommentContent(bbsId,  etRemark.getText().toString());
                    }
                }
            });
           // Answer mode loads only the question details; replies are fetched later, after a
           // successful submit.
           presenter.postDetails(bbsId);
        }else{
            initTitleBar("回答详情");
            tvRight.setVisibility(View.GONE);
            myAnswerLayout.setVisibility(View.GONE);
            answerListViewLayout.setVisibility(View.VISIBLE);
            // List mode requests details together with replies, and postDetailsReplySuccess
            // handles the result.
            presenter.postDetailsReply(bbsId);
        }
    }

    /**
     * 评论回复
     * @param clueId
     * @param parentId
     * @param content
     */
    public void postReply(String clueId, String parentId, String content) {
        // Public so other code holding this activity can send a reply to a comment; the result
        // comes back through postReplySuccess or postReplyFail.
        presenter.postReply(clueId,parentId,content);
        }

    @Override
    public void postDetailsSuccess(AskAnswerDetailBean askAnswerDetailBean) {
        // A response without data counts as a failure and shows the same toast as postDetailsFail.
        if (askAnswerDetailBean.getData() !=null ) {
            basicInfo(askAnswerDetailBean);
        } else {
            Toast.makeText(AskAnswerDetailActivity.this, "查询详情信息失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void postDetailsFail() {
        Toast.makeText(AskAnswerDetailActivity.this, "查询详情信息失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void postDetailsReplySuccess(AskAnswerDetailBean askAnswerDetailReplyBean) {
        if (askAnswerDetailReplyBean.getData() !=null ) {
            basicInfo(askAnswerDetailReplyBean);
            // Rows are replaced only when a content list is present; with a null list the old rows
            // stay, but the adapter is still notified.
            if (askAnswerDetailReplyBean.getData() != null && askAnswerDetailReplyBean.getData().getContentOutDTOList() != null) {
                list.clear();
                for(int j=0;j<askAnswerDetailReplyBean.getData().getContentOutDTOList().size();j++){
                    list.add(askAnswerDetailReplyBean.getData().getContentOutDTOList().get(j));
                }
            }
            //在子线程调用notifyDataSetChanged()需要切换到主线程
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            Toast.makeText(AskAnswerDetailActivity.this, "查询详情信息失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void postDetailsReplyFail() {
        Toast.makeText(AskAnswerDetailActivity.this, "获取回复信息失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void submitCommentContentSuccess(ClueBean clueBean) {
        if (clueBean.getData() != null) {
            // The success flag is compared with the string "true"; any other value, including a
            // different letter case, is treated as failure.
            if (clueBean.getData().equals("true")) {
                // On success the page switches from answer mode to list mode and reloads, so the
                // new answer appears.
                tvRight.setVisibility(View.GONE);
                myAnswerLayout.setVisibility(View.GONE);
                answerListViewLayout.setVisibility(View.VISIBLE);
                presenter.postDetailsReply(bbsId);
            } else {
                Toast.makeText(AskAnswerDetailActivity.this, "提交失败", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(AskAnswerDetailActivity.this, "提交失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void submitCommentContentFail() {
        Toast.makeText(AskAnswerDetailActivity.this, "提交失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void postReplySuccess(ClueBean clueBean) {
        if(clueBean.getData()!=null){
            if(clueBean.getData().equals("true")){
                // A successful nested reply only reloads the reply list and leaves the mode
                // unchanged.
                presenter.postDetailsReply(bbsId);
            }else{
                Toast.makeText(AskAnswerDetailActivity.this, "回复失败", Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(AskAnswerDetailActivity.this, "回复失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void postReplyFail() {
        Toast.makeText(AskAnswerDetailActivity.this, "回复失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {

    }

    private void basicInfo(AskAnswerDetailBean askAnswerDetailBean){
        // The head URL is trimmed before loading; the default head image shows while loading and
        // when the load fails.
        Glide.with(AskAnswerDetailActivity.this).load(askAnswerDetailBean.getData().getHeadUrl().trim()).placeholder(R.mipmap.icon_head_moren).error(R.mipmap.icon_head_moren).into(image);
        askName.setText(askAnswerDetailBean.getData().getUserName());
        bbsContent.setText(askAnswerDetailBean.getData().getBbsContent());
        // A null theme and an empty theme both hide the label, so no blank line is left.
        if(askAnswerDetailBean.getData().getBbtTheme()!=null&&!askAnswerDetailBean.getData().getBbtTheme().equals("")){
            bbtTheme.setVisibility(View.VISIBLE);
            bbtTheme.setText(askAnswerDetailBean.getData().getBbtTheme());
        }else{
            bbtTheme.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the number into text, so setText gets a
        // CharSequence rather than an int resource id.
        answerNumber.setText("" + askAnswerDetailBean.getData().getAnswerNumber());
        answerNumberTitle.setText("问题回复(" + askAnswerDetailBean.getData().getAnswerNumber() + ")");
        // Only the first ten characters of the release time are shown, which requires the string
        // to be at least that long.
        releaseTime.setText(askAnswerDetailBean.getData().getReleaseTime().substring(0,10));
        // Up to three cover images are shown; the first slot is never hidden, and a list longer
        // than three shows only its first three.
        if(askAnswerDetailBean.getData().getBbsCoverUrl()!=null&&askAnswerDetailBean.getData().getBbsCoverUrl().size()!=0){
            //有照片墙
            bbsCoverLayout.setVisibility(View.VISIBLE);
            if(askAnswerDetailBean.getData().getBbsCoverUrl().size()==1){
                bbsCover_two.setVisibility(View.GONE);
                bbsCover_three.setVisibility(View.GONE);
                Glide.with(AskAnswerDetailActivity.this).load(askAnswerDetailBean.getData().getBbsCoverUrl().get(0)).into(bbsCoverView_one);
            }else if(askAnswerDetailBean.getData().getBbsCoverUrl().size()==2){
                bbsCover_two.setVisibility(View.VISIBLE);
                bbsCover_three.setVisibility(View.GONE);
                Glide.with(AskAnswerDetailActivity.this).load(askAnswerDetailBean.getData().getBbsCoverUrl().get(0)).into(bbsCoverView_one);
                Glide.with(AskAnswerDetailActivity.this).load(askAnswerDetailBean.getData().getBbsCoverUrl().get(1)).into(bbsCoverView_two);
            }else{
                bbsCover_two.setVisibility(View.VISIBLE);
                bbsCover_three.setVisibility(View.VISIBLE);
                Glide.with(AskAnswerDetailActivity.this).load(askAnswerDetailBean.getData().getBbsCoverUrl().get(0)).into(bbsCoverView_one);
                Glide.with(AskAnswerDetailActivity.this).load(askAnswerDetailBean.getData().getBbsCoverUrl().get(1)).into(bbsCoverView_two);
                Glide.with(AskAnswerDetailActivity.this).load(askAnswerDetailBean.getData().getBbsCoverUrl().get(2)).into(bbsCoverView_three);
            }
        }else{
            bbsCoverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rejects a whole inserted chunk when it contains any character matched by the pattern below,
     * and shows a toast instead.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE |
                        Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // find searches the entire new source text, so one matching character discards the
            // full paste, not just that character.
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                // Returning an empty string replaces the inserted text with nothing; returning
                // null below keeps it unchanged.
                return "";
            }
            return null;
        }
    };

    /**
     * Uses the white title bar layout, paired with the white_f7f8fa background returned by
     * getTitleBarBg.
     */
    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.white_f7f8fa;
    }
}
