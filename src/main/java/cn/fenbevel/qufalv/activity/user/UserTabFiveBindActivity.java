/*
 * Changes the account's mobile number in two steps. sendCode posts the number with event
 * "changemobile" to request an SMS code and, on success, starts a 60-second countdown on the send
 * button. submit posts the number and code with the stored token; on success it clears both fields
 * and broadcasts a UserInfoEvent carrying the new number through RxBus. The countdown ticks on a
 * java.util.Timer thread, which decrements second and posts what 1 messages to a main-looper
 * Handler that updates the button.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveBindBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserInfoEvent;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveBindActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFiveBindBinding binding;
    private Handler handler;
    /**
     * Stays null until the first successful code request, and is replaced on each resend.
     */
    private Timer timer;
    /**
     * Seconds left in the countdown. The timer thread decrements it, while the main thread reads
     * it and resets it to 60.
     */
    private int second = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityUserTabFiveBindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks, and clearing the handler drops ticks already
        // queued, so nothing touches the views after destroy.
        if(timer!=null){
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setComponentView(){
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if(msg.what==1){
                    // When the count reaches 0, the button's label and clickability are restored,
                    // the timer is stopped and the count is reset for the next send. The first
                    // tick arrives one second after scheduling with second already at 59, so the
                    // button shows 59S down to 1S and re-enables on the sixtieth tick.
                    if(second==0){
                        binding.sendcode.setText(R.string.register_sendcode);
                        binding.sendcode.setClickable(true);
                        timer.cancel();
                        second = 60;
                    }else{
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

    private void sendCode(){
        String mobile = binding.mobile.getText().toString().trim();
        // An empty number only shows a toast, and no request is sent.
        if(mobile.isEmpty()){
            MToast.makeTextShort(this,"请输入手机号");
        }else{
            MProgressDialog.showProgress(this, getString(R.string.app_request));
            PostRequest request = EasyHttp.post("/api/account/sendCode")
                    .params("mobile",mobile)
                    .params("event","changemobile");
            request.cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if(MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(UserTabFiveBindActivity.this,getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if(MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject json = new JSONObject(response);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                if(code==1){
                                    MToast.makeTextShort(UserTabFiveBindActivity.this,msg);

                                    // Any running countdown is cancelled before a new one starts,
                                    // so two timers never decrement the same counter.
                                    if(timer!=null){
                                        timer.cancel();
                                    }
                                    second = 60;
                                    timer = new Timer();
                                    TimerTask task = new TimerTask() {
                                        @Override
                                        public void run() {
                                            second -= 1;
                                            Message msg = new Message();
                                            msg.what = 1;
                                            handler.sendMessage(msg);
                                        }
                                    };
                                    // First tick after 1000 ms, then one every 1000 ms.
                                    timer.schedule(task,1000,1000);
                                }else{
                                    MToast.makeTextShort(UserTabFiveBindActivity.this,msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    private void submit(){
        String mobile = binding.mobile.getText().toString().trim();
        if(mobile.isEmpty()){
            MToast.makeTextShort(this,"请输入手机号");
        }else{
            String code = binding.code.getText().toString().trim();
            // Both the number and the SMS code must be non-empty before the token is read and the
            // request is sent.
            if(code.isEmpty()){
                MToast.makeTextShort(this,"请输入验证码");
            }else{
                SharedPreferences preferences =getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                String token = preferences.getString("token","");

                MProgressDialog.showProgress(this, getString(R.string.app_request));

                PostRequest request = EasyHttp.post("/api/account/updateMobile")
                        .params("mobile",mobile)
                        .params("sms_code",code)
                        .headers("token",token);
                request.cacheKey(this.getClass().getSimpleName())
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                if(MProgressDialog.isShowing()){
                                    MProgressDialog.dismissProgress();
                                }
                                MToast.makeTextShort(UserTabFiveBindActivity.this,getString(R.string.app_request_fail));
                            }

                            @Override
                            public void onSuccess(String response) {
                                if(MProgressDialog.isShowing()){
                                    MProgressDialog.dismissProgress();
                                }
                                try {
                                    JSONObject json = new JSONObject(response);
                                    int code = json.getInt("code");
                                    String msg = json.getString("msg");
                                    // On success the inputs are cleared but the screen stays open.
                                    if(code==1){
                                        MToast.makeTextShort(UserTabFiveBindActivity.this,msg);
                                        binding.mobile.setText("");
                                        binding.code.setText("");

                                        //发送事件
                                        UserInfoEvent event = new UserInfoEvent("","",mobile,0,0,0,"","","","");
                                        RxBus.getInstance().post(event);
                                    }else{
                                        MToast.makeTextShort(UserTabFiveBindActivity.this,msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.sendcode){
            sendCode();
        }else if(id == R.id.button){
            submit();
        }
    }
}
