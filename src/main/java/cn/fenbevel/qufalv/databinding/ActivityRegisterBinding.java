/*
 * Binds the activity_register layout to 21 typed public fields so callers need not search the view
 * tree themselves. inflate creates the layout, optionally attaches it, and hands its root to bind;
 * bind can also be called on a root built elsewhere. bind searches for each child in one set
 * order, collects them in locals, and calls the private constructor only once all are found, so no
 * instance has a missing field. A root that is not a ConstraintLayout, or one lacking any of the
 * ids, ends in an exception instead of a binding.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/**
 * Final and built only through bind, so each instance refers to one fixed set of views in a single
 * inflated tree.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * The root bind was given, kept as a ConstraintLayout and handed out by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is the child found under the R.id of the same name; all are final and set
     * once by the constructor.
     */
    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final LinearLayout checkboxParent;

    @NonNull
    public final EditText code;

    @NonNull
    public final LinearLayout codeParent;

    @NonNull
    public final CardView logoParent;

    @NonNull
    public final EditText password;

    @NonNull
    public final LinearLayout passwordParent;

    @NonNull
    public final EditText phone;

    @NonNull
    public final LinearLayout phoneParent;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final ImageView rememberCheckbox;

    @NonNull
    public final LinearLayout rememberParent;

    @NonNull
    public final EditText repassword;

    @NonNull
    public final LinearLayout repasswordParent;

    @NonNull
    public final TextView sendcode;

    @NonNull
    public final TextView type;

    @NonNull
    public final LinearLayout typeParent;

    /**
     * Private so only bind can build an instance; the parameters follow the lookup order in bind,
     * and nothing here re-checks them.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionBar, @NonNull TextView agreement,
            @NonNull ImageView backImage, @NonNull Button button, @NonNull ImageView checkbox,
            @NonNull LinearLayout checkboxParent, @NonNull EditText code,
            @NonNull LinearLayout codeParent, @NonNull CardView logoParent,
            @NonNull EditText password, @NonNull LinearLayout passwordParent,
            @NonNull EditText phone, @NonNull LinearLayout phoneParent, @NonNull TextView privacy,
            @NonNull ImageView rememberCheckbox, @NonNull LinearLayout rememberParent,
            @NonNull EditText repassword, @NonNull LinearLayout repasswordParent,
            @NonNull TextView sendcode, @NonNull TextView type,
            @NonNull LinearLayout typeParent) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.agreement = agreement;
        this.backImage = backImage;
        this.button = button;
        this.checkbox = checkbox;
        this.checkboxParent = checkboxParent;
        this.code = code;
        this.codeParent = codeParent;
        this.logoParent = logoParent;
        this.password = password;
        this.passwordParent = passwordParent;
        this.phone = phone;
        this.phoneParent = phoneParent;
        this.privacy = privacy;
        this.rememberCheckbox = rememberCheckbox;
        this.rememberParent = rememberParent;
        this.repassword = repassword;
        this.repasswordParent = repasswordParent;
        this.sendcode = sendcode;
        this.type = type;
        this.typeParent = typeParent;
    }

    /**
     * The return type is narrowed to ConstraintLayout, which matches the cast bind applied before
     * construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached and the inflater has no parent to
     * draw layout params from.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is then called
     * directly.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps the parent's layout params
        // while leaving the attach decision to attachToParent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root already added to parent stays attached; nothing removes it.
        return bind(root);
    }

    /**
     * Callers can use this on a root from any source, provided it holds every id below; both
     * inflate overloads end here.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            // The id is assigned before each search, so at a break it still names the view that
            // failed; with checkbox and code both missing, id ends as R.id.checkbox and the code
            // lookup never runs.
            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.agreement;
            TextView agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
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

            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkboxParent;
            LinearLayout checkboxParent = ViewBindings.findChildViewById(rootView, id);
            if (checkboxParent == null) {
                break missingId;
            }

            id = R.id.code;
            EditText code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.codeParent;
            LinearLayout codeParent = ViewBindings.findChildViewById(rootView, id);
            if (codeParent == null) {
                break missingId;
            }

            id = R.id.logoParent;
            // The local's type decides the cast: findChildViewById is generic, so a view under
            // this id that is not a CardView throws ClassCastException at this assignment rather
            // than returning null.
            CardView logoParent = ViewBindings.findChildViewById(rootView, id);
            if (logoParent == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.passwordParent;
            LinearLayout passwordParent = ViewBindings.findChildViewById(rootView, id);
            if (passwordParent == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phoneParent;
            LinearLayout phoneParent = ViewBindings.findChildViewById(rootView, id);
            if (phoneParent == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.rememberCheckbox;
            ImageView rememberCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (rememberCheckbox == null) {
                break missingId;
            }

            id = R.id.rememberParent;
            LinearLayout rememberParent = ViewBindings.findChildViewById(rootView, id);
            if (rememberParent == null) {
                break missingId;
            }

            id = R.id.repassword;
            EditText repassword = ViewBindings.findChildViewById(rootView, id);
            if (repassword == null) {
                break missingId;
            }

            id = R.id.repasswordParent;
            LinearLayout repasswordParent = ViewBindings.findChildViewById(rootView, id);
            if (repasswordParent == null) {
                break missingId;
            }

            id = R.id.sendcode;
            TextView sendcode = ViewBindings.findChildViewById(rootView, id);
            if (sendcode == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.typeParent;
            LinearLayout typeParent = ViewBindings.findChildViewById(rootView, id);
            if (typeParent == null) {
                break missingId;
            }

            // Only reached when every one of the 21 lookups returned a view. A root that is not a
            // ConstraintLayout fails at this cast with ClassCastException, after all the searches.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, actionBar, agreement,
                    backImage, button, checkbox, checkboxParent, code, codeParent, logoParent,
                    password, passwordParent, phone, phoneParent, privacy, rememberCheckbox,
                    rememberParent, repassword, repasswordParent, sendcode, type, typeParent);
        }
        // The message uses package:type/entry form. A missing phone view gives "Missing required
        // view with ID: cn.fenbevel.qufalv:id/phone".
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException, whose message is the only place the
        // missing id appears.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
