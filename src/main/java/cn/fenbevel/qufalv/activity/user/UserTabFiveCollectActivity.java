/*
 * Shows three collection fragments in one container and switches among them with three tab labels.
 * setComponentView first looks the fragments up by tag, so instances the fragment manager restored
 * after recreation are used again. Only when any of the three is missing does it create all three,
 * add them to the same frame and hide the second and third, leaving the first in view.
 * changeFragment then shows one fragment, hides the other two and paints the chosen label in the
 * theme color and the rest gray. The fragments are hidden rather than replaced, so each keeps its
 * instance across tab switches.
 */
package cn.fenbevel.qufalv.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveCollectBinding;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveCollectOneFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveCollectTwoFragment;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveCollectZeroFragment;

public class UserTabFiveCollectActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFiveCollectBinding binding;

    private FragmentManager fragmentManager;

    /**
     * Hold the same instances for the activity's lifetime; changeFragment only toggles their
     * visibility.
     */
    private Fragment zeroFragment;
    private Fragment oneFragment;
    private Fragment twoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveCollectBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setComponentView();
    }

    private void setComponentView() {
        binding.backImage.setOnClickListener(this);
        binding.tabZero.setOnClickListener(this);
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        zeroFragment = fragmentManager.findFragmentByTag("collectZero");
        oneFragment = fragmentManager.findFragmentByTag("collectOne");
        twoFragment = fragmentManager.findFragmentByTag("collectTwo");
        // New fragments are made only when at least one of the three tags is not found.
        if (zeroFragment != null && oneFragment != null && twoFragment != null) {
            return;
        }
        zeroFragment = new UserTabFiveCollectZeroFragment();
        oneFragment = new UserTabFiveCollectOneFragment();
        twoFragment = new UserTabFiveCollectTwoFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frameLayout, zeroFragment, "collectZero");
        fragmentTransaction.add(R.id.frameLayout, oneFragment, "collectOne");
        fragmentTransaction.add(R.id.frameLayout, twoFragment, "collectTwo");
        // Only the first fragment stays visible after this commit.
        fragmentTransaction.hide(oneFragment);
        fragmentTransaction.hide(twoFragment);
        fragmentTransaction.commit();
    }

    /**
     * Type must be 0, 1 or 2; any other value commits an empty transaction and leaves the screen
     * unchanged.
     */
    private void changeFragment(int type) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (type == 0) {
            fragmentTransaction.show(zeroFragment);
            fragmentTransaction.hide(oneFragment);
            fragmentTransaction.hide(twoFragment);

            // The label for the shown fragment gets the theme color and the other two get gray.
            // The other two branches repeat this pattern for their own tab.
            binding.tabZero.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (type == 1) {
            fragmentTransaction.hide(zeroFragment);
            fragmentTransaction.show(oneFragment);
            fragmentTransaction.hide(twoFragment);

            binding.tabZero.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (type == 2) {
            fragmentTransaction.hide(zeroFragment);
            fragmentTransaction.hide(oneFragment);
            fragmentTransaction.show(twoFragment);

            binding.tabZero.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_theme));
        }
        // Commit is applied later by the fragment manager, not at once.
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity; each tab label maps to the fragment index of the same name.
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.tabZero) {
            changeFragment(0);
        } else if (id == R.id.tabOne) {
            changeFragment(1);
        } else if (id == R.id.tabTwo) {
            changeFragment(2);
        }
    }
}
