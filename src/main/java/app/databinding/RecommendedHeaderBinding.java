/*
 * Binds the recommended-chatbot section header as an AiChatbotRecommendMessageSectionBinding.
 * mapBindings resolves the root LinearLayout and five id'd views into a six-slot array, and the
 * constructor casts each slot into the matching superclass parameter. No expressions are bound, so
 * mDirtyFlags only records whether a pass is pending and executeBindings clears it. setVariable
 * and onFieldChange ignore their inputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendedHeaderBinding extends AiChatbotRecommendMessageSectionBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 5 are the id'd views and slot 0 is the root, so mapBindings is asked for 6
        // slots.
        VIEWS_WITH_IDS.put(R.id.header, 1);
        VIEWS_WITH_IDS.put(R.id.iv_recommend_profile, 2);
        VIEWS_WITH_IDS.put(R.id.tv_recommend_name, 3);
        VIEWS_WITH_IDS.put(R.id.tv_recommend_desc, 4);
        VIEWS_WITH_IDS.put(R.id.rv_recommended_text, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public RecommendedHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private RecommendedHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: header (1), profile image
        // (2), the RecyclerView (5), then the description (4) and name (3) TextViews. A mismatch
        // between a cast and a slot fails at runtime.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CircleImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The root LinearLayout has no superclass field, so it is kept here and its tag cleared
        // like the others.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first pass it requests never sees an unassigned
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Setting it makes hasPendingBindings true until
                // the requested pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire pass, because no view value depends on data.
            mDirtyFlags = 0;
        }
    }
}
