/*
 * Shows the name of a FixedMenuDivisionLine in a single TextView. setDivisionLine() stores the
 * line, sets bit 0x1 and requests a rebind. executeBindings() takes and clears the bits and, when
 * 0x1 or the full-rebind bit 0x2 is set, writes the line's name, or null when no line is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.evnetra.hellobot.skill.model.FixedMenuDivisionLine;

public class DivisionLineBinding extends ChatbotMenuDivisionLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nameText;
    // 0x1 for the division line, 0x2 for a full rebind
    private long dirtyFlags = -1;

    public DivisionLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private DivisionLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local observable count is 0: nothing is registered, and onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setDivisionLine call made during the
            // pass from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FixedMenuDivisionLine divisionLine = this.divisionLine;
        String divisionLineName = null;

        // 0x3 is either the line or a full rebind. A null line leaves the name null and clears the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (divisionLine != null) {
                divisionLineName = divisionLine.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.bindText(this.nameText, divisionLineName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough, since the only mask tested is 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the variable id setDivisionLine reports through notifyPropertyChanged; other ids
        // return false.
        if (34 == variableId) {
            setDivisionLine((FixedMenuDivisionLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDivisionLine(@Nullable FixedMenuDivisionLine DivisionLine) {
        // The line is stored without updateRegistration, so a later change to its name is shown
        // only after another setDivisionLine or invalidateAll.
        this.divisionLine = DivisionLine;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
