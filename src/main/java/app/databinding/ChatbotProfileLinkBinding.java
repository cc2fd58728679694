/*
 * Binds a screen made of a root ConstraintLayout, an included back-toolbar and a RecyclerView, and
 * sets the toolbar title from a string resource. The static tables tell mapBindings where each
 * view belongs in a three-slot array, which the private constructor hands to the parent binding.
 * Shared state is dirtyFlags, guarded by synchronized(this): invalidateAll sets bit 0x2, a toolbar
 * change sets bit 0x1, and executeBindings takes and clears the flags before acting. Every rebind
 * of this binding also runs the included toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public class ChatbotProfileLinkBinding extends ChatbotLinkAllBinding {
  /**
   * Slot 0, the root, includes the toolbar_with_back layout, and its binding lands in slot 1 of
   * the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0, new String[] {"toolbar_with_back"}, new int[] {1}, new int[] {R.layout.toolbar_with_back
        });
    viewsWithIds = new SparseIntArray();
    // Puts the rv_link view in slot 2, which the constructor casts to RecyclerView.
    viewsWithIds.put(R.id.rv_link, 2);
  }

  public ChatbotProfileLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns an array of length 3: index 0 is the root
    // layout, 1 the toolbar binding and 2 the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ChatbotProfileLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; field 0 is the one onFieldChange treats as the
    // included toolbar.
    super(bindingComponent, root, 1 
        , (RecyclerView) bindings[2]
        , (ToolbarWithBackBinding) bindings[1]
        );
    // Starts with every bit set; invalidateAll below narrows this to 2L before the first rebind
    // runs.
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read to locate this view, since it is no longer needed once
    // the view is mapped.
    this.rootLayout.setTag(null);
    // Registers the toolbar as a child binding so it follows this binding's lifecycle and rebind
    // cycle.
    this.setContainedBinding(this.includedToolbar);
    setRootTag(root);
    // Sets the title bit and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A child with unapplied changes counts as pending for the parent too.
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 2L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ToolbarWithBackBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 marks the toolbar as changed; any other id returns false and requests no
   * rebind.
   */
  private boolean onChangeViewModel(ToolbarWithBackBinding ViewModel, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means flags set while this rebind runs are kept for
      // the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // When only bit 0x1 is set, as after a toolbar change, the title is not rewritten.
    if ((dirtyFlags & 0x2L) != 0) {
        this.includedToolbar.setTitle(this.getRoot().getResources().getString(R.string.chatbot_profile_link_screen_title));
    }
    // Runs even when no bit of this binding was set, so the toolbar's own changes still get
    // applied.
    ViewDataBinding.executeBindingsOn(includedToolbar);
  }
}
