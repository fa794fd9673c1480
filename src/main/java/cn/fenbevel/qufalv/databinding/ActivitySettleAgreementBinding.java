/*
 * Binds the activity_settle_agreement layout to three typed fields: a LinearLayout, an ImageView
 * and a WebView. inflate creates the layout and passes the root to bind, which finds all three
 * children before building the object, so a returned binding never has an unset field.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/**
 * Only bind creates instances, and the three public fields are final.
 */
public final class ActivitySettleAgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final WebView webView;

    private ActivitySettleAgreementBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionBar, @NonNull ImageView backImage,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettleAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): nothing is attached and no parent supplies
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettleAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; with attachToParent true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_settle_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettleAgreementBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by resource name.
        int id;
        // On break, id holds the missing view, reported as e.g. "cn.fenbevel.qufalv:id/webView".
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

            // The WebView is searched last, so it is reported only when actionBar and backImage
            // were both found.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // A root other than ConstraintLayout fails at this cast with ClassCastException, after
            // the three lookups.
            return new ActivitySettleAgreementBinding((ConstraintLayout) rootView, actionBar,
                    backImage, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces as NullPointerException, with the resource name carried in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
