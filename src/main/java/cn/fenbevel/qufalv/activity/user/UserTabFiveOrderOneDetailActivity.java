/*
 * Shows the details of one order. On creation it reads the order id from the launching intent and
 * posts it, with the saved login token, to the order-detail endpoint. It then fills the bound
 * views from the JSON reply. The reply also stores the lawyer id and order total in fields, which
 * the click handler later passes to the lawyer, pay and comment screens. A matching result from
 * the pay screen switches the shown status without reloading, and the pending request is disposed
 * when the screen is destroyed.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderOneDetailBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 类说明：个人中心-订单详情
 *
 */
public class UserTabFiveOrderOneDetailActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Inflated in onCreate; every view lookup and listener goes through this binding.
     */
    private ActivityUserTabFiveOrderOneDetailBinding binding;
    /**
     * Subscription returned by the detail request in initData, kept so onDestroy can cancel it.
     */
    private Disposable detailRequest;
    /**
     * Read from the intent extra order_id, sent to the server and forwarded to the pay and comment
     * screens.
     */
    private int orderId = 0;
    /**
     * This field and lawId stay 0 until a successful reply sets them, so a tap on pay or the
     * lawyer before the reply arrives passes 0.
     */
    private double orderMoney = 0;
    private int lawId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setComponentView and initData, which both use it.
        binding = ActivityUserTabFiveOrderOneDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Reads orderId before initData posts it; swapping these two calls would send order_id 0.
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
     * 初始化组件
     */
    private void setComponentView() {
        orderId = getIntent().getExtras().getInt("order_id");
        binding.backImage.setOnClickListener(this);
        binding.avatarParent.setOnClickListener(this);
        binding.nickname.setOnClickListener(this);
        binding.pay.setOnClickListener(this);
        binding.comment.setOnClickListener(this);
    }

    private void initData()
    {
        // An empty token is sent when none has been saved.
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        detailRequest = EasyHttp.post("/api/product_order/orderDetail")
                .params("order_id", String.valueOf(orderId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The check avoids dismissing when no progress dialog is showing.
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveOrderOneDetailActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try{
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // Only code 1 counts as success; any other code shows the server's msg
                            // as a toast.
                            if(code == 1){
                                JSONObject data = object.getJSONObject("data");
                                // A missing key or wrong type anywhere below throws JSONException,
                                // which is caught and only logged, so views set before the failure
                                // keep their new text and the rest stay unchanged.
                                JSONObject law = data.getJSONObject("law");
                                JSONObject account = data.getJSONObject("account");
                                String avatar = law.getString("avatar");
                                String lawName = law.getString("law_name");
                                String orderNo = data.getString("order_no");
                                String title = data.getString("title");
                                String product_brief = data.getString("product_brief");
                                String nickname = account.getString("nickname");
                                String mobile = account.getString("mobile");
                                String createtime = data.getString("createtime");
                                int status = data.getInt("status");
                                int is_comment = data.getInt("is_comment");
                                // Kept in fields because onClick reads them after this callback
                                // returns.
                                orderMoney = data.getDouble("total_price");
                                lawId = data.getInt("law_id");
                                // The avatar value is a path appended to Constant.IMAGE_URL.
                                Glide.with(UserTabFiveOrderOneDetailActivity.this)
                                        .load(Constant.IMAGE_URL + avatar)
                                        .into(binding.avatar);
                                binding.nickname.setText(lawName);
                                binding.orderno.setText(orderNo);
                                binding.cate.setText(title);
                                binding.good.setText(product_brief);
                                binding.user.setText(nickname);
                                binding.phone.setText(mobile);
                                binding.time.setText(createtime);
                                // 0：待支付，1：进行中，2：已完成
                                if(status == 0){
                                    binding.status.setText("待支付");
                                    binding.pay.setVisibility(View.VISIBLE);
                                }else if(status == 1){
                                    binding.status.setText("进行中");
                                }else if(status == 2){
                                    binding.status.setText("已完成");
                                    // The comment button is offered only for a completed order
                                    // whose is_comment is 0.
                                    if(is_comment == 0){
                                        binding.comment.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else{
                                MToast.makeTextShort(UserTabFiveOrderOneDetailActivity.this, msg);
                            }
                        }catch (JSONException ex){
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.avatarParent || id == R.id.nickname){
            Intent intent = new Intent(UserTabFiveOrderOneDetailActivity.this, UserTabFiveLawyerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("law_id", lawId);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(id == R.id.pay){
            Intent intent = new Intent(UserTabFiveOrderOneDetailActivity.this, UserTabFiveOrderOnePayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("order_id", orderId);
            bundle.putDouble("order_money", orderMoney);
            intent.putExtras(bundle);
            // Started for a result so that onActivityResult can update this screen; request code
            // 502 is matched there.
            startActivityForResult(intent, 502);
        }else if(id == R.id.comment){
            Intent intent = new Intent(UserTabFiveOrderOneDetailActivity.this, UserTabFiveOrderOneCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("order_id", orderId);
            bundle.putInt("law_id", lawId);
            intent.putExtras(bundle);
            // Started without a result, so this screen still shows the comment button after a
            // comment is posted.
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付成功后更新订单状态
        if(requestCode == 502 && resultCode == 5020){
            binding.status.setText("进行中");
            binding.pay.setVisibility(View.GONE);
        }
    }
}
