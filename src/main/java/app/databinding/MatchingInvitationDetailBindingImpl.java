/*
 * Binds a matching-detail screen to a MatchingConnectViewModel. Slot 0 observes the view model's
 * detail LiveData, and each rebind copies the detail's chatbot and requester images, type name and
 * colour, request message and target into the views. setViewModel or a LiveData change sets a
 * dirty bit and requests a rebind. executeBindings then takes a snapshot of the bits, clears them,
 * reads every value and applies it. A click on the start button goes through a ClickHandler with
 * id 1 to onClick, which calls cancel on whichever view model is current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.binding2.ViewBindings;
import app.matching.ui.TextColorAdapter;
import adapters.TextBindingAdapter;
import click.ClickHandler;
import util.DrawableUtils;

/**
 * Shows the details of a matching request and sends a cancel event when the start button is
 * clicked.
 */
public class MatchingInvitationDetailBindingImpl extends MatchingInvitationDetailBinding implements ClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here have ids but no bindings; indexes 7 and 8 are passed to the superclass so
     * they can be accessed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // bindings[7] becomes the superclass's third ImageView argument and bindings[8] its Button
        // argument, as the private constructor shows.
        sViewsWithIds.put(R.id.iv_ring, 7);
        sViewsWithIds.put(R.id.btn_start, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The start button is bindings[1]. It is kept here because this class attaches the click
     * listener to it.
     */
    @NonNull
    private final ImageButton startButton;
    // listeners
    private final android.view.View.OnClickListener callback;

    /**
     * mapBindings walks the root and fills an array of 9 views. Indexes come from the layout's
     * binding tags plus the ids in sViewsWithIds.
     */
    public MatchingInvitationDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }
    /**
     * The array order fixes which view each superclass field gets. For example, bindings[4], [5]
     * and [6] become textView24, textView25 and textView26 in that order.
     */
    private MatchingInvitationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the detail LiveData at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
        );
        // Each tagged view's tag is cleared once mapping is done, so the binding tags read by
        // mapBindings do not stay on the views.
        this.imageView2.setTag(null);
        this.imageView4.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startButton = (ImageButton) bindings[1];
        this.startButton.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        // setRootTag links the root view to this binding.
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        // The first bind is requested only after every field and the callback are set, because
        // executeBindings reads them all.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is also the only bit that attaches the click
                // listener, so the listener is set once and not again on data changes.
                this.dirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings. Several setter calls before it runs share one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    /**
     * fieldId 0 is the generic whole-object change that the LiveData observer reports. It marks
     * bit 0x1 and returns true so a rebind is requested. Any other id is ignored.
     */
    private boolean onChangeDetail(androidx.lifecycle.LiveData<com.evnetra.hellobot.matching.model.MatchingDetail> detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((androidx.lifecycle.LiveData<com.evnetra.hellobot.matching.model.MatchingDetail>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass starts a new one and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDetailGetChatbotProfileUrl = null;
        java.lang.String viewModelDetailGetTypeColor = null;
        int viewModelDetailGetTargetLength = 0;
        androidx.lifecycle.LiveData<com.evnetra.hellobot.matching.model.MatchingDetail> viewModelDetail = null;
        java.lang.String viewModelDetailGetTypeName = null;
        com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel viewModel = this.mVm;
        boolean viewModelDetailGetTargetLengthGt0 = false;
        java.lang.String viewModelDetailGetTarget = null;
        java.lang.String viewModelDetailGetRequestUserProfileUrl = null;
        java.lang.String viewModelDetailGetRequestMessage = null;
        com.evnetra.hellobot.matching.model.MatchingDetail viewModelDetailGet = null;

        // The mask 0x7 covers all three bits. A LiveData update alone (0x1) therefore still
        // re-reads and reapplies every field of the detail.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getMatchingDetail();
                }
                // Observing the LiveData depends on a lifecycle owner being set on this binding
                // elsewhere; a null LiveData unregisters slot 0.
                updateLiveDataRegistration(0, viewModelDetail);


                // A LiveData with no value yet gives null, which leaves every text and URL null.
                if (viewModelDetail != null) {
                    // read viewModel.detail.get()
                    viewModelDetailGet = viewModelDetail.getValue();
                }


                // When the detail is null, all six strings stay null and the target length falls
                // to 0.
                if (viewModelDetailGet != null) {
                    // read viewModel.detail.get().typeName
                    viewModelDetailGetTypeName = viewModelDetailGet.getTypeName();
                    // read viewModel.detail.get().typeColor
                    viewModelDetailGetTypeColor = viewModelDetailGet.getTypeColor();
                    // read viewModel.detail.get().requestUserProfileUrl
                    viewModelDetailGetRequestUserProfileUrl = viewModelDetailGet.getRequestUserProfileUrl();
                    // read viewModel.detail.get().target
                    viewModelDetailGetTarget = viewModelDetailGet.getTarget();
                    // read viewModel.detail.get().requestMessage
                    viewModelDetailGetRequestMessage = viewModelDetailGet.getRequestMessage();
                    // read viewModel.detail.get().chatbotProfileUrl
                    viewModelDetailGetChatbotProfileUrl = viewModelDetailGet.getChatbotProfileUrl();
                }


                // read viewModel.detail.get().target.length()
                viewModelDetailGetTargetLength = (viewModelDetailGetTarget) != (null) ? (viewModelDetailGetTarget.length()) : (0);


                // read (viewModel.detail.get().target.length()) > (0)
                viewModelDetailGetTargetLengthGt0 = (viewModelDetailGetTargetLength) > (0);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both images are loaded again on every pass, including passes caused only by a text
            // change.
            ViewBindings.loadCircleImage(this.imageView2, viewModelDetailGetChatbotProfileUrl);
            // The placeholder drawable is resolved on every rebind, not only once.
            ViewBindings.loadImageWithPlaceholder(this.imageView4, viewModelDetailGetRequestUserProfileUrl, DrawableUtils.getDrawable(this.imageView4.getContext(), R.drawable.img_userprofile_default));
            TextBindingAdapter.setText(this.textView24, viewModelDetailGetTypeName);
            // The colour string is handed to TextColorAdapter unchanged. It is null when there is
            // no detail.
            TextColorAdapter.setTagColor(this.textView24, viewModelDetailGetTypeColor);
            TextBindingAdapter.setText(this.textView25, viewModelDetailGetRequestMessage);
            // Worked example: target "ab" gives length 2, which is greater than 0, so the footer
            // is shown. A null target gives length 0 through the ternary above, so the footer is
            // hidden.
            TextBindingAdapter.setText(this.textView26, viewModelDetailGetTarget);
            // An empty or missing target hides the footer; its text is still set to that value
            // first.
            ViewBindings.setViewVisibility(this.textView26, viewModelDetailGetTargetLengthGt0, false);
        }
        // Without 0x4 set, only the data views are updated; the listener from the first bind stays
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is the ClickHandler built in the constructor. It routes the click to
            // onClick with id 1.
            this.startButton.setOnClickListener(this.callback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
            // The view model is read when the click happens, so a later setViewModel takes effect
            // without rebinding the listener.
            com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel viewModel = this.mVm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The ClickHandler id is not checked here, because this binding has only one callback.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A click with no view model set does nothing.
            if (viewModelJavaLangObjectNull) {


                // The click cancels the request through the view model. No view state is changed
                // here.
                viewModel.cancel();
            }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 55 carries the view model. Any other id returns false, so the caller knows
        // the variable was not taken.
        if (55 == variableId) {
            setViewModel((com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is not registered itself; only its detail LiveData is observed, so swapping
     * models is seen through bit 0x2.
     */
    public void setViewModel(@Nullable com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel ViewModel) {
        // The field is stored first, because both executeBindings and onClick read mVm.
        this.mVm = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(55) tells observers of this binding that the view-model property
        // changed.
        notifyPropertyChanged(55);
        // The rebind runs later. Bit 0x2 falls within 0x7, so every value is re-read from the new
        // model.
        super.requestRebind();
    }
}
