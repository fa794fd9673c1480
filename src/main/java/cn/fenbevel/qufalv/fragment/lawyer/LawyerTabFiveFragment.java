/*
 * Shows the profile tab for a lawyer account: avatar, nickname, masked phone number, a duration,
 * intro text and an unread message badge, plus a grid of entries that each open another screen.
 * Data arrives by two routes: two token-authenticated POST requests fired when the view is
 * created, and LawyerInfoEvent objects posted on RxBus that update single fields. Both routes
 * write the cached fields avatar, nickname, mobile, isAuth, isEnter and role, which onClick then
 * reads to decide whether an entry opens directly or first shows a prompt dialog. setComponentView
 * must run before the other setup steps because it creates the CompositeDisposable that collects
 * every subscription, and onDestroyView disposes that container.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveAdviserActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveAuthActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveCaseActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveEditActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveMessageActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveProductActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSetActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSettledActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSubmitActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveWalletActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveWelfareActivity;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerInfoEvent;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveFragment extends Fragment implements View.OnClickListener{

    /**
     * View binding inflated in onCreateView; every view access below goes through it, so it is
     * only usable from onCreateView onward.
     */
    private FragmentLawyerTabFiveBinding binding;
    /**
     * Holds the RxBus subscription and both HTTP request disposables, so a single dispose in
     * onDestroyView ends them all; it is null until setComponentView runs.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Profile values cached for reuse; they stay empty until accountInfo or a bus event fills
     * them, and avatar and nickname are forwarded to the edit screen.
     */
    private String avatar = "", nickname = "", mobile = "";
    /**
     * Status flags kept as ints where 0 is the default; with these defaults, tapping the product
     * entry before isRen answers shows the certification prompt, and role 1 disables the wallet
     * entry.
     */
    private int isEnter = 0, isAuth = 0, role = 0;

    /**
     * Takes no arguments, so the fragment carries no Bundle and loads all of its state from the
     * network and the bus.
     */
    public static LawyerTabFiveFragment newInstance() {
        return new LawyerTabFiveFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentLawyerTabFiveBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: setComponentView creates compositeDisposable, which initRxBus,
        // initData and initAuth all add to, so calling any of them first would throw a
        // NullPointerException.
        setComponentView();
        initRxBus();
        initData();
        initAuth();
    }

    private void setComponentView() {
        // A fresh container is created each time the view is created, matching the dispose in
        // onDestroyView.
        compositeDisposable = new CompositeDisposable();
        binding.edit.setOnClickListener(this);
        binding.walletLayout.setOnClickListener(this);
        binding.productLayout.setOnClickListener(this);
        binding.showcaseLayout.setOnClickListener(this);
        binding.authLayout.setOnClickListener(this);
        binding.orderLayout.setOnClickListener(this);
        binding.submitLayout.setOnClickListener(this);
        binding.welfareLayout.setOnClickListener(this);
        binding.adviserLayout.setOnClickListener(this);
        binding.settledLayout.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.settingLayout.setOnClickListener(this);
    }

    private void initRxBus() {
        // The subscription is handed to compositeDisposable in onSubscribe, so it lives exactly as
        // long as this fragment's view.
        RxBus.getInstance().toObservable(LawyerInfoEvent.class).subscribe(new Observer<LawyerInfoEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LawyerInfoEvent object) {
                // The getters are dereferenced with equals directly, so each string field of the
                // event must be non-null; an empty string means "leave this field as it is".
                String _avatar = object.getAvatar();
                String _nickname = object.getNickname();
                String _mobile = object.getMobile();
                String _intro = object.getIntro();
                int authStatus = object.getAuthStatus();
                int enterStatus = object.getEnterStatus();
                if (!_avatar.equals("")) {
                    avatar = _avatar;
                    Glide.with(getActivity()).load(Constant.IMAGE_URL + _avatar).into(binding.avatar);
                }
                if (!_nickname.equals("")) {
                    nickname = _nickname;
                    binding.nickname.setText(_nickname);
                }
                if (!_mobile.equals("")) {
                    mobile = _mobile;
                    // The mask keeps the first three characters and characters 7 to 10, so the
                    // number must have at least 11 characters; for example "13800001234" becomes
                    // "手机：138****1234", while a shorter value throws
                    // StringIndexOutOfBoundsException.
                    binding.mobile.setText("手机：" + _mobile.substring(0, 3) + "****" + _mobile.substring(7, 11));
                }
                if (!_intro.equals("")) {
                    binding.intro.setText(_intro);
                }
                // A bus event can only raise isAuth and isEnter to 1; an event carrying 0 leaves
                // the current value untouched.
                if (authStatus == 1) {
                    isAuth = 1;
                }
                if (enterStatus == 1) {
                    isEnter = 1;
                    binding.isLawyer.setVisibility(View.VISIBLE);
                    // The alternate label is applied only if an earlier accountInfo response
                    // already set role to 1; otherwise the badge keeps its layout text.
                    if (role == 1) {
                        binding.isLawyer.setText(getResources().getString(R.string.lawyer_tab_five_label_2));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initData() {
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        // The token comes from private preferences and is sent as an empty string when none is
        // stored; this request and the isRen request use the same cache key, the class's simple
        // name.
        compositeDisposable.add(EasyHttp.post("/api/account/accountInfo").headers("token", token).cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Dismisses a progress dialog that may have been shown elsewhere; this fragment
                // never shows one itself, and on failure only a generic toast appears.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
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
                    // A code of 1 means success and "data" is read; any other code shows the
                    // server's msg as a toast and leaves the fields unchanged.
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        nickname = data.getString("nickname");
                        mobile = data.getString("mobile");
                        avatar = data.getString("avatar");
                        int lawTime = data.getInt("law_time");
                        String brief = data.getString("brief");
                        isEnter = data.getInt("is_enter");
                        int messageNum = data.getInt("not_read_num");
                        // "role" is optional in the response; when it is absent the previous value
                        // (initially 0) is kept.
                        if (data.has("role")) {
                            role = data.getInt("role");
                        }
                        String time;
                        // A zero duration gets a fixed string, which equals what convertTime(0)
                        // would return; any other value is treated as seconds and formatted.
                        if (lawTime != 0) {
                            time = convertTime(lawTime);
                        } else {
                            time = "00:00:00";
                        }
                        // Uses the same 11-character masking rule as the bus handler, so a shorter
                        // mobile value throws here too.
                        String _mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
                        Glide.with(getActivity()).load(Constant.IMAGE_URL + avatar).into(binding.avatar);
                        binding.nickname.setText(nickname);
                        binding.mobile.setText("手机：" + _mobile);
                        binding.time.setText("公益时长：" + time);
                        binding.intro.setText(brief);
                        // The badge follows is_enter here, but the role branch below can turn it
                        // back on regardless.
                        if (isEnter == 0) {
                            binding.isLawyer.setVisibility(View.GONE);
                        } else {
                            binding.isLawyer.setVisibility(View.VISIBLE);
                        }
                        // The unread count badge is shown only for positive counts and is hidden
                        // for zero or negative ones.
                        if (messageNum > 0) {
                            binding.messageNumber.setText(String.valueOf(messageNum));
                            binding.messageNumber.setVisibility(View.VISIBLE);
                        } else {
                            binding.messageNumber.setVisibility(View.GONE);
                        }
                        // Role 0 keeps the normal wallet icon and dark label; any other role greys
                        // the wallet entry and forces the lawyer badge visible with the alternate
                        // label.
                        if (role == 0) {
                            binding.walletImage.setImageResource(R.drawable.icon_wallet);
                            binding.walletLabel.setTextColor(getResources().getColor(R.color.color_333333));
                        } else {
                            binding.walletImage.setImageResource(R.drawable.icon_wallet_gray);
                            binding.walletLabel.setTextColor(getResources().getColor(R.color.color_cccccc));
                            binding.isLawyer.setVisibility(View.VISIBLE);
                            binding.isLawyer.setText(getResources().getString(R.string.lawyer_tab_five_label_2));
                        }
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    // A missing or mistyped key aborts the rest of this block: for example, if
                    // "brief" is absent, nickname, mobile and avatar are already assigned but no
                    // view has been updated yet.
                    e.printStackTrace();
                }
            }
        }));
    }

    private void initAuth() {
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sp.getString("token", "");
        // Asks the server for the certification status using the same token and cache key as
        // accountInfo; the two responses come back independently and in no fixed order.
        compositeDisposable.add(EasyHttp.post("/api/account/isRen").headers("token", token).cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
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
                        // This overwrites isAuth with the server value, so a later response can
                        // lower a flag that a bus event had raised to 1.
                        isAuth = data.getInt("is_renzheng");
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    // Formats a duration in seconds as HH:mm:ss
    private String convertTime(int value) {
        // Example: 3725 gives hours 1, then minutes (3725 - 3600) / 60 = 2, then seconds 5, which
        // returns "01:02:05".
        int hours;
        int minutes;
        int seconds ;

        // value / 3600 is already integer division, so Math.floor receives a whole number and
        // changes nothing; the cast simply returns it to int.
        hours = (int) Math.floor(value / 3600);
        minutes = (int) Math.floor((value - hours * 3600) / 60);

        // The seconds are the remainder left after removing whole hours and minutes, so they are
        // always between 0 and 59 for non-negative input.
        seconds = value - hours *3600 - minutes * 60;

        // Hours are not capped: 360000 seconds yields "100:00:00", because padding only adds
        // digits to values below 10.
        return  padTwoDigits(hours)+ ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    /**
     * Adds a leading zero to values below 10, so 7 becomes "07", while 42 and 100 are returned
     * unchanged.
     */
    private String padTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view registered in setComponentView; most cases open one activity
        // directly, and product, settled and wallet first check the cached flags.
        switch (v.getId()) {
            case R.id.edit:
                // Passes the cached avatar and nickname as extras; if tapped before accountInfo or
                // a bus event arrives, both are empty strings.
                Intent intentLawyerEdit = new Intent(getActivity(), LawyerTabFiveEditActivity.class);
                Bundle bundleLawyerEdit = new Bundle();
                bundleLawyerEdit.putString("avatar", avatar);
                bundleLawyerEdit.putString("nickname", nickname);
                intentLawyerEdit.putExtras(bundleLawyerEdit);
                startActivity(intentLawyerEdit);
                break;
            case R.id.walletLayout:
                // When role is 1, the tap is ignored without any message, which matches the greyed
                // wallet style set in initData.
                if (role == 1) {
                    return;
                }
                Intent intentLawyerWallet = new Intent(getActivity(), LawyerTabFiveWalletActivity.class);
                startActivity(intentLawyerWallet);
                break;
            case R.id.productLayout:
                // The product entry has two gates: without certification it prompts and offers to
                // open the auth screen; then, when isEnter is 0, the settled prompt is shown only
                // if role is 0, so any other role skips the second gate.
                if (isAuth == 0) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("请先完成法师认证")
                            .setPositive("确定", new OnButtonClickListener() {
                                @Override
                                public boolean onClick(View v) {
                                    Intent intentLawyerAuth = new Intent(getActivity(), LawyerTabFiveAuthActivity.class);
                                    startActivity(intentLawyerAuth);
                                    return true;
                                }
                            })
                            .setNegative("取消", new OnButtonClickListener() {
                                @Override
                                public boolean onClick(View v) {
                                    return true;
                                }
                            })
                            .show(getActivity().getSupportFragmentManager());
                    return;
                }
                if (isEnter == 0) {
                    if (role == 0) {
                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText("请先完成法师入驻")
                                .setPositive("确定", new OnButtonClickListener() {
                                    @Override
                                    public boolean onClick(View v) {
                                        Intent intentLawyerSettled = new Intent(getActivity(), LawyerTabFiveSettledActivity.class);
                                        startActivity(intentLawyerSettled);
                                        return true;
                                    }
                                })
                                .setNegative("取消", new OnButtonClickListener() {
                                    @Override
                                    public boolean onClick(View v) {
                                        return true;
                                    }
                                })
                                .show(getActivity().getSupportFragmentManager());
                        return;
                    }
                }
                Intent intentLawyerProduct = new Intent(getActivity(), LawyerTabFiveProductActivity.class);
                startActivity(intentLawyerProduct);
                break;
            case R.id.showcaseLayout:
                Intent intentLawyerCase = new Intent(getActivity(), LawyerTabFiveCaseActivity.class);
                startActivity(intentLawyerCase);
                break;
            case R.id.authLayout:
                Intent intentLawyerAuth = new Intent(getActivity(), LawyerTabFiveAuthActivity.class);
                startActivity(intentLawyerAuth);
                break;
            case R.id.orderLayout:
                Intent intentLawyerOrder = new Intent(getActivity(), LawyerTabFiveOrderActivity.class);
                Bundle bundleLawyerOrder = new Bundle();
                // The order screen receives page_index 0 in its extras.
                bundleLawyerOrder.putInt("page_index", 0);
                intentLawyerOrder.putExtras(bundleLawyerOrder);
                startActivity(intentLawyerOrder);
                break;
            case R.id.submitLayout:
                Intent intentLawyerSubmit = new Intent(getActivity(), LawyerTabFiveSubmitActivity.class);
                startActivity(intentLawyerSubmit);
                break;
            case R.id.welfareLayout:
                Intent intentLawyerWelfare = new Intent(getActivity(), LawyerTabFiveWelfareActivity.class);
                startActivity(intentLawyerWelfare);
                break;
            case R.id.adviserLayout:
                Intent intentLawyerAdviser = new Intent(getActivity(), LawyerTabFiveAdviserActivity.class);
                startActivity(intentLawyerAdviser);
                break;
            case R.id.settledLayout:
                // The settled entry checks certification only; isEnter and role are not consulted
                // here.
                if (isAuth == 0) {
                    new CircleDialog.Builder()
                            .setTitle("提示")
                            .setText("请先完成法师认证")
                            .setPositive("确定", new OnButtonClickListener() {
                                @Override
                                public boolean onClick(View v) {
                                    Intent intentLawyerAuth = new Intent(getActivity(), LawyerTabFiveAuthActivity.class);
                                    startActivity(intentLawyerAuth);
                                    return true;
                                }
                            })
                            .setNegative("取消", new OnButtonClickListener() {
                                @Override
                                public boolean onClick(View v) {
                                    return true;
                                }
                            })
                            .show(getActivity().getSupportFragmentManager());
                    return;
                }
                Intent intentLawyerSettled = new Intent(getActivity(), LawyerTabFiveSettledActivity.class);
                startActivity(intentLawyerSettled);
                break;
            case R.id.messageLayout:
                Intent intentLawyerMessage = new Intent(getActivity(), LawyerTabFiveMessageActivity.class);
                startActivity(intentLawyerMessage);
                // The unread badge is hidden as soon as the message screen opens; it reappears
                // only if a later accountInfo response reports a positive count, which happens the
                // next time this view is created.
                binding.messageNumber.setVisibility(View.GONE);
                break;
            case R.id.settingLayout:
                Intent intentLawyerSetting = new Intent(getActivity(), LawyerTabFiveSetActivity.class);
                startActivity(intentLawyerSetting);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The container is first passed to RxBus.rxBusUnbund, then disposed, which ends the bus
        // subscription and stops both HTTP callbacks from reaching the binding after the view is
        // gone.
        RxBus.rxBusUnbund(compositeDisposable);
        compositeDisposable.dispose();
    }

}
