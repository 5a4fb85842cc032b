/*
 * Shows a paged list of call records for one business item and plays a record's audio when a row
 * is tapped. initParam reads the business type and id, doBusiness asks the presenter for page 1,
 * and getCallRecordListDataSuccess appends each returned page to mList, the list that backs
 * mAdapter. onRefresh resets to page 1 and clears mList, while onLoadMore advances current. A tap
 * needs a network connection, and the device brand decides between two paths: hand the record URL
 * straight to a viewer intent, or download it on a worker thread to one fixed file under external
 * storage and open that through a content URI. The fixed file location is shared by the path
 * field, downFile and boFang.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.CallRecordListData;
import com.rallevio.dms.presenter.ICallRecordListPresenter;
import com.rallevio.dms.presenter.impl.CallRecordListPresentImp;
import com.rallevio.dms.utils.DownloadUtil;
import com.rallevio.dms.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.IntenetUtil;
import com.galnovex.sh.common.utils.LogUtils;
import com.galnovex.sh.common.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 通话记录列表
 */

public class CallRecordListActivity extends BaseActivity<CallRecordListPresentImp> implements ICallRecordListPresenter.ICallRecordListView, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleCallList;

    /**
     * Built over the same mList instance, so rows added to or cleared from mList show up after
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<CallRecordListData.DataBean.RecordsBean, com.chad.library.adapter.base.BaseViewHolder> mAdapter;
    private LinearLayout ll_call;
    private LinearLayout network_error;

    /**
     * Read once from the extras and passed unchanged with every page request.
     */
    private String businessType;
    private String businessId;
    /**
     * Overwritten with the formatted duration of whichever row was bound last.
     */
    private String dateQurey;
    private MediaPlayer mediaPlayer;
    /**
     * current is a 1-based page index; size stays 15 for every request.
     */
    private int current = 1;
    private int size = 15;
    private List<CallRecordListData.DataBean.RecordsBean> mList = new ArrayList<>();


    @Override
    protected CallRecordListPresentImp getPresenter() {
        return new CallRecordListPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_call_record_list;
    }

    @Override
    public void initParam(Bundle params) {
        // The business id arrives under the key "id", not "businessId".
        businessType = params.getString("businessType");
        businessId = params.getString("id");

        LogUtils.e("businessId", businessId);
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.call_record));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recycleCallList = (RecyclerView) findViewById(R.id.recycle_call_list);
        ll_call = (LinearLayout) findViewById(R.id.ll_call);
        network_error = (LinearLayout) findViewById(R.id.network_error);
        //播放器
        mediaPlayer = new MediaPlayer();
        // The no-argument overload uses recycleCallList and refreshLayout, so it must run after
        // the findViewById calls above.
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleCallList.setLayoutManager(layoutManager);

        mAdapter = new BaseQuickAdapter<CallRecordListData.DataBean.RecordsBean, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_call_list, mList) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CallRecordListData.DataBean.RecordsBean item) {
                // The start time is a string parsed with Long.valueOf, so a non-numeric value
                // throws NumberFormatException; null leaves the cell blank.
                if (item.getStartTime() != null) {
                    helper.setText(R.id.call_record_tv_start_time, DateUtil.longToDateString(Long.valueOf(item.getStartTime()), "yyyy-MM-dd HH:mm"));
                } else {
                    helper.setText(R.id.call_record_tv_start_time, "");
                }

                // The same callTime value is formatted again for line_record_tv_time below, so
                // both text views always show the same duration.
                if (item.getCallTime() != null) {
                    dateQurey = DateUtil.formatTime(Long.valueOf(item.getCallTime()));
                    helper.setText(R.id.call_record_tv_time, dateQurey);
                } else {
                    helper.setText(R.id.call_record_tv_time, "");
                }

                if (item.getCallTime() != null) {
                    helper.setText(R.id.line_record_tv_time, DateUtil.formatTime(Long.valueOf(item.getCallTime())));
                } else {
                    helper.setText(R.id.line_record_tv_time, "");
                }
            }
        };
        recycleCallList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A network state of 0 counts as offline; any other value goes on to play the
                // record.
                if (IntenetUtil.getNetworkState(ContextHelper.getContext()) != 0) {
                    //有网
                    switch (SystemUtil.getDeviceBrand()) {
                        //小米
                        case "Xiaomi":
                            // The first two brand cases pass "0", which opens the URL directly.
                            // The other named brands and the default pass "1", which downloads
                            // first, so any brand not listed takes the download path.
                            openPlayer("0", mList.get(position).getCallRecordPath());
                            break;
                        case "OPPO":
                            openPlayer("0", mList.get(position).getCallRecordPath());
                            break;
                        case "HUAWEI":
                            openPlayer("1", mList.get(position).getCallRecordPath());
                            break;
                        case "HONOR":
                            openPlayer("1", mList.get(position).getCallRecordPath());
                            break;
                        default:
                            openPlayer("1", mList.get(position).getCallRecordPath());
                            break;
                    }
                } else {
                    //没网
                    ToastUtils.showShort(ContextHelper.getContext(), "当前无网络");
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * u picks the mode: "0" hands recordPath to an ACTION_VIEW intent as an audio URI, "1"
     * downloads it, and any other value does nothing.
     */
    private void openPlayer(String u, String recordPath) {
        if ("0".equals(u)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse((recordPath));
            intent.setDataAndType(uri, "audio/*");
            startActivity(intent);
        } else if ("1".equals(u)) {
            // The loading dialog opened here is closed in downFile's success or failure callback.
            showLoadDialog(this);
            Log.e("==文件是否存在", "" + SystemUtil.fileIsExists(path));
            // An existing file is deleted before the download so an earlier record is not played
            // again; after that, both branches start the same download thread.
            if (SystemUtil.fileIsExists(path)) {
                SystemUtil.deleteFile(path);
                Log.e("==文件是否存在", "" + SystemUtil.fileIsExists(path));
                // The download runs off the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        downFile(recordPath);
                    }
                }.start();
            } else {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        downFile(recordPath);
                    }
                }.start();
            }
        }
    }

    private void downFile(String recordPath) {
        Log.e("下载url",recordPath);
        // Saves to external storage under "/Android/data/" as "callRecord.mp3", the same file
        // named by the path field and by boFang. Each tap therefore overwrites the previous
        // download.
        DownloadUtil.get().download(recordPath, Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/", "callRecord.mp3", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                closeLoadingDialog();
                System.out.println("下载完成");
                // On success the dialog is closed and the downloaded file is opened for playback.
                boFang();
            }

            @Override
            public void onDownloading() {
                System.out.println("正在下载");
            }

            @Override
            public void onDownloadFailed(Exception e) {
                System.out.println("下载失败");
                // On failure the dialog is only closed; no message is shown.
                closeLoadingDialog();
            }
        });

    }

    private void boFang() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 对于Android 7.0及以上的机型，必须使用FileProvider的方式共享文件
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/callRecord.mp3";
        File file = new File(path);

        // On API 24 and up, the file is shared as a content URI from the authority "<package
        // name>.provider", which the manifest's FileProvider must declare. Older versions get a
        // plain file URI.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".provider", file) :
                Uri.fromFile(file);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Lets the receiving player read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置intent的data和Type属性。
        intent.setDataAndType(uri, "audio/*");
        startActivity(intent);
    }

    @Override
    public void doBusiness() {
        // Requests the first page using the values current and size start with.
        presenter.getCallRecordListData(current, size, businessType, businessId);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void getCallRecordListDataSuccess(CallRecordListData data) {
        // A null data object changes nothing: no rows are added and neither view is toggled.
        if (data.getData() != null) {
            // An empty page on any request shows network_error and hides the list, including a
            // later load-more page.
            if (data.getData().getRecords().size() == 0) {
                network_error.setVisibility(View.VISIBLE);
                ll_call.setVisibility(View.GONE);
            } else {
                network_error.setVisibility(View.GONE);
                ll_call.setVisibility(View.VISIBLE);
                // Records are appended, so each page extends the rows already shown.
                for (int i = 0; i < data.getData().getRecords().size(); i++) {
                    mList.add(data.getData().getRecords().get(i));
                }
            }

            // Stops further load-more once the page just requested is the last one. Example: with
            // pages = 3, the third load sets this.
            if (current == data.getData().getPages()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // The indicators are finished right away, before the request is made.
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        // The page number is advanced before the request, so a failed request still moves current
        // forward.
        current = current + 1;
        presenter.getCallRecordListData(current, size, businessType, businessId);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        current = 1;
        // Cleared before the request so page 1 is not appended onto the old rows.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        presenter.getCallRecordListData(current, size, businessType, businessId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁播放器
        if (mediaPlayer != null) {
            // The player is reset and then released.
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    /**
     * A field initializer, so it is set when the activity is constructed, before openPlayer can
     * read it.
     */
    private String path = Environment.getExternalStorageDirectory() + "/Android/data/callRecord.mp3";
}
