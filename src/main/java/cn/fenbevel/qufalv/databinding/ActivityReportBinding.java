/*
 * Binds the activity_report layout to six typed public fields, among them two RecyclerViews and an
 * EditText. inflate builds the layout, attaches it to parent only when asked, and passes the root
 * to bind. bind finds every child before constructing the object, so each returned binding has all
 * fields set; if any child is missing, bind throws instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/**
 * Instances come only from bind, and their fields are final, so one binding stays tied to one
 * inflated tree.
 */
public final class ActivityReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final EditText remark;

    /**
     * Private and does no checking; bind supplies each argument only after finding it.
     */
    private ActivityReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Button button,
            @NonNull RecyclerView imageRecyclerView, @NonNull RecyclerView listView,
            @NonNull EditText remark) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.button = button;
        this.imageRecyclerView = imageRecyclerView;
        this.listView = listView;
        this.remark = remark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params from a parent.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the step below; with attachToParent true and a null parent,
        // parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by resource name.
        int id;
        // id tracks the current lookup, so on break it names the missing view. For example, a
        // missing remark yields "Missing required view with ID: cn.fenbevel.qufalv:id/remark".
        missingId: {
            // The order of these six searches decides which id is reported when more than one view
            // is absent: with button and listView both gone, button is named.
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

            id = R.id.imageRecyclerView;
            RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.remark;
            EditText remark = ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs last, so a root of another type fails with
            // ClassCastException only after all six children were found.
            return new ActivityReportBinding((ConstraintLayout) rootView, actionBar, backImage,
                    button, imageRecyclerView, listView, remark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as NullPointerException; the resource name in the message is
        // what identifies it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
