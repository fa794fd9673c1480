/*
 * Shows a screen after an order is submitted. It loads a two-column grid of law packs from the
 * server and lets the user share or copy a link built from the order id the screen was launched
 * with. onCreate reads the intent extras and the stored token and wires up the list. It then sends
 * one POST, and the rows that come back are added to packArrayList, the list the adapter was built
 * over. Tapping share opens a bottom sheet whose entries call share with a platform key. A
 * completed share, a copy, or either back control sets result code 3030 and closes the screen.
 * Tapping a pack or its button opens the detail screen for that pack's id.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabOneLawPackAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawPackBean;
import cn.fenbevel.qufalv.databinding.ActivityUserSubmitSuccessBinding;
import cn.fenbevel.qufalv.util.Constant;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click handler for the back and share controls and as both list listeners
 * of the adapter, so every user action on this screen ends up in a method of this class.
 */
public class UserSubmitSuccessActivity extends AppCompatActivity implements View.OnClickListener, UserTabOneLawPackAdapter.UserTabOneLawPackClickListener, UserTabOneLawPackAdapter.UserTabOneLawPackButtonClickListener {
    //布局绑定实体类
    private ActivityUserSubmitSuccessBinding binding;

    //声明列表变量
    private ArrayList<UserTabOneLawPackBean> packArrayList;
    /**
     * Built over packArrayList; initList adds rows to that list and then calls
     * notifyDataSetChanged to redraw the grid.
     */
    private UserTabOneLawPackAdapter packAdapter;

    //声明token值
    String token = "";

    /**
     * Read from the order_id extra; every shared link and the copied text use it as the sid query
     * value.
     */
    private int orderId = 0;
    private double totalPrice = 0;

    //声明分享弹窗组件
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Reassigned by showShareDialog each time it builds a new sheet, so they refer to views of the
     * latest sheet only.
     */
    private LinearLayout shareWechat, shareWechat2, shareWeibo, shareDingding, shareAlipay, shareQQ, shareCopy, shareReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        binding = ActivityUserSubmitSuccessBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Must run before initList, because it sets token and creates the list and adapter that
        // the request callback writes to.
        setComponentView();

