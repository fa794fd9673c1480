/*
 * Shows one complaint post, chosen by the "complaint_id" intent extra, with its comment tree, and
 * lets the signed-in user like, collect, comment, reply, share, report, edit or delete it.
 * onCreate builds the views and listeners, then initData posts the detail request; its success
 * handler fills the header, banner and video area and starts initCommentList, which rebuilds
 * commentArrayList from the server and refreshes the adapter. Each write action sends the stored
 * token, shows a progress dialog, and on code 1 either patches local state, reloads the comment
 * list or closes the screen. The reply target of the input box lives in actionType,
 * commentPosition and replyPosition: adapter callbacks set them, onEditorAction reads them, and
 * hiding the keyboard resets them to a top-level comment.
 */
package cn.fenbevel.qufalv.activity.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserPublishEditActivity;
import cn.fenbevel.qufalv.adapter.user.UserComplaintBannerAdapter;
import cn.fenbevel.qufalv.adapter.user.UserComplaintCommentAdapter;
import cn.fenbevel.qufalv.adapter.user.UserComplaintReplyAdapter;
import cn.fenbevel.qufalv.bean.user.UserComplaintBannerBean;
import cn.fenbevel.qufalv.bean.user.UserComplaintCommentBean;
import cn.fenbevel.qufalv.bean.user.UserComplaintReplyBean;
import cn.fenbevel.qufalv.databinding.ActivityUserComplaintBinding;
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
 * The activity is its own listener for clicks, banner taps, the IME send key and every comment and
 * reply callback of the two adapters, so all user input ends up in methods of this class, which
 * turn it into API requests.
 */
public class UserComplaintActivity extends AppCompatActivity implements View.OnClickListener, OnBannerListener, TextView.OnEditorActionListener, UserComplaintCommentAdapter.UserComplaintCommentContentClickListener, UserComplaintCommentAdapter.UserComplaintCommentPraiseClickListener, UserComplaintCommentAdapter.UserComplaintCommentOpenClickListener, UserComplaintCommentAdapter.UserComplaintCommentDelClickListener, UserComplaintReplyAdapter.UserComplaintReplyContentClickListener, UserComplaintReplyAdapter.UserComplaintReplyPraiseClickListener, UserComplaintReplyAdapter.UserComplaintReplyDelClickListener {

    /**
     * View binding inflated in onCreate; every widget access in this class goes through it, so it
     * must be set before setComponentView attaches listeners.
     */
    private ActivityUserComplaintBinding binding;
    /**
     * Handle of the detail request, assigned only in initData and disposed in onDestroy; the
     * comment list and write requests are not kept here.
     */
    private Disposable detailRequest;
    /**
     * Signed-in user id read from shared preferences, 0 when none is stored; compared with
     * accountId to decide whether the owner menu shows, and copied into every comment and reply
     * bean.
     */
    private int uid = 0;
    /**
     * Session token from shared preferences, "" when none is stored; sent as the "token" header on
     * every request in this class.
     */
    private String token = "";
    /**
     * Post id from the intent extras (0 if the key is absent); used for the detail and comment
     * requests, likes, collects, the share link, the report screen and the edit screen.
     */
    private int complaintId = 0;
    /**
     * Author of the post, known only after the detail reply; initCommentList is started right
     * after it is parsed so each comment bean is built with the real author id rather than the
     * initial 0.
     */
    private int accountId = 0;
    /**
     * Author nickname, avatar path and mobile from the detail reply, forwarded to UserPageActivity
     * when the avatar is tapped.
     */
    private String accountNickname = "";
    private String accountAvatar = "";
    private String accountMobile = "";
    /**
     * Like and collect flags from the server: 0 means not set and any other value is treated as
     * set, both for the icon and for choosing the status sent by praise() and collect().
     */
    private int isLike = 0;
    private int isCollect = 0;
    /**
     * Number of top-level comments in the last list reply; replies nested under them are not
     * counted.
     */
    private int commentNumber = 0;
    /**
     * Like and collect counts shown under the post; after a successful toggle they are moved by
     * one locally instead of being fetched again.
     */
    private int praiseNumber = 0;
    private int collectNumber = 0;
    /**
     * Owner bottom sheet with edit, delete and cancel rows, built once in setComponentView and
     * shown from the more100 button.
     */
    private BottomSheetDialog sheetDialog;
    private LinearLayout sheetEdit;
    private LinearLayout sheetDel;
    private TextView sheetCancel;
    /**
     * Starts at 1; the two content-click callbacks set it to 2 or 3, and the keyboard-hide
     * listener sets it back to 1.
     */
    private int actionType = 1;
    /**
     * Positions stored when a comment or reply is tapped; they are list indexes, not ids, and are
     * turned into a server id only when commentReply or commentReply2 sends the text.
     */
    private int commentPosition = 0;
    private int replyPosition = 0;
    /**
     * Comma-separated image paths and a single video path from the detail reply, both "" when the
     * server sends null so the emptiness tests in initData work.
     */
    private String images = "";
    private String videofile = "";
    /**
     * Post title and body kept for the share texts, where each is cut to 140 characters.
     */
    private String title = "";
    private String content = "";
    /**
     * Picture sent with shares: the first banner image, replaced by the video snapshot when the
     * post has a video, and "" if it has neither.
     */
    private String shareImage = "";
    /**
     * Share sheet and its rows; showShareDialog creates a new dialog and overwrites these fields
     * on every call.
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
     * Backing lists handed to the adapters at construction; they are cleared and refilled in place
     * and the adapters notified, so the same list objects must stay in use.
     */
    private ArrayList<UserComplaintCommentBean> commentArrayList;
    private UserComplaintCommentAdapter commentAdapter;
    private ArrayList<UserComplaintBannerBean> bannerArrayList;
    private UserComplaintBannerAdapter bannerAdapter;

