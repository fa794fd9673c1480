/*
 * Collects a withdrawal amount, a real name and an account, checks them locally and posts them to
 * the withdraw endpoint. setComponentView reads the balance passed in under money. initData
 * fetches the minimum amount, which both the input hint and the check in withdraw use. On success,
 * withdraw clears the form and opens the confirmation screen with the requested amount and a
 * derived lastMoney. Until the minimum arrives, or if its request fails, minWithdrawMoney stays
 * 0.00, so any amount of zero or more passes the local check.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveWithdrawBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveWithdrawActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveWithdrawBinding binding;//布局

    /**
     * Lower bound for one withdrawal, filled by initData and compared with the parsed amount in
     * withdraw.
     */
    private double minWithdrawMoney = 0.00;//最少提现
    /**
     * Balance handed over by the wallet screen; used only to derive lastMoney after a successful
     * withdrawal.
     */
    private double myMoney = 0.00;//我的余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityLawyerTabFiveWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.setComponentView();
        this.initData();
    }

    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        // The caller must put a double under money; getDouble returns 0.0 if that key is absent.
        myMoney = bundle.getDouble("money");

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        PostRequest request = EasyHttp.post("/api/index/minWithdrawMoney");
        request.headers("token", token);
        // Both requests on this screen use the class simple name as their cache key.
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Code 1 carries data.min_withdraw_money; a value of 10.0 puts 10.0 into the
                    // hint text. Other codes show msg and keep the 0.00 default.
                    if (code == 1) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        minWithdrawMoney = jsonObject.getDouble("min_withdraw_money");
                        binding.money.setHint("单次最少提现" + minWithdrawMoney + "元");
                    } else {
                        MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void withdraw() {
        String money = binding.money.getText().toString().trim();
        if (money.isEmpty()) {
            MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, "请输入提现金额");
            return;
        }

        // Text that is not a number gets the same prompt as empty text, so the user is asked for
        // an amount again.
        double amount;
        try {
            amount = Double.valueOf(money);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, "请输入提现金额");
            return;
        }
        // With a minimum of 10.0, an input of 9.99 is refused and 10 passes, because an amount
        // equal to the minimum is allowed.
        if (amount < minWithdrawMoney) {
            MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, "单次最少提现" + minWithdrawMoney + "元");
            return;
        }

        String realName = binding.name.getText().toString().trim();
        if (realName.isEmpty()) {
            MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, "请输入真实姓名");
            return;
        }

        String aliPayNumber = binding.account.getText().toString().trim();
        if (aliPayNumber.isEmpty()) {
            MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, "请输入支付宝账号");
            return;
        }

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The progress dialog shown here is dismissed by whichever callback runs.
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/account/withdraw");
        request.params("name", realName);
        request.params("ali_account", aliPayNumber);
        // The parsed double is sent, not the raw text, so an input of 50 goes out as "50.0".
        request.params("money", String.valueOf(amount));
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, msg);
                        // The form is cleared before moving on, so returning to this screen shows
                        // empty fields.
                        binding.money.setText("");
                        binding.name.setText("");
                        binding.account.setText("");

                        BigDecimal my = BigDecimal.valueOf(myMoney);
                        BigDecimal now = BigDecimal.valueOf(amount);
                        // lastMoney is the smaller of the balance and the requested amount, cut
                        // rather than rounded to two decimals. A balance of 30.129 with an amount
                        // of 50 gives 30.12; a balance of 120 with an amount of 50 gives 50.0.
                        BigDecimal temp = my.min(now);
                        double lastMoney = temp.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

                        Intent intent = new Intent(LawyerTabFiveWithdrawActivity.this, LawyerTabFiveWithdrawokActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putDouble("money", amount);
                        bundle.putDouble("lastMoney", lastMoney);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        MToast.makeTextShort(LawyerTabFiveWithdrawActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.button) {
            withdraw();
        }
    }
}
