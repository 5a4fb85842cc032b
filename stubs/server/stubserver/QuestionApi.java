// Stand-in server: the Q&A zone: posts, answers (comments), replies and point rankings
// (api/sale/question/...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.array;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.str;

/**
 * A post is resolved once one of its answers is adopted (the answer's isreward "1"); an answer scores 10 points, a
 * reply to an answer 2, an adopted answer 5 more.
 */
class QuestionApi {

    static void register(StubServer s) {
        Store st = s.store;
        s.route("api/sale/question/unresolved", r -> posts(st, r, false));
        s.route("api/sale/question/resolved", r -> posts(st, r, true));
        s.route("api/sale/question/postDetails", r -> {
            JsonObject p = st.get("posts", "bbsId", r.need("bbsId"));
            p.addProperty("readNumber", num(p, "readNumber") + 1);
            return detail(st, r, p);
        });
        s.route("api/sale/question/postDetailsReply", r -> detail(st, r, st.get("posts", "bbsId", r.need("bbsId"))));
        s.route("api/sale/question/submitCommentContent", r -> {
            JsonObject p = st.get("posts", "bbsId", r.need("bbsId"));
            st.add("comments", obj("commentId", st.newId("CM"), "bbsId", str(p, "bbsId"), "commentAuthorId", str(r.user, "userId"),
                    "userName", r.userName(), "headUrl", str(r.user, "headerPic"), "commentContent", r.need("commentContent"),
                    "commentTime", time(), "createdTime", time(), "commentStatus", 1, "replyNumber", 0, "praiseNumber", 0,
                    "commentType", 0, "answerUser", r.s("answerUser"), "commentCoverUrl", r.s("commentCoverUrl"),
                    "isreward", "0", "read", str(p, "bbsAuthorId").equals(str(r.user, "userId")) ? "1" : "0"));
            p.addProperty("answerNumber", num(p, "answerNumber") + 1);
            p.addProperty("isAnswered", 1);
            return "true";
        });
        s.route("api/sale/question/postReply", r -> {
            JsonObject c = st.get("comments", "commentId", r.need("commentId"));
            JsonObject quoted = r.s("quoteReplyId").isEmpty() ? null : st.byId("replies", "replyId", r.s("quoteReplyId"));
            st.add("replies", obj("replyId", st.newId("RP"), "commentId", str(c, "commentId"), "replyAuthorId",
                    str(r.user, "userId"), "userName", r.userName(), "headUrl", str(r.user, "headerPic"),
                    "replyContent", r.need("replyContent"), "quoteReplyId", r.s("quoteReplyId"), "quoteReplyAuthorId",
                    quoted == null ? "" : str(quoted, "replyAuthorId"), "replyTime", time(),
                    "read", str(c, "commentAuthorId").equals(str(r.user, "userId")) ? "1" : "0"));
            c.addProperty("replyNumber", num(c, "replyNumber") + 1);
            return "true";
        });
        s.route("api/sale/question/unreadReply", r -> {
            String me = str(r.user, "userId");
            long n = st.find("comments", c -> "0".equals(str(c, "read"))
                    && me.equals(str(st.byId("posts", "bbsId", str(c, "bbsId")), "bbsAuthorId"))).size()
                    + st.find("replies", x -> "0".equals(str(x, "read"))
                    && me.equals(str(st.byId("comments", "commentId", str(x, "commentId")), "commentAuthorId"))).size();
            return String.valueOf(n);
        });
        s.route("api/sale/question/myAnswer", r -> {
            String who = r.s("pid").isEmpty() ? str(r.user, "userId") : r.s("pid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.all("posts")) {
                List<JsonObject> mine = st.find("comments", c -> str(p, "bbsId").equals(str(c, "bbsId"))
                        && who.equals(str(c, "commentAuthorId")));
                if (!mine.isEmpty()) {
                    JsonObject o = p.deepCopy();
                    o.add("contentOutDTO", array(mine));
                    o.addProperty("commcount", String.valueOf(mine.stream().mapToLong(c -> num(c, "replyNumber")).sum()));
                    // new replies: the ones the answers' author has not read yet
                    o.addProperty("replyCount", String.valueOf(mine.stream().mapToLong(c -> st.find("replies", x ->
                            str(c, "commentId").equals(str(x, "commentId")) && "0".equals(str(x, "read"))).size()).sum()));
                    out.add(o);
                }
            }
            return array(out);
        });
        s.route("api/sale/question/personalRanking", r -> {
            String who = r.s("pid").isEmpty() ? str(r.user, "userId") : r.s("pid");
            List<JsonObject> ranks = ranking(st, "", "rankingScore");
            for (JsonObject o : ranks) {
                if (who.equals(str(o, "authorId"))) {
                    return str(o, "rowNo");
                }
            }
            return "未上榜";
        });
        s.route("api/sale/question/rankingList", r -> {
            List<JsonObject> ranks = ranking(st, r.s("monthSearch"), "rankingScore");
            JsonObject me = ranks.stream().filter(o -> str(r.user, "userId").equals(str(o, "authorId"))).findFirst().orElse(null);
            return obj("authorId", str(r.user, "userId"), "commentType", 0, "ranking", me == null ? 0 : num(me, "rowNo"),
                    "generalList", array(ranks), "answerList", array(ranking(st, r.s("monthSearch"), "replyScore")),
                    "rewardList", array(ranking(st, r.s("monthSearch"), "rewardScore")));
        });
        s.route("api/sale/question/rankingRules", r -> str(st.data, "rankingRules"));
    }

