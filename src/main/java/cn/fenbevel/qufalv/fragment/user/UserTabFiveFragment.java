/*
 * Profile tab: it fetches the account info once each time the view is created, shows the avatar,
 * nickname and masked mobile, and keeps the other profile values in fields. A subscription to
 * UserInfoEvent on RxBus updates those fields and views when the profile changes elsewhere; only
 * non-empty strings and non-zero numbers overwrite the kept values. The bus subscription and the
 * HTTP request share compositeDisposable, which setComponentView creates, so it must run before
 * initRxBus and initData. onDestroyView disposes the set. Each menu row opens its own screen, and
 * the edit row passes the kept profile values along.
 */
package cn.fenbevel.qufalv.fragment.user;

import static android.content.Context.MODE_PRIVATE;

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
import cn.fenbevel.qufalv.activity.user.UserTabFiveAdviserActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveCollectActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveEditActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveMessageActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveSetActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveSubmitActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveWalletActivity;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserInfoEvent;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveFragment extends Fragment implements View.OnClickListener {

    //视图布局
    private FragmentUserTabFiveBinding binding;

    //订阅集合，用于统一取消订阅
    private CompositeDisposable compositeDisposable;

    /**
     * Cached profile values. initData fills them, onNext overwrites them, and onClick reads them
     * to pre-fill the edit screen.
     */
    private String avatar = "";
    private String nickname = "";
    private String mobile = "";

    /**
     * Zero means "not set": onNext ignores a zero sex, age or jobId, so an event can never reset
     * these back to 0.
     */
    private int sex = 0;
    private int age = 0;
    private int jobId = 0;
    private String jobName = "";
    private String province = "";
    private String city = "";
    private String area = "";

    //fragment创建实例
    public static UserTabFiveFragment newInstance() {
        return new UserTabFiveFragment();
    }

    //创建fragment时运行
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //fragment视图的开始操作
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container adds the returned root.
        binding = FragmentUserTabFiveBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    //初始化视图和数据
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first: initRxBus and initData add their subscriptions to the set created here.
        // Because it runs on every view creation, a recreated view gets a fresh set and subscribes
        // again.
        setComponentView();
        initRxBus();
        initData();
    }

    //设置界面组件基础
    private void setComponentView(){
        //订阅集合初始化
        compositeDisposable = new CompositeDisposable();

        //设置监听事件
        binding.edit.setOnClickListener(this);
        binding.orderLayout.setOnClickListener(this);
        binding.submitLayout.setOnClickListener(this);
        binding.walletLayout.setOnClickListener(this);
        binding.collectLayout.setOnClickListener(this);
        binding.adviserLayout.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.setLayout.setOnClickListener(this);
    }

    //Rxjava接收事件
    private void initRxBus() {
        //首先监听获取用户信息界面的数据更新
        RxBus.getInstance().toObservable(UserInfoEvent.class)
                .subscribe(new Observer<UserInfoEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) { compositeDisposable.add(d); }

                    @Override
                    public void onNext(UserInfoEvent event) {

                        // The string fields are compared with equals, so the event must carry
                        // non-null strings, with an empty string meaning "unchanged".
                        String avatar = event.getAvatar();
                        String nickname = event.getNickname();
                        String mobile = event.getMobile();

                        int sex = event.getSex();
                        int age = event.getAge();
                        int jobId = event.getJobId();
                        String jobName = event.getJobName();
                        String province = event.getProvince();
                        String city = event.getCity();
                        String area = event.getArea();

                        if (!avatar.equals("")){
                            UserTabFiveFragment.this.avatar = avatar;
                            // The avatar is stored as a path relative to Constant.IMAGE_URL, the
                            // same way initData loads it.
                            Glide.with(getActivity()).load(Constant.IMAGE_URL+avatar).into(binding.avatar);
                        }
                        if (!nickname.equals("")){
                            UserTabFiveFragment.this.nickname = nickname;
                            binding.nickname.setText(nickname);
                        }
                        if (!mobile.equals("")){
                            // Masked and labelled as initData shows it.
                            UserTabFiveFragment.this.mobile = mobile;
                            // The mask expects at least 11 characters: "13812345678" becomes
                            // "138****5678", and a shorter value throws.
                            binding.mobile.setText("手机：" + mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
                        }

                        if (sex!=0){
                            UserTabFiveFragment.this.sex = sex;
                        }
                        if (age!=0){
                            UserTabFiveFragment.this.age = age;
                        }
                        // jobName is taken only along with a non-zero jobId, even if the name is
                        // empty.
                        if (jobId!=0){
                            UserTabFiveFragment.this.jobId = jobId;
                            UserTabFiveFragment.this.jobName = jobName;
                        }
                        // The location is replaced only when all three parts are present, so
                        // province, city and area never mix values from different sources.
                        if(!province.equals("")&&!city.equals("")&&!area.equals("")){
                            UserTabFiveFragment.this.province = province;
                            UserTabFiveFragment.this.city = city;
                            UserTabFiveFragment.this.area = area;
                        }
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }

                });
    }

    //初始化数据
    private void initData(){
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");

        // The reply is handled on the callback and shows nothing on screen until it succeeds.
        compositeDisposable.add(EasyHttp.post("/api/account/accountInfo")
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        //关闭对话框
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        //响应返回的是json字符串，先将其转换成json对象
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if(code==1){
                                //然后获取用户信息数据并展示
                                JSONObject dataJSONObject = jsonObject.getJSONObject("data");

                                nickname = dataJSONObject.getString("nickname");
                                mobile = dataJSONObject.getString("mobile");
                                avatar = dataJSONObject.getString("avatar");

                                sex = dataJSONObject.getInt("sex");
                                // A null age becomes 0, matching the "not set" meaning used by
                                // onNext. sex and zhiye_id are read with getInt and have no null
                                // fallback.
                                age = dataJSONObject.isNull("age")?0:dataJSONObject.getInt("age");
                                jobId = dataJSONObject.getInt("zhiye_id");
                                jobName = dataJSONObject.isNull("zhiye_text")?"":dataJSONObject.getString("zhiye_text");
                                province = dataJSONObject.isNull("province")?"":dataJSONObject.getString("province");
                                city = dataJSONObject.isNull("city")?"":dataJSONObject.getString("city");
                                area = dataJSONObject.isNull("area")?"":dataJSONObject.getString("area");

                                //处理手机号显示
                                String smobile = mobile.substring(0,3)+"****"+mobile.substring(7,11);

                                Glide.with(getActivity()).load(Constant.IMAGE_URL+avatar).into(binding.avatar);
                                binding.nickname.setText(nickname);
                                binding.mobile.setText("手机："+smobile);
                            }else{
                                // With a non-success code only the server message is shown, and
                                // the fields keep their earlier values.
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            // A parse error is only logged; the user sees no message.
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit) {
            // The edit screen gets a snapshot of the cached fields at click time; the mobile is
            // not among them.
            Intent intent1 = new Intent(getActivity(), UserTabFiveEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("avatar",avatar);
            bundle.putString("nickname",nickname);
            bundle.putInt("sex",sex);
            bundle.putInt("age",age);
            bundle.putInt("jobId",jobId);
            bundle.putString("jobName",jobName);
            bundle.putString("province",province);
            bundle.putString("city",city);
            bundle.putString("area",area);
            intent1.putExtras(bundle);
            startActivity(intent1);
        } else if (id == R.id.orderLayout) {
            Intent intent2 = new Intent(getActivity(), UserTabFiveOrderActivity.class);
            startActivity(intent2);
        } else if (id == R.id.submitLayout) {
            Intent intent3 = new Intent(getActivity(), UserTabFiveSubmitActivity.class);
            startActivity(intent3);
        } else if (id == R.id.walletLayout) {
            Intent intent4 = new Intent(getActivity(), UserTabFiveWalletActivity.class);
            startActivity(intent4);
        } else if (id == R.id.collectLayout) {
            Intent intent5 = new Intent(getActivity(), UserTabFiveCollectActivity.class);
            startActivity(intent5);
        } else if (id == R.id.adviserLayout) {
            Intent intent6 = new Intent(getActivity(), UserTabFiveAdviserActivity.class);
            startActivity(intent6);
        } else if (id == R.id.messageLayout) {
            Intent intent7 = new Intent(getActivity(), UserTabFiveMessageActivity.class);
            startActivity(intent7);
        } else if (id == R.id.setLayout) {
            Intent intent8 = new Intent(getActivity(), UserTabFiveSetActivity.class);
            startActivity(intent8);
        }
    }

    //视图删除时运行
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //移除绑定的Rx事件
        RxBus.rxBusUnbund(compositeDisposable);
        compositeDisposable.dispose();
    }
}
