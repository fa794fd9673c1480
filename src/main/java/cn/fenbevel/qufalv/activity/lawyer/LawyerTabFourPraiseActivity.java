/*
 * Shows two praise pages as fragments in a ViewPager tied to a TabLayout, and opens on the tab
 * index passed in the launching intent. setComponentView reads that index and gives the pager an
 * adapter backed by the parallel fragmentArray and titleArray. It then links the tab strip to the
 * pager, selects the starting tab and adds a listener that moves the pager when a tab is chosen.
 * The back image closes the screen.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFourPraiseBinding;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFourPraiseOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFourPraiseTwoFragment;

import com.google.android.material.tabs.TabLayout;

public class LawyerTabFourPraiseActivity extends AppCompatActivity implements View.OnClickListener {
    //binding
    private ActivityLawyerTabFourPraiseBinding binding;
    //tabLayout
    private TabLayout tabLayout;
    //viewPager
    private ViewPager viewPager;
    //titleArray
    private int[] titleArray = {R.string.lawyer_tab_four_praise_tab_1, R.string.lawyer_tab_four_praise_tab_2};
    //fragmentArray
    private Fragment[] fragmentArray = {new LawyerTabFourPraiseOneFragment(), new LawyerTabFourPraiseTwoFragment()};
    //pageIndex
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFourPraiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
    }

    /**
     * Method to setComponentView
     */
    private void setComponentView() {
        // Reads page_index from the intent extras, which must be present. The value picks the
        // opening tab and must be 0 or 1 to match the two tabs.
        pageIndex = getIntent().getExtras().getInt("page_index");
        //tabLayout
        tabLayout = binding.tabLayout;
        //viewPager
        viewPager = binding.viewPager;
        //offscreenPageLimit
        viewPager.setOffscreenPageLimit(1);
        // The adapter hands out the fragment instances created with the activity. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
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
                // Titles come from titleArray at the same position, so titleArray and
                // fragmentArray must keep the same order and length.
                return getResources().getString(titleArray[position]);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // setupWithViewPager builds the tabs from the adapter's titles, so the starting tab can
        // only be selected after this call. Selecting it moves the pager to that page.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(pageIndex).select();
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
        //back
        binding.backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.backImage){
            finish();
        }
    }
}
