/*
 * Shows a fixed list of three rows, each holding its own nested RecyclerView: built-in sentences,
 * dealer sentences and the user's own sentences, all read from one CommonMsgEntity. Each bind of a
 * row builds a fresh inner adapter and LinearLayoutManager over the matching list. Tapping a
 * dealer or user sentence hands its content back to the hosting Activity as a result and finishes
 * it, so mContext must be an Activity. Long-pressing a user sentence asks for confirmation, sends
 * a delete request through CommonBiz, and only on success removes the entry and refreshes the
 * inner list.
 */
package com.fenvilio.extend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.CommonMsgEntity;
import com.fenvilio.extend.interfaces.DlgInterface;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.CustomDialogUtils;
import com.youth.xframe.utils.http.HttpCallBack;

/**
 * 常用语总adapter
 */

public class CommonLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The three view type values equal the row positions that produce them in getItemViewType.
     */
    public static final int DEFAULT = 0;//默认布局
    public static final int DEALER = 1;//经销商
    public static final int USER = 2;//自定义
    private Context mContext;
    private final CommonMsgEntity mData;
    private final LayoutInflater mLayoutInflater;
    /**
     * Written by every getItemViewType call; for a position outside 0..2 the switch leaves it
     * unchanged, so the previously computed type is returned.
     */
    public  int currentType = 0; //当前类型
    /**
     * Returned by getItemCount, so the outer list always has three rows, one per view type.
     */
    public  int types = 3;       //布局加载数量

    public CommonLanguageAdapter(Context mContext, CommonMsgEntity object) {
        this.mContext = mContext;
        this.mData = object;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Maps position straight to type: position 0 gives DEFAULT, 1 gives DEALER, 2 gives USER.
     */
    @Override
    public int getItemViewType(int position) {

        switch (position) {
            case 0:
                currentType = DEFAULT;
                break;
            case 1:
                currentType = DEALER;
                break;
            case 2:
                currentType = USER;
                break;
        }
        return currentType;
    }

    @Override
    public int getItemCount() {
        return types;
    }

    /**
     * Inflates a different row layout per type; any viewType other than the three constants yields
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DEFAULT) {
            return new DefaultViewHolder(mLayoutInflater.inflate(R.layout.item_default_common_list, parent, false), mContext);
        } else if (viewType == DEALER) {
            return new DealerViewHolder(mLayoutInflater.inflate(R.layout.item_dealer_common_list, parent, false), mContext);
        } else if (viewType == USER) {
            return new UserViewHolder(mLayoutInflater.inflate(R.layout.item_user_common_list, parent, false), mContext);
        }
        return null;
    }


    /**
     * Recomputes the type from the position and casts the holder to match; this relies on the
     * position-to-type mapping being the same one used when the holder was created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == DEFAULT) {
            DefaultViewHolder defaultHolder = (DefaultViewHolder) holder;
            defaultHolder.setDefaultData(defaultHolder);

        } else if (getItemViewType(position) == DEALER) {
            DealerViewHolder dealerHolder = (DealerViewHolder) holder;
            dealerHolder.setDealerData(dealerHolder);

        } else if (getItemViewType(position) == USER) {
            UserViewHolder userHolder = (UserViewHolder) holder;
            userHolder.setUserData(userHolder);
        }
    }


    /**
     * 系统内置常用语
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {

        protected RecyclerView defaultList;

        /**
         * The Context argument is not stored; binding uses the outer adapter's mContext.
         */
        public DefaultViewHolder(View itemView, Context mContext) {
            super(itemView);
            defaultList = (RecyclerView) itemView.findViewById(R.id.rv_default_common_list);
        }


        /**
         * No click listener is attached to the built-in sentences, so tapping them returns nothing
         * to the Activity.
         */
        public void setDefaultData(DefaultViewHolder holder) {
            CommonDefaultItemAdapter defaultAdapter = new CommonDefaultItemAdapter(mContext, mData.getSystemSentece());
            defaultList.setAdapter(defaultAdapter);
            LinearLayoutManager llManager = new LinearLayoutManager(mContext);
            defaultList.setLayoutManager(llManager);
        }
    }


    /**
     * 经销商常用语
     */
    class DealerViewHolder extends RecyclerView.ViewHolder {

        protected RecyclerView dealerList;

        public DealerViewHolder(View itemView, Context mContext) {
            super(itemView);
            dealerList = (RecyclerView) itemView.findViewById(R.id.rv_dealer_common_list);
        }


        public void setDealerData(DealerViewHolder holder) {
            // The position reported by this inner adapter is used below to index the same dealer
            // list it was built from.
            final CommonDealerItemAdapter dealderAdapter = new CommonDealerItemAdapter(mContext, mData.getDealerSentece());
            dealerList.setAdapter(dealderAdapter);
            LinearLayoutManager llManager = new LinearLayoutManager(mContext);
            dealerList.setLayoutManager(llManager);

            dealderAdapter.setOnItemClickListener(new CommonDealerItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The cast throws ClassCastException if the adapter was built with a Context
                    // that is not an Activity.
                    Activity activity = (Activity) mContext;
                    Intent i = new Intent();
                    String cl = mData.getDealerSentece().get(position).getContent();
                    i.putExtra("commonLanguage", cl);
                    // The sentence text goes back under the extra key "commonLanguage" with result
                    // code 50, and finish() closes the screen right after.
                    activity.setResult(50, i);
                    activity.finish();
                }
            });
        }
    }


    /**
     * 用户自定义
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        protected RecyclerView userList;

        public UserViewHolder(View itemView, Context mContext) {
            super(itemView);
            userList = (RecyclerView) itemView.findViewById(R.id.rv_user_common_list);
        }


        public void setUserData(UserViewHolder holder) {
            // A new inner adapter is created on each bind, so its click and long-click listeners
            // are attached again every time.
            final CommonUserItemAdapter commonLaguageItemAdapter = new CommonUserItemAdapter(mContext, mData.getUserSentence());
            userList.setAdapter(commonLaguageItemAdapter);
            LinearLayoutManager llManager = new LinearLayoutManager(mContext);
            userList.setLayoutManager(llManager);

            //item点击
            commonLaguageItemAdapter.setOnItemClickListener(new CommonUserItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Activity activity = (Activity) mContext;
                    Intent i = new Intent();
                    String cl = mData.getUserSentence().get(position).getContent();
                    i.putExtra("commonLanguage", cl);
                    activity.setResult(50, i);
                    activity.finish();
                }
            });

            //item长按删除
            commonLaguageItemAdapter.setOnItemLongClickListener(new CommonUserItemAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, final int position) {
                    // Deletion only happens after the user confirms in this dialog; the request is
                    // not sent on long press alone.
                    CustomDialogUtils dlg = new CustomDialogUtils(mContext);
                    dlg.ShowCustomAlertDialog("", "是否删除该常用语", "确定", "取消", true, new DlgInterface() {
                        @Override
                        public void sure(Object entity) {
                            // The position captured at long-press time selects which sentence's id
                            // is sent for deletion.
                            String regularSentenceId = mData.getUserSentence().get(position).getRegularSentenceId();
                            CommonBiz.doDeleteCommonLanguage(regularSentenceId, new HttpCallBack<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    ToastUtils.showCenter(mContext, "删除成功");
                                    // The entry is removed only after the server reports success,
                                    // then the inner adapter rebinds every row so each row's
                                    // position tag matches the shortened list.
                                    mData.getUserSentence().remove(position);
                                    commonLaguageItemAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onFailed(String result) {
                                    // On failure only a toast is shown and the list stays as it
                                    // was.
                                    ToastUtils.showCenter(mContext, "删除失败");
                                }
                            });
                        }

                        // Cancelling the dialog leaves the list and server untouched.
                        @Override
                        public void cancel(Object entity) {

                        }
                    });
                }
            });
        }
    }

}
