/*
 * Shows a lawyer's orders over four tabs, each backed by its own fragment stacked in one frame,
 * and switches tabs by showing one fragment and hiding the rest. On creation it builds the
 * fragments and selects the tab passed by the launching intent. It then subscribes to order-count
 * events on the RxBus and posts one request for the per-category order counts. The counters
 * productOrder, seekOrder and freeOrder are shared state: the request sets them and draws the
 * badges on tabs one, two and four, and each later event subtracts from them and redraws. Tab
 * three gets no counter or badge here.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveOrderBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerTabFiveOrderNumberEvent;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveOrderFourFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveOrderOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveOrderThreeFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveOrderTwoFragment;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveOrderActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveOrderBinding binding;

    /**
     * Holds the RxBus subscription. It is created in setComponentView before initRxBus subscribes,
     * because onSubscribe adds to it, and it is handed back to RxBus in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    private FragmentManager fragmentManager;

    /**
     * All four fragments are added to the frame once and afterwards are only shown or hidden, so
     * switching tabs does not rebuild them and each keeps its view state.
     */
    private Fragment oneFragment;
    private Fragment twoFragment;
    private Fragment threeFragment;
    private Fragment fourFragment;

    /**
     * Tab to open at start, read from the page_index extra. Values 0 to 3 match tabs one to four;
     * any other value makes changeFragment commit an empty transaction, so tab one stays visible.
     */
    private int pageIndex = 0;

    /**
     * Badge counters for tabs one, two and four. Only a value above zero draws a badge, and any
     * value above 9 shows as 9+. For example, 12 shows (9+) and 4 shows (4).
     */
    private int productOrder = 0;
    private int seekOrder = 0;
    private int freeOrder = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLawyerTabFiveOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();

        // Must run after setComponentView, which creates compositeDisposable and the binding that
        // the event handler writes to.
        initRxBus();

        // Runs last because its reply reads oneFragment.isHidden, so the fragments must already
        // exist.
        initOrderNumber();
    }


    private void setComponentView() {

        // 获取传值
        pageIndex = getIntent().getExtras().getInt("page_index");

        // 创建disposable容器
        compositeDisposable = new CompositeDisposable();


        // 注册监听
        binding.backImage.setOnClickListener(this);
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);
        binding.tabFour.setOnClickListener(this);


        // fragment管理
        oneFragment = new LawyerTabFiveOrderOneFragment();
        twoFragment = new LawyerTabFiveOrderTwoFragment();
        threeFragment = new LawyerTabFiveOrderThreeFragment();
        fourFragment = new LawyerTabFiveOrderFourFragment();
        fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments restored into the frame after recreation are replaced by the new ones.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f.getId() == R.id.frameLayout) {
                transaction.remove(f);
            }
        }
        // All four fragments go into the same frame, and hiding two to four leaves tab one as the
        // visible one.
        transaction.add(R.id.frameLayout, oneFragment);
        transaction.add(R.id.frameLayout, twoFragment);
        transaction.add(R.id.frameLayout, threeFragment);
        transaction.add(R.id.frameLayout, fourFragment);
        transaction.hide(twoFragment);
        transaction.hide(threeFragment);
        transaction.hide(fourFragment);
        // commit only schedules the transaction, so a changeFragment transaction queued after it
        // applies its show and hide to fragments already added.
        transaction.commit();

        // Index 0 is skipped because the transaction above already shows tab one.
        if (pageIndex != 0) {
            changeFragment(pageIndex);
        }
    }


    private void initRxBus() {
        // Each event carries how much to subtract from each counter. The IM SDK is asked for the
        // unread total first, and the badges are redrawn inside that asynchronous callback rather
        // than here.
        RxBus.getInstance().toObservable(LawyerTabFiveOrderNumberEvent.class).subscribe(new Observer<LawyerTabFiveOrderNumberEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }


            @Override
            public void onNext(LawyerTabFiveOrderNumberEvent event) {
                // 获取会话未读总数
                V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                    // Badges change whether or not the unread-count call succeeds. Its onError
                    // applies the same decrements.
                    @Override
                    public void onSuccess(Long aLong) {

                        // 处理数字减法
                        int minusProductOrder = event.getMinusProductOrder();
                        int minusSeekOrder = event.getMinusSeekOrder();
                        int minusFreeOrder = event.getMinusFreeOrder();

                        // Only a positive decrement touches a counter, so an event with all three
                        // minus values at 0 changes nothing. Example: productOrder 3 minus 1 gives
                        // 2 and the badge (2); minus 5 gives -2, the badge is cleared and the
                        // field keeps -2.
                        if (minusProductOrder > 0) {
                            productOrder = productOrder - minusProductOrder;

                            if (productOrder > 0) {
                                String temp_count = String.valueOf(productOrder);
                                if (productOrder > 9) {
                                    temp_count = "9+";
                                }
                                binding.tabOneNumber.setText("(" + temp_count + ")");
                            } else {
                                binding.tabOneNumber.setText("");
                            }
                        }
                        // The same rule applies to seekOrder and the tab two badge.
                        if (minusSeekOrder > 0) {
                            seekOrder = seekOrder - minusSeekOrder;

                            if (seekOrder > 0) {
                                String temp_count = String.valueOf(seekOrder);
                                if (seekOrder > 9) {
                                    temp_count = "9+";
                                }
                                binding.tabTwoNumber.setText("(" + temp_count + ")");
                            } else {
                                binding.tabTwoNumber.setText("");
                            }
                        }
                        // The same rule applies to freeOrder and the tab four badge.
                        if (minusFreeOrder > 0) {
                            freeOrder = freeOrder - minusFreeOrder;

                            if (freeOrder > 0) {
                                String temp_count = String.valueOf(freeOrder);
                                if (freeOrder > 9) {
                                    temp_count = "9+";
                                }
                                binding.tabFourNumber.setText("(" + temp_count + ")");
                            } else {
                                binding.tabFourNumber.setText("");
                            }
                        }
                    }


                    @Override
                    public void onError(int code, String desc) {
                        onSuccess(0L);
                    }
                });
            }


            @Override
            public void onError(Throwable e) {

            }


            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends the stored login token to the order-count endpoint and fills the three counters and
     * badges from the data object of the reply.
     */
    private void initOrderNumber() {

        // 取得登录账号的token
        String token = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");

        // The token header is sent even when the stored value is missing and the default empty
        // string is used.
        EasyHttp.post("/api/law/onOrder")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        // 关闭圆圈
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(LawyerTabFiveOrderActivity.this, getString(R.string.app_request_fail));
                    }


                    @Override
                    public void onSuccess(String response) {

                        // 关闭圆圈
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Code 1 marks success; any other code shows the server's msg as a
                            // toast and leaves the badges as they were.
                            if (code == 1) {

                                // 取得各类订单数量
                                JSONObject data = jsonObject.getJSONObject("data");
                                // These assignments replace the counters outright, so decrements
                                // from events handled before this reply are lost. A missing or
                                // non-integer key throws JSONException, and then no badge is
                                // drawn, although the counters read before the failing key keep
                                // their new values.
                                productOrder = data.getInt("product_order");
                                seekOrder = data.getInt("seek_order");
                                freeOrder = data.getInt("free_order");

                                // 订单数量
                                if (productOrder > 0) {
                                    String temp_count = String.valueOf(productOrder);
                                    if (productOrder > 9) {
                                        temp_count = "9+";
                                    }
                                    binding.tabOneNumber.setText("(" + temp_count + ")");
                                }

                                if (seekOrder > 0) {
                                    String temp_count = String.valueOf(seekOrder);
                                    if (seekOrder > 9) {
                                        temp_count = "9+";
                                    }
                                    binding.tabTwoNumber.setText("(" + temp_count + ")");
                                }

                                if (freeOrder > 0) {
                                    String temp_count = String.valueOf(freeOrder);
                                    if (freeOrder > 9) {
                                        temp_count = "9+";
                                    }
                                    binding.tabFourNumber.setText("(" + temp_count + ")");
                                }

                                // 设置数量颜色
                                if (!oneFragment.isHidden()) {
                                    binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_white));
                                }
                            } else {
                                MToast.makeTextShort(LawyerTabFiveOrderActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Shows the fragment for index 0 to 3, hides the other three and restyles all four tabs. The
     * chosen tab gets color_white text and number and its _1 background; the others get
     * color_999999 text, a color_e60012 number and their _2 background. Tab one uses the bg_2
     * drawables, tabs two and three share bg_3, and tab four uses bg_4.
     */
    private void changeFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (index == 0) {
            transaction.show(oneFragment);
            transaction.hide(twoFragment);
            transaction.hide(threeFragment);
            transaction.hide(fourFragment);

            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabOne.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_2_1));

            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwoNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabTwo.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_3_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabThreeNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabThree.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_3_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabFourNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabFour.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_4_2));
        } else if (index == 1) {
            transaction.hide(oneFragment);
            transaction.show(twoFragment);
            transaction.hide(threeFragment);
            transaction.hide(fourFragment);

            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabOne.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_2_2));

            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabTwoNumber.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabTwo.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_3_1));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabThreeNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabThree.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_3_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabFourNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabFour.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_4_2));
        } else if (index == 2) {
            transaction.hide(oneFragment);
            transaction.hide(twoFragment);
            transaction.show(threeFragment);
            transaction.hide(fourFragment);

            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabOne.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_2_2));

            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwoNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabTwo.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_3_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabThreeNumber.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabThree.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_3_1));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabFourNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabFour.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_4_2));
        } else if (index == 3) {
            transaction.hide(oneFragment);
            transaction.hide(twoFragment);
            transaction.hide(threeFragment);
            transaction.show(fourFragment);

            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabOneNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabOne.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_2_2));

            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwoNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabTwo.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_3_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabThreeNumber.setTextColor(getResources().getColor(R.color.color_e60012));
            binding.tabThree.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_3_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabFourNumber.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabFour.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_bg_4_1));
        }

        // Any index other than 0 to 3 reaches this commit with an empty transaction, so nothing
        // changes.
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();


        // 返回
        if (id == R.id.backImage) {
            this.finish();
        }


        // 标签1
        else if (id == R.id.tabOne) {
            changeFragment(0);
        }


        // 标签2
        else if (id == R.id.tabTwo) {
            changeFragment(1);
        }


        // 标签3
        else if (id == R.id.tabThree) {
            changeFragment(2);
        }


        // 标签4
        else if (id == R.id.tabFour) {
            changeFragment(3);
        }
    }


    @Override
    protected void onDestroy() {
        // The container holds the one subscription made in initRxBus, whose handler writes to this
        // screen's views.
        super.onDestroy();

        // 解除RxBus
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
