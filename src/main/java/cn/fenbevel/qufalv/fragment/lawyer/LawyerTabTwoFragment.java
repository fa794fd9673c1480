/*
 * Hosts LawyerTabTwoPostFragment and LawyerTabTwoComplaintFragment in a ViewPager under a
 * two-title tab strip built with MagicIndicator. Each title view is inflated from a layout and
 * restyles its text and its itemIndicator view when selected or deselected, and selection also
 * records selectIndex. ViewPagerHelper feeds pager swipes to the strip, and title taps move the
 * pager. The search button opens one of two search activities depending on selectIndex.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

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
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoSearchActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoSearchtwoActivity;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabTwoBinding;
import cn.fenbevel.qufalv.util.DisplayUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class LawyerTabTwoFragment extends Fragment implements View.OnClickListener {
    private FragmentLawyerTabTwoBinding binding;

    private MagicIndicator magicIndicator;
    /**
     * Title string resources, matched to fragmentArray by index.
     */
    private int[] titleArray = {R.string.lawyer_tab_two_tab_1, R.string.lawyer_tab_two_tab_2};
    private ViewPager viewPager;
    /**
     * Created along with this fragment; getItem returns these same instances for positions 0 and
     * 1.
     */
    private Fragment[] fragmentArray = {new LawyerTabTwoPostFragment(), new LawyerTabTwoComplaintFragment()};

    /**
     * Tab index last reported by onSelected, starting at 0; onClick reads it to choose the search
     * screen.
     */
    private int selectIndex = 0;

    public static LawyerTabTwoFragment newInstance() {
        return new LawyerTabTwoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLawyerTabTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setComponentView();
    }

    private void setComponentView() {
        binding.search.setOnClickListener(this);

        magicIndicator = binding.magicIndicator;
        viewPager = binding.viewPager;
        // With only two pages, a limit of 2 keeps both pages' fragments alive while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume; the
        // other is held at the started state.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
            public void destroyItem(ViewGroup container, int position, Object object) {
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
                // Each title is built from user_tab_two_tab_item, whose itemTitle text and
                // itemIndicator view are restyled below.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.user_tab_two_tab_item);
                TextView itemTitleView = commonPagerTitleView.findViewById(R.id.itemTitle);
                itemTitleView.setText(titleArray[index]);
                itemTitleView.setPadding(DisplayUtil.dip2px(getActivity(), 10), 0, DisplayUtil.dip2px(getActivity(), 10), 0);
                // Tab 0 gets the selected colors when it is created so it looks selected at once;
                // its size and typeface change only when onSelected runs.
                if (index == 0) {
                    itemTitleView.setTextColor(getResources().getColor(R.color.color_black));
                }
                View itemIndicator = commonPagerTitleView.findViewById(R.id.itemIndicator);
                if (index == 0) {
                    itemIndicator.setBackgroundColor(getResources().getColor(R.color.color_theme));
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Moving the pager here keeps it in step when selection comes from the
                        // strip; the index is also stored for the search button.
                        viewPager.setCurrentItem(index);
                        itemTitleView.setTextColor(getResources().getColor(R.color.color_black));
                        itemTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        itemTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        itemIndicator.setBackgroundColor(getResources().getColor(R.color.color_theme));
                        selectIndex = index;
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected look: grey, 15 sp, normal weight, and the indicator takes the
                        // background color.
                        itemTitleView.setTextColor(getResources().getColor(R.color.color_999999));
                        itemTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        itemTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                        itemIndicator.setBackgroundColor(getResources().getColor(R.color.color_background));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only moves the pager; the bound strip then reports the change through
                        // onSelected and onDeselected.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No shared indicator is drawn; each title's own itemIndicator view marks the
                // selected tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and page-selected events into the strip.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search) {
            // selectIndex matches the pager page, so the search screen follows the visible tab; it
            // stays 0 until a selection callback changes it.
            if (selectIndex == 0) {
                startActivity(new Intent(getActivity(), LawyerTabTwoSearchActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LawyerTabTwoSearchtwoActivity.class));
            }
        }
    }
}
