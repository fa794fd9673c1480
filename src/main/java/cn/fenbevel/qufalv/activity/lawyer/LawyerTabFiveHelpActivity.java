/*
 * Shows a read-only help-centre list. onCreate binds the back button and attaches a vertical
 * RecyclerView to an empty list. initList then posts once to the help-centre endpoint, appends
 * each returned entry's id, title and content, and refreshes the adapter. A response code other
 * than 1 shows the server's message, and a request error shows a generic failure toast. There is
 * no paging or refresh, so the list loads once each time the activity is created.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveHelpAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveHelpBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveHelpBinding;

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

public class LawyerTabFiveHelpActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveHelpBinding binding;

    private ArrayList<LawyerTabFiveHelpBean> arrayList;
    private LawyerTabFiveHelpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initList();
    }

    private void setComponentView() {
        binding.backImage.setOnClickListener(this);

        // The adapter keeps this list instance, and initList fills it in place, so the adapter
        // sees new items after notifyDataSetChanged.
        arrayList = new ArrayList<LawyerTabFiveHelpBean>();
        adapter = new LawyerTabFiveHelpAdapter(this, arrayList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {
        // The request sends no parameters or token; the cache key is the activity's simple class
        // name.
        PostRequest request = EasyHttp.post("/api/index/helpCenter")
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(LawyerTabFiveHelpActivity.this, getString(R.string.app_request_fail));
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

                    // Code 1 means success. An empty data array leaves the list empty, but the
                    // adapter is still notified.
                    if (code == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i ++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                LawyerTabFiveHelpBean helpBean = new LawyerTabFiveHelpBean(object.getInt("id"), object.getString("title"), object.getString("content"));
                                arrayList.add(helpBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(LawyerTabFiveHelpActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backImage) {
            finish();
        }
    }
}
