/*
 * Shows two adviser fragments stacked in one frame and switches between them with two tabs,
 * recoloring the active tab. It also subscribes to RxBus for UserJumpAdviserEvent: on type 1 it
 * posts a type 2 event and closes. Its subscriptions are collected in compositeDisposable and
 * handed to RxBus on destroy.
 */
package cn.fenbevel.qufalv.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveAdviserBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserJumpAdviserEvent;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveAdviserOneFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveAdviserTwoFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UserTabFiveAdviserActivity extends AppCompatActivity implements View.OnClickListener {
    //布局绑定实体类
    private ActivityUserTabFiveAdviserBinding binding;

    //声明RxJava
    private CompositeDisposable compositeDisposable;

    //声明Fragment变量
    private FragmentManager fragmentManager;
    private Fragment oneFragment, twoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        binding = ActivityUserTabFiveAdviserBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setComponentView();
        // Must follow setComponentView, which creates the compositeDisposable that onSubscribe
        // adds to.
        initRxBus();
    }

    private void setComponentView() {
        //实例化RxJava
        compositeDisposable = new CompositeDisposable();

        binding.backImage.setOnClickListener(this);
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        // Looks the fragments up by tag, so a recreated activity reuses those the fragment manager
        // restored instead of stacking new copies.
        oneFragment = fragmentManager.findFragmentByTag("adviserOne");
        twoFragment = fragmentManager.findFragmentByTag("adviserTwo");
        // If either fragment is missing, both are created again; the second is hidden so the first
        // tab's fragment shows at start.
        if (oneFragment == null || twoFragment == null) {
            oneFragment = new UserTabFiveAdviserOneFragment();
            twoFragment = new UserTabFiveAdviserTwoFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, oneFragment, "adviserOne");
            fragmentTransaction.add(R.id.frameLayout, twoFragment, "adviserTwo");
            fragmentTransaction.hide(twoFragment);
            fragmentTransaction.commit();
        }
    }

    private void initRxBus() {
        RxBus.getInstance().toObservable(UserJumpAdviserEvent.class).subscribe(new Observer<UserJumpAdviserEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserJumpAdviserEvent event) {
                // Only type 1 acts here; other types, such as the type 2 posted just below, are
                // ignored by this subscriber.
                if (event.getType() == 1) {
                    UserJumpAdviserEvent homeJumpPackageEvent = new UserJumpAdviserEvent(2);
                    RxBus.getInstance().post(homeJumpPackageEvent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void changeFragment(int type) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Type 1 shows the first fragment; any other value shows the second.
        if (type == 1) {
            fragmentTransaction.show(oneFragment);
            fragmentTransaction.hide(twoFragment);
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            fragmentTransaction.hide(oneFragment);
            fragmentTransaction.show(twoFragment);
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_theme));
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.tabOne) {
            changeFragment(1);
        } else if (id == R.id.tabTwo) {
            changeFragment(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the subscriptions gathered in onSubscribe to RxBus when the screen is destroyed.
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
