package cn.fenbevel.qufalv.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFourBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserLeftBadgeEvent;
import cn.fenbevel.qufalv.eventbean.UserRightBadgeEvent;
import cn.fenbevel.qufalv.fragment.common.ChatListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The user messages tab. tabOne shows the conversation list (ChatListFragment), tabTwo the
 * notifications page (UserTabFourTwoFragment). Both panes stay added and are switched by
 * show/hide. leftNumber carries the unread chat total, rightNumber the pushed notifications not
 * yet looked at.
 */
public class UserTabFourFragment extends Fragment implements View.OnClickListener {

    private FragmentUserTabFourBinding binding;

    private CompositeDisposable compositeDisposable;

    private FragmentManager fragmentManager;
    private Fragment oneFragment;
    private Fragment twoFragment;

    private int rightNumber = 0;

    public static UserTabFourFragment newInstance() {
        return new UserTabFourFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserTabFourBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setComponentView();
        initRxBus();
    }

    private void setComponentView() {
        compositeDisposable = new CompositeDisposable();

        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);
        binding.leftNumber.setVisibility(View.GONE);
        binding.rightNumber.setVisibility(View.GONE);

        fragmentManager = getChildFragmentManager();
        oneFragment = fragmentManager.findFragmentByTag("userTabFourOne");
        twoFragment = fragmentManager.findFragmentByTag("userTabFourTwo");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Both panes go into the same container in one transaction, the second hidden, so the
        // conversation list shows first.
        if (oneFragment == null) {
            oneFragment = new ChatListFragment();
            fragmentTransaction.add(R.id.frameLayout, oneFragment, "userTabFourOne");
        }
        if (twoFragment == null) {
            twoFragment = UserTabFourTwoFragment.newInstance();
            fragmentTransaction.add(R.id.frameLayout, twoFragment, "userTabFourTwo");
        }
        fragmentTransaction.hide(twoFragment);
        fragmentTransaction.commit();

        changeTab(1);
    }

    private void initRxBus() {
        // 聊天未读数量
        RxBus.getInstance().toObservable(UserLeftBadgeEvent.class).subscribe(new Observer<UserLeftBadgeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserLeftBadgeEvent userLeftBadgeEvent) {
                showNumber(binding.leftNumber, userLeftBadgeEvent.getNumber());
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

        // 通知数量
        RxBus.getInstance().toObservable(UserRightBadgeEvent.class).subscribe(new Observer<UserRightBadgeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserRightBadgeEvent userRightBadgeEvent) {
                rightNumber = rightNumber + userRightBadgeEvent.getBadge1() + userRightBadgeEvent.getBadge2()
                        + userRightBadgeEvent.getBadge3() + userRightBadgeEvent.getBadge4();
                showNumber(binding.rightNumber, rightNumber);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows a count, "99+" above 99, and hides the label at 0.
     */
    private void showNumber(TextView textView, int number) {
        if (number > 0) {
            if (number > 99) {
                textView.setText("99+");
            } else {
                textView.setText(String.valueOf(number));
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 1 shows the conversation list, 2 the notifications page, which also clears rightNumber
     * (the rows there keep their own counts until opened).
     */
    private void changeTab(int type) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (type == 1) {
            fragmentTransaction.show(oneFragment);
            fragmentTransaction.hide(twoFragment);
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            fragmentTransaction.hide(oneFragment);
            fragmentTransaction.show(twoFragment);
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_theme));
            rightNumber = 0;
            showNumber(binding.rightNumber, rightNumber);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tabOne) {
            changeTab(1);
        } else if (id == R.id.tabTwo) {
            changeTab(2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