    /** A page of posts; pageNum is the first row, counted from 1 (the list pages on by pageNum + pageSize). */
    private static JsonObject posts(Store st, Req r, boolean resolved) {
        String me = str(r.user, "userId");
        List<JsonObject> list = st.find("posts", p -> !st.find("comments", c -> str(p, "bbsId").equals(str(c, "bbsId"))
                && "1".equals(str(c, "isreward"))).isEmpty() == resolved).stream().map(p -> {
            JsonObject o = p.deepCopy();
            o.remove("contentOutDTO");
            // 1: the caller has answered it, 2: not yet (the row offers "我想回答")
            o.addProperty("isAnswered", st.find("comments", c -> str(p, "bbsId").equals(str(c, "bbsId"))
                    && me.equals(str(c, "commentAuthorId"))).isEmpty() ? 2 : 1);
            return o;
        }).sorted(Comparator.comparing((JsonObject p) -> str(p, "releaseTime")).reversed()).collect(Collectors.toList());
        int size = r.i("pageSize", 10);
        int from = Math.max(1, r.i("pageNum", 1)) - 1;
        return obj("total", list.size(), "data", array(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))));
    }

    /** The post with its answers, each with its replies; the author's unread answers become read. */
    private static JsonObject detail(Store st, Req r, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonArray comments = new JsonArray();
        boolean author = str(p, "bbsAuthorId").equals(str(r.user, "userId"));
        for (JsonObject c : st.find("comments", c -> str(p, "bbsId").equals(str(c, "bbsId")))) {
            if (author) {
                c.addProperty("read", "1");
            }
            JsonObject co = c.deepCopy();
            List<JsonObject> replies = st.find("replies", x -> str(c, "commentId").equals(str(x, "commentId")));
            if (str(c, "commentAuthorId").equals(str(r.user, "userId"))) {
                replies.forEach(x -> x.addProperty("read", "1"));
            }
            co.add("replyOutDTO", replyTree(replies, ""));
            comments.add(co);
        }
        o.add("contentOutDTO", comments);
        return o;
    }

    /** The replies quoting quoteId ("": the answer itself), each with the replies quoting it as quoteReplyChildren. */
    private static JsonArray replyTree(List<JsonObject> replies, String quoteId) {
        JsonArray a = new JsonArray();
        for (JsonObject x : replies) {
            if (quoteId.equals(str(x, "quoteReplyId"))) {
                JsonObject o = x.deepCopy();
                o.add("quoteReplyChildren", replyTree(replies, str(x, "replyId")));
                a.add(o);
            }
        }
        return a;
    }

    /**
     * Points per user over the answers and replies of the month ("yyyy-MM"; empty = all), ranked by key: rankingScore
     * (all), replyScore (answering and replying) or rewardScore (adopted answers); remarks is the name the list shows.
     */
    private static List<JsonObject> ranking(Store st, String month, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : st.all("users")) {
            String id = str(u, "userId");
            List<JsonObject> answers = st.find("comments", c -> id.equals(str(c, "commentAuthorId")) && str(c, "commentTime").startsWith(month));
            long replies = st.find("replies", x -> id.equals(str(x, "replyAuthorId")) && str(x, "replyTime").startsWith(month)).size();
            long reward = answers.stream().filter(c -> "1".equals(str(c, "isreward"))).count() * 5;
            long score = answers.size() * 10L + replies * 2 + reward;
            if (score > 0) {
                rows.add(obj("id", id, "authorId", id, "userName", str(u, "userName"), "remarks", str(u, "nickname"),
                        "headUrl", str(u, "headerPic"), "questionsAnsweredNum", answers.size(),
                        "replyScore", score - reward, "rewardScore", reward, "rankingScore", score, "recordDate", month));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, key)).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rowNo", i + 1);
        }
        return rows;
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
