/*
 * Binds the views of the activity_ai_profile_list layout into typed fields. bind looks up each
 * required child by ID, wraps the toolbar child in its own ToolbarWithBackBinding, and throws an
 * exception naming the first ID it could not find. The inflate overloads inflate the layout and
 * pass its root view to bind. getRoot returns the root, which bind takes by casting the view it
 * was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public final class AiProfileListBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout llEmptyImage;
    public final ProgressBar progressBar;
    public final RecyclerView rvAiProfile;
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which are public
     * fields.
     */
    private final ConstraintLayout rootLayout;
    public final app.databinding.ToolbarWithBackBinding toolbarAiProfile;

    private AiProfileListBinding(ConstraintLayout root, LinearLayout emptyImage, ProgressBar bar, RecyclerView list, app.databinding.ToolbarWithBackBinding toolbar) {
        rootLayout = root;
        llEmptyImage = emptyImage;
        progressBar = bar;
        rvAiProfile = list;
        toolbarAiProfile = toolbar;
    }

    public static AiProfileListBinding bind(View view) {
        // i always holds the ID being looked up, so the failure path after the nested checks
        // reports the right one; for example, if the progress bar is absent, i is
        // R.id.progress_bar at the throw.
        int i = R.id.ll_empty_image;
        LinearLayout emptyImage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (emptyImage != null) {
            i = com.evnetra.hellobot.R.id.progress_bar;
            ProgressBar bar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (bar != null) {
                i = R.id.rv_ai_profile;
                RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (list != null) {
                    i = R.id.toolbar_ai_profile;
                    View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (toolbarView != null) {
                        ToolbarWithBackBinding toolbar = ToolbarWithBackBinding.bind(toolbarView);
                        // The view given to bind must itself be a ConstraintLayout, or this cast
                        // throws ClassCastException.
                        return new AiProfileListBinding((ConstraintLayout) view, emptyImage, bar, list, toolbar);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AiProfileListBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the returned binding's root stands alone.
        return inflate(inflater, null, false);
    }

    public static AiProfileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and then adds the view by hand, so bind receives the
        // layout's own root rather than the parent; attachToParent true therefore requires a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_ai_profile_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
