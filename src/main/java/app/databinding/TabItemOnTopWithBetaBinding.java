/*
 * Binds the tab_item_on_top_with_beta layout, a ConstraintLayout root holding a beta ImageView and
 * a title TextView, to typed fields. The inflate methods build the view tree and pass it to bind.
 * bind looks up each required child by id and either returns the binding or throws an error that
 * names the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnetra.hellobot.R;

/**
 * View binding for the {@code tab_item_on_top_with_beta} layout.
 */
public final class TabItemOnTopWithBetaBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBeta;

    @NonNull
    public final TextView tvTitle;

    private TabItemOnTopWithBetaBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivBeta, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBeta = ivBeta;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This inflates with no parent and without attaching, so the root has no parent's layout
     * params.
     */
    @NonNull
    public static TabItemOnTopWithBetaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemOnTopWithBetaBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so when attachToParent is true the root is
        // added by hand below. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.tab_item_on_top_with_beta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemOnTopWithBetaBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found. The error is then built from that id.
        missingId:
        {
            id = R.id.iv_beta;
            ImageView ivBeta = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBeta == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reaching this return means both children were found. The root itself is cast to
            // ConstraintLayout.
            return new TabItemOnTopWithBetaBinding((ConstraintLayout) rootView, ivBeta, tvTitle);
        }
        // The resource name, such as the entry for tv_time's counterpart iv_beta, makes the
        // missing view readable in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
