/*
 * Shows the details of one exclusive price package and leads on to its payment screen. onCreate
 * reads the package id from the intent extras and wires the banner, three WebViews and the click
 * handlers. initData then posts that id to the detail endpoint and fills the views from the JSON
 * reply. The reply also sets the price and image count fields, which onClick and onPageSelected
 * read later. The pay button forwards a price of 0 until a successful reply has arrived.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveSettledDetailBannerAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSettledDetailBannerBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveSettledDetailBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.gyf.immersionbar.ImmersionBar;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveSettledDetailActivity extends AppCompatActivity implements View.OnClickListener, OnPageChangeListener {

    private ActivityLawyerTabFiveSettledDetailBinding binding;
    /**
     * Package id read from the launching intent; it is sent to the detail endpoint and forwarded
     * to the pay screen.
     */
    private int priceId = 0;
    /**
     * Set from the detail reply and read by the pay button; it stays 0 until a reply with code 1
     * arrives.
     */
    private double price = 0;
    private LawyerTabFiveSettledDetailBannerAdapter bannerAdapter;
    private ArrayList<LawyerTabFiveSettledDetailBannerBean> bannerArrayList;
    /**
     * Number of banner images from the reply, used as the denominator of the page counter text.
     */
    private int imageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLawyerTabFiveSettledDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        //状态栏
        ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).navigationBarColor(R.color.color_background).fitsSystemWindows(true).init();

        // Views must be wired and priceId read before initData sends the request that depends on
        // them.
        setComponentView();

        initData();
    }

    /**
     * 设置控件属性
     */
    private void setComponentView() {
        // Requires extras on the launching intent, because the next line dereferences the bundle;
        // a missing price_id key reads as 0.
        Bundle bundle = this.getIntent().getExtras();
        priceId = bundle.getInt("price_id");

        bannerArrayList = new ArrayList<>();
        // The adapter holds this same list, so rows added later in onSuccess appear once
        // notifyDataSetChanged is called.
        bannerAdapter = new LawyerTabFiveSettledDetailBannerAdapter(this, bannerArrayList);
        // Ties the banner's auto-play to this activity's lifecycle.
        binding.banner.addBannerLifecycleObserver(this);
        binding.banner.setAdapter(bannerAdapter);
        //设置页面改变事件
        binding.banner.addOnPageChangeListener(this);


        //开启JavaScript支持
        binding.webView1.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside each WebView instead of handing it to
        // a browser.
        binding.webView1.setWebViewClient(new WebViewClient());
        binding.webView2.getSettings().setJavaScriptEnabled(true);
        binding.webView2.setWebViewClient(new WebViewClient());
        binding.webView3.getSettings().setJavaScriptEnabled(true);
        binding.webView3.setWebViewClient(new WebViewClient());


        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Token kept in the app's private preferences; the empty default is sent when none is
        // stored.
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        PostRequest realMpost = EasyHttp.post("/api/index/exclusivePriceDetail");
        realMpost.params("exclusive_price_id", String.valueOf(priceId));
        realMpost.headers("token", token);
        // Every request from this screen uses the class's simple name as its cache key.
        realMpost.cacheKey(this.getClass().getSimpleName());
        realMpost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Any progress dialog still open is closed before the failure toast.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveSettledDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 1 marks success; any other code shows the server's msg text and leaves
                    // the views as they are.
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String images = data.getString("images");
                        String title = data.getString("title");
                        // Kept in the field so the pay button can forward it.
                        price = data.getDouble("price");
                        String attribute_json = data.getString("attribute_json");
                        String content = data.getString("content");
                        String remark = data.getString("remark");
                        int expire_time = data.getInt("expire_time");


                        // images is a comma-separated list with one banner page per entry; for
                        // example two names give two pages and the counter starts at 1/2.
                        String[] imagesNameString = images.split(",");
                        if (imagesNameString.length > 0) {
                            imageNumber = imagesNameString.length;
                            for (int i = 0; i < imagesNameString.length; i++) {
                                LawyerTabFiveSettledDetailBannerBean bean = new LawyerTabFiveSettledDetailBannerBean(imagesNameString[i]);
                                bannerArrayList.add(bean);
                            }
                            bannerAdapter.notifyDataSetChanged();

                            //默认第一页
                            binding.bannerText.setText(String.valueOf("1/" + imageNumber));
                        }

                        //页面赋值
                        binding.title.setText(title);

                        binding.priceTop.setText(String.valueOf(price));

                        // A count of years; for 3 the suffix reads "/3年", while zero or a negative
                        // value clears it.
                        if (expire_time>0){
                            binding.expireTime.setText("/"+expire_time+"年");
                        }else {
                            binding.expireTime.setText("");
                        }

                        // Each WebView drops its cache before taking the new HTML, which is loaded
                        // with a null base URL.
                        binding.webView1.clearCache(true);
                        binding.webView1.loadDataWithBaseURL(null, attribute_json, "text/html", "UTF-8", null);


                        //赋值网页
                        String webData = content.replace("<img", "<img style='max-width:100%;height:auto;'");
                        // Every <img tag in content gets an inline max-width of 100% and auto
                        // height, so images shrink to the WebView width and keep their aspect
                        // ratio.
                        binding.webView2.clearCache(true);
                        binding.webView2.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);

                        //赋值网页
                        binding.webView3.clearCache(true);
                        binding.webView3.loadDataWithBaseURL(null, remark, "text/html", "UTF-8", null);

                        // The same price fills both the top label and the bottom price label.
                        binding.price.setText(String.valueOf(price));
                    } else {
                        MToast.makeTextShort(LawyerTabFiveSettledDetailActivity.this, msg);
                    }

                } catch (JSONException e) {
                    // A malformed reply is only logged; the screen keeps whatever it already
                    // shows.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage: {
                finish();
            }
            break;

            case R.id.button: {
                // Opens the pay screen with the two keys it reads: price_id and price_money.
                Intent intent = new Intent(LawyerTabFiveSettledDetailActivity.this, LawyerTabFiveSettledpayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("price_id", priceId);
                bundle.putDouble("price_money", price);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //当前页面、滑动距离、页面宽度
    }

    @Override
    public void onPageSelected(int position) {
        //页面被选中
        String text = String.valueOf(position + 1) + "/" + imageNumber;
        // position is zero-based, so with 5 images, index 2 shows "3/5".
        binding.bannerText.setText(text);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //滑动状态的改变
    }
}
