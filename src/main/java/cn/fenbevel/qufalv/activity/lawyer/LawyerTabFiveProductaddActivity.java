/*
 * A form for creating a product. On open, it fetches the category list into two parallel arrays,
 * and tapping the category row opens a picker built from them. The button checks category,
 * description and price before posting. On success it sets result code 5020 and closes, which the
 * product list screen uses to reload from page 1. cateId is the state that links the picker to
 * submit.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveProductaddBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveProductaddActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveProductaddBinding binding;
    /**
     * Id of the chosen category; 0 means none has been picked yet, and submit refuses to post
     * while it is 0.
     */
    private int cateId = 0;
    /**
     * cateIdArray and cateNameArray are filled together from the same response, so index i in both
     * refers to one category. Both stay null until a fetch succeeds with at least one entry.
     */
    private int[] cateIdArray;
    private String[] cateNameArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveProductaddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        // Categories are fetched only here. If the fetch fails, the picker stays unavailable for
        // the life of this screen.
        initCateList();
    }

    private void setComponentView() {
        binding.backImage.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Posts with just the token header and turns the data array into the two parallel arrays that
     * the picker reads.
     */
    private void initCateList() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        EasyHttp.post("/api/product/productCate")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // An empty data array leaves both arrays null, so the category row
                                // later does nothing when tapped.
                                if (jsonArray.length() > 0) {
                                    cateIdArray = new int[jsonArray.length()];
                                    cateNameArray = new String[jsonArray.length()];
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jObject = jsonArray.getJSONObject(i);
                                        cateIdArray[i] = jObject.getInt("id");
                                        cateNameArray[i] = jObject.getString("name");
                                    }
                                }
                            } else {
                                MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns without a message when the categories have not loaded, so tapping the row has no
     * visible effect until the fetch succeeds.
     */
    private void showCateDialog() {
        if(cateIdArray == null || cateNameArray == null)
        {
            return;
        }
        new CircleDialog.Builder()
                .setTitle("选择分类")
                .setItems(cateNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // One position indexes both arrays. Picking the second name sets cateId to
                        // cateIdArray[1] and shows cateNameArray[1] in the cate field.
                        cateId = cateIdArray[position];
                        String cateName = cateNameArray[position];
                        binding.cate.setText(cateName);
                        return true;
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Checks category, description and price in that order, with one toast for the first failure.
     * The progress dialog is shown only after every check passes.
     */
    private void submit() {
        if (cateId == 0) {
            MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, "请选择分类");
            return;
        }
        // The description is trimmed and sent as brief.
        String intro = binding.intro.getText().toString().trim();
        if (intro.isEmpty()) {
            MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, "请输入商品描述");
            return;
        }
        String price = binding.price.getText().toString().trim();
        if (price.isEmpty()) {
            MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, "请输入商品价格");
            return;
        }
        double priceDouble;
        try {
            // The price is parsed before posting: "abc" fails here, while "0" or "-5" fail the
            // check below with the same message.
            priceDouble = Double.valueOf(price);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, "商品价格错误");
            return;
        }
        if (priceDouble <= 0) {
            MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, "商品价格错误");
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        MProgressDialog.showProgress(LawyerTabFiveProductaddActivity.this, this.getString(R.string.app_request));
        EasyHttp.post("/api/product/saveProduct")
                .params("product_cate_id", String.valueOf(cateId))
                .params("brief", intro)
                .params("price", String.valueOf(priceDouble))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, msg);
                                Intent intent = new Intent();
                                // 5020 is the code the list screen matches against its request
                                // code 502 to reload from page 1.
                                setResult(5020, intent);
                                finish();
                            } else {
                                MToast.makeTextShort(LawyerTabFiveProductaddActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is only logged. The screen stays open,
                            // with the progress dialog already dismissed above.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id over the three views registered in setComponentView.
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.cateParent) {
            showCateDialog();
        } else if (id == R.id.button) {
            submit();
        }
    }
}
