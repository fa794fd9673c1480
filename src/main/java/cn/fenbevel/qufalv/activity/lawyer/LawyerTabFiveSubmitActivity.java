/*
 * Shows a screen with two tabs whose bodies are two fragments stacked in one container, plus a
 * back button. setComponentView wires the clicks and makes sure both fragments are attached, with
 * the first visible and the second hidden. onClick routes tab taps to changeFragment, which flips
 * visibility and tab text colors in a single transaction. The fragment fields are filled by
 * setComponentView, so it must run before any tab tap reaches changeFragment.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveSubmitBinding;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveSubmitOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveSubmitTwoFragment;

public class LawyerTabFiveSubmitActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveSubmitBinding binding;//布局

    private FragmentManager fragmentManager;
    private Fragment oneFragment;
    private Fragment twoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityLawyerTabFiveSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.setComponentView();
    }

    private void setComponentView() {
        binding.backImage.setOnClickListener(this);
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        oneFragment = fragmentManager.findFragmentByTag("submitOne");
        twoFragment = fragmentManager.findFragmentByTag("submitTwo");
        // After the activity is recreated, the fragment manager already holds both tagged
        // fragments. Reusing them here avoids adding a second copy of each into the same
        // container.
        if (oneFragment != null && twoFragment != null) {
            return;
        }
        oneFragment = new LawyerTabFiveSubmitOneFragment();
        twoFragment = new LawyerTabFiveSubmitTwoFragment();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.add(R.id.frameLayout, oneFragment, "submitOne");
        transaction.add(R.id.frameLayout, twoFragment, "submitTwo");
        // Both fragments stay attached; only the first is visible at start.
        transaction.hide(twoFragment);
        transaction.commit();
    }

    private void changeFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any position other than 1 selects the second tab, so onClick only needs to pass 1 or 2.
        if (position == 1) {
            transaction.show(oneFragment);
            transaction.hide(twoFragment);
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            transaction.hide(oneFragment);
            transaction.show(twoFragment);
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_theme));
        }
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.tabOne) {
            changeFragment(1);
        } else if (id == R.id.tabTwo) {
            changeFragment(2);
        }
    }
}
