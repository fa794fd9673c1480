/*
 * Builds a list of image addresses from the intent and pages through it full screen.
 * setComponentView parses the comma-separated "images" extra into imageArrayList and clamps the
 * start index. It then attaches an adapter that creates one ImageView per page, and a listener
 * that keeps the "n/total" counter in step with the pager. Every page image and the back button
 * share one click handler.
 */
package cn.fenbevel.qufalv.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.fenbevel.qufalv.databinding.ActivityPhotoBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows images full screen, one per page, starting at the tapped one. Extras: "images", a
 * comma-separated list of paths, and "current_index". Relative paths get Constant.IMAGE_URL in
 * front; absolute http(s) addresses are loaded as they are. Tapping an image or the back button
 * closes the screen.
 */
public class PhotoActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityPhotoBinding binding;

    /**
     * Fully built addresses, filled once in setComponentView. The adapter count and the counter
     * both read its size.
     */
    private ArrayList<String> imageArrayList;
    /**
     * Index of the first page shown, counted over the non-empty paths only.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
    }

    private void setComponentView() {
        imageArrayList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String images = bundle.getString("images", "");
            currentIndex = bundle.getInt("current_index", 0);
            if (images != null && !images.equals("")) {
                // Each piece is trimmed and empty ones are skipped. For example, " a.jpg, ,b.jpg,"
                // yields two images, and current_index 1 then means b.jpg.
                String[] imagesArr = images.split(",");
                for (int i = 0; i < imagesArr.length; i++) {
                    String path = imagesArr[i].trim();
                    if (path.equals("")) {
                        continue;
                    }
                    if (path.startsWith("http://") || path.startsWith("https://")) {
                        imageArrayList.add(path);
                    } else {
                        imageArrayList.add(Constant.IMAGE_URL + path);
                    }
                }
            }
        }
        // An index outside the list falls back to the first image.
        if (currentIndex < 0 || currentIndex >= imageArrayList.size()) {
            currentIndex = 0;
        }

        binding.backImage.setOnClickListener(this);

        // Pages are built on demand and removed when the pager drops them. isViewFromObject
        // compares directly because instantiateItem returns the ImageView itself as the page key.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageArrayList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setOnClickListener(PhotoActivity.this);
                // Glide.with(this activity) ties the load to the activity's lifecycle, so loads
                // stop when it is destroyed.
                Glide.with(PhotoActivity.this).load(imageArrayList.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        // Jumps to the page without animation. showNumber is also called directly, because the
        // counter must be filled even when the start page is 0 and no page change is reported.
        // With no images the count is 0 and the counter stays empty.
        binding.viewPager.setCurrentItem(currentIndex, false);
        showNumber(currentIndex);
    }

    /**
     * Shows the page position as "current/total", e.g. "2/5". Nothing is shown for no images.
     */
    private void showNumber(int position) {
        if (imageArrayList.size() > 0) {
            binding.number.setText((position + 1) + "/" + imageArrayList.size());
        } else {
            binding.number.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // The back button and every page image close the viewer.
        finish();
    }

}
