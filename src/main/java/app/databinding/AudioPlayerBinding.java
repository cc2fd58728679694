/*
 * Binds an AudioPlayerViewModel to an audio player layout made of an image button, an equalizer, a
 * progress bar and two text views. Each observable from the view model is registered in a numbered
 * slot, and a change in slot n sets dirty bit 1<<n. setViewModel sets 0x20 and invalidateAll sets
 * 0x40. executeBindings takes and clears the mask, rereads only the observables whose branch mask
 * matches, and writes each value to its view under the same mask. Every flag access is
 * synchronized on this, so a change that arrives during a pass is kept for the next one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chatroom.tarot.AudioPlayerViewModel;
import binding.BindingAdapters;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.custom.EqualizerView;

public class AudioPlayerBinding extends AudioPlayerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout layoutRoot;
    private final ProgressBar progressBar;
    private final TextView titleView;

    // bits: 0 progress, 1 enabled, 2 playing, 3 title, 4 active, 5 view model, 6 all
    private long mDirtyFlags = -1L;

    public AudioPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the layout's binding tags; with sViewsWithIds
        // null, no view here is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AudioPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 6 matches registration slots 0 to 5. Array slots 1, 3 and 4 go to
        // the superclass fields closeButton, equalizerView and titleText.
        super(bindingComponent, root, 6
            , (ImageButton) bindings[1]
            , (EqualizerView) bindings[3]
            , (TextView) bindings[4]
            );
        // Once the array is built, the tags that marked bound views are cleared, first for the
        // superclass views and then for the views held here.
        this.closeButton.setTag(null);
        this.equalizerView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        // The root is linked to this binding before invalidateAll, which replaces the initial
        // all-ones mask with 0x40 and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change or invalidation until the next executeBindings clears the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x40 alone is enough because every branch mask in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is getProgress(), 1
        // getEnabled(), 2 getPlaying(), 3 getTextRegistry(), 4 getActive() and 5 the view model.
        // The handler names differ from these getters, so go by the bit each handler sets. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((ObservableDouble) object, fieldId);
            case 1 :
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsPaused((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 4 :
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((AudioPlayerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AudioPlayerViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, sets 0x20; any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 1 holds the getEnabled() observable, so bit 0x2 drives the enabled
                    // reads under masks 0x62 and 0x72.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPaused(ObservableBoolean IsPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 belongs to slot 2, which holds getPlaying(), and selects only the
                    // button image branch (0x64).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(ObservableBoolean IsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 belongs to slot 4, which holds getActive(), and is part of masks
                    // 0x72 and 0x70.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns only the title text branch (0x68).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableDouble Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 reruns only the equalizer progress branch (0x61).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults apply when the view model or an observable is null: progress 0.0, every
        // flag false and a null title.
        long dirtyFlags = 0;
        double progressValue = 0.0;
        Drawable playButtonImageDrawable = null;
        boolean isActiveGet = false;
        boolean isEnabledGet = false;
        String titleTextTitleGet = null;
        boolean closeButtonEnabled = false;
        boolean notActive = false;
        boolean isPausedGet = false;
        ObservableDouble progress = null;
        ObservableBoolean isEnabled = null;
        ObservableBoolean isPaused = null;
        ObservableField title = null;
        ObservableBoolean isActive = null;

        synchronized(this) {
            // Copying and clearing happen in one locked step, so bits set by callbacks after this
            // point survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioPlayerViewModel viewModel = this.viewModel;
        // 0x7f is the union of all seven source bits. Each inner mask is one field bit plus 0x20
        // (new view model) and 0x40 (full rebind).
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    progress = viewModel.getProgress();
                }
                // Registers slot 0 on whatever observable the current view model returns,
                // replacing the earlier registration; a null view model registers null.
                updateRegistration(0, progress);

                if (progress != null) {
                    progressValue = progress.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    isEnabled = viewModel.getEnabled();
                }
                updateRegistration(1, isEnabled);

                if (isEnabled != null) {
                    isEnabledGet = isEnabled.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    isPaused = viewModel.getPlaying();
                }
                updateRegistration(2, isPaused);

                if (isPaused != null) {
                    isPausedGet = isPaused.get();
                }

                if((dirtyFlags & 0x64L) != 0) {
                    if(isPausedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // Example: getPlaying() holding true shows btn_sound_pause, while false or a
                    // null observable shows btn_sound_play. The drawable is resolved with the
                    // button's own context.
                    playButtonImageDrawable = isPausedGet ? AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.btn_sound_pause) : AppCompatResources.getDrawable(closeButton.getContext(), R.drawable.btn_sound_play);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    title = viewModel.getTextRegistry();
                }
                updateRegistration(3, title);

                if (title != null) {
                    titleTextTitleGet = (String) title.get();
                }
            }
            // 0x72 includes bit 0x2 because the close button's enabled state depends on both the
            // active and the enabled observables.
            if ((dirtyFlags & 0x72L) != 0) {

                if (viewModel != null) {
                    isActive = viewModel.getActive();
                }
                updateRegistration(4, isActive);

                if (isActive != null) {
                    isActiveGet = isActive.get();
                }

                    notActive = !isActiveGet;

                if((dirtyFlags & 0x72L) != 0) {
                    if(notActive) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // 0x100 is set above only when notActive is true; the enabled observable is then read
        // again and inverted. Example: active false and enabled false give true; active false and
        // enabled true give false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                isEnabled = viewModel.getEnabled();
            }
            updateRegistration(1, isEnabled);

            if (isEnabled != null) {
                isEnabledGet = isEnabled.get();
            }

                closeButtonEnabled = !isEnabledGet;
        }
        // the button is enabled only while not active and not enabled
        if ((dirtyFlags & 0x72L) == 0 || !notActive) {
            closeButtonEnabled = false;
        }

        // Each view is written only when its mask meets the dirty bits, so views whose sources did
        // not change keep their state.
        if ((dirtyFlags & 0x72L) != 0) {
            this.closeButton.setEnabled(closeButtonEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeButton, playButtonImageDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            AudioPlayerViewModel.EqualizerBinding.setProgress(this.equalizerView, progressValue);
        }
        // 0x70 leaves out bit 0x2, so an enabled-only change rereads isActive but does not touch
        // the progress bar.
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.setViewVisibility(this.progressBar, isActiveGet, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // titleView's visibility follows the enabled observable, not the title text.
            BindingAdapters.setViewVisibility(this.titleView, isEnabledGet, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextTitleGet);
        }
    }

    @Override
    public void setViewModel(@Nullable AudioPlayerViewModel ViewModel) {
        // Moves the slot 5 listener from any previous view model to this one, so its own change
        // notifications reach onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 55 is the same id that setVariable accepts. Bit 0x20 makes every read branch pick up the
        // new model's observables.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 55 is accepted; any other id returns false and changes nothing. A value of
        // another type passed with id 55 fails the cast with ClassCastException.
        if (55 == variableId) {
            setViewModel((AudioPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
