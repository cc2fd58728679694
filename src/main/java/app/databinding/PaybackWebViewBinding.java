/*
 * Binds the payback web screen. It maps the inflated views into an eight-slot array, hands them to
 * the parent binding, and connects a PurchaseClickHandler view model to the title's click and to
 * the contained toolbar binding. Setters and observed-field changes set bits in dirtyFlags under a
 * lock and request a rebind. executeBindings later takes those bits and pushes values to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart.custom.HeartPaybackView;
import com.evnetra.hellobot.util.custom.CloseButton;

import app.imagetext.PurchaseClickHandler;
import click.ClickHandler;

public class PaybackWebViewBinding extends ActivityPackageWebBinding implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eight slots. Index 0 is the root, 1 is the title and 2 is the payback container,
    // whose included layout_webview binding goes in slot 3. The view ids below take slots 4
    // through 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
        new String[] {"layout_webview"},
        new int[] {3},
        new int[] {R.layout.layout_webview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_web, 4);
    sViewsWithIds.put(R.id.btn_close, 5);
    sViewsWithIds.put(R.id.webview_title, 6);
    sViewsWithIds.put(R.id.container_payback, 7);
  }

  private final ConstraintLayout webviewContainer;

  private final ConstraintLayout paybackContainer;

  private final View.OnClickListener clickListener;

  // bit 0: viewModel, bit 1: included webview layout, bit 2: initial bind
  private long dirtyFlags = -1;

  public PaybackWebViewBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills the array by walking root, using sIncludes and sViewsWithIds to decide
    // which slot each view or included binding takes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PaybackWebViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 reserves observer slot 0 for the view model and slot 1 for the
    // included webview layout, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (CloseButton) bindings[5]
        , (HeartPaybackView) bindings[7]
        , (LayoutWebviewBinding) bindings[3]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[6]
        );
    this.setContainedBinding(this.toolbar);
    this.webviewContainer = (ConstraintLayout) bindings[0];
    // Clearing the tags that mapBindings used to find these views stops them being read again as
    // binding markers.
    this.webviewContainer.setTag(null);
    this.paybackContainer = (ConstraintLayout) bindings[2];
    this.paybackContainer.setTag(null);
    this.titleView.setTag(null);
    this.setRootTag(root);
    // One listener instance with source id 1 serves every click routed through onClick.
    this.clickListener = new ClickHandler(this, 1);
    // Sets dirtyFlags to 4, replacing the initial -1, so the first executeBindings attaches the
    // click listener even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The contained toolbar binding counts too, so pending work there keeps this binding reporting
    // pending.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (55 == variableId) {
      // A value of any type other than PurchaseClickHandler makes this cast throw
      // ClassCastException. Other variable ids leave this binding unchanged and return false.
      setViewModel((PurchaseClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PurchaseClickHandler ViewModel) {
    // Registering under local field 0 routes later change notifications from this object to
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared inside the lock. A change that arrives during binding
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PurchaseClickHandler viewModel = this.viewModel;
    // Mask 5 covers bits 0 and 2. The first pass with flags 4 gives 4 & 5 = 4 and pushes the
    // current view model, which may be null. A later setViewModel gives flags 1, which passes this
    // test, while 1 & 4 = 0 skips the listener below.
    if ((dirtyFlags & 5) != 0) {
        this.toolbar.setWebContent(viewModel);
    }
    if ((dirtyFlags & 4) != 0) {
        this.titleView.setOnClickListener(this.clickListener);
    }
    // The nested toolbar binding runs its own pending bindings after this pass has handed it the
    // view model.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PurchaseClickHandler) object, fieldId);
      case 1 :
        return onChangeLayoutWebview((LayoutWebviewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PurchaseClickHandler ViewModel, int fieldId) {
    // Only field id 0 marks a change. Any other id returns false, which tells the base class there
    // is nothing to rebind.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutWebview(LayoutWebviewBinding LayoutWebview, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    PurchaseClickHandler viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click that arrives before a view model is set is ignored instead of throwing.
    if (viewModelJavaLangObjectNull) {
      viewModel.onPurchaseClick(callbackArg_0);
    }
  }

}
