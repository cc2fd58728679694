/*
 * Writes a language code string straight into the language name TextView of a language row.
 * setLanguageCode stores the string, sets bit 0x1 and requests a rebind. The next executeBindings
 * copies it when 0x1 or the full-rebind bit 0x2 is set. Nothing is reachable through setVariable
 * and nothing is observed, so the text changes only through setLanguageCode.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Binding of setting_language_item: a language choice row, its views found by id.
 */
public class SettingLanguageItemBindingImpl extends SettingLanguageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids take indexes 1 to 3 and the root index 0, which gives the count of 4
        // passed to mapBindings.
        sViewsWithIds.put(R.id.language_flag, 1);
        sViewsWithIds.put(R.id.language_divider, 2);
        sViewsWithIds.put(R.id.language_name, 3);
    }

    // views
    @NonNull
    private final View mboundView0;

    public SettingLanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The code can only be set by calling setLanguageCode directly; every id here returns
        // false.
        return false;
    }

    @Override
    public void setLanguageCode(@Nullable String value) {
        this.mLanguageCode = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike the setters in the other bindings, no notifyPropertyChanged is sent, so listeners
        // on this binding are not told of the change.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null code is passed to setText as null, which a TextView shows as empty text.
            this.languageName.setText(mLanguageCode);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
