/*
 * Binds a horizontal home section: a tag list fills a RecyclerView, a Boolean shows or hides
 * titleText, and a string is written to moreText. The setters set dirty bits 0x1 (tags), 0x2
 * (showAll) and 0x4 (title), and invalidateAll sets 0x8, which every mask includes.
 * executeBindings clears the flags under the lock, then touches only the views whose inputs
 * changed, so setting just the title leaves the list and the visibility alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindings;
import app.binding3.RecyclerBindings;
import adapters.TextBindingAdapter;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.util.viewpager.NestedScrollableHost;

import java.util.List;

public class HomeSectionListBinding extends HomeTagHorizontalSectionBinding {
  private static final ViewDataBinding.IncludedLayouts bindingNull = null;

  /**
   * Only the nested scrollable host is found by ID, in slot 4 of the five-slot array.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.nested_scrollable_host, 4);
  }

  // views
  private final ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags = -1L;

  public HomeSectionListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, bindingNull, viewIds));
  }

  private HomeSectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots: 4 host, 3 tagRecycler, 2 titleText, 1 moreText; slot 0 is the root, kept here as
    // rootLayout. Local field count 0 means nothing is observed.
    super(bindingComponent, root, 0, (NestedScrollableHost) bindings[4], (RecyclerView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[1]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tagRecycler.setTag(null);
    this.titleText.setTag(null);
    this.moreText.setTag(null);
    // "See all" opens the section as its title does.
    this.titleText.setOnClickListener(v -> moreText.performClick());
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // A raw List; only its null state and size are read here before it goes to setItems.
    final List tags = this.mTags;
    final Boolean showAll = this.mShowAll;
    final String sectionTitle = this.mSectionTitle;

    boolean chatbotListExist = false;
    boolean showAllValue = false;

    // Mask 0x9 is tags or invalidate; null or a size of 0 hides the whole section.
    if ((dirtyFlags & 0x9L) != 0) {
      chatbotListExist = tags != null && tags.size() > 0;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // A null showAll unboxes to false and hides titleText.
      showAllValue = ViewDataBinding.safeUnbox(showAll);
    }

    if ((dirtyFlags & 0x9L) != 0) {
      ViewBindings.setViewVisibility(this.rootLayout, chatbotListExist, false);
      RecyclerBindings.setItems(this.tagRecycler, tags, true);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewBindings.setViewVisibility(this.titleText, showAllValue, false);
    }
    // Mask 0xc; the section title goes on moreText, not titleText.
    if ((dirtyFlags & 0xcL) != 0) {
      TextBindingAdapter.setText(this.moreText, sectionTitle);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // IDs: 36 tags, 56 showAll, 52 section title.
    if (36 == variableId) {
      setTags((List) variable);
    } else if (56 == variableId) {
      setShowAll((Boolean) variable);
    } else if (52 == variableId) {
      setSectionTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter stores its value, sets its own bit under the lock, notifies the property under the
   * same ID setVariable uses, and requests a rebind; views change only when executeBindings runs.
   */
  @Override
  public void setTags(List tags) {
    this.mTags = tags;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setSectionTitle(String sectionTitle) {
    this.mSectionTitle = sectionTitle;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public void setShowAll(Boolean showAll) {
    this.mShowAll = showAll;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

}
