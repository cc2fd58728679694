/*
 * Creates the binding for a purchased-report row: it finds the card and the three text views by id
 * and hands them to the superclass. No field is observed, so the binding only tracks whether a
 * pass is pending. setPurchasedModel stores the model and requests a pass, and executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.report.ui.PurchasedReportViewModel;
import com.evnetra.hellobot.R;

/**
 * Binding of report_purchased_item: a purchased report row, its views found by id.
 */
public class ReportPurchasedItemBindingImpl extends ReportPurchasedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 line up with the superclass constructor arguments: card, title, date,
        // price.
        sViewsWithIds.put(R.id.purchased_card, 1);
        sViewsWithIds.put(R.id.purchased_title, 2);
        sViewsWithIds.put(R.id.purchased_date, 3);
        sViewsWithIds.put(R.id.purchased_price, 4);
    }

    // views
    @NonNull
    private final View mboundView0;

    public ReportPurchasedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReportPurchasedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit; hasPendingBindings stays true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so the model reaches this binding only through
        // setPurchasedModel.
        return false;
    }

    @Override
    public void setPurchasedModel(@Nullable PurchasedReportViewModel value) {
        // Stored without registering a listener, so later changes inside the model do not mark
        // this binding dirty.
        this.mPurchasedModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written here; clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
