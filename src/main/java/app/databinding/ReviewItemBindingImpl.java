/*
 * Binds one review list item to its views through Android data binding, so each view updates only
 * when the variables it depends on change. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits and
 * updates only the views whose mask matches. The texts come from the review. The background and
 * content minimum lines come from expanded and liked. The more button's visibility follows
 * editable. The expandable content text takes the review content together with the position.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import util.DrawableUtils;

public class ReviewItemBindingImpl extends ReviewItemBinding {

    /**
     * With both of these null, mapBindings finds the six views through the binding tags in the
     * layout rather than through an id table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mboundView1;

    public ReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, indexes 0 to 5, and the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.evnetra.hellobot.util.custom.ExpandableTextView) bindings[4]
            );
        // Setting each view's tag to null removes the binding tags once mapBindings has used them
        // to find the views.
        this.moreButton.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.contentText.setTag(null);
        // The root is tagged first, then invalidateAll marks everything dirty, so the first
        // executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This is the review's dirty bit (0x1). Liked uses 0x2, editable 0x4, position 0x8, expanded
     * 0x10, and invalidateAll uses 0x20.
     */
    private static final int REBIND_CATEGORY_0 = 1 << 0;

    /**
     * This starts as all ones, but the constructor's invalidateAll overwrites it with 0x20 before
     * any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffl;






    @Override
    public void setReview(com.evnetra.hellobot.home.model.SkillReviewUIItem.Item value) {
        this.mReview = value;
        // The same lock guards mDirtyFlags in executeBindings and hasPendingBindings, so a bit set
        // here is either included in the current snapshot or left for the next pass.
        synchronized(this) {
            mDirtyFlags |= REBIND_CATEGORY_0;
        }
        notifyPropertyChanged(34);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls made close together are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer value) {
        this.mPosition = value;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLiked(java.lang.Boolean value) {
        this.mLiked = value;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setExpanded(java.lang.Boolean value) {
        this.mExpanded = value;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setEditable(java.lang.Boolean value) {
        this.mEditable = value;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (34 == variableId) {
                this.setReview(((com.evnetra.hellobot.home.model.SkillReviewUIItem.Item) variable));
            }
        else if (39 == variableId) {
                this.setPosition(((java.lang.Integer) variable));
            }
        else if (23 == variableId) {
                this.setLiked(((java.lang.Boolean) variable));
            }
        else if (24 == variableId) {
                this.setExpanded(((java.lang.Boolean) variable));
            }
        else if (33 == variableId) {
                this.setEditable(((java.lang.Boolean) variable));
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No variable here is observable, so a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets fresh bits and schedules another pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnetra.hellobot.home.model.SkillReviewUIItem.Item review = this.mReview;
        java.lang.Boolean liked = this.mLiked;
        java.lang.Boolean editable = this.mEditable;
        java.lang.Integer position = this.mPosition;
        java.lang.Boolean expanded = this.mExpanded;
        int containerExpandedViewMinLines = 0;
        java.lang.String reviewEmojiText = null;
        java.lang.String reviewContent = null;
        boolean expandedValue = false;
        int positionValue = 0;
        java.lang.String reviewEmoji = null;
        boolean likedValue = false;
        java.lang.String reviewUserName = null;
        boolean editableValue = false;
        boolean noMinLines = false;
        Drawable containerBackground = null;
        // Mask 0x29 covers the review (0x1), the position (0x8) or a full rebind (0x20).
        if ((dirtyFlags & 0x29l) != 0) {


            // The user name and emoji fields are read only when the review itself changed or on a
            // full rebind. A null review leaves them null, which clears their TextViews below.
            if ((dirtyFlags & 0x21l) != 0 && review != null) {

                    // read review.userName
                    reviewUserName = review.getUserName();
                    // read review.emojiText
                    reviewEmojiText = review.getEmojiText();
                    // read review.emoji
                    reviewEmoji = review.getEmoji();
            }

                    // read review.content
                    reviewContent = review != null ? review.getContent() : null;
                    // read ViewDataBinding.safeUnbox(position)
                    positionValue = ViewDataBinding.safeUnbox(position);
        }
        // Mask 0x32 covers liked (0x2), expanded (0x10) or a full rebind. safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x32l) != 0) {

                    // read liked.value
                    likedValue = ViewDataBinding.safeUnbox(liked);
                    // read expanded.value
                    expandedValue = ViewDataBinding.safeUnbox(expanded);
                if ((dirtyFlags & 0x32l) != 0) {
                    if(likedValue) {
                            // Bits 0x100 to 0x800 are added only to the local copy. Bit 0x100
                            // marks liked as false and is checked further down.
                            dirtyFlags |= 0x200l;
                    }
                    else {
                            dirtyFlags |= 0x100l;
                    }
                }
                if ((dirtyFlags & 0x30l) != 0) {
                    if(expandedValue) {
                            dirtyFlags |= 0x800l;
                    }
                    else {
                            dirtyFlags |= 0x400l;
                    }
                }
                // The background is rebuilt only when expanded changed or on a full rebind.
                // Expanded true picks the outlined box, and false picks the plain gray one.
                if ((dirtyFlags & 0x30l) != 0) {
                    // read (expanded.value) ? (R.drawable.rounded_box_8_gray_200_line_with_solid) : (R.drawable.rounded_box_8_gray_100)
                    containerBackground = DrawableUtils.getDrawable(this.container.getContext(), expandedValue ? R.drawable.rounded_box_8_gray_200_line_with_solid : R.drawable.rounded_box_8_gray_100);
                }
        }
        if ((dirtyFlags & 0x24l) != 0) {

                // read editable.value
                editableValue = ViewDataBinding.safeUnbox(editable);
        }
        // Only when liked is false does noMinLines start as the inverse of expanded. The next
        // block then forces it to true whenever liked is true.
        if ((dirtyFlags & 0x100l) != 0) {


                // read !(expanded.value)
                noMinLines = !expandedValue;
        }
        if ((dirtyFlags & 0x32l) != 0) {
            // liked.value || !(expanded.value)
            if (likedValue) {
                noMinLines = true;
            }
            if((dirtyFlags & 0x32l) != 0) {
                if(noMinLines) {
                        dirtyFlags |= 0x80l;
                }
                else {
                        dirtyFlags |= 0x40l;
                }
            }
            // Worked cases: liked false and expanded true gives noMinLines false, so 3 lines.
            // Liked false and expanded false gives 0. Liked true always gives 0.
            containerExpandedViewMinLines = !noMinLines ? 3 : 0;
        }
        if ((dirtyFlags & 0x24l) != 0) {

            // The more button's visibility follows editable, which is false when null.
            app.binding2.ViewBindings.setViewVisibility(this.moreButton, editableValue, false);
        }
        if ((dirtyFlags & 0x30l) != 0) {

            adapters.BackgroundBindingAdapter.setBackground(this.container, containerBackground);
        }
        if ((dirtyFlags & 0x32l) != 0) {

            // The layout helper gets both booleans, so this runs on a change to either one.
            app.list.holder.ReviewViewHolder.applyReviewLayout(this.container, expandedValue, likedValue);
            this.contentText.setMinLines(containerExpandedViewMinLines);
        }
        if ((dirtyFlags & 0x21l) != 0) {

            TextBindingAdapter.setText(this.mboundView1, reviewEmojiText);
            TextBindingAdapter.setText(this.dateText, reviewEmoji);
            TextBindingAdapter.setText(this.nameText, reviewUserName);
        }
        if ((dirtyFlags & 0x20l) != 0) {

            // The more-link color and label never depend on a variable, so they are set only on a
            // full rebind.
            this.contentText.setShowMoreColor(ViewDataBinding.getColorFromResource(this.contentText, R.color.purple));
            this.contentText.setShowMoreText(this.contentText.getResources().getString(R.string.common_button_more));
        }
        if ((dirtyFlags & 0x29l) != 0) {

            // Calling setPosition alone (0x8) still re-reads the content from the current review,
            // so the text and the position are always passed together.
            app.list.holder.ReviewViewHolder.setExpandableText(this.contentText, reviewContent, positionValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings stay pending while any bit from a setter or from invalidateAll has not yet been
        // consumed by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is included in every mask in executeBindings, so this pass refreshes every
            // view.
            mDirtyFlags = 0x20l;
        }
        requestRebind();
    }
}
