/*
 * Binds three values onto a timer layout: a boolean picks large or small progress-bar drawables,
 * one string is loaded into avatarImage and decides whether it is visible, and another string is
 * loaded into badgeIcon. Each setter stores its value, sets one bit in dirtyFlags under the object
 * lock and requests a rebind. executeBindings then takes and clears all bits at once and updates
 * only the views whose bits are set. Bit 0x8, set by invalidateAll, counts as a change to every
 * value.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import adapters.ViewBindingAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import app.binding2.ViewBindings;
import util.DrawableUtils;

public class TimerBinding extends MatchingTimerViewBinding {

    /**
     * No included layouts; sViewsWithIds puts the iv_main_bg view into slot 4 of the bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_bg, 4);
    }

    /**
     * Bits: 0x1 big, 0x2 text, 0x4 imageUrl, 0x8 full invalidate. The starting -1 is replaced with
     * 0x8 by the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout root;


    @SuppressWarnings("unchecked")
    public TimerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: slot 0 is the root and slot 4 comes from
        // sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CircleImageView) bindings[4]
                , (CircleImageView) bindings[3]
                , (ProgressBar) bindings[1]
        );
        // Once the views are mapped, their tags are cleared.
        this.badgeIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loadingBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // An unknown id returns false so the caller knows the variable was not taken; a null for
        // id 18 fails when unboxed to boolean.
        if (18 == variableId) {
            setBig((Boolean) variable);
        } else if (50 == variableId) {
            setText((String) variable);
        } else if (15 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBig(boolean big) {

        this.selected = big;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches for this value.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setText(@Nullable String text) {

        this.profileUrl = text;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public void setImageUrl(@Nullable String imageUrl) {

        this.name = imageUrl;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setter that runs during binding
        // sets its bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable loadingBarBackground = null;
        Drawable loadingBarProgressDrawable = null;
        boolean big = selected;
        String profileUrl = this.profileUrl;
        String name = this.name;

        // 0x9 is big changed or full invalidate; for example, setBig(true) alone gives 0x1, and
        // 0x1 & 0x9 is nonzero, so both big drawables are loaded.
        if ((dirtyFlags & 0x9L) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {
                    if(big) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                    loadingBarBackground = DrawableUtils.getDrawable(loadingBar.getContext(),
                            big?R.drawable.timer_progress_bg_big:R.drawable.timer_progress_bg_small);
                    loadingBarProgressDrawable = DrawableUtils.getDrawable(loadingBar.getContext(),
                            big?R.drawable.timer_progress_bar_big:R.drawable.timer_progress_bar_small);
        }
        // the avatar is shown only when a profile url is set
        boolean hasProfileUrl = (dirtyFlags & 0xaL) != 0
                && (profileUrl != null ? profileUrl.length() : 0) > 0;
        // 0xc is imageUrl changed or full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.loadCircleImage(this.badgeIcon, name);
        }
        // 0xa is text changed or full invalidate; setText("x") alone gives 0x2, which skips the
        // 0x9 and 0xc blocks and runs only this one, and a null or empty text hides the avatar.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.loadImageArgb(this.avatarImage, profileUrl, false);
            ViewBindings.setViewVisibility(this.avatarImage, hasProfileUrl, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                ViewBindingAdapter.setBackground(this.loadingBar, loadingBarBackground);
                this.loadingBar.setProgressDrawable(loadingBarProgressDrawable);
        }
    }
}
