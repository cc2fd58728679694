/*
 * Binds the password-change screen. Nine views found by id, plus the root LinearLayout, are
 * resolved once by mapBindings into a ten-slot array, cast, and passed to the
 * ActivityEditPasswordBinding superclass. The root has no superclass field, so it is held here as
 * mboundView0. No expressions are bound, so mDirtyFlags only records whether a pass is pending,
 * and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.BackButton;
import com.evnetra.hellobot.utils.custom.ClearEditText;

public class PasswordEditBindingImpl extends ActivityEditPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, so nine
        // ids plus the root give the 10 slots requested from mapBindings.
        VIEWS_WITH_IDS.put(R.id.toolbar_edit_pw, 1);
        VIEWS_WITH_IDS.put(R.id.backButton, 2);
        VIEWS_WITH_IDS.put(R.id.edit_pw_cur_pw_input_view, 3);
        VIEWS_WITH_IDS.put(R.id.edit_pw_input_cur_pw, 4);
        VIEWS_WITH_IDS.put(R.id.edit_pw_new_pw_input_view, 5);
        VIEWS_WITH_IDS.put(R.id.edit_pw_input_new_pw, 6);
        VIEWS_WITH_IDS.put(R.id.edit_pw_check_pw_input_view, 7);
        VIEWS_WITH_IDS.put(R.id.edit_pw_input_check_pw, 8);
        VIEWS_WITH_IDS.put(R.id.btn_confirm, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll then sets 0x1, and the first
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public PasswordEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private PasswordEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 (backButton)
        // comes first and slot 9 (btn_confirm) second. Reordering either list without the other
        // would throw a ClassCastException or wire the wrong view.
        super(bindingComponent, root, 0
            , (BackButton) bindings[2]
            , (Button) bindings[9]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[3]
            , (ClearEditText) bindings[8]
            , (ClearEditText) bindings[4]
            , (ClearEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after mboundView0 and every
        // superclass field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever schedules a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does here.
            mDirtyFlags = 0;
        }
    }
}
