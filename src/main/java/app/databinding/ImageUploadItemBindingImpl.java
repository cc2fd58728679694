/*
 * Binds a CardViewModel, held as uploadItem, to an upload item layout. The string from getImageUrl
 * decides whether the image card or the cancel button and content layout show, getLoadingState
 * drives the icon and progress bar, and two buttons forward clicks to the model. Setters and
 * change callbacks OR bits into dirtyFlags under the lock and request a rebind. executeBindings
 * takes and clears the bits, re-reads only the affected fields, moves field registrations to the
 * current model, then writes the views. Bit 0x1 tracks the title field, 0x2 the loading state, 0x4
 * the model and 0x8 a full rebind, which also attaches the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.card.CardViewModel;
import app.binding2.ViewBindings;
import click.ClickHandler;

/**
 * Implements ClickHandler.Listener so the two ClickHandler instances built in the constructor call
 * back into onClick with their own id.
 */
public class ImageUploadItemBindingImpl  extends ImageUploadItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expressions, so they sit at slots 8 and 9 beyond the
        // bound ones.
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8 before
     * the first pass.
     */
    private long dirtyFlags = -1L;
    /**
     * These three views, from slots 0, 3 and 6, are kept here instead of being passed to the base
     * class.
     */
    private final ConstraintLayout root;
    private final ImageView iconView;
    private final Button actionButton;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    @SuppressWarnings("unchecked")
    public ImageUploadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array: slots 0 to 7 hold the bound views, and slots 8 and
        // 9 hold the id-only views from sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ImageUploadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: title, visibility and the model.
        super(bindingComponent, root, 3
                , (ImageButton) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (CardView) bindings[1]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[9]
        );
        this.cancelButton.setTag(null);
        this.contentLayout.setTag(null);
        this.imageCard.setTag(null);
        this.removeIcon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);
        this.uploadProgress.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        // Ids 1 and 2 come back as sourceId in onClick. executeBindings puts id 1 on actionButton
        // and id 2 on cancelButton.
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so a full rebind refreshes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the variable id that setUploadItem also notifies. Any other id returns false and
        // changes nothing.
        if (55 == variableId) {
            setUploadItem((CardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUploadItem(@Nullable CardViewModel UploadItem) {
        // Moves slot 2 to the new model so that field changes on a replaced model no longer mark
        // this binding.
        updateRegistration(2, UploadItem);
        this.uploadItem = UploadItem;
        synchronized (this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model re-reads both the title group and
            // the loading group.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case is the slot given to updateRegistration, and slot n sets bit 1 << n: slot 0 is
        // the title field, 1 the loading state and 2 the model.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((CardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableBoolean Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CardViewModel UploadItem, int fieldId) {
        // Only fieldId 0 is handled, so a CardViewModel notification naming one specific property
        // id leaves the flags unchanged. A whole-object change sets 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the lock, so changes during binding schedule a new pass.
            this.dirtyFlags = 0;
        }
        // These defaults stand when a group is skipped. Each one is written to a view only under
        // the mask that computed it.
        boolean titleEmpty = false;
        String titleGet = null;
        boolean titleGetLengthGt0 = false;
        CardViewModel uploadItem = this.uploadItem;
        boolean visibilityGet = false;

        // 0xf covers all bits. 0xd is title plus model plus rebind, and 0xe is visibility plus
        // model plus rebind.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        ObservableField<String> title = null;
                        if (uploadItem != null) {
                            // read uploadItem.title
                            title = uploadItem.getImageUrl();
                        }
                        // Registering null clears slot 0 when the model or the title is missing.
                        updateRegistration(0, title);
                        if (title != null) {
                            titleGet = (String) title.get();
                        }
                        // Example: a title of "abc" gives length 3, so titleGetLengthGt0 is true
                        // and titleEmpty is false. A null or "" title gives length 0 and the
                        // reverse.
                        int titleLength = 0;
                        if (titleGet != null) {
                            // read uploadItem.title.length()
                            titleLength = titleGet.length();
                        }

                        // read (uploadItem.title.length()) > (0)
                        titleGetLengthGt0 = (titleLength) > (0);
                        // A null title counts as length 0, so it is treated as empty.
                        titleEmpty = (titleLength) <= (0);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        ObservableBoolean visibility = null;
                        if (uploadItem != null) {
                            // read uploadItem.visibility
                            visibility = uploadItem.getLoadingState();
                        }
                        // As with slot 0, a missing model or field registers null, and
                        // visibilityGet then stays false.
                        updateRegistration(1, visibility);
                        if (visibility != null) {
                            visibilityGet = visibility.get();
                        }
                }
        }
        // Only the full-rebind bit attaches the listeners. Because onClick reads uploadItem at
        // click time, a later setUploadItem needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(secondClickListener);
            this.actionButton.setOnClickListener(firstClickListener);
        }
        // A loading-state change alone gives 0x2, which misses 0xd, so the three title-driven
        // views and removeIcon are left as they were.
        if ((dirtyFlags & 0xdL) != 0) {
            // An empty title shows the cancel button and the content layout. A non-empty one shows
            // only the image card, so exactly one of these states is visible.
            ViewBindings.setViewVisibility(this.cancelButton, titleEmpty, false);
            ViewBindings.setViewVisibility(this.contentLayout, titleEmpty, false);
            ViewBindings.setViewVisibility(this.imageCard, titleGetLengthGt0, false);
            // The title string itself is what gets passed as the image source to removeIcon.
            ViewBindings.loadLocalImage(this.removeIcon, titleGet);
        }
        // With no model or no loading field, visibilityGet is false for both views.
        if ((dirtyFlags & 0xeL) != 0) {
            // The icon and the upload progress share one visibility flag.
            ViewBindings.setViewVisibility(this.iconView, visibilityGet, false);
            ViewBindings.setViewVisibility(this.uploadProgress, visibilityGet, false);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        CardViewModel uploadItem = this.uploadItem;

        // A null model makes clicks no-ops.
        switch (sourceId) {
            // Case 1 comes from firstClickListener on actionButton, and case 2 from
            // secondClickListener on cancelButton. Any other id does nothing.
            case 1: {
                if ((uploadItem != null) ? true : false) {
                    uploadItem.onItemClick();
                }
                break;
            }
            case 2: {
                if ((uploadItem != null) ? true : false) {
                    uploadItem.onPreviousClick();
                }
                break;
            }
        }
    }
}
