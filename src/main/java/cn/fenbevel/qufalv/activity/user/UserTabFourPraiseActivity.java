/*
 * Hosts two fragments in a ViewPager under a TabLayout, titled from two string resources, and
 * opens on the tab given by the "page_index" extra. setupWithViewPager builds the tabs from the
 * adapter's page titles, so the initial tab can only be selected after that call. An extra tab
 * listener moves the pager to a tapped tab, and the back image finishes the activity.
 */
package cn.fenbevel.qufalv.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFourPraiseBinding;
import cn.fenbevel.qufalv.fragment.user.UserTabFourPraiseOneFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabFourPraiseTwoFragment;

import com.google.android.material.tabs.TabLayout;

public class UserTabFourPraiseActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFourPraiseBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private int[] titleArray = new int[]{
            R.string.user_tab_four_praise_tab_1,
            R.string.user_tab_four_praise_tab_2
    };

    /**
     * Fragment instances are created once per activity and handed out by getItem; index i here
     * pairs with titleArray[i].
     */
    private Fragment[] fragmentArray = new Fragment[]{
            new UserTabFourPraiseOneFragment(),
            new UserTabFourPraiseTwoFragment()
    };

    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUserTabFourPraiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //初始化组件
        setComponentView();
    }

    private void setComponentView() {
        // The launching intent must carry extras: without them this line throws. An absent key
        // gives 0, and any index other than 0 or 1 makes getTabAt return null at the initial
        // select below.
        pageIndex = getIntent().getExtras().getInt("page_index");

        //绑定组件
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        //设置适配器
        viewPager.setOffscreenPageLimit(1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment reaches the resumed
        // state; with two pages and an offscreen limit of 1, both fragments stay attached.
        viewPager.setAdapter(
                new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return fragmentArray[position];
                    }

                    @Override
                    public int getCount() {
                        return fragmentArray.length;
                    }

                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return getResources().getString(titleArray[position]);
                    }

                    @Override
                    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                        super.destroyItem(container, position, object);
                    }
                }
        );

        //将tabLayout与viewPager进行关联
        tabLayout.setupWithViewPager(viewPager);
        //关联后，设置首次显示哪一个
        tabLayout.getTabAt(pageIndex).select();
        //设置tab点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the tapped tab's position, e.g. tapping the second tab shows
                // fragmentArray[1].
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        binding.backImage.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage: {
                finish();
            }
            break;
        }
    }

}
