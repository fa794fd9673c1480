/*
 * Pays for an exclusive price package with WeChat Pay or Alipay. The package id and amount arrive
 * in the intent extras, the two option rows set paytype, and the button runs submit. submit checks
 * the WeChat app, shows a progress dialog and creates an order. Its order_id goes to pay, which
 * asks the server for payment parameters and hands them to startWechatPay or startAlipay. The
 * progress dialog stays up across both requests and closes when the second request answers or
 * either one fails.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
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
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveSettledpayBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerInfoEvent;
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
import com.zhouyou.http.request.PostRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveSettledpayActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveSettledpayBinding binding;

    /**
     * WeChat SDK handle, registered with the app id in setComponentView; submit and startWechatPay
     * both use it.
     */
    private IWXAPI iwxapi;

    private int priceId = 0;
    private double priceMoney = 0;
    /**
     * 1 selects WeChat and 2 selects Alipay; it starts at 1 and only the option rows change it.
     * The value is sent as pay_type to both endpoints.
     */
    private int paytype = 1;
    /**
     * Delivers Alipay results from the worker thread back to the looper of the thread that created
     * it.
     */
    private Handler handler;
    /**
     * Message.what value that marks an Alipay result.
     */
    private static int ALIPAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLawyerTabFiveSettledpayBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setComponentView();

        initData();
    }

    /**
     * 设置控件属性
     */
    private void setComponentView() {
        Bundle bundle = this.getIntent().getExtras();
        // Requires extras on the launching intent; a missing key reads as 0.
        priceId = bundle.getInt("price_id");
        priceMoney = bundle.getDouble("price_money");

        // Created during onCreate, so Looper.myLooper() is the main looper and handleMessage runs
        // on the UI thread.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == ALIPAY_FLAG) {
                    // obj is the result map that startAlipay's thread got from payV2.
                    Map resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = (String) resultMap.get("resultStatus");
                    // Status 9000 is treated as success: a toast, then a LawyerInfoEvent posted on
                    // RxBus for its subscribers. 4000, 8000 and 6001 only show a toast, and any
                    // other status shows nothing.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, "支付成功");

                        LawyerInfoEvent lawyerInfoEvent = new LawyerInfoEvent("","","","",0,1);
                        RxBus.getInstance().post(lawyerInfoEvent);
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, "支付失败");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, "正在处理中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, "支付已取消");
                    }
                }
            }
        };

        //初始化IWXAPI
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        // Registers the app id with WeChat before any request is sent through this handle.
        iwxapi.registerApp(Constant.WECHAT_APPID);

        binding.backImage.setOnClickListener(this);
        binding.wechatParent.setOnClickListener(this);
        binding.alipayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Shows the amount as String.valueOf formats a double, for example 199.0 for a price of
        // 199.
        binding.money.setText(String.valueOf(priceMoney));
    }

    private void submit() {

        // A paytype of 0 is refused before any request is made.
        if (paytype == 0) {
            MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, "支付方式错误");
            return;
        } else if (paytype == 1) {
            //判断是否安装微信
            if (!iwxapi.isWXAppInstalled()) {
                // The installed app is checked only when paytype is 1; Alipay needs no local
                // check.
                MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, "手机未安装微信");
                return;
            }
            //判断微信版本是否支持支付
            boolean supportPay = iwxapi.getWXAppSupportAPI() >= 570425345;
            // When the supported API level is below the fixed minimum, the order request is never
            // sent.
            if (!supportPay) {
                MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, "微信版本不支持支付");
                return;
            }
        }

        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // Shown here and left open until pay's reply arrives; the error, non-1 code and
        // parse-failure paths of this request close it themselves.
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest realMpost = EasyHttp.post("/api/order/createEnterOrder");
        realMpost.params("exclusive_price_id", String.valueOf(priceId));
        realMpost.params("pay_type", String.valueOf(paytype));
        realMpost.params("source", String.valueOf(1));
        realMpost.headers("token", token);
        realMpost.cacheKey(this.getClass().getSimpleName());
        realMpost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                //进度框保持显示，直到支付请求结束
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String order_id = data.getString("order_id");
                        // The dialog stays open on success; pay closes it when the payment request
                        // answers.
                        pay(order_id);
                    } else {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, msg);
                    }
                } catch (JSONException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second request: turns an order_id into payment parameters for the current paytype, sending
     * the fixed order_type 5 along with it.
     */
    public void pay(String order_id) {
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        PostRequest realMpost = EasyHttp.post("/api/pay/pay");
        realMpost.params("order_id", order_id);
        realMpost.params("pay_type", String.valueOf(paytype));
        realMpost.params("order_type", String.valueOf(5));
        realMpost.headers("token", token);
        realMpost.cacheKey(this.getClass().getSimpleName());
        realMpost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                // The dialog closes as soon as this reply arrives, before the payment app opens.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        // WeChat replies carry an orderInfo object under data, while Alipay
                        // replies carry data as a single string that is handed straight to the
                        // SDK.
                        if (paytype == 1) {
                            //支付类型是微信支付
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject orderInfo = data.getJSONObject("orderInfo");
                            String appid = orderInfo.getString("appid");
                            String partnerid = orderInfo.getString("partnerid");
                            String prepayid = orderInfo.getString("prepayid");
                            String packageString = orderInfo.getString("package");
                            String noncestr = orderInfo.getString("noncestr");
                            int timestamp = orderInfo.getInt("timestamp");
                            // The fixed extData string is attached to the WeChat request, and the
                            // SDK returns it with the payment response.
                            startWechatPay(appid, partnerid, prepayid, packageString, noncestr, timestamp, "lawyer_five_settled_pay");
                        } else if (paytype == 2) {
                            //支付类型是支付宝支付
                            String data = jsonObject.getString("data");
                            startAlipay(data);
                        }
                    } else {
                        // A code other than 1 shows the server message, and no payment starts.
                        MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MToast.makeTextShort(LawyerTabFiveSettledpayActivity.this, getString(R.string.app_request_fail));
                }
            }
        });
    }

    /**
     * 唤起微信支付
     *
     * @param appid
     * @param partnerid
     * @param prepayid
     * @param packageString
     * @param noncestr
     * @param timestamp
     * @param extData
     */
    private void startWechatPay(String appid, String partnerid, String prepayid, String packageString, String noncestr, int timestamp, String extData) {

        // The request signature is computed on the device by WechatUtil from the same six fields
        // that go into the request.
        String wechatSign = WechatUtil.wechatSign(appid, partnerid, prepayid, packageString, noncestr, timestamp);

        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = packageString;
        request.nonceStr = noncestr;
        // PayReq takes the timestamp as a string.
        request.timeStamp = String.valueOf(timestamp);
        request.sign = wechatSign;
        request.extData = extData;
        // sendReq only hands the request to WeChat; nothing in this class waits for the result.
        iwxapi.sendReq(request);
    }

    /**
     * 唤起支付宝支付
     */
    private void startAlipay(String info) {
        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread and posts its
        // result map to handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(LawyerTabFiveSettledpayActivity.this);
                // The second argument, true, asks the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                // handler moves the result back to the UI thread for the toast.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage: {
                finish();
            }
            break;

            case R.id.wechatParent: {
                // The check icons mirror paytype: the chosen row gets icon_checked and the other
                // gets icon_check.
                binding.wechatCheck.setImageResource(R.drawable.icon_checked);
                binding.alipayCheck.setImageResource(R.drawable.icon_check);
                paytype = 1;
            }
            break;

            case R.id.alipayParent: {
                binding.wechatCheck.setImageResource(R.drawable.icon_check);
                binding.alipayCheck.setImageResource(R.drawable.icon_checked);
                paytype = 2;
            }
            break;

            case R.id.button: {
                // Starts the create-order and pay chain with the current paytype.
                submit();
            }
            break;
        }
    }
}
