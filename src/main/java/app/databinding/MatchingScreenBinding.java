/*
 * Binds the matching screen's views to a MatchingViewModel: two buttons, a price view, four
 * recycler lists, three panels and an included close toolbar. Each observable the view model
 * exposes is registered in a numbered slot. When one changes, onFieldChange routes it to a handler
 * that sets one bit in mDirtyFlags, and a later executeBindings pass rereads only the values whose
 * bits are set and pushes them into views, finishing with the toolbar binding. Button clicks
 * return through onClick, which forwards them to the view model when one is attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import binding.BindingAdapters;
import click.ClickHandler;
import app.matching.ui.MatchingViewModel;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.matching.custom.MatchingPriceView;
import com.evnetra.hellobot.matching.model.MatchingSelection;

public class MatchingScreenBinding extends ActivityQuickMatchingBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 0x1 chatbots, 0x2 selection, 0x4 request message, 0x8 toolbar, 0x10
     * hasType, 0x20 types, 0x40 selections, 0x80 canStart, 0x100 view model, 0x200 options and
     * 0x400 full refresh. Higher bits only record branch results inside executeBindings. The -1
     * start value is overwritten by invalidateAll in the constructor, so the first pass runs on
     * 0x400 alone.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final MatchingPriceView priceView;
    @NonNull
    private final View divider2;
    /**
     * Both listeners are built in the constructor as ClickHandler instances with ids 1 and 2, and
     * they call back into onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback51;

    public MatchingScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the hierarchy's views into a 20-slot array using the include and id tables from
        // the static block, then hands that array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler follows one pattern: only field id 0 sets the handler's bit and
     * returns true, and any other field id is ignored and returns false. The bit written is the
     * one executeBindings tests for that value.
     */
    private boolean onChangeToolbarViewModel(CloseToolbarBinding ToolbarViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A change on the view model object itself sets 0x100, which is part of every recompute mask,
     * so all derived values are reread.
     */
    private boolean onChangeMatchingViewModel(MatchingViewModel MatchingViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSelectionList(ObservableList SelectionList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeQuickPickVisible(ObservableBoolean QuickPickVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeQuickStartEnabled(ObservableBoolean QuickStartEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeChatbotList(ObservableList ChatbotList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLabelText(ObservableField LabelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSelection(ObservableField Selection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOptionList(ObservableList OptionList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTypeList(ObservableList TypeList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model reference is read once so the whole pass works against a single instance,
        // even if setScrollViewModel runs meanwhile.
        final MatchingViewModel viewModel = viewModelRef;
        ObservableList ChatbotList;
        boolean ChatbotList_notEmpty;
        MatchingSelection selectionObj;
        int LabelText_length;
        boolean dirtyLabelTextObjGreaterThan0;
        int drawableColor;
        ObservableList TypeList;
        ObservableList SelectionList;
        ObservableList OptionList;
        boolean QuickStartEnabled;
        boolean dirtyKOptionListNotEmpty;
        boolean selectionHasPrice;
        boolean QuickPickVisible;
        ObservableField LabelTextObj;
        boolean TypeList_notEmpty;
        String labelTextObjToString;

        // 0x7f7 covers every data bit and the full-refresh bit except the toolbar bit 0x8. When
        // none of them are set, every local takes the default from the final else branch.
        if ((dirtyFlags & 0x7f7L) != 0L) {
            // 0x505 means full refresh, view model, request message or chatbots. The chatbot list
            // is also reread on a message change because the right panel's visibility depends on
            // both.
            if ((dirtyFlags & 0x505L) != 0L) {
                if (viewModel != null) {
                    ChatbotList = viewModel.getChatbots();
                } else {
                    ChatbotList = null;
                }
                updateRegistration(0, ChatbotList);
                // A null list counts as size 0 and so as empty. Bit 0x40000 (non-empty) or 0x20000
                // (empty) records the result for the label step that follows.
                ChatbotList_notEmpty = (ChatbotList != null ? ChatbotList.size() : 0) > 0;
                if (ChatbotList_notEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            } else {
                ChatbotList_notEmpty = false;
                ChatbotList = null;
            }
            if ((dirtyFlags & 0x502L) != 0L) {
                ObservableField SelectionObj;
                if (viewModel != null) {
                    SelectionObj = viewModel.getSelectedSelection();
                } else {
                    SelectionObj = null;
                }
                updateRegistration(1, SelectionObj);
                if (SelectionObj != null) {
                    selectionObj = (MatchingSelection) SelectionObj.get();
                } else {
                    selectionObj = null;
                }
                // A null selection yields price 0. The price view and divider therefore show only
                // for a strictly positive price: price 0 hides them, price 1 shows them.
                selectionHasPrice = (selectionObj != null ? selectionObj.getPrice() : 0) > 0;
            } else {
                selectionHasPrice = false;
                selectionObj = null;
            }
            // The message step also records its outcome: 0x1000 and 0x4000 for non-empty text,
            // 0x800 and 0x2000 for empty text.
            if ((dirtyFlags & 0x504L) != 0L) {
                if (viewModel != null) {
                    LabelTextObj = viewModel.getRequestMessage();
                } else {
                    LabelTextObj = null;
                }
                updateRegistration(2, LabelTextObj);
                if (LabelTextObj != null) {
                    labelTextObjToString = (String) LabelTextObj.get();
                } else {
                    labelTextObjToString = null;
                }
                if (labelTextObjToString != null) {
                    LabelText_length = labelTextObjToString.length();
                } else {
                    LabelText_length = 0;
                }
                // Null text and empty text both give length 0. Either one selects gray_700 here
                // and the placeholder label later.
                dirtyLabelTextObjGreaterThan0 = LabelText_length > 0;
                if (dirtyLabelTextObjGreaterThan0) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                // The color is resolved through firstButton's context, so it follows that view's
                // resources and theme.
                drawableColor = dirtyLabelTextObjGreaterThan0 ? getColorFromResource(firstButton, R.color.gray_900) : getColorFromResource(firstButton, R.color.gray_700);
            } else {
                drawableColor = 0;
                LabelTextObj = null;
                labelTextObjToString = null;
                LabelText_length = 0;
                dirtyLabelTextObjGreaterThan0 = false;
            }
            if ((dirtyFlags & 0x510L) != 0L) {
                ObservableBoolean QuickPickVisibleObs;
                if (viewModel != null) {
                    QuickPickVisibleObs = viewModel.getHasType();
                } else {
                    QuickPickVisibleObs = null;
                }
                // Registering slot 4 makes later changes to hasType arrive in onFieldChange with
                // local id 4. Each value below uses its own slot the same way.
                updateRegistration(4, QuickPickVisibleObs);
                if (QuickPickVisibleObs != null) {
                    QuickPickVisible = QuickPickVisibleObs.get();
                } else {
                    QuickPickVisible = false;
                }
            } else {
                QuickPickVisible = false;
            }
            if ((dirtyFlags & 0x520L) != 0L) {
                if (viewModel != null) {
                    TypeList = viewModel.getTypes();
                } else {
                    TypeList = null;
                }
                updateRegistration(5, TypeList);
                TypeList_notEmpty = (TypeList != null ? TypeList.size() : 0) > 0;
            } else {
                TypeList_notEmpty = false;
                TypeList = null;
            }
            if ((dirtyFlags & 0x540L) != 0L) {
                if (viewModel != null) {
                    SelectionList = viewModel.getSelections();
                } else {
                    SelectionList = null;
                }
                updateRegistration(6, SelectionList);
            } else {
                SelectionList = null;
            }
            if ((dirtyFlags & 0x580L) != 0L) {
                ObservableBoolean dirtyQuickStartEnabledObj;
                if (viewModel != null) {
                    dirtyQuickStartEnabledObj = viewModel.getCanStart();
                } else {
                    dirtyQuickStartEnabledObj = null;
                }
                updateRegistration(7, dirtyQuickStartEnabledObj);
                if (dirtyQuickStartEnabledObj != null) {
                    QuickStartEnabled = dirtyQuickStartEnabledObj.get();
                } else {
                    QuickStartEnabled = false;
                }
            } else {
                QuickStartEnabled = false;
            }
            // Options are reread under 0x704, which includes the message bit, because the bottom
            // panel needs both the list size and the message state.
            if ((dirtyFlags & 0x704L) != 0L) {
                if (viewModel != null) {
                    OptionList = viewModel.getOptions();
                } else {
                    OptionList = null;
                }
                updateRegistration(9, OptionList);
                dirtyKOptionListNotEmpty = (OptionList != null ? OptionList.size() : 0) > 0;
                if (dirtyKOptionListNotEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            } else {
                OptionList = null;
                dirtyKOptionListNotEmpty = false;
            }
        } else {
            selectionHasPrice = false;
            QuickStartEnabled = false;
            selectionObj = null;
            drawableColor = 0;
            dirtyKOptionListNotEmpty = false;
            TypeList_notEmpty = false;
            SelectionList = null;
            QuickPickVisible = false;
            TypeList = null;
            ChatbotList = null;
            ChatbotList_notEmpty = false;
            OptionList = null;
            LabelTextObj = null;
            labelTextObjToString = null;
            LabelText_length = 0;
            dirtyLabelTextObjGreaterThan0 = false;
        }
        // a non-empty chatbot or option list needs the label state for its container
        if ((dirtyFlags & 0x50000L) != 0L) {
            if (viewModel != null) {
                LabelTextObj = viewModel.getRequestMessage();
            }
            updateRegistration(2, LabelTextObj);
            if (LabelTextObj != null) {
                labelTextObjToString = (String) LabelTextObj.get();
            }
            // If the text is null here, the length from the earlier message step is used instead.
            // That length is 0 unless that step saw a non-null string.
            dirtyLabelTextObjGreaterThan0 = (labelTextObjToString != null ? labelTextObjToString.length() : LabelText_length) > 0;
            // The branch bits are recorded again only when the message step ran in this pass.
            if ((dirtyFlags & 0x504L) != 0L) {
                if (dirtyLabelTextObjGreaterThan0) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        boolean optionListDirty = (dirtyFlags & 0x704L) != 0L;
        boolean optionsVisible;
        // The bottom panel shows only when the option list is non-empty and the request message is
        // non-empty. For example, three options with an empty message keep it hidden.
        if (optionListDirty && dirtyKOptionListNotEmpty) {
            optionsVisible = dirtyLabelTextObjGreaterThan0;
        } else {
            optionsVisible = false;
        }
        boolean chatbotListDirty = (dirtyFlags & 0x505L) != 0L;
        boolean chatbotsVisible;
        // The right panel follows the same rule with the chatbot list: it needs at least one
        // chatbot and a non-empty message.
        if (chatbotListDirty && ChatbotList_notEmpty) {
            chatbotsVisible = dirtyLabelTextObjGreaterThan0;
        } else {
            chatbotsVisible = false;
        }
        // Example: the message becomes empty, so the handler sets 0x4. That bit matches 0x505,
        // 0x504 and 0x704, so the button shows the placeholder in gray_700 and both the right and
        // bottom panels are hidden.
        boolean labelDirty = (dirtyFlags & 0x504L) != 0L;
        if (labelDirty) {
            if (!dirtyLabelTextObjGreaterThan0) {
                // An empty or missing request message puts the quick-picker prompt string on the
                // first button instead.
                labelTextObjToString = firstButton.getResources().getString(R.string.matching_screen_label_quick_picker);
            }
        } else {
            labelTextObjToString = null;
        }
        // Only invalidateAll sets 0x400. Listeners and the toolbar title are therefore installed
        // on a full refresh and not on each data change.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.firstButton.setOnClickListener(mCallback50);
            this.secondButton.setOnClickListener(mCallback51);
            this.itemViewModel.setTitle(getRoot().getResources().getString(R.string.matching_screen_label_quick_start));
        }
        if (labelDirty) {
            TextBindingAdapter.setText(this.firstButton, labelTextObjToString);
            this.firstButton.setTextColor(drawableColor);
        }
        if ((dirtyFlags & 0x510L) != 0L) {
            BindingAdapters.setViewVisibility(this.firstButton, QuickPickVisible, false);
        }
        if ((dirtyFlags & 0x580L) != 0L) {
            this.secondButton.setEnabled(QuickStartEnabled);
        }
        if ((dirtyFlags & 0x502L) != 0L) {
            this.priceView.setSelection(selectionObj);
            BindingAdapters.setViewVisibility(this.priceView, selectionHasPrice, false);
            BindingAdapters.setViewVisibility(this.divider2, selectionHasPrice, false);
        }
        // Each list is handed to its recycler only when its own bit, the view model bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x540L) != 0L) {
            BindingAdapters.submitAdapterList(this.recyclerFirst, SelectionList);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            BindingAdapters.submitAdapterList(this.recyclerSecond, ChatbotList);
        }
        // 0x700 leaves out the message bit. A message change therefore updates the bottom panel's
        // visibility without resubmitting the option list.
        if ((dirtyFlags & 0x700L) != 0L) {
            BindingAdapters.submitAdapterList(this.recyclerThird, OptionList);
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            BindingAdapters.submitAdapterList(this.recyclerFourth, TypeList);
            BindingAdapters.setViewVisibility(this.footerPanel, TypeList_notEmpty, false);
        }
        if (chatbotListDirty) {
            BindingAdapters.setViewVisibility(this.rightPanel, chatbotsVisible, false);
        }
        if (optionListDirty) {
            BindingAdapters.setViewVisibility(this.bottomPanel, optionsVisible, false);
        }
        // The included toolbar binding runs after this screen's views, so its pending changes
        // apply in the same pass.
        ViewDataBinding.executeBindingsOn(this.itemViewModel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if this binding has any dirty bit or the included toolbar
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping any individual bits. Because 0x400 is part of
            // every update mask, each view is still refreshed. The toolbar is then invalidated as
            // well and a rebind is scheduled.
            mDirtyFlags = 0x400L;
        }
        itemViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number passed to updateRegistration: 0 chatbots, 1
        // selection, 2 request message, 3 toolbar, 4 hasType, 5 types, 6 selections, 7 canStart, 8
        // the view model, 9 options. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChatbotList((ObservableList) object, fieldId);
            case 1 :
                return onChangeSelection((ObservableField) object, fieldId);
            case 2 :
                return onChangeLabelText((ObservableField) object, fieldId);
            case 3 :
                return onChangeToolbarViewModel((CloseToolbarBinding) object, fieldId);
            case 4 :
                return onChangeQuickPickVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeTypeList((ObservableList) object, fieldId);
            case 6 :
                return onChangeSelectionList((ObservableList) object, fieldId);
            case 7 :
                return onChangeQuickStartEnabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeMatchingViewModel((MatchingViewModel) object, fieldId);
            case 9 :
                return onChangeOptionList((ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner, so its bindings are tied to it as
        // well.
        itemViewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source id 1 comes from the listener on firstButton and opens the message picker. Id 2
        // comes from secondButton and starts matching. With no view model attached, the click is
        // dropped.
        switch(sourceId) {
            case 1: {
                final MatchingViewModel viewModel = viewModelRef;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showRequestMessagePicker(callbackArg_0);
                }
                break;
            }
            case 2: {
                final MatchingViewModel viewModel = viewModelRef;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted, the same id that setScrollViewModel announces. Any
        // other id leaves this binding unchanged and returns false.
        if (55 == variableId) {
            setScrollViewModel((MatchingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScrollViewModel(@Nullable MatchingViewModel ScrollViewModel) {
        // Registering in slot 8 makes changes on the view model itself set 0x100. Setting 0x100
        // here also rereads every value, because that bit is in each recompute mask.
        updateRegistration(8, ScrollViewModel);
        this.viewModelRef = ScrollViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private MatchingScreenBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The local field count of 10 matches slots 0 to 9 used by updateRegistration and
        // onFieldChange. Each bindings index is the view's position in the mapped array.
        super(bindingComponent, root_, 10, (Button) bindings[4], (Button) bindings[10], (View) bindings[19], (RecyclerView) bindings[1], (RecyclerView) bindings[8], (RecyclerView) bindings[6], (RecyclerView) bindings[3], (NestedScrollView) bindings[13], (CloseToolbarBinding) bindings[12], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[17], (LinearLayout) bindings[15], (LinearLayout) bindings[7], (ConstraintLayout) bindings[14], (LinearLayout) bindings[5], (LinearLayout) bindings[2]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.priceView = (MatchingPriceView) bindings[11];
        this.priceView.setTag(null);
        this.divider2 = (View) bindings[9];
        this.divider2.setTag(null);
        this.recyclerFirst.setTag(null);
        this.recyclerSecond.setTag(null);
        this.recyclerThird.setTag(null);
        this.recyclerFourth.setTag(null);
        // Registers the included toolbar as a child binding, so its lifecycle and rebinds are tied
        // to this one.
        this.setContainedBinding(this.itemViewModel);
        this.rightPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.footerPanel.setTag(null);
        setRootTag(root_);
        mCallback50 = new ClickHandler(this, 1);
        mCallback51 = new ClickHandler(this, 2);
        // The binding starts with a full refresh pending, so the first executeBindings fills every
        // view.
        invalidateAll();
    }

    static {
        // Sets up 20 binding slots. The root at slot 0 includes the toolbar_with_close layout,
        // whose binding is stored at slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_close"}, new int[]{12}, new int[]{R.layout.toolbar_with_close});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound values take slots 13 to 19. The constructor passes
        // several of them on to the superclass.
        sViewsWithIds.put(R.id.sv_matching,13);
        sViewsWithIds.put(R.id.view_scroll_contents,14);
        sViewsWithIds.put(R.id.view_chatbots,15);
        sViewsWithIds.put(R.id.tv_chatbot_title,16);
        sViewsWithIds.put(R.id.tv_type_title,17);
        sViewsWithIds.put(R.id.tv_selection_title,18);
        sViewsWithIds.put(R.id.divider_options,19);
    }
}
