/*
 * Binds one result image item to a CollectionImageViewModel: it shows the image, a badge when the
 * stored count is zero or less, and a "+N" label with a shadow when the extra count is positive.
 * Changes to the item or its three observables set bits in dirtyFlags through onFieldChange or
 * setItem, and executeBindings later reads and clears those bits to update only the affected
 * views. Clicks on the root layout go through ClickHandler to onClick, which forwards them to the
 * item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import app.binding.CollectionImageViewModel;
import app.binding2.ViewBindings;
import click.ClickHandler;

public class ImageCountBadgeBinding extends ResultCollectionImageItemBinding implements ClickHandler.Listener {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps the card's id to slot 5, so mapBindings finds that view by id rather than by tag.
     */
    private static final SparseIntArray viewIdMap;

    // Bits mark which observed values changed since the last binding.
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener2;

    private final ImageView imageView;

    private final View badgeView;

    private final View shadowView;

    private final TextView countLabel;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.cv_image, 5);
    }

    public ImageCountBadgeBinding(DataBindingComponent bindingComponent, View component) {
        // Collects the layout's views into a six-slot array, slots 0 to 4 tagged and slot 5 found
        // through viewIdMap.
        this(bindingComponent, component, ViewDataBinding.mapBindings(bindingComponent, component, 6, includes, viewIdMap));
    }

    private ImageCountBadgeBinding(DataBindingComponent bindingComponent, View component, Object[] objects) {
        // Passes the CardView from slot 5 up to the superclass, which holds it.
        super(bindingComponent,
                component,
                4,
                (CardView) objects[5]
        );

        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the tag that mapBindings used to locate the view; the same is done for each
        // tagged view below.
        this.rootLayout.setTag(null);

        this.imageView = (ImageView) objects[1];
        this.imageView.setTag(null);

        this.badgeView = (View) objects[2];
        this.badgeView.setTag(null);

        this.shadowView = (View) objects[3];
        this.shadowView.setTag(null);

        this.countLabel = (TextView) objects[4];
        this.countLabel.setTag(null);

        setRootTag(component);
        // Listener id 1 is the position that ClickHandler hands back to onClick.
        this.clickListener2 = new ClickHandler(this, 1);
        // Sets bit 0x10 so the first executeBindings runs every branch, including the one-time
        // click listener setup.
        invalidateAll();
    }

    /**
     * Observer slot 2 holds the item itself; its changes set bit 0x4.
     */
    private boolean onChangeViewModel(CollectionImageViewModel itemVM, int mapId) {
        if (mapId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer slot 3 holds the extra count; its changes set bit 0x8.
     */
    private boolean onChangeBadgeCount(ObservableInt count, int mapId) {
        if (mapId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer slot 0 holds the string field from getStorageCounts; its changes set bit 0x1.
     */
    private boolean onChangeTitle(ObservableField<String> str, int mapId) {
        if (mapId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer slot 1 holds the storage count; its changes set bit 0x2.
     */
    private boolean onChangeCount(ObservableInt count, int mapId) {
        if (mapId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean showBorder = false;
        boolean showExtra = false;
        String imageUrlValue = null;
        String extraCountText = null;
        int storageCountValue = 0;
        long dirty;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock, so a change arriving
            // during binding sets fresh bits and schedules another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectionImageViewModel itemVM = this.mItem;


        if ((dirty & 0x1f) != 0) {

            // Mask 0x17 covers the string field, the storage count, the item and a full rebind,
            // which are the inputs of the image.
            if ((dirty & 0x17) != 0) {
                ObservableField<String> imageUrl = null;
                ObservableInt giveCount = null;
                if (itemVM != null) {
                    imageUrl = itemVM.getStorageCounts();
                    giveCount = itemVM.getStorageCount();
                }
                // Re-subscribes slots 0 and 1 to the current observables, or drops them when the
                // item is null.
                updateRegistration(0, imageUrl);
                updateRegistration(1, giveCount);

                if (imageUrl != null) {
                    imageUrlValue = (String) imageUrl.get();
                }

                if (giveCount != null) {
                    storageCountValue = giveCount.get();
                }
                // Mask 0x16 leaves out bit 0x1, because a change to the string alone does not
                // affect the badge.
                if ((dirty & 0x16) != 0) {
                    // A count of 0 shows the badge and a count of 3 hides it; a null item counts
                    // as 0.
                    if (storageCountValue <= 0) {
                        showBorder = true;
                    } else {
                        showBorder = false;
                    }
                }
            }

            if ((dirty & 0x1c) != 0) {
                ObservableInt more = null;
                if (itemVM != null) {
                    more = itemVM.getExtraCount();
                }
                updateRegistration(3, more);
                int value = 0;
                if (more != null) {
                    value = more.get();
                }

                if (value > 0) {
                    showExtra = true;
                } else {
                    showExtra = false;
                }
                // A value of 3 gives "+3"; a value of 0 gives "+0", but showExtra is false so the
                // label is hidden.
                extraCountText = "+" + Integer.toString(value);
            }
        }

        // The listener is attached only on a full invalidation, since it never depends on data.
        if ((dirty & 0x10) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener2);
        }

        if ((dirty & 0x17) != 0) {
            // The image is rebound when either the string or the count changes, because bindImage
            // takes both.
            CollectionImageViewModel.bindImage(this.imageView, imageUrlValue, storageCountValue);
        }

        if ((dirty & 0x16) != 0) {
            ViewBindings.setViewVisibility(this.badgeView, showBorder, false);
        }

        if ((dirty & 0x1c) != 0) {
            ViewBindings.setViewVisibility(this.shadowView, showExtra, false);
            TextBindingAdapter.setText(this.countLabel, extraCountText);
            ViewBindings.setViewVisibility(this.countLabel, showExtra, false);
        }

    }

    /**
     * Reports pending work while any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all bits with 0x10, which every mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10;
        }
        requestRebind();
    }

    /**
     * Routes each observer slot to the handler that sets its own bit; the index argument is the
     * property id, and only 0 is handled.
     */
    @Override
    protected boolean onFieldChange(int mapId, Object obj, int index) {
        switch (mapId) {
            case 0:
                return onChangeTitle((ObservableField) obj, index);
            case 1:
                return onChangeCount((ObservableInt) obj, index);
            case 2:
                return onChangeViewModel((CollectionImageViewModel) obj, index);
            case 3:
                return onChangeBadgeCount((ObservableInt) obj, index);
            default:
                return false;
        }
    }

    /**
     * Ignores the click when no item is bound.
     */
    @Override
    public final void onClick(int position, View view) {
        CollectionImageViewModel itemVM = this.mItem;
        boolean hasItem = false;
        if (itemVM != null) {
            hasItem = true;
        }
        if (hasItem) {
            itemVM.onClick();
        }
    }

    /**
     * Accepts only variable id 55, the item; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        if (55 != variableId) {
            handled = false;
        } else {
            setItem((CollectionImageViewModel) obj);
        }
        return handled;
    }

    /**
     * Registers the new item in slot 2 before storing it, so later changes to it mark bit 0x4, and
     * then requests a rebind.
     */
    @Override
    public void setItem(CollectionImageViewModel itemVM) {
        updateRegistration(2, itemVM);
        this.mItem = itemVM;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

}
