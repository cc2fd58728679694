/*
 * Keeps one product skill row in sync with a PackageProductSkillViewModel. setProductSkill and the
 * observer callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads just the model fields whose masks match, moves
 * the observers onto them and writes the values into the thumbnail, the divider and the two text
 * views. Bit 0x20 comes only from invalidateAll and forces every step, including attaching the row
 * click listener. Clicks on the row return through ClickHandler to onClick and go on to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import app.imagetext.PackageProductSkillViewModel;
import app.binding2.ViewBindings;
import click.ClickHandler;

/**
 * Acts as its own ClickHandler listener, so the handler built in the constructor calls back
 * onClick on this binding.
 */
public class ProductSkillItemBindingImpl extends ProductSkillItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings builds no nested bindings for this row.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only view at slot 5 is passed to the parent as its second image view.
        sViewsWithIds.put(R.id.imageView9, 5);
    }

    /**
     * Bits are 0x1 visible, 0x2 thumbnail, 0x4 title, 0x8 model, 0x10 subtitle and 0x20 full
     * rebind. Starting at -1 keeps everything dirty until the constructor's invalidateAll narrows
     * it to 0x20, and every access holds the lock on this.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout root;
    /**
     * Slot 4 view whose visibility follows the model's visible flag.
     */
    private final View divider;
    /**
     * Built once with source id 1, and onClick ignores the id because this is the only listener.
     */
    private final View.OnClickListener clickListener;

    @SuppressWarnings("unchecked")
    public ProductSkillItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 4 are tagged views in the layout and 5 is the view found by id through
        // sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductSkillItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 slots. Local field ids 0 to 4 are visible, thumbnail, title, model and subtitle, in
        // that order.
        super(bindingComponent, root, 5
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tags mapBindings used to find each view, now that the references are held.
        this.thumbnail.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Called after the listener exists, so the first pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops other pending bits. That costs nothing
            // because 0x20 is part of every mask in executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings exist, so the flags alone decide whether work is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the only variable, and any other id returns false and changes nothing. A non-null
        // value of another type fails the cast with ClassCastException.
        if (55 == variableId) {
            setProductSkill((PackageProductSkillViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductSkill(@Nullable PackageProductSkillViewModel ProductSkill) {
        // Slot 3 holds the model, which is out of field order, and its bit is 0x8.
        updateRegistration(3, ProductSkill);
        this.productSkill = ProductSkill;
        synchronized (this) {
            // The model bit is part of every value mask below, so a new model re-reads all four
            // fields.
            dirtyFlags |= 0x8L;
        }
        // Tells anything observing this binding that variable 55 changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result tells the library
        // the change was recorded and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeThumbnail((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((PackageProductSkillViewModel) object, fieldId);
            case 4:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableBoolean or ObservableField reports,
        // sets a bit; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThumbnail(ObservableField<String> Thumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any whole-object change on the model sets 0x8, which re-reads all four fields, while a
     * notification for a single property id is ignored.
     */
    private boolean onChangeViewModel(PackageProductSkillViewModel ProductSkill, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a change flagged during
            // this pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String videoIdSubtitleGet = null;
        boolean visibleGet = false;
        // Read once, so the whole pass works on one model even if setProductSkill runs meanwhile.
        PackageProductSkillViewModel productSkill = this.productSkill;
        String videoIdThumbnailGet = null;
        String videoIdTitleGet = null;

        // 0x3f covers all six bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {
                // Each mask is the field's own bit plus 0x8 and 0x20. For example, thumbnail uses
                // 0x2|0x8|0x20 = 0x2a.
                if ((dirtyFlags & 0x29L) != 0) {
                        // The divider flag comes from getAlreadyUsed. With no model or no flag,
                        // visibleGet stays false.
                        ObservableBoolean visible = null;
                        if (productSkill != null) {
                            // read productSkill.visible
                            visible = productSkill.getAlreadyUsed();
                        }
                        updateRegistration(0, visible);
                        if (visible != null) {
                            visibleGet = visible.get();
                        }
                }
                // Example: a thumbnail change sets 0x2, and 0x2 & 0x2a is non-zero. A title change
                // (0x4) fails this mask and leaves the image alone.
                if ((dirtyFlags & 0x2aL) != 0) {
                        ObservableField<String> thumbnail = null;
                        if (productSkill != null) {
                            // read productSkill.thumbnail
                            thumbnail = productSkill.getImageUrl();
                        }
                        // Registering null clears a slot when the model or the field is missing.
                        // The view then gets null or false.
                        updateRegistration(1, thumbnail);
                        if (thumbnail != null) {
                            videoIdThumbnailGet = (String) thumbnail.get();
                        }
                }
                // 0x2c is 0x4|0x8|0x20: the title bit, a new model, or a full rebind.
                if ((dirtyFlags & 0x2cL) != 0) {
                        ObservableField<String> title = null;
                        if (productSkill != null) {
                            // read productSkill.title
                            title = productSkill.getName();
                        }
                        updateRegistration(2, title);
                        if (title != null) {
                            videoIdTitleGet = (String) title.get();
                        }
                }
                // 0x38 is 0x10|0x8|0x20 for the subtitle.
                if ((dirtyFlags & 0x38L) != 0) {
                        ObservableField<String> subtitle = null;
                        if (productSkill != null) {
                            // read productSkill.subtitle
                            subtitle = productSkill.getChatbotName();
                        }
                        // The subtitle uses slot 4 but bit 0x10, since the model holds slot 3 and
                        // bit 0x8.
                        updateRegistration(4, subtitle);
                        if (subtitle != null) {
                            videoIdSubtitleGet = (String) subtitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Gets null when there is no model or no thumbnail field.
            ViewBindings.loadImageArgb(this.thumbnail, videoIdThumbnailGet, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The whole row is clickable, and the listener is set only on a full rebind.
            this.root.setOnClickListener(clickListener);
        }
        // Same mask as the read above, so the divider only changes when visibleGet was freshly
        // read.
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindings.setViewVisibility(this.divider, visibleGet, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The subtitle goes to nameText and the title to priceText.
            TextBindingAdapter.setText(this.nameText, videoIdSubtitleGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Gets the title, or null when no model or title field is present.
            TextBindingAdapter.setText(this.priceText, videoIdTitleGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // productSkill != null
        boolean productSkillJavaLangObjectNull = false;
        PackageProductSkillViewModel productSkill = this.productSkill;

        // The model is read once into a local, so a concurrent setter cannot turn it null between
        // the check and the call.
        productSkillJavaLangObjectNull = (productSkill) != (null);
        if (productSkillJavaLangObjectNull) {
            // A click before a model is set, or after it is set to null, does nothing.
            productSkill.onSkillClick();
        }
    }
}
