/*
 * Connects a bottom-sheet layout to a BirthDayBottomViewModel by locating its root, two buttons
 * and six view stubs, sending the two button clicks to the view model, and passing the view model
 * to stub layouts once they are inflated. Pending work is kept in mDirtyFlags, where bit 0x1 means
 * a new view model and bit 0x2 means a full rebind. Setters set bits and request a rebind, and
 * executeBindings consumes them. Click listeners are attached only on a full rebind, while either
 * bit pushes the view model into five of the inflated stubs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import click.ClickHandler;

import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

public class BirthDayBottomSheetBinding extends BottomSheetBirthdayBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills; slots 0, 6 and 7 are not
     * listed here and are filled from the views' binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnetra.hellobot.R.id.stub_birthday_name, 1);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.stub_birthday_date, 2);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.stub_birthday_time, 3);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.stub_birthday_gender, 4);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.stub_birthday_relation, 5);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.cv_handle, 8);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.content, 9);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.stub_birthday_info, 10);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.bottom_container, 11);
    }

    public BirthDayBottomSheetBinding(DataBindingComponent bindingComponent, View view) {
        // Twelve slots cover indices 0 through 11, the highest slot used in the id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private BirthDayBottomSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 given to the superclass is the count of observed fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[11]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (FrameLayout) bindings[9]
                , (CardView) bindings[8]
                , new ViewStubProxy((ViewStub) bindings[2])
                , new ViewStubProxy((ViewStub) bindings[4])
                , new ViewStubProxy((ViewStub) bindings[10])
                , new ViewStubProxy((ViewStub) bindings[1])
                , new ViewStubProxy((ViewStub) bindings[5])
                , new ViewStubProxy((ViewStub) bindings[3])
                );
        this.deleteButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each stub proxy needs its containing binding so that a layout inflated later can be tied
        // back to this binding.
        this.dateStub.setContainingBinding(this);
        this.genderStub.setContainingBinding(this);
        this.infoStub.setContainingBinding(this);
        this.nameStub.setContainingBinding(this);
        this.relationStub.setContainingBinding(this);
        this.timeStub.setContainingBinding(this);
        setRootTag(view);
        // listeners
        this.mCallback5 = new ClickHandler(this, 1);
        this.mCallback4 = new ClickHandler(this, 2);
        // This sets only the full-rebind bit and replaces the all-ones starting value of
        // mDirtyFlags before any binding runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 55 is accepted, as the view model; any other id returns false so the caller
        // knows the variable was not applied.
        if (55 == variableId) {
            setViewModel((BirthDayBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BirthDayBottomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone does not reattach click listeners; it only re-pushes the view model to
            // inflated stubs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter that runs during binding
            // leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BirthDayBottomViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
                this.deleteButton.setOnClickListener(mCallback5);
                this.confirmButton.setOnClickListener(mCallback4);
        }
        // Mask 0x3 covers both bits, so a full rebind also delivers the view model. Stubs not yet
        // inflated are skipped, and infoStub never receives the view model here.
        if ((dirtyFlags & 0x3L) != 0) {
            if (this.dateStub.isInflated()) {
                (this.dateStub.getBinding()).setVariable(55, viewModel);
            }
            if (this.genderStub.isInflated()) {
                (this.genderStub.getBinding()).setVariable(55, viewModel);
            }
            if (this.nameStub.isInflated()) {
                (this.nameStub.getBinding()).setVariable(55, viewModel);
            }
            if (this.relationStub.isInflated()) {
                (this.relationStub.getBinding()).setVariable(55, viewModel);
            }
            if (this.timeStub.isInflated()) {
                (this.timeStub.getBinding()).setVariable(55, viewModel);
            }
        }
        // Pending bindings of every stub that already has a binding are executed on each pass,
        // whatever the flags say.
        if (this.dateStub.getBinding() != null) {
            executeBindingsOn(this.dateStub.getBinding());
        }
        if (this.genderStub.getBinding() != null) {
            executeBindingsOn(this.genderStub.getBinding());
        }
        if (this.infoStub.getBinding() != null) {
            executeBindingsOn(this.infoStub.getBinding());
        }
        if (this.nameStub.getBinding() != null) {
            executeBindingsOn(this.nameStub.getBinding());
        }
        if (this.relationStub.getBinding() != null) {
            executeBindingsOn(this.relationStub.getBinding());
        }
        if (this.timeStub.getBinding() != null) {
            executeBindingsOn(this.timeStub.getBinding());
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // With no view model set, both clicks do nothing.
        switch(sourceId) {
            case 1: {
                BirthDayBottomViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCancelClicked();
                }
                break;
            }
            case 2: {
                BirthDayBottomViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
