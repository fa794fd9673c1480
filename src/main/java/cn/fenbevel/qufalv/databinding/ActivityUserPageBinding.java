/*
 * Binds ten required views of the activity_user_page layout to final public fields, among them a
 * CardView, a RecyclerView and a SmartRefreshLayout. An inflate overload builds the tree, attaches
 * it only on request and passes the root to bind. bind checks each id in field order and
 * constructs the binding only when all ten are found. Any missing id ends in a
 * NullPointerException naming it, and the root must be a ConstraintLayout, exposed through
 * getRoot.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserPageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout actionBar;

    public final ImageView avatar;

    /**
     * Held as a CardView, so the view under avatarParent must be a CardView or a subclass, or
     * binding fails with ClassCastException.
     */
    public final CardView avatarParent;

    public final ImageView backImage;

    public final LinearLayout emptyView;

    public final RecyclerView listView;

    public final TextView mobile;

    public final TextView nickname;

    public final TextView number;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Private; bind calls it only after every lookup has returned non-null, which is why the
     * fields need no null checks.
     */
    private ActivityUserPageBinding(ConstraintLayout rootView, LinearLayout actionBar,
            ImageView avatar, CardView avatarParent, ImageView backImage, LinearLayout emptyView,
            RecyclerView listView, TextView mobile, TextView nickname, TextView number,
            SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.avatar = avatar;
        this.avatarParent = avatarParent;
        this.backImage = backImage;
        this.emptyView = emptyView;
        this.listView = listView;
        this.mobile = mobile;
        this.nickname = nickname;
        this.number = number;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityUserPageBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so this overload never reaches addView and never fails
        // on a missing parent.
        return inflate(inflater, null, false);
    }

    public static ActivityUserPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done separately
        // so bind always receives the layout's root.
        View root = inflater.inflate(R.layout.activity_user_page, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserPageBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // A failed lookup breaks out with id still holding its value, so the error path below
            // can name that view.
            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatarParent;
            CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
            if (avatarParent == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.mobile;
            TextView mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            // The last check: if only refreshLayout were missing, the nine earlier lookups would
            // succeed and the message would name refreshLayout.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ActivityUserPageBinding((ConstraintLayout) rootView, actionBar, avatar,
                    avatarParent, backImage, emptyView, listView, mobile, nickname, number,
                    refreshLayout);
        }
        // getResourceName expands the integer id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, for example
        // cn.fenbevel.qufalv:id/refreshLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
