/*
 * Shows one post in full and lets the signed-in user act on it. On creation it reads the post_id
 * extra and the stored uid and token, then sends three requests: post detail, reward prices and,
 * once the detail has arrived, the comment tree. Every action posts to the server with the token
 * header. Toggles (like, collect, follow) send the opposite of a cached 0/1 flag and change that
 * flag and its counter only when the reply has code 1. Comment posts and deletes instead reload
 * the whole comment list. The fields actionType, commentPosition and replyPosition are set by the
 * adapter click callbacks and read when the keyboard's send key is pressed. Together they choose
 * which comment request the typed text goes to.
 */
package cn.fenbevel.qufalv.activity.user;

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
import cn.fenbevel.qufalv.adapter.user.UserTabTwoDetailBannerAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabTwoDetailCommentAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabTwoDetailReplyAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabTwoDetailBannerBean;
import cn.fenbevel.qufalv.bean.user.UserTabTwoDetailCommentBean;
import cn.fenbevel.qufalv.bean.user.UserTabTwoDetailReplyBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabTwoDetailBinding;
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
 * Acts as its own listener for view clicks, banner taps, the keyboard send action and seven
 * comment and reply adapter callbacks. Because of this, the comment adapter is built with this
 * activity passed once as the context and seven more times as each listener. Every click,
 * including taps on the reward dialog's tiles and buttons, ends up in the one onClick dispatcher
 * below.
 */
