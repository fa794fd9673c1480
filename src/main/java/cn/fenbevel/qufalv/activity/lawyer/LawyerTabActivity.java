package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabBinding;
import cn.fenbevel.qufalv.databinding.LawyerBadgeBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerBadgeEvent;
import cn.fenbevel.qufalv.eventbean.LawyerLeftBadgeEvent;
import cn.fenbevel.qufalv.eventbean.LawyerSubmitTabEvent;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFourFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabTwoFragment;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatManager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The lawyer side's main screen: five bottom items switching fragments in tabFrameLayout by
 * add/hide/show, so each page keeps its state. 0 help-seek orders, 1 posts, 2 the empty slot
 * under the centre button lawyerTabSubmit (the post form), 3 messages, 4 mine. The extra
 * "page_index" picks the first page (the push for an accepted order passes 4); without it the
 * first page shows.
 */
public class LawyerTabActivity extends AppCompatActivity implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {

    private ActivityLawyerTabBinding binding;

    private CompositeDisposable compositeDisposable;

    /**
     * All four pages are added once in setComponentView; changeFragment only shows and hides them.
     */
    private FragmentManager fragmentManager;
    private Fragment oneFragment;
    private Fragment twoFragment;
    private Fragment fourFragment;
    private Fragment fiveFragment;

    private int pageIndex = 0;

