/*
 * Binds a photo preview screen to a PhotoModel, covering a zoomable image, two text views and a
 * close button. The model is registered under local slot 3 and its four observables under slots 0,
 * 1, 2 and 4. A change to any of them sets one bit in dirtyFlags, and executeBindings re-reads
 * only the observables whose bits are set before updating the matching views. Bit 32 comes only
 * from invalidateAll and forces every branch, including attaching the click listener. A
 * close-button click calls onCloseClick on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.card.PhotoModel;
import click.ClickHandler;
import com.github.chrisbanes.photoview.PhotoView;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

public class PhotoPreviewBinding extends PhotoViewerBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // linearLayout6 is the only view found by id and is placed at binding index 5. The other
        // five views are found through their binding tags.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.linearLayout6, 5);
    }

    private final ConstraintLayout rootLayout;
    private final TextView nameView;
    private final TextView captionView;
    private final ImageButton closeButton;
    private final View.OnClickListener closeClickListener;
    /**
     * Bits: 1 name, 2 message, 4 visible, 8 model, 16 text, 32 full refresh. It starts with all
     * bits set until the constructor's invalidateAll sets it to 32.
     */
    private long dirtyFlags = -1L;

    public PhotoPreviewBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private PhotoPreviewBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots (0 to 4) dispatched by onFieldChange, while
        // mapBindings above walks 6 views.
        super(dataBindingComponent, root, 5, (LinearLayout) bindings[5], (PhotoView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nameView = (TextView) bindings[2];
        nameView.setTag(null);
        captionView = (TextView) bindings[3];
        captionView.setTag(null);
        closeButton = (ImageButton) bindings[4];
        closeButton.setTag(null);
        photoView.setTag(null);
        setRootTag(root);
        // Source id 1 is ignored by onClick, which serves the single close button.
        closeClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * As in every onChange handler here, only fieldId 0 marks a bit. Any other field id returns
     * false and requests no rebind.
     */
    private boolean onChangeViewModel(PhotoModel subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeName(ObservableField subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeVisible(ObservableBoolean subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeCaption(ObservableField subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeMessage(ObservableField subObject, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in setPhotoModel and executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeName((ObservableField) object, fieldId);
            case 1:
                return onChangeMessage((ObservableField) object, fieldId);
            case 2:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((PhotoModel) object, fieldId);
            case 4:
                return onChangeCaption((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPhotoModel(PhotoModel photoModel) {
        updateRegistration(3, photoModel);
        this.mPhotoModel = photoModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes arriving mid-pass set
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String photoModelName = null;
        String photoModelMessage = null;
        PhotoModel photoModel = this.mPhotoModel;
        String boolTextValue2 = null;
        ObservableField photoModelNameGet = null;
        ObservableField photoModelCaption = null;
        ObservableBoolean photoModelVisible = null;
        boolean javaLangObjectNullBoolTextValue3 = false;
        boolean visibleGet2 = false;

        // check whether data change or not
        if ((dirtyFlags & 63L) != 0) {

            // 41 = 32|8|1: the name string, which is later used as the image source.
            if ((dirtyFlags & 41L) != 0) {
                photoModelNameGet = photoModel != null ? photoModel.getName() : null;
                updateRegistration(0, photoModelNameGet);
                if (photoModelNameGet != null)
                    photoModelName = (String) photoModelNameGet.get();
            }
            // 42 = 32|8|2: the message string, which is shown in nameView.
            if ((dirtyFlags & 42L) != 0) {
                photoModelCaption = photoModel != null ? photoModel.getMessage() : null;
                updateRegistration(1, photoModelCaption);
                if (photoModelCaption != null)
                    photoModelMessage = (String) photoModelCaption.get();
            }
            // 44 = 32|8|4: the visible flag, which stays false when the model or the observable is
            // null.
            if ((dirtyFlags & 44L) != 0) {
                photoModelVisible = photoModel != null ? photoModel.getVisible() : null;
                updateRegistration(2, photoModelVisible);

                if (photoModelVisible != null) {
                    visibleGet2 = photoModelVisible.get();
                }
            }

            // 56 = 32|16|8. photoModelCaption is reused here for the text observable, and slot 4
            // keeps its registration separate from the message watched in slot 1.
            if ((dirtyFlags & 56L) != 0) {
                photoModelCaption = photoModel != null ? photoModel.getText() : null;
                updateRegistration(4, photoModelCaption);
                if (photoModelCaption != null)
                    boolTextValue2 = (String) photoModelCaption.get();

                // True only for non-null, non-empty text. Null and "" both give length 0, which is
                // false, while "Hi" gives 2 > 0, which is true.
                javaLangObjectNullBoolTextValue3 = (boolTextValue2 != null ? boolTextValue2.length() : 0) > (0);
            }
        }

        if ((dirtyFlags & 42L) != 0) {
            // nameView shows the model's message string and receives null when there is no model.
            TextBindingAdapter.setText(nameView, photoModelMessage);
        }
        if ((dirtyFlags & 56L) != 0) {
            TextBindingAdapter.setText(captionView, boolTextValue2);
            // The visibility argument follows the non-empty test computed above.
            ViewBindings.setViewVisibility(captionView, javaLangObjectNullBoolTextValue3, false);
        }
        if ((dirtyFlags & 44L) != 0) {
            // the close button is enabled while the model is not visible
            closeButton.setEnabled(!visibleGet2);
        }

        // Only a full invalidation attaches the listener, so it is set once per invalidateAll.
        if ((dirtyFlags & 32L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 41L) != 0) {
            // The image is reloaded only when the name or the model changes, so updates to the
            // message, visibility or text do not reload it.
            ViewBindings.loadImageArgb(photoView, photoModelName, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts here, so only this binding's own flags count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting the flags is enough because 32 is in every mask in executeBindings.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 55 is the only variable id this binding accepts.
        if (55 == variableId) {
            setPhotoModel((PhotoModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Without a model the click does nothing, and sourceId is not consulted.
        PhotoModel model = this.mPhotoModel;
        boolean modelJavaLangObjectNull1 = (model) != (null);
        if (modelJavaLangObjectNull1) {
            model.onCloseClick();
        }
    }
}
