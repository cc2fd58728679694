/*
 * Concrete data binding for the skills list screen, extending ActivitySkillListBinding. Its static
 * tables tell mapBindings where views land in a four-slot array: the root at 0, the included
 * toolbar_with_back binding at 1, rv_skills at 2 and progress at 3. The constructor hands slots 1
 * to 3 to the superclass, registers the toolbar as a contained binding and asks for a first
 * rebind. Dirty flags track pending work, and executeBindings clears them and runs the toolbar's
 * own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public class SkillsBinding extends ActivitySkillListBinding {
  /**
   * The four slots match the count passed to mapBindings in the constructor.
   */
  private static final IncludedLayouts includes = new IncludedLayouts(4);

  private static final SparseIntArray viewIdMap;

  static {
    // Index 0 is the root layout. Its toolbar_with_back include becomes binding slot 1.
    includes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {1}, new int[] {R.layout.toolbar_with_back});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rv_skills, 2);
    viewIdMap.put(R.id.progress, 3);
  }
  // views
  private final ConstraintLayout rootLayout;

  public SkillsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }
  private SkillsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count. Field 0 is the toolbar, handled in onFieldChange.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[2]
        , (ToolbarWithBackBinding) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag now that mapBindings has read it.
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbarWithBack);
    setRootTag(root);
    // Requests a first rebind so the toolbar binds even before any value changes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 for a full rebind, separate from 0x1, which onChangeViewModel sets when the
        // toolbar reports a change.
        dirtyFlags = 0x2L;
    }
    toolbarWithBack.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Work is pending if this binding has any dirty bit set or if the included toolbar still has
    // its own pending work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarWithBack.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ToolbarWithBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ToolbarWithBackBinding ViewModel, int fieldId) {
    // Field id 0 means the whole observed object changed. Other ids return false, so no rebind is
    // requested.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before binding runs, so a change that arrives during
      // executeBindingsOn sets them again and is not lost.
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.toolbarWithBack);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included toolbar the same lifecycle owner as this binding.
    this.toolbarWithBack.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
}
