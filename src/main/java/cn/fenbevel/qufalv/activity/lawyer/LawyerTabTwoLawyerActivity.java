/*
 * Shows one lawyer's profile screen, whose lawyer id arrives in the launching intent as "law_id".
 * onCreate wires the lists and buttons first, then fires four independent POST requests: detail,
 * cases, products and comments. Each reply parses a {code, msg, data} JSON body and, when code is
 * 1, fills a list that its RecyclerView adapter already holds or sets header views. The detail
 * reply also stores the nickname, mobile, favourite flag and avatar URL in fields that the
 * favourite toggle, the dial-out, the chat button and the share sheet read later. Because of that,
 * those actions see empty or zero values until the detail reply has arrived.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoLawyerCaseAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoLawyerCommentsAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoLawyerGoodAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoLawyerMajorAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerCaseBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerCommentsBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerGoodBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerMajorBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabTwoLawyerBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatManager;
import cn.fenbevel.qufalv.util.DisplayUtil;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the header buttons and as the item-click callback for the
 * major, case and product adapters; the comments adapter gets no callback, so comment rows route
 * nothing back here.
 */
public class LawyerTabTwoLawyerActivity extends AppCompatActivity implements View.OnClickListener, LawyerTabTwoLawyerMajorAdapter.LawyerTabTwoLawyerMajorClickListener, LawyerTabTwoLawyerCaseAdapter.LawyerTabTwoLawyerCaseClickListener, LawyerTabTwoLawyerGoodAdapter.LawyerTabTwoLawyerGoodClickListener {

    //layout binding
    private ActivityLawyerTabTwoLawyerBinding binding;
    /**
     * Holds only the detail request's handle, the one request that onDestroy disposes; it is
     * assigned in initData, which onCreate calls, so it is set before onDestroy can run.
     */
    private Disposable detailRequest;

    //RxPermissions
    private RxPermissions rxPermissions;
    /**
     * Rebuilt on every showShareDialog call, so this field always points at the most recently
     * opened share sheet, which its option handlers dismiss.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * These rows are looked up in the freshly inflated share layout each time the sheet opens;
     * they are only valid after showShareDialog has run.
     */
    private LinearLayout shareWechat;
    private LinearLayout shareWechat2;
    private LinearLayout shareWeibo;
    private LinearLayout shareDingding;
    private LinearLayout shareAlipay;
    private LinearLayout shareQQ;
    private LinearLayout shareCopy;
    private LinearLayout shareReport;

    //lawyer_id
    private int lawId = 0;
    /**
     * Stays empty until the detail reply arrives; the consult button passes it as the chat
     * partner's display name.
     */
    private String lawNickname = "";
    /**
     * Holds 1 when the current user has favourited this lawyer and 0 otherwise; it is first taken
     * from the detail reply, then flipped by collect only after the server confirms.
     */
    private int isLawCollect = 0;
    /**
     * Filled from the detail reply and sent to the virtual-number endpoint when the user taps the
     * phone button.
     */
    private String mobile = "";
    /**
     * Full avatar URL, the image base URL plus the relative avatar path, reused as the thumbnail
     * for every network share option.
     */
    private String shareImage = "";

    // 技能
    private LawyerTabTwoLawyerMajorAdapter majorAdapter;
    /**
     * The adapter receives this very list, so replies append to it and call notifyDataSetChanged
     * instead of handing the adapter a new list.
     */
    private ArrayList<LawyerTabTwoLawyerMajorBean> majorArrayList;

    // 案例
    private LawyerTabTwoLawyerCaseAdapter caseAdapter;
    /**
     * Same shared-list pattern as the majors; the case reply appends at most one page of rows to
     * it.
     */
    private ArrayList<LawyerTabTwoLawyerCaseBean> caseArrayList;

    // 商品
    private LawyerTabTwoLawyerGoodAdapter goodAdapter;
    /**
     * Shared with goodAdapter; lawyerTabTwoLawyerGoodClick indexes this list with the adapter
     * position, so both must keep the same order.
     */
    private ArrayList<LawyerTabTwoLawyerGoodBean> goodArrayList;

