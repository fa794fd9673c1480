/*
 * Lets a lawyer see the entry state and buy an entry package. onCreate builds the views and the
 * buy sheet, then starts three independent requests. accountInfo fills the header and picks view1
 * or view2; exclusivePrice refills the parallel card and plan lists and notifies all three
 * adapters; the agreement request fills both rule WebViews. Pull-to-refresh repeats only the first
 * two. The buy path runs from a card button through showBuyDialog, plan selection and the isCheck
 * toggle to buy, which hands the selected plan's id and price to the pay screen.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.SettleAgreementActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveSettledAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSettledBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveSettledBinding;
import cn.fenbevel.qufalv.databinding.LawyerTabFiveSettledDialogBinding;
import cn.fenbevel.qufalv.databinding.LawyerTabFiveSettledPackItemBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lawyer's entry (入驻) screen. The header comes from the account; view1 shows the not-entered
 * state and view2 the entered one, each with the entry packages as cards and the entry rules in a
 * WebView. A card opens the package detail, its button the buy sheet, where one plan is selected
 * (LawyerTabFiveSettledAdapter), the entry agreement must be accepted and buying opens the pay
 * screen. record opens the entry records.
 */
public class LawyerTabFiveSettledActivity extends AppCompatActivity implements View.OnClickListener, LawyerTabFiveSettledAdapter.LawyerTabFiveSettledClickListener {

    private ActivityLawyerTabFiveSettledBinding binding;
    /**
     * Holds the latest accountInfo request. Each initData call, refreshes included, replaces it,
     * and onDestroy disposes whichever one it holds.
     */
    private Disposable detailRequest;

    /**
     * Read once from the session store that login writes. It is empty when none is stored, and it
     * is sent as the token header on the account and package requests.
     */
    private String token;

    /**
     * The packages of /api/index/exclusivePrice, kept twice from the same rows: as cards for the
     * two lists and as selectable plans for the buy sheet. Index i of one is index i of the other.
     */
    private ArrayList<SettledPack> packArrayList;
    /**
     * Two adapters over the same packArrayList, one for each state's list, so both lists show the
     * same cards.
     */
    private SettledPackAdapter packAdapter1;
    private SettledPackAdapter packAdapter2;
    private ArrayList<LawyerTabFiveSettledBean> planArrayList;

