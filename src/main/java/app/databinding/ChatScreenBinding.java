/*
 * Binds a chat screen layout to a ChatViewModel. The constructor maps the layout's views into an
 * array, clears their tags, creates the click callback and calls invalidateAll. Each observable
 * the view model exposes is registered under a local id from 0 to 6. A change calls onFieldChange,
 * which sets one bit in mDirtyFlags and lets the base class request a rebind. executeBindings then
 * snapshots and clears the flags, reads only the dirty values, re-registers their observables and
 * writes them to the views through the binding adapters. A tap on the back button is forwarded to
 * the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindingAdapters;
import com.evnetra.hellobot.matching.viewmodel.ChatViewModel;
import adapters.TextBindingAdapter;
import click.ClickHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.BackButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatScreenBinding extends ActivityMatchingRoomBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 15 of the 16-slot array built by mapBindings. These views have
     * no expressions and are found by id; the constructor reads slots 0 to 8 for the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * These views are bound here but are not passed to the base constructor, so they stay private
     * to this class.
     */
    private final ImageButton mButtonBack;
    private final LinearLayout mSendLayout;
    private final TextView mStatusText;
    /**
     * The single click listener put on the back button; it routes taps to onClick.
     */
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts with every bit set so the first rebind treats all inputs as changed; invalidateAll() then narrows
     * this to 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matching_toolbar, 9);
        sViewsWithIds.put(R.id.btn_back, 10);
        sViewsWithIds.put(R.id.input_space, 11);
        sViewsWithIds.put(R.id.effect_gift, 12);
        sViewsWithIds.put(R.id.view_to_latest, 13);
        sViewsWithIds.put(R.id.tv_to_latest, 14);
        sViewsWithIds.put(R.id.imageView22, 15);
    }

    public ChatScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, ChatScreenBinding.sIncludes, ChatScreenBinding.sViewsWithIds));
    }

    private ChatScreenBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // 7 is the number of observed local fields, matching the ids 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7, (BackButton) array[10], (LottieAnimationView) array[12], (ImageView) array[15], (FrameLayout) array[11], (TextView) array[3], (CircleImageView) array[2], (CircleImageView) array[1], (ConstraintLayout) array[0], (LinearLayout) array[9], (RecyclerView) array[5], (TextView) array[6], (TextView) array[14], (LinearLayout) array[13]);
        // Clears the tags on the bound views once they have been mapped.
        titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.secondaryAvatarImage.setTag(null);
        this.rootLayout.setTag(null);
        this.mButtonBack = (ImageButton) array[4];
        this.mButtonBack.setTag(null);
        this.mSendLayout = (LinearLayout) array[7];
        this.mSendLayout.setTag(null);
        this.mStatusText = (TextView) array[8];
        this.mStatusText.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The handler gets this binding as its listener and the id 1; onClick accepts an id but
        // never checks it.
        this.mCallback = new ClickHandler(this, 1);
        // Sets 0x80, which is part of every section mask, so the first executeBindings reads every
        // value and also attaches the click listener.
        invalidateAll();
    }

    /**
     * Only property id 0 marks the view model dirty; any other id returns false and adds no bit.
     * Each onChange handler below follows the same rule for its own bit.
     */
    private boolean onChangeViewModel(ChatViewModel viewModel, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableString(ObservableField field, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableBoolean(ObservableBoolean observableBoolean, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableList(ObservableList list, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableListSecond(ObservableList list, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableStringSecond(ObservableField field, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableStringThird(ObservableField field, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * n is the local id given to updateRegistration. The bits it maps to are: 0 to 1, 1 to 2, 2 to
     * 4, 3 to 8, 4 to 16, 5 to 32 and 6 to 64. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        switch (n) {
            default:
                return false;
            case 6:
                return this.onChangeViewModel((ChatViewModel) o, n2);
            case 5:
                return this.onChangeObservableStringSecond((ObservableField) o, n2);
            case 4:
                return this.onChangeObservableStringThird((ObservableField) o, n2);
            case 3:
                return this.onChangeObservableList((ObservableList) o, n2);
            case 2:
                return this.onChangeObservableString((ObservableField) o, n2);
            case 1:
                return this.onChangeObservableListSecond((ObservableList) o, n2);
            case 0:
                return this.onChangeObservableBoolean((ObservableBoolean) o, n2);
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatViewModel viewModel = this.mViewModel;
        boolean subtitleVisible;
        String secondaryAvatarUrl;
        ObservableList items;
        String statusText;
        String subtitle;
        boolean sendLayoutVisible;
        String title;
        String avatarUrl;
        // 0xFF covers all eight bits. When none is set, every value keeps its default and no write
        // block below runs.
        if ((mDirtyFlags & 0xFFL) != 0x0L) {
            // 0xC1 is 0x80 | 0x40 | 0x01, so this section runs after invalidateAll, after a new
            // view model is set, or when subtitleHidden changes. Every mask below pairs 0xC0 with
            // its own field bit in the same way.
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                ObservableBoolean subtitleHidden;
                if (viewModel != null) {
                    subtitleHidden = viewModel.getSubtitleHidden();
                } else {
                    subtitleHidden = null;
                }
                // Moves the id-0 listener onto whatever ObservableBoolean the view model returns
                // now, so a replaced field is still observed.
                updateRegistration(0, subtitleHidden);
                // A missing view model or field counts as not hidden. For example, if
                // subtitleHidden.get() returns true, subtitleVisible becomes false; with a null
                // view model it becomes true.
                subtitleVisible = !(subtitleHidden != null ? subtitleHidden.get() : false);
            } else {
                // Defaults like this one are never written to a view, because each write block
                // below checks the same mask as its read section.
                subtitleVisible = false;
            }
            if ((mDirtyFlags & 0xC2L) != 0x0L) {
                ObservableList avatarUrls;
                if (viewModel != null) {
                    avatarUrls = viewModel.getAvatarUrls();
                } else {
                    avatarUrls = null;
                }
                updateRegistration(1, avatarUrls);
                if (avatarUrls != null) {
                    // Index 1 goes to the main avatar and index 0 to the secondary one. getFromList is given
                    // the list and an index; which values it returns for a short list is decided
                    // by getFromList, not here.
                    avatarUrl = (String) ViewDataBinding.getFromList(avatarUrls, 1);
                    secondaryAvatarUrl = (String) ViewDataBinding.getFromList(avatarUrls, 0);
                } else {
                    secondaryAvatarUrl = null;
                    avatarUrl = null;
                }
            } else {
                secondaryAvatarUrl = null;
                avatarUrl = null;
            }
            if ((mDirtyFlags & 0xC4L) != 0x0L) {
                ObservableField subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getSubtitle();
                } else {
                    subtitleField = null;
                }
                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = (String) subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // The list is registered under id 3, so a change to it sets bit 8 and the list is
            // submitted to the recycler view again.
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                if (viewModel != null) {
                    items = viewModel.getItems();
                } else {
                    items = null;
                }
                updateRegistration(3, items);
            } else {
                items = null;
            }
            if ((mDirtyFlags & 0xD0L) != 0x0L) {
                ObservableField statusField;
                if (viewModel != null) {
                    statusField = viewModel.getStatusText();
                } else {
                    statusField = null;
                }
                updateRegistration(4, statusField);
                if (statusField != null) {
                    statusText = (String) statusField.get();
                } else {
                    statusText = null;
                }
                int length;
                if (statusText != null) {
                    length = statusText.length();
                } else {
                    length = 0;
                }
                // The send layout is shown only for non-empty status text. A null or "" status
                // gives length 0 and hides it; "typing" gives length 6 and shows it.
                sendLayoutVisible = length > 0;
            } else {
                sendLayoutVisible = false;
                statusText = null;
            }
            // 0xE0 is 0x80 | 0x40 | 0x20, so the title is read after invalidateAll, after a new
            // view model, or when the title field changes.
            if ((mDirtyFlags & 0xE0L) != 0x0L) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(5, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            subtitleVisible = false;
            sendLayoutVisible = false;
            avatarUrl = null;
            statusText = null;
            subtitle = null;
            title = null;
            items = null;
            secondaryAvatarUrl = null;
        }
        // In the write phase, each view is touched only when its section's mask matched, so views
        // whose inputs are unchanged keep their current state.
        if ((mDirtyFlags & 0xE0L) != 0x0L) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            ViewBindingAdapters.loadImageArgb(this.avatarImage, avatarUrl, false);
            ViewBindingAdapters.loadImageArgb(this.secondaryAvatarImage, secondaryAvatarUrl, false);
        }
        // This block checks only bit 0x80, so the listener is attached on invalidateAll and not
        // re-attached when the view model or a field changes.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            this.mButtonBack.setOnClickListener(this.mCallback);
        }
        if ((mDirtyFlags & 0xD0L) != 0x0L) {
            ViewBindingAdapters.setViewVisibility(this.mSendLayout, sendLayoutVisible, false);
            TextBindingAdapter.setText(this.mStatusText, statusText);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            ViewBindingAdapters.submitAdapterList(this.recyclerView, items);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // subtitleText takes its text from the 0xC4 block and its visibility from this block, so
        // each can refresh without the other.
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            ViewBindingAdapters.setViewVisibility(this.subtitleText, subtitleVisible, false);
        }
    }

    @Override
    public void setViewModel(ChatViewModel viewModel) {
        // Registering the view model under id 6 means a whole-object change on it sets bit 0x40,
        // which falls inside every section mask and refreshes all values.
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // 55 is the variable id for viewModel, also checked in setVariable.
        notifyPropertyChanged(55);
        // Schedules executeBindings to apply the new dirty bits.
        super.requestRebind();
    }

    /**
     * Returns true only for variable id 55. Any other id returns false and leaves the binding
     * unchanged, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int n, Object viewModel) {
        boolean b = true;
        if (55 == n) {
            this.setViewModel((ChatViewModel) viewModel);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * The id is ignored. With no view model set, the tap does nothing.
     */
    @Override
    public final void onClick(int n, View view) {
        final ChatViewModel viewModel = this.mViewModel;
        boolean b = viewModel != null;
        if (b) {
            viewModel.onBackButtonClick(view);
        }
    }

}
