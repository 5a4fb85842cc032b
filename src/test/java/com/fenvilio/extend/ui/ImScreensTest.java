/*
 * Runs the IM screens end to end against the test server started by ExtendApp.start("saler"), and
 * checks both what the screens show and what the server's im store records. Each test drives views
 * directly or through the phone helper, waits with await for asynchronous loads, and then reads
 * the store with im(...) and first(...). Activities are launched with the extras the screens read,
 * such as targetId, imChanel and the plugin lists. When one screen starts another for a result,
 * the test peeks the intent, runs the next activity and hands its result back with receiveResult.
 * stop() in tearDown ends each run.
 */
package com.fenvilio.extend.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.TopLineEntity;
import com.fenvilio.extend.ui.im.ConversationActivity;
import com.fenvilio.extend.ui.im.CorrelationActivity;
import com.fenvilio.extend.ui.im.PluginsGridView;
import com.fenvilio.extend.ui.spread.TopLineActivity;
import com.fenvilio.extend.ui.im.SneakInforRegistActivity;
import com.fenvilio.extend.ui.im.MessageSearchActivity;
import com.fenvilio.extend.ui.im.MoreMsgLogActivity;
import com.fenvilio.extend.ui.plugin.comonlanguage.CommonAddActivity;
import com.fenvilio.extend.ui.init.FenviLioIMExtend;
import com.fenvilio.extend.ui.plugin.comonlanguage.CommonLanguageActivity;
import com.fenvilio.extend.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import sj.keyboard.XhsEmoticonsKeyBoard;

