/*
 * Shows comments received on the lawyer's posts in a pull-to-refresh list, fetched from the server
 * one page at a time. onCreate calls setComponentView before the first initList, because the
 * response callback fills the list and notifies the adapter that setComponentView creates. The
 * page number and three int flags are shared by the refresh listeners, the request callback and
 * endFailedRequest. A refresh replaces the list starting from page 1, a load-more appends the next
 * page, and a failed or empty load-more steps the page back. Tapping a row opens that post's
 * detail screen.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFourCommentAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourCommentBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFourCommentBinding;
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

/**
 * 律师端【我的功能】中【评论】功能
 */
public class LawyerTabFourCommentActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityLawyerTabFourCommentBinding binding;
    private LawyerTabFourCommentAdapter adapter;
    private ArrayList<LawyerTabFourCommentBean> arrayList;

    /**
     * These flags hold 1 or 0. isFirst stays 1 until the first successful response. isRefresh and
     * isLoadMore mark which kind of load is in flight, so the callback knows whether to clear the
     * list and which indicator to finish.
     */
    private int isFirst = 1;
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFourCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();

        initList();
    }

    private void setComponentView(){
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the callback clears the held rows and
                // refills them instead of appending.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If that page fails or comes
                // back empty it is decremented again: 2 becomes 3 and then 2 again, so the next
                // pull asks for page 3 once more.
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new LawyerTabFourCommentAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);

        binding.backImage.setOnClickListener(this);
    }

    private void initList(){
        // The token is read from shared preferences on every request and sent as a header, or an
        // empty string if none is stored. Each request asks for 10 rows of the current page.
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = preferences.getString("token", "");
        PostRequest postRequest = EasyHttp.post("/api/law/receiveCommentList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Any progress dialog still showing is closed before the error toast, and then the
                // pending indicator is ended.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFourCommentActivity.this, getString(R.string.app_request_fail));
                endFailedRequest();
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // Code 1 means success. Any other code shows the server's msg and is handled
                    // like a failed request. A missing code or msg throws JSONException and goes
                    // to the catch.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        // Clearing only on the first load or a refresh is what makes load-more
                        // append to the rows already held.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // The total is read and discarded, so a response without a numeric total
                        // still fails with JSONException.
                        dataObject.getInt("total");

                        JSONArray rowsArray = dataObject.getJSONArray("rows");

                        if (rowsArray.length() > 0) {
                            for (int i = 0; i < rowsArray.length(); i++) {
                                JSONObject aRowsObject = rowsArray.getJSONObject(i);

                                JSONObject accountObject = aRowsObject.getJSONObject("account");
                                JSONObject postsObject = aRowsObject.getJSONObject("posts");

                                String imagesString;
                                String videofileString;
                                // isNull is true for both JSON null and an absent key. Either
                                // becomes an empty string, so the equals checks below never see
                                // null.
                                if(postsObject.isNull("images")){
                                    imagesString="";
                                }else{
                                    imagesString = postsObject.getString("images");
                                }
                                if(postsObject.isNull("videofile")){
                                    videofileString="";
                                }else{
                                    videofileString=postsObject.getString("videofile");
                                }
                                String image = null;
                                // The thumbnail is the first comma-separated entry of images, so
                                // "a.jpg,b.jpg" gives "a.jpg". Without images, the video URL with
                                // a fixed processing query is used; with neither, it stays null.
                                if (!imagesString.equals("")) {
                                    String[] newImages = imagesString.split(",");
                                    image = newImages[0];
                                } else if (!videofileString.equals("")) {
                                    image = videofileString + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                }

                                // The nested user is built with id 0 and only the commenter's
                                // nickname and avatar from the account object.
                                LawyerTabFourCommentBean aBean = new LawyerTabFourCommentBean(aRowsObject.getInt("id"),
                                        aRowsObject.getInt("posts_id"),
                                        image,
                                        aRowsObject.getString("content"),
                                        aRowsObject.getString("createtime"),
                                        new LawyerTabFourCommentBean.UserBean(
                                                0,
                                                accountObject.getString("nickname"),
                                                accountObject.getString("avatar")
                                        )
                                );
                                arrayList.add(aBean);
                            }
                        } else {
                            // An empty page during load-more undoes the increment made in
                            // onLoadMore, so page keeps pointing at the last page that returned
                            // rows.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }

                        adapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // On success the indicators finish after a 2000 ms delay, while
                            // endFailedRequest finishes them at once.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // The empty view takes the list's place whenever no rows are held,
                        // including after a refresh that returned none.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else{
                        MToast.makeTextShort(LawyerTabFourCommentActivity.this,msg);
                        endFailedRequest();
                    }
                } catch (JSONException e) {
                    // On a parse error the adapter is not notified; the refresh and load-more
                    // indicators are finished and a load-more page is stepped back.
                    e.printStackTrace();
                    endFailedRequest();
                }
            }
        });
    }

    /**
     * Ends whichever indicator is pending and resets its flag. For load-more it also takes back
     * the page increment, so a failed request for page 3 leaves page at 2.
     */
    private void endFailedRequest() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page = page - 1;
            binding.refreshLayout.finishLoadMore();
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes arrayList, the list the adapter was built with. The post id goes to
        // the detail screen under the key post_id.
        int post_id = arrayList.get(i).getPostId();
        Intent intent = new Intent(this, LawyerTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id",post_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
