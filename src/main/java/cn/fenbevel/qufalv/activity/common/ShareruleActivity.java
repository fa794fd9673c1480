/*
 * Shows a rule or agreement page whose kind comes from the "type" intent extra, so one screen can
 * show several documents. After wiring the back button and a JavaScript-enabled WebView, it posts
 * that type to the agreement endpoint. When code is 1 and data is present, the agreement HTML gets
 * width-limited images and is loaded into the WebView. Otherwise the server msg or a failure toast
 * is shown.
 */
package cn.fenbevel.qufalv.activity.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityShareruleBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享规则 Activity
 */
public class ShareruleActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityShareruleBinding binding;

    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化 View Binding
        binding = ActivityShareruleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 设置Activity所有有关View信息
        setComponentView();
        initData();
    }

    private void setComponentView(){
        Bundle bundle = getIntent().getExtras();
        // Bundle.getString returns null for a missing key, and that null is passed on as the
        // request's type.
        type = bundle.getString("type");

        binding.backImage.setOnClickListener(this::onClick);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
    }

    private void initData(){
        // type must already be set by setComponentView, which onCreate calls first; the response
        // is cached under this class's simple name.
        PostRequest request = EasyHttp.post("/api/index/agreement").params("type", type).cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(ShareruleActivity.this, "\u67e5\u8be2\u5931\u8d25");
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");

                    if(code==1){
                        // Absent and JSON-null data both lead to the server message rather than a
                        // page load.
                        if (jsonObject.isNull("data")) {
                            MToast.makeTextShort(ShareruleActivity.this, message);
                        }else{
                            JSONObject data = jsonObject.getJSONObject("data");
                            String agreement = data.getString("agreement");
                            // Gives every img tag an inline max-width of 100% and auto height so
                            // images do not overflow the WebView's width.
                            agreement = agreement.replace("<img", "<img style='max-width:100%;height:auto;'");

                            binding.webView.clearCache(true);
                            // A null base URL leaves relative links in the HTML unresolved; the
                            // cache is cleared just before so no earlier content is reused.
                            binding.webView.loadDataWithBaseURL(null,agreement,"text/html","UTF-8",null);
                        }
                    }else{
                        MToast.makeTextShort(ShareruleActivity.this, message);
                    }
                } catch (JSONException e) {
                    // A missing code, msg or agreement key lands here, shows the request failure
                    // message and leaves the page blank.
                    e.printStackTrace();
                    MToast.makeTextShort(ShareruleActivity.this, getString(R.string.app_request_fail));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int tId = view.getId();
        if(tId==R.id.backImage){
            // Closes the screen without returning a result.
            finish();
        }
    }

}
