/*
 * Checks the marketing screens (news, promotions, posters, collections, the business card and the
 * marketing report) against the test server started by ExtendApp.start, reading both the views and
 * the server's im store. There is no setUp: each test calls start itself with the account it
 * needs, "saler" or "manager", and stop() in tearDown ends each run. Screens are launched directly
 * with their intent extras or reached through the shell's tabs, and results between activities are
 * passed on by hand with receiveResult. await covers the asynchronous loads, and phone.waitIdle
 * settles pending work before rows are read.
 */
package com.fenvilio.extend.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.banner.MZBannerView;
import com.fenvilio.extend.ui.card.BussinessCardActivity;
import com.fenvilio.extend.ui.card.BussinessCardEditActivity;
import com.fenvilio.extend.ui.card.BussinessCardEditInforActivity;
import com.fenvilio.extend.ui.card.BussinessSmallProgramActivity;
import com.fenvilio.extend.ui.im.CollectActivity;
import com.fenvilio.extend.ui.mine.MarketingReportAcyivity;
import com.fenvilio.extend.ui.spread.FragmentPosterPromote;
import com.fenvilio.extend.ui.spread.FragmentPromote;
import com.fenvilio.extend.ui.spread.MyPosterActivity;
import com.fenvilio.extend.ui.spread.MyPosterEditActivity2;
import com.fenvilio.extend.ui.spread.MyPosterPreviewActivity;
import com.fenvilio.extend.ui.spread.MyPosterSelectCarTypeActivity;
import com.fenvilio.extend.widget.ActivityWebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;


