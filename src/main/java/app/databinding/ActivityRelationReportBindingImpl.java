/*
 * Binds a layout whose only views are a constraint root and a web view, with nothing to observe or
 * compute. The dirty word still follows the usual cycle. invalidateAll sets it, and the scheduled
 * pass clears it. hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Binding with no variables and no observed fields. It only exposes the web view found by id.
 */
public class ActivityRelationReportBindingImpl extends ActivityRelationReportBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes. The web view is located through its id at slot 1, and the root is at
    // slot 0.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webview, 1);
  }

  /**
   * -1 makes hasPendingBindings true until the first bind clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityRelationReportBindingImpl(@Nullable DataBindingComponent bindingComponent, View main) {
    this(bindingComponent, main, ViewDataBinding.mapBindings(bindingComponent, main, 2, sIncludes, sViewsWithIds));
  }

  private ActivityRelationReportBindingImpl(DataBindingComponent bindingComponent, View main, Object[] bindings) {
    // Zero local fields, so onFieldChange never receives a call it must handle.
    super(bindingComponent, main, 0
        , (WebView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Only the root's mapping tag is cleared here; the web view's tag is not touched.
    this.rootLayout.setTag(null);
    setRootTag(main);
    // Schedules a single pass, and once that pass clears the flags, hasPendingBindings becomes
    // false.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No slot is ever registered, so every call falls through to false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no bound expressions, so a pass only consumes the dirty flags.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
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
      // Bit 0x1 is the only flag this binding uses.
      mDirtyFlags = 0x1L;
    }
    // rebind binding
    requestRebind();
  }

}