    /**
     * The badge on the messages item shows chatNumber (unread chat messages, from ChatListFragment)
     * plus noticeNumber (notifications pushed since the messages page was last opened).
     */
    private LawyerBadgeBinding badgeBinding;
    private int chatNumber = 0;
    private int noticeNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLawyerTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initRxBus();
        initChat();
    }

    private void setComponentView() {
        compositeDisposable = new CompositeDisposable();

        // getIntExtra, because MainActivity, RegisterActivity, RegisterAuthActivity and
        // LoginActivity pass no extras.
        pageIndex = getIntent().getIntExtra("page_index", 0);
        // Index 2 is the empty slot under the centre button and has no page of its own.
        if (pageIndex < 0 || pageIndex > 4 || pageIndex == 2) {
            pageIndex = 0;
        }

        binding.lawyerTabSubmit.setOnClickListener(this);

        binding.tabNavigation.inflateMenu(R.menu.lawyer_tab_menu);
        binding.tabNavigation.setOnNavigationItemSelectedListener(this);

        // The badge layout is laid over the messages item (index 3) and hidden until a count
        // arrives.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.tabNavigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(3);
        badgeBinding = LawyerBadgeBinding.inflate(getLayoutInflater(), itemView, true);
        badgeBinding.lawyerBadge.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();
        oneFragment = fragmentManager.findFragmentByTag("lawyerTabOne");
        twoFragment = fragmentManager.findFragmentByTag("lawyerTabTwo");
        fourFragment = fragmentManager.findFragmentByTag("lawyerTabFour");
        fiveFragment = fragmentManager.findFragmentByTag("lawyerTabFive");

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (oneFragment == null) {
            oneFragment = LawyerTabOneFragment.newInstance();
            fragmentTransaction.add(R.id.tabFrameLayout, oneFragment, "lawyerTabOne");
        }
        if (twoFragment == null) {
            twoFragment = LawyerTabTwoFragment.newInstance();
            fragmentTransaction.add(R.id.tabFrameLayout, twoFragment, "lawyerTabTwo");
        }
        if (fourFragment == null) {
            fourFragment = LawyerTabFourFragment.newInstance();
            fragmentTransaction.add(R.id.tabFrameLayout, fourFragment, "lawyerTabFour");
        }
        if (fiveFragment == null) {
            fiveFragment = LawyerTabFiveFragment.newInstance();
            fragmentTransaction.add(R.id.tabFrameLayout, fiveFragment, "lawyerTabFive");
        }
        fragmentTransaction.hide(oneFragment);
        fragmentTransaction.hide(twoFragment);
        fragmentTransaction.hide(fourFragment);
        fragmentTransaction.hide(fiveFragment);
        fragmentTransaction.commit();

        // Checks the item of the first page; changeFragment shows that page.
        binding.tabNavigation.setSelectedItemId(binding.tabNavigation.getMenu().getItem(pageIndex).getItemId());
        changeFragment(pageIndex);
    }

    private void initRxBus() {
        // 发布帖子后跳转至帖子页
        RxBus.getInstance().toObservable(LawyerSubmitTabEvent.class).subscribe(new Observer<LawyerSubmitTabEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LawyerSubmitTabEvent lawyerSubmitTabEvent) {
                // LawyerSubmitActivity posts 2, read as the 1-based second item: the posts tab.
                if (lawyerSubmitTabEvent.getType() == 2) {
                    binding.tabNavigation.setSelectedItemId(R.id.lawyerTabTwo);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

        // 推送的通知数量
        RxBus.getInstance().toObservable(LawyerBadgeEvent.class).subscribe(new Observer<LawyerBadgeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LawyerBadgeEvent lawyerBadgeEvent) {
                noticeNumber = noticeNumber + lawyerBadgeEvent.getBadge1() + lawyerBadgeEvent.getBadge2()
                        + lawyerBadgeEvent.getBadge3() + lawyerBadgeEvent.getBadge4() + lawyerBadgeEvent.getBadge5()
                        + lawyerBadgeEvent.getBadge6() + lawyerBadgeEvent.getBadge7() + lawyerBadgeEvent.getBadge8()
                        + lawyerBadgeEvent.getBadge9();
                showBadge();
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });

        // 聊天未读数量
        RxBus.getInstance().toObservable(LawyerLeftBadgeEvent.class).subscribe(new Observer<LawyerLeftBadgeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(LawyerLeftBadgeEvent lawyerLeftBadgeEvent) {
                // The event carries the whole unread total, so it replaces the count.
                chatNumber = lawyerLeftBadgeEvent.getNumber();
                showBadge();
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
     * Starts the self-hosted chat connection when a session is stored, so the conversation list
     * refreshes on a pushed new_message.
     */
    private void initChat() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        if (!token.equals("")) {
            ChatManager.getInstance().init(this);
            ChatManager.getInstance().login(token);
            // The IM login (chat page, greetings, unread counts): account id as user id, token as signature.
            TUILogin.login(String.valueOf(sharedPreferences.getInt("uid", 0)), token, null);
        }
    }

    /**
     * Shows the sum on the messages item, "99+" above 99, and hides the badge at 0.
     */
    private void showBadge() {
        int number = chatNumber + noticeNumber;
        if (number > 0) {
            if (number > 99) {
                badgeBinding.lawyerBadge.setText("99+");
            } else {
                badgeBinding.lawyerBadge.setText(String.valueOf(number));
            }
            badgeBinding.lawyerBadge.setVisibility(View.VISIBLE);
        } else {
            badgeBinding.lawyerBadge.setVisibility(View.GONE);
        }
    }

    /**
     * index 0, 1, 3 or 4 shows that page and hides the others; 2 (the centre slot) changes nothing.
     */
    private void changeFragment(int index) {
        if (index == 2) {
            return;
        }
        pageIndex = index;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(oneFragment);
        fragmentTransaction.hide(twoFragment);
        fragmentTransaction.hide(fourFragment);
        fragmentTransaction.hide(fiveFragment);
        if (index == 0) {
            fragmentTransaction.show(oneFragment);
        } else if (index == 1) {
            fragmentTransaction.show(twoFragment);
        } else if (index == 3) {
            fragmentTransaction.show(fourFragment);
            // The pushed notifications are on the messages page now, so they leave the badge.
            noticeNumber = 0;
            showBadge();
        } else if (index == 4) {
            fragmentTransaction.show(fiveFragment);
        }
        // The bus can switch pages while another screen covers this one, after its state was saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.lawyerTabOne) {
            changeFragment(0);
        } else if (id == R.id.lawyerTabTwo) {
            changeFragment(1);
        } else if (id == R.id.lawyerTabThree) {
            // The centre slot is covered by lawyerTabSubmit and is never selected.
            return false;
        } else if (id == R.id.lawyerTabFour) {
            changeFragment(3);
        } else if (id == R.id.lawyerTabFive) {
            changeFragment(4);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lawyerTabSubmit) {
            Intent intent = new Intent(LawyerTabActivity.this, LawyerSubmitActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
