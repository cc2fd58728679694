/*
 * Concrete binding for a layout whose root holds an included toolbar_with_back and an rv_menu
 * recycler view. The constructor maps three slots, hands the toolbar binding and recycler view to
 * the base class, and declares the toolbar as a contained binding. Invalidation, pending-binding
 * checks and the lifecycle owner are forwarded to the toolbar. Each executeBindings pass sets the
 * menu title on a full rebind and then runs the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

/**
 * Toolbar with a menu list. It binds a fixed menu title into the included toolbar_with_back.
 */
public class ActivityMoreBindingImpl extends ActivityMoreBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Slot 0 of the mapped array; its binding tag is cleared in the constructor.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so that hasPendingBindings reports true before the constructor's invalidateAll
   * replaces the value.
   */
  private long mDirtyFlags = -1L;

  static {
    // Three bound views: index 0 is the root, 1 is the included toolbar, 2 is rv_menu.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The root layout (index 0) includes toolbar_with_back, which is stored at index 1.
    sIncludes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {1}, new int[] {R.layout.toolbar_with_back});
    sViewsWithIds = new SparseIntArray();
    // rv_menu is found by id and placed at index 2, which the constructor casts to RecyclerView.
    sViewsWithIds.put(R.id.rv_menu, 2);
  }

  public ActivityMoreBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills a three-slot array matching the indices declared in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field: slot 0 is the included toolbar binding.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ToolbarWithBackBinding) bindings[1]
        );
    // The root is cast to ConstraintLayout, so the layout root must be that class or construction
    // throws ClassCastException.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the included binding so that its changes mark this binding dirty.
    setContainedBinding(this.toolbarWithTitle);
    setRootTag(root);
    // Called last, so the first rebind runs with the toolbar already contained and the root
    // tagged.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind. It is the only bit that leads to setting the title.
        mDirtyFlags = 0x2L;
    }
    // The included toolbar is invalidated too, so that it redraws along with this binding.
    toolbarWithTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar counts as pending here too.
    if (toolbarWithTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included toolbar observes the same lifecycle.
    toolbarWithTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only one handled, so every other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarWithTitle((ToolbarWithBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarWithTitle(ToolbarWithBackBinding ToolbarWithTitle, int fieldId) {
    // Only a whole-object change (field id 0) marks this binding dirty, with bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
              // Example: a change in the toolbar sets 0x1; executeBindings then skips the title,
              // since 0x1 & 0x2 is zero, but still runs the toolbar's bindings.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a change arriving during binding sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // 0x2 is only set by invalidateAll, so the title is bound once
        if ((dirtyFlags & 0x2L) != 0) {
            // The string is resolved through the root view's resources on each full rebind, so it
            // follows the current configuration.
            this.toolbarWithTitle.setTitle(getRoot().getResources().getString(R.string.more_screen_label_menu));
        }
        // Runs the included toolbar's pending bindings after its title has been set.
        executeBindingsOn(toolbarWithTitle);
  }
}
