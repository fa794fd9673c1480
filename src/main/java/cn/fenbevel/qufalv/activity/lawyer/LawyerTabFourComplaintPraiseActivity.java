/*
 * Hosts two fragments in a ViewPager joined to a TabLayout, each tab titled from the string
 * resource at the same index. The starting tab comes from the page_index int in the launching
 * intent, and the back image closes the screen.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFourComplaintPraiseBinding;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFourComplaintPraiseOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFourComplaintPraiseTwoFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * 律师端【我的功能】中【点赞】功能
 */
public class LawyerTabFourComplaintPraiseActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFourComplaintPraiseBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * titleArray and fragmentArray are parallel: position 0 pairs the first title with the One
     * fragment and position 1 the second title with the Two fragment. getCount uses the fragment
     * array's length.
     */
    private int[] titleArray = {R.string.lawyer_tab_four_complaint_praise_tab_1,
            R.string.lawyer_tab_four_complaint_praise_tab_2};
    /**
     * Both fragments are created once when this activity object is built, and getItem hands back
     * these same instances.
     */
    private Fragment[] fragmentArray={new LawyerTabFourComplaintPraiseOneFragment(),
            new LawyerTabFourComplaintPraiseTwoFragment()};

    private int pageIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFourComplaintPraiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
    }

    private void setComponentView(){
        Bundle bundle=getIntent().getExtras();
        // The intent must carry extras; a missing page_index key reads as 0.
        pageIndex=bundle.getInt("page_index");
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        // With only two pages, a limit of 1 keeps the neighbour of the current page alive, so both
        // fragments stay attached while switching.
        viewPager.setOffscreenPageLimit(1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment
        // reaches RESUMED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                return fragmentArray[position];
            }

            @Override
            public int getCount() {
                return fragmentArray.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getString(titleArray[position]);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // setupWithViewPager must run before getTabAt, because it creates the tabs from the
        // adapter's titles. page_index must be 0 or 1, otherwise getTabAt returns null and select
        // throws.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(pageIndex).select();           //选择传入的tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the page at that tab's position.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        }
    }
}
