/*
 * Changes the account's mobile number through an SMS code. sendCode asks the server to text a code
 * to the entered number and, on success, starts a 60-second countdown. A Timer thread decrements
 * second each tick and posts message 1 to a main-thread Handler, which shows the seconds left and
 * disables the send button until the count reaches 0. submit posts the number, the code and the
 * saved token; on success it clears both fields and broadcasts the new number on RxBus. onDestroy
 * stops the timer and drops queued messages.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveBindBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerInfoEvent;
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

public class LawyerTabFiveBindActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveBindBinding binding;
    private Timer timer;
    private Handler handler;
    /**
     * Seconds left in the resend countdown. The timer thread decrements it and the handler reads
     * it on the main thread. It is reset to 60 when a countdown ends and before each new one
     * starts.
     */
    private int second=60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLawyerTabFiveBindBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);

        setComponentView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and clearing the handler's queue keeps late ticks from reaching
        // views after the screen is gone.
        if(timer != null){
            timer.cancel();
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
    //初始化
    private void setComponentView(){
        // The handler is bound to the main looper, so ticks sent from the timer's own thread can
        // safely change the button text.
        handler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                if(msg.what == 1){
                    // Example: the first tick arrives 1 s after scheduling with second at 59 and
                    // shows "59S". After 60 ticks second is 0, so the original label and
                    // clickability return and the timer is stopped.
                    if(second == 0){
                        binding.sendcode.setText(R.string.register_sendcode);
                        binding.sendcode.setClickable(true);
                        timer.cancel();
                        second=60;
                    }else{
                        binding.sendcode.setText(String.valueOf(second) + "S");
                        binding.sendcode.setClickable(false);
                    }
                }
                super.handleMessage(msg);
            }
        };
        //监听
        binding.backImage.setOnClickListener(this);
        binding.sendcode.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    //发送验证码
    private void sendCode(){
        String mobile=binding.mobile.getText().toString().trim();
        if(mobile.isEmpty()){
            MToast.makeTextShort(LawyerTabFiveBindActivity.this,"请输入手机号");
            return;
        }
        // Locally, only an empty number is rejected; the server's code and msg decide everything
        // else.
        MProgressDialog.showProgress(LawyerTabFiveBindActivity.this,getString(R.string.app_request));
        PostRequest postRequest=EasyHttp.post("/api/account/sendCode");
        postRequest.params("mobile",mobile);
        postRequest.params("event","changemobile");
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveBindActivity.this,getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1){
                        MToast.makeTextShort(LawyerTabFiveBindActivity.this,msg);
                        // An earlier countdown is cancelled and second is reset, so a repeated
                        // send starts a fresh 60-second count instead of running two timers.
                        if(timer != null){
                            timer.cancel();
                        }
                        second=60;
                        timer=new Timer();
                        TimerTask timerTask=new TimerTask() {
                            @Override
                            public void run() {
                                second--;
                                Message message=new Message();
                                message.what=1;
                                handler.sendMessage(message);
                            }
                        };
                        // The first run comes after 1000 ms and then repeats every 1000 ms, so
                        // second reaches 0 after about a minute.
                        timer.schedule(timerTask,1000,1000);
                    }else {
                        MToast.makeTextShort(LawyerTabFiveBindActivity.this,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //提交
    private void submit(){
        String mobile=binding.mobile.getText().toString().trim();
        if(mobile.isEmpty()){
            MToast.makeTextShort(LawyerTabFiveBindActivity.this,"请输入手机号");
            return;
        }
        String code=binding.code.getText().toString().trim();
        if(code.isEmpty()){
            MToast.makeTextShort(LawyerTabFiveBindActivity.this,"请输入验证码");
            return;
        }

        //token
        SharedPreferences sharedPreferences=this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        // The token is read from the app's private preferences; if none is stored it is "" and the
        // header is still sent.
        String token=sharedPreferences.getString("token","");

        MProgressDialog.showProgress(LawyerTabFiveBindActivity.this,getString(R.string.app_request));
        PostRequest postRequest=EasyHttp.post("/api/account/updateMobile");
        postRequest.params("mobile",mobile);
        postRequest.params("sms_code",code);
        // The token goes as a request header, while mobile and sms_code go as parameters.
        postRequest.headers("token",token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveBindActivity.this,getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1){
                        MToast.makeTextShort(LawyerTabFiveBindActivity.this,msg);
                        // On success both fields are cleared and a LawyerInfoEvent is posted. It
                        // carries the new mobile, with empty strings and zeros for its other
                        // arguments, so RxBus subscribers receive the new number.
                        binding.mobile.setText("");
                        binding.code.setText("");
                        LawyerInfoEvent bus=new LawyerInfoEvent("","",mobile,"",0,0);
                        RxBus.getInstance().post(bus);
                    }else {
                        MToast.makeTextShort(LawyerTabFiveBindActivity.this,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId=v.getId();
        // Each click is routed by view id: the back image closes the screen, sendcode requests a
        // code, and button submits the change.
        if(vId == R.id.backImage){
            this.finish();
        }else if(vId == R.id.sendcode){
            this.sendCode();
        }else if(vId == R.id.button){
            this.submit();
        }
    }
}
