/*
 * Binds a ranking dialog with three parts: a list of ranks taken from the view model's LiveData, a
 * title whose text and visibility come from the model, and a close button that forwards taps to
 * the model. The LiveData sits in listener slot 0 and the model in slot 1. executeBindings
 * refreshes the list on any dirty bit, but refreshes the title only on bits 2 or 4, because the
 * title values come from plain getters that are not observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat_input.custom.CircleIndicator;
import rank.RankListViewModel;
import click.ClickHandler;

import java.util.ArrayList;

public class RankingBinding extends DialogRankInfoBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views found by id fill slots 4 and 5, and slots 0–3 come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_content, 4);
        sViewsWithIds.put(R.id.indicator_rank, 5);
    }

    /**
     * The single click handler, id 1, is attached to closeButton.
     */
    private final View.OnClickListener mCallback;
    // 0x1: rank list data, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public RankingBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        RankListViewModel vm = this.mRankModel;
        String titleText = null;
        ArrayList rankListData = null;
        boolean targetViewVisible = false;

        long bindFlags = 7L & dirtyFlags;
        if (bindFlags != 0L) {
            LiveData ranks = vm != null ? vm.getRanks() : null;
            // Re-registering on each pass swaps the observer when the model returns a different
            // LiveData, and a null one removes it. Updates reach slot 0 only once the binding has
            // a lifecycle owner.
            updateLiveDataRegistration(0, ranks);

            if (ranks != null) {
                // The value is cast to a raw ArrayList. A null LiveData or a null value both leave
                // the list null, and null is still submitted.
                rankListData = (ArrayList) ranks.getValue();
            }

            // The title text and visibility are recomputed only for a model change or a full
            // rebind; a list update alone (bit 1) leaves them as they are.
            if ((dirtyFlags & 6L) != 0L && vm != null) {
                titleText = vm.getLanguage();
                targetViewVisible = vm.isKorean();
            }
        }

        // The listener is attached only on a full rebind, because the handler never changes after
        // construction.
        if ((4L & dirtyFlags) != 0L) {
            closeButton.setOnClickListener(mCallback);
        }
        if (bindFlags != 0L) {
            ViewBindings.submitFixedList(rankList, rankListData, false);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextBindingAdapter.setText(rankTitle, titleText);
            ViewBindings.setViewVisibility(rankTitle, targetViewVisible, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListData(
                        (LiveData<?>) object,
                        fieldId
                );
            case 1:
                return onChangeViewModel(
                        (RankListViewModel) object,
                        fieldId
                );
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Every source id lands here, though only id 1 is ever created. With no model set, the tap
        // is ignored.
        RankListViewModel vm = this.mRankModel;
        if (vm != null) {
            vm.onBack();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // 55 is the only accepted variable id; others return false.
        if (55 == variableId) {
            handled = true;
            setViewModel((RankListViewModel) variable);
        }
        return handled;
    }

    private boolean onChangeViewModel(RankListViewModel model, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            changed = true;
        }
        return changed;
    }

    private boolean onChangeListData(LiveData<?> data, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }

    public void setViewModel(RankListViewModel viewModel) {
        // Registering the model in slot 1 lets a notification from the model itself set bit 2
        // again through onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mRankModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private RankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up matches the two listener slots, used by the LiveData and the model.
        super(
                bindingComponent,
                root,
                2,
                (ImageButton) bindings[1],
                (LinearLayout) bindings[4],
                (CircleIndicator) bindings[5],
                (RecyclerView) bindings[2],
                (TextView) bindings[3]
        );
        closeButton.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        rankList.setTag(null);
        rankTitle.setTag(null);

        setRootTag(root);

        mCallback = new ClickHandler(
                this,
                1
        );

        invalidateAll();
    }
}
