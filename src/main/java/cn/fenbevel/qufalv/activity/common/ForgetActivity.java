/*
 * Resets a forgotten password by phone. The send-code button requests an SMS code for the resetpwd
 * event and, on success, starts a 60-second countdown. The submit button validates the phone, code
 * and both password fields before posting them. A Timer thread decrements second every second and
 * posts message 1 to a main-looper handler, which either shows the remaining seconds on the
 * disabled button or, at zero, restores the label, cancels the timer and resets second to 60.
 * onDestroy cancels any running timer.
 */
package cn.fenbevel.qufalv.activity.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityForgetBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityForgetBinding binding;

    /**
     * Seconds left in the countdown. The timer thread writes it and the handler reads it.
     */
    private int second = 60;
    private Timer timer;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
    }

    private void setComponentView() {
        // The handler is bound to the main looper because the timer runs on its own thread and
        // cannot update views itself.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // The first tick after 1 s shows 59S. After 60 ticks second reaches 0, and the
                    // button becomes clickable again with its original label.
                    if (second==0) {
                        binding.sendcode.setText(R.string.forget_sendcode);
                        binding.sendcode.setClickable(true);
                        timer.cancel();
                        second = 60;
                    } else {
                        binding.sendcode.setText(String.valueOf(second)+"S");
                        binding.sendcode.setClickable(false);
                    }
                }
                super.handleMessage(msg);
            }
        };

        binding.backImage.setOnClickListener(this);
        binding.sendcode.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    // 发送验证码
    private void sendCode() {
        // The input is trimmed, so a phone field holding only spaces counts as empty.
        String phone = binding.phone.getText().toString().trim();
        if ( phone.isEmpty() ) {
            MToast.makeTextShort(this, "请输入手机号");
            return;
        }

        MProgressDialog.showProgress(this, this.getString(R.string.app_request));
        EasyHttp.post("/api/account/sendCode")
                .params("mobile", phone)
                .params("event", "resetpwd")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(ForgetActivity.this, getString(R.string.app_request_fail));
                    }
                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        try {
                            JSONObject obj = new JSONObject(s);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");

                            if (code == 1) {
                                MToast.makeTextShort(ForgetActivity.this, msg);

                                // Any earlier timer is cancelled before a new one starts, so two
                                // tasks never decrement second at the same time.
                                if (timer != null) timer.cancel();
                                second = 60;
                                timer = new Timer();
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        second = second - 1;
                                        Message msg = new Message();
                                        msg.what = 1;
                                        handler.sendMessage(msg);
                                    }
                                };
                                // The first tick runs after 1 s and then every 1 s after that.
                                timer.schedule(task, 1000, 1000);
                            } else {
                                MToast.makeTextShort(ForgetActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 重置密码
    private void resetPassword() {
        // Fields are checked in screen order, and the first empty one stops the request with its
        // own message.
        String phone = binding.phone.getText().toString().trim();
        if ( phone.isEmpty() ) {
            MToast.makeTextShort(this, "请输入手机号");
            return;
        }
        String code = binding.code.getText().toString().trim();
        if ( code.isEmpty() ) {
            MToast.makeTextShort(this, "请输入验证码");
            return;
        }
        String password = binding.password.getText().toString().trim();
        if ( password.isEmpty() ) {
            MToast.makeTextShort(this, "请输入新密码");
            return;
        }
        String repassword = binding.repassword.getText().toString().trim();
        if ( repassword.isEmpty() ) {
            MToast.makeTextShort(this, "请输入确认密码");
            return;
        }
        // Both passwords are compared after trimming, so they must match exactly apart from
        // leading and trailing spaces.
        if ( !password.equals(repassword) ) {
            MToast.makeTextShort(this, "两次密码不一致");
            return;
        }

        MProgressDialog.showProgress(this, this.getString(R.string.app_request));
        // Both password fields are sent, with the code posted as sms_code.
        EasyHttp.post("/api/account/resetpwd")
                .params("mobile", phone)
                .params("password", password)
                .params("password1", repassword)
                .params("sms_code", code)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        MToast.makeTextShort(ForgetActivity.this, getString(R.string.app_request_fail));
                    }
                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                        try {
                            JSONObject obj = new JSONObject(s);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");

                            if (code == 1) {
                                MToast.makeTextShort(ForgetActivity.this, msg);

                                // A successful reset closes this screen.
                                ForgetActivity.this.finish();
                            } else {
                                MToast.makeTextShort(ForgetActivity.this, msg);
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
            this.finish();
        } else if (id == R.id.sendcode) {
            sendCode();
        } else if (id == R.id.button) {
            resetPassword();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its thread from posting countdown messages after the activity
        // is destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
