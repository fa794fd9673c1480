/*
 * Shows one post in full, with its author, images or video, like and collect counts and threaded
 * comments, and lets the viewer like, collect, follow the author, comment, reply, reward, share,
 * report and, for their own post, edit or delete it. onCreate binds the views and starts the
 * detail and reward-price requests. A successful detail response stores the author id first and
 * then starts the comment-list request, which copies that id into every comment and reply bean.
 * Post state lives in fields that are set from the detail response and flipped locally after each
 * confirmed toggle. One comment box serves three modes, chosen by actionType plus the comment and
 * reply positions that the adapter click callbacks record.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.PhotoActivity;
import cn.fenbevel.qufalv.activity.common.ReportActivity;
import cn.fenbevel.qufalv.activity.common.VideoActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoDetailBannerAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoDetailCommentAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoDetailReplyAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoDetailBannerBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoDetailCommentBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoDetailReplyBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabTwoDetailBinding;
import cn.fenbevel.qufalv.listener.SoftKeyBoardListener;
import cn.fenbevel.qufalv.util.Constant;
import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the listener for clicks, banner taps, editor actions and every comment and reply
 * adapter callback, so all of these land in one object and share its fields. Any change to the
 * positions or the mode made by one callback is seen by the others.
 */
public class LawyerTabTwoDetailActivity extends AppCompatActivity implements View.OnClickListener, OnBannerListener, TextView.OnEditorActionListener, LawyerTabTwoDetailCommentAdapter.LawyerTabTwoDetailCommentContentClickListener, LawyerTabTwoDetailCommentAdapter.LawyerTabTwoDetailCommentPraiseClickListener, LawyerTabTwoDetailCommentAdapter.LawyerTabTwoDetailCommentOpenClickListener, LawyerTabTwoDetailCommentAdapter.LawyerTabTwoDetailCommentDelClickListener, LawyerTabTwoDetailReplyAdapter.LawyerTabTwoDetailReplyContentClickListener, LawyerTabTwoDetailReplyAdapter.LawyerTabTwoDetailReplyPraiseClickListener, LawyerTabTwoDetailReplyAdapter.LawyerTabTwoDetailReplyDelClickListener {

    /**
     * uid and token come from shared preferences, postId from the launch extras, and lawId is the
     * author's account id from the detail response. isLike, isCollect, isLawCollect and seeVideo
     * hold the server's 0 or 1 flags. actionType picks the comment box mode: 1 comments on the
     * post, 2 replies to the comment at commentPosition, and 3 replies to the reply at
     * replyPosition inside that comment. rewardPriceId stays 0 until an amount is tapped in the
     * reward dialog.
     */
    private int uid = 0, postId = 0, lawId = 0,
            isLike = 0, isCollect = 0, isLawCollect = 0,
            commentNumber = 0, praiseNumber = 0, collectNumber = 0,
            actionType = 1, commentPosition = 0, replyPosition = 0,
            rewardPriceId = 0,
            seeVideo = 0;
    /**
     * Price paired with rewardPriceId, copied from priceArrayList when a reward slot is tapped and
     * passed on to the reward screen together with the id.
     */
    private double rewardPrice = 0;
    /**
     * title and content feed both the text views and the share text. images holds comma-separated
     * image paths. shareImage ends up as the video snapshot when a video exists, otherwise the
     * first image; with no media it is never assigned.
     */
    private String token = "", images = "", videofile = "", title = "", content = "", shareImage = "";
    private ActivityLawyerTabTwoDetailBinding binding;
    /**
     * Holds the Disposable of the latest detail request so that onDestroy can dispose it. It is
     * reassigned each time initData runs.
     */
    private Disposable detailRequest;
    /**
     * Backing list handed to bannerAdapter at construction. It is cleared and refilled in place,
     * never replaced, so the adapter keeps seeing the same list.
     */
    private ArrayList<LawyerTabTwoDetailBannerBean> bannerArrayList;
    private LawyerTabTwoDetailBannerAdapter bannerAdapter;
    /**
     * Backing list of the comment adapter. Its indices are the positions the adapter callbacks
     * report, and commentReply, commentReply2, commentPraise, replyPraise and the delete methods
     * index it directly with those positions.
     */
    private ArrayList<LawyerTabTwoDetailCommentBean> commentArrayList;
    private LawyerTabTwoDetailCommentAdapter commentAdapter;
    /**
     * The owner-only edit and delete sheet. It is built once in setComponentView and reused on
     * every tap of the more button.
     */
    private BottomSheetDialog sheetDialog;
    private LinearLayout sheetEdit, sheetDel;
    private TextView sheetCancel;
    /**
     * Reward dialog. The dialog* views below are assigned when it binds its layout, and onClick
     * later reads them to highlight the chosen amount, so those clicks only arrive after the
     * dialog has been shown.
     */
    private CustomDialog successDialog;
    private LinearLayout dialogOne, dialogOneLayout, dialogTwo, dialogTwoLayout, dialogThree, dialogThreeLayout;
    private TextView dialogOneText, dialogOnePrice, dialogTwoText, dialogTwoPrice, dialogThreeText, dialogThreePrice;
    /**
     * Share sheet and its option views, rebuilt on every showShareDialog call.
     */
    private BottomSheetDialog bottomSheetDialog;
    private LinearLayout shareWechat, shareWechat2, shareWeibo, shareDingding, shareAlipay, shareQQ, shareCopy, shareReport;
    /**
     * Parallel lists filled by the reward price request, where index i of each describes the same
     * option. Indices 0, 1 and 2 map to the first, second and third amount slots of the reward
     * dialog.
     */
    private ArrayList<Integer> priceIdArrayList;
    private ArrayList<Double> priceArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabTwoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before the requests, because it reads postId and token, which both requests
        // send, and creates the lists their callbacks fill.
        setComponentView();

