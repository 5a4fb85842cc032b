/*
 * Display-only RecyclerView adapter that shows the first line of each system phrase from a list
 * given at construction. It has no click handling, and binding only sets the phrase text. A null
 * list gives an empty list view.
 */
package com.fenvilio.extend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.CommonMsgEntity;

import java.util.List;

public class CommonItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    List<CommonMsgEntity.SystemSentece> mCommonlist;

    public CommonItemAdapter(Context mContext, List<CommonMsgEntity.SystemSentece> mCommonlist) {
        mLayoutInflater=LayoutInflater.from(mContext);
        this.mContext=mContext;
        this.mCommonlist=mCommonlist;
    }

    //创建ViewHolder对象
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=mLayoutInflater.inflate(R.layout.item_common,parent,false);
        // The holder looks up its views once, so each bind only sets text.
        return new CommonHolder(view,mContext);
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommonHolder commonHolder= (CommonHolder) holder;
        commonHolder.itemView.setTag(position);
        // Throws if the list changed size without the RecyclerView being notified, because the
        // position would then be out of range.
        CommonMsgEntity.SystemSentece sentece= mCommonlist.get(position);
        // The "\n" test already covers "\r\n". "Go\nnow" shows "Go", while "Go\r\nnow" shows
        // "Go\r", because the cut text is not trimmed.
        if (sentece.getContent().contains("\n")||sentece.getContent().contains("\r\n")){
            commonHolder.tvCommonLanguage.setText(sentece.getContent().substring(0,
                    sentece.getContent().indexOf("\n")));
        }else {
            // Single-line content has surrounding whitespace trimmed.
            commonHolder.tvCommonLanguage.setText(sentece.getContent().toString().trim());
        }
    }

    /**
     * 自定义ViewHolder对象
     */
    private  class CommonHolder extends RecyclerView.ViewHolder {

        protected TextView tvCommonLanguage;
        protected View line;

        public CommonHolder(View itemView, Context mContext) {
            super(itemView);
            tvCommonLanguage=itemView.findViewById(R.id.tv_common_language);
            line = itemView.findViewById(R.id.line);
        }
    }

    //返回常用语列表数据长度
    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, so no binding happens and get is never called.
        return mCommonlist!=null? mCommonlist.size():0;
    }

}
