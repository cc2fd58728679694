/*
 * Base binding for a screen with a swipe-to-refresh container, an empty-state image, a list, an
 * included back toolbar and a ScrapSkillViewModel slot. The static inflate methods create the
 * binding from its layout through ViewDataBinding.inflateInternal and cast the result to this
 * type. If the layout does not map to a subclass of this class, that cast fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.scrapSkill.viewModel.ScrapSkillViewModel;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

/**
 * Base binding for the scrap skill screen, holding the refresh layout, empty image, list and
 * included toolbar.
 */
public abstract class ActivityScrapSkillBinding extends ViewDataBinding {

    public final LeafySwipeRefresh refreshLayout;

    public final ImageView emptyImage;

    public final RecyclerView scrapList;

    /** Toolbar-with-back include binding. */
    public final ToolbarWithBackBinding toolbar;

    /**
     * Not assigned anywhere in this class.
     */
    protected ScrapSkillViewModel mViewModel;

    public static ActivityScrapSkillBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The lookup result is unused; inflation uses a null component.
        return inflate(inflater, null);
    }

    /**
     * The single-argument overload passes null for component.
     */
    public static ActivityScrapSkillBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and unattached; the caller sets the root as the content view.
        return (ActivityScrapSkillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scrap_skill, null, false, component);
    }

    /**
     * Parameter order is the contract with the generated subclass; reordering silently swaps views
     * of the same type.
     */
    protected ActivityScrapSkillBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImage, LeafySwipeRefresh refreshLayout, RecyclerView scrapList, ToolbarWithBackBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.refreshLayout = refreshLayout;
        this.scrapList = scrapList;
        this.toolbar = toolbar;
    }
}
