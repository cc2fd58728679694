/*
 * Binds a coupon dialog layout to a CouponViewModel in both directions. Observer callbacks from
 * the view model and its LiveData set bits in mDirtyFlags. executeBindings later takes those bits
 * and redraws only the views whose mask matches. Edits in three text fields and two checkboxes
 * flow back into the view model's MutableLiveData through InverseBindingListener objects. Clicks
 * reach onClick with an id that picks a view model action. setViewModel, or setVariable with id
 * 55, installs the view model; until then every value binds as null or false.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import adapters.CompoundButtonBindingAdapter;
import adapters.TextBindingAdapter;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.model.CouponInfo;
import heartstore.viewmodel.CouponViewModel;

public class CouponDetailBinding extends DialogGoodsCouponBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, each with its index in the bindings
     * array. For example, index 14 is the coupon-number container and index 15 the coupon image.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_coupon_number, 14);
        sViewsWithIds.put(R.id.img_coupon, 15);
        sViewsWithIds.put(R.id.container_input_phone_number, 16);
        sViewsWithIds.put(R.id.container_policy_agree, 17);
        sViewsWithIds.put(R.id.container_third_party_agree, 18);
    }

    /**
     * Two-way listeners, one per editable view. Each reads the view's current value and writes it
     * into a view model MutableLiveData. executeBindings attaches them on a full-rebind pass.
     */
    private InverseBindingListener firstInputListener;
    private InverseBindingListener secondInputListener;
    private InverseBindingListener thirdInputListener;
    private InverseBindingListener policyAgreeListener;
    private InverseBindingListener thirdPartyAgreeListener;
    /**
     * Pending-change bits: 1 guideMutable, 2 couponInfoMutable, 4 closeMutable, 8 noticeMutable,
     * 16 loadingMutable, 32 errorMutable, 64 the view model itself, 128 full rebind. It is read
     * and written only inside synchronized blocks, because observer callbacks set bits while
     * executeBindings clears them.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final CheckBox policyAgreeCheckBox;
    private final TextView bottomGuideView;
    private final TextView couponCodeView;
    private final TextView applyCouponView;
    private final CheckBox thirdPartyAgreeCheckBox;
    /**
     * mCallback2 carries id 1, mCallback4 carries id 2 and mCallback3 carries id 3. onClick
     * branches on those ids, not on the field names.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    public CouponDetailBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects the layout's views into a 19-slot array indexed as the private
        // constructor expects; index 0 is the root ConstraintLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private CouponDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 is the number of observer slots, 0 to 6, used by updateRegistration and
        // updateLiveDataRegistration. The remaining arguments are views the parent class exposes
        // as fields.
        super(bindingComponent, view, 7, (ImageButton) bindings[1], (Button) bindings[12], (LinearLayout) bindings[14], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (LinearLayout) bindings[18], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[5], (ImageView) bindings[15], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[2]);
        // Text from codeInput goes into noticeMutable. If the view model or the LiveData is null,
        // the edit is dropped silently.
        this.firstInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextBindingAdapter.getText(CouponDetailBinding.this.codeInput);
                CouponViewModel couponViewModel = CouponDetailBinding.this.mCoupon;
                boolean hasMutable = true;
                if (couponViewModel != null) {
                    MutableLiveData<String> noticeMutable = couponViewModel.getNoticeMutable();
                    if (noticeMutable == null) {
                        hasMutable = false;
                    }
                    if (hasMutable) {
                        noticeMutable.setValue(textString);
                    }
                }
            }
        };
        // Text from phoneInput goes into guideMutable, with the same null handling.
        this.secondInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextBindingAdapter.getText(CouponDetailBinding.this.phoneInput);
                CouponViewModel couponViewModel = CouponDetailBinding.this.mCoupon;
                boolean hasMutable = true;
                if (couponViewModel != null) {
                    MutableLiveData<String> guideMutable = couponViewModel.getGuideMutable();
                    if (guideMutable == null) {
                        hasMutable = false;
                    }
                    if (hasMutable) {
                        guideMutable.setValue(textString);
                    }
                }
            }
        };
        // Text from memoInput goes into errorMutable, with the same null handling.
        this.thirdInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextBindingAdapter.getText(CouponDetailBinding.this.memoInput);
                CouponViewModel couponViewModel = CouponDetailBinding.this.mCoupon;
                boolean hasMutable = true;
                if (couponViewModel != null) {
                    MutableLiveData<String> errorMutable = couponViewModel.getErrorMutable();
                    if (errorMutable == null) {
                        hasMutable = false;
                    }
                    if (hasMutable) {
                        errorMutable.setValue(textString);
                    }
                }
            }
        };
        // The policy checkbox state goes into closeMutable as a Boolean.
        this.policyAgreeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = CouponDetailBinding.this.policyAgreeCheckBox.isChecked();
                CouponViewModel couponViewModel = CouponDetailBinding.this.mCoupon;
                boolean hasMutable = true;
                if (couponViewModel != null) {
                    MutableLiveData<Boolean> closeMutable = couponViewModel.getCloseMutable();
                    if (closeMutable == null) {
                        hasMutable = false;
                    }
                    if (hasMutable) {
                        closeMutable.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        // Writes the third-party checkbox state into loadingMutable.
        this.thirdPartyAgreeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = CouponDetailBinding.this.thirdPartyAgreeCheckBox.isChecked();
                CouponViewModel couponViewModel = CouponDetailBinding.this.mCoupon;
                boolean hasMutable = true;
                if (couponViewModel != null) {
                    MutableLiveData<Boolean> thirdPartyAgreeMutable = couponViewModel.getLoadingMutable();
                    if (thirdPartyAgreeMutable == null) {
                        hasMutable = false;
                    }
                    if (hasMutable) {
                        thirdPartyAgreeMutable.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        // This value is overwritten with 128 by invalidateAll at the end of the constructor. Every
        // mask in executeBindings includes 128, so the first pass redraws every view and attaches
        // the listeners.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the layout markers mapBindings used to find these views.
        this.closeButton.setTag(null);
        this.applyButton.setTag(null);
        this.codeInput.setTag(null);
        this.phoneInput.setTag(null);
        this.memoInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.policyAgreeCheckBox = (CheckBox) bindings[10];
        this.policyAgreeCheckBox.setTag(null);
        this.bottomGuideView = (TextView) bindings[13];
        this.bottomGuideView.setTag(null);
        this.couponCodeView = (TextView) bindings[3];
        this.couponCodeView.setTag(null);
        this.applyCouponView = (TextView) bindings[4];
        this.applyCouponView.setTag(null);
        this.thirdPartyAgreeCheckBox = (CheckBox) bindings[8];
        this.thirdPartyAgreeCheckBox.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        // Tags the root view with this binding object so it can be looked up from the view later.
        setRootTag(view);
        this.mCallback2 = new click.ClickHandler(this, 1);
        this.mCallback4 = new click.ClickHandler(this, 2);
        this.mCallback3 = new click.ClickHandler(this, 3);
        invalidateAll();
    }

    /**
     * Observer callback for slot 6, the view model. Only property id 0, a whole-object change,
     * marks bit 64 and returns true to ask for a rebind. Any other id returns false and nothing is
     * redrawn.
     */
    private boolean onChangeCoupon(CouponViewModel couponViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 1, couponInfoMutable: marks bit 2 when the reported id is 0.
     */
    private boolean onChangeCouponData(MutableLiveData mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 4, loadingMutable: marks bit 16.
     */
    private boolean onChangePolicyData(MutableLiveData mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 2, closeMutable: marks bit 4.
     */
    private boolean onChangeSecondInput(MutableLiveData mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3, noticeMutable: marks bit 8.
     */
    private boolean onChangeThirdInput(MutableLiveData mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 0, guideMutable: marks bit 1.
     */
    private boolean onChangeFirstInput(MutableLiveData mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 5, errorMutable: marks bit 32.
     */
    private boolean onChangeThirdPartyData(MutableLiveData mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CouponViewModel couponViewModel = this.mCoupon;
        boolean thirdPartyAgreed = false;
        Spanned thirdPartyAgreeSpanned;
        Spanned privacyPolicySpanned;
        String guideText;
        String bottomGuide;
        String errorText;
        String couponCode;
        boolean policyAgreed;
        String title;
        String noticeText;
        // 255 covers every bit. With none set, every local keeps its empty default and no view is
        // written.
        if ((255 & dirtyFlags) != 0) {
            // 253 is every bit except 2, so a coupon-info change alone skips re-reading the five
            // input values. Re-registering each LiveData here moves the observer to whatever
            // instance the current view model returns, or drops it when the view model is null.
            if ((dirtyFlags & 253) != 0) {
                MutableLiveData<String> guideMutable = couponViewModel != null ? couponViewModel.getGuideMutable() : null;
                MutableLiveData<Boolean> closeMutable = couponViewModel != null ? couponViewModel.getCloseMutable() : null;
                MutableLiveData<String> noticeMutable = couponViewModel != null ? couponViewModel.getNoticeMutable() : null;
                MutableLiveData<Boolean> thirdPartyAgreeMutable = couponViewModel != null ? couponViewModel.getLoadingMutable() : null;
                MutableLiveData<String> errorMutable = couponViewModel != null ? couponViewModel.getErrorMutable() : null;
                updateLiveDataRegistration(0, guideMutable);
                updateLiveDataRegistration(2, closeMutable);
                updateLiveDataRegistration(3, noticeMutable);
                updateLiveDataRegistration(4, thirdPartyAgreeMutable);
                updateLiveDataRegistration(5, errorMutable);
                guideText = guideMutable != null ? guideMutable.getValue() : null;
                Boolean closeValue = closeMutable != null ? closeMutable.getValue() : null;
                noticeText = noticeMutable != null ? noticeMutable.getValue() : null;
                Boolean thirdPartyAgreeValue = thirdPartyAgreeMutable != null ? thirdPartyAgreeMutable.getValue() : null;
                errorText = errorMutable != null ? errorMutable.getValue() : null;
                // safeUnbox turns a null Boolean into false, so an unset LiveData shows as
                // unchecked.
                policyAgreed = ViewDataBinding.safeUnbox(closeValue);
                thirdPartyAgreed = ViewDataBinding.safeUnbox(thirdPartyAgreeValue);
            } else {
                policyAgreed = false;
                guideText = null;
                noticeText = null;
                errorText = null;
            }
            // 194 = 128 + 64 + 2: runs on a full rebind, a new view model, or a coupon-info
            // change.
            if ((dirtyFlags & 194) != 0) {
                MutableLiveData<CouponInfo> couponInfoMutable = couponViewModel != null ? couponViewModel.getCouponInfoMutable() : null;
                updateLiveDataRegistration(1, couponInfoMutable);
                CouponInfo couponInfo = couponInfoMutable != null ? couponInfoMutable.getValue() : null;
                couponCode = couponInfo != null ? couponInfo.getCouponCode() : null;
            } else {
                couponCode = null;
            }
            // 192 = 128 + 64: these strings come from plain getters that nothing observes, so they
            // refresh only on a full rebind or a new view model.
            if ((dirtyFlags & 192) != 0) {
                String privacyPolicyText;
                String thirdPartyAgreeText;
                if (couponViewModel != null) {
                    title = couponViewModel.getTitle();
                    privacyPolicyText = couponViewModel.getPrivacyPolicyText();
                    bottomGuide = couponViewModel.getBottomGuide();
                    thirdPartyAgreeText = couponViewModel.getThirdPartyAgreeText();
                } else {
                    thirdPartyAgreeText = null;
                    title = null;
                    privacyPolicyText = null;
                    bottomGuide = null;
                }
                // Each text is used as a format pattern with the single argument 63 and then
                // parsed as HTML into a Spanned. A null text stays null through both steps.
                String privacyPolicyFormatted = privacyPolicyText != null ? String.format(privacyPolicyText, 63) : null;
                String thirdPartyAgreeFormatted = thirdPartyAgreeText != null ? String.format(thirdPartyAgreeText, 63) : null;
                privacyPolicySpanned = privacyPolicyFormatted != null ? Html.fromHtml(privacyPolicyFormatted) : null;
                thirdPartyAgreeSpanned = thirdPartyAgreeFormatted != null ? Html.fromHtml(thirdPartyAgreeFormatted) : null;
            } else {
                thirdPartyAgreeSpanned = null;
                bottomGuide = null;
                privacyPolicySpanned = null;
                title = null;
            }
        } else {
            policyAgreed = false;
            thirdPartyAgreed = false;
            thirdPartyAgreeSpanned = null;
            bottomGuide = null;
            errorText = null;
            noticeText = null;
            guideText = null;
            privacyPolicySpanned = null;
            couponCode = null;
            title = null;
        }
        // Listeners are attached only when bit 128 is set, which invalidateAll does. Setting a new
        // view model alone does not reattach them.
        if ((dirtyFlags & 128) != 0) {
            this.closeButton.setOnClickListener(this.mCallback2);
            this.applyButton.setOnClickListener(this.mCallback3);
            TextBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.firstInputListener);
            TextBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.secondInputListener);
            TextBindingAdapter.setTextWatcher(this.memoInput, null, null, null, this.thirdInputListener);
            CompoundButtonBindingAdapter.setListeners(this.policyAgreeCheckBox, null, this.policyAgreeListener);
            this.applyCouponView.setOnClickListener(this.mCallback4);
            CompoundButtonBindingAdapter.setListeners(this.thirdPartyAgreeCheckBox, null, this.thirdPartyAgreeListener);
        }
        if ((dirtyFlags & 253) != 0) {
            // The apply button's enabled state depends on both checkbox flags and all three text
            // values, so it uses the wide 253 mask. When only bit 2 is set it is skipped and keeps
            // its last state.
            CouponViewModel.setButtonEnabled(this.applyButton, thirdPartyAgreed, policyAgreed, errorText, noticeText, guideText);
        }
        // 200 = 128 + 64 + 8: noticeMutable feeds codeInput. Likewise 193 (bit 1) feeds phoneInput
        // from guideMutable, and 224 (bit 32) feeds memoInput from errorMutable. For example, a
        // guide change alone gives dirtyFlags 1: 193 & 1 is nonzero while 200 & 1 and 224 & 1 are
        // zero, so only phoneInput is rewritten.
        if ((200 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.codeInput, noticeText);
        }
        if ((193 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.phoneInput, guideText);
        }
        if ((224 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.memoInput, errorText);
        }
        // 196 adds bit 4, closeMutable, to the base 192 for the policy checkbox.
        if ((196 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.policyAgreeCheckBox, policyAgreed);
        }
        // The privacy-policy HTML goes to titleText, the third-party HTML to subtitleText and the
        // view model title to descriptionText.
        if ((dirtyFlags & 192) != 0) {
            TextBindingAdapter.setText(this.bottomGuideView, bottomGuide);
            TextBindingAdapter.setText(this.titleText, privacyPolicySpanned);
            TextBindingAdapter.setText(this.subtitleText, thirdPartyAgreeSpanned);
            TextBindingAdapter.setText(this.descriptionText, title);
        }
        if ((dirtyFlags & 194) != 0) {
            TextBindingAdapter.setText(this.couponCodeView, couponCode);
        }
        // 208 adds bit 16, loadingMutable, to the base 192 for the third-party checkbox.
        if ((dirtyFlags & 208) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdPartyAgreeCheckBox, thirdPartyAgreed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeFirstInput((MutableLiveData) obj, i2);
            case 1:
                return onChangeCouponData((MutableLiveData) obj, i2);
            case 2:
                return onChangeSecondInput((MutableLiveData) obj, i2);
            case 3:
                return onChangeThirdInput((MutableLiveData) obj, i2);
            case 4:
                return onChangePolicyData((MutableLiveData) obj, i2);
            case 5:
                return onChangeThirdPartyData((MutableLiveData) obj, i2);
            case 6:
                return onChangeCoupon((CouponViewModel) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int i, View view) {
        if (i == 1) {
            CouponViewModel couponViewModel = this.mCoupon;
            if (couponViewModel != null) {
                couponViewModel.onCancel();
            }
        } else if (i == 2) {
            CouponViewModel couponViewModel = this.mCoupon;
            if (couponViewModel != null) {
                MutableLiveData<CouponInfo> couponInfoMutable = couponViewModel.getCouponInfoMutable();
                if (couponInfoMutable != null) {
                    CouponInfo couponInfo = couponInfoMutable.getValue();
                    if (couponInfo != null) {
                        couponViewModel.setNumber(couponInfo.getCouponCode());
                    }
                }
            }
        } else if (i == 3) {
            CouponViewModel couponViewModel = this.mCoupon;
            if (couponViewModel != null) {
                couponViewModel.updateExpired();
            }
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (55 != i) {
            return false;
        }
        setViewModel((CouponViewModel) obj);
        return true;
    }

    /**
     * Moves slot 6 to the new view model and marks bit 64 so every value derived from it is
     * re-read. It then notifies property 55 on this binding and schedules a rebind.
     */
    public void setViewModel(CouponViewModel couponViewModel) {
        updateRegistration(6, couponViewModel);
        this.mCoupon = couponViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
