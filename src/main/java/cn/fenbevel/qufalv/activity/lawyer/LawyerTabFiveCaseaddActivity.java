/*
 * Creates a new case. On open it fetches the case categories into two parallel arrays; the picker
 * dialog then sets cateId, and submit checks the category, content and result before posting them
 * with the token. On a code 1 reply it sets result 5040 and finishes, which the list screen takes
 * as the signal to reload from page 1. The category picker stays inert until a non-empty category
 * reply has been parsed, because the arrays remain null until then.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveCaseaddBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 律师端-我的-添加案例
public class LawyerTabFiveCaseaddActivity extends AppCompatActivity implements View.OnClickListener
{

    private ActivityLawyerTabFiveCaseaddBinding binding;

    /**
     * Parallel to cateNameArray: index i in both arrays describes the same category, and both are
     * filled in the same loop.
     */
    private int[] cateIdArray;
    private String[] cateNameArray;
    /**
     * 0 means no category chosen, and submit rejects it; a category whose server id is 0 would
     * also be treated as not chosen.
     */
    private int cateId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveCaseaddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        // The categories are requested as soon as the screen opens, so the picker can be filled
        // when the user taps it.
        initCateList();
    }

    private void setComponentView()
    {
        binding.backImage.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    // 获取案例分类
    private void initCateList()
    {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = sp.getString("token","");

        PostRequest request = EasyHttp.post("/api/example/exampleCate")
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e)
            {
                if(MProgressDialog.isShowing())
                {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveCaseaddActivity.this,getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response)
            {
                if(MProgressDialog.isShowing())
                {
                    MProgressDialog.dismissProgress();
                }

                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if(code == 1)
                    {
                        JSONArray data = jsonObject.getJSONArray("data");
                        // An empty category list leaves both arrays null, so the picker never
                        // opens.
                        if(data.length() > 0)
                        {
                            // Both arrays are sized to the reply length, which keeps their indexes
                            // aligned.
                            cateIdArray = new int[data.length()];
                            cateNameArray = new String[data.length()];
                            for(int i=0;i<data.length();i++)
                            {
                                JSONObject object = data.getJSONObject(i);
                                cateIdArray[i] = object.getInt("id");
                                cateNameArray[i] = object.getString("name");
                            }
                        }
                    }
                    else
                    {
                        MToast.makeTextShort(LawyerTabFiveCaseaddActivity.this,msg);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    // 选择分类
    private void showCateDialog()
    {
        // The arrays are still null before the category reply arrives or after it fails, so a tap
        // does nothing then.
        if(cateIdArray == null || cateNameArray == null)
        {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder().setTitle("选择分类");
        builder.setItems(cateNameArray, new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The dialog lists cateNameArray in order, so the clicked position indexes both
                // arrays.
                cateId = cateIdArray[position];
                String name = cateNameArray[position];
                binding.cate.setText(name);
                return true;
            }
        });
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setGravity(Gravity.CENTER);
        builder.show(getSupportFragmentManager());
    }

    // 提交
    private void submit()
    {
        if(cateId == 0)
        {
            MToast.makeTextShort(LawyerTabFiveCaseaddActivity.this,"请选择分类");
            return;
        }
        // Trimming makes input consisting only of spaces fail the empty check.
        String content = binding.content.getText().toString().trim();
        if(content.isEmpty())
        {
            MToast.makeTextShort(LawyerTabFiveCaseaddActivity.this,"请输入案情");
            return;
        }
        String reply = binding.result.getText().toString().trim();
        if(reply.isEmpty())
        {
            MToast.makeTextShort(LawyerTabFiveCaseaddActivity.this,"请输入结果");
            return;
        }

        // If no token is saved, an empty string is sent as the token header.
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = sp.getString("token","");

        // 加载
        MProgressDialog.showProgress(this,getString(R.string.app_request));

        // The progress dialog shown just above is dismissed in both callbacks.
        PostRequest request = EasyHttp.post("/api/example/addExample")
                .params("cate_id",String.valueOf(cateId))
                .params("content",content)
                .params("reply",reply)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e)
            {
                if(MProgressDialog.isShowing())
                {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveCaseaddActivity.this,getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response)
            {
                if(MProgressDialog.isShowing())
                {
                    MProgressDialog.dismissProgress();
                }

                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if(code == 1)
                    {
                        MToast.makeTextShort(LawyerTabFiveCaseaddActivity.this,msg);
                        Intent intent = new Intent();
                        // 5040 must equal the code the list screen checks in onActivityResult. The
                        // Intent carries no data, because the list reloads everything from the
                        // server.
                        setResult(5040,intent);
                        finish();
                    }
                    else
                    {
                        // On failure the screen stays open with the inputs kept, so the user can
                        // retry.
                        MToast.makeTextShort(LawyerTabFiveCaseaddActivity.this,msg);
                    }
                }
                catch (JSONException e)
                {
                    // For a malformed reply the progress dialog has already closed; no message is
                    // shown and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        int vId = v.getId();
        if(vId == R.id.backImage)
        {
            // Finishing here sets no result, so the list screen does not reload.
            this.finish();
        }
        else if(vId == R.id.cateParent)
        {
            showCateDialog();
        }
        else if(vId == R.id.button)
        {
            submit();
        }
    }
}
