/*
 * Stores five ComposeView references handed in by a subclass as public final fields. It passes the
 * binding component, root and observable slot count straight to ViewDataBinding and binds nothing
 * itself.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_search_ing: the Compose views of the search screen before a result.
 */
public abstract class TagSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeCategoryView;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeEmptyView;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeRecentTagsView;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeRecommendedTagsView;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeSearchPopularView;

    /**
     * All five views share one type, so the parameter order alone decides which view lands in
     * which field. A subclass that passes them in another order still compiles but wires the wrong
     * views.
     */
    protected TagSearchBinding(Object bindingComponent, View root, int localFieldCount, androidx.compose.ui.platform.ComposeView composeCategoryView, androidx.compose.ui.platform.ComposeView composeEmptyView, androidx.compose.ui.platform.ComposeView composeRecentTagsView, androidx.compose.ui.platform.ComposeView composeRecommendedTagsView, androidx.compose.ui.platform.ComposeView composeSearchPopularView) {
        super(bindingComponent, root, localFieldCount);
        this.composeCategoryView = composeCategoryView;
        this.composeEmptyView = composeEmptyView;
        this.composeRecentTagsView = composeRecentTagsView;
        this.composeRecommendedTagsView = composeRecommendedTagsView;
        this.composeSearchPopularView = composeSearchPopularView;
    }
}
