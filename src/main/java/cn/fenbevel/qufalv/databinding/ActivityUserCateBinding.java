/*
 * Binds six required views of the activity_user_cate layout to final public fields so callers
 * reach them without their own lookups. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up each id in field order and builds an instance only when every one is
 * found; otherwise it throws. The root must be a ConstraintLayout and is returned from getRoot.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserCateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout actionBar;

    public final ImageView backImage;

    public final RecyclerView cateView;

    public final TextView catename;

    public final RecyclerView listView;

    public final TextView okButton;

    private ActivityUserCateBinding(ConstraintLayout rootView, LinearLayout actionBar,
            ImageView backImage, RecyclerView cateView, TextView catename, RecyclerView listView,
            TextView okButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.cateView = cateView;
        this.catename = catename;
        this.listView = listView;
        this.okButton = okButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityUserCateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUserCateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachment off lets the inflater take layout params from the parent
        // without adding the view; the view is added below only on request.
        View root = inflater.inflate(R.layout.activity_user_cate, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here; the
            // one-argument overload always passes false and never gets this far.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserCateBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id of the
            // view that was not found.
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

            id = R.id.cateView;
            RecyclerView cateView = ViewBindings.findChildViewById(rootView, id);
            if (cateView == null) {
                break missingId;
            }

            id = R.id.catename;
            TextView catename = ViewBindings.findChildViewById(rootView, id);
            if (catename == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.okButton;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            return new ActivityUserCateBinding((ConstraintLayout) rootView, actionBar, backImage,
                    cateView, catename, listView, okButton);
        }
        // Lookups stop at the first null, so only the first missing id in field order is reported:
        // with actionBar and okButton both absent, the message names actionBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
