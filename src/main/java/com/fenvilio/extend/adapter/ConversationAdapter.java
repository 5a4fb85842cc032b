/*
 * Turns Rong IM Message objects into chat rows for a RecyclerView. Each text or voice message
 * carries a SendMessage JSON object in its extra field, and both getItemLayoutResId and bindData
 * parse it and branch on its link type and on the message direction. Direction value 2 marks the
 * peer's side and uses headImgUrl; any other value marks the user's side and uses myselfImg. Taps
 * and long presses go to the host through OnChatItemClickListener and OnPhotoListener, except
 * test-drive cards, which open the web view directly, and voice rows, which play audio through
 * myMediaManager. Rows share the voice animation state held in animation, and setTime shows a time
 * header when a message comes more than three minutes after the one before it.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenvilio.extend.App;
import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.SendMessage;
import com.fenvilio.extend.ui.im.myMediaManager;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.widget.ActivityWebView;
import com.fenvilio.extend.widget.GlideRoundedCornersTransform;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.adapter.XViewHolder;
import com.youth.xframe.utils.log.XLog;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The layout that getItemLayoutResId picks for a link type and the view ids that bindData reads
 * for that type must stay in step. A new link type needs a branch in both methods, or bindData
 * ends in its catch block for a layout that lacks the views.
 */
public class ConversationAdapter extends XRecyclerViewAdapter<Message> {

    /**
     * Context used for every Glide load. The rounded-corner transforms and the test-drive intent
     * use getContext() instead.
     */
    private Context mContext;
    /**
     * Receives clicks, long presses and website taps. It is called without a null check, so
     * setListener must run before any row can be tapped.
     */
    private OnChatItemClickListener mListener;
    /**
     * The only listener checked with Judge.isEmpty before use, so an image tap does nothing until
     * setPhotoListener has been called.
     */
    private OnPhotoListener mOnPhotoListener;
    private boolean isFirst = true;
    /**
     * URI of the last voice message started from a row. Every playback click overwrites it.
     */
    private Uri voidUri;
    /**
     * Animation of the voice row playing now, shared by all rows so that a click on one row can
     * stop another row's animation. It stays null until the first voice click.
     */
    AnimationDrawable animation;

    /**
     * The user's own avatar URL, read once from SPUtils under "userPic" (default "") when the
     * adapter is built. A value stored later is not seen by this instance.
     */
    private String myselfImg = SPUtils.get("userPic", "");
    /**
     * The peer's avatar URL, loaded for rows whose direction value is 2.
     */
    private final String headImgUrl;

