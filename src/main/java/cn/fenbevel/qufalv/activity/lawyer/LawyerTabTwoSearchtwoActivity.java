/*
 * Searches complaints by title and shows the matches in a two-column grid, keeping past search
 * words as tappable chips. After onCreate sets up the views, initWord reads the saved word list
 * from SharedPreferences under "lawyer_word_2" into chips and arrayList. A search from the button,
 * the keyboard's search key or a chip goes through search, which saves a new word, resets paging
 * and calls initList to post the request and fill listArrayList, the list the adapter displays.
 * The flags isFirst, isRefresh and isLoadMore decide whether a response replaces or appends rows
 * and which loading indicator to stop. Tapping a result opens UserComplaintActivity with that
 * complaint's id.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoComplaintListAdapter;
import cn.fenbevel.qufalv.bean.common.SearchWordBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoComplaintListBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabTwoSearchtwoBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabTwoSearchtwoActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, LawyerTabTwoComplaintListAdapter.LawyerTabTwoComplaintListClickListener {

    private ActivityLawyerTabTwoSearchtwoBinding binding;
    private Gson gson;
    /**
     * Saved search words in chip order; a chip's view id is its index here. Chips are built only
     * in initWord, so a word added by search gets its chip the next time the screen is created.
     */
    private ArrayList<SearchWordBean> arrayList;
    /**
     * Stays 1 until the first successful response, and while it is 1 the result list is cleared
     * before rows are added.
     */
    private int isFirst = 1;
    /**
     * One-based page sent to the server. Load-more raises it before the request and lowers it
     * again when that page comes back empty or the request fails.
     */
    private int page = 1;
    /**
     * Last submitted word. Load-more reuses it so later pages keep the same title filter, and it
     * is empty until the first search.
     */
    private String searchWord = "";
    private ArrayList<LawyerTabTwoComplaintListBean> listArrayList;
    private LawyerTabTwoComplaintListAdapter listAdapter;
    /**
     * Set to 1 by search so the next response replaces the list. Cleared once the refresh
     * indicator is finished.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 by the load-more listener so the next response appends. Cleared once the load-more
     * indicator is finished.
     */
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabTwoSearchtwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true)
                .navigationBarColor(R.color.color_background).fitsSystemWindows(true)
                .init();

        setComponentView();
        initWord();
    }

    private void setComponentView() {
        // Load-more asks for the next page with the stored word, not the current text in the
        // search box.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = 1;
            page = page + 1;
            initList(searchWord);
        });
        gson = new Gson();
        binding.backImage.setOnClickListener(this);
        // Focus the field and open the keyboard so the user can type at once.
        binding.searchEditText.setFocusable(true);
        binding.searchEditText.setFocusableInTouchMode(true);
        binding.searchEditText.requestFocus();
        binding.searchEditText.setOnEditorActionListener(this);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.searchEditText, 0);
        arrayList = new ArrayList<SearchWordBean>();
        listArrayList = new ArrayList<LawyerTabTwoComplaintListBean>();
        listAdapter = new LawyerTabTwoComplaintListAdapter(this, listArrayList, this);
        GridLayoutManager girdLayoutManager = new GridLayoutManager(this, 2);
        girdLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(girdLayoutManager);
        // Gap between grid cells: 10 dp converted to pixels for this device.
        binding.listView.addItemDecoration(new LawyerTabTwoComplaintListAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.listView.setAdapter(listAdapter);
        binding.search.setOnClickListener(this);
        binding.remove.setOnClickListener(this);
    }

    private void initWord() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_LAWYER_SEARCH, MODE_PRIVATE);
        String wordListString = sharedPreferences.getString("lawyer_word_2", "");
        // An empty string means nothing has been saved yet, so parsing is skipped.
        if (!wordListString.equals("")) {
            ArrayList<SearchWordBean> wordListArray = gson.fromJson(wordListString, new TypeToken<ArrayList<SearchWordBean>>() {
            }.getType());
            for (int i = 0; i < wordListArray.size(); i++) {
                Chip word = new Chip(this);
                word.setId(i);
                word.setText(wordListArray.get(i).getWord());
                word.setTextColor(getResources().getColor(R.color.color_333333));
                word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                word.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                word.setOnClickListener(this);
                binding.chipGroup.addView(word);
                arrayList.add(wordListArray.get(i));
            }
        }
    }

    private void search(String word) {
        boolean isExist = false;
        // Matching uses exact, case-sensitive equality against every saved word.
        for (int i = 0; i < arrayList.size(); i++) {
            if (word.equals(arrayList.get(i).getWord())) {
                isExist = true;
            }
        }
        if (!isExist) {
            // The new word's id is its index: with three saved words it gets id 3, which keeps ids
            // equal to list positions.
            final int id = arrayList.size();
            arrayList.add(new SearchWordBean(id, word));
            // The whole list is serialized again and written with commit, which writes
            // synchronously before the search starts.
            String dataStr = gson.toJson(arrayList);
            SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_LAWYER_SEARCH, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("lawyer_word_2", dataStr);
            editor.commit();
        }
        // A new search always starts at page 1 and replaces the current results.
        isRefresh = 1;
        page = 1;
        searchWord = word;
        initList(word);
    }

    private void initList(String title) {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        // Sends page, a fixed limit of 10 rows, the title filter and the stored login token as a
        // header, with a progress dialog shown until a callback runs.
        EasyHttp.post("/api/complaint/complaintList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("title", title)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoSearchtwoActivity.this, getString(R.string.app_request_fail));
                        // On a network or API error, a failed load-more also rolls page back so
                        // the same page is asked for again.
                        finishLoading(true);
                    }

                    @Override
                    public void onSuccess(String t) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                // Only the first load or a new search clears the list. A load-more
                                // response appends to the rows already shown.
                                if (isFirst == 1 || isRefresh == 1) {
                                    listArrayList.clear();
                                }
                                JSONObject data = jsonObject.getJSONObject("data");
                                data.getInt("total");
                                JSONArray rows = data.getJSONArray("rows");
                                if (rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject object = rows.getJSONObject(i);
                                        String images = "";
                                        if (object.isNull("images")) {
                                            images = "";
                                        } else {
                                            images = object.getString("images");
                                        }
                                        // The cover is the first comma-separated entry of images,
                                        // so "a.jpg,b.jpg" gives "a.jpg". Without images the video
                                        // frame below is used. With neither, image stays null.
                                        String image = null;
                                        if (!images.equals("")) {
                                            String[] imageArray = images.split(",");
                                            image = imageArray[0];
                                        } else {
                                            String videoFile;
                                            if (object.isNull("videofile")) {
                                                videoFile = "";
                                            } else {
                                                videoFile = object.getString("videofile");
                                            }
                                            // Use the first video frame as the cover image
                                            if (!videoFile.equals("")) {
                                                image = videoFile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                            }
                                        }
                                        // A row missing account, id, title or likenum throws
                                        // JSONException, which ends the loop. Rows already added
                                        // stay in the list and are shown by the catch below.
                                        JSONObject account = object.getJSONObject("account");
                                        // The user id is fixed at 0; only nickname and avatar come
                                        // from the nested account object.
                                        LawyerTabTwoComplaintListBean arrayListBean = new LawyerTabTwoComplaintListBean(object.getInt("id"), object.getString("title"), image, object.getInt("likenum"), new LawyerTabTwoComplaintListBean.UserBean(0, account.getString("nickname"), account.getString("avatar")));
                                        listArrayList.add(arrayListBean);
                                    }
                                } else {
                                    // An empty page during load-more undoes the increment. If page
                                    // 3 is empty, page returns to 2 and the next pull asks for 3
                                    // again.
                                    if (isLoadMore == 1) {
                                        page -= 1;
                                    }
                                }
                                listAdapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // Indicators are stopped here with a 2000 argument, unlike the
                                    // immediate calls in finishLoading.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // A successful response switches from the history panel to the
                                // results panel.
                                binding.searchParent.setVisibility(View.GONE);
                                binding.listParent.setVisibility(View.VISIBLE);
                            } else {
                                // Any code other than 1 shows the server's message and leaves the
                                // current list as it was.
                                MToast.makeTextShort(LawyerTabTwoSearchtwoActivity.this, msg);
                                finishLoading(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listAdapter.notifyDataSetChanged();
                            // Rows may already have been added before the parse error, so page is
                            // not rolled back.
                            finishLoading(false);
                        }
                    }
                });
    }

    /**
     * Stops whichever indicator is active and clears its flag. revertPage only matters for
     * load-more: a failed request for page 3 sets page back to 2.
     */
    private void finishLoading(boolean revertPage) {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore();
            if (revertPage) {
                page -= 1;
            }
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            this.finish();
        } else if (id == R.id.search) {
            // Surrounding spaces are trimmed, and a blank entry does nothing.
            String word = binding.searchEditText.getText().toString().trim();
            if (word.isEmpty()) {
            } else {
                search(word);
            }
        } else if (id == R.id.remove) {
            // Clearing history removes the saved key, the word list and every chip, so new words
            // are again numbered from 0.
            SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_LAWYER_SEARCH, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("lawyer_word_2");
            editor.commit();
            arrayList.clear();
            binding.chipGroup.removeAllViews();
        } else {
            // History chips use their list index as view id
            String word = arrayList.get(id).getWord();
            binding.searchEditText.setText(word);
            search(word);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Returning true marks it consumed, and
        // false leaves other actions and blank input to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String word = v.getText().toString().trim();
            if (word.isEmpty()) {
                return false;
            } else {
                search(word);
                return true;
            }
        }
        return false;
    }

    @Override
    public void LawyerTabTwoComplaintListClick(int position) {
        // The position indexes listArrayList, the same list the adapter displays.
        int id = listArrayList.get(position).getId();
        Intent intent = new Intent(this, UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("complaint_id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
