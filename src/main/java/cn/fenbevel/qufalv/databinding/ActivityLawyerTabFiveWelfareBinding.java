/*
 * Holds direct references to the child views of the activity_lawyer_tab_five_welfare layout.
 * inflate builds the tree from R.layout.activity_lawyer_tab_five_welfare without attaching it
 * during inflation, adds it to a parent only on request, and always finishes in bind. bind checks
 * that all ten required children exist and are of the declared types before the private
 * constructor stores them. getRoot returns the top ConstraintLayout that bind received.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityLawyerTabFiveWelfareBinding implements ViewBinding {
    /**
     * Root view; bind casts its argument to ConstraintLayout, so any other root type throws
     * ClassCastException before the constructor runs.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All public fields are final and filled only by the private constructor, and bind reaches
     * that constructor only when every lookup succeeded, so none is ever null. actionBar is a
     * LinearLayout in this layout, and descImage, like backImage, must be an ImageView.
     */
    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final TextView allHour;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView descImage;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView monthHour;

    @NonNull
    public final TextView quarterHour;

    @NonNull
    public final TextView tabOne;

    @NonNull
    public final TextView tabTwo;

    @NonNull
    public final TextView yearHour;

    /**
     * Stores the ten child references and the root exactly as bind passes them, with no checks.
     */
    private ActivityLawyerTabFiveWelfareBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionBar, @NonNull TextView allHour, @NonNull ImageView backImage,
            @NonNull ImageView descImage, @NonNull FrameLayout frameLayout,
            @NonNull TextView monthHour, @NonNull TextView quarterHour, @NonNull TextView tabOne,
            @NonNull TextView tabTwo, @NonNull TextView yearHour) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.allHour = allHour;
        this.backImage = backImage;
        this.descImage = descImage;
        this.frameLayout = frameLayout;
        this.monthHour = monthHour;
        this.quarterHour = quarterHour;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.yearHour = yearHour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLawyerTabFiveWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLawyerTabFiveWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new view rather than the parent;
        // the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_lawyer_tab_five_welfare, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLawyerTabFiveWelfareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With actionBar, allHour and backImage present but descImage absent, three lookups
        // succeed, the fourth breaks with id = R.id.descImage, and the remaining six are skipped.
        missingId: {
            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.allHour;
            TextView allHour = ViewBindings.findChildViewById(rootView, id);
            if (allHour == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.descImage;
            ImageView descImage = ViewBindings.findChildViewById(rootView, id);
            if (descImage == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.monthHour;
            TextView monthHour = ViewBindings.findChildViewById(rootView, id);
            if (monthHour == null) {
                break missingId;
            }

            id = R.id.quarterHour;
            TextView quarterHour = ViewBindings.findChildViewById(rootView, id);
            if (quarterHour == null) {
                break missingId;
            }

            id = R.id.tabOne;
            TextView tabOne = ViewBindings.findChildViewById(rootView, id);
            if (tabOne == null) {
                break missingId;
            }

            id = R.id.tabTwo;
            TextView tabTwo = ViewBindings.findChildViewById(rootView, id);
            if (tabTwo == null) {
                break missingId;
            }

            id = R.id.yearHour;
            TextView yearHour = ViewBindings.findChildViewById(rootView, id);
            if (yearHour == null) {
                break missingId;
            }

            return new ActivityLawyerTabFiveWelfareBinding((ConstraintLayout) rootView, actionBar,
                    allHour, backImage, descImage, frameLayout, monthHour, quarterHour, tabOne,
                    tabTwo, yearHour);
        }
        // Looks up the full resource name of the failed id, so the exception names the view, for
        // example ending in id/descImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