import static com.fenvilio.extend.ExtendApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImScreensTest {

    @Before
    public void setUp() throws Exception {
        start("saler");
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    @Test
    public void imStartConnectsAndReportsTheLineStatus() throws Exception {
        // start has already saved the user token BKE001.
        assertEquals("BKE001", SPUtils.get("userToken"));
        // The server's card for U001 is expected to turn its online flag to "1" after start, and
        // back to "0" after the logout below.
        await(() -> "1".equals(first(im("cards"), "userId", "U001").get("online").getAsString()));
        FenviLioIMExtend.loginOutRongYun();
        await(() -> "0".equals(first(im("cards"), "userId", "U001").get("online").getAsString()));
        // Logging out also resets the saved connection flag to "0".
        assertEquals("0", SPUtils.get("RongYunSuccess"));
    }

    @Test
    public void conversationListShowsCustomersMessageAndOpensTheChat() throws Exception {
        FragmentActivity host = tab("tv_main_message");
        RecyclerView list = host.findViewById(R.id.spread_lib_recyclerView);
        // Three conversations come from the seeded data; the count check waits for the first load.
        await(() -> list.getAdapter().getItemCount() == 3);

        customerSays("wx-cus-001", "周六上午能看车吗？");
        // Waits for the new text in a row and for the customer's nickname in the list before
        // clicking.
        await(() -> find(rows(list), "周六上午能看车吗？") != null && find(list, "小米粒") != null);
        click(list, "周六上午能看车吗？");
        // The click starts the chat, and its intent carries the customer id and the channel.
        Bundle extras = shadowOf(host).getNextStartedActivity().getExtras();
        assertEquals("wx-cus-001", extras.getString("targetId"));
        assertEquals("WX", extras.getString("imChanel"));
    }

    @Test
    public void conversationSwipeDeleteEndsTheChat() throws Exception {
        FragmentActivity host = tab("tv_main_message");
        RecyclerView list = host.findViewById(R.id.spread_lib_recyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        // Clicks the delete action inside the row that shows this message preview, then confirms
        // the dialog.
        click(list.findContainingItemView(find(rows(list), "S7 2.0T 指导价22.9...")), "删除");
        confirm("删除");
        // The server marks the conversation as ended with destroyedAt instead of removing the
        // customer.
        await(() -> first(im("customers"), "openId", "wx-cus-002").has("destroyedAt"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static ConversationActivity chat(String openId) {
        // launch returns a controller, and get() returns the created activity.
        Intent intent = new Intent().putExtra("targetId", openId).putExtra("imChanel", "WX")
                .putExtra("headImgUrl", "").putParcelableArrayListExtra("chatPluginEntities", new ArrayList<>());
        return launch(ConversationActivity.class, intent).get();
    }

    @Test
    public void chatSendsToTheCustomerAndShowsTheReply() throws Exception {
        ConversationActivity chat = chat("wx-cus-001");
        RecyclerView talk = chat.findViewById(R.id.recyclerview);
        // Waits for the chat history, which includes an earlier customer message.
        await(() -> find(rows(talk), "周末可以试驾吗？") != null);

        XhsEmoticonsKeyBoard board = chat.findViewById(R.id.ek_board);
        board.getEtChat().setText("可以的，周六上午10点您看方便吗？");
        board.getBtnSend().performClick();
        await(() -> find(rows(talk), "可以的，周六上午10点您看方便吗？") != null);
        // The newest stored message is the one just sent, from the token BKE001 to the customer.
        JsonArray sent = im("messages");
        JsonObject last = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("BKE001", last.get("from").getAsString());
        assertEquals("wx-cus-001", last.get("to").getAsString());

        customerSays("wx-cus-001", "好的，到时见");
        await(() -> find(rows(talk), "好的，到时见") != null);
    }

    /** The extra (the app's message as JSON) of the newest message the salesperson sent the customer. */
    private static JsonObject lastSentTo(String openId) {
        JsonArray sent = im("messages");
        JsonObject last = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals(openId, last.get("to").getAsString());
        // content is a JSON string whose extra field is itself JSON text, so it is parsed twice.
        return new JsonParser().parse(new JsonParser().parse(last.get("content").getAsString()).getAsJsonObject()
                .get("extra").getAsString()).getAsJsonObject();
    }

    @Test
    public void chatSendsAPictureFromTheGallery() throws Exception {
        // The path goes through the message tab, the chat with 小米粒, the "+" plugin panel and the
        // gallery, then confirms the pick.
        phone.click("tv_main_message").waitIdle().click("小米粒").waitIdle().click("+").click("相册").waitIdle()
                .click("确定").waitIdle();
        JsonObject picture = lastSentTo("wx-cus-001");
        // linkType "2" marks a picture message.
        assertEquals("2", picture.get("linkType").getAsString());
        String url = picture.get("dataUrl").getAsString();
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
        // Skips the base URL and the 6 characters of "files/" to get the key under which the
        // upload is stored.
        assertNotNull(server.store.files.get(url.substring(server.baseUrl().length() + 6)));
    }

    @Test
    public void locationPluginSendsThePhonesPosition() throws Exception {
        // locate sets the position the plugin reads, before the same walk into the chat.
        phone.locate(31.2397, 121.4998).click("tv_main_message").waitIdle().click("小米粒").waitIdle().click("+").click("位置")
                .waitIdle();
        JsonObject location = lastSentTo("wx-cus-001");
        // linkType "14" marks a location; the coordinates come back as strings, exactly as set.
        assertEquals("14", location.get("linkType").getAsString());
        assertEquals("31.2397", location.get("latitude").getAsString());
        assertEquals("121.4998", location.get("longitude").getAsString());
    }

    @Test
    public void newsPluginSendsTheChosenNewsToTheCustomer() throws Exception {
        ConversationActivity chat = chat("wx-cus-001");
        // The header shows the nickname once the customer's details are loaded; the plugin grid
        // appears after that.
        await(() -> "小米粒".equals(((TextView) chat.findViewById(R.id.tv_header_title)).getText().toString()));
        PluginsGridView panel = child(chat.findViewById(R.id.ek_board), PluginsGridView.class);
        await(() -> child(rows(panel), GridView.class) != null);
        // rows gives the grid inside the panel, and the news entry is clicked as an adapter item.
        GridView plugins = rows(child(panel, GridView.class));
        View news = find(plugins, "推送头条");
        plugins.performItemClick(news, plugins.getPositionForView(news), 0);
        // Peeks instead of taking, so next() can still launch TopLineActivity from the same
        // intent.
        ShadowActivity.IntentForResult toNews = shadowOf(chat).peekNextStartedActivityForResult();
        TopLineActivity pick = next(chat, TopLineActivity.class);
        RecyclerView list = pick.findViewById(R.id.spread_lib_recyclerView);
        await(() -> find(rows(list), "云驰S5新款上市") != null);
        click(list, "云驰S5新款上市");
        confirm("发送");
        // Robolectric does not carry the picker's result back by itself; receiveResult passes the
        // picker's result code and intent to the chat.
        shadowOf(chat).receiveResult(toNews.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The chat sends the news as a message whose text includes the news name.
        await(() -> im("messages").toString().contains("云驰S5新款上市"));
        JsonArray sent = im("messages");
        assertEquals("wx-cus-001", sent.get(sent.size() - 1).getAsJsonObject().get("to").getAsString());
    }

    // TopLineActivity: a news of the second page, picked after a swipe up, is the one sent back
    @Test
    public void newsOfTheNextPageIsTheOneSent() throws Exception {
        // Copies news 101 eleven times, as 旧闻0 to 旧闻10, each with publishTime 0, while holding the
        // store's lock.
        JsonObject seed = first(im("materiels"), "materiel_id", "101");
        synchronized (server.store) {
            for (int i = 0; i < 11; i++) {
                JsonObject m = seed.deepCopy();
                m.addProperty("materiel_id", "9" + i);
                m.addProperty("name", "旧闻" + i);
                m.addProperty("publishTime", 0);
                server.store.data.getAsJsonObject("im").getAsJsonArray("materiels").add(m);
            }
        }
        TopLineActivity pick = launch(TopLineActivity.class, null).get();
        RecyclerView list = pick.findViewById(R.id.spread_lib_recyclerView);
        // The first page holds 10 news.
        await(() -> list.getAdapter().getItemCount() == 10);
        View refresh = pick.findViewById(R.id.spead_lib_refresh_layout);
        // A drag from y 600 to y 100 at x 100, all at one timestamp, pulls the list up to load the
        // next page.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // 14 rows after the load: 10 from the first page plus 4 from the second.
        await(() -> list.getAdapter().getItemCount() == 14);
        click(rows(list), "旧闻10");
        confirm("发送");
        // The picker returns the chosen news as the serializable topLineBean extra.
        assertEquals("旧闻10", ((TopLineEntity.RecordsBean) shadowOf(pick).getResultIntent()
                .getSerializableExtra("topLineBean")).getName());
    }

    @Test
    public void chatInputClosesAfter48HoursAndOpensWhenTheCustomerWrites() throws Exception {
        XhsEmoticonsKeyBoard board = chat("wx-cus-002").findViewById(R.id.ek_board);
        // The chat with wx-cus-002 opens with its input not focusable; a new customer message
        // makes the input focusable again.
        await(() -> !board.getEtChat().isFocusable());
        customerSays("wx-cus-002", "还在吗？");
        await(() -> board.getEtChat().isFocusable());
    }

    @Test
    public void customersPhoneNumberOffersANewClue() throws Exception {
        ConversationActivity chat = chat("wx-cus-003");
        // Waits for the dialog that offers to turn the phone number in the customer's message into
        // a clue, and for the header to show the nickname Lucky.
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "对方发送一条手机号，是否转为线索?") != null && "Lucky".equals(((TextView) chat.findViewById(R.id.tv_header_title)).getText().toString()));
        confirm("转为线索");
        // Accepting starts clue creation for a result, with the customer's phone and name as
        // extras.
        Intent clue = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("com.rallevio.dms.ui.activity.intent.action.CreatSaleThreadActivity", clue.getAction());
        assertEquals("13900000303", clue.getStringExtra("mobilePhone"));
        assertEquals("Lucky", clue.getStringExtra("customerName"));
    }

    /** Opens the chat's "more" menu and picks an entry, once the customer's details are in. */
    private static void more(ConversationActivity chat, String nickname, String entry) throws Exception {
        // Waiting on the header makes sure the menu acts on loaded customer data.
        await(() -> nickname.equals(((TextView) chat.findViewById(R.id.tv_header_title)).getText().toString()));
        chat.findViewById(R.id.iv_right).performClick();
        // The menu opens as a popup window, whose content view holds the entries.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
    }

    @Test
    public void quickRegistrationSavesTheProspect() throws Exception {
        ConversationActivity chat = chat("wx-cus-001");
        more(chat, "小米粒", "快速登记");
        SneakInforRegistActivity form = next(chat, SneakInforRegistActivity.class);
        EditText name = form.findViewById(R.id.et_user_name);
        // The form prefills the name, the phone and the female option from the customer data.
        await(() -> "米女士".equals(name.getText().toString()));
        assertEquals("13900000301", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
        assertTrue(((RadioButton) form.findViewById(R.id.rb_girl)).isChecked());
        name.setText("米雪");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000399");
        form.findViewById(R.id.btn_save).performClick();
        await(form::isFinishing);
        // 60001 is the result code the form sets after saving.
        assertEquals(60001, shadowOf(form).getResultCode());
        // The save rewrites the customer's name and phone in the store.
        JsonObject saved = first(im("customers"), "openId", "wx-cus-001");
        assertEquals("米雪", saved.get("name").getAsString());
        assertEquals("13900000399", saved.get("mobilePhone").getAsString());
    }

    @Test
    public void chatLinksToTheSalespersonsClue() throws Exception {
        ConversationActivity chat = chat("wx-cus-002");
        more(chat, "阿杰", "关联客户");
        CorrelationActivity link = next(chat, CorrelationActivity.class);
        ExpandableListView prospects = link.findViewById(R.id.expandableLV);
        await(() -> find(rows(prospects), "何敏") != null);
        View clue = find(prospects, "何敏");
        // The prospect is chosen by clicking its row in the expandable list, then confirmed with
        // btn_card.
        prospects.performItemClick(clue, prospects.getPositionForView(clue), 0);
        link.findViewById(R.id.btn_card).performClick();
        await(link::isFinishing);
        assertEquals("关联成功！", ShadowToast.getTextOfLatestToast());
        // Linking writes the chat's clue id 30002 into clue CL008 and labels the customer 线索.
        assertEquals("30002", first(server.store.data.getAsJsonArray("clues"), "clueRecordId", "CL008").get("imClueRecordId").getAsString());
        assertEquals("线索", first(im("customers"), "openId", "wx-cus-002").get("labelName").getAsString());
    }

    @Test
    public void chatLinkListShowsTheProspectsIntentLevel() throws Exception {
        ConversationActivity chat = chat("wx-cus-002");
        more(chat, "阿杰", "关联客户");
        ExpandableListView prospects = next(chat, CorrelationActivity.class).findViewById(R.id.expandableLV);
        await(() -> find(rows(prospects), "何敏") != null);
        // The level label sits in the same row as the name, so the lookup starts from the name's
        // parent.
        View row = (View) find(prospects, "何敏").getParent();
        assertEquals("A", ((TextView) row.findViewById(R.id.tv_level)).getText().toString());
    }

    /** The message search screen, opened with no chats. */
    private MessageSearchActivity messageSearch() {
        Intent intent = new Intent().putParcelableArrayListExtra("chatList", new ArrayList<>())
                .putParcelableArrayListExtra("chatPluginEntities", new ArrayList<>());
        return launch(MessageSearchActivity.class, intent).get();
    }

    @Test
    public void messageSearchHistoryKeepsTheLatestTwentyWords() throws Exception {
        MessageSearchActivity search = messageSearch();
        EditText word = search.findViewById(R.id.et_search);
        // Enters 21 words, w21 first and w01 last. With a limit of twenty, the oldest one, w21,
        // drops out while w01 stays.
        for (int i = 21; i >= 1; i--) {
            word.setText(String.format("w%02d", i));
            word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }
        View history = rows(search.findViewById(R.id.listView));
        assertNotNull(find(history, "w01"));
        assertNull(find(history, "w21"));
    }

    @Test
    public void messageSearchFindsTheChatsWithTheWord() throws Exception {
        MessageSearchActivity search = messageSearch();
        EditText word = search.findViewById(R.id.et_search);
        word.setText("试驾");
        // The Enter key press starts the search.
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView chats = search.findViewById(R.id.rv_chat);
        await(() -> find(rows(chats), "小米粒") != null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_result).getVisibility());
        assertEquals(1, chats.getAdapter().getItemCount());
        // The single matching chat shows a count of one related record.
        assertEquals("1条相关记录", ((TextView) rows(chats).findViewById(R.id.tv_msg)).getText().toString());

        click(chats, "小米粒");
        assertEquals("wx-cus-001", shadowOf(search).getNextStartedActivity().getStringExtra("targetId"));
    }

    /** A chat opened from the full list of search results (which hands over no plugins) loads its plugins. */
    @Test
    public void moreSearchResultsOpenTheChat() throws Exception {
        // type 客户 selects the list of customer results.
        MoreMsgLogActivity more = launch(MoreMsgLogActivity.class, new Intent().putExtra("type", "客户")).get();
        EditText word = more.findViewById(R.id.et_search);
        word.setText("小米粒");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = more.findViewById(R.id.rv_list);
        await(() -> find(rows(list), "小米粒") != null);
        click(list, "小米粒");
        ConversationActivity chat = next(more, ConversationActivity.class);
        PluginsGridView panel = child(chat.findViewById(R.id.ek_board), PluginsGridView.class);
        await(() -> child(rows(panel), GridView.class) != null);
    }

    @Test
    public void commonPhrasesAddAndEdit() throws Exception {
        ActivityController<CommonLanguageActivity> list = launch(CommonLanguageActivity.class, null);
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        // Four phrases come from the seeded data.
        await(() -> rv.getAdapter().getItemCount() == 4);

        list.get().findViewById(R.id.fab).performClick();
        CommonAddActivity add = next(list.get(), CommonAddActivity.class);
        ((EditText) add.findViewById(R.id.et_common_add)).setText("请问您方便什么时候到店？");
        add.findViewById(R.id.btn_save).performClick();
        await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(first(im("sentences"), "content", "请问您方便什么时候到店？"));

        // Pausing and resuming the list screen reloads it, now with the added phrase, giving 5
        // rows.
        list.pause().resume();
        await(() -> rv.getAdapter().getItemCount() == 5);
        // Clicking a phrase opens the same editor, filled with the phrase's text.
        click(rows(rv), "周末到店试驾有礼品赠送哦。");
        CommonAddActivity edit = next(list.get(), CommonAddActivity.class);
        EditText et = edit.findViewById(R.id.et_common_add);
        assertEquals("周末到店试驾有礼品赠送哦。", et.getText().toString());
        et.setText("周末到店试驾送保养一次。");
        pause();
        edit.findViewById(R.id.btn_save).performClick();
        await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edit rewrites phrase RS4 in place instead of adding a new one.
        assertEquals("周末到店试驾送保养一次。", first(im("sentences"), "regularSentenceId", "RS4").get("content").getAsString());
    }
}