    /**
     * Built once in initDialog and reused on every opening. The agreement toggle keeps its state
     * between openings, while showBuyDialog reselects the plan each time.
     */
    private BottomSheetDialog buyDialog;
    private LawyerTabFiveSettledDialogBinding dialogBinding;
    /**
     * Shows planArrayList horizontally. lawyerTabFiveSettledClick, implemented below, is its
     * selection callback and also serves showBuyDialog.
     */
    private LawyerTabFiveSettledAdapter planAdapter;
    /**
     * 1 when the entry agreement is accepted in the buy sheet, 2 when not.
     */
    private int isCheck = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLawyerTabFiveSettledBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setComponentView must run first: it creates planArrayList, which initDialog hands to the
        // plan adapter. The three requests then fill the lists and views set up here.
        setComponentView();
        initDialog();
        initData();
        initList();
        initRule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();
    }

    private void setComponentView() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        binding.backImage.setOnClickListener(this);
        binding.record.setOnClickListener(this);

        // The entered state is known only after accountInfo; until then the not-entered view shows.
        binding.view1.setVisibility(View.VISIBLE);
        binding.view2.setVisibility(View.GONE);

        // One listener serves both refresh layouts, so a pull in either state reloads the header
        // and the packages. It closes both spinners after 2000 ms whatever the replies do, and the
        // rules are not reloaded.
        OnRefreshListener onRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                initList();
                binding.refreshLayout1.finishRefresh(2000);
                binding.refreshLayout2.finishRefresh(2000);
            }
        };
        binding.refreshLayout1.setOnRefreshListener(onRefreshListener);
        binding.refreshLayout2.setOnRefreshListener(onRefreshListener);

        packArrayList = new ArrayList<>();
        planArrayList = new ArrayList<>();

        packAdapter1 = new SettledPackAdapter();
        binding.listView1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.listView1.setAdapter(packAdapter1);

        packAdapter2 = new SettledPackAdapter();
        binding.listView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.listView2.setAdapter(packAdapter2);

        // Both rule views get the same settings: JavaScript on, and a plain WebViewClient that
        // keeps link navigation inside the view.
        initWebView(binding.webView1);
        initWebView(binding.webView2);
    }

    private void initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * The buy sheet: the plans in a horizontal list, the agreement toggle and link, and the buy
     * button.
     */
    private void initDialog() {
        buyDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialogBinding = LawyerTabFiveSettledDialogBinding.inflate(getLayoutInflater());
        buyDialog.setContentView(dialogBinding.getRoot());

        // Takes planArrayList and this activity as its click listener. initList only clears and
        // refills that list, never replaces it, and then notifies this adapter.
        planAdapter = new LawyerTabFiveSettledAdapter(this, this, planArrayList, this);
        dialogBinding.recyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The decoration reads the adapter's count, so the adapter is set first.
        dialogBinding.recyclerView2.setAdapter(planAdapter);
        dialogBinding.recyclerView2.addItemDecoration(new LawyerTabFiveSettledAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));

        // The toggle starts unaccepted to match isCheck 2.
        dialogBinding.checkbox2.setImageResource(R.drawable.icon_radio);
        dialogBinding.checkbox2.setOnClickListener(this);
        dialogBinding.agreementlabel2.setOnClickListener(this);
        dialogBinding.agreement2.setOnClickListener(this);
        dialogBinding.button2.setOnClickListener(this);
    }

    /**
     * The header: avatar, nickname, masked mobile and brief from accountInfo; is_enter picks the
     * entered (view2) or not-entered (view1) state and its label.
     */
    private void initData() {
        // The progress checks in both callbacks only dismiss a dialog left showing elsewhere; this
        // screen shows none itself.
        detailRequest = EasyHttp.post("/api/account/accountInfo").headers("token", token).cacheKey(this.getClass().getSimpleName() + "_accountInfo").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveSettledActivity.this, getString(R.string.app_request_fail));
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
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String nickname = data.getString("nickname");
                        String mobile = data.getString("mobile");
                        String avatar = data.getString("avatar");
                        // Only brief may be null, and it then shows empty. A missing nickname,
                        // mobile, avatar or is_enter throws into the catch, which only prints, so
                        // the header stays as it was.
                        String brief = data.isNull("brief") ? "" : data.getString("brief");
                        int isEnter = data.getInt("is_enter");

                        // avatar is a path relative to IMAGE_URL.
                        Glide.with(LawyerTabFiveSettledActivity.this).load(Constant.IMAGE_URL + avatar).into(binding.avatar);
                        binding.nickname.setText(nickname);
                        // A mobile shorter than 11 characters is shown as it is.
                        if (mobile.length() >= 11) {
                            // Keeps characters 0 to 2 and 7 to 10 and masks the middle four. For
                            // example, "12345678901" shows as "手机：123****8901"; characters past
                            // the eleventh are dropped.
                            binding.number.setText("手机：" + mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
                        } else {
                            binding.number.setText("手机：" + mobile);
                        }
                        binding.desc.setText(brief);
                        // Only is_enter 1 counts as entered; any other value shows the not-entered
                        // view and label.
                        if (isEnter == 1) {
                            binding.label.setText(getString(R.string.screens_settled_label_2));
                            // view1 and view2 are always switched as a pair, so exactly one state
                            // shows.
                            binding.view1.setVisibility(View.GONE);
                            binding.view2.setVisibility(View.VISIBLE);
                        } else {
                            binding.label.setText(getString(R.string.screens_settled_label_1));
                            binding.view1.setVisibility(View.VISIBLE);
                            binding.view2.setVisibility(View.GONE);
                        }
                    } else {
                        MToast.makeTextShort(LawyerTabFiveSettledActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The entry packages: /api/index/exclusivePrice with type 2 (the lawyers' entry packages; the
     * users' legal packages are type 1), all in one page.
     */
    private void initList() {
        EasyHttp.post("/api/index/exclusivePrice")
                .params("page", String.valueOf(1))
                .params("limit", String.valueOf(1000))
                .params("type", String.valueOf(2))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName() + "_exclusivePrice")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveSettledActivity.this, getString(R.string.app_request_fail));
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
                            if (code == 1) {
                                // The lists are cleared only on code 1. A failed or rejected
                                // refresh keeps the cards already shown, and a successful empty
                                // reply leaves both lists and the sheet empty.
                                packArrayList.clear();
                                planArrayList.clear();
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray rows = data.getJSONArray("rows");
                                for (int i = 0; i < rows.length(); i++) {
                                    JSONObject rowObject = rows.getJSONObject(i);
                                    int id = rowObject.getInt("id");
                                    String image = rowObject.isNull("image") ? "" : rowObject.getString("image");
                                    String title = rowObject.getString("title");
                                    // A missing id, title, price or expire_time throws into the
                                    // catch mid-loop, which skips the notify calls below. image
                                    // alone may be null and is kept as an empty path.
                                    double price = rowObject.getDouble("price");
                                    int expireTime = rowObject.getInt("expire_time");
                                    // is_recom is optional; 1 draws the plan in its highlighted
                                    // variant. The first plan starts selected.
                                    int isRecom = rowObject.optInt("is_recom", 0);
                                    packArrayList.add(new SettledPack(id, image, title, price, expireTime));
                                    planArrayList.add(new LawyerTabFiveSettledBean(id, expireTime, price, isRecom, i == 0 ? 1 : 2));
                                }
                                // All three adapters read the refilled lists, so all three are
                                // notified.
                                packAdapter1.notifyDataSetChanged();
                                packAdapter2.notifyDataSetChanged();
                                planAdapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(LawyerTabFiveSettledActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The entry rules: the entry agreement text, shown in both states' WebView.
     */
    private void initRule() {
        // The same agreement endpoint PrivacyActivity calls, here with type enter_agreement and
        // without a token header.
        EasyHttp.post("/api/index/agreement")
                .params("type", "enter_agreement")
                .cacheKey(this.getClass().getSimpleName() + "_agreement")
                .execute(new SimpleCallBack<String>() {
                    // A failure only toasts; both rule views stay empty.
                    @Override
                    public void onError(ApiException e) {
                        MToast.makeTextShort(LawyerTabFiveSettledActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                // With code 1 but null data, both WebViews stay empty and no toast
                                // is shown.
                                if (!jsonObject.isNull("data")) {
                                    String content = jsonObject.getJSONObject("data").getString("agreement");
                                    //图片宽度自适应
                                    content = content.replace("<img", "<img style='max-width:100%;height:auto;'");
                                    // Both views get the same HTML, so the rules show in whichever
                                    // state's view is visible.
                                    binding.webView1.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                                    binding.webView2.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                                }
                            } else {
                                MToast.makeTextShort(LawyerTabFiveSettledActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens the buy sheet with the plan at position selected.
     */
    private void showBuyDialog(int position) {
        // The selection is applied before showing, so the sheet opens with the tapped card's plan
        // marked. The card position works here because both lists share indexes.
        lawyerTabFiveSettledClick(position);
        buyDialog.show();
    }

    /**
     * Buys the selected plan: the entry agreement must be accepted first.
     */
    private void buy() {
        // isCheck starts at 2 and only the checkbox or its label toggles it, so one tap on either
        // is needed before buying.
        if (isCheck == 2) {
            MToast.makeTextShort(this, "请同意《入驻协议》");
            return;
        }
        LawyerTabFiveSettledBean selectBean = null;
        // Takes the last plan marked 1. The first plan is marked on load and clicks keep exactly
        // one marked, so null here only means there are no plans. For example, with three plans
        // and a tap on the second, the marks are 2, 1, 2 and the second plan is bought.
        for (int i = 0; i < planArrayList.size(); i++) {
            if (planArrayList.get(i).getIsCheck() == 1) {
                selectBean = planArrayList.get(i);
            }
        }
        if (selectBean == null) {
            MToast.makeTextShort(this, "请选择套餐");
            return;
        }
        // The sheet closes before the pay screen opens; price_id and price_money carry the plan's
        // id and price.
        buyDialog.dismiss();
        Intent intent = new Intent(this, LawyerTabFiveSettledpayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("price_id", selectBean.getId());
        bundle.putDouble("price_money", selectBean.getPrice());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void lawyerTabFiveSettledClick(int position) {
        // Exactly one plan is selected: 1 for the tapped one, 2 for all others.
        for (int i = 0; i < planArrayList.size(); i++) {
            if (i == position) {
                // 1 marks the plan and 2 unmarks it, the same values buy looks for.
                planArrayList.get(i).setIsCheck(1);
            } else {
                planArrayList.get(i).setIsCheck(2);
            }
        }
        // A full notify redraws every plan, so the previous selection loses its mark too.
        planAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.record) {
            Intent intent = new Intent(this, LawyerTabFiveSettledRecordActivity.class);
            startActivity(intent);
        } else if (id == R.id.checkbox2 || id == R.id.agreementlabel2) {
            // The checkbox and its label both toggle acceptance; agreement2 only opens the
            // agreement text.
            if (isCheck == 2) {
                isCheck = 1;
                dialogBinding.checkbox2.setImageResource(R.drawable.icon_radio_select);
            } else {
                isCheck = 2;
                dialogBinding.checkbox2.setImageResource(R.drawable.icon_radio);
            }
        } else if (id == R.id.agreement2) {
            Intent intent = new Intent(this, SettleAgreementActivity.class);
            startActivity(intent);
        } else if (id == R.id.button2) {
            buy();
        }
    }

    /**
     * One entry package as a card: id (the exclusive price id), image, title, price and expire
     * time.
     */
    private static class SettledPack {
        private int id;
        private String image;
        private String title;
        private double price;
        private int expireTime;

        SettledPack(int id, String image, String title, double price, int expireTime) {
            this.id = id;
            this.image = image;
            this.title = title;
            this.price = price;
            this.expireTime = expireTime;
        }
    }

    /**
     * The package cards of listView1 and listView2 (lawyer_tab_five_settled_pack_item). A card
     * opens the package detail, its button the buy sheet with that package selected.
     */
    private class SettledPackAdapter extends RecyclerView.Adapter<SettledPackAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each card inflates its own item binding. attachToParent is false because
            // RecyclerView attaches the view itself.
            return new ViewHolder(LawyerTabFiveSettledPackItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Both list adapters read packArrayList by the same position.
            SettledPack pack = packArrayList.get(position);
            Glide.with(LawyerTabFiveSettledActivity.this).load(Constant.IMAGE_URL + pack.image).into(holder.itemBinding.itemImage);
            holder.itemBinding.itemTitle.setText(pack.title);
            // The double is printed as it is, so a price of 199 shows as "199.0".
            holder.itemBinding.itemPrice.setText(String.valueOf(pack.price));
            // No suffix for an expire time of 0 or less; 3 shows "/3年".
            if (pack.expireTime > 0) {
                holder.itemBinding.itemExpireTime.setText("/" + pack.expireTime + "年");
            } else {
                holder.itemBinding.itemExpireTime.setText("");
            }
            // Listeners are set on every bind, replacing those left from the card this recycled
            // holder showed before.
            holder.itemBinding.itemParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LawyerTabFiveSettledActivity.this, LawyerTabFiveSettledDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The position is read at click time, not bind time, so after a refill the
                    // card opens the package it currently shows.
                    bundle.putInt("price_id", packArrayList.get(holder.getAdapterPosition()).id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            holder.itemBinding.itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same click-time position. It also indexes planArrayList, since both
                    // lists are built row by row together.
                    showBuyDialog(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return packArrayList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            LawyerTabFiveSettledPackItemBinding itemBinding;

            ViewHolder(LawyerTabFiveSettledPackItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
