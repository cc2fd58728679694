/*
 * Generated data-binding implementation that shows one AmoonyangInfo. setInfo or setVariable
 * stores the object, sets a dirty bit and requests a rebind. executeBindings then copies its
 * title, image URL and two text parts into four views. The dirty mask is swapped to zero under the
 * object lock before any reads, so a setInfo during a pass schedules another pass instead of being
 * dropped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.home.model.AmoonyangInfo;

import app.binding2.ViewBindings;
import adapters.TextBindingAdapter;

/**
 * Binding for a layout with four bound views and no observable fields.
 */
public class AmoonyangInfoBindingImpl extends AmoonyangInfoBinding {

    /**
     * Both are null: there are no included layouts and no views found by id, so mapBindings fills
     * every slot from layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    private final ConstraintLayout rootLayout;
    private final TextView descriptionText;

    /**
     * Bit 0x1 is set by setInfo and 0x2 by invalidateAll; zero means nothing is pending.
     */
    private long dirtyFlags;

    public AmoonyangInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped; index 4 is the description text, which only this subclass holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private AmoonyangInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never reached with a real registration.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // Set to -1 first, but invalidateAll at the end of the constructor replaces it with 0x2.
        dirtyFlags = -1L;

        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setInfo(AmoonyangInfo info) {
        this.info = info;
        synchronized (this) {
            // 0x1 is the info bit; both it and the full-rebind bit 0x2 fall inside mask 0x3.
            dirtyFlags |= 0x1L;
        }
        // 34 is the variable id that setVariable accepts for the info.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Reads the field once, so every getter in this pass uses the same object even if setInfo
        // is called meanwhile.
        AmoonyangInfo info = this.info;
        String title = null;
        String image = null;
        String bodyRegular = null;
        String bodyBold = null;

        // With a null info, every value stays null and all four views are bound to null.
        if ((dirty & 0x3L) != 0L && info != null) {
            title = info.getTitle();
            image = info.getImageUrl();
            bodyRegular = info.getRegularText();
            bodyBold = info.getBoldText();
        }

        if ((dirty & 0x3L) != 0L) {
            // Views are written even when info is null, which clears the content left by an
            // earlier info.
            ViewBindings.loadImageArgb(this.imageView, image, false);
            // Regular text goes to descriptionText and bold text to subtitleView. For example, an
            // info with boldText "A" and regularText "B" shows "A" in subtitleView and "B" in
            // descriptionText.
            TextBindingAdapter.setText(this.descriptionText, bodyRegular);
            TextBindingAdapter.setText(this.subtitleView, bodyBold);
            TextBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; it is enough on its own because the mask is 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false without touching the binding; a value of the wrong type
        // throws ClassCastException in the cast below.
        if (34 != variableId) {
            return false;
        }
        setInfo((AmoonyangInfo) value);
        return true;
    }
}
