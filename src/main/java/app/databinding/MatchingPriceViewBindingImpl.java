/*
 * Shows a price row from a MatchingPriceViewModel: the current price, the original price and, when
 * the original is higher, an icon and a side panel. setMatchingPrice registers the model in slot 1
 * and marks it dirty; executeBindings then reads its getOriginalPrice and getPrice observable
 * ints, registers them in slots 0 and 2, and writes texts, visibility and the quick-price display.
 * Later changes to either int come back through onFieldChange and set only their own bit, so the
 * next pass rebuilds only the text that depends on it. Dirty bits are shared under the binding's
 * lock, and views are touched only in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import matching.price.MatchingPriceViewModel;

/**
 * Binds a price row. Dirty bits: 0x1 originalPrice, 0x2 view model, 0x4 price, 0x8 full rebind.
 */
public class MatchingPriceViewBindingImpl extends MatchingPriceViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout root;

    private final ConstraintLayout rightPanel;

    private final TextView countText;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = -1L;

    public MatchingPriceViewBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Six slots: 0 root, 1 priceText, 2 rightPanel, 3 countText, 4 subtitleText and 5 icon,
        // matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MatchingPriceViewBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view0, final Object[] bindings) {
        // Three observed fields: slot 0 originalPrice, slot 1 view model, slot 2 price.
        super(bindingComponent, view0, 3, (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[4]);
        icon.setTag(null);
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        rightPanel = (ConstraintLayout) bindings[2];
        rightPanel.setTag(null);
        countText = (TextView) bindings[3];
        countText.setTag(null);
        priceText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(view0);
        invalidateAll();
    }

    /**
     * Reached for slot 1, the model itself; a fieldId of 0 marks 0x2, which every mask in
     * executeBindings includes. Other ids return false and schedule nothing.
     */
    private boolean onViewModelChanged(MatchingPriceViewModel data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }
    /**
     * Handles slot 0, which executeBindings fills with getOriginalPrice, and marks 0x1 only for a
     * whole-value change.
     */
    private boolean onLeftCountChanged(ObservableInt data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }
    /**
     * Handles slot 2, which holds getPrice, and marks 0x4 only for a whole-value change.
     */
    private boolean onRightCountChanged(ObservableInt data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLeftCountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onViewModelChanged((MatchingPriceViewModel) object, fieldId);
            case 2 :
                return onRightCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change during the pass sets
        // fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null model leaves both ints at 0, so both texts become "0" and the comparison below is
        // false.
        MatchingPriceViewModel model = this.mMatchingPrice;
        int androidxDatabindingViewDataBindingSafeUnboxSmatchingPriceOriginalPriceMatchingPricePrice = 0;
        java.lang.String stringValueOfViewModelPrice = null;
        androidx.databinding.ObservableInt price = null;
        androidx.databinding.ObservableInt originalPrice = null;
        int matchingPricePrice = 0;
        java.lang.String stringValueOfViewModelOriginalPrice = null;

        // 0xf covers all four bits, so any pending change reads both observables again.
        if ((dirtyFlags & 0xfL) != 0) {

                if (model != null) {
                    // read matchingPrice.originalPrice
                    originalPrice = model.getOriginalPrice();
                    // read matchingPrice.price
                    price = model.getPrice();
                }
            // Both observables are re-registered together on any relevant bit, so replacing the
            // model also moves the price observers.
            updateRegistration(0, originalPrice);
            updateRegistration(2, price);

            if (originalPrice != null) {
                // read matchingPrice.originalPrice.get()
                androidxDatabindingViewDataBindingSafeUnboxSmatchingPriceOriginalPriceMatchingPricePrice = originalPrice.get();
            }
            if (price != null) {
                // read matchingPrice.price.get()
                matchingPricePrice = price.get();
            }
            // 0xb covers originalPrice, the model and a full rebind. 0xe does the same for price.
            // Each text is only rebuilt when its source could have changed.
            if((dirtyFlags & 0xbL) != 0) {
                // read Integer.toString(matchingPrice.originalPrice.get())
                stringValueOfViewModelOriginalPrice = java.lang.Integer.toString(androidxDatabindingViewDataBindingSafeUnboxSmatchingPriceOriginalPriceMatchingPricePrice);
            }
            if((dirtyFlags & 0xeL) != 0) {
                // read Integer.toString(matchingPrice.price.get())
                stringValueOfViewModelPrice = java.lang.Integer.toString(matchingPricePrice);
            }
        }
        // read matchingPrice.originalPrice.get() > matchingPrice.price.get()
        boolean matchingPricematchingPriceUtilFtemp = (androidxDatabindingViewDataBindingSafeUnboxSmatchingPriceOriginalPriceMatchingPricePrice) > (matchingPricePrice);
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindings.setViewVisibility(this.icon, matchingPricematchingPriceUtilFtemp, false);
            ViewBindings.setViewVisibility(this.rightPanel, matchingPricematchingPriceUtilFtemp, false);
            // Receives both raw ints. The quick-price display is decided inside bindQuickPrice.
            MatchingPriceViewModel.bindQuickPrice(this.priceText, matchingPricePrice, androidxDatabindingViewDataBindingSafeUnboxSmatchingPriceOriginalPriceMatchingPricePrice);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Note that the original price goes to countText and the current price to
            // subtitleText.
            TextBindingAdapter.bindText(this.countText, stringValueOfViewModelOriginalPrice);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.bindText(this.subtitleText, stringValueOfViewModelPrice);
        }
    }
    @Override
    public void setMatchingPrice(final MatchingPriceViewModel matchingPrice) {
        // Registering the model in slot 1 means its property changes reach onViewModelChanged; a
        // new model replaces the old listener.
        updateRegistration(1, matchingPrice);
        this.mMatchingPrice = matchingPrice;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Uses id 55, the same id that setVariable accepts.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the setters and change handlers write under.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets pending bits to the full-rebind bit only.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 55 is the only id this binding accepts; any other returns false.
        if (55 == variableId) {
            setMatchingPrice((MatchingPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
