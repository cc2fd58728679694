/*
 * Binds one recommended chatbot row. setItems stores a nullable list, marks it dirty and requests
 * a rebind, and the next executeBindings pass pushes that list to the recycler view. No observable
 * fields are registered, so only setItems, setVariable and invalidateAll cause a rebind. The dirty
 * bits are read and cleared under a lock on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.util.viewpager.NestedScrollableHost;

import java.util.List;

import app.binding3.RecyclerBindings;

/**
 * Binds a nullable item list into the recycler view; a divider and a nested scroll host are looked
 * up but never bound.
 */
public class RecommendedChatbotItemBindingImpl extends RecommendedChatbotItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots 2 and 3 have ids but no bindings; slot 1, the recycler view, is a bound tag-only view
    // and slot 0 is the root.
    viewsWithIds.put(R.id.nested_scrollable_host, 2);
    viewsWithIds.put(R.id.view_divider, 3);
  }

  private long dirtyFlags;

  @NonNull
  private final ConstraintLayout rootLayout;

  public RecommendedChatbotItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The four slots are the root, the recycler view, the nested scroll host and the divider, and
    // the private constructor unpacks them by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private RecommendedChatbotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 is why onFieldChange has nothing to dispatch.
    super(bindingComponent, root, 0
        , (NestedScrollableHost) bindings[2]
        , (RecyclerView) bindings[1]
        , (View) bindings[3]
        );
    // Starts with every bit set; invalidateAll below then narrows it to 0x2.
    this.dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clearing the binding tags keeps them from being read again as layout tags.
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Schedules the first pass. Bit 0x2 meets the 0x3 mask, so the list, null at this point, is
    // pushed once.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 forces a full rebind; bit 0x1 is the items variable.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 34 is the items list; any other id is rejected and false is returned.
    if (34 == variableId) {
        setItems((List) variable);
    }
    else  {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered fields the switch has no cases, so every call returns false and never
    // sets a dirty bit.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setItems call during the pass sets a
      // fresh bit and triggers another rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List items = this.items;
    // Runs on either bit, so a full invalidate also pushes the current list, even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {
        RecyclerBindings.setItems(this.recyclerView, items, true);
    }
  }

  @Override
  public void setItems(@Nullable List items) {
    // Only the list reference is kept, so later changes to the same list object are not observed
    // and need another setItems call to be rebound.
    this.items = items;
    synchronized(this) {
        // Marks the list dirty before notifying listeners and scheduling the rebind that reads
        // this.items.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
}
