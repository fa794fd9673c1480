/*
 * Hosts two fragment pages in a ViewPager linked to a TabLayout, and opens on the tab index passed
 * in the intent under page_index. The fragment instances are created with the activity and served
 * by position from fragmentArray, with tab titles taken from string resources in the same order.
 * The back button finishes the screen.
 */
package cn.fenbevel.qufalv.activity.user;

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
import cn.fenbevel.qufalv.databinding.ActivityUserTabFourComplaintPraiseBinding;
import cn.fenbevel.qufalv.fragment.user.UserTabFourComplaintPraiseOneFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabFourComplaintPraiseTwoFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * 我的投诉点赞广场
 */
public class UserTabFourComplaintPraiseActivity extends AppCompatActivity implements View.OnClickListener {

    //声明变量
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * titleArray and fragmentArray are matched by index. getCount uses the fragment count and
     * getPageTitle indexes titleArray, so adding a tab means adding to both arrays.
     */
    private int[] titleArray = {R.string.user_tab_four_complaint_praise_tab_1, R.string.user_tab_four_complaint_praise_tab_2};
    private Fragment[] fragmentArray = {new UserTabFourComplaintPraiseOneFragment(), new UserTabFourComplaintPraiseTwoFragment()};
    private int pageIndex = 0;//默认显示标签页为0

    //VIEW绑定
    private ActivityUserTabFourComplaintPraiseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //VIEW绑定
        binding = ActivityUserTabFourComplaintPraiseBinding.inflate(getLayoutInflater());

        //设置布局
        setContentView(binding.getRoot());

        //初始化页面
        setComponentView();
    }//end void

    //初始化页面
    private void setComponentView() {
        //获取intent参数
        Bundle bundle = this.getIntent().getExtras();
        // A missing extras bundle makes this line throw, and a missing key gives 0. Only 0 or 1 is
        // valid, because getTabAt returns null for any other index and the select() call below
        // would then throw.
        pageIndex = bundle.getInt("page_index");//默认显示的标签页

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        //viewpager
        viewPager.setOffscreenPageLimit(1);
        // With two pages and an offscreen limit of 1, both pages stay attached. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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

            @Override//销毁
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });

        //tablayout
        tabLayout.setupWithViewPager(viewPager);
        //设置默认显示标签页
        tabLayout.getTabAt(pageIndex).select();
        // This listener is added after the default tab is selected, so that first selection
        // reaches the pager only through the link that setupWithViewPager installed. Later taps
        // move the pager through both.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //返回
        binding.backImage.setOnClickListener(this);
    }//end void

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {
            //点击返回
            finish();
        }
    }//end void

}//end class
