/*
 * Binds the matching-again dialog to a MatchingAgainDetailViewModel. Three LiveData values (detail
 * response, chatbot profile URL and user profile URL) and two ObservableBoolean flags
 * (matchingProgress and detailLoading) are registered in slots 0 to 4. Each change sets one dirty
 * bit, and executeBindings refreshes only the views tied to the set bits. The response fills the
 * price, title, body and action texts, the URLs load the two images, matchingProgress sets the
 * enabled state of the root layout and title, and detailLoading switches between the inner layout
 * and the progress bar. A click on closeButton2 reaches onClick through a ClickHandler, which
 * calls notifyMatchingEvent on the view model.
 */
package app.databinding;

import adapters.TextBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import click.ClickHandler;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.matching.model.response.MatchingAgainDetailResponse;
import com.evnetra.hellobot.matching.viewmodel.MatchingAgainDetailViewModel;
import de.hdodenhof.circleimageview.CircleImageView;
import app.binding2.ViewBindings;

public class MatchingAgainDetailBinding extends MatchingAgainDetailDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_ring has no binding expression, so mapBindings finds it by id at index 11 and hands
        // it to the superclass; its tag is never cleared below because it carries no binding
        // marker.
        sViewsWithIds.put(R.id.iv_ring, 11);
    }

    // views
    @Nullable
    private final ConstraintLayout layoutInner;
    @Nullable
    private final ConstraintLayout layoutRoot;
    @Nullable
    private final ProgressBar progressBar;
    private final ImageButton closeButton2;
    private final TextView priceText;
    private final View.OnClickListener clickCallback;
    /**
     * Pending work as bits: 0x1 response, 0x2 chatbot URL, 0x4 user URL, 0x8 matchingProgress,
     * 0x10 detailLoading, 0x20 view model replaced, 0x40 full invalidation; every access is inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    public MatchingAgainDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 view slots, indexes 0 to 11, are collected from the inflated layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MatchingAgainDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five registration slots hold the observables read in executeBindings; the view model
        // itself is never registered, so only setViewModel marks 0x20.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[11]
                , (CircleImageView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        // Overwritten by invalidateAll at the end of the constructor, which sets 0x40.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.profileImage.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutInner = (ConstraintLayout) bindings[1];
        this.layoutInner.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.closeButton2 = (ImageButton) bindings[2];
        this.closeButton2.setTag(null);
        this.priceText = (TextView) bindings[9];
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // The callback is assigned before invalidateAll so that it exists for the first binding
        // pass, which installs it on closeButton2. The id 1 comes back to onClick as callbackId.
        this.clickCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    /**
     * Returns whether any bound value is still waiting to be applied to the views.
     *
     * @return {@code true} if the Binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the id of the bound view model variable
        if (55 == variableId) {
            this.setViewModel((MatchingAgainDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks every binding as dirty and requests a new rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, and it is the only bit that installs the click listener.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 holds the chatbot profile URL, slot 2 the user profile URL, slot 3
        // matchingProgress and slot 4 detailLoading. Each handler sets bit 1 << slot, and the
        // unchecked casts depend on each slot holding the type registered there.
        switch (localFieldId) {
            case 0:
                return this.onChangeButtonData((LiveData<MatchingAgainDetailResponse>) object, fieldId);
            case 1:
                return this.onChangeTitleData((LiveData<String>) object, fieldId);
            case 2:
                return this.onChangeDescriptionData((LiveData<String>) object, fieldId);
            case 3:
                return this.onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Executes data binding, updating the views whose values are dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step, so changes arriving during the view
        // updates set new bits and cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // reset the value of mDirtyFlags
            this.mDirtyFlags = 0L;
        }

        // Defaults used when the view model or a value is null: flags false and strings null.
        boolean loadingFlagToBool_boolean_false = false;
        MatchingAgainDetailViewModel viewModel = this.viewModel;
        boolean loadingFlag_boolean_false = false;
        boolean enabledFlag_boolean_false = false;
        String buttonDataToPriceText_String = null;
        String buttonDataToButtonTitle_String_true = null;
        String buttonDataToTitle_String = null;
        String buttonDataToDescription = null;
        String viewModelChatbotToUrl = null;
        String viewModelUserToUrl = null;

        if ((dirtyFlags & 0x7fL) != 0) { // dirtyFlags & 0x7fL != 0

            // The response is re-read on 0x1, 0x20 or 0x40.
            if ((dirtyFlags & 0x61L) != 0) { // dirtyFlags & 0x61L != 0

                // read viewModel.matchingAgainDetail
                LiveData<MatchingAgainDetailResponse> buttonData = null;
                if (viewModel != null) {
                    buttonData = viewModel.getObserveMatchingAgainDetailData();
                }
                // Through updateLiveDataRegistration, LiveData changes reach onFieldChange only
                // while a LifecycleOwner is set on this binding.
                this.updateLiveDataRegistration(0, buttonData);

                // getValue reads the LiveData's current value at binding time. A null response
                // leaves the title, button title and description null.
                MatchingAgainDetailResponse buttonData_MatchingAgainDetailResponse = buttonData != null ? buttonData.getValue() : null;
                int buttonDataToPrice_int = 0;

                // For example, a response with price 30 gives priceText "30".
                if (buttonData_MatchingAgainDetailResponse != null) { // buttonData_MatchingAgainDetailResponse != null

                    // read buttonData.buttonTitle
                    buttonDataToButtonTitle_String_true = buttonData_MatchingAgainDetailResponse.getButtonTitle();
                    // read buttonData.title
                    buttonDataToTitle_String = buttonData_MatchingAgainDetailResponse.getTitle();
                    // read buttonData.description
                    buttonDataToDescription = buttonData_MatchingAgainDetailResponse.getDescription();
                    // read buttonData.price
                    buttonDataToPrice_int = buttonData_MatchingAgainDetailResponse.getPrice();
                } // buttonData_MatchingAgainDetailResponse != null

                // without a response the price shows as 0
                buttonDataToPriceText_String = Integer.toString(buttonDataToPrice_int);
            } // dirtyFlags & 0x61L != 0

            if ((dirtyFlags & 0x62L) != 0) { // dirtyFlags & 0x62L != 0

                // read viewModel.chatbotProfileUrl
                LiveData<String> viewModelChatbotProfileUrl = null;
                if (viewModel != null) {
                    viewModelChatbotProfileUrl = viewModel.getObserveChatbotProfileUrl();
                }
                this.updateLiveDataRegistration(1, viewModelChatbotProfileUrl);

                viewModelChatbotToUrl = (viewModelChatbotProfileUrl != null ? viewModelChatbotProfileUrl.getValue() : null);
            } // dirtyFlags & 0x62L != 0

            if ((dirtyFlags & 0x64L) != 0) { // dirtyFlags & 0x64L != 0

                // read viewModel.userProfileUrl
                LiveData<String> viewModelUserProfileUrl = null;
                if (viewModel != null) {
                    viewModelUserProfileUrl = viewModel.getObserveUserProfileUrl();
                }
                this.updateLiveDataRegistration(2, viewModelUserProfileUrl);

                viewModelUserToUrl = (viewModelUserProfileUrl != null ? viewModelUserProfileUrl.getValue() : null);
            } // dirtyFlags & 0x64L != 0

            if ((dirtyFlags & 0x68L) != 0) { // dirtyFlags & 0x68L != 0

                // read viewModel.matchingProgress
                ObservableBoolean viewModelMatchingProgress = null;
                if (viewModel != null) {
                    viewModelMatchingProgress = viewModel.getMatchingProgress();
                }
                this.updateRegistration(3, viewModelMatchingProgress);

                // The matchingProgress value becomes the enabled state applied below.
                if (viewModelMatchingProgress != null) { // viewModelMatchingProgress != null

                    // read viewModel.matchingProgress.get()
                    enabledFlag_boolean_false = viewModelMatchingProgress.get();

                } // viewModelMatchingProgress != null
            } // dirtyFlags & 0x68L != 0

            if ((dirtyFlags & 0x70L) != 0) { // dirtyFlags & 0x70L != 0

                // read viewModel.detailLoading
                ObservableBoolean viewModelDetailLoading = null;
                if (viewModel != null) {
                    viewModelDetailLoading = viewModel.getDetailLoading();
                }
                this.updateRegistration(4, viewModelDetailLoading);

                boolean loadingFlagToBool = false;

                if (viewModelDetailLoading != null) { // viewModelDetailLoading != null

                    // read viewModel.detailLoading.get()
                    loadingFlagToBool = viewModelDetailLoading.get();

                } // viewModelDetailLoading != null

                // detailLoading yields two opposite flags. With loading true, layoutInner gets
                // false and progressBar gets true; with loading false, the reverse.
                loadingFlagToBool_boolean_false = !loadingFlagToBool;
                loadingFlag_boolean_false = loadingFlagToBool;
            } // dirtyFlags & 0x70L != 0
        } // dirtyFlags & 0x7fL != 0

        if ((dirtyFlags & 0x68L) != 0) { // dirtyFlags & 0x68L != 0
            // The same matchingProgress value sets the enabled state of both rootLayout and
            // titleText.
            rootLayout.setEnabled(enabledFlag_boolean_false);
            titleText.setEnabled(enabledFlag_boolean_false);
        } // dirtyFlags & 0x68L != 0

        if ((dirtyFlags & 0x62L) != 0) { // dirtyFlags & 0x62L != 0
            // The chatbot profile URL is loaded into closeButton, and the user profile URL into
            // profileImage.
            app.binding2.ViewBindings.loadCircleImage(this.closeButton, viewModelChatbotToUrl);
        } // dirtyFlags & 0x62L != 0

        if ((dirtyFlags & 0x64L) != 0) { // dirtyFlags & 0x64L != 0
            ViewBindings.loadImageArgb(this.profileImage, viewModelUserToUrl, false);
        } // dirtyFlags & 0x64L != 0

        if ((dirtyFlags & 0x70L) != 0) { // dirtyFlags & 0x70L != 0
            ViewBindings.setViewVisibility(this.layoutInner, loadingFlagToBool_boolean_false, false);
            ViewBindings.setViewVisibility(this.progressBar, loadingFlag_boolean_false, false);
        } // dirtyFlags & 0x70L != 0

        // Only invalidateAll sets 0x40, so the listener is installed on the first pass and after
        // any later invalidateAll, not on each data change.
        if ((dirtyFlags & 0x40L) != 0) { // dirtyFlags & 0x40L != 0
            this.closeButton2.setOnClickListener(clickCallback);
        } // dirtyFlags & 0x40L != 0

        if ((dirtyFlags & 0x61L) != 0) { // dirtyFlags & 0x61L != 0
            TextBindingAdapter.setText(this.priceText, buttonDataToPriceText_String);
            // The response's buttonTitle goes to titleText, its description to bodyText and its
            // title to actionText.
            TextBindingAdapter.setText(this.titleText, buttonDataToButtonTitle_String_true);
            TextBindingAdapter.setText(this.bodyText, buttonDataToDescription);
            TextBindingAdapter.setText(this.actionText, buttonDataToTitle_String);
        } // dirtyFlags & 0x61L != 0
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MatchingAgainDetailViewModel viewModel = this.viewModel;

        // callbackId is not checked because this binding creates only one ClickHandler. With no
        // view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.notifyMatchingEvent();
        }
    }

    /**
     * Slot 1 (chatbot profile URL): marks 0x2.
     */
    private boolean onChangeTitleData(LiveData<String> titleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (matchingProgress): marks 0x8.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean loadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (detailLoading): marks 0x10.
     */
    private boolean onChangeEnabledFlag(ObservableBoolean enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (detail response): marks 0x1, which refreshes the four texts.
     */
    private boolean onChangeButtonData(LiveData<MatchingAgainDetailResponse> buttonData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (user profile URL): marks 0x4.
     */
    private boolean onChangeDescriptionData(LiveData<String> descriptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20 so that every getter is called again and all five slots are registered afresh. Id
     * 55 is then reported to observers of this binding, and a rebind is requested.
     */
    public void setViewModel(@Nullable MatchingAgainDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
