/*
 * Settings screen that routes taps on its rows to other screens, dials the customer service
 * number, and ends the session by logout or account cancellation. onCreate registers this activity
 * as the click handler for each clickable view and starts the kefuMobile request, whose result
 * fills kefuPhone for the phone row. Logout and cancellation post the stored token to different
 * endpoints but share one success path: sign out of the chat layers, wipe the preferences file and
 * restart at LoginActivity in a fresh task. Only cancellation asks for confirmation first.
 */
package cn.fenbevel.qufalv.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.AgreementActivity;
import cn.fenbevel.qufalv.activity.common.FeedbackActivity;
import cn.fenbevel.qufalv.activity.common.LoginActivity;
import cn.fenbevel.qufalv.activity.common.PrivacyActivity;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveSetBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatManager;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveSetActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityUserTabFiveSetBinding binding;
    private RxPermissions rxPermissions;
    /**
     * Customer service number; stays empty until initKefuMobile succeeds, and onClick refuses to
     * dial while it is empty.
     */
    private String kefuPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initKefuMobile();
    }

    private void setComponentView(){
        // Created while onCreate runs, before any tap can need it, since both the permission check
        // and the permission request in onClick use this instance.
        rxPermissions = new RxPermissions(this);

        binding.backImage.setOnClickListener(this);
        binding.passwordLayout.setOnClickListener(this);
        binding.bindLayout.setOnClickListener(this);
        binding.pushLayout.setOnClickListener(this);
        binding.helpLayout.setOnClickListener(this);
        binding.ruleLayout.setOnClickListener(this);
        binding.agreementLayout.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);
        binding.logoffLayout.setOnClickListener(this);
        binding.feedbackLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Fetches the number without a token. Network errors show a toast, a non-1 code shows msg, and
     * a parse error is only logged, so in each of these cases kefuPhone stays empty.
     */
    private void initKefuMobile(){
        PostRequest postRequest = EasyHttp.post("/api/index/kefuMobile")
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveSetActivity.this, UserTabFiveSetActivity.this.getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonRoot = new JSONObject(response);
                    int code = jsonRoot.getInt("code");
                    String msg = jsonRoot.getString("msg");

                    if(code == 1){
                        JSONObject dataObject = jsonRoot.getJSONObject("data");
                        // Stored as the server sends it; only an empty string is treated as
                        // missing by the phone row.
                        UserTabFiveSetActivity.this.kefuPhone = dataObject.getString("kefu_mobile");
                    }else{
                        MToast.makeTextShort(UserTabFiveSetActivity.this, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Local sign-out happens only after the server answers with code 1, so a failed request keeps
     * the user signed in on this device.
     */
    private void logout(){
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        PostRequest postRequest = EasyHttp.post("/api/account/logout")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveSetActivity.this, UserTabFiveSetActivity.this.getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonRoot = new JSONObject(response);
                    int code = jsonRoot.getInt("code");
                    String msg = jsonRoot.getString("msg");

                    if(code == 1){
                        // Signs out of both chat layers; the TUILogin callbacks are empty, so the
                        // steps below do not depend on its result.
                        ChatManager.getInstance().logout();

                        TUILogin.logout(new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        });

                        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // clear() removes every key in this preferences file, token included;
                        // commit writes synchronously, so the data is gone before LoginActivity
                        // starts.
                        editor.clear().commit();

                        Intent intent = new Intent(UserTabFiveSetActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes this activity and everything beneath
                        // it, so Back from the login screen cannot return to signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }else{
                        MToast.makeTextShort(UserTabFiveSetActivity.this, msg);
                    }

                } catch (JSONException e) {
                    // A response that cannot be parsed is only logged; the user stays signed in
                    // and sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as logout but against the cancelAccount endpoint; it is reached only from the
     * confirmation dialog in onClick.
     */
    private void logoff(){
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        PostRequest postRequest = EasyHttp.post("/api/account/cancelAccount")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveSetActivity.this, UserTabFiveSetActivity.this.getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonRoot = new JSONObject(response);
                    int code = jsonRoot.getInt("code");
                    String msg = jsonRoot.getString("msg");

                    if(code == 1){
                        ChatManager.getInstance().logout();

                        TUILogin.logout(new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        });

                        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear().commit();

                        Intent intent = new Intent(UserTabFiveSetActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }else{
                        MToast.makeTextShort(UserTabFiveSetActivity.this, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One dispatcher for each registered view; rows that open a screen start it on top of this
     * one, leaving this activity in the back stack.
     */
    @Override
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.passwordLayout){
            Intent intent = new Intent(UserTabFiveSetActivity.this, UserTabFivePasswordActivity.class);
            startActivity(intent);
        }else if(id == R.id.bindLayout){
            Intent intent = new Intent(UserTabFiveSetActivity.this, UserTabFiveBindActivity.class);
            startActivity(intent);
        }else if(id == R.id.pushLayout){
            Intent intent = new Intent(UserTabFiveSetActivity.this, UserTabFivePushActivity.class);
            startActivity(intent);
        }else if(id == R.id.helpLayout){
            Intent intent = new Intent(UserTabFiveSetActivity.this, UserTabFiveHelpActivity.class);
            startActivity(intent);
        }else if(id == R.id.ruleLayout){
            Intent intent = new Intent(UserTabFiveSetActivity.this, UserTabFiveRuleActivity.class);
            startActivity(intent);
        }else if(id == R.id.agreementLayout){
            Intent intent = new Intent(UserTabFiveSetActivity.this, AgreementActivity.class);
            startActivity(intent);
        }else if(id == R.id.privacyLayout){
            Intent intent = new Intent(UserTabFiveSetActivity.this, PrivacyActivity.class);
            startActivity(intent);
        }else if(id == R.id.phoneLayout){
            // Covers the case where initKefuMobile has not filled the number yet or failed.
            if(kefuPhone.equals("")){
                MToast.makeTextShort(UserTabFiveSetActivity.this, "客服电话错误");
                return;
            }

            // ACTION_CALL dials directly and needs CALL_PHONE, so it is used only once the
            // permission is granted; otherwise a dialog explains the need first and the system
            // prompt comes only after the user confirms.
            if(rxPermissions.isGranted(Manifest.permission.CALL_PHONE)){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // A number such as 12345 becomes the URI tel:12345.
                Uri data = Uri.parse("tel:" + kefuPhone);
                intent.setData(data);
                startActivity(intent);
            }else{
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够拨打客服电话，该功能需要您同意拨号权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                // The grant result arrives later through this subscription;
                                // granting places the same call as above, refusing shows a toast
                                // that points the user to system settings.
                                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe((granted) -> {
                                    if(granted){
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + kefuPhone);
                                        intent.setData(data);
                                        startActivity(intent);
                                    }else{
                                        MToast.makeTextShort(UserTabFiveSetActivity.this, "您已拒绝拨号权限，可前往设置中打开");
                                    }
                                });
                                return true;
                            }
                        })
                        .setNegative("取消", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                return true;
                            }
                        })
                        .show(this.getSupportFragmentManager());
            }
        }else if(id == R.id.logoffLayout){
            // Cancellation cannot be undone from here, so it goes through a confirmation dialog;
            // only the positive button calls logoff and the negative one does nothing further.
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("确定注销账号？")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            logoff();
                            return true;
                        }
                    })
                    .setNegative("取消", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(this.getSupportFragmentManager());
        }else if(id == R.id.feedbackLayout){
            Intent intent = new Intent(UserTabFiveSetActivity.this, FeedbackActivity.class);
            startActivity(intent);
        }else if(id == R.id.button){
            logout();
        }
    }
}