        initList();
    }

    private void setComponentView() {
        //获取传递过来的参数
        Bundle bundle = this.getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the caller must pass
        // order_id; if extras exist but the key is absent, getInt reads 0.
        orderId = bundle.getInt("order_id");
        totalPrice = bundle.getDouble("total_price");

        //获取本地数据
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Falls back to an empty string when no token has been stored, and that empty value is
        // still sent as the token header.
        token = preferences.getString("token", "");

        binding.backImage.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);

        packArrayList = new ArrayList<UserTabOneLawPackBean>();
        // The activity is passed twice, once as the card-click listener and once as the
        // button-click listener.
        packAdapter = new UserTabOneLawPackAdapter(UserSubmitSuccessActivity.this, packArrayList, UserSubmitSuccessActivity.this, UserSubmitSuccessActivity.this);
        // Two columns, filled row by row from the top.
        GridLayoutManager manager = new GridLayoutManager(UserSubmitSuccessActivity.this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(manager);
        // Adds the same gap of 10, converted by DisplayUtil.dip2px for this context, between the
        // grid cells.
        binding.listView.addItemDecoration(new UserTabOneLawPackAdapter.SpacesItemDecoration(DisplayUtil.dip2px(UserSubmitSuccessActivity.this, 10)));
        binding.listView.setAdapter(packAdapter);
    }

    private void initList() {
        // Asks for page 1 with a limit of 1000, so one call returns the whole list when the server
        // holds no more than that. The token is sent as a header and the cache key is the simple
        // class name, UserSubmitSuccessActivity.
        EasyHttp.post("/api/index/exclusivePrice")
                .params("page", String.valueOf(1))
                .params("limit", String.valueOf(1000))
                .params("type", String.valueOf(1))
                .params("type1", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //隐藏加载
                        if (MProgressDialog.isShowing()) {
                            // Only dismissed if something else showed a progress dialog; nothing
                            // in this class shows one.
                            MProgressDialog.dismissProgress();
                        }
                        //显示提示信息
                        MToast.makeTextShort(UserSubmitSuccessActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        //隐藏加载
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            // Expects an object with an int code and a string msg; if either is
                            // missing, the call throws and ends in the catch below.
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            //请求成功
                            if (code == 1) {
                                // Only code 1 counts as success; any other code shows the server's
                                // msg and leaves the list as it was.
                                JSONObject dataObject = object.getJSONObject("data");
                                dataObject.getInt("total");
                                JSONArray lawpackArray = dataObject.getJSONArray("rows");
                                if (lawpackArray.length() > 0) {
                                    for (int i = 0; i < lawpackArray.length(); i++) {
                                        JSONObject lawpackObject = lawpackArray.getJSONObject(i);
                                        // Each row must have id, image, title, price,
                                        // market_price, expire_time and is_chat. The first row
                                        // missing one of them throws: earlier rows stay in the
                                        // list, but the grid is not notified.
                                        UserTabOneLawPackBean lawpackBean = new UserTabOneLawPackBean(
                                                lawpackObject.getInt("id"),
                                                lawpackObject.getString("image"),
                                                lawpackObject.getString("title"),
                                                lawpackObject.getDouble("price"),
                                                lawpackObject.getDouble("market_price"),
                                                lawpackObject.getInt("expire_time"),
                                                lawpackObject.getInt("is_chat")
                                        );
                                        // Rows are only ever added, never cleared, so running
                                        // initList a second time would repeat the packs; here it
                                        // runs once, from onCreate.
                                        packArrayList.add(lawpackBean);
                                    }
                                }
                                // Also runs when rows is empty, which leaves the grid blank.
                                packAdapter.notifyDataSetChanged();
                            }
                            //请求失败
                            else {
                                //显示提示信息
                                MToast.makeTextShort(UserSubmitSuccessActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // Parse errors are only logged, and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog() {
        //实例化弹窗
        bottomSheetDialog = new BottomSheetDialog(UserSubmitSuccessActivity.this, R.style.BottomSheetDialog);
        // A new sheet is inflated on every call, so the click listeners below are bound to the
        // sheet now being shown.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(UserSubmitSuccessActivity.this).inflate(R.layout.share_dialog, null);
        bottomSheetDialog.setContentView(rootView);

        shareWechat = rootView.findViewById(R.id.shareWechat);
        shareWechat2 = rootView.findViewById(R.id.shareWechat2);
        shareWeibo = rootView.findViewById(R.id.shareWeibo);
        shareDingding = rootView.findViewById(R.id.shareDingding);
        shareAlipay = rootView.findViewById(R.id.shareAlipay);
        shareQQ = rootView.findViewById(R.id.shareQQ);
        shareCopy = rootView.findViewById(R.id.shareCopy);
        shareReport = rootView.findViewById(R.id.shareReport);
        // Emptying this entry leaves it with no child views, so no report option is offered from
        // this screen.
        shareReport.removeAllViews();

        //分享至微信好友
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each entry closes the sheet before sharing, so the sheet is gone whatever the
                // share outcome; the string passed picks the branch in share.
                bottomSheetDialog.dismiss();
                share("wechat");
            }
        });

        //分享至微信朋友圈
        shareWechat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("wechat2");
            }
        });

        //分享至微博
        shareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("weibo");
            }
        });

        //分享至钉钉
        shareDingding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("dingding");
            }
        });

        //分享至支付宝
        shareAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("alipay");
            }
        });

        //分享至QQ
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("qq");
            }
        });

        //复制
        shareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("copy");
            }
        });

        //显示弹窗
        bottomSheetDialog.show();
    }

    /**
     * 开始分享
     */
    private void share(String type) {
        //获取分享标题
        String shareTitle = getResources().getString(R.string.share_title);
        //获取分享内容
        String shareContent = getResources().getString(R.string.share_content);

        //微信好友
        if (type.equals("wechat")) {
            //设置分享内容
            Platform.ShareParams shareParams = new Platform.ShareParams();
            // Sent as a web page card; for orderId 57 the link is SHARE_URL followed by ?sid=57. A
            // key that matches no branch of this method does nothing.
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            //分享至微信好友
            Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
            // Only a completed share closes the screen with result 3030; an error or cancel just
            // shows a toast and keeps the user here to try again.
            weixin.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享成功");
                    //返回结果
                    setResult(3030);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享取消");
                }
            });
            //执行分享
            weixin.share(shareParams);
        }
        //微信朋友圈
        else if (type.equals("wechat2")) {
            //设置分享内容
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            //分享至微信朋友圈
            Platform weixin2 = ShareSDK.getPlatform(WechatMoments.NAME);
            // Same fields and link as the friends branch, sent to the moments platform instead.
            weixin2.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享成功");
                    //返回结果
                    setResult(3030);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享取消");
                }
            });
            //执行分享
            weixin2.share(shareParams);
        }
        //微博
        else if (type.equals("weibo")) {
            //设置分享内容
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            // No URL field is set for this platform; the link is appended straight after the share
            // text with no separator.
            shareParams.setText(shareContent + (Constant.SHARE_URL + "?sid=" + orderId));
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            //分享至微博
            Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            weibo.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享成功");
                    //返回结果
                    setResult(3030);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享取消");
                }
            });
            //执行分享
            weibo.share(shareParams);
        }
        //钉钉
        else if (type.equals("dingding")) {
            //设置分享内容
            Platform.ShareParams shareParams = new Platform.ShareParams();
            // Same web page fields and callback rules as the friends branch.
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            //分享至钉钉
            Platform dingding = ShareSDK.getPlatform(Dingding.NAME);
            dingding.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享成功");
                    //返回结果
                    setResult(3030);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享取消");
                }
            });
            //执行分享
            dingding.share(shareParams);
        }
        //支付宝
        else if (type.equals("alipay")) {
            //设置分享内容
            Platform.ShareParams shareParams = new Platform.ShareParams();
            // Same web page fields and callback rules as the friends branch.
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            shareParams.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            //分享至支付宝
            Platform alipay = ShareSDK.getPlatform(Alipay.NAME);
            alipay.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享成功");
                    //返回结果
                    setResult(3030);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享取消");
                }
            });
            //执行分享
            alipay.share(shareParams);
        }
        //QQ
        else if (type.equals("qq")) {
            //设置分享内容
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(shareTitle);
            shareParams.setText(shareContent);
            // This branch passes the link through setTitleUrl instead of setUrl.
            shareParams.setTitleUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            //分享至QQ
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享成功");
                    //返回结果
                    setResult(3030);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitSuccessActivity.this, "分享取消");
                }
            });
            //执行分享
            qq.share(shareParams);
        }
        //复制
        else if (type.equals("copy")) {
            //启用剪贴服务
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //新建一个剪贴文字
            ClipData clipData = ClipData.newPlainText("Label", (Constant.SHARE_URL + "?sid=" + orderId));
            //将ClipData内容放到系统剪贴板里。
            cmb.setPrimaryClip(clipData);
            // Only the link goes to the clipboard, under the label Label, without the title or
            // share text. Copying closes the screen with result 3030 at once, since there is no
            // platform callback to wait for.
            MToast.makeTextShort(UserSubmitSuccessActivity.this, "复制成功");
            //返回结果
            setResult(3030);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both back controls return result 3030, the same code a completed share or copy returns,
        // so the caller cannot tell these outcomes apart by the code alone.
        if (id == R.id.backImage) {
            //返回结果
            setResult(3030);
            finish();
        } else if (id == R.id.backButton) {
            //返回结果
            setResult(3030);
            finish();
        } else if (id == R.id.shareButton) {
            showShareDialog();
        }
    }

    @Override
    public void userTabOneLawPackClick(int position) {
        // position indexes packArrayList, so it must be a row the adapter took from that list.
        int priceId = packArrayList.get(position).getId();

        Intent intent = new Intent(UserSubmitSuccessActivity.this, UserTabOneDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("price_id", priceId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void userTabOneLawPackButtonClick(int position) {
        // Does the same as a tap on the card: opens the detail screen with this pack's id as
        // price_id.
        int priceId = packArrayList.get(position).getId();

        Intent intent = new Intent(UserSubmitSuccessActivity.this, UserTabOneDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("price_id", priceId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
