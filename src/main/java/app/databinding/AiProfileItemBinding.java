/*
 * Wraps a list item whose root is a LinearLayout holding one TextView for the profile name. bind
 * looks that child up by id and builds the binding around the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetra.hellobot.R;

public final class AiProfileItemBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvAiProfileName;

    private AiProfileItemBinding(LinearLayout rootView, TextView tvAiProfileName) {
        this.rootView = rootView;
        this.tvAiProfileName = tvAiProfileName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * If the name view is missing, bind throws a NullPointerException that names the missing id's
     * resource. The cast on the return line throws ClassCastException when the root is not a
     * LinearLayout.
     */
    public static AiProfileItemBinding bind(View rootView) {
        TextView tvAiProfileName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_ai_profile_name);
        if (tvAiProfileName == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.tv_ai_profile_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AiProfileItemBinding((LinearLayout) rootView, tvAiProfileName);
    }

}
