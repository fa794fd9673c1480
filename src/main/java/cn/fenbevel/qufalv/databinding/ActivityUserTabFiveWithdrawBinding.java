/*
 * Gives typed, final references to ten child views of the layout
 * R.layout.activity_user_tab_five_withdraw. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks each child up by id in a fixed order and calls the private
 * constructor only after all of them are found. A missing id ends in an exception, so no instance
 * ever has a null field.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveWithdrawBinding implements ViewBinding {
    /**
     * The same View object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText account;

    @NonNull
    public final LinearLayout accountParent;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText money;

    @NonNull
    public final LinearLayout moneyParent;

    @NonNull
    public final EditText name;

    @NonNull
    public final LinearLayout nameParent;

    @NonNull
    public final LinearLayout toParent;

    /**
     * Private so bind is the only caller, and bind calls it only after every lookup returned
     * non-null.
     */
    private ActivityUserTabFiveWithdrawBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText account, @NonNull LinearLayout accountParent,
            @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Button button,
            @NonNull EditText money, @NonNull LinearLayout moneyParent, @NonNull EditText name,
            @NonNull LinearLayout nameParent, @NonNull LinearLayout toParent) {
        this.rootView = rootView;
        this.account = account;
        this.accountParent = accountParent;
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.button = button;
        this.money = money;
        this.moneyParent = moneyParent;
        this.name = name;
        this.nameParent = nameParent;
        this.toParent = toParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root is returned detached, and no LayoutParams from a container are
     * applied to it.
     */
    @NonNull
    public static ActivityUserTabFiveWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserTabFiveWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root, which bind must
        // search, rather than parent; a non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_user_tab_five_withdraw, parent, false);
        // Attaching happens here instead; attachToParent true needs a non-null parent because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserTabFiveWithdrawBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found.
        // For example, if account exists but accountParent does not, the second check breaks with
        // id equal to R.id.accountParent.
        missingId: {
            id = R.id.account;
            EditText account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }

            id = R.id.accountParent;
            LinearLayout accountParent = ViewBindings.findChildViewById(rootView, id);
            if (accountParent == null) {
                break missingId;
            }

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

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.money;
            EditText money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.moneyParent;
            LinearLayout moneyParent = ViewBindings.findChildViewById(rootView, id);
            if (moneyParent == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameParent;
            LinearLayout nameParent = ViewBindings.findChildViewById(rootView, id);
            if (nameParent == null) {
                break missingId;
            }

            id = R.id.toParent;
            LinearLayout toParent = ViewBindings.findChildViewById(rootView, id);
            if (toParent == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityUserTabFiveWithdrawBinding((ConstraintLayout) rootView, account,
                    accountParent, actionBar, backImage, button, money, moneyParent, name,
                    nameParent, toParent);
        }
        // Turns the numeric id into its full resource name, so the message names the missing view
        // instead of showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
