/*
 * Binds a RelationReportViewModel to the report row and keeps the row live. setReport registers
 * the model in local slot 7, and executeBindings registers each ObservableField the model returns
 * in slots 0 to 6. A change in a registered field arrives through onFieldChange, which ORs the
 * dirty bit for that slot. The next executeBindings copies and clears the flags under the lock and
 * refreshes only the views whose mask overlaps them. Bits 0x80 (a new or changed model) and 0x100
 * (invalidateAll) are in every mask, so they rebuild everything; only 0x100 attaches the two click
 * handlers, which forward to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.card.RelationReportViewModel;
import app.binding2.ViewBindings;
import click.ClickHandler;
import util.DrawableUtils;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatbotRelationReportItemBindingImpl extends ChatbotRelationReportItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 8 is found only by id and is then passed to the superclass as countText.
        sViewsWithIds.put(R.id.tv_go_report, 8);
    }
    // views
    private final ConstraintLayout mRootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ChatbotRelationReportItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8; slot 0 is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatbotRelationReportItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Local field count 8 covers registration slots 0 to 7, which updateRegistration uses
        // below and in executeBindings.
        super(bindingComponent, root, 8
                , (CircleImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[4]
        );

        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.summaryText.setTag(null);
        this.countText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Each ClickHandler carries the source id that onClick switches on: id 1 is attached to
        // avatarImage and id 2 to container in executeBindings.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x100 alone; every mask in executeBindings includes that
            // bit, so the next bind rereads all fields and also attaches the click listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 is the binding variable id of the view model
        if (55 == variableId) {
            setReport((RelationReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReport(RelationReportViewModel Report) {
        // Registering in slot 7 routes the model's own change notifications to onChangeItem; a new
        // model takes over that slot's registration.
        updateRegistration(7, Report);
        this.mReport = Report;
        synchronized(this) {
            // Bit 0x80 is in every field mask, so a new model refreshes every view but not the
            // click listeners, which need 0x100.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number, not the handler's name, decides the effect. Slot 0 holds
        // getReportTitle's field and drives titleText, slot 1 getProfileUrl drives avatarImage,
        // slot 2 getSenderName drives summaryText, slot 3 getReportImageUrl drives badgeImage,
        // slot 4 getDateText drives dateText's text, slot 5 getTimeText drives countText, and slot
        // 6 getShowDivider drives dateText's visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((ObservableField) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 3 :
                return onChangeName((ObservableField) object, fieldId);
            case 4 :
                return onChangeAge((ObservableField) object, fieldId);
            case 5 :
                return onChangeBadge((ObservableField) object, fieldId);
            case 6 :
                return onChangeOnline((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItem((RelationReportViewModel) object, fieldId);
        }
        // Slots outside 0 to 7 report no change, so nothing is rebound.
        return false;
    }
    private boolean onChangeItem(RelationReportViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the row dirty; notifications for any other property id return false
        // and are dropped, as in every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(ObservableField<String> low3ViewModelProfileImageUrl, int fieldId) {
        // Slot 0 maps to bit 0x1, which only mask 0x181 contains, so a change here refreshes
        // titleText alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> low3ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> low3ViewModelTitle, int fieldId) {
        // Slot 1 maps to bit 0x2, which only mask 0x182 contains, so a change here reloads the
        // avatarImage URL alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAge(ObservableField<String> low3ViewModelAge, int fieldId) {
        // Slot 4 maps to bit 0x10. For example, a new date string gives flags 0x10: 0x10 & 0x190
        // is nonzero, so dateText's text is set, but 0x10 & 0x1c0 is zero, so its visibility is
        // left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge(ObservableField<String> low3ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> low3ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnline(ObservableBoolean low3ViewModelOnline, int fieldId) {
        // Slot 6 maps to bit 0x40, which only mask 0x1c0 uses, so it changes dateText's visibility
        // without touching its text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; a field change that arrives while the views are being
        // written sets new bits and leads to another bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelationReportViewModel viewModel = mReport;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelProfileImageUrl = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<String> viewModelReportImageUrl = null;
        ObservableField<String> viewModelAge = null;
        ObservableField<String> viewModelStatusText = null;
        ObservableBoolean viewModelOnline = null;
        String viewModelNameGet = null;
        String viewModelProfileImageUrlGet = null;
        String viewModelSubtitleGet = null;
        boolean hasSubtitle = false;
        String viewModelReportImageUrlGet = null;
        String viewModelAgeGet = null;
        String viewModelStatusTextGet = null;
        boolean viewModelOnlineGet = false;

        // 0x1ff is the union of all nine bits; each read below runs only when its own slot bit,
        // 0x80 or 0x100 is present.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getReportTitle();
                    }
                    // Registration is redone on every pass through this block, so slot 0 follows
                    // the field object the current model returns, including after setReport swaps
                    // models.
                    updateRegistration(0, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.profileImageUrl
                        viewModelProfileImageUrl = viewModel.getProfileUrl();
                    }
                    updateRegistration(1, viewModelProfileImageUrl);

                    if (viewModelProfileImageUrl != null) {
                        // read viewModel.profileImageUrl.get()
                        viewModelProfileImageUrlGet = viewModelProfileImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSenderName();
                    }
                    updateRegistration(2, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }

                    // a null subtitle counts as empty
                    hasSubtitle = (viewModelSubtitleGet != null ? viewModelSubtitleGet.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reportImageUrl
                        viewModelReportImageUrl = viewModel.getReportImageUrl();
                    }
                    updateRegistration(3, viewModelReportImageUrl);

                    if (viewModelReportImageUrl != null) {
                        // read viewModel.reportImageUrl.get()
                        viewModelReportImageUrlGet = viewModelReportImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.age
                        viewModelAge = viewModel.getDateText();
                    }
                    updateRegistration(4, viewModelAge);

                    if (viewModelAge != null) {
                        // read viewModel.age.get()
                        viewModelAgeGet = viewModelAge.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getTimeText();
                    }
                    updateRegistration(5, viewModelStatusText);

                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.online
                        viewModelOnline = viewModel.getShowDivider();
                    }
                    updateRegistration(6, viewModelOnline);

                    if (viewModelOnline != null) {
                        // read viewModel.online.get()
                        viewModelOnlineGet = viewModelOnline.get();
                    }
            }
        }

        // Listeners are attached only on invalidateAll's bit; they read mReport when clicked, so
        // they need no reattaching when the model changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.container.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindings.loadImageArgb(this.avatarImage, viewModelProfileImageUrlGet, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // hasSubtitle governs both avatarImage and summaryText; for example, a sender name of
            // "" has length 0, so both get visibility false.
            ViewBindings.setViewVisibility(this.avatarImage, hasSubtitle,  false);
            TextBindingAdapter.setText(this.summaryText, viewModelSubtitleGet);
            ViewBindings.setViewVisibility(this.summaryText, hasSubtitle,  false);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ImageView reportImageView = this.badgeImage;
            // Passes the img_metadata_empty drawable and the message_rounded_corner_radius
            // dimension to loadCornerImage along with the report image URL.
            ViewBindings.loadCornerImage(reportImageView, viewModelReportImageUrlGet, DrawableUtils.getDrawable(reportImageView.getContext(), R.drawable.img_metadata_empty), this.badgeImage.getResources().getDimension(R.dimen.message_rounded_corner_radius));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextBindingAdapter.setText(this.dateText, viewModelAgeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // dateText's text comes from bit 0x10 but its visibility from bit 0x40, so each one
            // updates on its own.
            ViewBindings.setViewVisibility(this.dateText, viewModelOnlineGet,  false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextBindingAdapter.setText(this.countText, viewModelStatusTextGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Both cases read mReport at click time and skip the call when no model is set, so a click
        // before setReport does nothing.
        boolean low3ViewModelTJava = false;
        RelationReportViewModel ViewModel = null;

            switch (sourceId) {

                case 1: {
                    // viewModel.onAction()
                    ViewModel = mReport;

                    low3ViewModelTJava = (ViewModel) != (null);

                    if (low3ViewModelTJava) {
                        // Source 1 is the avatarImage listener.
                        ViewModel.onSenderClick();
                    }
                    break;
                }
                case 2: {
                    // viewModel.openPlay()
                    ViewModel = mReport;

                    low3ViewModelTJava = (ViewModel) != (null);

                    if (low3ViewModelTJava) {
                        // Source 2 is the container listener.
                        ViewModel.openPlay();
                    }
                    break;
                }
            }

    }
    // Listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

}
