/*
 * Binds a skill review row. A SkillReviewUIItem.Item supplies the chatbot and fixed-menu names and
 * is passed on to an included review item layout, while a score and a selected flag set a
 * subtitle's text and visibility. The three variables are plain values, so only their setters mark
 * dirty bits and request a rebind; the included binding is the only registered observable.
 * executeBindings clears the bits and updates only the views whose bits are set. On invalidate-all
 * it gives the included review item fixed settings, and it executes that binding last.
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
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.home.model.SkillReviewUIItem;
import com.evnetra.hellobot.skill.model.FixedMenuItem;

public class SkillReviewBinding extends SkillReviewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The review item layout is included in the root at slot 0, bound at slot 4 and exposed as
        // the toolbar field.
        sIncludes.setIncludes(0,
            new String[] {"review_item"},
            new int[] {4},
            new int[] {R.layout.review_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_skill_info, 5);
        sViewsWithIds.put(R.id.btn_report, 6);
    }
    private final ConstraintLayout mboundView0;

    public SkillReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SkillReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used for the included binding at local id 0.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[6]
            , (ReviewItemBinding) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so invalidate-all refreshes the
                // names, score and visibility as well as the fixed settings.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 34, 57 and 44 go to item, selected and score; any other id returns false.
        if (34 == variableId) {
            setItem((SkillReviewUIItem.Item) variable);
        }
        else if (57 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (44 == variableId) {
            setScore((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(SkillReviewUIItem.Item Item) {
        // The item is not observed, so changes inside it show only after setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setScore(Integer Score) {
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ReviewItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is tested by no mask below, so a change in the included binding updates nothing
     * here; it rebinds through executeBindingsOn.
     */
    private boolean onChangeToolbar(ReviewItemBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemChatbotName = null;
        SkillReviewUIItem.Item item = this.mItem;
        String itemFixedMenuName = null;
        ChatbotData itemChatbot = null;
        FixedMenuItem itemFixedMenu = null;
        Boolean selected = this.mSelected;
        boolean selectedBoolean = false;
        Integer score = this.mScore;
        String scoreInt = null;

        if ((dirtyFlags & 0x12L) != 0) {



                // A null item, chatbot or fixed menu leaves its name null, and the null is passed
                // on to the text view.
                if (item != null) {
                    // read item.chatbot
                    itemChatbot = item.getChatbot();
                    // read item.fixedMenu
                    itemFixedMenu = item.getFixedMenu();
                }


                if (itemChatbot != null) {
                    // read item.chatbot.name
                    itemChatbotName = itemChatbot.getName();
                }
                if (itemFixedMenu != null) {
                    // read item.fixedMenu.name
                    itemFixedMenuName = itemFixedMenu.getName();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read selected
                selectedBoolean = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // score as text
                scoreInt = ViewDataBinding.safeUnbox(score) + "";
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These fixed settings are applied only on invalidate-all, and the position is always
            // 3 in this layout.
            this.toolbar.setExpanded((Boolean) false);
            this.toolbar.setLiked((Boolean) false);
            this.toolbar.setEditable((Boolean) false);
            this.toolbar.setPosition(3);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The included layout receives the whole item and reads its own fields from it.
            this.toolbar.setReview(item);
            TextBindingAdapter.setText(this.descriptionView, itemFixedMenuName);
            TextBindingAdapter.setText(this.titleView, itemChatbotName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextBindingAdapter.setText(this.subtitleView, scoreInt);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Visibility follows selected, separately from the score text set above.
            ViewBindings.setViewVisibility(this.subtitleView, selectedBoolean, false);
        }
        // The included binding runs after this one, so it sees the item just set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): item
        flag 2 (0x4L): selected
        flag 3 (0x8L): score
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
