/*
 * Shows the lawyer's own cases in pages of ten, fetched by a POST to the case-list endpoint with
 * the saved token, and lets the user add, edit or delete entries. onCreate wires the views and
 * loads page 1. Pull-to-refresh and load-more set the isRefresh or isLoadMore flag and adjust page
 * before calling initList; its callback reads those flags to decide whether to clear the list and
 * which indicator to close. A successful delete, or a return from the add or edit screen with
 * result 5040, resets to page 1 in refresh mode so the whole list is reloaded.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveCaseAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveCaseBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveCaseBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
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

// 律师端-我的-案例
public class LawyerTabFiveCaseActivity extends AppCompatActivity
        implements View.OnClickListener,LawyerTabFiveCaseAdapter.LawyerTabFiveCaseEditClickListener,LawyerTabFiveCaseAdapter.LawyerTabFiveCaseDelClickListener
{

    private ActivityLawyerTabFiveCaseBinding binding;

    /**
     * Backing list handed to the adapter by reference; the edit and delete callbacks index into it
     * with the adapter position, so it must stay in step with what the list view shows.
     */
    private ArrayList<LawyerTabFiveCaseBean> arrayList;
    private LawyerTabFiveCaseAdapter adapter;
    /**
     * Stays 1 until the first code 1 reply, so the first load clears the list the same way a
     * refresh does.
     */
    private int isFirst = 1;
    /**
     * 1-based page number sent to the server. Load-more raises it before the request, and the
     * failure and empty-page paths step it back.
     */
    private int page = 1;
    /**
     * Set to 1 before a full reload (pull-to-refresh, after a delete, or on return from add or
     * edit); it makes the reply replace the list instead of appending to it.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 by load-more and reset once the request ends, so a later reply is not treated as a
     * load-more and does not roll page back again.
     */
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveCaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initList, because the request callback writes to arrayList and adapter,
        // which are created there.
        setComponentView();
        initList();
    }

    // 设置组件
    private void setComponentView()
    {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // The flag and page are set before initList, because initList reads page when it
                // builds the request.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                isLoadMore = 1;
                // Example: on page 2 this asks for page 3; if page 3 comes back with no rows, page
                // returns to 2, so the next load-more asks for page 3 again.
                page++;
                initList();
            }
        });
        arrayList = new ArrayList<>();
        adapter = new LawyerTabFiveCaseAdapter(LawyerTabFiveCaseActivity.this,arrayList,this,this);
        binding.listView.setAdapter(adapter);
        binding.backImage.setOnClickListener(this);
        binding.add.setOnClickListener(this);
    }

    // 获取数据
    private void initList()
    {
        // If no token is saved, an empty string is sent as the token header.
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = sp.getString("token","");

        // limit is fixed at 10, so each page adds at most ten rows.
        PostRequest request = EasyHttp.post("/api/law/myExampleList")
                .params("page",String.valueOf(page))
                .params("limit",String.valueOf(10))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e)
            {
                // Rolls back page and closes any open indicator before the failure toast is shown.
                endLoadOnFailure();
                if(MProgressDialog.isShowing())
                {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveCaseActivity.this,getString(R.string.app_request_fail));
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
                        // 清除数据
                        if(isFirst == 1 || isRefresh == 1)
                        {
                            arrayList.clear();
                        }

                        JSONObject data = jsonObject.getJSONObject("data");
                        data.getInt("total");
                        // 当前页数据
                        JSONArray rows = data.getJSONArray("rows");
                        if(rows.length() > 0)
                        {
                            for(int i=0;i<rows.length();i++)
                            {
                                JSONObject object = rows.getJSONObject(i);
                                LawyerTabFiveCaseBean bean = new LawyerTabFiveCaseBean(object.getInt("id"),
                                    object.getString("cate_name"),object.getString("content"),object.getString("reply"));
                                arrayList.add(bean);
                            }
                        }
                        else
                        {
                            // An empty page during load-more means there was nothing further, so
                            // page goes back to the last page that had rows.
                            if(isLoadMore == 1)
                            {
                                page--;
                            }
                        }
                        // Called even when no rows arrived, so a refresh that cleared the list
                        // down to nothing still redraws.
                        adapter.notifyDataSetChanged();

                        // 处理其它情况
                        if(isFirst == 1)
                        {
                            isFirst = 0;
                        }
                        // The refresh and load-more flags are reset here after a code 1 reply,
                        // and in endLoadOnFailure otherwise. The 2000 passed to finishRefresh and finishLoadMore is a delay
                        // before the header or footer closes.
                        if(isRefresh == 1)
                        {
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if(isLoadMore == 1)
                        {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                        // Chooses between list and empty view by the total number of rows held
                        // across all loaded pages, not by the size of this page.
                        if(arrayList.size() > 0)
                        {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        }
                        else
                        {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        // A non-1 code is handled like a network failure, except that the server's
                        // msg is shown.
                        endLoadOnFailure();
                        MToast.makeTextShort(LawyerTabFiveCaseActivity.this,msg);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    // A malformed reply rolls back the pending refresh or load-more but shows no
                    // message.
                    endLoadOnFailure();
                }
            }
        });
    }

    /**
     * Undoes whatever operation is pending when the list request fails. A load-more steps page
     * back (for example from 4 to 3) and closes the footer as failed; a refresh closes the header
     * as failed. Both flags end at 0. isFirst is left unchanged, so after a failed first load the
     * next success still clears the list.
     */
    private void endLoadOnFailure()
    {
        if(isLoadMore == 1)
        {
            page--;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
        if(isRefresh == 1)
        {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
    }

    // 删除案例
    private void delCase(int id)
    {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = sp.getString("token","");

        // Deletes by server id; the list is only reloaded if the server replies with code 1.
        PostRequest request = EasyHttp.post("/api/example/del")
                .params("id",String.valueOf(id))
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
                MToast.makeTextShort(LawyerTabFiveCaseActivity.this,getString(R.string.app_request_fail));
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
                        MToast.makeTextShort(LawyerTabFiveCaseActivity.this,msg);
                        // Reloads from page 1 as a refresh, so the deleted row disappears and
                        // adapter positions line up with arrayList again.
                        isRefresh = 1;
                        page = 1;
                        initList();
                    }
                    else
                    {
                        // On a non-1 code the list is left as it was.
                        MToast.makeTextShort(LawyerTabFiveCaseActivity.this,msg);
                    }
                }
                catch (JSONException e)
                {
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
            this.finish();
        }
        else if(vId == R.id.add)
        {
            Intent intent = new Intent(LawyerTabFiveCaseActivity.this,LawyerTabFiveCaseaddActivity.class);
            // The edit screen is launched with the same request code 504; onActivityResult reloads
            // only when the result code is 5040.
            startActivityForResult(intent,504);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen sets 5040 after a successful save. Leaving it with the back button gives
        // the default cancelled result, so no reload happens.
        if(requestCode == 504 && resultCode == 5040)
        {
            isRefresh = 1;
            page = 1;
            initList();
        }
    }

    @Override
    public void lawyerTabFiveCaseEditClick(int position)
    {
        // The id is read here, while position still matches arrayList, and passed to the edit
        // screen under the key "case_id".
        int caseId = arrayList.get(position).getId();

        Intent intent = new Intent(LawyerTabFiveCaseActivity.this,LawyerTabFiveCaseeditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("case_id",caseId);
        intent.putExtras(bundle);
        startActivityForResult(intent,504);
    }

    @Override
    public void lawyerTabFiveCaseDelClick(int position)
    {
        // The id is captured before the dialog opens, so the confirm button deletes the row that
        // was chosen even if the list reloads while the dialog is showing.
        int caseId = arrayList.get(position).getId();

        CircleDialog.Builder builder = new CircleDialog.Builder().setTitle("提示").setText("确认删除？");
        builder.setPositive("确定", new OnButtonClickListener() {
            @Override
            public boolean onClick(View v)
            {
                delCase(caseId);
                return true;
            }
        });
        builder.setNegative("取消", new OnButtonClickListener() {
            @Override
            public boolean onClick(View v)
            {
                // Cancel only closes the dialog; nothing is sent.
                return true;
            }
        });
        builder.show(getSupportFragmentManager());
    }
}