        // The detail and reward price requests run independently of each other. The comment list
        // is only requested later, from inside the detail success callback.
        initData();//获取帖子详情
        initRewardPrice();//获取打赏金额
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();
    }

    //构建组件视图
    private void setComponentView() {
        // getExtras() must return a bundle, so the launcher has to pass extras; if the post_id key
        // is missing, getInt returns 0.
        postId = getIntent().getExtras().getInt("post_id");

        // When nothing has been stored yet, the defaults are uid 0 and an empty token, and every
        // request sends that token header as it is.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        uid = sharedPreferences.getInt("uid", 0);
        token = sharedPreferences.getString("token", "");

        priceIdArrayList = new ArrayList<>();
        priceArrayList = new ArrayList<>();

        bannerArrayList = new ArrayList<>();
        bannerAdapter = new LawyerTabTwoDetailBannerAdapter(bannerArrayList);
        bannerAdapter.setContext(this);
        // Ties the banner to this activity's lifecycle before its adapter, indicator and click
        // listener are set.
        binding.banner.addBannerLifecycleObserver(this);
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.setIndicator(new CircleIndicator(this));
        binding.banner.setOnBannerListener(this);

        commentArrayList = new ArrayList<>();
        // The activity is passed once as context and then once for each of the seven comment and
        // reply listener interfaces it implements.
        commentAdapter = new LawyerTabTwoDetailCommentAdapter(this, commentArrayList,
                this, this, this, this,
                this, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.commentListView.setLayoutManager(linearLayoutManager);
        binding.commentListView.setAdapter(commentAdapter);

        // Every one of these views routes to the single onClick switch below, which tells them
        // apart by view id.
        binding.backImage.setOnClickListener(this);
        binding.avatar.setOnClickListener(this);
        binding.follow.setOnClickListener(this);
        binding.share100.setOnClickListener(this);
        binding.more100.setOnClickListener(this);
        binding.videoPlay.setOnClickListener(this);
        binding.commentEditText.setOnEditorActionListener(this);
        binding.praise.setOnClickListener(this);
        binding.collect.setOnClickListener(this);
        binding.reward.setOnClickListener(this);

        // Inflated without a parent because the bottom sheet dialog supplies the container once
        // the view is set as its content.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lawyer_tab_two_detail_sheet, null);
        sheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        sheetDialog.setContentView(linearLayout);
        sheetEdit = (LinearLayout) linearLayout.findViewById(R.id.sheetEdit);
        sheetDel = (LinearLayout) linearLayout.findViewById(R.id.sheetDel);
        sheetCancel = (TextView) linearLayout.findViewById(R.id.sheetCancel);
        sheetEdit.setOnClickListener(this);
        sheetDel.setOnClickListener(this);
        sheetCancel.setOnClickListener(this);

        //监听键盘事件
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            // Hiding the keyboard ends any reply mode and restores the default hint. The next send
            // then posts a top-level comment unless a comment or reply row is tapped again.
            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏后恢复为评论帖子
                actionType = 1;
                binding.commentEditText.setHint(getResources().getString(R.string.lawyer_tab_two_detail_comment_hint));
            }
        });
    }

    //获取帖子详情请求
    private void initData() {
        // Every request in this class sets the class's simple name as its cache key, so all of
        // them share one key.
        PostRequest postRequest = EasyHttp.post("/api/posts/postsDetail")
                .params("posts_id", String.valueOf(postId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        // Only this request's Disposable is kept. The comment, toggle and delete requests are not
        // tracked, so their callbacks can still run after the screen closes.
        detailRequest = postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Closes a progress dialog opened by any request. The isShowing guard skips the
                // dismiss when none is open, since this request opens none itself.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    // Every response is an envelope: code 1 means success with the payload under
                    // data, and any other code shows msg as a short toast.
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        JSONObject data = object.getJSONObject("data");
                        // lawId must be set before initCommentList starts, because the comment
                        // parser copies lawId into every comment and reply bean it builds.
                        lawId = data.getInt("account_id");
                        initCommentList();//获取评论列表
                        title = data.getString("title");
                        content = data.getString("content");
                        // A JSON null for images or videofile becomes an empty string, so the
                        // equals checks below choose the no-media branch instead of throwing.
                        images = data.isNull("images") ? "" : data.getString("images");
                        videofile = data.isNull("videofile") ? "" : data.getString("videofile");
                        praiseNumber = data.getInt("likenum");
                        collectNumber = data.getInt("collectnum");
                        isLike = data.getInt("is_like");
                        isCollect = data.getInt("is_collect");
                        isLawCollect = data.getInt("is_law_collect");
                        String place = data.getString("place");
                        String createtime = data.getString("createtime");

                        JSONObject account = data.getJSONObject("account");
                        String nickname = account.getString("nickname");
                        String avatar = account.getString("avatar");

                        // The author always sees the video and loses the reward button, whatever
                        // see_video says. Everyone else gets the server's flag as sent.
                        seeVideo = data.getInt("see_video");
                        if (lawId == uid) {
                            seeVideo = 1;//1表示看见视频
                            binding.reward.setVisibility(View.GONE);
                        }

                        //填充数据
                        Glide.with(LawyerTabTwoDetailActivity.this)
                                .load(Constant.IMAGE_URL + avatar)
                                .into(binding.avatar);
                        binding.nickname.setText(nickname);
                        if (isLawCollect == 0) {
                            binding.follow.setText(R.string.lawyer_tab_two_detail_follow);
                        } else {
                            binding.follow.setText(R.string.lawyer_tab_two_detail_followed);
                        }
                        // The banner is cleared first so a reload after editing does not add to
                        // the old images. For example, "a.jpg,b.jpg" yields two banner beans, and
                        // shareImage becomes IMAGE_URL plus "a.jpg".
                        bannerArrayList.clear();
                        if (!images.equals("")) {
                            String[] strings = images.split(",");
                            for (int i = 0; i < strings.length; i++) {
                                bannerArrayList.add(new LawyerTabTwoDetailBannerBean(0, strings[i]));
                            }
                            bannerAdapter.notifyDataSetChanged();
                            binding.banner.setVisibility(View.VISIBLE);
                            shareImage = Constant.IMAGE_URL + strings[0];
                        } else {
                            binding.banner.setVisibility(View.GONE);
                        }
                        // A video overrides shareImage with its snapshot URL, even when images set
                        // it above, so video posts always share the video cover.
                        if (!videofile.equals("")) {
                            // The query string asks the storage service for a fast JPEG frame at
                            // time 0 of the video, which is used as the cover and as the share
                            // image.
                            String videoImage = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                            // When the viewer may not see the video, a disabled placeholder
                            // replaces the cover and the play button is hidden. The video area
                            // itself still shows.
                            if (seeVideo == 1) {
                                Glide.with(LawyerTabTwoDetailActivity.this)
                                        .load(videoImage)
                                        .into(binding.videoImageView);
                                binding.videoPlay.setVisibility(View.VISIBLE);
                            } else {
                                Glide.with(LawyerTabTwoDetailActivity.this)
                                        .load(R.drawable.icon_video_disable)
                                        .into(binding.videoImageView);
                                binding.videoPlay.setVisibility(View.GONE);
                            }
                            binding.videoParent.setVisibility(View.VISIBLE);
                            shareImage = videoImage;
                        } else {
                            binding.videoParent.setVisibility(View.GONE);
                        }
                        binding.title.setText(title);
                        binding.content.setText(content);
                        binding.time.setText(createtime);
                        binding.addr.setText(place);

                        // Counts and icons start from the server values. praise() and collect()
                        // then adjust them locally after each confirmed toggle, without reloading.
                        binding.praiseNumber.setText(String.valueOf(praiseNumber));//点赞数
                        binding.collectNumber.setText(String.valueOf(collectNumber));//收藏数
                        if (isLike == 0) {
                            binding.praise.setImageResource(R.drawable.icon_love_2);
                        } else {
                            binding.praise.setImageResource(R.drawable.icon_love_check_2);
                        }
                        if (isCollect == 0) {
                            binding.collect.setImageResource(R.drawable.icon_collect_2);
                        } else {
                            binding.collect.setImageResource(R.drawable.icon_collect_check_2);
                        }

                        // Only the author gets the more menu for edit and delete. Everyone else
                        // gets the follow button.
                        if (uid == lawId) {
                            binding.follow.setVisibility(View.GONE);
                            binding.moreParent.setVisibility(View.VISIBLE);
                        } else {
                            binding.follow.setVisibility(View.VISIBLE);
                            binding.moreParent.setVisibility(View.GONE);
                        }
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // A missing or mistyped field aborts the rest of the fill and is only logged.
                    // Views already set keep their values, and nothing is shown to the user.
                    e.printStackTrace();
                }
            }
        });
    }

    //评论列表请求
    private void initCommentList() {
        // Fetches every comment with its replies and rebuilds commentArrayList in place. It runs
        // after the detail loads and again after each successful comment, reply or delete.
        PostRequest postRequest = EasyHttp.post("/api/posts/commentList")
                .params("posts_id", String.valueOf(postId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        JSONArray data = object.getJSONArray("data");
                        // The shown total counts top-level comments only. Three comments carrying
                        // five replies between them display 共3条.
                        commentNumber = data.length();
                        binding.commentNumber.setText("共" + commentNumber + "条");
                        // Cleared before refilling so adapter positions match the fresh server
                        // order. Any expanded state is lost, because new beans are built.
                        commentArrayList.clear();
                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject commentObject = data.getJSONObject(i);
                                // onlyArrayList ends with at most the first reply and serves as
                                // the collapsed list. allArrayList gets every reply in server
                                // order. Both hold the same bean objects, so a change made through
                                // one list appears in the other.
                                ArrayList<LawyerTabTwoDetailReplyBean> onlyArrayList = new ArrayList<>();
                                ArrayList<LawyerTabTwoDetailReplyBean> allArrayList = new ArrayList<>();
                                JSONArray child = commentObject.getJSONArray("child");
                                if (child.length() > 0) {
                                    for (int c = 0; c < child.length(); c++) {
                                        JSONObject replyJsonObject = child.getJSONObject(c);

                                        JSONObject replyAccountJsonObject = replyJsonObject.getJSONObject("account");
                                        LawyerTabTwoDetailReplyBean.UserBean replyUserBean = new LawyerTabTwoDetailReplyBean.UserBean(
                                                replyAccountJsonObject.getInt("id"),
                                                replyAccountJsonObject.getString("nickname"),
                                                replyAccountJsonObject.getString("avatar")
                                        );
                                        // Each reply stores the account it answers under replied,
                                        // alongside its own writer account.
                                        JSONObject replyRepliedJsonObject = replyJsonObject.getJSONObject("replied");
                                        LawyerTabTwoDetailReplyBean.ReplyUserBean replyReplyUserBean = new LawyerTabTwoDetailReplyBean.ReplyUserBean(
                                                replyRepliedJsonObject.getInt("id"),
                                                replyRepliedJsonObject.getString("nickname")
                                        );
                                        // The viewer uid and the post author lawId are copied into
                                        // every reply bean next to the writer's account_id, so
                                        // each row carries all three ids.
                                        LawyerTabTwoDetailReplyBean replyBean = new LawyerTabTwoDetailReplyBean(
                                                replyJsonObject.getInt("id"),
                                                uid,
                                                replyJsonObject.getString("content"),
                                                replyJsonObject.getString("createtime"),
                                                replyJsonObject.getInt("is_like"),
                                                replyJsonObject.getInt("likenum"),
                                                lawId,
                                                replyJsonObject.getInt("account_id"),
                                                replyUserBean,
                                                replyReplyUserBean
                                        );
                                        // Only the reply at index 0 goes into the collapsed list.
                                        // A comment with four replies therefore shows one until it
                                        // is expanded.
                                        if (c == 0) {
                                            onlyArrayList.add(replyBean);
                                        }
                                        allArrayList.add(replyBean);
                                    }
                                }
                                JSONObject accountJsonObject = commentObject.getJSONObject("account");
                                LawyerTabTwoDetailCommentBean.UserBean userBean = new LawyerTabTwoDetailCommentBean.UserBean(
                                        accountJsonObject.getInt("id"),
                                        accountJsonObject.getString("nickname"),
                                        accountJsonObject.getString("avatar")
                                );
                                // Built with onlyArrayList as its shown list and allArrayList as
                                // its full list. lawyerTabTwoDetailCommentOpenClick later swaps
                                // the shown list for the full one.
                                LawyerTabTwoDetailCommentBean lawyerTabTwoDetailCommentBean = new LawyerTabTwoDetailCommentBean(
                                        commentObject.getInt("id"),
                                        uid,
                                        commentObject.getString("content"),
                                        commentObject.getString("createtime"),
                                        commentObject.getInt("is_like"),
                                        commentObject.getInt("likenum"),
                                        lawId,
                                        commentObject.getInt("account_id"),
                                        2,
                                        userBean,
                                        onlyArrayList,
                                        allArrayList
                                );
                                commentArrayList.add(lawyerTabTwoDetailCommentBean);
                            }
                        }
                        // The adapter is notified once, after the whole rebuild, including when
                        // the server returns no comments.
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //打赏金额请求
    private void initRewardPrice() {
        // Loads the selectable reward amounts. It sends only the token and no post id.
        PostRequest postRequest = EasyHttp.post("/api/posts/rewardPrice")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        JSONArray data = object.getJSONArray("data");
                        // Entries are appended without clearing, so this must run only once per
                        // screen. It is called only from onCreate.
                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject = data.getJSONObject(i);
                                priceIdArrayList.add(jsonObject.getInt("id"));
                                priceArrayList.add(jsonObject.getDouble("price"));
                            }
                        }
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //关注法律师请求
    private void follow() {
        // status is the requested new state: 1 to follow when not yet following, and 0 to
        // unfollow.
        int status = 0;
        if (isLawCollect == 0) {
            status = 1;
        }
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/account/collectLaw")
                .params("law_id", String.valueOf(lawId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        // Copied into an effectively final local so the anonymous callback can read it.
        int finalStatus = status;
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        // The button text and isLawCollect change only after the server confirms.
                        // On an error response or a failed request both stay as they were.
                        if (finalStatus == 1) {
                            binding.follow.setText(R.string.lawyer_tab_two_detail_followed);
                            isLawCollect = 1;
                        } else {
                            binding.follow.setText(R.string.lawyer_tab_two_detail_follow);
                            isLawCollect = 0;
                        }
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //点赞请求
    private void praise() {
        // Example: with isLike 0 and 5 likes, status is 1, and success shows 6 with the filled
        // heart. Tapping again sends 0 and returns the count to 5.
        int status = 0;
        if (isLike == 0) {
            status = 1;
        }
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/likePosts")
                .params("posts_id", String.valueOf(postId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        int finalStatus = status;
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        if (finalStatus == 1) {
                            // The count changes locally instead of being reloaded, so it can drift
                            // from the server if others like the post meanwhile.
                            praiseNumber++;
                            binding.praise.setImageResource(R.drawable.icon_love_check_2);
                            isLike = 1;
                            binding.praiseNumber.setText(String.valueOf(praiseNumber));
                        } else {
                            praiseNumber--;
                            binding.praise.setImageResource(R.drawable.icon_love_2);
                            isLike = 0;
                            binding.praiseNumber.setText(String.valueOf(praiseNumber));
                        }
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //收藏请求
    private void collect() {
        // Same toggle pattern as praise(), using the collect endpoint, the isCollect flag and the
        // collect counter and icon.
        int status = 0;
        if (isCollect == 0) {
            status = 1;
        }
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/collectPosts")
                .params("posts_id", String.valueOf(postId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        int finalStatus = status;
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        if (finalStatus == 1) {
                            collectNumber++;
                            binding.collect.setImageResource(R.drawable.icon_collect_check_2);
                            isCollect = 1;
                            binding.collectNumber.setText(String.valueOf(collectNumber));
                        } else {
                            collectNumber--;
                            binding.collect.setImageResource(R.drawable.icon_collect_2);
                            isCollect = 0;
                            binding.collectNumber.setText(String.valueOf(collectNumber));
                        }
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //评论
    private void comment(String content) {
        // pid 0 marks a top-level comment on the post. Replies reuse the same endpoint with the
        // parent's id as pid.
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/comment")
                .params("posts_id", String.valueOf(postId))
                .params("pid", String.valueOf(0))
                .params("content", content)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        // On success the box is cleared and the whole list reloads, so the new
                        // comment appears where the server places it.
                        binding.commentEditText.setText("");
                        initCommentList();//获取评论列表
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //回复评论
    private void commentReply(String content) {
        // Reads the parent id at call time from commentPosition, which was set when a comment row
        // was tapped. The list must not be rebuilt in between, or the index could point at a
        // different comment.
        int pid = commentArrayList.get(commentPosition).getId();
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/comment")
                .params("posts_id", String.valueOf(postId))
                .params("pid", String.valueOf(pid))
                .params("content", content)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        binding.commentEditText.setText("");
                        initCommentList();//获取评论列表
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //回复(二级)
    private void commentReply2(String content) {
        // Indexes the full reply list even while the comment is collapsed. The collapsed list
        // holds only the first reply, which is also index 0 of the full list, so a tap on that row
        // resolves to the same reply either way.
        int pid = commentArrayList.get(commentPosition).getAllList().get(replyPosition).getId();
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/comment")
                .params("posts_id", String.valueOf(postId))
                .params("pid", String.valueOf(pid))
                .params("content", content)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        binding.commentEditText.setText("");
                        initCommentList();//获取评论列表
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //评论点赞
    private void commentPraise(int position) {
        // Toggles a top-level comment's like. On success the bean at position is updated in place
        // and the whole adapter refreshed. Example: getIsPraise 0 and getPraise 2 sends status 1
        // and ends at 1 and 3.
        int commentId = commentArrayList.get(position).getId();
        int status = 0;
        if (commentArrayList.get(position).getIsPraise() == 0) {
            status = 1;
        }
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        // Comments and replies share the likeComment endpoint, keyed by comment_id.
        PostRequest postRequest = EasyHttp.post("/api/posts/likeComment")
                .params("comment_id", String.valueOf(commentId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        int finalStatus = status;
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        if (finalStatus == 1) {
                            commentArrayList.get(position).setIsPraise(1);//点赞
                            int praise = commentArrayList.get(position).getPraise() + 1;
                            commentArrayList.get(position).setPraise(praise);
                        } else {
                            commentArrayList.get(position).setIsPraise(0);//没有点赞
                            int praise = commentArrayList.get(position).getPraise() - 1;
                            commentArrayList.get(position).setPraise(praise);
                        }
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //回复点赞
    private void replyPraise(int commentPosition, int position) {
        // Indexes getList(), the list currently shown for that comment. Before expansion it holds
        // only the first reply; after expansion it is the full reply list itself.
        int commentId = commentArrayList.get(commentPosition).getList().get(position).getId();
        int status = 0;
        if (commentArrayList.get(commentPosition).getList().get(position).getIsPraise() == 0) {
            status = 1;
        }
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/likeComment")
                .params("comment_id", String.valueOf(commentId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        int finalStatus = status;
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        if (finalStatus == 1) {
                            // Because the shown and full lists share bean objects, this in-place
                            // update is visible through both lists.
                            commentArrayList.get(commentPosition).getList().get(position).setIsPraise(1);//点赞
                            int praise = commentArrayList.get(commentPosition).getList().get(position).getPraise() + 1;
                            commentArrayList.get(commentPosition).getList().get(position).setPraise(praise);
                        } else {
                            commentArrayList.get(commentPosition).getList().get(position).setIsPraise(0);//没有点赞
                            int praise = commentArrayList.get(commentPosition).getList().get(position).getPraise() - 1;
                            commentArrayList.get(commentPosition).getList().get(position).setPraise(praise);
                        }
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除评论请求
    private void delComment(int position) {
        // The comment is removed by reloading the list rather than deleting it locally, so every
        // position is renumbered from the server response.
        int commentId = commentArrayList.get(position).getId();
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/delComment")
                .params("comment_id", String.valueOf(commentId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        // A full reload rather than a local removal, keeping counts and positions
                        // in step with the server.
                        initCommentList();
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除回复请求
    private void delReply(int commentPosition, int position) {
        // Uses the full reply list for the index, unlike replyPraise, which uses the shown list.
        // Both agree at index 0.
        int commentId = commentArrayList.get(commentPosition).getAllList().get(position).getId();
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/delComment")
                .params("comment_id", String.valueOf(commentId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        initCommentList();
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //打赏的Dialog
    private void showRewardDialog() {
        // With no amounts loaded, because the price request failed, has not returned, or returned
        // an empty list, only a toast appears and no dialog opens.
        if (priceIdArrayList.size() == 0) {
            MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "打赏金额错误");
            return;
        }
        // A new dialog is built on each call, and its bind step reassigns the dialog view fields
        // that onClick reads.
        successDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.lawyer_tab_two_detail_dialog) {
                    @Override
                    public void onBind(CustomDialog dialog, View view) {
                        dialogOne = view.findViewById(R.id.dialogOne);
                        dialogOneLayout = view.findViewById(R.id.dialogOneLayout);
                        dialogOneText = view.findViewById(R.id.dialogOneText);
                        dialogOnePrice = view.findViewById(R.id.dialogOnePrice);
                        dialogTwo = view.findViewById(R.id.dialogTwo);
                        dialogTwoLayout = view.findViewById(R.id.dialogTwoLayout);
                        dialogTwoText = view.findViewById(R.id.dialogTwoText);
                        dialogTwoPrice = view.findViewById(R.id.dialogTwoPrice);
                        dialogThree = view.findViewById(R.id.dialogThree);
                        dialogThreeLayout = view.findViewById(R.id.dialogThreeLayout);
                        dialogThreeText = view.findViewById(R.id.dialogThreeText);
                        dialogThreePrice = view.findViewById(R.id.dialogThreePrice);
                        ImageView dialogOkImage = view.findViewById(R.id.dialogOk);
                        ImageView dialogCloseImage = view.findViewById(R.id.dialogClose);
                        // Slots are set up only for sizes 1 to 3. Any other size leaves the three
                        // slots as the layout defines them.
                        int size = priceArrayList.size();
                        if (size == 1) {
                            dialogOnePrice.setText("￥" + priceArrayList.get(0));
                            dialogOne.setVisibility(View.VISIBLE);
                            dialogTwo.setVisibility(View.GONE);
                            dialogThree.setVisibility(View.GONE);
                        } else if (size == 2) {
                            dialogOnePrice.setText("￥" + priceArrayList.get(0));
                            dialogTwoPrice.setText("￥" + priceArrayList.get(1));
                            dialogOne.setVisibility(View.VISIBLE);
                            dialogTwo.setVisibility(View.VISIBLE);
                            dialogThree.setVisibility(View.GONE);
                        } else if (size == 3) {
                            dialogOnePrice.setText("￥" + priceArrayList.get(0));
                            dialogTwoPrice.setText("￥" + priceArrayList.get(1));
                            dialogThreePrice.setText("￥" + priceArrayList.get(2));
                            dialogOne.setVisibility(View.VISIBLE);
                            dialogTwo.setVisibility(View.VISIBLE);
                            dialogThree.setVisibility(View.VISIBLE);
                        }
                        // The activity's onClick handles amount selection and the confirm and
                        // close buttons, matching them by view id.
                        dialogOneLayout.setOnClickListener(LawyerTabTwoDetailActivity.this);
                        dialogTwoLayout.setOnClickListener(LawyerTabTwoDetailActivity.this);
                        dialogThreeLayout.setOnClickListener(LawyerTabTwoDetailActivity.this);
                        dialogOkImage.setOnClickListener(LawyerTabTwoDetailActivity.this);
                        dialogCloseImage.setOnClickListener(LawyerTabTwoDetailActivity.this);
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));
        // Shown over a mask of ARGB #8D000000, which is black at about 55% opacity (0x8D is 141 of
        // 255).
        successDialog.show();
    }

    //删除帖子请求
    private void delPost() {
        // Deletes the whole post, reached only from the owner sheet after the confirm dialog.
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/delPosts")
                .params("id", String.valueOf(postId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                        // On success the screen closes.
                        finish();
                    } else {
                        MToast.makeTextShort(LawyerTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //分享的Dialog
    private void showShareDialog() {
        // A new share sheet is inflated on each call, replacing the previous dialog and share view
        // fields.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomSheetDialog.setContentView(linearLayout);
        shareWechat = (LinearLayout) linearLayout.findViewById(R.id.shareWechat);
        shareWechat2 = (LinearLayout) linearLayout.findViewById(R.id.shareWechat2);
        shareWeibo = (LinearLayout) linearLayout.findViewById(R.id.shareWeibo);
        shareDingding = (LinearLayout) linearLayout.findViewById(R.id.shareDingding);
        shareAlipay = (LinearLayout) linearLayout.findViewById(R.id.shareAlipay);
        shareQQ = (LinearLayout) linearLayout.findViewById(R.id.shareQQ);
        shareCopy = (LinearLayout) linearLayout.findViewById(R.id.shareCopy);
        shareReport = (LinearLayout) linearLayout.findViewById(R.id.shareReport);

        // Each share option dismisses the sheet first and then hands a type key to share().
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("wechat");
            }
        });
        shareWechat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("wechat2");
            }
        });
        shareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("weibo");
            }
        });
        shareDingding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("dingding");
            }
        });
        shareAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("alipay");
            }
        });
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("qq");
            }
        });
        shareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                share("copy");
            }
        });
        shareReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Report opens with data_type 1 and the post id as data_id.
                Intent intent = new Intent(LawyerTabTwoDetailActivity.this, ReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("data_type", 1);
                bundle.putInt("data_id", postId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        bottomSheetDialog.show();
    }

    //分享方法
    private void share(String type) {
        // Title and text are each cut to their first 140 chars. A 200-char content shares chars 0
        // to 139, and shorter text is kept whole.
        String shareTitle = title;
        if (title.length() > 140) {
            shareTitle = title.substring(0, 140);
        }
        String shareContent = content;
        if (content.length() > 140) {
            shareContent = content.substring(0, 140);
        }
        // Each platform branch builds a web-page share of the post link, differing only in
        // platform and in where the link goes. An unmatched type falls through and does nothing.
        if (type.equals("wechat")) {
            //朋友
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);//描述
            // For postId 42 the link is SHARE_URL_2 followed by "?sharetype=1&postid=42". The same
            // pattern is used in every branch.
            sp.setUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            sp.setImageUrl(shareImage);
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            // Each platform gets a fresh listener that only toasts success, failure or cancel.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(sp);
        } else if (type.equals("wechat2")) {
            //朋友圈
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);//描述
            sp.setUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            sp.setImageUrl(shareImage);
            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(sp);
        } else if (type.equals("weibo")) {
            //微博
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            // Weibo gets no separate URL. The link is appended directly after the possibly
            // truncated text.
            sp.setText(shareContent + (Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId));
            sp.setImageUrl(shareImage);
            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(sp);
        } else if (type.equals("dingding")) {
            //钉钉
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);//描述
            sp.setUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            sp.setImageUrl(shareImage);
            Platform platform = ShareSDK.getPlatform(Dingding.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(sp);
        } else if (type.equals("alipay")) {
            //支付宝
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);//描述
            sp.setUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            sp.setImageUrl(shareImage);
            Platform platform = ShareSDK.getPlatform(Alipay.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(sp);
        } else if (type.equals("qq")) {
            //QQ
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);//描述
            // QQ takes the link through setTitleUrl rather than setUrl.
            sp.setTitleUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            sp.setImageUrl(shareImage);
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(sp);
        } else if (type.equals("copy")) {
            //粘贴板
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the post link, not the title or text.
            ClipData clipData = ClipData.newPlainText("Label", Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            cm.setPrimaryClip(clipData);
            MToast.makeTextShort(LawyerTabTwoDetailActivity.this, "复制成功");
        }
    }

    @Override
    public void onClick(View v) {
        // One switch for this screen's views, the owner sheet and the reward dialog. The dialog
        // cases assume that dialog has been shown, since its view fields are set in its bind step.
        switch (v.getId()) {
            case R.id.backImage://返回
                finish();
                break;
            case R.id.avatar:
                // Opens the author's page with lawId from the detail response, which is 0 if the
                // detail has not loaded.
                Intent intent = new Intent(LawyerTabTwoDetailActivity.this, LawyerTabTwoLawyerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("law_id", lawId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.follow:
                follow();
                break;
            case R.id.share100:
                showShareDialog();
                break;
            case R.id.more100:
                sheetDialog.show();
                break;
            case R.id.videoPlay:
                // With seeVideo 0 only a toast appears and the video screen is not opened.
                // Otherwise the raw videofile path is passed on.
                if (seeVideo == 0) {
                    MToast.makeTextShort(this, "");
                } else {
                    Intent intent1 = new Intent(this, VideoActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("videofile", videofile);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }
                break;
            case R.id.praise:
                praise();
                break;
            case R.id.collect:
                collect();
                break;
            case R.id.reward:
                showRewardDialog();
                break;
            case R.id.sheetEdit:
                sheetDialog.dismiss();
                Intent intent1 = new Intent(LawyerTabTwoDetailActivity.this, LawyerSubmitEditActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("post_id", postId);
                intent1.putExtras(bundle1);
                // Request code 201 pairs with onActivityResult, which reloads only when the editor
                // returns result code 2010.
                startActivityForResult(intent1, 201);//返回后重新请求帖子详情
                break;
            case R.id.sheetDel:
                sheetDialog.dismiss();
                // Deletion runs only from the positive button of this confirm dialog.
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("确认删除？")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                delPost();
                                return true;
                            }
                        })
                        .setNegative("取消", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                return true;
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.sheetCancel:
                sheetDialog.dismiss();
                break;
            case R.id.dialogOneLayout:
                // Selecting a slot stores its id and price, highlights it and resets the other
                // two, so exactly one slot looks selected.
                rewardPriceId = priceIdArrayList.get(0);
                rewardPrice = priceArrayList.get(0);
                dialogOneLayout.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_two_detail_dialog_bg_3));
                dialogTwoLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
                dialogThreeLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
                dialogOneText.setTextColor(getResources().getColor(R.color.color_white));
                dialogOnePrice.setTextColor(getResources().getColor(R.color.color_white));
                dialogTwoText.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogTwoPrice.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogThreeText.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogThreePrice.setTextColor(getResources().getColor(R.color.color_f61e13));
                break;
            case R.id.dialogTwoLayout:
                rewardPriceId = priceIdArrayList.get(1);
                rewardPrice = priceArrayList.get(1);
                dialogOneLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
                dialogTwoLayout.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_two_detail_dialog_bg_3));
                dialogThreeLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
                dialogOneText.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogOnePrice.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogTwoText.setTextColor(getResources().getColor(R.color.color_white));
                dialogTwoPrice.setTextColor(getResources().getColor(R.color.color_white));
                dialogThreeText.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogThreePrice.setTextColor(getResources().getColor(R.color.color_f61e13));
                break;
            case R.id.dialogThreeLayout:
                rewardPriceId = priceIdArrayList.get(2);
                rewardPrice = priceArrayList.get(2);
                dialogOneLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
                dialogTwoLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
                dialogThreeLayout.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_two_detail_dialog_bg_3));
                dialogOneText.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogOnePrice.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogTwoText.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogTwoPrice.setTextColor(getResources().getColor(R.color.color_f61e13));
                dialogThreeText.setTextColor(getResources().getColor(R.color.color_white));
                dialogThreePrice.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case R.id.dialogOk:
                // Confirm does nothing until an amount has been picked, because rewardPriceId
                // starts at 0.
                if (rewardPriceId == 0) {
                } else {
                    successDialog.dismiss();
                    // The reward screen receives the post id, the chosen price id and the price.
                    Intent intent2 = new Intent(LawyerTabTwoDetailActivity.this, LawyerTabTwoRewardActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("post_id", postId);
                    bundle2.putInt("price_id", rewardPriceId);
                    bundle2.putDouble("reward_price", rewardPrice);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                }
                break;
            case R.id.dialogClose:
                successDialog.dismiss();
                break;
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Rebuilds the comma-joined path list from the banner beans. Images a, b and c give
        // "a,b,c", and the tapped position becomes the starting index.
        String _images = "";
        for (int i = 0; i < bannerArrayList.size(); i++) {
            if (i == 0) {
                _images += bannerArrayList.get(i).getImage();
            } else {
                _images += "," + bannerArrayList.get(i).getImage();
            }
        }
        Intent intent = new Intent(this, PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("images", _images);
        bundle.putInt("current_index", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is handled. Empty trimmed text, another action id or an unknown
        // actionType returns false, which leaves the event to the editor.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (actionType == 1) {
                //点击键盘发送评论
                String content = v.getText().toString().trim();
                if (content.isEmpty()) {
                } else {
                    // Each branch trims the text, skips empty input, hides the keyboard and then
                    // sends through its own request method.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0); //隐藏键盘
                    comment(content);
                    return true;
                }
            } else if (actionType == 2) {
                //对评论进行回复
                String content = v.getText().toString().trim();
                if (content.isEmpty()) {
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0); //隐藏键盘
                    commentReply(content);
                    return true;
                }
            } else if (actionType == 3) {
                //对回复进行回复
                String content = v.getText().toString().trim();
                if (content.isEmpty()) {
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0); //隐藏键盘
                    commentReply2(content);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void lawyerTabTwoDetailCommentContentClick(int position) {
        // Enters reply-to-comment mode: it records the row, names the comment's author in the
        // hint, and focuses the box with the keyboard shown.
        actionType = 2;
        commentPosition = position;
        commentArrayList.get(position).getId();
        String nickname = commentArrayList.get(position).getUserBean().getNickname();
        binding.commentEditText.setHint("回复" + nickname);
        // Focus is forced before showSoftInput so the keyboard attaches to the comment box.
        binding.commentEditText.setFocusable(true);
        binding.commentEditText.setFocusableInTouchMode(true);
        binding.commentEditText.requestFocus();
        binding.commentEditText.setOnEditorActionListener(this);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.commentEditText, 0);
    }

    @Override
    public void LawyerTabTwoDetailCommentPraiseClick(int position) {
        commentPraise(position);
    }

    @Override
    public void lawyerTabTwoDetailCommentOpenClick(int position) {
        // Expanding swaps the comment's shown list for its full reply list and flags it open. The
        // next list reload builds new beans, so the comment shows collapsed again.
        ArrayList<LawyerTabTwoDetailReplyBean> list = new ArrayList<>();
        List<LawyerTabTwoDetailReplyBean> list1 = commentArrayList.get(position).getAllList();
        for (int i = 0; i < list1.size(); i++) {
            list.add(list1.get(i));
        }
        commentArrayList.get(position).setList(list1);
        commentArrayList.get(position).setIsOpen(1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void lawyerTabTwoDetailCommentDelClick(int position) {
        delComment(position);
    }

    @Override
    public void lawyerTabTwoDetailReplyContentClick(int commentPosition, int position) {
        // Enters reply-to-reply mode. The field commentPosition is overwritten by the parameter,
        // and the hint shows the reply writer's nickname.
        actionType = 3;
        this.commentPosition = commentPosition;
        replyPosition = position;
        commentArrayList.get(commentPosition).getAllList().get(position).getId();
        String nickname = commentArrayList.get(this.commentPosition).getAllList().get(position).getUserBean().getNickname();
        binding.commentEditText.setHint("回复" + nickname);
        binding.commentEditText.setFocusable(true);
        binding.commentEditText.setFocusableInTouchMode(true);
        binding.commentEditText.requestFocus();
        binding.commentEditText.setOnEditorActionListener(this);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.commentEditText, 0);
    }

    @Override
    public void lawyerTabTwoDetailReplyPraiseClick(int commentPosition, int position) {
        // Positions from the adapter pass through unchanged; position indexes the reply list
        // currently shown for that comment.
        replyPraise(commentPosition, position);
    }

    @Override
    public void lawyerTabTwoDetailReplyDelClick(int commentPosition, int position) {
        // Positions from the adapter pass through unchanged; delReply resolves position against
        // the full reply list.
        delReply(commentPosition, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching result reruns initData, which also reloads the comment list once the detail
        // succeeds.
        if (requestCode == 201 && resultCode == 2010) {
            initData();
        }
    }
}
