/*
 * Binds one report-product row to a ReportProductViewModel and keeps it in step with four
 * observable fields on that model. setReportProduct stores the model and sets dirty bits;
 * onFieldChange sets one bit per field change. Both then request a rebind, and executeBindings
 * reads only the fields whose bits are set and writes them to the image, visibility, price text
 * and title text. Each pass re-registers listeners on the fields it reads, so replacing the model
 * moves every listener to the new one. A click on the root view calls confirmValue on the current
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.report.ui.ReportItemViewModel;
import app.report.ui.ReportProductViewModel;
import click.ClickHandler;

import com.evnetra.hellobot.R;

/**
 * Binds one report-product row; each observed field owns one dirty bit, and 0x20 is the extra bit
 * that forces a full rebind.
 */
public class ReportProductItemBindingImpl extends ReportProductItemBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings finds no nested bindings for this row.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression are mapped to fixed slots here; views with
     * expressions are found by their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_thumbnail, 5);
        sViewsWithIds.put(R.id.textView32, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Shown or hidden by the selected value (getHasValue) in executeBindings.
     */
    private final ConstraintLayout mboundView1;
    /**
     * Receives the image URL through ViewBindings.loadImage.
     */
    private final ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback;

    public ReportProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array; slots 5 and 6 come from sViewsWithIds, and the rest
        // come from tagged views in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, ids 0 to 4, and it must match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (CardView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Once each bound view is resolved, its tag is cleared so the view no longer carries the
        // marker mapBindings used to find it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        // Attaches this binding to the root view so the library can later find the binding from
        // that view.
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Starts with only the full-rebind bit set, so the first executeBindings reads every
        // field.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing into them; nothing is lost, because 0x20 is in every
     * mask in executeBindings, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; only executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 55 is accepted, and the value is cast to ReportProductViewModel, so a value
     * of another type fails with a ClassCastException; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setReportProduct((ReportProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportProduct(ReportProductViewModel ReportProduct) {
        // Slot 3 tracks the view model itself; re-registering moves the listener from the old
        // object to the new one, or drops it when the new one is null.
        updateRegistration(3, ReportProduct);
        // Stored after registration, so executeBindings sees the same object that slot 3 now
        // observes.
        this.reportProduct = ReportProduct;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells anyone observing this binding that variable 55 changed.
        notifyPropertyChanged(55);
        // Only schedules a pass; no view changes until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot is ignored and
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((ReportProductViewModel) object, fieldId);
            case 4 :
                return onChangeCountValue((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with imageUrl in executeBindings, so despite its name this handler
     * marks 0x1, which reloads the image. fieldId 0 is the whole-value change that an
     * ObservableField sends from set.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the title field; bit 0x2 drives priceText.
     */
    private boolean onChangeSubtitleText(ObservableField<String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the getHasValue field; bit 0x4 drives the visibility of mboundView1.
     */
    private boolean onChangeSelectedFlag(ObservableBoolean SelectedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears in every field mask, so any whole-object change on the view model re-reads
     * all four fields.
     */
    private boolean onChangeViewModel(ReportProductViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the price field; bit 0x10 drives the price string.
     */
    private boolean onChangeCountValue(ObservableInt CountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works against one object even if
        // setReportProduct runs concurrently.
        ReportProductViewModel viewModel = this.reportProduct;
        ObservableField<String> viewModelReportImage = null;
        String viewModelReportImageGet = null;
        ObservableField<String> viewModelReportTitle = null;
        String viewModelReportTitleGet = null;
        ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;
        ObservableInt viewModelReportValue = null;
        int viewModelReportValueGet = 0;
        String viewModelReportValueToString = null;

        // 0x3f covers all six bits; if none is set, no field is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs for bit 0x1 (imageUrl changed), 0x8 (view model replaced) or 0x20 (full
            // rebind), so a new view model always refreshes this field too.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelReportImage = viewModel.getImageUrl();
                    }
                    // Registers even when the field is null, so a listener on an old field is
                    // dropped rather than left firing on a detached view model.
                    updateRegistration(0, viewModelReportImage);

                    if (viewModelReportImage != null) {
                        // read viewModel.imageUrl.get()
                        viewModelReportImageGet = viewModelReportImage.get();
                    }
            }
            // 0x2a is 0x2, 0x8 and 0x20. For example, if only the title changed, flags 0x2 pass
            // this test but fail the 0x29, 0x2c and 0x38 tests, so only priceText is rewritten.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelReportTitle = viewModel.getTitle();
                    }
                    // Registering null when there is no model or no title drops the listener from
                    // any earlier title field.
                    updateRegistration(1, viewModelReportTitle);

                    if (viewModelReportTitle != null) {
                        // read viewModel.title.get()
                        viewModelReportTitleGet = viewModelReportTitle.get();
                    }
            }
            // 0x2c is 0x4, 0x8 and 0x20. A null model or field leaves the flag false.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getHasValue();
                    }
                    updateRegistration(2, viewModelSelected);

                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
            }
            // 0x38 is 0x8, 0x10 and 0x20. A price of 1500 becomes the string "1500".
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelReportValue = viewModel.getPrice();
                    }
                    updateRegistration(4, viewModelReportValue);

                    if (viewModelReportValue != null) {
                        // read viewModel.price.get()
                        viewModelReportValueGet = viewModelReportValue.get();
                    }

                    // A null view model or a null price field leaves the int at 0, so the text
                    // shows "0" rather than being cleared.
                    viewModelReportValueToString = Integer.toString(viewModelReportValueGet);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the full-rebind bit sets the listener, since mCallback never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback);
        }
        // Uses the same mask as the read above, so the visibility is written only in passes that
        // read the flag.
        if ((dirtyFlags & 0x2cL) != 0) {

            ViewBindings.setViewVisibility(this.mboundView1, viewModelSelectedGet, false);
        }
        // A null model or imageUrl field passes null to loadImage.
        if ((dirtyFlags & 0x29L) != 0) {

            ViewBindings.loadImage(this.mboundView2, viewModelReportImageGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The price string goes to subtitleText and the title goes to priceText; the field
            // names do not match what they show.
            TextBindingAdapter.setText(this.subtitleText, viewModelReportValueToString);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Gets viewModel.title; a null title reaches the adapter as null.
            TextBindingAdapter.setText(this.priceText, viewModelReportTitleGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // reportProduct != null
        boolean reportProductJavaLangObjectNull = false;
        // reportProduct
        ReportItemViewModel reportProduct = this.reportProduct;

        // Reads the field once into a local so a concurrent setReportProduct cannot null it
        // between the check and the call.
        reportProductJavaLangObjectNull = (reportProduct) != (null);
        // sourceId is not checked; the only ClickHandler is created with id 1 and set on the root
        // view, so every click comes from there.
        if (reportProductJavaLangObjectNull) {

            reportProduct.confirmValue();
        }
    }
    // dirty flag: one bit per observed field, 0x20 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
