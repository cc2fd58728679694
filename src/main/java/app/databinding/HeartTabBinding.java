/*
 * Binds a coupon view model's observable values onto a header made of a container, an image, a tab
 * strip and three text views, and turns taps on three of those views into view model calls. Each
 * observable the model exposes gets a listener slot (0–4 and 6), and the model itself uses slot 5.
 * A change in slot n sets dirty bit 2^n through the matching onChange method, and bit 128 stands
 * for a full rebind. executeBindings takes and clears the bits under the lock, recomputes and
 * re-registers only the values whose mask matches, and then writes only the matching views. With
 * no model set, every value falls back to false, 0 or "0".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import app.heartstore.viewmodel.CouponViewModel;
import click.ClickHandler;

public class HeartTabBinding extends FragmentHeartBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three view ids are mapped to binding slots 7–9; the views with no entry here fill slots 0–6
     * through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.evnetra.hellobot.R.id.container_heart, 7);
        sViewsWithIds.put(com.applovin.mediation.R.id.textView, 8);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.pager_heart, 9);
    }

    /**
     * All three handlers share this binding as listener, and the id each one gets in the
     * constructor (3, 1, 2) is what onClick switches on.
     */
    private final View.OnClickListener mOnTabClick;
    private final View.OnClickListener mOnPrevClick;
    private final View.OnClickListener mOnNextClick;
    private final ConstraintLayout mRoot;
    private final LinearLayout mContainer;
    private final ImageView mImage;
    /**
     * All bits start set, so the binding reads as pending until the constructor's invalidateAll
     * replaces them with 128.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the root's views into a 10-entry array (slots 0–9) and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public HeartTabBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        10,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CouponViewModel vm = this.mHeartModel;
        boolean descTextVisible = false;
        boolean heartCountVisible = false;
        int vmCouponCount = 0;
        boolean itemText = false;
        boolean showAction = false;
        String countText = null;
        String heartDescText = null;
        String actionText = null;

        // 255 covers bits 1 through 128, so any observable, a model change or a full rebind
        // qualifies. Each per-value mask below combines one observable bit with 32 (model
        // replaced) and 128 (full rebind); for example, 161 = 128 + 32 + 1 for the notice flag.
        long bindFlags = 255L & dirtyFlags;
        if (bindFlags != 0L) {
            if ((dirtyFlags & 161L) != 0L) {
                ObservableBoolean notice = vm != null ? vm.getCouponNotice() : null;
                // Re-registering on every pass moves the slot-0 listener to whichever
                // ObservableBoolean the current model returns, so the observable of a replaced
                // model stops triggering rebinds.
                updateRegistration(
                        0,
                        notice
                );
                descTextVisible = notice != null ? notice.get() : false;
            }

            if ((dirtyFlags & 162L) != 0L) {
                ObservableInt couponTotal = vm != null ? vm.getCouponTotal() : null;
                updateRegistration(
                        1,
                        couponTotal
                );
                int couponTotalValue = couponTotal != null ? couponTotal.get() : 0;
                // The tab strip appears only for more than one coupon: a total of 1 gives false
                // and 2 gives true, and a missing total counts as 0.
                heartCountVisible = couponTotalValue > 1;
            }

            if ((dirtyFlags & 164L) != 0L) {
                ObservableInt couponCount = vm != null ? vm.getCouponCount() : null;
                updateRegistration(
                        2,
                        couponCount
                );

                // isBottomView() is read directly and not observed, so it is re-read only when bit
                // 4, 32 or 128 brings the code into this block.
                boolean couponCountVal = vm != null && vm.isBottomView();

                // 512 marks that the container may be shown, 256 that it stays hidden
                if ((dirtyFlags & 164L) != 0L) {
                    if (couponCountVal) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // A missing count observable still produces text: 0 becomes "0" rather than null.
                vmCouponCount = couponCount != null ? couponCount.get() : 0;
                itemText = couponCountVal;
                countText = Integer.toString(vmCouponCount);
            }

            if ((dirtyFlags & 168L) != 0L) {
                ObservableInt totalHeart = vm != null ? vm.getTotalHeart() : null;
                updateRegistration(
                        3,
                        totalHeart
                );
                int totalHeartVal = totalHeart != null ? totalHeart.get() : 0;
                heartDescText = Integer.toString(totalHeartVal);
            }

            if ((dirtyFlags & 176L) != 0L) {
                ObservableInt gauge = vm != null ? vm.getGauge() : null;
                updateRegistration(
                        4,
                        gauge
                );
                int gaugeVal = gauge != null ? gauge.get() : 0;
                // The gauge value goes onto heartAction as decimal text, and with no model or
                // observable it shows "0".
                actionText = Integer.toString(gaugeVal);
            }

            if ((dirtyFlags & 224L) != 0L) {
                ObservableBoolean hasCoupon = vm != null ? vm.getHasCoupon() : null;
                updateRegistration(
                        6,
                        hasCoupon
                );
                boolean hasCouponVal = hasCoupon != null ? hasCoupon.get() : false;
                showAction = hasCouponVal;
            }
        }

        // The container is shown only when the model reports bottom view (bit 512, set above) and
        // the coupon count is positive. Bottom view with count 3 gives true; count 0, or no bottom
        // view, gives false. If the 164 block did not run, vmCouponCount stays 0 and itemText
        // stays false, so the result is false, and it is applied only under coreFlags anyway.
        boolean containerVisible = (dirtyFlags & 512L) != 0L && vmCouponCount > 0;
        long coreFlags = dirtyFlags & 164L;
        if (coreFlags == 0L || !itemText) {
            containerVisible = false;
        }

        // Click listeners are attached only on a full rebind, because the handler objects never
        // change after construction.
        if ((dirtyFlags & 128L) != 0L) {
            mContainer.setOnClickListener(mOnPrevClick);
            heartDescription.setOnClickListener(mOnTabClick);
            heartAction.setOnClickListener(mOnNextClick);
        }
        // The count text and the container visibility are written together because both come from
        // the same 164 block.
        if (coreFlags != 0L) {
            ViewBindings.setViewVisibility(mContainer, containerVisible, false);
            TextBindingAdapter.setText(heartCount, countText);
        }
        if ((dirtyFlags & 161L) != 0L) {
            ViewBindings.setViewVisibility(mImage, descTextVisible, false);
        }
        if ((dirtyFlags & 162L) != 0L) {
            ViewBindings.setViewVisibility(tabLayout, heartCountVisible, false);
        }
        if ((dirtyFlags & 168L) != 0L) {
            TextBindingAdapter.setText(heartDescription, heartDescText);
        }
        if ((dirtyFlags & 176L) != 0L) {
            TextBindingAdapter.setText(heartAction, actionText);
        }
        // heartAction's visibility follows hasCoupon (bit 64), while its text follows the gauge
        // (bit 16).
        if ((dirtyFlags & 224L) != 0L) {
            ViewBindings.setViewVisibility(heartAction, showAction, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 instead of OR-ing is enough, because every view mask in
            // executeBindings includes 128.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a listener callback by the slot it was registered under in executeBindings or
        // setHeartViewModel; each cast matches the type stored in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleObservable(
                        (ObservableBoolean) object,
                        fieldId
                );
            case 1:
                return onChangeSizeObservable(
                        (ObservableInt) object,
                        fieldId
                );
            case 2:
                return onChangeCountObservable(
                        (ObservableInt) object,
                        fieldId
                );
            case 3:
                return onChangeTotalObservable(
                        (ObservableInt) object,
                        fieldId
                );
            case 4:
                return onChangeIndexObservable(
                        (ObservableInt) object,
                        fieldId
                );
            case 5:
                return onChangeHeartViewModel(
                        (CouponViewModel) object,
                        fieldId
                );
            case 6:
                return onChangeEnabledObservable(
                        (ObservableBoolean) object,
                        fieldId
                );
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The ids come from the handlers built in the constructor: 1 is the container, 2 is
        // heartAction and 3 is heartDescription, and the last two both open the coupon list. With
        // no model set, taps do nothing.
        switch (sourceId) {
            case 1: {
                CouponViewModel vm = this.mHeartModel;
                if (vm != null) {
                    vm.onCouponClick();
                }
                break;
            }
            case 2: {
                CouponViewModel vm = this.mHeartModel;
                if (vm != null) {
                    vm.openCouponList();
                }
                break;
            }
            case 3: {
                CouponViewModel vm = this.mHeartModel;
                if (vm != null) {
                    vm.openCouponList();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // 55 is the only variable id accepted; other ids return false, so the caller can tell the
        // value was not stored.
        if (55 == variableId) {
            handled = true;
            setHeartViewModel((CouponViewModel) variable);
        }
        return handled;
    }

    /**
     * Only field id 0 is acted on. Any other id leaves the flags alone and returns false, so no
     * rebind is requested; the same rule holds for each onChange method below.
     */
    private boolean onChangeHeartViewModel(CouponViewModel model, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Slot 0 holds couponNotice, and its bit 1 reruns only the image visibility block.
     */
    private boolean onChangeVisibleObservable(ObservableBoolean observable, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Slot 1 holds couponTotal, and its bit 2 drives only the tab strip visibility.
     */
    private boolean onChangeSizeObservable(ObservableInt observable, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Slot 2 holds couponCount, and its bit 4 reruns the count text and the container visibility,
     * which also re-reads isBottomView().
     */
    private boolean onChangeCountObservable(ObservableInt observable, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Slot 3 holds totalHeart, and its bit 8 updates heartDescription's text.
     */
    private boolean onChangeTotalObservable(ObservableInt observable, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Slot 4 holds the gauge, and its bit 16 updates heartAction's text.
     */
    private boolean onChangeIndexObservable(ObservableInt observable, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Slot 6 holds hasCoupon, and its bit 64 updates heartAction's visibility.
     */
    private boolean onChangeEnabledObservable(ObservableBoolean observable, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            changed = true;
        }
        return changed;
    }

    public void setHeartViewModel(CouponViewModel viewModel) {
        // Registering the model in slot 5 lets a notification from the model itself set bit 32.
        // Bit 32 is in every view mask, so a new model refreshes every value and re-registers all
        // six observables on the next pass.
        updateRegistration(5, viewModel);
        this.mHeartModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * The 7 passed up matches the listener slots 0–6 used here, and each cast relies on the slot
     * numbers mapBindings assigns for this layout.
     */
    private HeartTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                7,
                (LinearLayout) bindings[7],
                (ViewPager) bindings[9],
                (TabLayout) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4]
        );
        mRoot = (ConstraintLayout) bindings[0];
        // Once captured, the tags that mapBindings used to locate these views are cleared.
        mRoot.setTag(null);
        mContainer = (LinearLayout) bindings[1];
        mContainer.setTag(null);
        mImage = (ImageView) bindings[2];
        mImage.setTag(null);
        tabLayout.setTag(null);
        heartCount.setTag(null);
        heartDescription.setTag(null);
        heartAction.setTag(null);

        setRootTag(root);

        mOnTabClick = new ClickHandler(
                this,
                3
        );
        mOnPrevClick = new ClickHandler(
                this,
                1
        );
        mOnNextClick = new ClickHandler(
                this,
                2
        );

        // Queues the first full rebind; no view shows model data until it runs.
        invalidateAll();
    }
}
