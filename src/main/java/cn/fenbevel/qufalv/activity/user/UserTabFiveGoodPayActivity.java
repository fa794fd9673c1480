/*
 * Lets the user buy one product: it shows the name, description and price from the launching
 * intent and lets them pick WeChat (paytype 1, the default) or Alipay (paytype 2). On the button,
 * submit posts to /api/product_order/addOrder, and its success hands the order_id to pay. pay then
 * posts to /api/pay/pay and, depending on paytype, calls startWechatPay or startAlipay. The Alipay
 * call runs on a worker thread, and its result map comes back through handler, where a toast
 * reports the outcome. Both requests send the token saved in shared preferences as a header.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveGoodPayBinding;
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

public class UserTabFiveGoodPayActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFiveGoodPayBinding binding;

    /**
     * Message tag that handler matches to know that msg.obj holds the Alipay result map.
     */
    private static int ALIPAY_FLAG = 1;
    private IWXAPI iwxapi;
    private Handler handler;

    /**
     * Selected payment method, changed only by tapping the two option rows. It is sent as pay_type
     * in both requests and is read again when the pay response arrives.
     */
    private int paytype = 1;//1=微信2=支付宝

    private int goodId = 0;
    private double goodPrice = 0;
    private String goodName = "";
    private String goodDesc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveGoodPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //设置组件视图
        setComponentView();
    }

    //设置组件视图
    private void setComponentView() {
        // Requires extras with good_id, good_price, good_name and good_desc. The price is shown as
        // String.valueOf of the double, so 99.0 shows as "99.0".
        Bundle bundle = getIntent().getExtras();
        goodId = bundle.getInt("good_id");
        goodPrice = bundle.getDouble("good_price");
        goodName = bundle.getString("good_name");
        goodDesc = bundle.getString("good_desc");

        binding.name.setText(goodName);
        binding.desc.setText("服务内容："+goodDesc);
        binding.money.setText(String.valueOf(goodPrice));

        //初始化异步处理器
        handler = new Handler(Looper.myLooper()){
            @Override
            public void handleMessage(Message msg){
                if(msg.what == ALIPAY_FLAG){
                    Map<String,String> map = (Map<String, String>) msg.obj;
                    String resultStatus = map.get("resultStatus");//resultStatus=9000 支付成功
                    // Four resultStatus values get a toast. Any other value, or a missing key,
                    // falls through with no message.
                    if(TextUtils.equals(resultStatus,"9000")){
                        MToast.makeTextShort(UserTabFiveGoodPayActivity.this,"支付成功");
                    }else if(TextUtils.equals(resultStatus,"4000")){
                        MToast.makeTextShort(UserTabFiveGoodPayActivity.this,"支付失败");
                    }else if(TextUtils.equals(resultStatus,"8000")){
                        MToast.makeTextShort(UserTabFiveGoodPayActivity.this,"正在处理中");
                    }else if(TextUtils.equals(resultStatus,"6001")){
                        MToast.makeTextShort(UserTabFiveGoodPayActivity.this,"支付已取消");
                    }
                }
            }
        };
        //获取微信支付api
        iwxapi = WXAPIFactory.createWXAPI(this,null);
        //注册微信AppId
        iwxapi.registerApp(Constant.WECHAT_APPID);

        binding.backImage.setOnClickListener(this);
        binding.wechatParent.setOnClickListener(this);
        binding.alipayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    private void submit() {
        if(paytype == 0) {
            MToast.makeTextShort(this,"支付方式错误");
            return;
        }
        // For WeChat only, the order is not created unless the app is installed and reports an API
        // level at or above the fixed threshold. Alipay skips these checks.
        if(paytype == 1) {
            if(!iwxapi.isWXAppInstalled()){
                MToast.makeTextShort(this,"手机未安装微信");
                return;
            }
            boolean isSupported = iwxapi.getWXAppSupportAPI() >= 570425345;
            if(!isSupported){
                MToast.makeTextShort(this,"微信版本不支持支付");
                return;
            }
        }
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        // When no token is saved, an empty token is sent as is, and the server reply decides what
        // follows.
        String token = sp.getString("token","");

        // The progress dialog shown here stays up through addOrder and is dismissed in its
        // callback, before pay starts its own request.
        MProgressDialog.showProgress(this,this.getString(R.string.app_request));

        PostRequest postRequest = EasyHttp.post("/api/product_order/addOrder")
                .params("product_id",String.valueOf(goodId))
                .params("pay_type",String.valueOf(paytype))
                .params("source",String.valueOf(1))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveGoodPayActivity.this,UserTabFiveGoodPayActivity.this.getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String data) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    //返回数据
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only code 1 counts as success: its data.order_id is passed to pay, while
                    // other codes show the server's msg. A malformed reply here only prints the
                    // stack trace and shows no toast.
                    if(code == 1){
                        JSONObject dataBean = jsonObject.getJSONObject("data");
                        String orderId = dataBean.getString("order_id");

                        UserTabFiveGoodPayActivity.this.pay(orderId);
                    }else{
                        MToast.makeTextShort(UserTabFiveGoodPayActivity.this,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step of checkout: asks the server for payment parameters for an existing order with
     * order_type 1. It routes the reply to the SDK that matches paytype at the moment the reply
     * arrives.
     */
    public void pay(String orderId) {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = sp.getString("token","");

        PostRequest postRequest = EasyHttp.post("/api/pay/pay")
                .params("order_id",orderId)
                .params("pay_type",String.valueOf(paytype))
                .params("order_type",String.valueOf(1))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveGoodPayActivity.this,UserTabFiveGoodPayActivity.this.getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String data) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    //返回数据
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if(code == 1){
                        // For WeChat, data is an object whose orderInfo holds the request fields.
                        // For Alipay, data is a plain string handed to the SDK unchanged. Any
                        // other paytype does nothing.
                        if(paytype == 1){
                            JSONObject dataBean = jsonObject.getJSONObject("data");
                            JSONObject orderInfo = dataBean.getJSONObject("orderInfo");

                            String appid = orderInfo.getString("appid");
                            String partnerid = orderInfo.getString("partnerid");
                            String prepayid = orderInfo.getString("prepayid");
                            String packageToken = orderInfo.getString("package");
                            String noncestr = orderInfo.getString("noncestr");
                            int timestamp = orderInfo.getInt("timestamp");

                            UserTabFiveGoodPayActivity.this.startWechatPay(appid,partnerid,prepayid,packageToken,noncestr,timestamp,"user_five_good_pay");
                        }else if(paytype == 2){
                            String info = jsonObject.getString("data");

                            UserTabFiveGoodPayActivity.this.startAlipay(info);
                        }
                    }else{
                        MToast.makeTextShort(UserTabFiveGoodPayActivity.this,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MToast.makeTextShort(UserTabFiveGoodPayActivity.this, getString(R.string.app_request_fail));
                }
            }
        });
    }

    /**
     * Fills a WeChat pay request from the server fields. The signature is computed locally by
     * WechatUtil.wechatSign over the same six values, and the timestamp is converted to text.
     * extData tags the request with "user_five_good_pay" so the tag travels with it.
     */
    private void startWechatPay(String appid,String partnerid,String prepayid,String packageToken,String noncestr,int timestamp,String extData) {
        String sign = WechatUtil.wechatSign(appid,partnerid,prepayid,packageToken,noncestr,timestamp);

        PayReq req = new PayReq();
        req.appId = appid;      //appid
        req.partnerId = partnerid;     //商家id
        req.prepayId = prepayid;     //交易id
        req.packageValue = packageToken;
        req.nonceStr = noncestr;     //随机字符串
        req.timeStamp = String.valueOf(timestamp);    //时间戳
        req.sign = sign;          //签名
        req.extData = extData;
        iwxapi.sendReq(req);
    }

    private void startAlipay(final String info) {
        // 新建任务
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 runs here on its own thread rather than the UI thread, and returns the
                // result map only when the payment flow ends.
                PayTask payTask = new PayTask(UserTabFiveGoodPayActivity.this);
                // 取得支付结果
                Map<String,String> payResult = payTask.payV2(info,true);
                // 通知主线程更新UI
                Message payMsg = new Message();
                payMsg.what = ALIPAY_FLAG;
                payMsg.obj = payResult;
                // Posting through handler moves the result back to the thread that created it,
                // where the resultStatus becomes a toast.
                handler.sendMessage(payMsg);
            }
        };
        Thread payThdread = new Thread(payRunnable);
        payThdread.start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.backImage){
            this.finish();
        }else if(id == R.id.wechatParent){
            // Tapping a row swaps the checked icon between the two options and records the choice
            // in paytype.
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
}
