package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.binding3.RecyclerBindings;
import com.evnetra.hellobot.home.model.EventBannerUiItem;
import com.evnetra.hellobot.home.model.NewHomeUIItem;
import app.binding2.ViewBindings;

import java.util.ArrayList;

/**
 * Binds the event-banner section. It observes no fields: 0x1 marks the eventBanner variable and
 * 0x2 marks setup.
 */
public class EventBannerBinding extends HomeEventBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public EventBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EventBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields are why onFieldChange always returns false. A change inside the
        // banner object is not seen until setEventBanner is called again.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerList.setTag(null);
        this.pageText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks a data variable as dirty. This binding observes no fields.
     *
     * @param localFieldId The id of the data variable that changes.
     * @param object       The new data variable object.
     * @param fieldId      The field id of the variable from the {@code BR} file.
     * @return {@code true} if the Binding should be invalidated.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Executes data binding, updating the views whose values are dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // reset the value of mDirtyFlags
            this.mDirtyFlags = 0L;
        }

        NewHomeUIItem.EventBanner eventBanner_localEventBanner = this.eventBanner;
        boolean buttonVisible = false;
        ArrayList<EventBannerUiItem> bannersLocalEventBanner = null;
        String textLocalEventBanner = null;

        // 0x3 = 0x1 | 0x2, so the same group runs both for a new banner and for a full
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) { // dirtyFlags & 0x3L != 0

            // read eventBanner.title
            String eventBannerTitle = null;
            // read eventBanner.banners
            ArrayList<EventBannerUiItem> eventBannerBanners = null;
            if (eventBanner_localEventBanner != null) {
                eventBannerTitle = eventBanner_localEventBanner.getTitle();
                eventBannerBanners = eventBanner_localEventBanner.getBanners();
            }

            textLocalEventBanner = eventBannerTitle;
            bannersLocalEventBanner = eventBannerBanners;
            // the section is shown only when there is at least one banner
            buttonVisible = (eventBannerBanners != null ? eventBannerBanners.size() : 0) > 0;
        } // dirtyFlags & 0x3L != 0

        if ((dirtyFlags & 0x3L) != 0) { // dirtyFlags & 0x3L != 0
            // A null banner or an empty list hides the whole section, but the list and title are
            // still bound.
            ViewBindings.setViewVisibility(this.rootLayout, buttonVisible, false);
            RecyclerBindings.setItems(this.bannerList, bannersLocalEventBanner, true);
            TextBindingAdapter.setText(this.pageText, textLocalEventBanner);
        } // dirtyFlags & 0x3L != 0
    }

    /**
     * Returns whether any bound value is still waiting to be applied to the views.
     *
     * @return {@code true} if the Binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the id of the eventBanner variable
        if (34 == variableId) {
            this.setEventBanner((NewHomeUIItem.EventBanner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks every binding as dirty and requests a new rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setEventBanner(@Nullable NewHomeUIItem.EventBanner eventBanner) {
        // The banner object is not registered as observable, unlike
        // FriendItemHellobotBinding.setItem.
        this.eventBanner = eventBanner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