    /**
     * The adapter starts with an empty list. The context passed here is the one Glide loads use.
     */
    public ConversationAdapter(@NonNull RecyclerView recyclerView, Context mContext, String headImgUrl) {
        super(recyclerView, new ArrayList<Message>());
        this.mContext = mContext;
        this.headImgUrl = headImgUrl;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setListener(OnChatItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setPhotoListener(OnPhotoListener mOnPhotoListener) {
        this.mOnPhotoListener = mOnPhotoListener;
    }

    /**
     * Picks the layout in three steps: first by content class, then by the link type parsed from
     * the extra JSON, then by direction. A received type 0 text with direction 2 gets
     * item_im_left_text_normal, and the same message sent by the user gets
     * item_im_right_text_normal. Recall notifications share the gray layout with types 3, 8 and
     * 12.
     */
    @Override
    public int getItemLayoutResId(Message item, int position) {
        // Stays 0 when an exception fires before any branch assigns it, for example when sm is
        // null because the content is neither text nor voice.
        int resId = 0;
        try {
            // Native image messages get the empty layout. Pictures shown in the chat arrive as
            // type 2 text messages whose extra holds the image URL in dataUrl.
            if (item.getContent() instanceof ImageMessage) {
                resId = R.layout.layout_null;
                return resId;
            } else {
                // Recall notifications (object name "RC:RcNtf") return here, before sm is ever
                // read.
                if (item.getObjectName().equals("RC:RcNtf")) {
                    resId = R.layout.item_im_gray_message;
                    return resId;
                }
            }
            SendMessage sm = null;
            if (item.getContent() instanceof TextMessage) {
                // Text and voice both carry the SendMessage JSON in their extra. Any other content
                // leaves sm null.
                sm = JSONObject.parseObject(((TextMessage) item.getContent()).getExtra(), SendMessage.class);
            } else if (item.getContent() instanceof VoiceMessage) {
                sm = JSONObject.parseObject(((VoiceMessage) item.getContent()).getExtra(), SendMessage.class);
            }
            String linkType = sm.getLinkType();
            //消息类型0：普通文本消息（1：卡片 2：图片 3：灰色文字消息框 4：待办信息  5：业务卡片 6：二手车行后台配置文本消息 7：音频信息 8:空消息 9:固定问题答案 10:标签问题答案 11:小程序名片 12:撤回消息）
            //14:位置
            if ("14".equals(linkType)) {
                // Direction value 2 picks the left-side layout for the peer. Every other value
                // picks the right-side layout.
                if (item.getMessageDirection().getValue() == 2) {
                    resId = R.layout.item_im_left_location;
                } else {
                    resId = R.layout.item_im_right_location;
                }
            } else if ("0".equals(linkType)) {
                if (item.getMessageDirection().getValue() == 2) {
                    resId = R.layout.item_im_left_text_normal;
                } else {
                    resId = R.layout.item_im_right_text_normal;
                }
            } else if ("3".equals(linkType)) {
                resId = R.layout.item_im_gray_message;
            } else if ("4".equals(linkType)) {
                // Build-card results (4) and test-drive results (15) use one layout for both
                // directions. bindData fills their customer fields only when the direction is 2.
                resId = R.layout.item_im_left_build_card_back_infor;
            } else if ("8".equals(linkType)) {
                resId = R.layout.item_im_gray_message;
            } else if ("15".equals(linkType)) {
                resId = R.layout.item_im_left_test_driver_back_infor;
            } else if ("12".equals(linkType)) {
                resId = R.layout.item_im_gray_message;
            } else if ("2".equals(linkType)) {
                if (item.getMessageDirection().getValue() == 2) {
                    resId = R.layout.item_im_left_photo;
                } else {
                    resId = R.layout.item_im_right_photo;
                }
            } else {
                if ("1".equals(linkType) || "5".equals(linkType)) {
                    if (item.getMessageDirection().getValue() == 2) {
                        resId = R.layout.item_im_left_top_line;
                    } else {
                        resId = R.layout.item_im_right_top_line;
                    }
                } else {
                    if ("11".equals(linkType)) {
                        if (item.getMessageDirection().getValue() == 2) {
                            resId = R.layout.item_im_left_bussiness_card;
                        } else {
                            resId = R.layout.item_im_right_bussiness_card;
                        }
                    } else {
                        if ("6".equals(linkType)) {
                            // Type 6 always uses the right-side layout, and bindData always loads
                            // the user's own avatar for it.
                            resId = R.layout.item_im_right_car_type;
                        } else {
                            if ("7".equals(sm.getLinkType())) {
                                if (item.getMessageDirection().getValue() == 2) {
                                    resId = R.layout.item_im_left_voice_white;
                                } else {
                                    resId = R.layout.item_im_right_voice_blue;
                                }
                            }else {
                                resId = R.layout.layout_null;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure is logged through XLog, and resId keeps whatever it held when the
            // exception fired.
            XLog.i(e.getMessage());
        }
        return resId;
    }

    /**
     * Parses the extra again on every bind and fills the views of the layout that
     * getItemLayoutResId chose for the same link type. Most branches call setTime and load an
     * avatar. Several branches attach listeners that capture position, linkType, item and a final
     * copy of sm. Because rows are recycled, each bind sets its texts and listeners again.
     */
    @Override
    protected void bindData(XViewHolder holder, Message item, int position) {
        SendMessage sm = null;
        try {
            if (item.getContent() instanceof TextMessage) {

                // Text extras go through Gson here and voice extras through fastjson below. Both
                // map the same JSON onto SendMessage.
                String s = ((TextMessage) item.getContent()).getExtra();
                Gson gson = new Gson();
                sm = gson.fromJson(s, SendMessage.class);
            } else if (item.getContent() instanceof VoiceMessage) {
                sm = JSONObject.parseObject(((VoiceMessage) item.getContent()).getExtra(), SendMessage.class);
            }
            // For a recall notification, direction 2 shows that the peer recalled a message, and
            // any other direction shows that the user did.
            if (item.getObjectName().equals("RC:RcNtf")) {
                setTime(holder, item, position);
                holder.setText(R.id.tv_gray_infor_content, item.getMessageDirection().getValue() == 2 ? "对方撤回了一条消息" : "你撤回了一条消息");
            }
            // String.valueOf turns a missing link type into "null", which matches no branch, so
            // the row stays unfilled. linkType is never reassigned, which lets the listeners below
            // capture it.
            String linkType = String.valueOf(sm.getLinkType());
            if ("14".equals(linkType)) {
                setTime(holder, item, position);
                holder.setText(R.id.tv_title, sm.getTitle());
                holder.setText(R.id.tv_summary, sm.getContent());
                // Builds a Baidu static map image URL from App.AK, App.mcode and a center of
                // "longitude,latitude". For example, longitude 116.4 and latitude 39.9 give
                // center=116.4,39.9.
                String url = "http://api.map.baidu.com/staticimage/v2?ak=" + App.AK
                        + "&mcode=" + App.mcode
                        + "&center=" + sm.getLongitude() + "," + sm.getLatitude();
                holder.setImageUrl(R.id.iv_news_icon, url);
                // The avatar follows direction: headImgUrl for value 2, otherwise myselfImg, with
                // a placeholder while loading and the rounded-corner transform given 5 on all
                // corners.
                Glide.with(mContext)
                        .load(item.getMessageDirection().getValue() == 2 ? headImgUrl : myselfImg)
                        .asBitmap()
                        .placeholder(R.drawable.icon_user_head_potrait)
                        .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                        .into((ImageView) holder.getView(R.id.iv_avatar));
            } else if ("0".equals(linkType)) {
                if (item.getMessageDirection().getValue() == 2) {
                    Glide.with(mContext)
                            .load(headImgUrl)
                            .asBitmap()
                            .placeholder(R.drawable.icon_user_head_potrait)
                            .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                } else {
                    Glide.with(mContext)
                            .load(myselfImg)
                            .asBitmap()
                            .placeholder(R.drawable.icon_user_head_potrait)
                            .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                }
                holder.setText(R.id.tv_content, sm.getContent());
                TextView view = holder.getView(R.id.tv_content);
                // view and tv_content are the same TextView. The long press hands it to the
                // listener with the position, linkType and raw Message, and returning true
                // consumes the press so a normal click does not fire after it.
                TextView tv_content = holder.getView(R.id.tv_content);
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        //文本消息
                        mListener.onMessageLongClick(tv_content, position, linkType, item);
                        return true;
                    }
                });

                setTime(holder, item, position);
            } else if ("3".equals(linkType)) {
                //灰色tips或撤回消息提示文字
                setTime(holder, item, position);
                holder.setText(R.id.tv_gray_infor_content, sm.getContent());
            } else if ("4".equals(linkType)) {
                //建卡信息
                setTime(holder, item, position);
                if (item.getMessageDirection().getValue() == 2) {
                    // Empty values show as "匿名" or "暂无"; 查看详情 hands the message to the
                    // listener, which opens BuildeCardDetailActivity.
                    String nickName = sm.getOpenName();//对方姓名
                    String phone = sm.getPhone();//手机
                    String carName = sm.getCarName();//车型
                    String driveTime = sm.getExpectCarDate();//预计购车时间
                    String sex = sm.getSex();
                    // sm is assigned in more than one place above, so it is not effectively final
                    // and an anonymous class cannot capture it. This copy, like finalSm, finalSm1,
                    // finalSm2 and finalSm3, exists for that reason.
                    SendMessage finalSm4 = sm;
                    holder.getView(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onMessageClick(position, linkType, finalSm4);
                        }
                    });
                    holder.setText(R.id.tv_customer_name, "客户姓名：" + (Judge.isEmpty(nickName) ? "匿名" : nickName));
                    // Sex code "1" shows male and "2" shows female. An empty value shows unknown.
                    if (!Judge.isEmpty(sex)) {
                        if (sex.equals("1")) {
                            holder.setText(R.id.tv_customer_sex, "性别：男");
                        } else if (sex.equals("2")) {
                            holder.setText(R.id.tv_customer_sex, "性别：女");
                        }
                    } else {
                        holder.setText(R.id.tv_customer_sex, "性别：未知");
                    }
                    Glide.with(mContext)
                            .load(headImgUrl)
                            .asBitmap()
                            .placeholder(R.drawable.icon_user_head_potrait)
                            .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                    holder.setText(R.id.tv_customer_phone, "手机号：" + (Judge.isEmpty(phone) ? "暂无" : phone));
                    holder.setText(R.id.tv_intention_car_type, "意向车型：" + (Judge.isEmpty(carName) ? "暂无" : carName));
                    holder.setText(R.id.tv_test_drive_time, "预计购车时间：" + (Judge.isEmpty(driveTime) ? "暂无" : driveTime));
                } else {
                    // For the user's own build-card rows only the avatar is set. The customer
                    // fields keep whatever the layout already holds.
                    Glide.with(mContext)
                            .load(myselfImg)
                            .asBitmap()
                            .placeholder(R.drawable.icon_user_head_potrait)
                            .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                }
            } else if ("8".equals(linkType)) {
                //空消息，但此消息为灰色提示字
                setTime(holder, item, position);
                holder.setText(R.id.tv_gray_infor_content, sm.getContent());
            } else if ("15".equals(linkType)) {
                //试驾卡片返回消息
                setTime(holder, item, position);
                if (item.getMessageDirection().getValue() == 2) {
                    SendMessage finalSm3 = sm;
                    // Opens ActivityWebView directly instead of going through mListener. It passes
                    // the page URL under "platDataUrl", with this card's driverCarInfoId appended
                    // as a query value, and fromType 55.
                    holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), ActivityWebView.class);
                            Bundle args = new Bundle();
                            args.putString("platDataUrl", "https://im.app.example/im_h5/im/drive/index.html?driverCarInfoId=" + finalSm3.getDriverCarInfoId());
                            args.putInt("fromType", 55);
                            intent.putExtras(args);
                            getContext().startActivity(intent);
                        }
                    });
                    String customer_name = sm.getOpenName();
                    holder.setText(R.id.tv_customer_name, "客户姓名：" + (Judge.isEmpty(customer_name) ? "匿名" : customer_name));
                    String customer_sex = sm.getSex();
                    if (!Judge.isEmpty(customer_sex)) {
                        // Unlike the build card, this branch shows the sex value as received,
                        // without mapping codes to words.
                        holder.setText(R.id.tv_customer_sex, "性别：" + customer_sex);
                    } else {
                        holder.setText(R.id.tv_customer_sex, "性别：未知");
                    }
                    String customer_phone = sm.getPhone();
                    holder.setText(R.id.tv_customer_phone, "手机号：" + (Judge.isEmpty(customer_phone) ? "暂无" : customer_phone));
                    String test_type = sm.getDriverCarName();
                    holder.setText(R.id.tv_test_car_type, "试驾车型：" + (Judge.isEmpty(test_type) ? "暂无" : test_type));
                    String test_time = sm.getDriverCarDate();
                    holder.setText(R.id.tv_test_drive_time, "试驾时间：" + (Judge.isEmpty(test_time) ? "暂无" : test_time));
                    Glide.with(mContext)
                            .load(headImgUrl)
                            .asBitmap()
                            .placeholder(R.drawable.icon_user_head_potrait)
                            .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                } else {
                    Glide.with(mContext)
                            .load(myselfImg)
                            .asBitmap()
                            .placeholder(R.drawable.icon_user_head_potrait)
                            .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                }
            } else if ("12".equals(linkType)) {
                //撤回消息
                setTime(holder, item, position);
                holder.setText(R.id.tv_gray_infor_content, sm.getContent());
            } else {
                if ("1".equals(linkType) || "5".equals(linkType)) {
                    //顶部栏跳转
                    setTime(holder, item, position);
                    if (!Judge.isEmpty(sm.getTitle())) {
                        // A title of 15 or more characters is cut to its first 15 characters plus
                        // "...". A 20-character title shows 15 characters and "...", and a title
                        // of exactly 15 characters also gets "..." added. An empty title is set
                        // unchanged.
                        if (sm.getTitle().length() >= 15) {
                            holder.setText(R.id.tv_title, sm.getTitle().substring(0, 15) + "...");
                        } else {
                            holder.setText(R.id.tv_title, sm.getTitle());
                        }
                    } else {
                        holder.setText(R.id.tv_title, sm.getTitle());
                    }

                    if (!Judge.isEmpty(sm.getContent())) {
                        // The summary follows the same 15-character rule as the title.
                        if (sm.getContent().length() >= 15) {
                            holder.setText(R.id.tv_summary, sm.getContent().substring(0, 15) + "...");
                        } else {
                            holder.setText(R.id.tv_summary, sm.getContent());
                        }
                    } else {
                        holder.setText(R.id.tv_summary, sm.getContent());
                    }
                    holder.setImageUrl(R.id.iv_news_icon, sm.getTitleImgUrl(), R.drawable.icon_default_load_image);
                    Glide.with(mContext)
                            .load(item.getMessageDirection().getValue() == 2 ? headImgUrl : myselfImg)
                            .asBitmap()
                            .placeholder(R.drawable.icon_user_head_potrait)
                            .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                            .into((ImageView) holder.getView(R.id.iv_avatar));
                    SendMessage finalSm1 = sm;
                    // Tapping the card passes linkUrl and linkType to onWebsiteClick. Type 6 cards
                    // do the same from rl_car_type_name.
                    holder.getView(R.id.rl_top_line).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onWebsiteClick(finalSm1.getLinkUrl(), finalSm1.getLinkType());
                        }
                    });
                } else {
                    if ("11".equals(linkType)) {
                        setTime(holder, item, position);
                        ImageView imageView = holder.getView(R.id.iv_user_infor);
                        // A type 11 card takes its large picture from dataUrl, its logo from
                        // appletIcon, and its name and intro text from appletName and title.
                        holder.setImageUrl(R.id.iv_user_infor, sm.getDataUrl());
                        Glide.with(mContext)
                                .load(sm.getAppletIcon())
                                .asBitmap()
                                .placeholder(R.drawable.icon_user_head_potrait)
                                .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                                .into((ImageView) holder.getView(R.id.iv_bussiness_logo));
                        holder.setText(R.id.tv_bussiness_name, sm.getAppletName());
                        holder.setText(R.id.tv_introduct_words, sm.getTitle());
                        Glide.with(mContext)
                                .load(item.getMessageDirection().getValue() == 2 ? headImgUrl : myselfImg)
                                .asBitmap()
                                .placeholder(R.drawable.icon_user_head_potrait)
                                .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                                .into((ImageView) holder.getView(R.id.iv_avatar));
                    } else {
                        if ("6".equals(linkType)) {
                            //富文本消息
                            setTime(holder, item, position);

                            // Type 6 cuts the title at 25 characters and the content at 15. For
                            // example, a 30-character title shows 25 characters and "...". The
                            // Judge.isEmpty test comes first so length() is not called on an empty
                            // value.
                            if (!Judge.isEmpty(sm.getTitle()) && sm.getTitle().length() >= 25) {
                                holder.setText(R.id.tv_title, sm.getTitle().substring(0, 25) + "...");
                            } else {
                                holder.setText(R.id.tv_title, sm.getTitle());
                            }
                            if (!Judge.isEmpty(sm.getContent()) && sm.getContent().length() >= 15) {
                                holder.setText(R.id.tv_car_brand, sm.getContent().substring(0, 15) + "...");
                            } else {
                                holder.setText(R.id.tv_car_brand, sm.getContent());
                            }

                            // The car picture loads without the rounded transform, and the avatar
                            // below is always the user's own, matching the right-side layout.
                            Glide.with(mContext)
                                    .load(sm.getTitleImgUrl())
                                    .asBitmap()
                                    .placeholder(R.drawable.icon_user_head_potrait)
                                    .into((ImageView) holder.getView(R.id.iv_car_icon));

                            Glide.with(mContext)
                                    .load(myselfImg)
                                    .asBitmap()
                                    .placeholder(R.drawable.icon_user_head_potrait)
                                    .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                                    .into((ImageView) holder.getView(R.id.iv_avatar));
                            SendMessage finalSm = sm;
                            holder.getView(R.id.rl_car_type_name).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mListener.onWebsiteClick(finalSm.getLinkUrl(), finalSm.getLinkType());
                                }
                            });
                        } else if ("2".equals(linkType)) {
                            //图片消息
                            setTime(holder, item, position);
                            ImageView iv_photo = holder.getView(R.id.iv_photo);

                            // The picture URL comes from dataUrl in the extra JSON, not from an
                            // ImageMessage.
                            Glide.with(getContext())
                                    .load(sm.getDataUrl())
                                    .placeholder(R.drawable.icon_default_load_image)
                                    .into((ImageView) holder.getView(R.id.iv_photo));
                            if (item.getMessageDirection().getValue() == 2) {
                                Glide.with(mContext)
                                        .load(headImgUrl)
                                        .asBitmap()
                                        .placeholder(R.drawable.icon_user_head_potrait)
                                        .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                                        .into((ImageView) holder.getView(R.id.iv_avatar));
                            } else {
                                Glide.with(mContext)
                                        .load(myselfImg)
                                        .asBitmap()
                                        .placeholder(R.drawable.icon_user_head_potrait)
                                        .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                                        .into((ImageView) holder.getView(R.id.iv_avatar));
                            }
                            SendMessage finalSm2 = sm;
                            iv_photo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap passes the row position and the same dataUrl to the
                                    // photo listener, and only when one has been set.
                                    if (!Judge.isEmpty(mOnPhotoListener)) {
                                        mOnPhotoListener.click(position, finalSm2.getDataUrl());
                                    }
                                }
                            });
                        } else if ("7".equals(linkType)) {
                            //语音消息
                            if (item.getMessageDirection().getValue() == 2) {
                                Glide.with(mContext)
                                        .load(headImgUrl)
                                        .asBitmap()
                                        .placeholder(R.drawable.icon_user_head_potrait)
                                        .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                                        .into((ImageView) holder.getView(R.id.iv_avatar));
                            } else {
                                Glide.with(getContext())
                                        .load(myselfImg)
                                        .placeholder(R.drawable.icon_user_head_potrait)
                                        .transform(new GlideRoundedCornersTransform(getContext(), 5, GlideRoundedCornersTransform.CornerType.ALL))
                                        .into((ImageView) holder.getView(R.id.iv_avatar));
                            }
                            setTime(holder, item, position);
                            LinearLayout ll_recorder_length = holder.getView(R.id.ll_recorder_length);
                            LinearLayout ll_down = holder.getView(R.id.ll_down);
                            TextView tv_recorder_time = holder.getView(R.id.tv_recorder_time);

                            // The duration is shown with two apostrophes as a seconds mark, so a
                            // duration of 5 shows 5''.
                            tv_recorder_time.setText(((VoiceMessage) item.getContent()).getDuration() + "\'\'");

                            // A one-element array lets the click listener clear its captured
                            // reference, because a captured local must be effectively final. The
                            // first click resets this row's animation view to its idle drawable
                            // and then drops it, so later clicks skip that reset.
                            View[] animView = {holder.getView(R.id.recorder_anim)};
                            ll_recorder_length.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //正常点击
                                    XLog.i("setOnClickListener");
                                    // Set before playback starts and cleared in the completion
                                    // callback below.
                                    myMediaManager.playingVoice = true;
                                    // Stops the animation of whichever row played last, since the
                                    // field is shared. Tapping voice B while voice A animates
                                    // stops A's frames before B starts.
                                    if (!Judge.isEmpty(animation)) {
                                        if (animation.isRunning()) {
                                            animation.stop();
                                        }
                                    }
                                    if (animView[0] != null) {
                                        if (item.getMessageDirection().getValue() == 2) {
                                            animView[0].setBackgroundResource(R.drawable.v_anim_default_left_gray);
                                        } else {
                                            animView[0].setBackgroundResource(R.drawable.v_anim_default_right_geen);

                                        }

                                        animView[0] = null;
                                    }
                                    // Switches the view to the play drawable for its side, then
                                    // reads the background back and casts it to AnimationDrawable
                                    // to start it. The cast holds only while play_anim_left and
                                    // play_anim_right are animation drawables.
                                    View viewAnim = holder.getView(R.id.recorder_anim);
                                    if (item.getMessageDirection().getValue() == 2) {
                                        //接收的
                                        viewAnim.setBackgroundResource(R.drawable.play_anim_left);
                                    } else {
                                        //发送的
                                        viewAnim.setBackgroundResource(R.drawable.play_anim_right);
                                    }

                                    animation = (AnimationDrawable) viewAnim.getBackground();
                                    animation.start();
                                    Uri voiceUri = ((VoiceMessage) item.getContent()).getUri();
                                    voidUri = voiceUri;
                                    // Routes playback through the voice-call audio stream, set on
                                    // the shared player before playSound is called.
                                    myMediaManager.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                                    // On completion the row's view returns to the idle drawable
                                    // for its side and the playing flag is cleared.
                                    myMediaManager.playSound(voidUri.toString(), new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if (item.getMessageDirection().getValue() == 2) {
                                                viewAnim.setBackgroundResource(R.drawable.v_anim_default_left_gray);
                                            } else {
                                                viewAnim.setBackgroundResource(R.drawable.v_anim_default_right_geen);
                                            }
                                            myMediaManager.playingVoice = false;
                                        }
                                    });
                                    myMediaManager.mMediaPlayer.start();
                                }
                            });

                            // A long press hands the bubble, position, linkType, message and the
                            // ll_down container to onVoiceMessageClick. Returning true keeps the
                            // playback click from also running.
                            ll_recorder_length.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    mListener.onVoiceMessageClick(ll_recorder_length, position, linkType, item, ll_down);
                                    return true;
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while binding, such as a null sm or a view missing from the layout, is
            // logged here. The row then keeps whatever the layout or an earlier bind left in it.
            XLog.i(e.getMessage());
        }
    }

    /**
     * Formats a send time relative to local midnight. A time from today shows "HH:mm", yesterday
     * shows "昨天 HH:mm", and two days back shows "前天" alone. Up to seven days back shows the
     * weekday plus time, and anything older shows "yyyy年MM月dd日 HH:mm".
     */
    private String getIMTimeNew(long time) {
        long now = System.currentTimeMillis();
        Date d = new Date(now);
        final int SECOND = 1000;
        final int MINUTE = 60 * SECOND;
        final int HOUR = 60 * MINUTE;
        // DAY is 86,400,000 and 7 * DAY is 604,800,000. Both are below the int limit of
        // 2,147,483,647, so the int products below do not overflow before they meet the long
        // values.
        final int DAY = 24 * HOUR;
        //获取0:0:0时的时间戳
        long zero = now - (((d.getHours() * HOUR) + (d.getMinutes() * MINUTE) + (d.getSeconds() * SECOND)));

        // When now is 14:30:15, zero lies 50,400,000 + 1,800,000 + 15,000 = 52,215,000 ms earlier.
        // A message from 09:05 today then shows "09:05", and one from 22:40 yesterday shows "昨天
        // 22:40".
        if (time >= zero) {
            return getHour(time) + ":" + getMinute(time);
        } else if (time >= zero - DAY) {
            return "昨天" + " " + getHour(time) + ":" + getMinute(time);
        } else if (time >= zero - 2 * DAY) {
            // This band gives only the day label, with no time.
            return "前天";
        } else if (time >= zero - 7 * DAY) {
            return getWeekOfDate(time) + " " + getHour(time) + ":" + getMinute(time);
        } else {
            return formatDateTime(time) + " " + getHour(time) + ":" + getMinute(time);
        }
    }

    /**
     * Returns the two-digit 24-hour hour in the default time zone, or "" for a time of 0.
     * getMinute works the same way for minutes.
     */
    private String getHour(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat dateformat = new SimpleDateFormat("HH");
        return dateformat.format(time);
    }

    private String getMinute(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat dateformat = new SimpleDateFormat("mm");
        return dateformat.format(time);
    }

    //判断是星期几
    private String getWeekOfDate(long time) {
        // Formatting and parsing back yields the same instant cut to whole seconds.
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // weekDays: a Wednesday gives 4 - 1 = 3, which is "星期三".
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String format = sdf.format(new Long(time));
        Date date = null;
        try {
            date = sdf.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        // If parsing fails, the Calendar keeps the current time and the result is today's weekday.
        if (date != null) {
            cal.setTime(date);
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * Formats only the date, in the default locale and time zone, and returns null for a time of
     * 0.
     */
    public String formatDateTime(long mss) {
        if (mss == 0)
            return null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        Date date = new Date(mss);
        return sdf.format(date);
    }

    //与上一条消息间隔三分钟以上时显示时间
    private void setTime(XViewHolder holder, Message item, int position) {
        // The first row always shows its time.
        if (position == 0) {
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, getIMTimeNew(item.getSentTime()));
        } else if (position > 0) {
            // Compares this row with the previous item in the list. Only a gap over 180,000 ms
            // shows the header: a previous message at 10:00:00 and this one at 10:02:30 differ by
            // 150,000 and hide it, while this one at 10:03:01 differs by 181,000 and shows it.
            // Visibility is set on every path because recycled rows keep their last state.
            if (!Judge.isEmpty(getDataLists().get(position - 1))) {
                //求时间差
                long time = item.getSentTime() - getDataLists().get(position - 1).getSentTime();
                if (time > 180 * 1000) {
                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_time, getIMTimeNew(item.getSentTime()));
                } else {
                    holder.getView(R.id.tv_time).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.tv_time).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        }
    }

    /**
     * Each callback fires from bindData. onMessageClick comes from the build-card check button
     * with the parsed SendMessage, and onMessageLongClick from a text bubble. onVoiceMessageClick
     * comes from a long press on a voice bubble, and onWebsiteClick from type 1, 5 and 6 cards.
     */
    public interface OnChatItemClickListener {
        void onMessageClick(int position, String linkType, SendMessage bean);

        void onMessageLongClick(View view, int position, String linkType, Message bean);

        void onVoiceMessageClick(View view, int position, String linkType, Message bean, ViewGroup ll_down);

        void onWebsiteClick(String linkUrl, String linkType);
    }

    //点击图片回调
    public interface OnPhotoListener {
        /**
         * Receives the row position and the dataUrl image URL when an image bubble is tapped.
         */
        void click(int position, String url);
    }
}
