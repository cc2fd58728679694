/*
 * Binds a NativeAd into an ad row. setNativeAd or setVariable stores the ad and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes the bits under the lock and reads the icon URI,
 * the headline and the body, checking for null at each step. It then loads the icon, sets the two
 * texts and shows or hides headlineText and the ad view.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnetra.hellobot.R;

import app.binding2.ViewBindingAdapters;

/**
 * Binding for a native ad row; the ad is its only variable and it watches no observable fields.
 */
public class FriendsAdBindingImpl extends FriendsAdBinding {
  /**
   * There are no included layouts.
   */
  private static final IncludedLayouts includes = null;

  /**
   * These four views are found by id and stored at indexes 5 to 8 of the bindings array.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.content_container, 5);
    viewIdMap.put(R.id.container_content, 6);
    viewIdMap.put(R.id.ads_sponsored, 7);
    viewIdMap.put(R.id.ad_badge, 8);
  }
  // views
  private final ConstraintLayout rootLayout16;

  public FriendsAdBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 slots: root at 0, tagged views at 1 to 4, id-mapped views at 5 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }
  private FriendsAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, since nothing is observed.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (NativeAdView) bindings[1]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[5]
        );
    this.iconImage.setTag(null);
    this.headlineText.setTag(null);
    this.bodyText.setTag(null);
    this.nativeAdView.setTag(null);
    // Root layout in slot 0; it is kept only so its tag can be cleared.
    this.rootLayout16 = (ConstraintLayout) bindings[0];
    this.rootLayout16.setTag(null);
    setRootTag(root);
    // The all-ones initializer of dirtyFlags runs before this constructor body, so invalidateAll
    // leaves exactly 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; 0x1 marks a new native ad.
        dirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The ad is read once so the bind uses one consistent value.
    NativeAd nativeAd = mNativeAd;
    java.lang.String nativeAdHeadline = null;
    com.google.android.gms.ads.nativead.NativeAd.Image nativeAdIcon = null;
    android.net.Uri iconUri = null;
    // headlineLength stays 0 for a null headline, so the ad view is hidden.
    int headlineLength = 0;
    boolean headlineLengthInt0 = false;
    java.lang.String nativeAdGetUri2 = null;
    java.lang.String nativeAdBody = null;
    boolean nativeAdBody2 = false;

    // Every derived value stays null, 0 or false when the ad or any part of it is null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (nativeAd != null) {
          // read nativeAd.icon
          nativeAdIcon = nativeAd.getIcon();
          // read nativeAd.headline
          nativeAdHeadline = nativeAd.getHeadline();
          // read nativeAd.body
          nativeAdBody = nativeAd.getBody();
        }


        if (nativeAdIcon != null) {
          // read nativeAd.icon.uri
          iconUri = nativeAdIcon.getUri();
        }

        if (nativeAdHeadline != null) {
          // read nativeAd.headline.length()
          headlineLength = nativeAdHeadline.length();
        }
        // read nativeAd.headline.length() > 0
        headlineLengthInt0 = (headlineLength) > (0);
        // read nativeAd.body != null
        nativeAdBody2 = (nativeAdBody) != (null);
        // A null icon or URI passes null to the image loader.
        if (iconUri != null) {
          // read nativeAd.icon.uri.toString()
          nativeAdGetUri2 = iconUri.toString();
        }
    }
    // 0x3 is either a new ad or a full rebind; both reset all views.
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingAdapters.loadCircleImage(this.iconImage, nativeAdGetUri2);
      // headlineText receives the body and is shown only when the body is non-null; bodyText
      // receives the headline.
      TextViewBindingAdapter.setText(this.headlineText, nativeAdBody);
      ViewBindingAdapters.setViewVisibility(this.headlineText, nativeAdBody2, false);
      TextViewBindingAdapter.setText(this.bodyText, nativeAdHeadline);
      // The whole ad view is hidden when the headline is null or empty, since length 0 fails the >
      // 0 test.
      ViewBindingAdapters.setViewVisibility(this.nativeAdView, headlineLengthInt0, false);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 1 is the variable id for nativeAd; other ids return false.
    if (1 == variableId) {
      setNativeAd((NativeAd) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setNativeAd(NativeAd NativeAd) {
    // Stores the ad, then sets 0x1 so the next bind re-reads it.
    this.mNativeAd = NativeAd;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 1 matches the id that setVariable checks.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
