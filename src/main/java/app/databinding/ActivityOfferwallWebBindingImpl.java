/*
 * Binds a layout whose only mapped view is a fragment container, with no variables and no observed
 * fields. The public constructor maps the root into a one-slot array. The private constructor
 * hands slot 0 to the base class as webContainer, clears its tag, tags the root and calls
 * invalidateAll. From then on, mDirtyFlags alone answers hasPendingBindings: invalidateAll sets it
 * to 1 and executeBindings sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Concrete binding with no variables. Dirty flags only track whether a rebind is pending.
 */
public class ActivityOfferwallWebBindingImpl extends ActivityOfferwallWebBinding {
  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so no extra views are mapped by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityOfferwallWebBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of views to map; index 0 becomes the fragment container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing just clears the dirty state.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the same lock that invalidateAll and executeBindings use to write
      // them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // The rebind is requested only after the lock is released.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id even though nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // There are no observed fields, so no change ever triggers a rebind.
    return false;
  }

  private ActivityOfferwallWebBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @Nullable View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[0]);
    // Clears the tag used during mapping before the root is tagged.
    this.webContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }
}
