/*
 * Holds direct references to the child views of the activity_lawyer_tab_five_wallet layout, so
 * callers reach them as fields instead of looking them up by id. A caller either uses inflate,
 * which builds the tree from R.layout.activity_lawyer_tab_five_wallet and hands it to bind, or
 * calls bind on a tree it already has. bind looks up every required child by id and throws at the
 * first one that is absent. Otherwise it passes all of them to the private constructor, and
 * getRoot returns the top ConstraintLayout.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityLawyerTabFiveWalletBinding implements ViewBinding {
    /**
     * Top of the tree. bind casts the view it receives to ConstraintLayout, so a root of any other
     * type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and is set only by the private constructor, which bind calls only
     * after every lookup has returned non-null, so no field of a built binding is null. Here
     * actionBar is typed ConstraintLayout; a view with this id of another type fails the cast in
     * bind.
     */
    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView incomeOne;

    @NonNull
    public final TextView incomeThree;

    @NonNull
    public final TextView incomeTwo;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView moneyLabel;

    @NonNull
    public final TextView withdraw;

    @NonNull
    public final TextView withdrawRecord;

    /**
     * Private, so bind is the only way to build an instance; it stores the references and does no
     * checks of its own.
     */
    private ActivityLawyerTabFiveWalletBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionBar, @NonNull ImageView backImage,
            @NonNull FrameLayout frameLayout, @NonNull TextView incomeOne,
            @NonNull TextView incomeThree, @NonNull TextView incomeTwo, @NonNull TextView money,
            @NonNull TextView moneyLabel, @NonNull TextView withdraw,
            @NonNull TextView withdrawRecord) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.frameLayout = frameLayout;
        this.incomeOne = incomeOne;
        this.incomeThree = incomeThree;
        this.incomeTwo = incomeTwo;
        this.money = money;
        this.moneyLabel = moneyLabel;
        this.withdraw = withdraw;
        this.withdrawRecord = withdrawRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLawyerTabFiveWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLawyerTabFiveWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent is then used only to
        // build matching layout params, and the inflater returns the new view itself instead of
        // the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_lawyer_tab_five_wallet, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLawyerTabFiveWalletBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Only the first absent view is reported. For example, if actionBar is found but backImage
        // is not, the block breaks with id = R.id.backImage, and frameLayout and the views after
        // it are never looked up.
        missingId: {
            id = R.id.actionBar;
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.incomeOne;
            TextView incomeOne = ViewBindings.findChildViewById(rootView, id);
            if (incomeOne == null) {
                break missingId;
            }

            id = R.id.incomeThree;
            TextView incomeThree = ViewBindings.findChildViewById(rootView, id);
            if (incomeThree == null) {
                break missingId;
            }

            id = R.id.incomeTwo;
            TextView incomeTwo = ViewBindings.findChildViewById(rootView, id);
            if (incomeTwo == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.moneyLabel;
            TextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
            if (moneyLabel == null) {
                break missingId;
            }

            id = R.id.withdraw;
            TextView withdraw = ViewBindings.findChildViewById(rootView, id);
            if (withdraw == null) {
                break missingId;
            }

            id = R.id.withdrawRecord;
            TextView withdrawRecord = ViewBindings.findChildViewById(rootView, id);
            if (withdrawRecord == null) {
                break missingId;
            }

            return new ActivityLawyerTabFiveWalletBinding((ConstraintLayout) rootView, actionBar,
                    backImage, frameLayout, incomeOne, incomeThree, incomeTwo, money, moneyLabel,
                    withdraw, withdrawRecord);
        }
        // Converts the numeric id to its package:type/entry resource name, so the message names
        // the view, ending in id/backImage for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
