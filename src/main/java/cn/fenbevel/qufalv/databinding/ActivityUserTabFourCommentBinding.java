/*
 * Gives typed, final references to five child views of R.layout.activity_user_tab_four_comment,
 * including a ListView, a LinearLayout with id emptyView and a SmartRefreshLayout from the scwang
 * refresh library. inflate builds the tree, and bind looks up each id in order. bind creates the
 * binding only when all five exist and throws otherwise.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserTabFourCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityUserTabFourCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionBar, @NonNull ImageView backImage,
            @NonNull LinearLayout emptyView, @NonNull ListView listView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.emptyView = emptyView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserTabFourCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root comes back detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserTabFourCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind to search rather
        // than parent.
        View root = inflater.inflate(R.layout.activity_user_tab_four_comment, parent, false);
        // Attaching is manual; attachToParent true requires a non-null parent because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserTabFourCommentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before every lookup, so on a break it names the view that was missing. If
        // listView is found but refreshLayout is not, id ends as R.id.refreshLayout.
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

            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The expected type comes from the variable, so a view with this id that is not a
            // SmartRefreshLayout fails with ClassCastException rather than giving a null.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast fails if the root is not a
            // ConstraintLayout.
            return new ActivityUserTabFourCommentBinding((ConstraintLayout) rootView, actionBar,
                    backImage, emptyView, listView, refreshLayout);
        }
        // Converts the stored id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
