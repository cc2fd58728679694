/*
 * Binds a three-option gender radio group to a GenderSelectListener, which is supplied through
 * setSortOption or through setVariable with id 55. The constructor resolves the views with
 * mapBindings and creates a CheckedChangeHandler that calls back into this binding. invalidateAll
 * then sets bit 0x2, so the first executeBindings attaches that handler to the group. Later
 * checked changes arrive in onCheckedChanged, which forwards the group and the checked id to the
 * listener held at that moment. dirtyFlags is read and written only while synchronized on the
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import adapters.RadioGroupBindings;
import androidx.databinding.ViewDataBinding;

import click.CheckedChangeHandler;
import app.dormant.GenderSelectListener;

import com.evnetra.hellobot.R;

public class GenderSelectBinding extends LayoutRegisterGenderBinding implements CheckedChangeHandler.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three radio button ids to slots 2, 3 and 4 of the bindings array. Slots 0 and 1
     * (the root layout and the group) are not in this map.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_gender_female, 2);
        sViewsWithIds.put(R.id.rb_gender_male, 3);
        sViewsWithIds.put(R.id.rb_gender_non_binary, 4);
    }

    private final LinearLayout root;

    private final RadioGroup genderGroup;

    private final RadioGroup.OnCheckedChangeListener genderListener;

    private long dirtyFlags = -1L;
    public GenderSelectBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 5 is the size of the bindings array, covering indices 0 to 4 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GenderSelectBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view0, final Object[] bindings) {
        // A localFieldCount of 1 gives the single observable slot 0 that setSortOption registers
        // the listener in.
        super(bindingComponent, view0, 1, (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4]);
        root = (LinearLayout) bindings[0];
        root.setTag(null);
        genderGroup = (RadioGroup) bindings[1];
        genderGroup.setTag(null);
        setRootTag(view0);
        // The 1 given here comes back as localFieldId in onCheckedChanged. That method ignores it
        // because this binding has only one such listener.
        genderListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    /**
     * A change with fieldId 0 from the registered listener sets bit 0x1 and reports it as handled.
     * Any other field id returns false.
     */
    private boolean onViewModelChanged(GenderSelectListener data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((GenderSelectListener) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2, which only invalidateAll sets, attaches the listener. genderListener never
        // changes, so one attach per full invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            RadioGroupBindings.bindCheckedChangeListener(this.genderGroup, genderListener, null);
        }
    }
    @Override
    public final void onCheckedChanged(int localFieldId, RadioGroup callbackArg_0, int callbackArg_1) {
        boolean sortOptionJavaLangObjectNull = false;
        GenderSelectListener sortOption = mSortOption;


        // The listener is read when the callback fires, so replacing it through setSortOption
        // takes effect on the next check without a rebind. While it is null, a check does nothing.
        sortOptionJavaLangObjectNull = (sortOption) != (null);
        if (sortOptionJavaLangObjectNull) {


            sortOption.onGenderChecked(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public void setSortOption(final GenderSelectListener sortOption) {
        // Observes the listener object in slot 0. Its changes only mark the binding dirty, since
        // executeBindings() has nothing that depends on it.
        updateRegistration(0, sortOption);
        this.mSortOption = sortOption;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for this listener.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because dirtyFlags starts at
            // -1 and invalidateAll then sets 0x2.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. That changes nothing,
            // because executeBindings never tests 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 55 is accepted. Any other id returns false and leaves the binding unchanged.
        if (55 == variableId) {
            setSortOption((GenderSelectListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
