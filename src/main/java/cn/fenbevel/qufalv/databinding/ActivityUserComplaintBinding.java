/*
 * Binds twenty-six required views of the activity_user_complaint layout to final public fields,
 * among them a Banner from the com.youth.banner library, a RecyclerView, an EditText and a
 * FrameLayout. Construction runs one way: an inflate overload builds the view tree from the
 * layout, attaches it to a parent only when asked, and hands the root to bind. bind looks up every
 * id in the order the fields are declared and builds the binding only when all are found. The
 * first missing id aborts the lookup and becomes the text of a NullPointerException, and the root
 * itself must be a ConstraintLayout.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.youth.banner.Banner;

/**
 * Instances hold nothing beyond the view references taken at bind time, so a binding is tied to
 * the one tree it was built from; a freshly inflated layout needs a new binding.
 */
public final class ActivityUserComplaintBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout actionBar;

    public final TextView addr;

    public final ImageView avatar;

    public final ImageView backImage;

    public final Banner banner;

    public final LinearLayout bottom;

    public final ImageView collect;

    public final TextView collectNumber;

    public final LinearLayout commentBar;

    public final EditText commentEditText;

    public final LinearLayout commentInput;

    public final RecyclerView commentListView;

    public final TextView commentNumber;

    public final TextView content;

    /**
     * Declared as a plain View, so any view class under the line id satisfies the lookup.
     */
    public final View line;

    public final ImageView more100;

    public final LinearLayout moreParent;

    public final TextView nickname;

    public final ImageView praise;

    public final TextView praiseNumber;

    public final ImageView share;

    public final TextView time;

    public final TextView title;

    public final ImageView videoImageView;

    public final FrameLayout videoParent;

    public final ImageView videoPlay;

    /**
     * Private, so every instance comes from bind and each of the twenty-six arguments is already
     * known to be non-null.
     */
    private ActivityUserComplaintBinding(ConstraintLayout rootView, LinearLayout actionBar,
            TextView addr, ImageView avatar, ImageView backImage, Banner banner,
            LinearLayout bottom, ImageView collect, TextView collectNumber,
            LinearLayout commentBar, EditText commentEditText, LinearLayout commentInput,
            RecyclerView commentListView, TextView commentNumber, TextView content, View line,
            ImageView more100, LinearLayout moreParent, TextView nickname, ImageView praise,
            TextView praiseNumber, ImageView share, TextView time, TextView title,
            ImageView videoImageView, FrameLayout videoParent, ImageView videoPlay) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.addr = addr;
        this.avatar = avatar;
        this.backImage = backImage;
        this.banner = banner;
        this.bottom = bottom;
        this.collect = collect;
        this.collectNumber = collectNumber;
        this.commentBar = commentBar;
        this.commentEditText = commentEditText;
        this.commentInput = commentInput;
        this.commentListView = commentListView;
        this.commentNumber = commentNumber;
        this.content = content;
        this.line = line;
        this.more100 = more100;
        this.moreParent = moreParent;
        this.nickname = nickname;
        this.praise = praise;
        this.praiseNumber = praiseNumber;
        this.share = share;
        this.time = time;
        this.title = title;
        this.videoImageView = videoImageView;
        this.videoParent = videoParent;
        this.videoPlay = videoPlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the root then has no layout params from a parent
     * until a caller adds it somewhere.
     */
    public static ActivityUserComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUserComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is kept off in the inflater call so the returned view is always the layout's
        // root, which is what bind needs, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_user_complaint, parent, false);
        // When attachToParent is true parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUserComplaintBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The labeled block lets any failed lookup jump straight to the error path with id
            // still set to the id that failed.
            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.addr;
            TextView addr = ViewBindings.findChildViewById(rootView, id);
            if (addr == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.banner;
            // The result is cast to Banner on assignment, so a view of another class under this id
            // throws ClassCastException rather than the missing-id exception.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.collect;
            ImageView collect = ViewBindings.findChildViewById(rootView, id);
            if (collect == null) {
                break missingId;
            }

            id = R.id.collectNumber;
            TextView collectNumber = ViewBindings.findChildViewById(rootView, id);
            if (collectNumber == null) {
                break missingId;
            }

            id = R.id.commentBar;
            LinearLayout commentBar = ViewBindings.findChildViewById(rootView, id);
            if (commentBar == null) {
                break missingId;
            }

            id = R.id.commentEditText;
            EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.commentInput;
            LinearLayout commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            id = R.id.commentListView;
            // Nothing here sets an adapter or layout manager on this RecyclerView; the binding
            // only holds the reference.
            RecyclerView commentListView = ViewBindings.findChildViewById(rootView, id);
            if (commentListView == null) {
                break missingId;
            }

            id = R.id.commentNumber;
            TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
            if (commentNumber == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The checks run in field order, which is alphabetical here, so that order decides
            // which id is reported when several are missing: with both line and title absent, the
            // message names line.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.more100;
            ImageView more100 = ViewBindings.findChildViewById(rootView, id);
            if (more100 == null) {
                break missingId;
            }

            id = R.id.moreParent;
            LinearLayout moreParent = ViewBindings.findChildViewById(rootView, id);
            if (moreParent == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.praise;
            ImageView praise = ViewBindings.findChildViewById(rootView, id);
            if (praise == null) {
                break missingId;
            }

            id = R.id.praiseNumber;
            TextView praiseNumber = ViewBindings.findChildViewById(rootView, id);
            if (praiseNumber == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.videoImageView;
            ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
            if (videoImageView == null) {
                break missingId;
            }

            id = R.id.videoParent;
            FrameLayout videoParent = ViewBindings.findChildViewById(rootView, id);
            if (videoParent == null) {
                break missingId;
            }

            // The last lookup: if only this view were missing, the twenty-five before it would be
            // resolved and then discarded, and the message would name videoPlay.
            id = R.id.videoPlay;
            ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
            if (videoPlay == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups succeed; the cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new ActivityUserComplaintBinding((ConstraintLayout) rootView, actionBar, addr,
                    avatar, backImage, banner, bottom, collect, collectNumber, commentBar,
                    commentEditText, commentInput, commentListView, commentNumber, content, line,
                    more100, moreParent, nickname, praise, praiseNumber, share, time, title,
                    videoImageView, videoParent, videoPlay);
        }
        // Builds the message from the full resource name of the first missing id, for example
        // cn.fenbevel.qufalv:id/videoPlay.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as an exception rather than as a null field, so code
        // holding a binding can use every field without checking for null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
