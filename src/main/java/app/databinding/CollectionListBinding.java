/*
 * Binds a CollectionMenuViewModel to a collection list layout, including a nested skill image item
 * binding. Each observable the view model exposes is registered under a local id. When one
 * changes, the matching onChange method sets a bit in mDirtyFlags and a rebind is requested.
 * executeBindings then takes and clears those bits under the lock, updates only the views whose
 * bits are set, and finally runs the nested binding. Clicks on the close button and the skill
 * layout pass through ClickHandler instances to onClick, which forwards them to the current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.binding.CollectionMenuViewModel;
import app.binding.EmptyRelationItem;
import click.ClickHandler;
import app.binding2.ViewBindings;

public class CollectionListBinding extends BaseCollectionListBinding implements ClickHandler.Listener {

    // Views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CollectionSkillImageItemBinding skillListLayout;

    // Handled click listener
    @Nullable
    private final View.OnClickListener nextClickListener;
    @Nullable
    private final View.OnClickListener prevClickListener;

    /**
     * Records that the view at binding index 7 holds an included collection_skill_image_item
     * layout, whose binding goes into slot 8 of the 11-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views located by resource id rather than by binding tag: container_title lands in slot 9 and
     * divider_collection in slot 10.
     */
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(7, new String[]{"collection_skill_image_item"}, new int[]{8}, new int[]{com.evnetra.hellobot.R.layout.collection_skill_image_item});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.evnetra.hellobot.R.id.container_title, 9);
        viewsWithIds.put(com.evnetra.hellobot.R.id.divider_collection, 10);
    }

    public CollectionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree once and returns an 11-element array in which
        // each slot holds the view or included binding for that index; the private constructor
        // then casts each slot to its type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }

    private CollectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids this binding can register, 0 through 5, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 6
                , (ImageButton) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (View) bindings[10]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[7]
        );
        // Tags are cleared once the views are mapped, so no view is left carrying a binding tag.
        this.closeButton.setTag(null);
        this.skillLayout.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skillListLayout = (CollectionSkillImageItemBinding) bindings[8];
        // Registering the included binding as a child lets hasPendingBindings, invalidateAll and
        // executeBindingsOn reach it.
        setContainedBinding(this.skillListLayout);
        this.skillList.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.nextClickListener = new ClickHandler(this, 1);
        // Source id 2 leads to onSecondaryClick; executeBindings attaches this listener to
        // closeButton.
        this.prevClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 55 is accepted. Any other id returns false, so the caller knows the
        // variable was not set here.
        if (55 == variableId) {
            setItem((CollectionMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CollectionMenuViewModel item) {
        // Local id 3 watches the item itself, so a whole-object change on it (fieldId 0) later
        // sets 0x8 through onChangeViewModel; passing null drops the listener on the previous
        // item.
        updateRegistration(3, item);
        this.item = item;
        synchronized (this) {
            // 0x8 is part of all five field masks in executeBindings. A new item therefore makes
            // every dependent view re-read its value, but the click listeners are not attached
            // again because 0x40 stays clear.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR. Pending bits are replaced by 0x40, and
            // because every mask in executeBindings contains 0x40, the full rebind still covers
            // them.
            mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated as well, so its own views are rebound when
        // executeBindingsOn runs.
        skillListLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (skillListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 menu name, 1 menu image url, 2 chatbot
        // name, 3 item, 4 empty relation item, 5 result images. Returning true tells the base
        // class a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeLabel((ObservableField) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModel((CollectionMenuViewModel) object, fieldId);
            case 4:
                return onChangeDetail((EmptyRelationItem) object, fieldId);
            case 5:
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField field, int fieldId) {
        // As in each handler here, only fieldId 0 marks the binding dirty; any other fieldId is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CollectionMenuViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetail(EmptyRelationItem detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableList field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a change that arrives
            // while the views are updating sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mName = null;
        String menuImageUrl = null;
        String chatbotName = null;
        CollectionMenuViewModel viewModel = item;
        EmptyRelationItem detail = null;
        boolean hasList = false;
        boolean isHeaderShow = false;
        ObservableList list = null;
        ObservableField<String> fieldMenuName = null;
        ObservableField<String> fieldMenuImageUrl = null;
        ObservableField<String> fieldName = null;
        ObservableList listResultImages = null;

        // 0x7f covers all seven bits: 0x1 name, 0x2 image url, 0x4 chatbot name, 0x8 item, 0x10
        // detail, 0x20 list, 0x40 full rebind. Each inner mask joins one source bit with 0x8 and
        // 0x40; for example 0x49 = 0x40 | 0x8 | 0x1.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x49L) != 0L) {
                if (viewModel != null) {
                    fieldMenuName = viewModel.getMenuName();
                }
                // Registering on each pass moves the listener to the current item's observable.
                // With a null view model, null is registered and id 0 stops listening.
                updateRegistration(0, fieldMenuName);

                if (fieldMenuName != null) {
                    mName = fieldMenuName.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0L) {
                if (viewModel != null) {
                    fieldMenuImageUrl = viewModel.getMenuImageUrl();
                }
                updateRegistration(1, fieldMenuImageUrl);

                if (fieldMenuImageUrl != null) {
                    menuImageUrl = fieldMenuImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0L) {
                if (viewModel != null) {
                    fieldName = viewModel.getChatbotName();
                }
                updateRegistration(2, fieldName);

                if (fieldName != null) {
                    chatbotName = fieldName.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                if (viewModel != null) {
                    detail = viewModel.getEmptyRelationItem();
                }
                updateRegistration(4, detail);
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                if (viewModel != null) {
                    listResultImages = viewModel.getResultImages();
                }
                updateRegistration(5, listResultImages);
                // A null list counts as size 0. Three images give hasList true and isHeaderShow
                // false, which shows skillList and hides contentLayout; a null or empty list gives
                // the reverse.
                int listSize = listResultImages == null ? 0 : listResultImages.size();
                list = listResultImages;
                hasList = listSize > 0;
                isHeaderShow = listSize <= 0;
            }
        }
        // Listeners are attached only on a full rebind. They are final and onClick reads item at
        // click time, so attaching them once is enough.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.closeButton.setOnClickListener(this.prevClickListener);
            this.skillLayout.setOnClickListener(this.nextClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0L) {
            // Runs when the image url observable or the item changes, or on a full rebind; a null
            // url is passed on unchanged.
            ViewBindings.loadImageArgb(this.iconImage, menuImageUrl, false);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            skillListLayout.setViewModel(detail);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindings.submitAdapterList(this.skillList, list);
            ViewBindings.setViewVisibility(this.skillList, hasList, false);
            ViewBindings.setViewVisibility(this.contentLayout, isHeaderShow, true);
        }
        if ((dirtyFlags & 0x4cL) != 0L) {
            TextBindingAdapter.bindText(this.nameText, chatbotName);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            TextBindingAdapter.bindText(this.descriptionText, mName);
        }
        // Runs the nested binding after its view model was set above, so the included layout
        // reflects the new detail in this same pass.
        executeBindingsOn(skillListLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The nested binding gets the same lifecycle owner, so it follows the same lifecycle as
        // this one.
        skillListLayout.setLifecycleOwner(owner);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Reads item when the click happens, so each click goes to whichever item is
                // current; a null item makes the click do nothing.
                CollectionMenuViewModel viewModel = item;
                if (viewModel != null) {
                    viewModel.onPrimaryClick();
                }
                break;
            }
            case 2: {
                CollectionMenuViewModel viewModel = item;
                if (viewModel != null) {
                    viewModel.onSecondaryClick();
                }
                break;
            }
        }
    }
}
