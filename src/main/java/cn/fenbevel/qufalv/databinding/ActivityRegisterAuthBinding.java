/*
 * Gives typed access to the views of the activity_register_auth layout, so callers read fields
 * instead of searching the view tree themselves. Both inflate overloads build the layout and pass
 * its root to bind, and callers that already hold a root can call bind directly. bind finds all 21
 * required children under that root before it calls the private constructor, so any object it
 * returns has every field set. Each final field keeps that view for the object's whole life. A
 * missing child, or a root that is not a ConstraintLayout, makes bind throw rather than return a
 * partial binding.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated tree through
 * getRoot.
 */
public final class ActivityRegisterAuthBinding implements ViewBinding {
    /**
     * Private and read through getRoot; it is the very view bind received, cast once to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the view bind found for the R.id of the same name, and none of
     * them is null after construction.
     */
    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final EditText address;

    @NonNull
    public final TextView area;

    @NonNull
    public final LinearLayout areaParent;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText cardnumber;

    @NonNull
    public final FrameLayout cardphoto;

    @NonNull
    public final ImageView cardphotoIcon;

    @NonNull
    public final ImageView cardphotoView;

    @NonNull
    public final TextView cardtype;

    @NonNull
    public final LinearLayout cardtypeParent;

    @NonNull
    public final EditText company;

    @NonNull
    public final EditText experience;

    @NonNull
    public final TextView goodat;

    @NonNull
    public final LinearLayout goodatParent;

    @NonNull
    public final TextView intro;

    @NonNull
    public final LinearLayout introParent;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView sex;

    @NonNull
    public final LinearLayout sexParent;

    /**
     * Private, so bind is the only way to create an instance; it stores the arguments as given and
     * checks nothing, relying on bind to have done every lookup first.
     */
    private ActivityRegisterAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionBar, @NonNull EditText address, @NonNull TextView area,
            @NonNull LinearLayout areaParent, @NonNull LinearLayout bottom, @NonNull Button button,
            @NonNull EditText cardnumber, @NonNull FrameLayout cardphoto,
            @NonNull ImageView cardphotoIcon, @NonNull ImageView cardphotoView,
            @NonNull TextView cardtype, @NonNull LinearLayout cardtypeParent,
            @NonNull EditText company, @NonNull EditText experience, @NonNull TextView goodat,
            @NonNull LinearLayout goodatParent, @NonNull TextView intro,
            @NonNull LinearLayout introParent, @NonNull EditText name, @NonNull TextView sex,
            @NonNull LinearLayout sexParent) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.address = address;
        this.area = area;
        this.areaParent = areaParent;
        this.bottom = bottom;
        this.button = button;
        this.cardnumber = cardnumber;
        this.cardphoto = cardphoto;
        this.cardphotoIcon = cardphotoIcon;
        this.cardphotoView = cardphotoView;
        this.cardtype = cardtype;
        this.cardtypeParent = cardtypeParent;
        this.company = company;
        this.experience = experience;
        this.goodat = goodat;
        this.goodatParent = goodatParent;
        this.intro = intro;
        this.introParent = introParent;
        this.name = name;
        this.sex = sex;
        this.sexParent = sexParent;
    }

    /**
     * Returns ConstraintLayout instead of ViewBinding's plain View; the narrower type holds
     * because bind cast the root before constructing.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attach, so the root gets no layout params from a
     * parent until a caller adds it somewhere, for instance with setContentView.
     */
    @NonNull
    public static ActivityRegisterAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; a null parent with true reaches
     * parent.addView and throws NullPointerException.
     */
    @NonNull
    public static ActivityRegisterAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here means the inflater only uses parent to build layout params; attaching is
        // done below under this method's own flag.
        View root = inflater.inflate(R.layout.activity_register_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a child view is missing, the root has already been
        // added to parent by the time the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterAuthBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            // Lookups run in this fixed order; if actionBar and address are both absent, the break
            // here leaves id as R.id.actionBar and address is never searched.
            id = R.id.actionBar;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null at once when the root is not a ViewGroup.
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.address;
            EditText address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.area;
            TextView area = ViewBindings.findChildViewById(rootView, id);
            if (area == null) {
                break missingId;
            }

            id = R.id.areaParent;
            LinearLayout areaParent = ViewBindings.findChildViewById(rootView, id);
            if (areaParent == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.cardnumber;
            EditText cardnumber = ViewBindings.findChildViewById(rootView, id);
            if (cardnumber == null) {
                break missingId;
            }

            id = R.id.cardphoto;
            FrameLayout cardphoto = ViewBindings.findChildViewById(rootView, id);
            if (cardphoto == null) {
                break missingId;
            }

            id = R.id.cardphotoIcon;
            ImageView cardphotoIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardphotoIcon == null) {
                break missingId;
            }

            id = R.id.cardphotoView;
            ImageView cardphotoView = ViewBindings.findChildViewById(rootView, id);
            if (cardphotoView == null) {
                break missingId;
            }

            id = R.id.cardtype;
            TextView cardtype = ViewBindings.findChildViewById(rootView, id);
            if (cardtype == null) {
                break missingId;
            }

            id = R.id.cardtypeParent;
            LinearLayout cardtypeParent = ViewBindings.findChildViewById(rootView, id);
            if (cardtypeParent == null) {
                break missingId;
            }

            id = R.id.company;
            EditText company = ViewBindings.findChildViewById(rootView, id);
            if (company == null) {
                break missingId;
            }

            id = R.id.experience;
            EditText experience = ViewBindings.findChildViewById(rootView, id);
            if (experience == null) {
                break missingId;
            }

            id = R.id.goodat;
            TextView goodat = ViewBindings.findChildViewById(rootView, id);
            if (goodat == null) {
                break missingId;
            }

            id = R.id.goodatParent;
            LinearLayout goodatParent = ViewBindings.findChildViewById(rootView, id);
            if (goodatParent == null) {
                break missingId;
            }

            id = R.id.intro;
            TextView intro = ViewBindings.findChildViewById(rootView, id);
            if (intro == null) {
                break missingId;
            }

            id = R.id.introParent;
            LinearLayout introParent = ViewBindings.findChildViewById(rootView, id);
            if (introParent == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sex;
            TextView sex = ViewBindings.findChildViewById(rootView, id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.sexParent;
            LinearLayout sexParent = ViewBindings.findChildViewById(rootView, id);
            if (sexParent == null) {
                break missingId;
            }

            // Reached only after all 21 lookups succeed. The root is not cast until here, so a
            // root of another view type throws ClassCastException instead of the missing-view
            // error.
            return new ActivityRegisterAuthBinding((ConstraintLayout) rootView, actionBar, address,
                    area, areaParent, bottom, button, cardnumber, cardphoto, cardphotoIcon,
                    cardphotoView, cardtype, cardtypeParent, company, experience, goodat,
                    goodatParent, intro, introParent, name, sex, sexParent);
        }
        // getResourceName gives the package:type/entry form. A missing address view reads "Missing
        // required view with ID: cn.fenbevel.qufalv:id/address".
        String missingId = rootView.getResources().getResourceName(id);
        // The type thrown is NullPointerException; only the message tells which view the layout
        // lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