    /**
     * Order matters: the binding must exist before setComponentView attaches listeners, and
     * setComponentView reads complaintId and token before initData sends them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();
    }

    /**
     * Reads the post id and session, sets up the banner and comment list, routes all clicks to
     * this activity, builds the owner sheet and installs the keyboard listener; it starts no
     * request.
     */
    private void setComponentView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getInt returns 0 when the extra is missing, so the detail request would then ask for id
        // 0.
        complaintId = bundle.getInt("complaint_id");
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        uid = sp.getInt("uid", 0);
        token = sp.getString("token", "");

        // The banner is bound to this activity's lifecycle and its taps go to OnBannerClick, which
        // reads bannerArrayList rather than the tapped item.
        bannerArrayList = new ArrayList<>();
        bannerAdapter = new UserComplaintBannerAdapter(bannerArrayList);
        bannerAdapter.setContext(UserComplaintActivity.this);
        binding.banner.addBannerLifecycleObserver(this);
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.setIndicator(new CircleIndicator(this));
        binding.banner.setOnBannerListener(this);

        commentArrayList = new ArrayList<>();
        // The adapter gets this activity once for each of its seven callback interfaces plus the
        // shared commentArrayList it renders.
        commentAdapter = new UserComplaintCommentAdapter(this, commentArrayList, this, this, this, this, this, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.commentListView.setLayoutManager(manager);
        binding.commentListView.setAdapter(commentAdapter);

        binding.backImage.setOnClickListener(this);
        binding.avatar.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.more100.setOnClickListener(this);
        binding.videoPlay.setOnClickListener(this);
        // Send actions from the comment box go to onEditorAction, which uses actionType to decide
        // between a new comment and a reply.
        binding.commentEditText.setOnEditorActionListener(this);
        binding.praise.setOnClickListener(this);
        binding.collect.setOnClickListener(this);

        // The owner sheet is inflated once with no parent and reused each time more100 is tapped.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.user_complaint_sheet, null);
        sheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        sheetDialog.setContentView(view);
        sheetEdit = (LinearLayout) view.findViewById(R.id.sheetEdit);
        sheetDel = (LinearLayout) view.findViewById(R.id.sheetDel);
        sheetCancel = (TextView) view.findViewById(R.id.sheetCancel);

        // Edit hides the sheet and opens the editor with request code 201; onActivityResult
        // reloads the post when that screen returns result 2010.
        sheetEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
                Intent intent = new Intent(UserComplaintActivity.this, UserPublishEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("complaint_id", complaintId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 201);
            }
        });
        // Delete hides the sheet and asks for confirmation first; only the positive button calls
        // delPost, which closes this screen when the server accepts.
        sheetDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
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
            }
        });
        sheetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
            }
        });
        // Only the hide event is used: closing the keyboard drops any pending reply target and
        // restores the default hint, so the next send posts a top-level comment.
        SoftKeyBoardListener.setListener(UserComplaintActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                actionType = 1;
                binding.commentEditText.setHint(UserComplaintActivity.this.getResources().getString(R.string.user_tab_two_detail_comment_hint));
            }
        });
    }

    /**
     * Fetches the post and fills the screen; runs on create and again after a successful edit,
     * each time starting a fresh comment list load from its success handler.
     */
    private void initData() {
        // Every request in this class uses the simple class name as its cache key.
        PostRequest request = EasyHttp.post("/api/complaint/complaintDetail")
                .params("complaint_id", String.valueOf(complaintId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        detailRequest = request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // initData opens no progress dialog of its own, so the guard keeps the dismiss
                // from acting when none is open.
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only code 1 is treated as success; other codes show the server message, and
                    // a missing or mistyped field throws JSONException, which is printed and
                    // leaves the screen as it was.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        accountId = dataObject.getInt("account_id");
                        // The comment list request starts here, before the rest of the post is
                        // parsed, so its reply may arrive in any order relative to the UI updates
                        // below.
                        initCommentList();
                        title = dataObject.getString("title");
                        content = dataObject.getString("content");
                        // With org.json, getString on a JSON null yields the text "null", so
                        // isNull maps it to "" instead.
                        images = dataObject.isNull("images") ? "" : dataObject.getString("images");
                        videofile = dataObject.isNull("videofile") ? "" : dataObject.getString("videofile");
                        praiseNumber = dataObject.getInt("likenum");
                        collectNumber = dataObject.getInt("collectnum");
                        isLike = dataObject.getInt("is_like");
                        isCollect = dataObject.getInt("is_collect");
                        String place = dataObject.getString("place");//发表地点
                        String createtime = dataObject.getString("createtime");//发表时间
                        JSONObject accountObject = dataObject.getJSONObject("account");
                        accountNickname = accountObject.getString("nickname");
                        accountAvatar = accountObject.getString("avatar");
                        accountMobile = accountObject.getString("mobile");

                        Glide.with(UserComplaintActivity.this).load(Constant.IMAGE_URL + accountAvatar).into(binding.avatar);
                        binding.nickname.setText(accountNickname);

                        // The banner list is rebuilt on each detail reply; with no images the
                        // banner is hidden.
                        bannerArrayList.clear();
                        if (!images.equals("")) {
                            // split drops trailing empty parts, so "a.jpg,b.jpg," gives two
                            // images; the first, "a.jpg", becomes the share picture.
                            String[] imageArray = images.split(",");
                            for (int i = 0; i < imageArray.length; i++) {
                                bannerArrayList.add(new UserComplaintBannerBean(0, imageArray[i]));
                            }
                            bannerAdapter.notifyDataSetChanged();
                            binding.banner.setVisibility(View.VISIBLE);

                            shareImage = Constant.IMAGE_URL + imageArray[0];
                        } else {
                            binding.banner.setVisibility(View.GONE);
                        }

                        if (!videofile.equals("")) {
                            // The query asks the image host for a JPEG frame of the video at time
                            // 0, used both as the preview and as the share picture.
                            String url = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                            Glide.with(UserComplaintActivity.this).load(url).into(binding.videoImageView);
                            binding.videoPlay.setVisibility(View.VISIBLE);
                            binding.videoParent.setVisibility(View.VISIBLE);

                            // Set after the banner step, so a post with both images and a video
                            // shares the video frame.
                            shareImage = url;
                        } else {
                            binding.videoParent.setVisibility(View.GONE);
                        }

                        binding.title.setText(title);
                        binding.content.setText(content);
                        binding.time.setText(createtime);
                        binding.addr.setText(place);
                        binding.praiseNumber.setText(String.valueOf(praiseNumber));
                        binding.collectNumber.setText(String.valueOf(collectNumber));

                        // Icons follow the server flags; praise() and collect() later switch them
                        // locally after a successful toggle.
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

                        // The edit and delete menu is shown only when the signed-in uid matches
                        // the post author.
                        if (uid == accountId) {
                            binding.moreParent.setVisibility(View.VISIBLE);
                        } else {
                            binding.moreParent.setVisibility(View.GONE);
                        }
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads all comments of the post and rebuilds commentArrayList. Each comment carries two reply
     * lists: list starts with only the first reply for the collapsed view, allList holds every
     * reply. Example: a comment with three children gets list of size 1 and allList of size 3.
     * Because both lists are rebuilt, any comment expanded by userComplaintCommentOpenClick
     * collapses again after each reload.
     */
    private void initCommentList() {
        PostRequest request = EasyHttp.post("/api/complaint/commentList")
                .params("complaint_id", String.valueOf(complaintId))
                .headers("token", token)
                .cacheKey(UserComplaintActivity.this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        // Only top-level entries are counted: two comments with five replies
                        // between them show a count of 2.
                        commentNumber = dataArray.length();
                        binding.commentNumber.setText("共" + commentNumber + "条");

                        // Cleared in place because the adapter holds this same list instance.
                        commentArrayList.clear();
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject commentObject = dataArray.getJSONObject(i);

                                ArrayList<UserComplaintReplyBean> list = new ArrayList<>();
                                ArrayList<UserComplaintReplyBean> allList = new ArrayList<>();
                                JSONArray childArray = commentObject.getJSONArray("child");
                                if (childArray.length() > 0) {
                                    for (int j = 0; j < childArray.length(); j++) {
                                        JSONObject replyObject = childArray.getJSONObject(j);
                                        JSONObject userObject = replyObject.getJSONObject("account");
                                        // The "account" object is the reply's writer and the
                                        // "replied" object the user being answered; both are
                                        // required, so a reply without them throws and aborts the
                                        // whole list parse.
                                        UserComplaintReplyBean.UserBean userBean = new UserComplaintReplyBean.UserBean(userObject.getInt("id"), userObject.getString("nickname"), userObject.getString("avatar"));
                                        JSONObject replyUserObject = replyObject.getJSONObject("replied");
                                        UserComplaintReplyBean.ReplyUserBean replyUserBean = new UserComplaintReplyBean.ReplyUserBean(replyUserObject.getInt("id"), replyUserObject.getString("nickname"));
                                        // Each reply bean carries the viewer uid, the post author
                                        // accountId and the writer's account_id alongside its own
                                        // id, text, time and like state.
                                        UserComplaintReplyBean replyBean = new UserComplaintReplyBean(replyObject.getInt("id"), uid, replyObject.getString("content"), replyObject.getString("createtime"), replyObject.getInt("is_like"), replyObject.getInt("likenum"), accountId, replyObject.getInt("account_id"), userBean, replyUserBean);
                                        // Only the first reply goes into the collapsed list, which
                                        // keeps list a prefix of allList: index i names the same
                                        // reply in both while i is valid for list.
                                        if (j == 0) {
                                            list.add(replyBean);
                                        }
                                        allList.add(replyBean);
                                    }
                                }

                                JSONObject userObject2 = commentObject.getJSONObject("account");
                                UserComplaintCommentBean.UserBean userBean2 = new UserComplaintCommentBean.UserBean(userObject2.getInt("id"), userObject2.getString("nickname"), userObject2.getString("avatar"));

                                // Comments get the same viewer, author and writer ids as replies,
                                // plus both reply lists built above.
                                UserComplaintCommentBean commentBean = new UserComplaintCommentBean(commentObject.getInt("id"), uid, commentObject.getString("content"), commentObject.getString("createtime"), commentObject.getInt("is_like"), commentObject.getInt("likenum"), accountId, commentObject.getInt("account_id"), 2, userBean2, list, allList);
                                commentArrayList.add(commentBean);
                            }
                        }

                        // One notify after the whole rebuild; on an empty reply the list is simply
                        // cleared.
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the post like: the request asks for status 1 when isLike is 0 and 0 otherwise.
     * Example: 5 likes, not liked, so status 1 is sent, and on success the count shows 6 and
     * isLike becomes 1. Nothing changes locally on failure.
     */
    private void praise() {
        int status = 0;
        if (isLike == 0) {
            status = 1;
        }
        // The progress dialog is dismissed at the top of both callbacks, before any parsing, so it
        // closes on error, on a non-1 code and on a parse failure alike.
        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/likeComplaint")
                .params("complaint_id", String.valueOf(complaintId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        // status is reassigned above, so the anonymous callback needs this single-assignment copy
        // to capture it.
        int finalStatus = status;
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                        if (finalStatus == 1) {//点赞
                            praiseNumber = praiseNumber + 1;
                            binding.praise.setImageResource(R.drawable.icon_love_check_2);
                            isLike = 1;
                            binding.praiseNumber.setText(String.valueOf(praiseNumber));
                        } else {
                            praiseNumber = praiseNumber - 1;
                            binding.praise.setImageResource(R.drawable.icon_love_2);
                            isLike = 0;
                            binding.praiseNumber.setText(String.valueOf(praiseNumber));
                        }
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the collect state exactly as praise() does for likes, using isCollect, collectNumber
     * and the collect icon.
     */
    private void collect() {
        int status = 0;
        if (isCollect == 0) {
            status = 1;
        }
        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/collectComplaint")
                .params("complaint_id", String.valueOf(complaintId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        int finalStatus = status;
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);

                        if (finalStatus == 1) {//收藏
                            collectNumber = collectNumber + 1;
                            binding.collect.setImageResource(R.drawable.icon_collect_check_2);
                            isCollect = 1;
                            binding.collectNumber.setText(String.valueOf(collectNumber));
                        } else {
                            collectNumber = collectNumber - 1;
                            binding.collect.setImageResource(R.drawable.icon_collect_2);
                            isCollect = 0;
                            binding.collectNumber.setText(String.valueOf(collectNumber));
                        }
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a top-level comment; pid 0 marks it as not a reply. comment, commentReply and
     * commentReply2 call the same endpoint and differ only in the pid they send.
     */
    private void comment(String comment) {
        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/comment")
                .params("complaint_id", String.valueOf(complaintId))
                .params("pid", String.valueOf(0))
                .params("content", comment)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                        // On success the box is cleared and the whole list reloaded so the new
                        // comment appears with its server id.
                        binding.commentEditText.setText("");
                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replies to the comment at commentPosition by sending that comment's id as pid; the index is
     * read from the current list when the text is sent.
     */
    private void commentReply(String comment) {
        int id = commentArrayList.get(commentPosition).getId();
        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/comment")
                .params("complaint_id", String.valueOf(complaintId))
                .params("pid", String.valueOf(id))
                .params("content", comment)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                        binding.commentEditText.setText("");
                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replies to a reply: the pid is taken from the comment's allList, the same list
     * userComplaintReplyContentClick read the nickname from.
     */
    private void commentReply2(String comment) {
        int id = commentArrayList.get(commentPosition).getAllList().get(replyPosition).getId();
        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/comment")
                .params("complaint_id", String.valueOf(complaintId))
                .params("pid", String.valueOf(id))
                .params("content", comment)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                        binding.commentEditText.setText("");
                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles a like on one top-level comment and patches that bean in place instead of reloading.
     * Example: a comment with 3 likes, not yet liked, sends status 1 and shows 4 with the liked
     * flag on success.
     */
    private void commentPraise(int position) {
        int id = commentArrayList.get(position).getId();
        int status = 0;
        if (commentArrayList.get(position).getIsPraise() == 0) {
            status = 1;
        }
        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/likeComment")
                .params("comment_id", String.valueOf(id))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        int finalStatus = status;
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);

                        if (finalStatus == 1) {//点赞
                            commentArrayList.get(position).setIsPraise(1);
                            int praise = commentArrayList.get(position).getPraise() + 1;
                            commentArrayList.get(position).setPraise(praise);
                        } else {
                            commentArrayList.get(position).setIsPraise(0);
                            int praise = commentArrayList.get(position).getPraise() - 1;
                            commentArrayList.get(position).setPraise(praise);
                        }
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same toggle for a reply, read from the displayed list; because list is the first reply or a
     * full copy of allList, the index names the same reply as in allList. The parameter
     * commentPosition shadows the field, and the callback uses the parameter.
     */
    private void replyPraise(int commentPosition, int position) {
        int id = commentArrayList.get(commentPosition).getList().get(position).getId();
        int status = 0;
        if (commentArrayList.get(commentPosition).getList().get(position).getIsPraise() == 0) {
            status = 1;
        }

        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/likeComment")
                .params("comment_id", String.valueOf(id))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        int finalStatus = status;
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);

                        if (finalStatus == 1) {//点赞
                            commentArrayList.get(commentPosition).getList().get(position).setIsPraise(1);
                            int praise = commentArrayList.get(commentPosition).getList().get(position).getPraise() + 1;
                            commentArrayList.get(commentPosition).getList().get(position).setPraise(praise);
                        } else {
                            commentArrayList.get(commentPosition).getList().get(position).setIsPraise(0);
                            int praise = commentArrayList.get(commentPosition).getList().get(position).getPraise() - 1;
                            commentArrayList.get(commentPosition).getList().get(position).setPraise(praise);
                        }
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes a top-level comment by id and reloads the list on success, which also updates the
     * count label.
     */
    private void delComment(int position) {
        int id = commentArrayList.get(position).getId();
        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/delComment")
                .params("comment_id", String.valueOf(id))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes a reply, resolving the index through allList, then reloads the list.
     */
    private void delReply(int commentPosition, int position) {
        int id = commentArrayList.get(commentPosition).getAllList().get(position).getId();
        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/delComment")
                .params("comment_id", String.valueOf(id))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                        initCommentList();
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the whole post, sent as "id" rather than "complaint_id"; on success the screen
     * closes, so no local state is updated.
     */
    private void delPost() {
        MProgressDialog.showProgress(UserComplaintActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/delComplaint")
                .params("id", String.valueOf(complaintId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(UserComplaintActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                        finish();
                    } else {
                        MToast.makeTextShort(UserComplaintActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new share sheet on each call; each share row hides the sheet and calls share with
     * its type key, and the report row opens ReportActivity with data_type 2 and this post's id.
     */
    private void showShareDialog() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomSheetDialog.setContentView(view);
        shareWechat = (LinearLayout) view.findViewById(R.id.shareWechat);
        shareWechat2 = (LinearLayout) view.findViewById(R.id.shareWechat2);
        shareWeibo = (LinearLayout) view.findViewById(R.id.shareWeibo);
        shareDingding = (LinearLayout) view.findViewById(R.id.shareDingding);
        shareAlipay = (LinearLayout) view.findViewById(R.id.shareAlipay);
        shareQQ = (LinearLayout) view.findViewById(R.id.shareQQ);
        shareCopy = (LinearLayout) view.findViewById(R.id.shareCopy);
        shareReport = (LinearLayout) view.findViewById(R.id.shareReport);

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
                Intent intent = new Intent(UserComplaintActivity.this, ReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("data_type", 2);
                bundle.putInt("data_id", complaintId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Shares the post through one platform picked by the type key, with title and body each cut to
     * 140 characters (a 200-character title keeps its first 140). Every platform gets the same
     * link built from SHARE_URL_2 and the post id, and the same image; a key that matches no
     * branch does nothing.
     */
    private void share(String type) {
        String shareTitle = title;
        String shareContent = content;
        if (shareTitle.length() > 140) {
            shareTitle = title.substring(0, 140);
        }
        if (shareContent.length() > 140) {
            shareContent = content.substring(0, 140);
        }
        if (type.equals("wechat")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL_2 + "?sharetype=2&postid=" + complaintId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("wechat2")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL_2 + "?sharetype=2&postid=" + complaintId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("weibo")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            // Weibo gets no separate link field: the link is appended to the already cut text, so
            // the text can exceed 140 characters by the link's length.
            shareParams.setText(shareContent + Constant.SHARE_URL_2 + "?sharetype=2&postid=" + complaintId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("dingding")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL_2 + "?sharetype=2&postid=" + complaintId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(Dingding.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("alipay")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL_2 + "?sharetype=2&postid=" + complaintId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(Alipay.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("qq")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            // QQ takes the link through setTitleUrl instead of setUrl.
            shareParams.setTitleUrl(Constant.SHARE_URL_2 + "?sharetype=2&postid=" + complaintId);
            shareParams.setImageUrl(shareImage);

            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserComplaintActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (type.equals("copy")) {
            // Copy skips the share SDK and puts the plain link on the clipboard.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", Constant.SHARE_URL_2 + "?sharetype=2&postid=" + complaintId);
            clipboard.setPrimaryClip(clip);
            MToast.makeTextShort(UserComplaintActivity.this, "复制成功");
        }
    }

    /**
     * Dispatches clicks by view id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.avatar) {
            // The author fields are filled by the detail reply; before it arrives they are still 0
            // and "".
            Intent intent = new Intent(UserComplaintActivity.this, UserPageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("account_id", accountId);
            bundle.putString("nickname", accountNickname);
            bundle.putString("avatar", accountAvatar);
            bundle.putString("mobile", accountMobile);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.share) {
            showShareDialog();
        } else if (id == R.id.more100) {
            // The button sits in moreParent, which initData shows only to the author.
            sheetDialog.show();
        } else if (id == R.id.videoPlay) {
            Intent intent = new Intent(UserComplaintActivity.this, VideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("videofile", videofile);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.praise) {
            praise();
        } else if (id == R.id.collect) {
            collect();
        }
    }

    /**
     * Rebuilds the comma-separated image string from bannerArrayList and opens the viewer at the
     * tapped index. Example: images "a", "b", "c" and a tap on the second give "a,b,c" and
     * current_index 1. The local images shadows the field of the same name.
     */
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

        Intent intent = new Intent(this, PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("images", images);
        bundle.putInt("current_index", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME "send" action is handled. actionType picks the target: 1 posts a
        // top-level comment, 2 replies to the comment at commentPosition, and 3 replies to the
        // reply at commentPosition/replyPosition in that comment's full reply list.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (actionType == 1) {
                // Text is trimmed first, so input of only spaces sends nothing, keeps the keyboard
                // open and returns false.
                String comment = v.getText().toString().trim();
                if (!comment.isEmpty()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0);
                    comment(comment);
                    return true;
                }
            } else if (actionType == 2) {
                String comment = v.getText().toString().trim();
                if (!comment.isEmpty()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0);
                    commentReply(comment);
                    return true;
                }
            } else if (actionType == 3) {
                String comment = v.getText().toString().trim();
                if (!comment.isEmpty()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.commentEditText.getWindowToken(), 0);
                    commentReply2(comment);
                    return true;
                }
            }
        }
        // Returning false for other actions and for empty text leaves the event to the default
        // editor handling.
        return false;
    }

    /**
     * Marks the tapped comment as the reply target, shows its author in the hint, focuses the box
     * and opens the keyboard; nothing is sent until the IME send key.
     */
    @Override
    public void userComplaintCommentContentClick(int position) {
        actionType = 2;
        commentPosition = position;
        commentArrayList.get(position).getId();
        String nickname = commentArrayList.get(position).getUserBean().getNickname();

        binding.commentEditText.setHint("回复" + nickname);
        binding.commentEditText.setFocusable(true);
        binding.commentEditText.setFocusableInTouchMode(true);
        binding.commentEditText.requestFocus();
        binding.commentEditText.setOnEditorActionListener(this);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.commentEditText, 0);
    }

    @Override
    public void userComplaintCommentPraiseClick(int position) {
        commentPraise(position);
    }

    /**
     * Expands a comment by copying every reply from allList into a new list, so list and allList
     * stay separate objects, then flags the bean open and redraws; the expansion lasts until the
     * next initCommentList.
     */
    @Override
    public void userComplaintCommentOpenClick(int position) {
        ArrayList<UserComplaintReplyBean> list = new ArrayList<>();

        List<UserComplaintReplyBean> replyBeanList = commentArrayList.get(position).getAllList();
        for (int i = 0; i < replyBeanList.size(); i++) {
            list.add(replyBeanList.get(i));
        }
        commentArrayList.get(position).setList(list);
        commentArrayList.get(position).setIsOpen(1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void userComplaintCommentDelClick(int position) {
        delComment(position);
    }

    /**
     * Marks a reply as the reply target; the parameter shadows the field, so the field is written
     * through this, and the nickname is read from allList at that position.
     */
    @Override
    public void userComplaintReplyContentClick(int commentPosition, int position) {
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
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.commentEditText, 0);
    }

    @Override
    public void userComplaintReplyPraiseClick(int commentPosition, int position) {
        replyPraise(commentPosition, position);
    }

    @Override
    public void userComplaintReplyDelClick(int commentPosition, int position) {
        delReply(commentPosition, position);
    }

    /**
     * Reloads only when the edit screen started with request code 201 returns result 2010;
     * initData refreshes the post and, through it, the comment list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == 2010) {
            //更新数据
            initData();
        }
    }
}
