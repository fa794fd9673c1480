/*
 * Shows a paged list of withdrawal records fetched from /api/account/withdrawList with the saved
 * login token, ten rows per page. onCreate wires pull-to-refresh and load-more, then makes the
 * first request. Both gestures change the shared page counter and flag fields before calling
 * initList again. The response callback replaces or appends rows in the adapter's backing list,
 * closes the refresh header or footer, and switches between the list and the empty view. Every
 * failure path goes through finishFailedLoad, which closes the pending gesture and restores page.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveRecordAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveRecordBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveRecordBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveRecordActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityUserTabFiveRecordBinding binding;
    /**
     * The same list object is handed to the adapter and is afterwards only changed in place
     * through clear and add, followed by notifyDataSetChanged.
     */
    private ArrayList<UserTabFiveRecordBean> arrayList;
    private UserTabFiveRecordAdapter adapter;

    /**
     * Stays 1 until the first code-1 response, so that response clears the list; if the first load
     * fails it stays 1 and the next success clears instead.
     */
    private int isFirst = 1;
    private int page = 1;
    /**
     * isRefresh and isLoadMore are 0/1 flags set by the gesture listeners and reset to 0 once a
     * response or a failure has handled them.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Page to fall back to if a refresh fails: refreshing while on page 3 stores 3 here and sets
     * page to 1, and finishFailedLoad puts 3 back.
     */
    private int pageBeforeRefresh = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listeners, list and adapter must exist before initList, because its callback writes into
        // arrayList and adapter.
        setComponentView();
        initList();
    }

    private void setComponentView(){
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                pageBeforeRefresh = page;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Advanced before the request and stepped back when the page comes back empty or
                // the request fails, so a failed load-more from page 2 goes 2 to 3 and back to 2.
                page++;
                initList();
            }
        });

        arrayList = new ArrayList<UserTabFiveRecordBean>();
        adapter = new UserTabFiveRecordAdapter(UserTabFiveRecordActivity.this, arrayList);
        binding.listView.setAdapter(adapter);

        binding.backImage.setOnClickListener(this);
    }

    private void initList(){
        // The token is read on every call; when none is stored the header is sent as an empty
        // string.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        PostRequest postRequest = EasyHttp.post("/api/account/withdrawList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(UserTabFiveRecordActivity.this, UserTabFiveRecordActivity.this.getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonRoot = new JSONObject(response);
                    int code = jsonRoot.getInt("code");
                    String msg = jsonRoot.getString("msg");

                    if(code == 1){
                        // The first load and a refresh replace the list; a load-more keeps the
                        // existing rows and appends.
                        if(isFirst == 1 || isRefresh == 1){
                            arrayList.clear();
                        }

                        JSONObject dataObject = jsonRoot.getJSONObject("data");
                        dataObject.getInt("total");

                        JSONArray jsonArray = dataObject.getJSONArray("rows");
                        // An empty page during load-more means no more rows, so page steps back to
                        // the last page that had data and the next load-more asks for the same
                        // page again.
                        if(jsonArray.length() > 0){
                            for(int i = 0; i < jsonArray.length(); i++){
                                JSONObject listObject = jsonArray.getJSONObject(i);
                                // Each row needs id, type, money and createtime; a missing or
                                // mistyped field throws JSONException and sends the whole response
                                // to the catch block.
                                UserTabFiveRecordBean tempBean = new UserTabFiveRecordBean(
                                        listObject.getInt("id"),
                                        listObject.getInt("type"),
                                        listObject.getDouble("money"),
                                        listObject.getString("createtime")
                                );
                                arrayList.add(tempBean);
                            }
                        }else{
                            if(isLoadMore == 1){
                                page--;
                            }
                        }

                        adapter.notifyDataSetChanged();

                        if(isFirst == 1){
                            isFirst = 0;
                        }

                        if(isRefresh == 1){
                            // On success the header closes after a 2000 ms delay, while
                            // finishFailedLoad closes it at once.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if(isLoadMore == 1){
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // Decided from the whole list, so a refresh that returns no rows clears
                        // the list and shows the empty view.
                        if(arrayList.size() > 0){
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        }else{
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // Any code other than 1 shows the server's msg, leaves the list as it is
                        // and ends any pending refresh or load-more.
                        finishFailedLoad();
                        MToast.makeTextShort(UserTabFiveRecordActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                    MToast.makeTextShort(UserTabFiveRecordActivity.this, UserTabFiveRecordActivity.this.getString(R.string.app_request_fail));
                }
            }
        });
    }

    /**
     * Called from onError, from a non-1 code and from a parse error; it leaves the list alone and
     * only undoes the page change of the pending gesture, e.g. a load-more that moved page from 4
     * to 5 sets it back to 4.
     */
    private void finishFailedLoad(){
        if(isRefresh == 1){
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
            page = pageBeforeRefresh;
        }
        if(isLoadMore == 1){
            binding.refreshLayout.finishLoadMore();
            isLoadMore = 0;
            page--;
        }
    }

    @Override
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }
    }
}
