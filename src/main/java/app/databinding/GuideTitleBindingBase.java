/*
 * Keeps the guide TextView as a public field and passes it, with the other binding arguments, up
 * to PackageGuideItemBinding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;

/**
 * Base binding for package_guide_item: a guide title row.
 */
public abstract class GuideTitleBindingBase extends PackageGuideItemBinding {

    // views
    @NonNull
    public final android.widget.TextView tvGuide;

    /**
     * The same tvGuide goes to the superclass and is stored here, so both refer to one view.
     */
    protected GuideTitleBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvGuide) {
        super(bindingComponent, root, localFieldCount, tvGuide);
        this.tvGuide = tvGuide;
    }
}