import static com.fenvilio.extend.ExtendApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MarketingScreensTest {

    @After
    public void tearDown() throws Exception {
        stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // find locates the text view among the list's rows, and findContainingItemView climbs up
        // to its item view.
        return list.findContainingItemView(find(rows(list), text));
    }

    private static int icon(View row) {
        // Returns the resource id the collect icon's drawable was created from, so its state can
        // be compared with R.drawable values.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_news_collect)).getDrawable()).getCreatedFromResId();
    }

    /** The card as a salesperson reaches it: from the launcher, the login, the shell's card tab, 我的名片. */
    private static BussinessCardActivity card() throws Exception {
        start("saler");
        tab("tv_main_we");
        // current() is the screen shown after the click, which is the card screen.
        return (BussinessCardActivity) phone.click("btn_my_bussiness").waitIdle().current();
    }

    @Test
    public void newsCollectAndUncollect() throws Exception {
        start("saler");
        FragmentActivity host = tab("tv_main_spread", "资讯");
        RecyclerView list = host.findViewById(R.id.spread_lib_recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        // A red icon marks news that is already collected, and a gray one marks news that is not.
        assertEquals(R.drawable.icon_news_red_collect, icon(row(list, "S7获年度SUV大奖")));
        assertEquals(R.drawable.icon_news_gray_collect, icon(row(list, "云驰S5新款上市")));

        row(list, "云驰S5新款上市").findViewById(R.id.iv_news_collect).performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_news_red_collect, icon(row(list, "云驰S5新款上市")));
        // The collect is stored for user U001 under materiel 101, the id the test expects for this
        // news.
        assertEquals("U001", first(im("collects"), "materielId", "101").get("userId").getAsString());

        row(list, "云驰S5新款上市").findViewById(R.id.iv_news_collect).performClick();
        await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_news_gray_collect, icon(row(list, "云驰S5新款上市")));
        // A second click removes the record entirely.
        assertNull(first(im("collects"), "materielId", "101"));
    }

    @Test
    public void promotionsShowTheirStateAndOpenTheirPage() throws Exception {
        start("saler");
        FragmentActivity host = tab("tv_main_spread", "活动");
        RecyclerView list = page(host, FragmentPromote.class).findViewById(R.id.spread_lib_recyclerView);
        await(() -> find(rows(list), "置换补贴月") != null);
        // One promotion shows as running, the other as not started.
        assertEquals("进行中", ((TextView) row(list, "置换补贴月").findViewById(R.id.tv_promote_state)).getText().toString());
        assertEquals("未开始", ((TextView) row(list, "新春试驾节").findViewById(R.id.tv_promote_state)).getText().toString());
        row(list, "置换补贴月").performClick();
        // The page URL carries the user token, the promotion id 201 and the app id as query
        // parameters.
        assertEquals(server.baseUrl() + "im_h5/activity.html?userToken=BKE001&activeId=201&appId=JDMC",
                shadowOf(host).getNextStartedActivity().getStringExtra("platDataUrl"));
    }

    // FragmentPosterPromote: a reload whose reply has no poster of a known type leaves the list empty; the banner turns on
    @Test
    public void posterBannerTurnsOnAfterAReloadWithNoKnownPoster() throws Exception {
        start("saler");
        View posters = page(tab("tv_main_spread", "海报"), FragmentPosterPromote.class);
        MZBannerView banner = posters.findViewById(R.id.mz_banner);
        // Four banner pages come from the seeded templates.
        await(() -> banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getCount() == 4);
        synchronized (server.store) {
            for (JsonElement t : server.store.data.getAsJsonObject("im").getAsJsonArray("posterTemplates")) {
                // Gives every template the same unknown type before the reload.
                t.getAsJsonObject().addProperty("templateType", 20129999);
            }
        }
        ((SmartRefreshLayout) posters.findViewById(R.id.spead_lib_refresh_layout)).autoRefresh();
        phone.waitIdle();
        // shown is the page before the wait. After 3000 ms the banner must have moved one page and
        // wraps after the fourth, so 3 becomes 0.
        int shown = banner.getViewPager().getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals((shown + 1) % 4, banner.getViewPager().getCurrentItem());
    }

    // ActivityWebView: a page script calls the share on the WebView's own thread
    @Test
    public void shareCalledByAPageScriptShowsItsDialog() throws Exception {
        start("saler");
        JsonObject news = im("materiels").get(0).getAsJsonObject();
        // The extras are fromType 52 and the first news's page URL.
        ActivityWebView web = launch(ActivityWebView.class, new Intent().putExtra("fromType", 52)
                .putExtra("platDataUrl", news.get("data_url").getAsString())).get();
        // Builds the share data from the first news's name, share URL, image and summary.
        JsonObject share = new JsonObject();
        share.add("title", news.get("name"));
        share.add("link", news.get("share_url"));
        share.add("img_url", news.get("image"));
        share.add("desc", news.get("summary"));
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // Called off the main thread; any exception is captured by the handler instead of being
        // lost with the thread.
        Thread script = new Thread(() -> web.ShowCustomeShareDialog(share.toString()));
        script.setUncaughtExceptionHandler((t, e) -> thrown.set(e));
        script.start();
        script.join();
        // Runs the work the call posted to the main thread, so the dialog can show.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown.get());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The showing dialog must contain the ll_wechat entry.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat));
    }

    @Test
    public void myCollectionsListAndCancel() throws Exception {
        start("saler");
        CollectActivity collect = launch(CollectActivity.class, null).get();
        RecyclerView list = collect.findViewById(R.id.spread_lib_recyclerView);
        // One collected news comes from the seeded data.
        await(() -> list.getAdapter().getItemCount() == 1);
        phone.waitIdle();
        assertEquals("我的收藏", text(collect, R.id.tv_header_title));

        click(row(list, "S7获年度SUV大奖"), "取消收藏");
        confirm("确认取消");
        // The empty message shows once the last collect is cancelled.
        await(() -> "暂无收藏内容".equals(text(collect, R.id.spread_tv_error_toast)));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, im("collects").size());
    }

    @Test
    public void myPostersListAndDelete() throws Exception {
        start("saler");
        MyPosterActivity posters = launch(MyPosterActivity.class, null).get();
        RecyclerView grid = posters.findViewById(R.id.rv_my_poster);
        await(() -> grid.getAdapter().getItemCount() == 1);
        phone.waitIdle();

        // A long click on the first poster opens the delete dialog.
        rows(grid).getChildAt(0).performLongClick();
        confirm("删除");
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, posters.findViewById(R.id.spread_lib_empty_error_layout).getVisibility());
        // The poster stays in the store, marked with deletedAt.
        assertTrue(first(im("posters"), "postersId", "101").has("deletedAt"));
    }

    @Test
    public void posterFromATemplateIsUploadedAndPreviewed() throws Exception {
        start("saler");
        MyPosterEditActivity2 editor = launch(MyPosterEditActivity2.class, new Intent()
                .putExtra("posterBgUrl", server.baseUrl() + "files/x.png").putExtra("templateId", 1L)).get();
        // Waits for the user's name and the small program image to be loaded.
        await(() -> "张伟".equals(text(editor, R.id.tv_userName)) && ((ImageView) editor.findViewById(R.id.iv_user_small_progress)).getDrawable() != null);
        // The save runs with write permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.btn_card).performClick();
        // The store's second poster is the new one, and the preview then opens with its image URL.
        await(() -> im("posters").size() == 2);
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(MyPosterPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(im("posters").get(1).getAsJsonObject().get("imgUrl").getAsString(), preview.getStringExtra("posterUrl"));
    }

    // MyPosterSelectCarTypeActivity: after a model of one series, another series is chosen; its own picture comes back
    @Test
    public void anotherSeriesReturnsItsOwnPicture() throws Exception {
        start("saler");
        MyPosterSelectCarTypeActivity select = launch(MyPosterSelectCarTypeActivity.class, null).get();
        RecyclerView series = select.findViewById(R.id.spread_lib_recyclerView);
        RecyclerView models = select.findViewById(R.id.rv_expand_cartype);
        await(() -> find(rows(series), "云驰 S5") != null);
        click(rows(series), "云驰 S5");
        await(() -> find(rows(models), "1.5T 豪华版") != null);
        click(rows(models), "1.5T 豪华版");
        // Picks another series from the rv_expand_serices list while a model of the first series
        // is still selected.
        click(rows((RecyclerView) select.findViewById(R.id.rv_expand_serices)), "云驰 S7");
        await(() -> find(rows(models), "2.0T 豪华版") != null);
        select.findViewById(R.id.btn_confirm).performClick();
        // The confirmed picture must belong to series 1002, which the test expects to be 云驰 S7,
        // and not to the S5 picked first.
        assertEquals(first(im("carSeries"), "carserialId", "1002").get("carserialPic").getAsString(),
                shadowOf(select).getResultIntent().getStringExtra("selectCarTypeIcon"));
    }

    @Test
    public void cardShowsAndItsEditSavesWechatAndAvatar() throws Exception {
        BussinessCardActivity card = card();
        await(() -> "张伟".equals(text(card, R.id.tv_name)));
        assertEquals("金牌销售顾问", text(card, R.id.tv_job));
        assertEquals("zhangwei_wx", text(card, R.id.tv_wechat_num));

        card.findViewById(R.id.btn_edit_card).performClick();
        BussinessCardEditActivity edit = next(card, BussinessCardEditActivity.class);
        assertEquals("13800000001", text(edit, R.id.tv_phone_num));
        edit.findViewById(R.id.rl_wechat).performClick();
        // Peeks the request, so its intent can be paired with the editor's result further down.
        ShadowActivity.IntentForResult toInfor = shadowOf(edit).peekNextStartedActivityForResult();
        BussinessCardEditInforActivity infor = next(edit, BussinessCardEditInforActivity.class);
        EditText et = infor.findViewById(R.id.et_input);
        assertEquals("zhangwei_wx", et.getText().toString());
        et.setText("zw_2024");
        // tv_right saves the input and finishes the input screen.
        infor.findViewById(R.id.tv_right).performClick();
        assertTrue(infor.isFinishing());
        // Feeds the new id back to the edit screen.
        shadowOf(edit).receiveResult(toInfor.intent, shadowOf(infor).getResultCode(), shadowOf(infor).getResultIntent());
        assertEquals("zw_2024", text(edit, R.id.tv_wechat));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.iv_person_data_portrait).performClick();
        confirm("相册");
        // Choosing 相册 starts a gallery pick for a result.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Returning a content URI makes the screen start a crop for a result.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The crop result carries an 8x8 PNG as bytes under the bitmap extra.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("bitmap", png.toByteArray()));
        // Waits until the upload has stored a file and the latest dialog is no longer showing.
        await(() -> !server.store.files.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        edit.findViewById(R.id.btn_save).performClick();
        await(edit::isFinishing);
        JsonObject saved = first(im("cards"), "userId", "U001");
        assertEquals("zw_2024", saved.get("weChat").getAsString());
        // The saved avatar points at the uploaded file.
        assertTrue(saved.get("avatar").getAsString().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void cardEditWithoutAnAvatarStillSavesTheWechat() throws Exception {
        BussinessCardActivity card = card();
        await(() -> "zhangwei_wx".equals(text(card, R.id.tv_wechat_num)));
        card.findViewById(R.id.btn_edit_card).performClick();
        BussinessCardEditActivity edit = next(card, BussinessCardEditActivity.class);
        ((TextView) edit.findViewById(R.id.tv_wechat)).setText("zw_2024");
        edit.findViewById(R.id.btn_save).performClick();
        await(edit::isFinishing);
        assertEquals("zw_2024", first(im("cards"), "userId", "U001").get("weChat").getAsString());
    }

    @Test
    public void cardCodeShowsAndSavesToTheGallery() throws Exception {
        BussinessCardActivity card = card();
        card.findViewById(R.id.iv_small_program).performClick();
        BussinessSmallProgramActivity code = next(card, BussinessSmallProgramActivity.class);
        ImageView qr = code.findViewById(R.id.iv_erweima);
        // The QR code image is 300 pixels wide once loaded.
        await(() -> qr.getDrawable().getIntrinsicWidth() == 300);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        code.findViewById(R.id.btn_save_card).performClick();
        // The save reports success with a toast right after the click, with no wait.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void marketingReportOfASalesperson() throws Exception {
        start("saler");
        MarketingReportAcyivity report = launch(MarketingReportAcyivity.class,
                new Intent().putExtra("IS_MANAGER_SALES_NAME", false)).get();
        RecyclerView spread = report.findViewById(R.id.rv_rspread);
        // Waits for both the figures and the three spread rows.
        await(() -> "39".equals(text(report, R.id.tv_num_share)) && spread.getAdapter().getItemCount() == 3);
        assertEquals("266", text(report, R.id.tv_num_brower));
        assertEquals("124", text(report, R.id.tv_num_visit));
        assertEquals("13", text(report, R.id.tv_num_consult));
        // Conversions show 0.
        assertEquals("0", text(report, R.id.tv_num_convert));
        assertEquals("云驰S5车型海报", ((TextView) rows(spread).getChildAt(0).findViewById(R.id.tv_materieltitle)).getText().toString());
    }

    @Test
    public void managersReportRanksTheSalespeopleAndTheColumnFlipsTheOrder() throws Exception {
        start("manager");
        MarketingReportAcyivity report = launch(MarketingReportAcyivity.class,
                new Intent().putExtra("IS_MANAGER_SALES_NAME", true)).get();
        RecyclerView people = report.findViewById(R.id.rv_rcn);
        // The manager's account sees five ranked salespeople, with 张伟 at the top before any
        // sorting.
        await(() -> people.getAdapter().getItemCount() == 5);
        phone.waitIdle();
        assertEquals("张伟", ((TextView) rows(people).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Clicking the share column flips the sort to ascending, which puts 刘洋 first.
        report.findViewById(R.id.rb_share).performClick();
        await(() -> "刘洋".equals(((TextView) rows(people).getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));
        // ascending now: the last row is rank 1 and has the first place's badge, the third from last the third's
        assertEquals(R.drawable.position1, shadowOf(rows(people).getChildAt(4).findViewById(R.id.v_rank).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.position3, shadowOf(rows(people).getChildAt(2).findViewById(R.id.v_rank).getBackground()).getCreatedFromResId());
    }
}
