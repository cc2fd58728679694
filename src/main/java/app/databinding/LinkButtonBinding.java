/*
 * Binds a carousel button view model to one Button: the button text follows the model's observable
 * title, and a click calls the model's clickButton. Two observables are registered, the model in
 * slot 0 and its title field in slot 1, so a change to either sets a dirty bit and schedules
 * executeBindings. The click listener is attached only in a full invalidation pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.card.CarouselButtonViewModel;
import click.ClickHandler;

public class LinkButtonBinding extends CarouselButtonItemBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a new or changed model, 0x2 a changed title and 0x4 a full invalidation;
   * invalidateAll in the constructor overwrites the starting -1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final Button button;

  @NonNull
  private final View.OnClickListener clickListener;

  public LinkButtonBinding(@Nullable DataBindingComponent bindingComponent, View main) {
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 2, sIncludes, sViewsWithIds));
  }

  private LinkButtonBinding(DataBindingComponent bindingComponent, View main, Object[] bindings) {
    super(bindingComponent, main, 2);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button = (Button) bindings[1];
    this.button.setTag(null);
    setRootTag(main);
    // Source id 1 is what the handler hands back to onClick, which ignores it because this layout
    // has one clickable view.
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (55 == variableId) {
      setCarouselItem((CarouselButtonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCarouselItem((CarouselButtonViewModel) object, fieldId);
      case 1 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCarouselItem(CarouselButtonViewModel CarouselItem, int fieldId) {
    // Only property id 0 marks the binding dirty; a change reported for any other id returns false
    // and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CarouselButtonViewModel carouselItem = this.mCarouselItem;
    ObservableField<String> carouselItemTitle = null;
    String carouselItemTitleGet = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (carouselItem != null) {
        // read carouselItem.title
        carouselItemTitle = carouselItem.getTitle();
      }
      // Registering slot 1 again on each pass moves the listener from the previous title field to
      // the current one, or drops it when the model or its title is null.
      updateRegistration(1, carouselItemTitle);


      if (carouselItemTitle != null) {
        // read carouselItem.title.get()
        carouselItemTitleGet = carouselItemTitle.get();
      }
    }
    // Only invalidateAll sets 0x4, so the shared listener is attached after construction and not
    // again on each title change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.button.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextBindingAdapter.setText(this.button, carouselItemTitleGet);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // carouselItem
    CarouselButtonViewModel carouselItem = this.mCarouselItem;
    // carouselItem != null
    boolean carouselItemJavaLangObjectNull = false;


    // The model was read once into a local, so with no model the click does nothing, and a
    // concurrent setCarouselItem cannot null it between the check and the call.
    carouselItemJavaLangObjectNull = (carouselItem) != (null);
    if (carouselItemJavaLangObjectNull) {



      carouselItem.clickButton();
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // rebind binding
    requestRebind();
  }

  @Override
  public void setCarouselItem(@Nullable CarouselButtonViewModel carouselItem) {
    // Registering before storing makes later changes on the new model set bit 0x1, and it replaces
    // the listener on any previous model.
    updateRegistration(0, carouselItem);
    this.mCarouselItem = carouselItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

}
