/*
 * Loads the job list from the server and returns the tapped entry to the caller. The response
 * fills arrayList, which the adapter shows; tapping a row sends that row's id and name back with
 * result code 5030 and ends the screen. Back ends the screen with no result, so the caller keeps
 * its current job.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveEditJobAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveEditJobBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveEditJobBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveEditJobActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ActivityUserTabFiveEditJobBinding binding;

    private ArrayList<UserTabFiveEditJobBean> arrayList;
    private UserTabFiveEditJobAdapter adapter;

    private int jobId = 0;
    private String jobName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveEditJobBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        setComponentView();
        initData();
    }

    private void setComponentView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        jobId = bundle.getInt("jobId");
        jobName = bundle.getString("jobName");

        binding.backImage.setOnClickListener(this);

        // The adapter is given this same list instance, so initData fills it in place and only
        // needs notifyDataSetChanged to redraw.
        arrayList = new ArrayList<UserTabFiveEditJobBean>();
        adapter = new UserTabFiveEditJobAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initData() {
        // Posts once on open with no token header. The list stays empty if the request fails or
        // the reply is malformed.
        PostRequest postRequest = EasyHttp.post("/api/account/zhiye")
                .cacheKey(getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveEditJobActivity.this, getString(R.string.app_request_fail));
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
                    // Only code 1 fills the list; any other code shows the server's msg. A JSON
                    // error is only printed, so the list stays empty with no toast.
                    if (code == 1) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        if(data.length() > 0) {
                            for(int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);
                                // Each entry needs an int "id" and a string "name". A missing key
                                // throws JSONException, which stops the loop, so entries added
                                // before that point stay in the list.
                                UserTabFiveEditJobBean userTabFiveEditJobBean = new UserTabFiveEditJobBean(object.getInt("id"), object.getString("name"));
                                arrayList.add(userTabFiveEditJobBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(UserTabFiveEditJobActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes arrayList directly, since that list is the adapter's backing data.
        int jobId = arrayList.get(position).getId();
        String jobName = arrayList.get(position).getName();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("jobId", jobId);
        bundle.putString("jobName", jobName);
        intent.putExtras(bundle);
        // 5030 is the result code the edit screen accepts for its request 503. It then reads both
        // jobId and jobName from the extras.
        setResult(5030, intent);
        finish();
    }

}
