package cn.fenbevel.qufalv.activity.user;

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
import cn.fenbevel.qufalv.databinding.ActivityUserTabBinding;
import cn.fenbevel.qufalv.databinding.UserBadgeBinding;
import cn.fenbevel.qufalv.databinding.UserTabSubmitDialogBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserBadgeEvent;
import cn.fenbevel.qufalv.eventbean.UserJumpAdviserEvent;
import cn.fenbevel.qufalv.eventbean.UserLeftBadgeEvent;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabFourFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabOneFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabTwoFragment;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatManager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The user side's main screen: five bottom items switching fragments in tabFrameLayout by
 * add/hide/show, so each page keeps its state. 0 home, 1 square, 2 the empty slot under the centre
 * button userTabSubmit, 3 messages, 4 profile. The extra "page_index" picks the first page (the
 * push for an accepted order passes 4); without it the home page shows.
 */
public class UserTabActivity extends AppCompatActivity implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {

    private ActivityUserTabBinding binding;

    private CompositeDisposable compositeDisposable;

    /**
     * All four pages are added once in setComponentView; changeFragment only shows and hides them.
     */
    private FragmentManager fragmentManager;
    private UserTabOneFragment oneFragment;
    private Fragment twoFragment;
    private Fragment fourFragment;
    private Fragment fiveFragment;

    private int pageIndex = 0;

    private BottomSheetDialog submitDialog;

    /**
     * The badge on the messages item shows chatNumber (unread chat messages, from ChatListFragment)
     * plus noticeNumber (notifications pushed since the messages page was last opened).
     */
    private UserBadgeBinding badgeBinding;
    private int chatNumber = 0;
    private int noticeNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUserTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initRxBus();
        initChat();
    }

    private void setComponentView() {
        compositeDisposable = new CompositeDisposable();

        // getIntExtra, because MainActivity, RegisterActivity and LoginActivity pass no extras.
        pageIndex = getIntent().getIntExtra("page_index", 0);
        // Index 2 is the empty slot under the centre button and has no page of its own.
        if (pageIndex < 0 || pageIndex > 4 || pageIndex == 2) {
            pageIndex = 0;
        }

        binding.userTabSubmit.setOnClickListener(this);

        binding.tabNavigation.inflateMenu(R.menu.user_tab_menu);
        binding.tabNavigation.setOnNavigationItemSelectedListener(this);

        // The badge layout is laid over the messages item (index 3) and hidden until a count
        // arrives.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.tabNavigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(3);
        badgeBinding = UserBadgeBinding.inflate(getLayoutInflater(), itemView, true);
        badgeBinding.userBadge.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();
        oneFragment = (UserTabOneFragment) fragmentManager.findFragmentByTag("userTabOne");
        twoFragment = fragmentManager.findFragmentByTag("userTabTwo");
        fourFragment = fragmentManager.findFragmentByTag("userTabFour");
        fiveFragment = fragmentManager.findFragmentByTag("userTabFive");

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (oneFragment == null) {
            oneFragment = UserTabOneFragment.newInstance();
            fragmentTransaction.add(R.id.tabFrameLayout, oneFragment, "userTabOne");
        }
        if (twoFragment == null) {
            twoFragment = UserTabTwoFragment.newInstance();
            fragmentTransaction.add(R.id.tabFrameLayout, twoFragment, "userTabTwo");
        }
        if (fourFragment == null) {
            fourFragment = UserTabFourFragment.newInstance();
            fragmentTransaction.add(R.id.tabFrameLayout, fourFragment, "userTabFour");
        }
        if (fiveFragment == null) {
            fiveFragment = UserTabFiveFragment.newInstance();
            fragmentTransaction.add(R.id.tabFrameLayout, fiveFragment, "userTabFive");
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
        // 跳转至首页的法律套餐
        RxBus.getInstance().toObservable(UserJumpAdviserEvent.class).subscribe(new Observer<UserJumpAdviserEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserJumpAdviserEvent userJumpAdviserEvent) {
                // Type 1 is handled by UserTabFiveAdviserActivity, which answers with type 2.
                if (userJumpAdviserEvent.getType() == 2) {
                    binding.tabNavigation.setSelectedItemId(R.id.userTabOne);
                    oneFragment.showLawPage();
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
        RxBus.getInstance().toObservable(UserBadgeEvent.class).subscribe(new Observer<UserBadgeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserBadgeEvent userBadgeEvent) {
                noticeNumber = noticeNumber + userBadgeEvent.getBadge1() + userBadgeEvent.getBadge2()
                        + userBadgeEvent.getBadge3() + userBadgeEvent.getBadge4() + userBadgeEvent.getBadge5();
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
        RxBus.getInstance().toObservable(UserLeftBadgeEvent.class).subscribe(new Observer<UserLeftBadgeEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserLeftBadgeEvent userLeftBadgeEvent) {
                // The event carries the whole unread total, so it replaces the count.
                chatNumber = userLeftBadgeEvent.getNumber();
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
                badgeBinding.userBadge.setText("99+");
            } else {
                badgeBinding.userBadge.setText(String.valueOf(number));
            }
            badgeBinding.userBadge.setVisibility(View.VISIBLE);
        } else {
            badgeBinding.userBadge.setVisibility(View.GONE);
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

    /**
     * The centre button's sheet: submitOne opens the help-request form, submitTwo the complaint
     * form.
     */
    private void showSubmitDialog() {
        submitDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        UserTabSubmitDialogBinding dialogBinding = UserTabSubmitDialogBinding.inflate(getLayoutInflater());
        submitDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.submitOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDialog.dismiss();
                Intent intent = new Intent(UserTabActivity.this, UserSubmitActivity.class);
                startActivity(intent);
            }
        });
        dialogBinding.submitTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDialog.dismiss();
                Intent intent = new Intent(UserTabActivity.this, UserPublishActivity.class);
                startActivity(intent);
            }
        });
        submitDialog.show();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.userTabOne) {
            changeFragment(0);
        } else if (id == R.id.userTabTwo) {
            changeFragment(1);
        } else if (id == R.id.userTabThree) {
            // The centre slot is covered by userTabSubmit and is never selected.
            return false;
        } else if (id == R.id.userTabFour) {
            changeFragment(3);
        } else if (id == R.id.userTabFive) {
            changeFragment(4);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.userTabSubmit) {
            showSubmitDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
