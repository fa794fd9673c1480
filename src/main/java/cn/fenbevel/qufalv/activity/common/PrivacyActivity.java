package cn.fenbevel.qufalv.activity.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityAgreementBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The privacy policy. It is shown exactly as AgreementActivity shows the user agreement and reuses
 * that screen's binding and layout; only the agreement type of the request differs.
 */
public class PrivacyActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initData();
    }

    private void setComponentView() {
        binding.backImage.setOnClickListener(PrivacyActivity.this);

        // JavaScript is enabled for the policy HTML. A plain WebViewClient keeps link navigation
        // inside this WebView instead of handing it to a browser.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Fetches the privacy policy. The response is expected as {code, msg, data:{agreement}}, where
     * code 1 means success.
     */
    private void initData(){
        EasyHttp.post("/api/index/agreement").params("type","privacy")
                .cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>(){

            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(PrivacyActivity.this,"查询失败");
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code==1){
                        if (!jsonObject.isNull("data")){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String content = data.getString("agreement");
                            //图片宽度自适应
                            content = content.replace("<img","<img style='max-width:100%;height:auto;'");
                            //清除缓存
                            binding.webView.clearCache(true);
                            //加载数据
                            binding.webView.loadDataWithBaseURL(null, content,"text/html", "UTF-8",null);
                        }else{
                            MToast.makeTextShort(PrivacyActivity.this,msg);
                        }
                    }else {
                        MToast.makeTextShort(PrivacyActivity.this,msg);
                    }
                } catch (JSONException e) {
                    // A malformed response shows a failure toast, and the page stays blank.
                    e.printStackTrace();
                    MToast.makeTextShort(PrivacyActivity.this, getString(R.string.app_request_fail));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {
            finish();
        }
    }

}
