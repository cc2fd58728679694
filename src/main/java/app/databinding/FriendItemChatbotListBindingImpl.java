/*
 * Feeds a list of items into one RecyclerView through RecyclerBindings.setItems. setItems or
 * setVariable stores the list and sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears
 * the bits under the lock and passes the current list on whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecyclerBindings;

import java.util.ArrayList;

/**
 * Binds one RecyclerView to the items list; it observes no LiveData, so only setItems triggers a
 * rebind.
 */
public class FriendItemChatbotListBindingImpl extends FriendItemChatbotListBinding {
  /**
   * No included layouts and no id-only views, so both lookup tables are null.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;


  /**
   * 0x1 means a new items list and 0x2 a full rebind; the starting value -1 has both set.
   */
  private long dirtyFlags = -1L;

  public FriendItemChatbotListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There is one slot because the root view itself is the RecyclerView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FriendItemChatbotListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is a bit no setter uses; the 0x3 mask below still covers it, so a full invalidate
        // rebinds the list.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, Object variable) {
    boolean variable_Set = true;
    // 8 is the variable id for items; other ids return false.
    if (8 == localFieldId) {
      setItems((ArrayList) variable);
    }
    else {
      variable_Set = false;
    }
    return variable_Set;
  }

  public void setItems(ArrayList Items) {
    this.items = Items;
    synchronized(this) {
      // Bit 0 marks the items changed; the list is read again on the next executeBindings.
      dirtyFlags |= 0x1L;
    }
    // 8 is the same id that setVariable matches.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared under the lock, so a setItems call during the bind schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is copied into a local once, so the whole bind uses one list.
    ArrayList items = this.items;

    if ((dirtyFlags & 0x3L) != 0) {

      // The items are passed as they are, null included, when either bit is set.
      RecyclerBindings.setItems(this.recyclerView, items, true);
    }
  }
}
