/*
 * Shows a plain String title in a TextView and exposes a close button found by id. setHeaderTitle
 * stores the title and marks it dirty, and invalidateAll marks a full pass. executeBindings takes
 * and clears the bits under the lock and writes the title on either bit. Nothing is observed, so a
 * new title appears only after setHeaderTitle, or setVariable with id 13, has been called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.R;

/**
 * Binds a header title string. Bit 0x1 marks a title change and bit 0x2 a full invalidation.
 */
public class GuideHeaderItemBindingImpl extends GuideHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts mRoot = null;
    @Nullable
    private static final android.util.SparseIntArray sIncludes;
    static {
        sIncludes = new android.util.SparseIntArray();
        // btn_close has no bound expression; it is found by id into slot 2 and passed to the
        // superclass.
        sIncludes.put(R.id.btn_close, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final android.widget.TextView titleText;

    public GuideHeaderItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 is the root, 1 the title text and 2 the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, mRoot, sIncludes));
    }
    private GuideHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because the title is a plain String. For the same reason
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x2, which executeBindings treats the same as a
                // title change.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the title unchanged. A value that is not a String
        // fails the cast.
        if (13 == variableId) {
            setHeaderTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderTitle(@Nullable java.lang.String HeaderTitle) {
        this.mHeaderTitle = HeaderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the id that setVariable maps to setHeaderTitle.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so a title set during this
            // pass schedules one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitle = mHeaderTitle;

        // 0x3 covers both a title change and a full invalidation. A null title is passed to
        // setText as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.TextBindingAdapter.setText(this.titleText, headerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
