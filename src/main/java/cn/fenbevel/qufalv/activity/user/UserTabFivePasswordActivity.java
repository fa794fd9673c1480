/*
 * Lets the signed-in user change their password. The three fields are checked locally, then sent
 * with the stored token to the password update endpoint. An empty field or a new/confirm mismatch
 * stops with a toast before any dialog opens. The server's code field decides success, and on
 * success all three fields are cleared while the screen stays open.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFivePasswordBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFivePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFivePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFivePasswordBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
    }

    /**
     * 组件的初始化和声明等!
     * */
    private void setComponentView() {

        //组件点击监听器
        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);

    }

    /**
     * 提交修改内容
     * */
    private void submit() {
        // Each value is trimmed, so surrounding spaces are neither checked nor sent, and a field
        // holding only spaces counts as empty.
        String oldpassword = binding.oldpassword.getText().toString().trim();
        if(oldpassword.isEmpty()){
            MToast.makeTextShort(UserTabFivePasswordActivity.this, "请输入当前密码");
            return;
        }
        String password = binding.password.getText().toString().trim();
        if(password.isEmpty()){
            MToast.makeTextShort(UserTabFivePasswordActivity.this, "请输入新密码");
            return;
        }
        String repassword = binding.repassword.getText().toString().trim();
        if(repassword.isEmpty()){
            MToast.makeTextShort(UserTabFivePasswordActivity.this, "请输入确认密码");
            return;
        }
        // The comparison is made after trimming, so "abc " and "abc" match.
        if(!password.equals(repassword)){
            MToast.makeTextShort(UserTabFivePasswordActivity.this, "两次密码不一致");
            return;
        }

        //执行网络请求
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The dialog opens only after every check passes, so no early return leaves it showing.
        // Both callbacks close it.
        MProgressDialog.showProgress(UserTabFivePasswordActivity.this, getString(R.string.app_request));
        // The confirm value is sent as password1 even though it has already been checked equal to
        // password.
        PostRequest postRequest = EasyHttp.post("/api/account/updatePassword")
                .params("oldPassword", oldpassword)
                .params("password", password)
                .params("password1", repassword)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //隐藏弹窗进度条
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(UserTabFivePasswordActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                //隐藏弹窗进度条
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // Code 1 is success and empties the fields. Any other code shows the server's
                    // msg and keeps what was typed.
                    if(code == 1){
                        MToast.makeTextShort(UserTabFivePasswordActivity.this, msg);
                        binding.oldpassword.setText("");
                        binding.password.setText("");
                        binding.repassword.setText("");
                    }else{
                        MToast.makeTextShort(UserTabFivePasswordActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // A body that isn't the expected JSON is logged and shown as a generic
                    // failure, unlike a server error code, which shows the server's msg.
                    e.printStackTrace();
                    MToast.makeTextShort(UserTabFivePasswordActivity.this, getString(R.string.app_request_fail));
                }
            }
        });
    }

    /**
     * 组价点击回调
     * */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.backImage)
        {
            finish();
        }
        else if(viewId == R.id.button)
        {
            submit();
        }
    }
}
