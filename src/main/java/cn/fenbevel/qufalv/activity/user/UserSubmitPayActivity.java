/*
 * Shows the amount of an order passed in through the intent extras, lets the user pick WeChat Pay
 * or Alipay, asks the server for payment parameters and starts the chosen payment. onCreate reads
 * the order, wires the views and subscribes to RxBus; the pay button calls pay(), whose response
 * goes to either startWechatPay or startAlipay. An Alipay result comes back through the
 * main-thread handler, while a WeChat result is expected as a UserPayEvent on RxBus; both open
 * UserSubmitSuccessActivity with request code 303. The screen sets result 3020 and finishes when
 * that child returns 3030, after a successful share or copy, or from the success dialog's back
 * button. orderId, totalPrice and paytype are shared by the payment, success and share paths.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ShareruleActivity;
import cn.fenbevel.qufalv.databinding.ActivityUserSubmitPayBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserPayEvent;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.WechatUtil;
import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick serves both the layout views and the buttons
 * inside the success dialog.
 */
public class UserSubmitPayActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate; every layout view used here is reached through it.
     */
    private ActivityUserSubmitPayBinding binding;
    /**
     * Created in setComponentView and filled by the RxBus subscription's onSubscribe; onDestroy
     * hands it to RxBus.rxBusUnbund.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * WeChat API handle registered with Constant.WECHAT_APPID in setComponentView; it serves both
     * the install and version checks in onClick and the sending of the PayReq.
     */
    private IWXAPI iwxapi;
    /**
     * Message.what tag that startAlipay's worker thread sets and handleMessage checks before
     * reading the result map.
     */
    private static int ALIPAY_FLAG = 1;
    /**
     * Main-thread handler that receives the Alipay result map posted by the worker thread in
     * startAlipay.
     */
    private Handler handler;

    /**
     * Built by showSuccessDialog; onClick dismisses it for shareButton and backButton, so those
     * branches rely on it having been created first.
     */
    private CustomDialog successDialog;
    /**
     * Share sheet built by showShareDialog; each channel row's listener dismisses it before
     * sharing.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Buttons of the success dialog, looked up in onBind and routed to this activity's onClick.
     */
    private TextView activityButton;
    private TextView shareButton;
    private TextView backButton;
    /**
     * Channel rows of the share sheet; each one calls share with its own channel key.
     */
    private LinearLayout shareWechat;
    private LinearLayout shareWechat2;
    private LinearLayout shareWeibo;
    private LinearLayout shareDingding;
    private LinearLayout shareAlipay;
    private LinearLayout shareQQ;
    private LinearLayout shareCopy;
    private LinearLayout shareReport;

    /**
     * Selected payment method, 1 for WeChat and 2 for Alipay as set in onClick; pay() sends it as
     * pay_type and reads it again to parse the response.
     */
    private int paytype = 1;
    /**
     * Order id and amount taken from the launching intent, passed on to the success screen and
     * used as the sid in share links.
     */
    private int orderId = 0;
    private double totalPrice = 0.00;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSubmitPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setComponentView must run before initRxBus, because onSubscribe adds to
        // compositeDisposable, which is only created in setComponentView.
        setComponentView();
        initRxBus();
    }


    private void setComponentView() {
        // Expects extras holding order_id and total_price; getInt and getDouble return 0 for a key
        // that is absent.
        Bundle bundle = this.getIntent().getExtras();
        orderId = bundle.getInt("order_id");
        totalPrice = bundle.getDouble("total_price");
        // Shows the amount with two decimals, e.g. 12.5 becomes 12.50; setScale without a rounding
        // mode throws ArithmeticException, so the amount must have at most two fractional digits.
        binding.money.setText(String.valueOf(BigDecimal.valueOf(totalPrice).setScale(2)));
        compositeDisposable = new CompositeDisposable();

        // onCreate runs on the UI thread, so Looper.myLooper() is the main looper and
        // handleMessage may touch views and start activities.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ALIPAY_FLAG) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // Only four resultStatus values get a reaction: 9000 opens the success screen,
                    // while 4000, 8000 and 6001 show the failed, processing and cancelled toasts;
                    // any other value is ignored.
                    String resultStatus = result.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Forwards the same order id and amount to the success screen under
                        // request code 303, which onActivityResult watches for.
                        Intent intent = new Intent(UserSubmitPayActivity.this, UserSubmitSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", orderId);
                        bundle.putDouble("total_price", totalPrice);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 303);
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        MToast.makeTextShort(UserSubmitPayActivity.this, "支付失败");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        MToast.makeTextShort(UserSubmitPayActivity.this, "正在处理中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        MToast.makeTextShort(UserSubmitPayActivity.this, "支付已取消");
                    }
                }
            }
        };

        // The app id is left null at creation and supplied by registerApp on the next line.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(Constant.WECHAT_APPID);

        // All four views share this activity's onClick, which switches on the view id.
        binding.backImage.setOnClickListener(this);
        binding.wechatParent.setOnClickListener(this);
        binding.alipayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }


    private void initRxBus() {
        // No scheduler is applied here, so onNext runs on whichever thread posts the event, and
        // the no-argument Handler below takes that thread's looper.
        RxBus.getInstance().toObservable(UserPayEvent.class)
                .subscribe(new Observer<UserPayEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collecting the Disposable here is what lets onDestroy end this
                        // subscription.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserPayEvent userPayEvent) {
                        // Only events of type user_submit_1 open the success screen, the same tag
                        // that pay() passes to startWechatPay as extData; other event types are
                        // dropped.
                        if (userPayEvent.getType().equals("user_submit_1")) {
                            //延迟操作
                            Handler handler = new Handler();
                            // After a 500 ms delay, opens UserSubmitSuccessActivity with the same
                            // extras and request code as the Alipay success path.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(UserSubmitPayActivity.this, UserSubmitSuccessActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("order_id", orderId);
                                    bundle.putDouble("total_price", totalPrice);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 303);
                                }
                            }, 500);
                        }
                    }

                    // Errors and completion of the event stream are ignored.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Asks the server for payment parameters for the current orderId and paytype, then hands them
     * to WeChat or Alipay; onClick calls it only after its own checks.
     */
    public void pay() {
        // Login token from the app's shared preferences, or an empty string when none is stored;
        // it goes out as the token header.
        String token = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");
        // The progress dialog is dismissed in both onError and onSuccess, so it never outlives the
        // request.
        MProgressDialog.showProgress(this, getString(R.string.app_request));

        // Sends order_id, the chosen pay_type and a fixed order_type of 2 as form parameters.
        EasyHttp.post("/api/pay/pay")
                .params("order_id", String.valueOf(orderId))
                .params("pay_type", String.valueOf(paytype))
                .params("order_type", String.valueOf(2))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserSubmitPayActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A code of 1 means the server accepted the request; any other code
                            // shows the server's msg as a toast.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                //请求成功
                                if (paytype == 1) {
                                    // WeChat parameters sit under data.orderInfo; a missing key
                                    // throws JSONException and ends in the catch block below.
                                    JSONObject payInfo = jsonObject.getJSONObject("data").getJSONObject("orderInfo");
                                    String appId = payInfo.getString("appid");
                                    String partnerId = payInfo.getString("partnerid");
                                    String prepayId = payInfo.getString("prepayid");
                                    String packageValue = payInfo.getString("package");
                                    String nonceStr = payInfo.getString("noncestr");
                                    int timestamp = payInfo.getInt("timestamp");
                                    startWechatPay(appId, partnerId, prepayId, packageValue, nonceStr, timestamp, "user_submit_1");
                                } else if (paytype == 2) {
                                    // For Alipay, data is one order string passed unchanged to
                                    // payV2.
                                    String orderInfo = jsonObject.getString("data");
                                    startAlipay(orderInfo);
                                }

                            } else {
                                //失败
                                MToast.makeTextShort(UserSubmitPayActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed response prints the stack trace and shows the generic
                            // request-failed toast.
                            e.printStackTrace();
                            MToast.makeTextShort(UserSubmitPayActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }


    /**
     * Builds and sends a WeChat PayReq from the server's fields; the signature is computed on the
     * device by WechatUtil.wechatSign over the same six values, so they must be passed exactly as
     * received. extData carries the tag that the RxBus handler in initRxBus later matches.
     */
    private void startWechatPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, int timestamp, String extData) {
        String sign = WechatUtil.wechatSign(appId, partnerId, prepayId, packageValue, nonceStr, timestamp);
        //请求支付
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        // PayReq takes the timestamp as a string, so an int of 123456 becomes "123456".
        req.timeStamp = String.valueOf(timestamp);
        req.sign = sign;
        req.extData = extData;
        iwxapi.sendReq(req);
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and the result
     * map is handed to the main-thread handler.
     */
    private void startAlipay(String info) {
        Runnable aliPayRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(UserSubmitPayActivity.this);
                // The true argument asks the Alipay SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(info, true);

                // Tags the message with ALIPAY_FLAG so that handleMessage recognises and casts
                // msg.obj.
                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread aliPayThread = new Thread(aliPayRunnable);
        aliPayThread.start();
    }

    /**
     * Shows a DialogX dialog built from user_submit_success whose three buttons reach onClick:
     * activityButton opens the agreement page, shareButton switches to the share sheet, and
     * backButton closes this screen with 3020.
     */
    private void showSuccessDialog() {
        successDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.user_submit_success) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        activityButton = (TextView) v.findViewById(R.id.activityButton);
                        shareButton = (TextView) v.findViewById(R.id.shareButton);
                        backButton = (TextView) v.findViewById(R.id.backButton);

                        activityButton.setOnClickListener(UserSubmitPayActivity.this);
                        shareButton.setOnClickListener(UserSubmitPayActivity.this);
                        backButton.setOnClickListener(UserSubmitPayActivity.this);
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));
        successDialog.show();
    }


    /**
     * Builds a new bottom sheet from share_dialog each time, looks up its channel rows and wires
     * each one to share.
     */
    private void showShareDialog() {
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

        // The report row's children are removed, leaving that slot empty in this sheet.
        shareReport.removeAllViews();
        // Every row dismisses the sheet before sharing, so the sheet is gone even if sharing later
        // fails or is cancelled.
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

        bottomSheetDialog.show();
    }


    /**
     * Shares a webpage link for this order to the chosen channel through ShareSDK, or copies the
     * link for "copy"; an unknown channel key does nothing.
     */
    private void share(String channel) {
        String shareTitle = getResources().getString(R.string.share_title);
        String shareDescription = getResources().getString(R.string.share_content);

        // Every platform branch uses the same title, description and image; only the platform and
        // where the link goes differ.
        if (channel.equals("wechat")) {
            //微信好友 shareType:1为文字，2为图片，4为网页
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareDescription);
            // The link carries the order id, e.g. orderId 42 gives Constant.SHARE_URL followed by
            // ?sid=42.
            sp.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            // A completed share toasts, sets 3020 and finishes; an error or cancel only toasts and
            // leaves the screen open.
            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap result) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享成功");
                    setResult(3020);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享取消");
                }
            });

            // 执行图文分享
            wechat.share(sp);
        } else if (channel.equals("wechat2")) {
            //微信朋友圈 shareType:1为文字，2为图片，4为网页
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareDescription);
            sp.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
            wechatMoments.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap result) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享成功");
                    setResult(3020);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享取消");
                }
            });

            // 执行图文分享
            wechatMoments.share(sp);
        } else if (channel.equals("weibo")) {
            //微博 shareType:1为文字，2为图片，4为网页
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            // Weibo gets the link appended to the text instead of through setUrl.
            sp.setText(shareDescription + Constant.SHARE_URL + "?sid=" + orderId);
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            weibo.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap result) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享成功");
                    setResult(3020);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享取消");
                }
            });

            // 执行图文分享
            weibo.share(sp);
        } else if (channel.equals("dingding")) {
            //钉钉 shareType:1为文字，2为图片，4为网页
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareDescription);
            sp.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform dingding = ShareSDK.getPlatform(Dingding.NAME);
            dingding.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap result) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享成功");
                    setResult(3020);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享取消");
                }
            });

            // 执行图文分享
            dingding.share(sp);
        } else if (channel.equals("alipay")) {
            //支付宝 shareType:1为文字，2为图片，4为网页
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareDescription);
            sp.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform alipay = ShareSDK.getPlatform(Alipay.NAME);
            alipay.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap result) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享成功");
                    setResult(3020);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享取消");
                }
            });

            // 执行图文分享
            alipay.share(sp);
        } else if (channel.equals("qq")) {
            //QQ shareType:1为文字，2为图片，4为网页
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareDescription);
            // QQ takes the link through setTitleUrl rather than setUrl.
            sp.setTitleUrl(Constant.SHARE_URL + "?sid=" + orderId);
            sp.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap result) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享成功");
                    setResult(3020);
                    finish();
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    MToast.makeTextShort(UserSubmitPayActivity.this, "分享取消");
                }
            });

            // 执行图文分享
            qq.share(sp);
        } else if (channel.equals("copy")) {
            //复制链接
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copying needs no platform: it puts the plain-text link on the clipboard, then closes
            // at once with 3020 just like a completed share.
            ClipData clipData = ClipData.newPlainText("Label", Constant.SHARE_URL + "?sid=" + orderId);
            clipboardManager.setPrimaryClip(clipData);
            MToast.makeTextShort(this, "复制成功");
            setResult(3020);
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.wechatParent) {
            // Swaps the two check icons so that only the chosen method shows as checked.
            binding.wechatCheck.setImageResource(R.drawable.icon_checked);
            binding.alipayCheck.setImageResource(R.drawable.icon_check);
            paytype = 1;
        } else if (id == R.id.alipayParent) {
            binding.wechatCheck.setImageResource(R.drawable.icon_check);
            binding.alipayCheck.setImageResource(R.drawable.icon_checked);
            paytype = 2;
        } else if (id == R.id.button) {
            // A paytype of 0 is refused with a toast before any request goes out.
            if (paytype == 0) {
                MToast.makeTextShort(this, "支付方式错误");
                return;
            } else if (paytype == 1) {
                // For WeChat, the app must be installed and recent enough before pay() is called,
                // so no server request is made when WeChat cannot pay; Alipay has no such check
                // here.
                if (!iwxapi.isWXAppInstalled()) {
                    MToast.makeTextShort(this, "手机未安装微信");
                    return;
                }

                // minimum WeChat API level that supports payment
                boolean isApiSupported = iwxapi.getWXAppSupportAPI() >= 570425345;
                if (!isApiSupported) {
                    MToast.makeTextShort(this, "微信版本不支持支付");
                    return;
                }
            }
            pay();
        } else if (id == R.id.activityButton) {
            // Opens ShareruleActivity with type activity_agreement; this screen stays open
            // underneath.
            Intent intent = new Intent(this, ShareruleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "activity_agreement");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.shareButton) {
            // Closes the success dialog before showing the share sheet.
            successDialog.dismiss();
            showShareDialog();
        } else if (id == R.id.backButton) {
            successDialog.dismiss();
            setResult(3020);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 303 coming back with 3030 makes this screen close with 3020; any other
        // result leaves it open.
        if (requestCode == 303 && resultCode == 3030) {
            setResult(3020);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands compositeDisposable to RxBus.rxBusUnbund, the counterpart of the subscription
        // added in initRxBus.
        RxBus.rxBusUnbund(compositeDisposable);
    }

}