    // 评论
    private LawyerTabTwoLawyerCommentsAdapter commentsAdapter;
    /**
     * Shared with commentsAdapter; its size after the reply decides whether the "more comments"
     * link is shown.
     */
    private ArrayList<LawyerTabTwoLawyerCommentsBean> commentsArrayList;

    //初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setComponentView must run before the four loaders, because it reads lawId from the
        // intent and creates the lists and adapters that their callbacks append to.
        super.onCreate(savedInstanceState);
        //布局初始化
        binding = ActivityLawyerTabTwoLawyerBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        //设置变量
        setComponentView();

        //获取data
        initData();

        //初始化案例
        initCaseList();

        //初始化商品
        initGoodList();

        //初始化用户评论
        initCommentList();

    }

    @Override
    protected void onDestroy() {
        // Only the detail request is cancelled here; the list loaders and action requests are not
        // tracked in fields.
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();
    }

    /**
     * Reads law_id, sets up permission handling, registers header click handlers and builds the
     * four RecyclerViews with their adapters. getExtras() is called without a null check, so the
     * screen needs an extras bundle in its launching intent; without a "law_id" key, getInt yields
     * 0.
     */
    private void setComponentView() {
        //初始化律师id
        lawId = getIntent().getExtras().getInt("law_id");

        //init rxpermission
        rxPermissions = new RxPermissions(this);

        //初始化监听
        binding.backImage.setOnClickListener(this);
        binding.collect.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.casemore.setOnClickListener(this);
        binding.commentmore.setOnClickListener(this);
        binding.phone.setOnClickListener(this);
        binding.consult.setOnClickListener(this);

        /** 技能 */
        majorArrayList = new ArrayList<>();
        // Passing this as the third argument routes major-item taps to
        // lawyerTabTwoLawyerMajorClick.
        majorAdapter = new LawyerTabTwoLawyerMajorAdapter(this, majorArrayList, this);
        // Three columns, laid out top to bottom, so for example seven majors fill three rows:
        // three, three and one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // 设置方向
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.majorView.setLayoutManager(gridLayoutManager);
        // The gap is given in dp and converted to pixels for the current screen density before it
        // is handed to the decoration.
        binding.majorView.addItemDecoration(new LawyerTabTwoLawyerMajorAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.majorView.setAdapter(majorAdapter);

        /** 案例 */
        caseArrayList = new ArrayList<>();
        caseAdapter = new LawyerTabTwoLawyerCaseAdapter(this, caseArrayList, this);
        // Cases scroll sideways in a single row; false keeps the normal left-to-right order.
        LinearLayoutManager caseLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.caseView.setLayoutManager(caseLayoutManager);
        binding.caseView.setAdapter(caseAdapter);

        /** 商品 */
        goodArrayList = new ArrayList<>();
        goodAdapter = new LawyerTabTwoLawyerGoodAdapter(this, goodArrayList, this);
        LinearLayoutManager goodLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.goodView.setLayoutManager(goodLayoutManager);
        // Products scroll horizontally with a 15dp gap decoration, again converted from dp to
        // pixels.
        binding.goodView.addItemDecoration(new LawyerTabTwoLawyerGoodAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 15)));
        binding.goodView.setAdapter(goodAdapter);

        /** 评论 */
        commentsArrayList = new ArrayList<>();
        // Unlike the other three adapters, this one takes no click listener.
        commentsAdapter = new LawyerTabTwoLawyerCommentsAdapter(this, commentsArrayList);
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.commentView.setLayoutManager(commentLayoutManager);
        binding.commentView.setAdapter(commentsAdapter);


    }

    /**
     * Loads the lawyer's profile and fills the header, the major grid and the office address; it
     * also seeds the fields that later actions depend on.
     */
    private void initData() {
        //localstorage
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The token is read from the app's private preferences and sent as a header; when none is
        // stored, an empty string is sent.
        String request_token = sharedPreferences.getString("token", "");
        // uid defaults to 0 when nobody is stored, which matches a lawId of 0 if the intent
        // carried no law_id.
        int my_id = sharedPreferences.getInt("uid", 0);

        //若相同则无法收藏
        if (my_id == lawId) {
            // A user viewing their own profile cannot favourite themselves, so the button is
            // removed from the layout entirely.
            binding.collect.setVisibility(View.GONE);
        }

        //请求接口
        detailRequest = EasyHttp.post("/api/law/lawInfo")
                .params("law_id", String.valueOf(lawId))
                .headers("token", request_token)
                .cacheKey(this.getClass().getSimpleName())                     //使用类名作为缓存的key
                .execute(new SimpleCallBack<String>() {
                    // On a network or HTTP failure, any progress dialog is closed and a generic
                    // failure toast is shown; the header keeps its layout defaults.
                    @Override
                    public void onError(ApiException e) {
                        // MProgressDialog is used through static calls, so this check can close a
                        // dialog opened by collect or makeCallFunc if their replies overlap with
                        // this one.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            // The body must be a JSON object with integer "code" and string "msg";
                            // any missing key throws JSONException and ends up in the catch below.
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            // Only code 1 is treated as success; any other code shows the server's
                            // msg as a toast, and no fields are changed.
                            if(code == 1) {
                                JSONObject data = res.getJSONObject("data");
                                // Every getString and getInt here is strict, so one absent key
                                // aborts the rest of this block; views set before that point keep
                                // their new values.
                                String avatar = data.getString("avatar");
                                String name = data.getString("name");
                                String nickname = data.getString("nickname");
                                String province = data.getString("province");
                                String city = data.getString("city");
                                int experience = data.getInt("experience");
                                String brief = data.getString("brief");
                                int product_order_num = data.getInt("product_order_num");
                                int is_enter = data.getInt("is_enter");
                                String company_name = data.getString("company_name");
                                String address = data.getString("address");
                                // Stored before the icon is chosen, so the icon and the field
                                // agree from the start, and collect computes its toggle from this
                                // value.
                                isLawCollect = data.getInt("is_law_collect");
                                mobile = data.getString("mobile");
                                double avg_score = data.getDouble("avg_score");

                                // 赋值给全局变量
                                lawNickname = nickname;
                                // Relative avatar paths are joined to the image base URL; the same
                                // full URL is given to Glide just below.
                                shareImage = Constant.IMAGE_URL + avatar;

                                // Only the value 1 shows the checked icon; any other value shows
                                // the plain one.
                                if (isLawCollect == 1) {
                                    binding.collect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect_check));
                                }else {
                                    binding.collect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect));
                                }

                                binding.name.setText(nickname);

                                Glide.with(LawyerTabTwoLawyerActivity.this).load(Constant.IMAGE_URL + avatar).into(binding.avatar);

                                // A value of 0 hides the badge; any non-zero value shows it.
                                if (is_enter == 0) {
                                    binding.isLawyer.setVisibility(View.GONE);
                                }else{
                                    binding.isLawyer.setVisibility(View.VISIBLE);
                                }

                                // The suffix is added only when both parts are non-empty; for
                                // example nickname "N", province "P" and city "C" give "N/P▪C",
                                // but an empty city leaves just "N".
                                String displayName = nickname;
                                if(!province.equals("") && !city.equals("")) {
                                    displayName = displayName + "/" + province + "▪" + city;
                                }

                                binding.nickname.setText(displayName);
                                // Shows the years of practice wrapped in the label text, for
                                // example an experience of 5 gives "执业：（5）年".
                                binding.year.setText("执业：（" + experience + "）年");
                                binding.number.setText(String.valueOf(product_order_num));
                                // The score is shown through String.valueOf of a double, so 4.5
                                // displays as "4.5" and 4 displays as "4.0".
                                binding.score.setText(String.valueOf(avg_score));

                                binding.intro.setText(brief);

                                // 专业技能
                                JSONArray majorArray = data.getJSONArray("major");
                                // Each entry of the "major" array is a plain string; it becomes a
                                // bean with id 0, since the reply supplies names only.
                                if(majorArray.length() > 0) {
                                    for (int j = 0; j < majorArray.length(); j++) {
                                        LawyerTabTwoLawyerMajorBean majorBean = new LawyerTabTwoLawyerMajorBean(
                                                0,
                                                majorArray.getString(j)
                                        );
                                        majorArrayList.add(majorBean);
                                    }
                                }
                                // Called even when the array is empty, which is harmless since the
                                // list is simply unchanged.
                                majorAdapter.notifyDataSetChanged();

                                binding.addr.setText(company_name);
                                binding.addr2.setText(address);

                            }else{
                                MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, msg);
                            }
                        } catch (JSONException jsonException) {
                            // A malformed reply is only logged; the user sees no toast in this
                            // case.
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests the first page of at most 10 cases; the full list is opened through the casemore
     * link, which passes the same law_id on.
     */
    private void initCaseList() {
        //localstorage
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String request_token = sharedPreferences.getString("token", "");

        //请求接口
        EasyHttp.post("/api/example/list")
                .params("law_id", String.valueOf(lawId))
                .params("page", String.valueOf(1))
                .params("limit", String.valueOf(10))
                .headers("token", request_token)
                .cacheKey(this.getClass().getSimpleName())                     //使用类名作为缓存的key
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            if(code == 1) {
                                JSONObject data = res.getJSONObject("data");
                                // Each row needs id, cate_name, content and reply; if one is
                                // missing, the whole page is dropped at the first bad row, keeping
                                // any rows already appended before it.
                                int total = data.getInt("total");
                                JSONArray rows = data.getJSONArray("rows");

                                if(rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject rowObject = rows.getJSONObject(i);

                                        LawyerTabTwoLawyerCaseBean caseBean = new LawyerTabTwoLawyerCaseBean(
                                                rowObject.getInt("id"),
                                                rowObject.getString("cate_name"),
                                                rowObject.getString("content"),
                                                rowObject.getString("reply")
                                        );
                                        caseArrayList.add(caseBean);
                                    }
                                }

                                caseAdapter.notifyDataSetChanged();

                                // The "more" link and its arrow are shown only if at least one
                                // case was loaded; for example an empty rows array hides both.
                                if(caseArrayList.size() > 0) {
                                    binding.casemore.setVisibility(View.VISIBLE);
                                    binding.right3.setVisibility(View.VISIBLE);
                                }else{
                                    binding.casemore.setVisibility(View.GONE);
                                    binding.right3.setVisibility(View.GONE);
                                }

                            }else{
                                MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, msg);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests the first page of the lawyer's products; unlike the case and comment loaders, no
     * limit parameter is sent.
     */
    private void initGoodList() {
        //localstorage
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String request_token = sharedPreferences.getString("token", "");

        //请求接口
        EasyHttp.post("/api/product/list")
                .params("law_id", String.valueOf(lawId))
                .params("page", String.valueOf(1))
                .headers("token", request_token)
                .cacheKey(this.getClass().getSimpleName())                     //使用类名作为缓存的key
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            if(code == 1) {
                                JSONObject data = res.getJSONObject("data");
                                int total = data.getInt("total");

                                JSONArray rows = data.getJSONArray("rows");

                                if(rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject rowObject = rows.getJSONObject(i);
                                        // Each row must carry id, image, title, brief and a
                                        // numeric price; the id and price are read back from this
                                        // bean when a product is tapped.
                                        LawyerTabTwoLawyerGoodBean goodBean = new LawyerTabTwoLawyerGoodBean(
                                                rowObject.getInt("id"),
                                                rowObject.getString("image"),
                                                rowObject.getString("title"),
                                                rowObject.getString("brief"),
                                                rowObject.getDouble("price")
                                        );
                                        goodArrayList.add(goodBean);
                                    }
                                }

                                // The product section has no "more" link, so only the adapter is
                                // refreshed.
                                goodAdapter.notifyDataSetChanged();

                            }else{
                                MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, msg);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests the newest page of at most 5 order comments for the preview; the full list opens
     * through the commentmore link.
     */
    private void initCommentList() {
        //localstorage
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String request_token = sharedPreferences.getString("token", "");

        //请求接口
        EasyHttp.post("/api/law/orderCommentList")
                .params("law_id", String.valueOf(lawId))
                .params("page", String.valueOf(1))
                .params("limit", String.valueOf(5))
                .headers("token", request_token)
                .cacheKey(this.getClass().getSimpleName())                     //使用类名作为缓存的key
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            if(code == 1) {
                                JSONObject data = res.getJSONObject("data");
                                int total = data.getInt("total");

                                JSONArray rows = data.getJSONArray("rows");

                                if(rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject rowObject = rows.getJSONObject(i);
                                        // Each row must contain a nested "account" object; its
                                        // nickname and avatar feed the reviewer shown on the
                                        // comment.
                                        JSONObject userObj = rowObject.getJSONObject("account");
                                        int type = rowObject.getInt("type");
                                        String orderTitle = "";
                                        // A JSON null title would otherwise be read by getString
                                        // as text rather than as an empty string, so it is turned
                                        // into an empty string here.
                                        if(rowObject.isNull("title")) {
                                            orderTitle = "";
                                        }else {
                                            orderTitle = rowObject.getString("title");
                                        }
                                        // Type 1 gets a product-order prefix and type 2 a
                                        // help-order prefix; any other type keeps the bare title.
                                        // For example type 2 with title "T" becomes "求助订单：T".
                                        if(type == 1) {
                                            orderTitle = "商品订单：" + orderTitle;
                                        }else if(type == 2) {
                                            orderTitle = "求助订单：" + orderTitle;
                                        }
                                        // The reviewer's id comes from the row's account_id, while
                                        // the name and avatar come from the nested account object.
                                        LawyerTabTwoLawyerCommentsBean commentsBean = new LawyerTabTwoLawyerCommentsBean(
                                                rowObject.getInt("id"),
                                                orderTitle,
                                                rowObject.getInt("score"),
                                                rowObject.getString("content"),
                                                rowObject.getString("createtime"),
                                                new LawyerTabTwoLawyerCommentsBean.UserBean(
                                                        rowObject.getInt("account_id"),
                                                        userObj.getString("nickname"),
                                                        userObj.getString("avatar")
                                                )
                                        );
                                        commentsArrayList.add(commentsBean);
                                    }
                                }

                                commentsAdapter.notifyDataSetChanged();

                                // Same visibility rule as the cases: the link and its arrow appear
                                // only when at least one comment was loaded.
                                if(commentsArrayList.size() > 0) {
                                    binding.commentmore.setVisibility(View.VISIBLE);
                                    binding.right6.setVisibility(View.VISIBLE);
                                }else{
                                    binding.commentmore.setVisibility(View.GONE);
                                    binding.right6.setVisibility(View.GONE);
                                }


                            }else{
                                MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, msg);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Toggles the favourite state on the server, and changes the icon and isLawCollect only after
     * the server reports success.
     */
    private void collect() {
        //localstorage
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String request_token = sharedPreferences.getString("token", "");

        // Status is 1 only when the current flag is 0; for example a favourited lawyer (flag 1)
        // sends status 0 and is removed from favourites.
        int status = 0;
        if (isLawCollect == 0) {
            status = 1;
        }
        // Copied into a final local so the anonymous callback can read it; the callback uses this
        // sent value rather than re-reading isLawCollect.
        final int newStatus = status;

        //请求接口
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        // The progress dialog opened just above is closed in both callbacks, before any toast is
        // shown.
        EasyHttp.post("/api/account/collectLaw")
                .params("law_id", String.valueOf(lawId))
                .params("status", String.valueOf(status))
                .headers("token", request_token)
                .cacheKey(this.getClass().getSimpleName())                     //使用类名作为缓存的key
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            if(code == 1) {
                                MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, msg);

                                // On success the server's msg is toasted and the icon and flag are
                                // set to match the status that was sent, so the next tap sends the
                                // opposite status.
                                if (newStatus == 1) {
                                    binding.collect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect_check));
                                    isLawCollect = 1;
                                }else{
                                    binding.collect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect));
                                    isLawCollect = 0;
                                }

                            }else{
                                MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, msg);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the server for a virtual number for the lawyer's stored mobile, then dials it; it is
     * only reached after CALL_PHONE has been granted in onClick.
     */
    private void makeCallFunc() {
        //localstorage
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String request_token = sharedPreferences.getString("token", "");

        // 获取虚拟号码后拨号
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        EasyHttp.post("/api/account/getVirtualMobile")
                .params("mobile", mobile)
                .headers("token", request_token)
                .cacheKey(this.getClass().getSimpleName())                     //使用类名作为缓存的key
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            if(code == 1) {
                                JSONObject data = res.getJSONObject("data");
                                // The returned secretNo, not the lawyer's own mobile, is the
                                // number the phone dials.
                                String secretNo = data.getString("secretNo");

                                // 跳转拨号
                                Intent callintt = new Intent();
                                // ACTION_CALL places the call at once without showing the dialer
                                // first, which is why the CALL_PHONE permission is checked
                                // beforehand.
                                callintt.setAction(Intent.ACTION_CALL);
                                Uri data1 = Uri.parse("tel:" + secretNo);
                                callintt.setData(data1);
                                // The number goes into a "tel:" URI; for example secretNo "123"
                                // becomes "tel:123".
                                startActivity(callintt);

                            }else{
                                MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, msg);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds and shows a new bottom sheet with eight options on every tap of the share button;
     * seven of them close the sheet and call share with a type key.
     */
    private void showShareDialog() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // Inflated without a parent, so the root is attached only when the dialog takes it as its
        // content view.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomSheetDialog.setContentView(view);

        shareWechat = view.findViewById(R.id.shareWechat);
        shareWechat2 = view.findViewById(R.id.shareWechat2);
        shareWeibo = view.findViewById(R.id.shareWeibo);
        shareDingding = view.findViewById(R.id.shareDingding);
        shareAlipay = view.findViewById(R.id.shareAlipay);
        shareQQ = view.findViewById(R.id.shareQQ);
        shareCopy = view.findViewById(R.id.shareCopy);
        shareReport = view.findViewById(R.id.shareReport);

        // Each option closes the sheet before sharing, so the platform's own screen is not opened
        // on top of the sheet.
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

        // The report option only closes the sheet and shows a confirmation toast; no request is
        // sent.
        shareReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "举报成功");
            }
        });


        // The listeners are attached before show, so the sheet responds to taps as soon as it
        // appears.
        bottomSheetDialog.show();
    }

    /**
     * Picks a share target by its type key and shares a web page built from the string resources,
     * the share URL and the avatar image. An unknown key matches no branch and does nothing.
     */
    private void share(String type) {
        String title = this.getResources().getString(R.string.share_title);
        String text = this.getResources().getString(R.string.share_content);

        // Every network branch builds a SHARE_WEBPAGE ShareParams, registers a listener that
        // toasts failure, success or cancellation, and then calls share.
        if (type.equals("wechat")) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setText(text);
            sp.setUrl(Constant.SHARE_URL);
            // shareImage stays empty until the detail reply arrives, so sharing earlier sends an
            // empty image URL.
            sp.setImageUrl(shareImage);
            cn.sharesdk.framework.Platform sharePlatform = ShareSDK.getPlatform(Wechat.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if(type.equals("wechat2")) {
            // Same as the first branch, but sent to the WechatMoments platform instead of Wechat.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setText(text);
            sp.setUrl(Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            cn.sharesdk.framework.Platform sharePlatform = ShareSDK.getPlatform(WechatMoments.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if(type.equals("weibo")) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            // For SinaWeibo the link is appended straight onto the text, and no separate URL is
            // set.
            sp.setText(text + Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            cn.sharesdk.framework.Platform sharePlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if(type.equals("dingding")) {
            // The Dingding branch sets the same fields as the first branch: title, text, link URL
            // and image.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setText(text);
            sp.setUrl(Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            cn.sharesdk.framework.Platform sharePlatform = ShareSDK.getPlatform(Dingding.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if(type.equals("alipay")) {
            // The Alipay branch also uses setUrl for the link.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setText(text);
            sp.setUrl(Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            cn.sharesdk.framework.Platform sharePlatform = ShareSDK.getPlatform(Alipay.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if(type.equals("qq")) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(title);
            sp.setText(text);
            // For QQ the link goes through setTitleUrl instead of setUrl.
            sp.setTitleUrl(Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            cn.sharesdk.framework.Platform sharePlatform = ShareSDK.getPlatform(QQ.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享成功");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if(type.equals("copy")) {
            // The copy option bypasses the share SDK and puts the share URL on the system
            // clipboard as plain text, then confirms with a toast.
            ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", Constant.SHARE_URL);
            clipboardManager.setPrimaryClip(clipData);
            MToast.makeTextShort(this, "复制成功");
        }
    }


    //监听
    @Override
    public void onClick(View v) {
        // Handles the header buttons registered in setComponentView.
        switch (v.getId()) {
            // Closes this screen and returns to the one that opened it.
            case R.id.backImage:
                finish();
                break;

            case R.id.collect:
                // collect reads isLawCollect, so a tap before the detail reply treats the lawyer
                // as not yet favourited and sends status 1.
                collect();
                break;

            case R.id.share:
                showShareDialog();
                break;

            case R.id.casemore:
                // Passes the same law_id on in a Bundle, so the full case list loads the same
                // lawyer as this screen.
                Intent caseintent = new Intent(LawyerTabTwoLawyerActivity.this, LawyerTabTwoCaseActivity.class);
                Bundle casebundle = new Bundle();
                casebundle.putInt("law_id", lawId);
                caseintent.putExtras(casebundle);
                startActivity(caseintent);
                break;

            case R.id.commentmore:
                // Opens the full comment list for this lawyer under the same law_id key.
                Intent commentintent = new Intent(LawyerTabTwoLawyerActivity.this, LawyerTabTwoLawyerCommentActivity.class);
                Bundle commentbundle = new Bundle();
                commentbundle.putInt("law_id", lawId);
                commentintent.putExtras(commentbundle);
                startActivity(commentintent);
                break;

            case R.id.phone:
                // The dial-out runs only if the user grants CALL_PHONE in this request; a refusal
                // shows a toast pointing to the settings instead.
                rxPermissions
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(aBoolean -> {
                            if(aBoolean){
                                makeCallFunc();
                            }else{
                                MToast.makeTextShort(LawyerTabTwoLawyerActivity.this, "您已拒绝拨号权限，可前往设置中打开");
                            }
                        });
                break;

            case R.id.consult:
                // Starts a chat keyed by the lawyer id as a string, with the nickname from the
                // detail reply; before that reply arrives, the name is empty.
                ChatManager.getInstance().startChat(this, String.valueOf(lawId), lawNickname);
                break;
        }
    }

    @Override
    public void lawyerTabTwoLawyerMajorClick(int position) {

    }

    @Override
    public void lawyerTabTwoLawyerCaseClick(int position) {

    }

    /**
     * Opens the purchase screen for the tapped product, passing its id and price.
     */
    @Override
    public void lawyerTabTwoLawyerGoodClick(int position) {
        // The adapter position indexes goodArrayList directly, which works because the adapter was
        // built on this same list.
        int goodId = goodArrayList.get(position).getId();
        double goodPrice = goodArrayList.get(position).getPrice();
        // 商品购买
        Intent intent = new Intent(this, LawyerTabTwoGoodPayActivity.class);
        Bundle bundle = new Bundle();
        // The keys "good_id" and "good_price" must match those the purchase screen reads from its
        // extras.
        bundle.putInt("good_id", goodId);
        bundle.putDouble("good_price", goodPrice);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
