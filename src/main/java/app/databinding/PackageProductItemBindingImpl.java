/*
 * Binds a PackageProductViewModel to a product card. Six observable fields of the model each get a
 * listener slot and a dirty bit, and the model itself gets a seventh. setPackageProduct registers
 * the model and sets 0x40; executeBindings snapshots the bits, reads and registers again only the
 * fields whose masks match, and then writes the arrow drawable, main image, remaining count,
 * product list and two texts. A click on the root layout goes through ClickHandler to onClick,
 * which calls toggleExpanded on the current model; if that changes the registered expanded flag,
 * its listener sets bit 0x2 and the arrow is redrawn.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.imagetext.PackageProductViewModel;
import click.ClickHandler;
import util.DrawableUtils;

/**
 * Binds a package product card. The arrow image follows the expanded flag, and a click on the root
 * layout toggles it. Each observed field has its own dirty bit, and only views whose bits are set
 * get updated.
 */
public class PackageProductItemBindingImpl extends PackageProductItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps the ids of views with no binding expression to their slots in the mapped view array.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * Created once in the constructor and attached only when the full-invalidate bit is set.
     */
    private final View.OnClickListener clickListener;

    // Bits mark which observed values changed since the last binding.
    private long dirtyFlags = -1L;

    /**
     * Slot 1: the clickable layout that receives clickListener.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Slot 2: receives the main image URL.
     */
    private final ImageView imageView;

    /**
     * Slot 0, the outermost view.
     */
    private final LinearLayout containerLayout;

    /**
     * Slot 5: receives the remaining count text.
     */
    private final TextView titleView;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // The card view has no binding expression, so it is found by id and placed in slot 8 of
        // the mapped view array.
        viewIdMap.put(R.id.cv_main, 8);
    }

    public PackageProductItemBindingImpl(DataBindingComponent bindingComponent, View component) {
        // Nine slots: indices 0-7 are views tagged for binding, and 8 is the card view found by
        // id.
        this(bindingComponent, component, ViewDataBinding.mapBindings(bindingComponent, component, 9, includes, viewIdMap));
    }

    private PackageProductItemBindingImpl(DataBindingComponent bindingComponent, View component, Object[] objects) {
        // Seven local field ids (0-6) can be observed; onFieldChange routes each to its own
        // handler.
        super(bindingComponent, component, 7, (CardView) objects[8], (ImageView) objects[6], (RecyclerView) objects[7], (TextView) objects[4], (TextView) objects[3]);

        // Slot 6 holds the arrow image, passed to the parent as image; the tags that mapBindings
        // used to locate views are cleared once each reference is stored.
        this.image.setTag(null);

        this.containerLayout = (LinearLayout) objects[0];
        this.containerLayout.setTag(null);

        this.rootLayout = (ConstraintLayout) objects[1];
        this.rootLayout.setTag(null);

        this.imageView = (ImageView) objects[2];
        this.imageView.setTag(null);

        this.titleView = (TextView) objects[5];
        this.titleView.setTag(null);

        this.productList.setTag(null);

        this.titleText.setTag(null);
        this.priceText.setTag(null);

        // Tags the root with this binding, so the binding can be found from the view again.
        setRootTag(component);
        // The id 1 comes back as the position in onClick; this binding has only one
        // clickable target.
        this.clickListener = new ClickHandler(this, 1);
        // Must be last, so every view field is assigned before a rebind can run.
        invalidateAll();
    }

    /**
     * Every onChange handler sets its bit only for objectId 0 and returns false otherwise, so a
     * change reported with any other id causes no rebind.
     */
    private boolean onChangeViewModel(PackageProductViewModel viewModel, int position) {
        if (position != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x40 is in every field mask, so a change reported by the model itself makes
            // every field be read again.
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> str, int position) {
        if (position != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x8 belongs to slot 3, the chatbot info field; mask 0xc8 reads it again.
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeImage(ObservableList<Object> list, int position) {
        if (position != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 belongs to slot 0, the skill list; mask 0xc1 submits it to the list view
            // again.
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeExpanded(ObservableBoolean bool, int position) {
        if (position != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 belongs to slot 1, the expanded flag; mask 0xc2 redraws the arrow.
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeDescription(ObservableField<String> str, int position) {
        if (position != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x10 belongs to slot 4, the main image URL; mask 0xd0 loads it again.
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeCount(ObservableInt timeInt, int position) {
        if (position != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x20 belongs to slot 5, the remaining count; mask 0xe0 writes it again.
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> str, int position) {
        if (position != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 belongs to slot 2, the title; mask 0xc4 reads it again.
            dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        ObservableList observableList;
        Drawable drawable;
        String chatbotInfoValue;
        String titleValue;
        String mainImageUrlValue;
        // The flags are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and is applied on the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the snapshot, so every section binds from the same model.
        PackageProductViewModel viewModel = this.mPackageProduct;
        // Stays 0 when the count section is skipped; it reaches the view only when 0xe0 matches.
        int remainingCountValue = 0;
        // Bits 0-5 mark observed fields, bit 6 (0x40) a new view model and bit 7 (0x80) a full
        // invalidate, so any nonzero low byte means some value may need reading again.
        if ((0xffL & dirty) != 0) {
            // Each mask adds 0xc0, so a new view model or a full invalidate also rereads this
            // field and registers its observable again.
            if ((dirty & 0xc1L) != 0) {
                if (viewModel != null) {
                    observableList = viewModel.getSkillList();
                } else {
                    observableList = null;
                }
                // Registering null when there is no view model drops the listener on the previous
                // model's list.
                updateRegistration(0, observableList);
            } else {
                observableList = null;
            }
            if ((dirty & 0xc2L) != 0) {
                ObservableBoolean bool;
                if (viewModel != null) {
                    bool = viewModel.getExpanded();
                } else {
                    bool = null;
                }
                // Slot 1 follows the current expanded flag; a missing model or flag reads as
                // collapsed.
                updateRegistration(1, bool);

                boolean expanded_get = false;
                if (bool != null) {
                    expanded_get = bool.get();
                }

                // These 0x100 and 0x200 bits record which arrow was chosen; later code here never
                // tests them.
                if ((dirty & 0xc2L) != 0) {
                    if (expanded_get) {
                        dirty |= 512;
                    } else {
                        dirty |= 256;
                    }
                }

                Context context;
                int arrowRes;
                // Example: expanded true picks icon_arrow_up, while false or a missing flag picks
                // icon_arrow_down.
                if (expanded_get) {
                    context = image.getContext();
                    arrowRes = R.drawable.icon_arrow_up;
                } else {
                    context = image.getContext();
                    arrowRes = R.drawable.icon_arrow_down;
                }

                // Up arrow when expanded and down arrow when collapsed; both come from the image
                // view's context.
                drawable = DrawableUtils.getDrawable(context, arrowRes);
            } else {
                drawable = null;
            }
            if ((dirty & 0xc4L) != 0) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                // Registers slot 2 again, so later title changes set bit 0x4.
                updateRegistration(2, title);
                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirty & 0xc8L) != 0) {
                ObservableField<String> subTitle = null;
                if (viewModel != null) {
                    subTitle = viewModel.getChatbotInfo();
                }
                // Slot 3 follows the current chatbot info field.
                updateRegistration(3, subTitle);
                if (subTitle != null) {
                    chatbotInfoValue = subTitle.get();
                } else {
                    chatbotInfoValue = null;
                }
            } else {
                chatbotInfoValue = null;
            }
            if ((dirty & 0xd0L) != 0) {
                ObservableField<String> mainImageUrl = null;
                if (viewModel != null) {
                    mainImageUrl = viewModel.getMainImageUrl();
                }
                // Slot 4 follows the current main image URL field.
                updateRegistration(4, mainImageUrl);
                if (mainImageUrl != null) {
                    mainImageUrlValue = mainImageUrl.get();
                } else {
                    mainImageUrlValue = null;
                }
            } else {
                mainImageUrlValue = null;
            }
            if ((dirty & 0xe0L) != 0) {
                ObservableInt remainingCount = null;
                if (viewModel != null) {
                    remainingCount = viewModel.getRemainingCount();
                }
                // Slot 5 follows the remaining count; a missing model or count leaves the value at
                // 0.
                updateRegistration(5, remainingCount);
                if (remainingCount != null) {
                    remainingCountValue = remainingCount.get();
                }
            }
        } else {
            // Reached only when no bit in the low byte is set, and then none of the write masks
            // below can match.
            observableList = null;
            titleValue = null;
            drawable = null;
            chatbotInfoValue = null;
            mainImageUrlValue = null;
        }
        if ((dirty & 0xc2L) != 0) {
            // Same mask as the read, so the arrow is redrawn exactly when the expanded flag was
            // read again.
            ImageBindingAdapter.setImageDrawable(this.image, drawable);
        }

        // Only a full invalidate (0x80) attaches the listener, because it is the same object for
        // the life of the binding.
        if ((dirty & 0x80L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirty & 0xd0L) != 0) {
            // A null URL, from a missing model or field, is still passed to the loader.
            ViewBindings.loadImageArgb(this.imageView, mainImageUrlValue, false);
        }
        if ((dirty & 0xe0L) != 0) {
            // With no view model the count falls back to 0, and 0 is still passed to the binder.
            PackageProductViewModel.RemainingCountBinder.setRemainingCountText(this.titleView, remainingCountValue);
        }
        if ((dirty & 0xc1L) != 0) {
            // Hands the observable list to the adapter helper; null is passed when there is no
            // model or list.
            ViewBindings.submitAdapterList(this.productList, observableList);
        }
        // Each text is written only when its own bit, the model bit or the full-invalidate bit is
        // set; otherwise the view keeps its previous text.
        if ((dirty & 0xc8L) != 0) {
            TextBindingAdapter.setText(this.titleText, chatbotInfoValue);
        }
        if ((dirty & 0xc4L) != 0) {
            TextBindingAdapter.setText(this.priceText, titleValue);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x80 alone. executeBindings still reaches every field,
            // because each field mask includes 0x80.
            this.dirtyFlags = 0x80;
        }
        // Schedules the pass; the 0x80 bit makes it rebind every field and attach the click
        // listener again.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int objectId) {
        // Slot numbers match the updateRegistration calls: 0 list, 1 expanded, 2 title, 3 chatbot
        // info, 4 main image, 5 count, 6 model.
        switch (localFieldId) {
            case 0:
                return onChangeImage((ObservableList) obj, objectId);
            case 1:
                return onChangeExpanded((ObservableBoolean) obj, objectId);
            case 2:
                return onChangeTitle((ObservableField) obj, objectId);
            case 3:
                return onChangeSubtitle((ObservableField) obj, objectId);
            case 4:
                return onChangeDescription((ObservableField) obj, objectId);
            case 5:
                return onChangeCount((ObservableInt) obj, objectId);
            case 6:
                return onChangeViewModel((PackageProductViewModel) obj, objectId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int position, View view) {
        // Reads the current model at click time, so with no model set the click does nothing.
        PackageProductViewModel viewModel = this.mPackageProduct;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            // The click itself writes no view; the arrow changes only if the expanded flag's
            // listener reports a change.
            viewModel.toggleExpanded();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        // Accepts only variable id 55; any other id returns false, so the caller can try
        // elsewhere.
        if (55 != variableId) {
            handled = false;
        } else {
            // A non-null value of the wrong type fails the cast; null is accepted and clears the
            // model.
            setPackageProduct((PackageProductViewModel) obj);
        }
        return handled;
    }

    @Override
    public void setPackageProduct(PackageProductViewModel viewModel) {
        // Swaps the observer from the old model to the new one before storing it, and passing null
        // unregisters it.
        updateRegistration(6, viewModel);
        this.mPackageProduct = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }

        // Notifies listeners of the variable, then schedules a rebind; the 0x40 bit makes every
        // field read again from the new model.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

}
