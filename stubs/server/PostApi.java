/*
 * Stand-in for the backend's forum posts (/api/posts/*, lawyers write them) and complaints
 * (/api/complaint/*, users write them): lists, details, comments and replies, likes, collects,
 * reports, the collect lists and the "received" comment / reply / like lists.
 *
 * Received lists by account type (the app's screens use the two prefixes the other way round on
 * the two sides): /api/law/receive* are about posts for a lawyer and complaints for a user;
 * /api/account/myPosts*Like* and /api/account/receiveCommentList the other kind.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.LocalServer.ApiFail;
import static server.LocalServer.obj;
import static server.LocalServer.page;

public class PostApi {

    static void register(LocalServer server) {
        State state = server.state();
        for (boolean complaint : new boolean[]{false, true}) {
            String prefix = complaint ? "/api/complaint/" : "/api/posts/";
            String idName = complaint ? "complaint_id" : "posts_id";
            server.route(prefix + (complaint ? "complaintCate" : "postsCate"), r -> state.seedArray(complaint ? "complaint_cate" : "posts_cate"));
            server.route(prefix + (complaint ? "addComplaint" : "addPosts"), r -> save(state, r, complaint));
            server.route(prefix + (complaint ? "complaintList" : "postsList"), r -> list(state, r, complaint));
            server.route(prefix + (complaint ? "complaintDetail" : "postsDetail"), r -> detail(state, r, complaint, r.needInt(idName)));
            server.route(prefix + (complaint ? "delComplaint" : "delPosts"), r -> {
                State.Post post = post(state, r.needInt("id"), complaint);
                if (post.accountId != r.me().id) {
                    throw new ApiFail("只能删除自己发布的内容");
                }
                post.deleted = true;
                r.msg = "删除成功";
                return null;
            });
            server.route(prefix + (complaint ? "likeComplaint" : "likePosts"), r -> {
                State.Account me = r.me();
                toggle(post(state, r.needInt(idName), complaint).likes, me.id, r.str("status"));
                r.msg = "1".equals(r.str("status")) ? "点赞成功" : "已取消点赞";
                return null;
            });
            server.route(prefix + (complaint ? "collectComplaint" : "collectPosts"), r -> {
                State.Account me = r.me();
                toggle(post(state, r.needInt(idName), complaint).collects, me.id, r.str("status"));
                r.msg = "1".equals(r.str("status")) ? "收藏成功" : "已取消收藏";
                return null;
            });
            server.route(prefix + "comment", r -> comment(state, r, complaint, r.needInt(idName)));
            server.route(prefix + "commentList", r -> commentList(state, r, complaint, r.needInt(idName)));
            server.route(prefix + "delComment", r -> {
                State.Comment comment = state.comments.get(r.needInt("comment_id"));
                if (comment == null || comment.deleted || comment.complaint != complaint) {
                    throw new ApiFail("评论不存在");
                }
                if (comment.accountId != r.me().id) {
                    throw new ApiFail("只能删除自己的评论");
                }
                comment.deleted = true;
                r.msg = "删除成功";
                return null;
            });
            server.route(prefix + "likeComment", r -> {
                State.Account me = r.me();
                State.Comment comment = state.comments.get(r.needInt("comment_id"));
                if (comment == null || comment.deleted || comment.complaint != complaint) {
                    throw new ApiFail("评论不存在");
                }
                toggle(comment.likes, me.id, r.str("status"));
                r.msg = "1".equals(r.str("status")) ? "点赞成功" : "已取消点赞";
                return null;
            });
            server.route(prefix + (complaint ? "complaintReport" : "postsReport"), r -> {
                State.Account me = r.me();
                State.Post post = post(state, r.needInt("posts_id"), complaint);
                State.Report report = new State.Report();
                report.id = state.nextId();
                report.complaint = complaint;
                report.postId = post.id;
                report.accountId = me.id;
                report.title = r.need("title");
                report.remark = r.str("remark");
                report.images = r.str("images");
                report.createtime = State.now();
                state.reports.add(report);
                r.msg = "举报已提交";
                return null;
            });
        }
        server.route("/api/complaint/myComplaintList", r -> mine(state, r, true));
        server.route("/api/law/myPostsList", r -> mine(state, r, false));

        server.route("/api/account/myCollectPosts", r -> collected(state, r, false));
        server.route("/api/account/myCollectComplaint", r -> collected(state, r, true));

        // Received comments / replies / likes (see the class comment for the kinds).
        server.route("/api/account/receiveCommentList", r -> received(state, r, r.me().type != 2, false));
        server.route("/api/law/receiveCommentList", r -> received(state, r, r.me().type == 2, false));
        server.route("/api/law/receiveReplyList", r -> received(state, r, r.me().type == 2, true));
        server.route("/api/account/myPostsLikeList", r -> likes(state, r, r.me().type != 2, false));
        server.route("/api/law/receivePostsLikeList", r -> likes(state, r, r.me().type == 2, false));
        server.route("/api/account/myPostsCommentLikeList", r -> likes(state, r, r.me().type != 2, true));
        server.route("/api/law/receivePostsCommentLikeList", r -> likes(state, r, r.me().type == 2, true));
    }

    static State.Post post(State state, int id, boolean complaint) {
        State.Post post = state.posts.get(id);
        if (post == null || post.deleted || post.complaint != complaint) {
            throw new ApiFail(complaint ? "吐槽不存在或已删除" : "帖子不存在或已删除");
        }
        return post;
    }

    private static void toggle(Map<Integer, Long> set, int accountId, String status) {
        if ("1".equals(status)) {
            set.putIfAbsent(accountId, State.now());
        } else if ("0".equals(status)) {
            set.remove(accountId);
        } else {
            throw new ApiFail("缺少参数：status");
        }
    }

    private static JsonElement save(State state, LocalServer.Request r, boolean complaint) {
        State.Account me = r.me();
        if (!complaint && me.type != 2) {
            throw new ApiFail("只有法师可以发布帖子");
        }
        State.Post post;
        if (r.integer("id", 0) > 0) {
            post = post(state, r.integer("id", 0), complaint);
            if (post.accountId != me.id) {
                throw new ApiFail("只能编辑自己发布的内容");
            }
        } else {
            post = new State.Post();
            post.id = state.nextId();
            post.complaint = complaint;
            post.accountId = me.id;
            post.createtime = State.now();
        }
        String cateIds = r.need(complaint ? "complaint_cate_id" : "posts_cate_id");
        for (String part : cateIds.split(",")) {
            if (!part.trim().matches("\\d+") || state.seedRow(complaint ? "complaint_cate" : "posts_cate", Integer.parseInt(part.trim())) == null) {
                throw new ApiFail("分类不存在");
            }
        }
        String title = r.need("title");
        post.cateIds = cateIds;
        post.title = title;
        post.content = r.str("content");
        post.images = r.str("images");
        post.videofile = r.str("videofile");
        post.place = r.str("place");
        post.videotime = r.integer("videotime", 0);
        post.isVideocharge = r.integer("is_videocharge", 0);
        state.posts.put(post.id, post);
        r.msg = "发布成功";
        return obj("id", post.id);
    }

    private static JsonElement list(State state, LocalServer.Request r, boolean complaint) {
        State.Account me = r.meOrNull();
        int cateId = r.integer("cate_id", 0);
        int accountId = r.integer("account_id", 0);
        String title = r.str("title");
        List<State.Post> found = new ArrayList<>();
        for (State.Post post : state.posts.values()) {
            if (post.deleted || post.complaint != complaint) {
                continue;
            }
            if (cateId > 0 && !(("," + post.cateIds + ",").contains("," + cateId + ","))) {
                continue;
            }
            if (accountId > 0 && post.accountId != accountId) {
                continue;
            }
            if (!title.isEmpty() && !post.title.contains(title) && !post.content.contains(title)) {
                continue;
            }
            found.add(post);
        }
        found.sort(Comparator.comparingInt((State.Post p) -> p.id).reversed());
        if ("1".equals(r.str("type"))) {
            found.sort(Comparator.comparingInt((State.Post p) -> p.likes.size()).reversed());
        }
        List<JsonElement> rows = new ArrayList<>();
        for (State.Post post : found) {
            rows.add(row(state, post, me));
        }
        return page(r, rows);
    }

    static JsonObject row(State state, State.Post post, State.Account me) {
        return obj("id", post.id, "title", post.title, "images", post.images, "videofile", post.videofile,
                "likenum", post.likes.size(), "is_like", me != null && post.likes.containsKey(me.id) ? 1 : 0,
                "account_id", post.accountId, "account", AccountApi.brief(state, post.accountId),
                "createtime", State.time(post.createtime));
    }

    private static JsonElement detail(State state, LocalServer.Request r, boolean complaint, int id) {
        State.Account me = r.meOrNull();
        State.Post post = post(state, id, complaint);
        boolean author = me != null && me.id == post.accountId;
        boolean rewarded = false;
        for (State.RewardOrder order : state.rewardOrders.values()) {
            if (me != null && order.accountId == me.id && order.postsId == post.id && order.status == 1) {
                rewarded = true;
            }
        }
        java.util.Map<Integer, Long> follows = me == null ? null : state.lawCollects.get(me.id);
        return obj("id", post.id, "account_id", post.accountId,
                complaint ? "complaint_cate_id" : "posts_cate_id", post.cateIds,
                "title", post.title, "content", post.content, "images", post.images, "videofile", post.videofile,
                "videotime", post.videotime, "place", post.place, "is_videocharge", post.isVideocharge,
                "likenum", post.likes.size(), "collectnum", post.collects.size(),
                "is_like", me != null && post.likes.containsKey(me.id) ? 1 : 0,
                "is_collect", me != null && post.collects.containsKey(me.id) ? 1 : 0,
                "is_law_collect", follows != null && follows.containsKey(post.accountId) ? 1 : 0,
                "see_video", post.isVideocharge == 0 || author || rewarded ? 1 : 0,
                "createtime", State.time(post.createtime), "account", AccountApi.brief(state, post.accountId));
    }

    private static JsonElement comment(State state, LocalServer.Request r, boolean complaint, int postId) {
        State.Account me = r.me();
        State.Post post = post(state, postId, complaint);
        String content = r.need("content");
        State.Comment comment = new State.Comment();
        comment.id = state.nextId();
        comment.complaint = complaint;
        comment.postId = post.id;
        comment.accountId = me.id;
        int pid = r.integer("pid", 0);
        if (pid > 0) {
            State.Comment parent = state.comments.get(pid);
            if (parent == null || parent.deleted || parent.postId != post.id || parent.complaint != complaint) {
                throw new ApiFail("评论不存在");
            }
            comment.pid = pid;
            comment.rootId = parent.rootId == 0 ? parent.id : parent.rootId;
            comment.repliedAccountId = parent.accountId;
        }
        comment.content = content;
        comment.createtime = State.now();
        state.comments.put(comment.id, comment);
        r.msg = "评论成功";
        return obj("id", comment.id);
    }

    private static JsonElement commentList(State state, LocalServer.Request r, boolean complaint, int postId) {
        State.Account me = r.meOrNull();
        post(state, postId, complaint);
        JsonArray array = new JsonArray();
        for (State.Comment top : state.comments.values()) {
            if (top.deleted || top.complaint != complaint || top.postId != postId || top.pid != 0) {
                continue;
            }
            JsonObject row = commentRow(state, top, me);
            JsonArray child = new JsonArray();
            for (State.Comment reply : state.comments.values()) {
                if (!reply.deleted && reply.rootId == top.id) {
                    JsonObject replyRow = commentRow(state, reply, me);
                    State.Account replied = state.account(reply.repliedAccountId);
                    replyRow.add("replied", obj("id", reply.repliedAccountId, "nickname", replied == null ? "" : replied.nickname));
                    child.add(replyRow);
                }
            }
            row.add("child", child);
            array.add(row);
        }
        return array;
    }

    private static JsonObject commentRow(State state, State.Comment comment, State.Account me) {
        return obj("id", comment.id, "pid", comment.pid, "content", comment.content,
                "createtime", State.time(comment.createtime),
                "is_like", me != null && comment.likes.containsKey(me.id) ? 1 : 0, "likenum", comment.likes.size(),
                "account_id", comment.accountId, "account", AccountApi.brief(state, comment.accountId));
    }

    private static JsonElement mine(State state, LocalServer.Request r, boolean complaint) {
        State.Account me = r.me();
        List<JsonElement> rows = new ArrayList<>();
        List<State.Post> all = new ArrayList<>(state.posts.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            State.Post post = all.get(i);
            if (!post.deleted && post.complaint == complaint && post.accountId == me.id) {
                rows.add(row(state, post, me));
            }
        }
        return obj("posts", page(r, rows), "user", obj("id", me.id, "nickname", me.nickname, "avatar", me.avatar));
    }

    private static JsonElement collected(State state, LocalServer.Request r, boolean complaint) {
        State.Account me = r.me();
        List<State.Post> found = new ArrayList<>();
        for (State.Post post : state.posts.values()) {
            if (!post.deleted && post.complaint == complaint && post.collects.containsKey(me.id)) {
                found.add(post);
            }
        }
        found.sort(Comparator.comparingLong((State.Post p) -> p.collects.get(me.id)).reversed());
        List<JsonElement> rows = new ArrayList<>();
        for (State.Post post : found) {
            JsonObject target = obj("id", post.id, "title", post.title, "likenum", post.likes.size(),
                    "images", post.images, "videofile", post.videofile);
            rows.add(obj("id", post.id, complaint ? "complaint_id" : "posts_id", post.id,
                    "law", AccountApi.brief(state, post.accountId), complaint ? "complaint" : "posts", target,
                    "createtime", State.time(post.collects.get(me.id))));
        }
        return page(r, rows);
    }

    /**
     * Comments others left on my content of one kind (top level) and replies to my comments;
     * repliesOnly keeps only the replies.
     */
    private static JsonElement received(State state, LocalServer.Request r, boolean postsKind, boolean repliesOnly) {
        State.Account me = r.me();
        List<JsonElement> rows = new ArrayList<>();
        List<State.Comment> all = new ArrayList<>(state.comments.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            State.Comment comment = all.get(i);
            State.Post post = state.posts.get(comment.postId);
            if (comment.deleted || comment.complaint == postsKind || comment.accountId == me.id || post == null || post.deleted) {
                continue;
            }
            boolean replyToMe = comment.pid != 0 && comment.repliedAccountId == me.id;
            boolean onMine = comment.pid == 0 && post.accountId == me.id;
            if (repliesOnly ? !replyToMe : !(replyToMe || onMine)) {
                continue;
            }
            State.Comment parent = state.comments.get(comment.pid);
            rows.add(obj("id", comment.id, "posts_id", post.id, "content", comment.content,
                    "createtime", State.time(comment.createtime), "account_id", comment.accountId,
                    "account", AccountApi.brief(state, comment.accountId),
                    "posts", obj("id", post.id, "images", post.images, "videofile", post.videofile, "account_id", post.accountId),
                    "postscomment", obj("id", comment.pid, "content", parent == null ? "" : parent.content)));
        }
        return page(r, rows);
    }

    /** Likes others gave to my content (or, with onComments, to my comments) of one kind. */
    private static JsonElement likes(State state, LocalServer.Request r, boolean postsKind, boolean onComments) {
        State.Account me = r.me();
        List<JsonObject> rows = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        if (onComments) {
            for (State.Comment comment : state.comments.values()) {
                State.Post post = state.posts.get(comment.postId);
                if (comment.deleted || comment.complaint == postsKind || comment.accountId != me.id || post == null) {
                    continue;
                }
                for (Map.Entry<Integer, Long> like : comment.likes.entrySet()) {
                    if (like.getKey() == me.id) {
                        continue;
                    }
                    JsonObject liker = AccountApi.brief(state, like.getKey());
                    rows.add(obj("id", comment.id * 100000 + like.getKey(), "posts_id", post.id, "account_id", like.getKey(),
                            "createtime", State.time(like.getValue()),
                            "postscomment", obj("id", comment.id, "posts_id", post.id, "content", comment.content),
                            "praise", liker, "account", liker, "law", liker));
                    times.add(like.getValue());
                }
            }
        } else {
            boolean epoch = r.path.startsWith("/api/account/");
            for (State.Post post : state.posts.values()) {
                if (post.deleted || post.complaint == postsKind || post.accountId != me.id) {
                    continue;
                }
                for (Map.Entry<Integer, Long> like : post.likes.entrySet()) {
                    if (like.getKey() == me.id) {
                        continue;
                    }
                    JsonObject liker = AccountApi.brief(state, like.getKey());
                    rows.add(obj("id", post.id * 100000 + like.getKey(), "posts_id", post.id, "account_id", like.getKey(),
                            "createtime", epoch ? (Object) like.getValue() : State.time(like.getValue()),
                            "posts", obj("id", post.id, "images", post.images, "videofile", post.videofile),
                            "law", liker, "account", liker, "praise", liker));
                    times.add(like.getValue());
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            order.add(i);
        }
        order.sort((a, b) -> Long.compare(times.get(b), times.get(a)));
        List<JsonElement> sorted = new ArrayList<>();
        for (int index : order) {
            sorted.add(rows.get(index));
        }
        return page(r, sorted);
    }
}
