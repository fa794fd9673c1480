/*
 * Gives typed, final references to nine child views of R.layout.activity_user_tab_five_withdrawok:
 * three LinearLayouts, one ImageView and five TextViews. inflate builds the tree and passes the
 * root to bind, which checks each id in declaration order. bind constructs the binding only when
 * every id is present; otherwise it throws, naming the first absent id.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveWithdrawokBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView goBack;

    @NonNull
    public final TextView goRecord;

    /**
     * R.id.money is also a field id in the withdraw layout, where it is an EditText. Here the
     * lookup is confined to this root, so it resolves to this layout's TextView.
     */
    @NonNull
    public final TextView money;

    @NonNull
    public final TextView money2;

    @NonNull
    public final TextView to;

    @NonNull
    public final LinearLayout view1;

    @NonNull
    public final LinearLayout view2;

    /**
     * Only bind calls this constructor, after all nine lookups have returned non-null views.
     */
    private ActivityUserTabFiveWithdrawokBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull TextView goBack,
            @NonNull TextView goRecord, @NonNull TextView money, @NonNull TextView money2,
            @NonNull TextView to, @NonNull LinearLayout view1, @NonNull LinearLayout view2) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.goBack = goBack;
        this.goRecord = goRecord;
        this.money = money;
        this.money2 = money2;
        this.to = to;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserTabFiveWithdrawokBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserTabFiveWithdrawokBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, the view bind searches;
        // parent only lends LayoutParams here.
        View root = inflater.inflate(R.layout.activity_user_tab_five_withdrawok, parent, false);
        // When attachToParent is true, parent must be non-null since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserTabFiveWithdrawokBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so breaking out leaves id on the view that was
        // missing. For example, if goBack is found but goRecord is not, id ends as R.id.goRecord.
        missingId: {
            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.goBack;
            TextView goBack = ViewBindings.findChildViewById(rootView, id);
            if (goBack == null) {
                break missingId;
            }

            id = R.id.goRecord;
            TextView goRecord = ViewBindings.findChildViewById(rootView, id);
            if (goRecord == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.money2;
            TextView money2 = ViewBindings.findChildViewById(rootView, id);
            if (money2 == null) {
                break missingId;
            }

            id = R.id.to;
            TextView to = ViewBindings.findChildViewById(rootView, id);
            if (to == null) {
                break missingId;
            }

            id = R.id.view1;
            LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new ActivityUserTabFiveWithdrawokBinding((ConstraintLayout) rootView,
                    actionBar, backImage, goBack, goRecord, money, money2, to, view1, view2);
        }
        // getResourceName turns the stored id into its full name so the thrown message identifies
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
