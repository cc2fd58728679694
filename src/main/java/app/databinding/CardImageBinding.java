/*
 * Binds one image card in a collection. The item model supplies an observable string and a
 * position, which go to CollectionImageViewModel.bindImage, and a tap on the card calls refresh on
 * the model. Model and string changes only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and re-applies only the parts
 * they mark. The constructor calls invalidateAll last, so the first pass also installs the click
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.BindableItem;
import app.binding.CollectionImageViewModel;
import click.ClickHandler;
import com.evnetra.hellobot.R;

public class CardImageBinding extends CollectionSkillImageItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the card view's id to binding slot 2, so mapBindings places it at bindings[2], next to
     * the root layout at 0 and the image at 1.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cv_image, 2);
    }

    private final ConstraintLayout rootLayout;
    private final ImageView imageView;
    private final View.OnClickListener cardClickListener;
    // 0x1: observable text, 0x2: view model, 0x4: full rebind
    private long dirtyFlags = -1L;

    public CardImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private boolean onModelChanged(BindableItem sender, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field 0 of the model sets bit 0x2, which falls in the 0x7 mask, so the image
                    // is bound again with the model's current string and position.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTextChanged(ObservableField sender, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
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
        int modelPosition = 0;
        ObservableField<String> text = null;
        String textValue = null;
        BindableItem model = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                text = model.getObservable();
                modelPosition = model.getPosition();
            }
            // Moves observer slot 0 to the string the current model exposes and drops the old one.
            // With a null model nothing is observed, and bindImage gets null and position 0.
            updateRegistration(0, text);
            textValue = text != null ? text.get() : null;
        }
        // Only invalidateAll sets bit 0x4. For example, a text change gives 0x1: 0x1 & 0x7
        // re-binds the image, but 0x1 & 0x4 is 0, so the listener is left alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.cardClickListener);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            CollectionImageViewModel.bindImage(this.imageView, textValue, modelPosition);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField) object, fieldId);
            case 1 :
                return onModelChanged((BindableItem) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View view) {
        BindableItem viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((BindableItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BindableItem viewModel) {
        // Registered in observer slot 1 before it is stored, so field changes on the model reach
        // onModelChanged through onFieldChange.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (CardView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Handler for source id 1; the root layout receives it only on a pass where bit 0x4 is
        // set.
        this.cardClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
