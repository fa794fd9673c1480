/*
 * Hosts two child tabs in a ViewPager, a post list and the complaint list, under a MagicIndicator
 * title strip built from a custom item layout. ViewPagerHelper binds the strip to the pager. Each
 * title's select and deselect callbacks restyle its text and underline, and selection also records
 * selectIndex. The search button opens one of two search activities depending on selectIndex.
 */
package cn.fenbevel.qufalv.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabTwoSearchActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoSearchtwoActivity;
import cn.fenbevel.qufalv.databinding.FragmentUserTabTwoBinding;
import cn.fenbevel.qufalv.util.DisplayUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class UserTabTwoFragment extends Fragment implements View.OnClickListener {

    private FragmentUserTabTwoBinding binding;

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * Parallel to fragmentArray by index; both adapters use fragmentArray.length as the tab count.
     */
    private int[] titleArray = {R.string.user_tab_two_tab_1, R.string.user_tab_two_tab_2};
    /**
     * Created once with this fragment; getItem hands the pager these same instances.
     */
    private Fragment[] fragmentArray = {new UserTabTwoPostFragment(), new UserTabTwoComplaintFragment()};
    /**
     * Index of the selected tab, set in onSelected and read by onClick; starts at 0, matching the
     * first title styled as selected.
     */
    private int selectIndex = 0;

    public UserTabTwoFragment() {

    }

    public static UserTabTwoFragment newInstance() {
        return new UserTabTwoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserTabTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setComponentView();

    }

    private void setComponentView() {
        binding.search.setOnClickListener(this);

        // 导航栏
        this.magicIndicator = binding.magicIndicator;

        // 内容
        this.viewPager = binding.viewPager;
        // The limit equals the tab count, so both pages stay attached while switching.
        this.viewPager.setOffscreenPageLimit(fragmentArray.length);
        // With this behaviour only the visible page is resumed; the other is held at STARTED.
        this.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only delegates to the superclass.
                super.destroyItem(container, position, object);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return fragmentArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);

                // Each title uses user_tab_two_tab_item, which holds the itemTitle text and the
                // itemIndicator underline.
                titleView.setContentView(R.layout.user_tab_two_tab_item);

                TextView itemTitle = (TextView) titleView.findViewById(R.id.itemTitle);
                itemTitle.setText(titleArray[index]);
                itemTitle.setPadding(DisplayUtil.dip2px(getActivity(), 10), 0, DisplayUtil.dip2px(getActivity(), 10), 0);
                // Tab 0 is styled as selected at creation, so it looks selected before any
                // callback runs; other tabs keep the layout's defaults.
                if (index == 0) {
                    itemTitle.setTextColor(getResources().getColor(R.color.color_black));
                }

                View itemIndicator = (View) titleView.findViewById(R.id.itemIndicator);
                if (index == 0) {
                    itemIndicator.setBackgroundColor(getResources().getColor(R.color.color_theme));
                }

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selection from the strip moves the pager; when it came from the pager,
                        // this page is already current.
                        viewPager.setCurrentItem(index);
                        itemTitle.setTextColor(getResources().getColor(R.color.color_black));
                        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        itemTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        itemIndicator.setBackgroundColor(getResources().getColor(R.color.color_theme));

                        selectIndex = index;
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected titles turn grey at 15sp and normal weight, and their
                        // underline takes the background colour so it disappears.
                        itemTitle.setTextColor(getResources().getColor(R.color.color_999999));
                        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        itemTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                        itemIndicator.setBackgroundColor(getResources().getColor(R.color.color_background));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the pager; the restyling follows once the bound helper
                        // passes the page change to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No shared indicator is drawn; each title's itemIndicator view acts as its
                // underline.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator so the titles follow
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onClick(View v) {
        // Tab 0 opens UserTabTwoSearchActivity; any other index opens UserTabTwoSearchtwoActivity.
        if (R.id.search == v.getId()) {
            if (this.selectIndex == 0) {
                Intent newIntent = new Intent(getActivity(), UserTabTwoSearchActivity.class);
                startActivity(newIntent);
            } else {
                Intent newIntent = new Intent(getActivity(), UserTabTwoSearchtwoActivity.class);
                startActivity(newIntent);
            }
        }
    }

}
