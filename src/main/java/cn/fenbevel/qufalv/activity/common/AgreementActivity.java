/*
 * Shows the platform user agreement. It posts type=plat_agreement to /api/index/agreement, and on
 * a reply with code 1 and non-null data it loads data.agreement as HTML into the WebView. Any
 * other reply or a request error shows a toast, and the back image closes the screen.
 */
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

public class AgreementActivity extends AppCompatActivity implements View.OnClickListener {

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
        binding.backImage.setOnClickListener(AgreementActivity.this);

        // JavaScript is enabled for the agreement HTML, and setting a WebViewClient keeps link
        // taps inside this WebView instead of handing them to a browser.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        
    }

    private void initData(){
        EasyHttp.post("/api/index/agreement").params("type","plat_agreement")
                .cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>(){

            @Override
            public void onError(ApiException e) {
                // The progress dialog is dismissed only if one is showing.
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(AgreementActivity.this,"查询失败");
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only code 1 counts as success; any other code shows the server's msg as a
                    // toast.
                    if (code==1){
                        // A success with null data has nothing to render and shows msg instead.
                        if (!jsonObject.isNull("data")){
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The HTML is then rewritten so each image fits the page width, e.g.
                            // <img src=a.png> becomes <img style='max-width:100%;height:auto;'
                            // src=a.png>. The cache is cleared before loading with a null base
                            // URL.
                            String content = data.getString("agreement");
                            //图片宽度自适应
                            content = content.replace("<img","<img style='max-width:100%;height:auto;'");
                            //清除缓存
                            binding.webView.clearCache(true);
                            //加载数据
                            binding.webView.loadDataWithBaseURL(null, content,"text/html", "UTF-8",null);
                        }else{
                            MToast.makeTextShort(AgreementActivity.this,msg);
                        }
                    }else {
                        MToast.makeTextShort(AgreementActivity.this,msg);
                    }
                } catch (JSONException e) {
                    // A malformed response shows a failure toast, and the page stays blank.
                    e.printStackTrace();
                    MToast.makeTextShort(AgreementActivity.this, getString(R.string.app_request_fail));
                }
            }
        });
        
    }
    @Override
    public void onClick(View v) {
        // Only the back image uses this listener.
        switch (v.getId()){
            case R.id.backImage :
                finish();
                break;
        }
    }
    
}
