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
import cn.fenbevel.qufalv.activity.user.UserTabOneSearchActivity;
import cn.fenbevel.qufalv.databinding.FragmentUserTabOneBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserSearchEvent;
import cn.fenbevel.qufalv.util.DisplayUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The user home tab: three swipeable pages (recommended at 0, find a lawyer at 1, legal packages
 * at 2) and a search button. A search word comes back from UserTabOneSearchActivity and is posted
 * as a UserSearchEvent, which the lawyer page receives; the pager then moves to that page.
 */
public class UserTabOneFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code of the search screen, which answers with result code 1010 and the extra "word".
     */
    private static final int SEARCH_REQUEST = 1001;

    private FragmentUserTabOneBinding binding;

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * titleArray and fragmentArray are parallel, so entry i of one belongs with entry i of the
     * other.
     */
    private int[] titleArray = {R.string.screens_user_tab_one_tab_1, R.string.screens_user_tab_one_tab_2, R.string.screens_user_tab_one_tab_3};
    private Fragment[] fragmentArray = {UserTabOneRecomFragment.newInstance("", ""), UserTabOneLawyerFragment.newInstance("", ""), UserTabOneLawFragment.newInstance()};

    /**
     * Sort order sent with the search word. The lawyer page offers no sort control, so it stays
     * empty.
     */
    private String orderBy = "";

    public UserTabOneFragment() {

    }

    public static UserTabOneFragment newInstance() {
        return new UserTabOneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserTabOneBinding.inflate(inflater, container, false);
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
        // All three pages stay alive, so switching does not repeat their first load.
        this.viewPager.setOffscreenPageLimit(fragmentArray.length);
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

                titleView.setContentView(R.layout.user_tab_one_tab_item);

                TextView itemTitle = (TextView) titleView.findViewById(R.id.itemTitle);
                itemTitle.setText(titleArray[index]);
                itemTitle.setPadding(DisplayUtil.dip2px(getActivity(), 10), 0, DisplayUtil.dip2px(getActivity(), 10), 0);
                // The pager starts on page 0 before any selection callback, so its title starts
                // selected.
                if (index == 0) {
                    itemTitle.setTextColor(getResources().getColor(R.color.color_black));
                }

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        itemTitle.setTextColor(getResources().getColor(R.color.color_black));
                        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        itemTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        itemTitle.setTextColor(getResources().getColor(R.color.color_999999));
                        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        itemTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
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
                        viewPager.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The selected title is marked by its own style; no shared indicator is drawn.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Shows the legal-package page (index 2). UserTabActivity calls it for UserJumpAdviserEvent
     * type 2.
     */
    public void showLawPage() {
        if (viewPager != null) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every search path returns 1010 with "word", an empty word included; back returns
        // nothing.
        if (requestCode == SEARCH_REQUEST && resultCode == 1010 && data != null && data.getExtras() != null) {
            String word = data.getExtras().getString("word", "");
            viewPager.setCurrentItem(1);
            RxBus.getInstance().post(new UserSearchEvent(word, orderBy));
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.search == v.getId()) {
            Intent intent = new Intent(getActivity(), UserTabOneSearchActivity.class);
            startActivityForResult(intent, SEARCH_REQUEST);
        }
    }

}
