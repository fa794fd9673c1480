/*
 * Shows one existing case for editing and saves the changes. The category list is fetched first,
 * and only after it succeeds is the case detail fetched by caseId, so the detail step can turn the
 * stored cate_id into a display name. The fields cateId, caseId and the two parallel category
 * arrays are shared between these callbacks, the category picker dialog and submit. Submit checks
 * the input and posts the case, then returns a result code to the launching screen.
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
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveCaseeditBinding;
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

public class LawyerTabFiveCaseeditActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveCaseeditBinding binding;

    /**
     * These are parallel arrays: index i in both holds the id and name of the same server
     * category. They stay null until a category response with at least one entry arrives.
     */
    private String[] cateNameArray;
    private int[] cateIdArray;

    /**
     * Zero means no category is chosen, and submit refuses to send it. The value is set either
     * from the loaded case detail or from a pick in the dialog.
     */
    private int cateId = 0;
    /**
     * Read from the launch extras and sent as "id" in both the detail request and the save
     * request.
     */
    private int caseId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveCaseeditBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setComponentView();
        initCateList();
    }


    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing extra gives caseId 0.
        caseId = bundle.getInt("case_id");

        binding.backImage.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }


    private void initCateList() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The detail request is started from this request's success path. Loading categories first
        // makes sure the arrays exist when the detail handler looks up the category name.
        EasyHttp.post("/api/example/exampleCate")
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Nothing in this load shows a progress dialog, so the isShowing guard
                        // keeps the dismiss from acting when no dialog is up.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // An empty list leaves both arrays null. The picker then stays
                                // closed and the name lookup is skipped, but the case detail still
                                // loads.
                                if (jsonArray.length() > 0) {
                                    cateIdArray = new int[jsonArray.length()];
                                    cateNameArray = new String[jsonArray.length()];
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        cateIdArray[i] = object.getInt("id");
                                        cateNameArray[i] = object.getString("name");
                                    }
                                }
                                // The detail is fetched only when the category response has code
                                // 1. On any other code the screen stays empty apart from the
                                // toast.
                                initData();
                            } else {
                                MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing key is only logged. No toast is shown
                            // and the detail is not requested.
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/example/exampleDetail")
                .params("id", String.valueOf(caseId))
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if (code == 1) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                // The server's category becomes the current selection. A user who
                                // never opens the picker can therefore still pass the cateId check
                                // in submit.
                                cateId = object.getInt("cate_id");
                                String content = object.getString("content");
                                String result = object.getString("reply");

                                // the category list stays unset when the server returned no categories
                                if (cateIdArray != null && cateIdArray.length > 0) {
                                    // The loop has no break, so with duplicate ids the last match
                                    // sets the label. For example, with ids [3, 7] and cateId 7,
                                    // the label shows the name at index 1. If nothing matches, the
                                    // label keeps its layout text while cateId still holds the
                                    // server value.
                                    for (int i = 0; i < cateIdArray.length; i++) {
                                        if (cateIdArray[i] == cateId) {
                                            binding.cate.setText(cateNameArray[i]);
                                        }
                                    }
                                }
                                binding.content.setText(content);
                                binding.result.setText(result);
                            } else {
                                MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void showCateDialog() {
        // Until categories have loaded, tapping the category row does nothing.
        if (cateNameArray == null || cateIdArray == null) {
            return;
        }
        new CircleDialog.Builder()
                .setTitle("选择分类")
                .setItems(cateNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Because the arrays are parallel, the list position picks the matching id
                        // and name.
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


    private void submit() {
        // Checks run in this order: category, then case text, then result text. The first one that
        // fails shows a toast and returns before any request is sent.
        if (cateId == 0) {
            MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, "请选择分类");
            return;
        }

        String content = binding.content.getText().toString().trim();
        if (content.isEmpty()) {
            MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, "请输入案情");
            return;
        }

        String result = binding.result.getText().toString().trim();
        if (result.isEmpty()) {
            MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, "请输入结果");
            return;
        }

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // This progress dialog is dismissed in both the error and the success callback below.
        MProgressDialog.showProgress(LawyerTabFiveCaseeditActivity.this, getString(R.string.app_request));

        // The request sends caseId as "id" together with the edited category, content and reply.
        EasyHttp.post("/api/example/addExample")
                .params("cate_id", String.valueOf(cateId))
                .params("content", content)
                .params("reply", result)
                .params("id", String.valueOf(caseId))
                .headers("token", token)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, msg);

                                Intent intent = new Intent();
                                // Result code 5040 with an empty intent reports the successful
                                // save to the launching screen. When code is not 1, the activity
                                // stays open and shows the server message.
                                setResult(5040, intent);
                                finish();
                            } else {
                                MToast.makeTextShort(LawyerTabFiveCaseeditActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Clicks from the three bound views are routed by view id.
        int viewId = v.getId();

        if (viewId == R.id.backImage) {
            finish();
        } else if (viewId == R.id.cateParent) {
            showCateDialog();
        } else if (viewId == R.id.button) {
            submit();
        }
    }

}