public class UserTabTwoDetailActivity extends AppCompatActivity implements View.OnClickListener, OnBannerListener,
        TextView.OnEditorActionListener, UserTabTwoDetailCommentAdapter.UserTabTwoDetailCommentContentClickListener,
        UserTabTwoDetailCommentAdapter.UserTabTwoDetailCommentPraiseClickListener,
        UserTabTwoDetailCommentAdapter.UserTabTwoDetailCommentOpenClickListener,
        UserTabTwoDetailCommentAdapter.UserTabTwoDetailCommentDelClickListener,
        UserTabTwoDetailReplyAdapter.UserTabTwoDetailReplyContentClickListener,
        UserTabTwoDetailReplyAdapter.UserTabTwoDetailReplyPraiseClickListener,
        UserTabTwoDetailReplyAdapter.UserTabTwoDetailReplyDelClickListener {

    private ActivityUserTabTwoDetailBinding binding;
    /**
     * Disposable for the post-detail request, kept so onDestroy can cancel it. The comment, price
     * and action requests are started without keeping a handle.
     */
    private Disposable detailRequest;

    /**
     * Read once from shared preferences in setComponentView; 0 and "" are the defaults when no
     * value is stored. The token is sent as the "token" header on every request, and uid is copied
     * into each comment and reply bean that initCommentList builds.
     */
    private int uid = 0;
    private String token = "";

    /**
     * Taken from the launching intent's "post_id" extra and sent as posts_id by the detail,
     * comment-list, like, collect and comment requests. It is also placed in every share link.
     */
    private int postId = 0;

    /**
     * Filled from the detail's account_id. Until the detail succeeds it is 0, so a follow or
     * avatar tap before then sends law_id 0. It is also stored in every comment and reply bean.
     */
    private int lawId = 0;

    /**
     * Server-reported flags, where 0 means not liked or not collected. praise and collect send
     * status 1 only when the flag is 0. Any other value counts as set, so the request sends 0
     * (undo).
     */
    private int isLike = 0;
    private int isCollect = 0;

    /**
     * Follow state for the post's author; it picks the follow button text and the status that
     * follow sends.
     */
    private int isLawCollect = 0;

    /**
     * Number of top-level entries in the comment-list data array. Replies nested under "child" are
     * not counted.
     */
    private int commentNumber = 0;
    /**
     * Counts shown under the like and collect icons. They start from the detail's likenum and
     * collectnum and are then moved by ±1 after each successful toggle, with no reload.
     */
    private int praiseNumber = 0;
    private int collectNumber = 0;

    /**
     * Parallel lists filled by initRewardPrice: the id at index i belongs to the price at index i.
     * The reward dialog tiles read indexes 0, 1 and 2 of both lists.
     */
    private ArrayList<Integer> priceIdArrayList;
    private ArrayList<Double> priceArrayList;

    /**
     * Target of the next send: 1 posts a top-level comment, 2 replies to the comment at
     * commentPosition, and 3 replies to the reply at replyPosition inside that comment's full
     * reply list. The content-click callbacks set it to 2 or 3, and hiding the keyboard sets it
     * back to 1.
     */
    private int actionType = 1;
    private int commentPosition = 0;
    private int replyPosition = 0;

    /**
     * Price chosen in the reward dialog. It stays 0 until a tile is tapped and keeps its last
     * value when the dialog is opened again. OK passes both values on to the reward screen.
     */
    private int rewardPriceId = 0;
    private double rewardPrice = 0;

    /**
     * images holds comma-separated image paths and videofile a single video path. Each becomes ""
     * when the JSON value is null or missing, and "" is the case that hides the banner or the
     * video area.
     */
    private String images = "";
    private String videofile = "";

    /**
     * Raw post title and body. share cuts each to 140 characters for the share card.
     */
    private String title = "";
    private String content = "";

    /**
     * Picture attached to shares: the first banner image, overwritten by the video snapshot URL
     * when the post has a video. It stays "" when the post has neither.
     */
    private String shareImage = "";

    /**
     * The reward dialog, rebuilt on every showRewardDialog call. onClick dismisses it from the OK
     * and close buttons.
     */
    private CustomDialog successDialog;

    /**
     * Views of the three reward tiles. They are looked up again in onBind each time the dialog is
     * shown, and onClick uses them to highlight the selected tile.
     */
    private LinearLayout dialogOne;
    private LinearLayout dialogOneLayout;
    private TextView dialogOneText;
    private TextView dialogOnePrice;

    private LinearLayout dialogTwo;
    private LinearLayout dialogTwoLayout;
    private TextView dialogTwoText;
    private TextView dialogTwoPrice;

    private LinearLayout dialogThree;
    private LinearLayout dialogThreeLayout;
    private TextView dialogThreeText;
    private TextView dialogThreePrice;

    /**
     * The list instances given to the banner and comment adapters. Code here changes their
     * contents in place and then calls notifyDataSetChanged.
     */
    private ArrayList<UserTabTwoDetailBannerBean> bannerArrayList;
    private UserTabTwoDetailBannerAdapter bannerAdapter;

    private ArrayList<UserTabTwoDetailCommentBean> commentArrayList;
    private UserTabTwoDetailCommentAdapter commentAdapter;

    /**
     * Share sheet, created anew by every showShareDialog call. Each row's listener dismisses it
     * before doing its action.
     */
    private BottomSheetDialog bottomSheetDialog;

    private LinearLayout shareWechat;
    private LinearLayout shareWechat2;
    private LinearLayout shareWeibo;
    private LinearLayout shareDingding;
    private LinearLayout shareAlipay;
    private LinearLayout shareQQ;
    private LinearLayout shareCopy;
    private LinearLayout shareReport;

    /**
     * From the detail's see_video. When it is 1, the video snapshot and play button are shown. Any
     * other value shows the disabled-video icon and hides the play button, so VideoActivity cannot
     * be opened.
     */
    private int seeVideo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabTwoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setComponentView must run first. It reads uid and token and creates the lists and
        // adapters that the request callbacks fill. The comment list loads once the detail has
        // given the author's account id.
        setComponentView();
        initData();
        initRewardPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();
    }

    private void setComponentView() {
        // getExtras() is expected to be non-null. A missing "post_id" key gives 0.
        postId = getIntent().getExtras().getInt("post_id");

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        uid = sharedPreferences.getInt("uid", 0);
        token = sharedPreferences.getString("token", "");

        // The price and banner lists must exist before onCreate starts the requests, because their
        // callbacks add to these lists.
        priceIdArrayList = new ArrayList<>();
        priceArrayList = new ArrayList<>();

        bannerArrayList = new ArrayList<>();
        bannerAdapter = new UserTabTwoDetailBannerAdapter(bannerArrayList);
        bannerAdapter.setContext(this);
        // Registers this activity as the banner's lifecycle owner, so the banner library can
        // follow the screen's lifecycle.
        binding.banner.addBannerLifecycleObserver(this);
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.setIndicator(new CircleIndicator(UserTabTwoDetailActivity.this));
        binding.banner.setOnBannerListener(this);

        commentArrayList = new ArrayList<>();
        commentAdapter = new UserTabTwoDetailCommentAdapter(UserTabTwoDetailActivity.this, commentArrayList,
                UserTabTwoDetailActivity.this, UserTabTwoDetailActivity.this,
                UserTabTwoDetailActivity.this, UserTabTwoDetailActivity.this,
                UserTabTwoDetailActivity.this, UserTabTwoDetailActivity.this, UserTabTwoDetailActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(UserTabTwoDetailActivity.this, RecyclerView.VERTICAL, false);
        binding.commentListView.setLayoutManager(layoutManager);
        binding.commentListView.setAdapter(commentAdapter);

        binding.backImage.setOnClickListener(UserTabTwoDetailActivity.this);
        binding.avatar.setOnClickListener(UserTabTwoDetailActivity.this);
        binding.follow.setOnClickListener(UserTabTwoDetailActivity.this);
        binding.share.setOnClickListener(UserTabTwoDetailActivity.this);

        binding.videoPlay.setOnClickListener(UserTabTwoDetailActivity.this);

        binding.commentEditText.setOnEditorActionListener(UserTabTwoDetailActivity.this);

        binding.praise.setOnClickListener(UserTabTwoDetailActivity.this);
        binding.collect.setOnClickListener(UserTabTwoDetailActivity.this);
        binding.reward.setOnClickListener(UserTabTwoDetailActivity.this);

        // Only hiding matters here. When the keyboard closes, the screen goes back to top-level
        // comment mode and the generic hint, so a reply target that was picked and then abandoned
        // does not carry over to the next send.
        SoftKeyBoardListener.setListener(UserTabTwoDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                actionType = 1;
                binding.commentEditText.setHint(getResources().getString(R.string.user_tab_two_detail_comment_hint));
            }
        });
    }

    private void initData() {
        // Every request in this class uses the same cache key, the class's simple name, together
        // with its own endpoint and parameters.
        PostRequest postRequest = EasyHttp.post("/api/posts/postsDetail")
                .params("posts_id", String.valueOf(postId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        // execute returns a Disposable; only this request's handle is stored, for onDestroy.
        detailRequest = postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // MProgressDialog is used through static calls, so this hides whatever progress
                // dialog is showing. That includes one started by a like or comment request that
                // is still waiting.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // Code 1 is the only success value checked anywhere in this class. Any other
                    // code shows the server's msg as a toast and leaves the screen as it is.
                    if (code == 1) {
                        JSONObject manageObject = jsonObject.getJSONObject("data");
                        // account_id is read and the comment list requested before the rest of the
                        // detail is parsed, because each comment and reply bean stores lawId. If a
                        // later getX call throws, the comment list still loads but the post fields
                        // below stay unfilled.
                        lawId = manageObject.getInt("account_id");
                        initCommentList();
                        title = manageObject.getString("title");
                        content = manageObject.getString("content");
                        // isNull is true for both a JSON null and a missing key. Either way the
                        // result is "", which the image and video branches treat as "no media".
                        images = manageObject.isNull("images") ? "" : manageObject.getString("images");
                        videofile = manageObject.isNull("videofile") ? "" : manageObject.getString("videofile");

                        // getInt throws JSONException if any of these keys is absent. The catch
                        // then prints the trace and leaves the rest of the screen unfilled.
                        praiseNumber = manageObject.getInt("likenum");
                        collectNumber = manageObject.getInt("collectnum");
                        isLike = manageObject.getInt("is_like");
                        isCollect = manageObject.getInt("is_collect");
                        isLawCollect = manageObject.getInt("is_law_collect");
                        String place = manageObject.getString("place");
                        String createTime = manageObject.getString("createtime");
                        JSONObject accountObject = manageObject.getJSONObject("account");
                        String nickname = accountObject.getString("nickname");
                        String avatar = accountObject.getString("avatar");

                        seeVideo = manageObject.getInt("see_video");

                        // 个人信息
                        Glide.with(UserTabTwoDetailActivity.this)
                                .load(Constant.IMAGE_URL + avatar)
                                .into(binding.avatar);

                        binding.nickname.setText(nickname);

                        // Any nonzero is_law_collect shows the followed text, which matches how
                        // follow decides whether to send status 0.
                        if (isLawCollect == 0) {
                            binding.follow.setText(R.string.user_tab_two_detail_follow);
                        } else {
                            binding.follow.setText(R.string.user_tab_two_detail_followed);
                        }

                        // 图片
                        if (!images.equals("")) {
                            // Splits the path list on commas, one banner bean per piece. For
                            // example "a.jpg,b.jpg" gives two beans, and shareImage becomes
                            // Constant.IMAGE_URL + "a.jpg". The list is added to without clearing
                            // first, which only matters if initData runs again; here it runs only
                            // from onCreate.
                            String[] singleImage = images.split(",");
                            for (int i = 0; i < singleImage.length; i++) {
                                UserTabTwoDetailBannerBean userTabTwoDetailBannerBean = new UserTabTwoDetailBannerBean(0, singleImage[i]);
                                bannerArrayList.add(userTabTwoDetailBannerBean);
                            }
                            bannerAdapter.notifyDataSetChanged();
                            binding.banner.setVisibility(View.VISIBLE);
                            shareImage = Constant.IMAGE_URL + singleImage[0];
                        } else {
                            binding.banner.setVisibility(View.GONE);
                        }

                        // 视频
                        if (!videofile.equals("")) {
                            // The preview image URL is the video URL with a fixed query string
                            // appended. The same string is loaded into the preview only when
                            // seeVideo is 1, but it is used as the share image either way.
                            String videoImage = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";

                            if (seeVideo == 1) {
                                Glide.with(UserTabTwoDetailActivity.this)
                                        .load(videoImage)
                                        .into(binding.videoImageView);
                                binding.videoPlay.setVisibility(View.VISIBLE);
                            } else {
                                Glide.with(UserTabTwoDetailActivity.this)
                                        .load(R.drawable.icon_video_disable)
                                        .into(binding.videoImageView);
                                binding.videoPlay.setVisibility(View.GONE);
                            }
                            binding.videoParent.setVisibility(View.VISIBLE);
                            // Set after the image branch, so for a post with both images and a
                            // video the share card uses the video frame.
                            shareImage = videoImage;
                        } else {
                            binding.videoParent.setVisibility(View.GONE);
                        }

                        // 文章内容
                        binding.title.setText(title);
                        binding.content.setText(content);
                        binding.time.setText(createTime);
                        binding.addr.setText(place);
                        binding.praiseNumber.setText(String.valueOf(praiseNumber));
                        binding.collectNumber.setText(String.valueOf(collectNumber));

                        // The icons show the flags as received; praise and collect swap them again
                        // after each successful toggle.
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
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the whole comment tree from the server. It runs after the detail arrives and again
     * after every comment post or delete. Each top-level entry's "child" array becomes two reply
     * lists. For example, three replies [r0, r1, r2] give a visible list [r0] and a full list [r0,
     * r1, r2]. The visible list is always a prefix of the full one in the same order, so a reply
     * index means the same reply in both.
     */
    private void initCommentList() {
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
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        JSONArray manageArray = jsonObject.getJSONArray("data");
                        // Counts top-level comments only; for example 4 entries with 10 replies in
                        // total still shows 4.
                        commentNumber = manageArray.length();

                        binding.commentNumber.setText("共" + commentNumber + "条");

                        // The list is cleared before rebuilding, so reloads replace the comments
                        // instead of appending duplicates. Because the beans are rebuilt, any
                        // comment the user expanded shows only its first reply again after a
                        // reload.
                        commentArrayList.clear();
                        if (manageArray.length() > 0) {
                            for (int i = 0; i < manageArray.length(); i++) {
                                JSONObject arrayObject = manageArray.getJSONObject(i);

                                ArrayList<UserTabTwoDetailReplyBean> replyArrayList = new ArrayList<>();
                                ArrayList<UserTabTwoDetailReplyBean> replyArrayList2 = new ArrayList<>();

                                // The "child" array is required on every comment. The account and
                                // replied objects are required on every reply, and the account
                                // object on every comment.
                                JSONArray replyArray = arrayObject.getJSONArray("child");

                                if (replyArray.length() > 0) {
                                    for (int j = 0; j < replyArray.length(); j++) {
                                        JSONObject replyObject = replyArray.getJSONObject(j);
                                        JSONObject accountObject = replyObject.getJSONObject("account");
                                        UserTabTwoDetailReplyBean.UserBean userBean = new UserTabTwoDetailReplyBean.UserBean(accountObject.getInt("id"),
                                                accountObject.getString("nickname"), accountObject.getString("avatar"));
                                        JSONObject replyObject2 = replyObject.getJSONObject("replied");
                                        UserTabTwoDetailReplyBean.ReplyUserBean replyUserBean = new UserTabTwoDetailReplyBean.ReplyUserBean(
                                                replyObject2.getInt("id"), replyObject2.getString("nickname"));
                                        // The current uid and the author's account id (lawId) are stored on every reply
                                        // bean alongside the server fields.
                                        UserTabTwoDetailReplyBean userTabTwoDetailReplyBean = new UserTabTwoDetailReplyBean(replyObject.getInt("id"), uid,
                                                replyObject.getString("content"), replyObject.getString("createtime"), replyObject.getInt("is_like"),
                                                replyObject.getInt("likenum"), lawId, replyObject.getInt("account_id"),
                                                userBean, replyUserBean);

                                        // Only the first reply goes into the collapsed list.
                                        // userTabTwoDetailCommentOpenClick later swaps in a copy
                                        // of the full list.
                                        if (j == 0) {
                                            replyArrayList.add(userTabTwoDetailReplyBean);
                                        }

                                        replyArrayList2.add(userTabTwoDetailReplyBean);
                                    }
                                }

                                JSONObject accountObject = arrayObject.getJSONObject("account");
                                UserTabTwoDetailCommentBean.UserBean userBean = new UserTabTwoDetailCommentBean.UserBean(accountObject.getInt("id"),
                                        accountObject.getString("nickname"), accountObject.getString("avatar"));
                                // The same uid and lawId are stored on the comment bean. The
                                // values after account_id are passed as they stand.
                                UserTabTwoDetailCommentBean userTabTwoDetailCommentBean = new UserTabTwoDetailCommentBean(arrayObject.getInt("id"), uid,
                                        arrayObject.getString("content"), arrayObject.getString("createtime"), arrayObject.getInt("is_like"),
                                        arrayObject.getInt("likenum"), lawId, arrayObject.getInt("account_id"), 2,
                                        userBean, replyArrayList, replyArrayList2);

                                commentArrayList.add(userTabTwoDetailCommentBean);
                            }
                        }
                        // One full refresh after the rebuild, reached on both the empty and
                        // non-empty paths.
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the reward amounts offered in the dialog. Entries are appended in server order to the
     * two parallel lists, and nothing clears them; this runs once, from onCreate. If the request
     * fails or returns no data, the lists stay empty and showRewardDialog refuses to open.
     */
    private void initRewardPrice() {
        PostRequest postRequest = EasyHttp.post("/api/posts/rewardPrice")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        JSONArray priceArray = jsonObject.getJSONArray("data");

                        if (priceArray.length() > 0) {
                            for (int i = 0; i < priceArray.length(); i++) {
                                JSONObject priceObject = priceArray.getJSONObject(i);

                                priceIdArrayList.add(priceObject.getInt("id"));
                                priceArrayList.add(priceObject.getDouble("price"));
                            }
                        }
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends status 1 (follow) when isLawCollect is 0, and 0 otherwise. The flag and button text
     * change only after a code-1 reply. Until that reply arrives, a second tap sends the same
     * status again.
     */
    private void follow() {
        int status = 0;

        if (isLawCollect == 0) {
            status = 1;
        }

        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
        // Copy of status that the anonymous callback can capture, since status itself is
        // reassigned.
        int finalStatus = status;
        PostRequest postRequest = EasyHttp.post("/api/account/collectLaw")
                .params("law_id", String.valueOf(lawId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

                        // Both the text and the flag follow the status that was sent, not anything
                        // in the response body.
                        if (finalStatus == 1) {
                            binding.follow.setText(R.string.user_tab_two_detail_followed);
                            isLawCollect = 1;
                        } else {
                            binding.follow.setText(R.string.user_tab_two_detail_follow);
                            isLawCollect = 0;
                        }
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same toggle pattern as follow, applied to the post. For example, likenum 5 with is_like 0
     * sends status 1, and a code-1 reply makes it 6 with the filled icon. A second tap then sends
     * 0 and goes back to 5.
     */
    private void praise() {
        int status = 0;

        if (isLike == 0) {
            status = 1;
        }

        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
        int finalStatus = status;
        PostRequest postRequest = EasyHttp.post("/api/posts/likePosts")
                .params("posts_id", String.valueOf(postId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

                        if (finalStatus == 1) {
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
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same toggle pattern for collecting the post, adjusting collectNumber and the collect icon by
     * the status that was sent.
     */
    private void collect() {
        int status = 0;

        if (isCollect == 0) {
            status = 1;
        }

        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
        int finalStatus = status;
        PostRequest postRequest = EasyHttp.post("/api/posts/collectPosts")
                .params("posts_id", String.valueOf(postId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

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
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 一级评论
    private void comment(String content) {
        // A top-level comment is posted with pid 0. The replies below use the same endpoint with a
        // non-zero pid.
        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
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
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

                        // On success the input is cleared and the whole list reloaded, so the new
                        // comment shows with its server id and time.
                        binding.commentEditText.setText("");
                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 二级评论
    private void commentReply(String content) {
        // The parent is the comment at commentPosition, which userTabTwoDetailCommentContentClick
        // stored. That index refers to commentArrayList as it was when the user tapped.
        int pid = commentArrayList.get(commentPosition).getId();

        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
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
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

                        binding.commentEditText.setText("");
                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 回复
    private void commentReply2(String content) {
        // The parent sent is the tapped reply's own id, looked up in the full reply list with the
        // same indexes userTabTwoDetailReplyContentClick stored.
        int pid = commentArrayList.get(commentPosition).getAllList().get(replyPosition).getId();

        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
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
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

                        binding.commentEditText.setText("");
                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 评论点赞
    private void commentPraise(int position) {
        // Toggles the like on one top-level comment, choosing status from that bean's isPraise. On
        // success the bean's flag and count are changed in place, with no reload. For example, a
        // count of 2 with isPraise 0 becomes 3 and 1.
        int id = commentArrayList.get(position).getId();
        int status = 0;

        if (commentArrayList.get(position).getIsPraise() == 0) {
            status = 1;
        }

        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
        int finalStatus = status;
        PostRequest postRequest = EasyHttp.post("/api/posts/likeComment")
                .params("comment_id", String.valueOf(id))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

                        if (finalStatus == 1) {
                            commentArrayList.get(position).setIsPraise(1);
                            int praiseNumber = commentArrayList.get(position).getPraise() + 1;
                            commentArrayList.get(position).setPraise(praiseNumber);
                        } else {
                            commentArrayList.get(position).setIsPraise(0);
                            int praiseNumber = commentArrayList.get(position).getPraise() - 1;
                            commentArrayList.get(position).setPraise(praiseNumber);
                        }
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 回复点赞
    private void replyPraise(int commentPosition, int replyPosition) {
        // Reads the reply from the visible list. Because that list is a prefix of the full list,
        // the index points to the same reply the adapter showed.
        int id = commentArrayList.get(commentPosition).getList().get(replyPosition).getId();
        int status = 0;

        if (commentArrayList.get(commentPosition).getList().get(replyPosition).getIsPraise() == 0) {
            status = 1;
        }

        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
        int finalStatus = status;
        PostRequest postRequest = EasyHttp.post("/api/posts/likeComment")
                .params("comment_id", String.valueOf(id))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

                        if (finalStatus == 1) {
                            commentArrayList.get(commentPosition).getList().get(replyPosition).setIsPraise(1);
                            int praiseNumber = commentArrayList.get(commentPosition).getList().get(replyPosition).getPraise() + 1;
                            commentArrayList.get(commentPosition).getList().get(replyPosition).setPraise(praiseNumber);
                        } else {
                            commentArrayList.get(commentPosition).getList().get(replyPosition).setIsPraise(0);
                            int praiseNumber = commentArrayList.get(commentPosition).getList().get(replyPosition).getPraise() - 1;
                            commentArrayList.get(commentPosition).getList().get(replyPosition).setPraise(praiseNumber);
                        }
                        // The adapter is fully refreshed because the change is inside a nested
                        // reply list, not a top-level row.
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 删除评论
    private void delComment(int position) {
        // Deletes by the server id of the comment at position, then reloads the whole list instead
        // of removing the row locally.
        int id = commentArrayList.get(position).getId();

        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/delComment")
                .params("comment_id", String.valueOf(id))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 删除回复
    private void delReply(int commentPosition, int replyPosition) {
        // Looks the reply up in the full list, the same list commentReply2 uses, then reloads
        // after a successful delete.
        int id = commentArrayList.get(commentPosition).getAllList().get(replyPosition).getId();

        MProgressDialog.showProgress(UserTabTwoDetailActivity.this, getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/posts/delComment")
                .params("comment_id", String.valueOf(id))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabTwoDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);

                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserTabTwoDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns early with an error toast while no prices are loaded, for example before the price
     * request returns or after it fails. Otherwise it builds a new dialog, so onBind reassigns the
     * tile view fields each time. The previously chosen reward values are not reset.
     */
    private void showRewardDialog() {
        if (priceIdArrayList.size() == 0) {
            MToast.makeTextShort(UserTabTwoDetailActivity.this, "打赏金额错误");
            return;
        }

        successDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.user_tab_two_detail_dialog) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        dialogOne = (LinearLayout) v.findViewById(R.id.dialogOne);
                        dialogOneLayout = (LinearLayout) v.findViewById(R.id.dialogOneLayout);
                        dialogOneText = (TextView) v.findViewById(R.id.dialogOneText);
                        dialogOnePrice = (TextView) v.findViewById(R.id.dialogOnePrice);

                        dialogTwo = (LinearLayout) v.findViewById(R.id.dialogTwo);
                        dialogTwoLayout = (LinearLayout) v.findViewById(R.id.dialogTwoLayout);
                        dialogTwoText = (TextView) v.findViewById(R.id.dialogTwoText);
                        dialogTwoPrice = (TextView) v.findViewById(R.id.dialogTwoPrice);

                        dialogThree = (LinearLayout) v.findViewById(R.id.dialogThree);
                        dialogThreeLayout = (LinearLayout) v.findViewById(R.id.dialogThreeLayout);
                        dialogThreeText = (TextView) v.findViewById(R.id.dialogThreeText);
                        dialogThreePrice = (TextView) v.findViewById(R.id.dialogThreePrice);

                        ImageView dialogOk = (ImageView) v.findViewById(R.id.dialogOk);
                        ImageView dialogClose = (ImageView) v.findViewById(R.id.dialogClose);

                        // Only counts 1, 2 and 3 have branches. Each shows that many tiles with
                        // "￥" followed by the price's double form, so a price of 10 reads "￥10.0".
                        int number = priceArrayList.size();
                        if (number == 1) {
                            dialogOnePrice.setText("￥" + String.valueOf(priceArrayList.get(0)));
                            dialogOne.setVisibility(View.VISIBLE);
                            dialogTwo.setVisibility(View.GONE);
                            dialogThree.setVisibility(View.GONE);
                        } else if (number == 2) {
                            dialogOnePrice.setText("￥" + String.valueOf(priceArrayList.get(0)));
                            dialogTwoPrice.setText("￥" + String.valueOf(priceArrayList.get(1)));
                            dialogOne.setVisibility(View.VISIBLE);
                            dialogTwo.setVisibility(View.VISIBLE);
                            dialogThree.setVisibility(View.GONE);
                        } else if (number == 3) {
                            dialogOnePrice.setText("￥" + String.valueOf(priceArrayList.get(0)));
                            dialogTwoPrice.setText("￥" + String.valueOf(priceArrayList.get(1)));
                            dialogThreePrice.setText("￥" + String.valueOf(priceArrayList.get(2)));
                            dialogOne.setVisibility(View.VISIBLE);
                            dialogTwo.setVisibility(View.VISIBLE);
                            dialogThree.setVisibility(View.VISIBLE);
                        }

                        // All tile and button clicks go to this activity's onClick, which tells
                        // them apart by view id.
                        dialogOneLayout.setOnClickListener(UserTabTwoDetailActivity.this);
                        dialogTwoLayout.setOnClickListener(UserTabTwoDetailActivity.this);
                        dialogThreeLayout.setOnClickListener(UserTabTwoDetailActivity.this);
                        dialogOk.setOnClickListener(UserTabTwoDetailActivity.this);
                        dialogClose.setOnClickListener(UserTabTwoDetailActivity.this);
                    }
                }).setMaskColor(Color.parseColor("#8D000000"));

        successDialog.show();
    }

    /**
     * Each call inflates a new sheet and binds eight rows. The seven share rows dismiss the sheet
     * and call share with their type key. The report row opens ReportActivity with data_type 1 and
     * this post's id as data_id.
     */
    private void showShareDialog() {
        bottomSheetDialog = new BottomSheetDialog(UserTabTwoDetailActivity.this, R.style.BottomSheetDialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(UserTabTwoDetailActivity.this).inflate(R.layout.share_dialog, null);

        bottomSheetDialog.setContentView(linearLayout);

        shareWechat = (LinearLayout) linearLayout.findViewById(R.id.shareWechat);
        shareWechat2 = (LinearLayout) linearLayout.findViewById(R.id.shareWechat2);
        shareWeibo = (LinearLayout) linearLayout.findViewById(R.id.shareWeibo);
        shareDingding = (LinearLayout) linearLayout.findViewById(R.id.shareDingding);
        shareAlipay = (LinearLayout) linearLayout.findViewById(R.id.shareAlipay);
        shareQQ = (LinearLayout) linearLayout.findViewById(R.id.shareQQ);
        shareCopy = (LinearLayout) linearLayout.findViewById(R.id.shareCopy);
        shareReport = (LinearLayout) linearLayout.findViewById(R.id.shareReport);

        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("wechat");
            }
        });
        shareWechat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("wechat2");
            }
        });
        shareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("weibo");
            }
        });
        shareDingding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("dingding");
            }
        });
        shareAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("alipay");
            }
        });
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("qq");
            }
        });
        shareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("copy");
            }
        });
        shareReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                Intent intent = new Intent(UserTabTwoDetailActivity.this, ReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("data_type", 1);
                bundle.putInt("data_id", postId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Builds one share card from the post and sends it through the ShareSDK platform named by
     * type. The link is Constant.SHARE_URL_2 followed by "?sharetype=1&postid=" and postId; for
     * post 42 it ends in "postid=42". An unknown type does nothing.
     */
    private void share(String type) {
        String shareTitle = title;
        String shareContent = content;

        // Cuts by Java char count. For example, a 200-character title keeps its first 140.
        if (title.length() > 140) {
            shareTitle = title.substring(0, 140);
        }
        if (content.length() > 140) {
            shareContent = content.substring(0, 140);
        }

        if (type.equals("wechat")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            shareParams.setImageUrl(shareImage);

            // Every platform branch attaches its own listener that only toasts the result of the
            // share.
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("wechat2")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("weibo")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            // This branch has no separate URL field; the link is appended to the text after the
            // 140-character cut, so the text can be longer than 140.
            shareParams.setText(shareContent + Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("dingding")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(Dingding.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("alipay")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(Alipay.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("qq")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            // This branch sets the link through setTitleUrl, where the other web-page branches use
            // setUrl.
            shareParams.setTitleUrl(Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabTwoDetailActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("copy")) {
            // Instead of sharing, the same post link is placed on the clipboard as plain text.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", Constant.SHARE_URL_2 + "?sharetype=1&postid=" + postId);
            clipboardManager.setPrimaryClip(clipData);

            MToast.makeTextShort(UserTabTwoDetailActivity.this, "复制成功");
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both the screen's own buttons and the reward dialog's views. The dialog ids can
        // only be clicked while the dialog from showRewardDialog is shown, because its onBind is
        // where those listeners are set.
        int viewId = v.getId();

        if (viewId == R.id.backImage) {
            finish();
        } else if (viewId == R.id.avatar) {
            // Opens the author's page using lawId. Before the detail loads, that id is 0.
            Intent intent = new Intent(UserTabTwoDetailActivity.this, UserTabFiveLawyerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("law_id", lawId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (viewId == R.id.follow) {
            follow();
        } else if (viewId == R.id.share) {
            showShareDialog();
        } else if (viewId == R.id.videoPlay) {
            // The play button is visible only when seeVideo is 1, so this path is taken only for
            // viewable videos.
            Intent intent = new Intent(UserTabTwoDetailActivity.this, VideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("videofile", videofile);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (viewId == R.id.praise) {
            praise();
        } else if (viewId == R.id.collect) {
            collect();
        } else if (viewId == R.id.reward) {
            showRewardDialog();
        } else if (viewId == R.id.dialogOneLayout) {
            // Each tile stores the id and price at its own index, 0, 1 or 2, in the parallel
            // lists. It then gives itself the selected background and white text and resets the
            // other two tiles. A tile is only visible when the list has that many entries.
            rewardPriceId = priceIdArrayList.get(0);
            rewardPrice = priceArrayList.get(0);

            dialogOneLayout.setBackground(getResources().getDrawable(R.drawable.user_tab_two_detail_dialog_bg_3));
            dialogTwoLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
            dialogThreeLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
            dialogOneText.setTextColor(getResources().getColor(R.color.color_white));
            dialogOnePrice.setTextColor(getResources().getColor(R.color.color_white));
            dialogTwoText.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogTwoPrice.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogThreeText.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogThreePrice.setTextColor(getResources().getColor(R.color.color_f61e13));
        } else if (viewId == R.id.dialogTwoLayout) {
            rewardPriceId = priceIdArrayList.get(1);
            rewardPrice = priceArrayList.get(1);

            dialogOneLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
            dialogTwoLayout.setBackground(getResources().getDrawable(R.drawable.user_tab_two_detail_dialog_bg_3));
            dialogThreeLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
            dialogOneText.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogOnePrice.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogTwoText.setTextColor(getResources().getColor(R.color.color_white));
            dialogTwoPrice.setTextColor(getResources().getColor(R.color.color_white));
            dialogThreeText.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogThreePrice.setTextColor(getResources().getColor(R.color.color_f61e13));
        } else if (viewId == R.id.dialogThreeLayout) {
            rewardPriceId = priceIdArrayList.get(2);
            rewardPrice = priceArrayList.get(2);

            dialogOneLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
            dialogTwoLayout.setBackground(getResources().getDrawable(R.drawable.icon_bg_1));
            dialogThreeLayout.setBackground(getResources().getDrawable(R.drawable.user_tab_two_detail_dialog_bg_3));
            dialogOneText.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogOnePrice.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogTwoText.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogTwoPrice.setTextColor(getResources().getColor(R.color.color_f61e13));
            dialogThreeText.setTextColor(getResources().getColor(R.color.color_white));
            dialogThreePrice.setTextColor(getResources().getColor(R.color.color_white));
        } else if (viewId == R.id.dialogOk) {
            // Sends the current selection to the reward screen. If no tile was tapped since the
            // screen opened, the values sent are price id 0 and price 0.
            successDialog.dismiss();

            Intent intent = new Intent(UserTabTwoDetailActivity.this, UserTabTwoRewardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("post_id", postId);
            bundle.putInt("price_id", rewardPriceId);
            bundle.putDouble("reward_price", rewardPrice);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (viewId == R.id.dialogClose) {
            successDialog.dismiss();
        }
    }

    // 图片banner
    @Override
    public void OnBannerClick(Object data, int position) {
        String images = "";
        for (int i = 0; i < bannerArrayList.size(); i++) {
            if (i == 0) {
                images = images + bannerArrayList.get(i).getImage();
            } else {
                images = images + "," + bannerArrayList.get(i).getImage();
            }
        }

        Intent intent = new Intent(UserTabTwoDetailActivity.this, PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("images", images);
        bundle.putInt("current_index", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Only the keyboard's send action is handled; actionType picks the top-level comment, the
     * reply to a comment or the reply to a reply. Text is trimmed, and blank text falls through to
     * false so nothing is sent. The keyboard is hidden before the request, which later also sets
     * actionType back to 1.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND && actionType == 1) {
            String content = v.getText().toString().trim();
            if (!content.isEmpty()) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0);

                comment(content);
                return true;
            }
        } else if (actionId == EditorInfo.IME_ACTION_SEND && actionType == 2) {
            String content = v.getText().toString().trim();
            if (!content.isEmpty()) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0);

                commentReply(content);
                return true;
            }
        } else if (actionId == EditorInfo.IME_ACTION_SEND && actionType == 3) {
            String content = v.getText().toString().trim();
            if (!content.isEmpty()) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0);

                commentReply2(content);
                return true;
            }
        }
        return false;
    }

    // 回复
    @Override
    public void userTabTwoDetailCommentContentClick(int commentPosition) {
        // Switches the next send to reply mode for this comment and puts the author's nickname in
        // the hint. It then focuses the input and opens the keyboard. The editor listener set here
        // is the same one setComponentView installed.
        actionType = 2;
        this.commentPosition = commentPosition;
        int id = commentArrayList.get(commentPosition).getId();
        String nickname = commentArrayList.get(commentPosition).getUserBean().getNickname();

        binding.commentEditText.setHint("回复" + nickname);
        binding.commentEditText.setFocusable(true);
        binding.commentEditText.setFocusableInTouchMode(true);
        binding.commentEditText.requestFocus();
        binding.commentEditText.setOnEditorActionListener(UserTabTwoDetailActivity.this);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.commentEditText, 0);
    }

    // 评论点赞
    @Override
    public void userTabTwoDetailCommentPraiseClick(int position) {
        commentPraise(position);
    }

    // 展开
    @Override
    public void userTabTwoDetailCommentOpenClick(int position) {
        // Copies the full reply list into a new list used as the visible one and marks the comment
        // open. The state lives only in the bean, so the next initCommentList collapses it again.
        ArrayList<UserTabTwoDetailReplyBean> replyArrayList = new ArrayList<>();
        List<UserTabTwoDetailReplyBean> allArrayList = commentArrayList.get(position).getAllList();
        for (int i = 0; i < allArrayList.size(); i++) {
            replyArrayList.add(allArrayList.get(i));
        }

        commentArrayList.get(position).setList(replyArrayList);
        commentArrayList.get(position).setIsOpen(1);
        commentAdapter.notifyDataSetChanged();
    }

    // 删除
    @Override
    public void userTabTwoDetailCommentDelClick(int position) {
        delComment(position);
    }

    // 回复
    @Override
    public void userTabTwoDetailReplyContentClick(int commentPosition, int replyPosition) {
        // Switches to reply-to-reply mode and stores both indexes for commentReply2. The nickname
        // comes from the full reply list, the same list commentReply2 indexes.
        actionType = 3;
        this.commentPosition = commentPosition;
        this.replyPosition = replyPosition;
        int id = commentArrayList.get(commentPosition).getAllList().get(replyPosition).getId();
        String nickname = commentArrayList.get(this.commentPosition).getAllList().get(replyPosition).getUserBean().getNickname();

        binding.commentEditText.setHint("回复" + nickname);
        binding.commentEditText.setFocusable(true);
        binding.commentEditText.setFocusableInTouchMode(true);
        binding.commentEditText.requestFocus();
        binding.commentEditText.setOnEditorActionListener(UserTabTwoDetailActivity.this);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.commentEditText, 0);
    }

    // 回复点赞
    @Override
    public void userTabTwoDetailReplyPraiseClick(int commentPosition, int replyPosition) {
        replyPraise(commentPosition, replyPosition);
    }

    // 删除回复
    @Override
    public void userTabTwoDetailReplyDelClick(int commentPosition, int replyPosition) {
        delReply(commentPosition, replyPosition);
    }
}
