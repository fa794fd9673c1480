/*
 * Hosts four order pages in one container and switches between them by showing one and hiding the
 * others, with the tab headers acting as the switch. onCreate first sets up the fragments with tab
 * one visible, then requests order counts to fill the badges on tabs one, three and four. Clicks
 * go from onClick to changeFragment, which swaps the visible fragment and restyles every header,
 * so styling and visibility change together.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderBinding;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveOrderFourFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveOrderOneFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveOrderThreeFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveOrderTwoFragment;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveOrderActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityUserTabFiveOrderBinding binding;

    private FragmentManager fragmentManager;
    /**
     * Four tab pages, tagged one to four in the fragment manager; changeFragment and the badge
     * code in initData also use these fields.
     */
    private Fragment oneFragment;
    private Fragment twoFragment;
    private Fragment threeFragment;
    private Fragment fourFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initData();
    }

    private void setComponentView(){
        binding.backImage.setOnClickListener(UserTabFiveOrderActivity.this);
        binding.tabOne.setOnClickListener(UserTabFiveOrderActivity.this);
        binding.tabTwo.setOnClickListener(UserTabFiveOrderActivity.this);
        binding.tabThree.setOnClickListener(UserTabFiveOrderActivity.this);
        binding.tabFour.setOnClickListener(UserTabFiveOrderActivity.this);

        // All four fragments are added in one transaction and only the first is left visible,
        // making tab one the default. The tab styles from the layout must match this start state.
        // After recreation the restored fragments are reused instead of being added again.
        fragmentManager = getSupportFragmentManager();
        oneFragment = fragmentManager.findFragmentByTag("one");
        twoFragment = fragmentManager.findFragmentByTag("two");
        threeFragment = fragmentManager.findFragmentByTag("three");
        fourFragment = fragmentManager.findFragmentByTag("four");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // If even one tag lookup fails, all four fields are replaced by new fragments and all four
        // are added.
        if(oneFragment == null || twoFragment == null || threeFragment == null || fourFragment == null){
            oneFragment = new UserTabFiveOrderOneFragment();
            twoFragment = new UserTabFiveOrderTwoFragment();
            threeFragment = new UserTabFiveOrderThreeFragment();
            fourFragment = new UserTabFiveOrderFourFragment();
            fragmentTransaction.add(R.id.frameLayout,oneFragment,"one");
            fragmentTransaction.add(R.id.frameLayout,twoFragment,"two");
            fragmentTransaction.add(R.id.frameLayout,threeFragment,"three");
            fragmentTransaction.add(R.id.frameLayout,fourFragment,"four");
        }
        // Show and hide only change visibility; each fragment stays added, so switching tabs later
        // keeps its state instead of recreating it.
        fragmentTransaction.show(oneFragment);
        fragmentTransaction.hide(twoFragment);
        fragmentTransaction.hide(threeFragment);
        fragmentTransaction.hide(fourFragment);
        fragmentTransaction.commit();
    }

    /**
     * Loads the order counts for the tab badges in one request with the stored token. It must run
     * after setComponentView, because the success path reads oneFragment.
     */
    private void initData(){
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/account/onOrder")
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // A failed request leaves the badges as the layout defines them, and
                        // nothing is retried.
                        MToast.makeTextShort(UserTabFiveOrderActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if(code == 1){
                                JSONObject data = jsonObject.getJSONObject("data");
                                // product_order feeds tab one, seek_order tab three and free_order
                                // tab four; tab two gets no badge from this response.
                                int product_order = data.getInt("product_order");
                                int seek_order = data.getInt("seek_order");
                                int free_order = data.getInt("free_order");

                                // A count of 0 or less leaves the badge text untouched. Shown
                                // counts are capped: 3 becomes "(3)", and 10 or more becomes
                                // "(9+)".
                                if(product_order > 0){
                                    String productOrder = String.valueOf(product_order);
                                    if(product_order > 9){
                                        productOrder = "9+";
                                    }
                                    binding.tabOneNumber.setText("("+productOrder+")");
                                }

                                if(seek_order > 0){
                                    String seekOrder = String.valueOf(seek_order);
                                    if(seek_order > 9){
                                        seekOrder = "9+";
                                    }
                                    binding.tabThreeNumber.setText("("+seekOrder+")");
                                }

                                if(free_order > 0){
                                    String freeOrder = String.valueOf(free_order);
                                    if(free_order > 9){
                                        freeOrder = "9+";
                                    }
                                    binding.tabFourNumber.setText("("+freeOrder+")");
                                }

                                // While tab one is still selected, its badge gets the same white
                                // as changeFragment(1) gives it.
                                if(!oneFragment.isHidden()){
                                    binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_white));
                                }
                            }else{
                                // A code other than 1 shows the server's msg and leaves the badges
                                // as they were.
                                MToast.makeTextShort(UserTabFiveOrderActivity.this, msg);
                            }
                        } catch (JSONException jsonException) {
                            // A parse error is only logged; no message is shown to the user here.
                            jsonException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Makes tab type 1 to 4 the visible page and restyles all four headers in one pass. The
     * selected tab gets white text and badge plus its own background drawable; the others get
     * color_333333 text, color_e60012 badges and no background. Any other value commits an empty
     * transaction and changes no styles.
     */
    private void changeFragment(int type){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(type == 1){
            fragmentTransaction.show(oneFragment);
            fragmentTransaction.hide(twoFragment);
            fragmentTransaction.hide(threeFragment);
            fragmentTransaction.hide(fourFragment);

            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_white));
            // Tabs two and three share user_tab_five_order_bg_3, while tabs one and four each use
            // their own drawable.
            binding.tabOne.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_bg_2));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabTwo.setBackground(null);
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabThree.setBackground(null);
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabFour.setBackground(null);
        }else if(type == 2){
            fragmentTransaction.hide(oneFragment);
            fragmentTransaction.show(twoFragment);
            fragmentTransaction.hide(threeFragment);
            fragmentTransaction.hide(fourFragment);

            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            // Tab one's badge returns to color_e60012 here, which also undoes the white that
            // initData applies while tab one is showing.
            binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabOne.setBackground(null);
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabTwoNumber.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabTwo.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_bg_3));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabThree.setBackground(null);
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabFour.setBackground(null);
        }else if(type == 3){
            fragmentTransaction.hide(oneFragment);
            fragmentTransaction.hide(twoFragment);
            fragmentTransaction.show(threeFragment);
            fragmentTransaction.hide(fourFragment);

            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabOne.setBackground(null);
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabTwo.setBackground(null);
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabThreeNumber.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabThree.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_bg_3));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabFour.setBackground(null);
        }else if(type == 4){
            fragmentTransaction.hide(oneFragment);
            fragmentTransaction.hide(twoFragment);
            fragmentTransaction.hide(threeFragment);
            fragmentTransaction.show(fourFragment);

            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabOne.setBackground(null);
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabTwo.setBackground(null);
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabThree.setBackground(null);
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabFourNumber.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabFour.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_bg_4));
        }

        // commit() only schedules the fragment change, so it takes effect a moment after the
        // header colors, which are set directly.
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        // Each tab header maps to one changeFragment type. A click on the current tab reruns the
        // same transaction and styling, which changes nothing.
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.tabOne){
            changeFragment(1);
        }else if(id == R.id.tabTwo){
            changeFragment(2);
        }else if(id == R.id.tabThree){
            changeFragment(3);
        }else if(id == R.id.tabFour){
            changeFragment(4);
        }
    }
}
