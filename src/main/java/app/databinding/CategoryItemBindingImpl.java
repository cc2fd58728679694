/*
 * Binds a category list row. A CategoryItem is stored through setItem or setVariable, and each
 * pass reads its title and image URL once and pushes them into the title TextView and the icon
 * ImageView. Setters and invalidateAll set bits in the dirty flags under the object lock and
 * schedule a pass. executeBindings snapshots and clears the flags, then updates both views when
 * either the item bit or the initial-bind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.home.model.CategoryItem;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;

/**
 * Concrete category item binding that loads the icon image and sets the title text.
 */
public class CategoryItemBindingImpl extends CategoryItemBinding {
  /**
   * No included layouts and no id-only views, so every mapped view comes from a binding
   * expression.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root and title views are held here because the superclass constructor receives only the
   * icon image.
   */
  private final ConstraintLayout rootLayout;

  private final TextView titleView;

  // bit 0: item, bit 1: initial bind
  private long dirtyFlags = -1;

  public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 root layout, 1 icon image, 2 title text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.iconImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone marks the initial bind; setting an item later adds bit 0.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 34 is the generated id for the item variable; other ids are left unset.
    if (34 == variableId) {
      // Other ids return false, and an object that is not a CategoryItem makes the cast throw
      // ClassCastException.
      setItem((CategoryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(CategoryItem Item) {
    // The item is not observed, so later changes inside it are not shown until setItem runs again.
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Clearing in the same locked step keeps bits set by a setter during the pass for the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local, so both getters use the same item even if setItem runs during the
    // pass.
    CategoryItem item = this.item;
    java.lang.String itemImageUrl = null;
    java.lang.String itemTitle = null;
    // Mask 3 covers an item change (1) or the initial bind (2); a null item leaves both values
    // null.
    if ((dirtyFlags & 3) != 0) {
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.imageUrl
            itemImageUrl = item.getImageUrl();
        }
    }
    // Example: after construction the flags are 2, and setItem makes them 3. Because 3 & 3 is
    // nonzero, the URL and title go to the views. A later setItem gives 1, which is still inside
    // the mask, so every new item reaches the views.
    if ((dirtyFlags & 3) != 0) {
        // With a null item, both the image loader and text adapter are called with null values.
        ViewBindings.loadImage(this.iconImage, itemImageUrl, false);
        TextBindingAdapter.setText(this.titleView, itemTitle);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
