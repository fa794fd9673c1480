/*
 * Lets the user pay a reward for a post through WeChat Pay or Alipay, and closes the screen once
 * payment completes. The post, price option and amount arrive as intent extras. The pay button
 * calls submit, which creates a reward order on the server; pay then requests payment parameters
 * for that order and hands them to the chosen payment SDK. Alipay runs on a worker thread and
 * reports back through the main-thread handler. A UserPayEvent on the RxBus whose type matches the
 * WeChat request's extData also finishes the activity. The paytype field, set by the two option
 * rows, drives both requests and the SDK choice.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabTwoRewardBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserPayEvent;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.WechatUtil;

import com.alipay.sdk.app.PayTask;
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

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabTwoRewardActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabTwoRewardBinding binding;
    private CompositeDisposable compositeDisposable;
    /**
     * Selected payment method: 1 is WeChat Pay and 2 is Alipay, matching the branches in pay. It
     * starts at 1, and submit rejects 0.
     */
    private int paytype = 1;
    /**
     * The what code that tags Alipay result messages so that handleMessage can recognise them.
     */
    private static int ALIPAY_FLAG = 1;
    private IWXAPI iwxapi;
    private Handler handler;
    /**
     * Post and reward-price option ids read from the intent extras and sent to the order endpoint.
     * Bundle.getInt gives 0 when an extra is absent.
     */
    private int postId = 0,priceId = 0;
    private double rewardPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabTwoRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initRxBus();
    }

    private void setComponentView(){
        // The launching screen must supply post_id, price_id and reward_price. A missing int or
        // double reads as 0 and is still sent to the server.
        Bundle bundle = getIntent().getExtras();
        postId = bundle.getInt("post_id");
        priceId = bundle.getInt("price_id");
        rewardPrice = bundle.getDouble("reward_price");
        binding.money.setText(String.valueOf(rewardPrice));
        compositeDisposable = new CompositeDisposable();
        // Bound to the looper of the thread running onCreate, the main thread. This lets the
        // result posted from the worker thread in startAlipay show toasts and call finish.
        handler = new Handler(Looper.myLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                if(msg.what == ALIPAY_FLAG){
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MToast.makeTextShort(LawyerTabTwoRewardActivity.this, "支付成功");
                        finish();
                    } else {
                        // Other known statuses show a failure, pending or cancelled toast and keep
                        // the screen open so the user can pay again. Any unlisted status is
                        // ignored without feedback.
                        if (TextUtils.equals(resultStatus, "4000")) {
                            MToast.makeTextShort(LawyerTabTwoRewardActivity.this, "支付失败");
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            MToast.makeTextShort(LawyerTabTwoRewardActivity.this, "正在处理中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            MToast.makeTextShort(LawyerTabTwoRewardActivity.this, "支付已取消");
                        }
                    }
                }
            }
        };
        // Registering the app id lets the WeChat client accept the PayReq that startWechatPay
        // later sends through this same iwxapi instance.
        iwxapi = WXAPIFactory.createWXAPI(this,null);
        iwxapi.registerApp(Constant.WECHAT_APPID);
        binding.backImage.setOnClickListener(this);
        binding.wechatParent.setOnClickListener(this);
        binding.alipayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Subscribes to UserPayEvent on the app-wide RxBus and keeps the subscription in
     * compositeDisposable so onDestroy can release it. Only events typed lawyer_two_reward close
     * this screen. That is the same tag startWechatPay puts in extData.
     */
    private void initRxBus() {
        RxBus.getInstance().toObservable(UserPayEvent.class)
                .subscribe(new Observer<UserPayEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before any event arrives, so the disposable is tracked
                        // from the start.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserPayEvent event) {
                        if(event.getType().equals("lawyer_two_reward")){
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * First of two chained requests. It validates the method, creates the order, then calls pay
     * with the returned order id. For WeChat it first checks that the client is installed and
     * recent enough, and stops with a toast otherwise, before any request is made.
     */
    private void submit(){
        if(paytype == 0){
            MToast.makeTextShort(LawyerTabTwoRewardActivity.this, "支付方式错误");
            return;
        }
        if(paytype == 1){
            if(iwxapi.isWXAppInstalled()){
                int wxSdkVersion = iwxapi.getWXAppSupportAPI();
                // 微信支付所需的最低 SDK 版本
                final boolean supportPay = wxSdkVersion >= 570425345;
                if (!supportPay) {
                    MToast.makeTextShort(LawyerTabTwoRewardActivity.this, "微信版本不支持支付");
                    return;
                }
            } else {
                MToast.makeTextShort(LawyerTabTwoRewardActivity.this, "手机未安装微信");
                return;
            }
        }

        // The login token is read from the shared preferences key token. An empty string is sent
        // when none is stored.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        // The dialog opened here stays up across both requests. It is closed by whichever callback
        // ends the chain: an error, a non-1 code, or pay's onSuccess.
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        String url = "/api/order/createRewardOrder";
        // total_price is the double as text, so a reward of 50 is sent as 50.0. source is always
        // 1.
        EasyHttp.post(url)
                .params("posts_id", String.valueOf(postId))
                .params("pay_type", String.valueOf(paytype))
                .params("reward_price_id", String.valueOf(priceId))
                .params("total_price", String.valueOf(rewardPrice))
                .params("source", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoRewardActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // 成功时进度框保持显示，直到支付请求返回
                        MProgressDialog.isShowing();
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // Code 1 means success: the order_id inside data goes straight to pay,
                            // which keeps the dialog open. Any other code closes the dialog and
                            // shows the server's msg.
                            if (code == 1) {
                                JSONObject dataObject = object.getJSONObject("data");
                                String orderId = dataObject.getString("order_id");
                                pay(orderId);
                            } else {
                                if (MProgressDialog.isShowing()) {
                                    MProgressDialog.dismissProgress();
                                }
                                MToast.makeTextShort(LawyerTabTwoRewardActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Second request: asks the server to start payment for the order with order_type 3, then
     * branches on paytype. WeChat needs the fields of data.orderInfo to build a PayReq. Alipay
     * takes data itself as one order string.
     */
    public void pay(String orderId){
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        String url = "/api/pay/pay";
        EasyHttp.post(url)
                .params("order_id", orderId)
                .params("pay_type", String.valueOf(paytype))
                .params("order_type", String.valueOf(3))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoRewardActivity.this, getString(R.string.app_request_fail));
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
                                //微信支付
                                if(paytype == 1){
                                    JSONObject d = object.getJSONObject("data");
                                    JSONObject orderInfo = d.getJSONObject("orderInfo");
                                    String appid = orderInfo.getString("appid");
                                    String partnerid = orderInfo.getString("partnerid");
                                    String prepayid = orderInfo.getString("prepayid");
                                    String wechatPackage = orderInfo.getString("package");
                                    String nonceStr = orderInfo.getString("noncestr");
                                    // timestamp is read as an int here and turned back into text
                                    // for PayReq.timeStamp.
                                    int timeStamp = orderInfo.getInt("timestamp");
                                    // The tag lawyer_two_reward travels in extData and is the
                                    // value initRxBus matches to close this screen.
                                    startWechatPay(appid, partnerid, prepayid, wechatPackage, nonceStr, timeStamp, "lawyer_two_reward");
                                }else if(paytype == 2){
                                    // The order string is passed unchanged to payV2.
                                    String orderInfo = object.getString("data");
                                    startAlipay(orderInfo);
                                }
                            } else {
                                MToast.makeTextShort(LawyerTabTwoRewardActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A missing or malformed field ends here with a generic failure toast.
                            // The dialog was already dismissed above.
                            e.printStackTrace();
                            MToast.makeTextShort(LawyerTabTwoRewardActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    /**
     * Builds the PayReq from the server fields, signs them locally with WechatUtil.wechatSign, and
     * hands the request to the WeChat client. sendReq only launches the client, so the outcome
     * arrives later, outside this method.
     */
    private void startWechatPay(String appid,
                                String partnerid,
                                String prepayid,
                                String packages,
                                String noncestr,
                                int timestamp,
                                String type){
        String sign = WechatUtil.wechatSign(appid, partnerid, prepayid, packages, noncestr, timestamp);
        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.partnerId = partnerid;
        payReq.prepayId = prepayid;
        payReq.packageValue = packages;
        payReq.nonceStr = noncestr;
        payReq.timeStamp = String.valueOf(timestamp);
        payReq.sign = sign;
        payReq.extData = type;
        iwxapi.sendReq(payReq);
    }

    /**
     * payV2 is a blocking call, so it runs on a new thread. Its result map is posted to handler
     * under ALIPAY_FLAG and handled on the main thread.
     */
    private void startAlipay(String info){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(LawyerTabTwoRewardActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Message message = new Message();
                message.what = ALIPAY_FLAG;
                message.obj = result;
                handler.sendMessage(message);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * The option rows swap the check icons and set paytype. Only the pay button starts requests,
     * using whichever paytype was chosen last.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.wechatParent){
            binding.wechatCheck.setImageResource(R.drawable.icon_checked);
            binding.alipayCheck.setImageResource(R.drawable.icon_check);
            paytype = 1;
        }else if(id == R.id.alipayParent){
            binding.wechatCheck.setImageResource(R.drawable.icon_check);
            binding.alipayCheck.setImageResource(R.drawable.icon_checked);
            paytype = 2;
        }else if(id == R.id.button){
            submit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the RxBus subscription so that a destroyed activity no longer receives pay
        // events.
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
