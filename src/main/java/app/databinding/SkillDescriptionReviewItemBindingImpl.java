/*
 * Pushes five nullable inputs (a Review, the expanded, helpful and mine flags, and an adapter
 * position) into the six views of a review card. Each setter stores its value, ORs its own bit
 * into mDirtyFlags under the instance lock, and asks for a rebind. executeBindings later takes and
 * clears those bits, then rewrites only the views whose masks match. Layout work that needs
 * ownership and expansion together is handed to ReviewViewHolder, which gets the root layout and
 * the description view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home_section.model.Review;
import com.evnetra.hellobot.util.custom.ExpandableTextView;
import app.list.holder.ReviewViewHolder;

/**
 * Binds one review card. The card's background, minimum lines and toggle state depend on whether
 * the review is mine and whether it is expanded.
 */
public class SkillDescriptionReviewItemBindingImpl extends SkillDescriptionReviewItemBinding {

    /**
     * There are no included layouts and no views gathered by plain id, so mapBindings finds all
     * six views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final TextView emojiView;

    // dirty flags: 0x1 review, 0x2 expanded, 0x4 helpful, 0x8 position, 0x10 mine, 0x20 all
    private long mDirtyFlags = -1L;

    public SkillDescriptionReviewItemBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View root) {
        // Six views are mapped, at indexes 0 to 5. The emoji view at index 2 is kept here instead
        // of in the base class.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SkillDescriptionReviewItemBindingImpl(DataBindingComponent _bindingComponent, View root, @NonNull Object[] bindings) {
        // Zero observable slots: every input is a plain variable that marks itself dirty through
        // its setter.
        super(_bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (ExpandableTextView) bindings[4]
        );
        // mapBindings located these views by their tags, and those tags are cleared here.
        // setRootTag then attaches this binding to the root view.
        this.buttonMore.setTag(null);
        this.itemLayout.setTag(null);
        this.emojiView = (TextView) bindings[2];
        this.emojiView.setTag(null);
        this.reviewText.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // A full pass is marked before any variable is set, so the first bind writes every view,
        // using null and false defaults where needed.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero observable slots, so no field is ever registered and there
        // is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits for a later pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every step of this pass sees the same value
        // for it.
        Review review = mReview;
        Boolean isExpanded = mIsExpanded;
        Boolean isHelpful = mIsHelpful;
        Integer value = mPosition;
        Boolean isMine = mIsMine;
        // These defaults reach a view only when the review itself is null, because each view is
        // written under the same mask that computed its value.
        String reviewUserNameValue = null;
        String reviewEmojiTextValue = null;
        String reviewEmojiValue = null;
        String reviewContentValue = null;
        int positionValue = 0;
        boolean updateExpanded = false;
        boolean mineValue = false;
        Drawable itemLayoutBackground = null;
        boolean isHelpfulValueBoolean = false;
        boolean noMinLines = false;
        int descriptionMinLines = 0;

        // 0x29 (review, position, all) drives the expandable text, which needs both the content
        // and the adapter position.
        if ((dirtyFlags & 0x29L) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {

                // A null review leaves all three texts null, so writing them clears those views.
                if (review != null) {
                    // read review.getUserName(), review.getEmojiText(), review.getEmoji()
                    reviewUserNameValue = review.getUserName();
                    reviewEmojiTextValue = review.getEmojiText();
                    reviewEmojiValue = review.getEmoji();
                }
            }
            // The content is read whenever review, position or all is dirty, even if only the
            // position changed, because setExpandableText needs both together.
            if (review != null) {
                // read review.getContent()
                reviewContentValue = review.getContent();
            }


            // safeUnbox turns a null position into 0.
            positionValue = ViewDataBinding.safeUnbox(value);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Null Booleans unbox to false, so an unset flag counts as collapsed and not mine.
            updateExpanded = ViewDataBinding.safeUnbox(isExpanded);
            mineValue = ViewDataBinding.safeUnbox(isMine);
            if ((dirtyFlags & 0x32L) != 0) {
                if (updateExpanded) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= (mineValue) ? 0x800L : 0x400L;
            }
            // The mask 0x30 (mine or all) is narrower than the outer 0x32. A change to expanded
            // alone skips reloading the drawable, and the setBackground step, which also tests
            // 0x30, is skipped too.
            if ((dirtyFlags & 0x30L) != 0) {
                itemLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(itemLayout.getContext(), mineValue ? R.drawable.rounded_box_8_gray_200_line_with_solid : R.drawable.rounded_box_8_gray_100);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null helpful flag unboxes to false.
            isHelpfulValueBoolean = ViewDataBinding.safeUnbox(isHelpful);
        }
        // Bit 0x100 is only set in this same pass when the card is collapsed. So noMinLines is
        // true for a collapsed review that isn't mine.
        if ((dirtyFlags & 0x100L) != 0) {
            noMinLines = !mineValue;
        }
        // Traces: with mine true and expanded false, 0x100 is set and noMinLines becomes false, so
        // the minimum is 3 lines. With mine false and expanded false, noMinLines is true and the
        // minimum is 0. With expanded true, the minimum is 0 whoever wrote the review.
        if ((dirtyFlags & 0x32L) != 0) {
            // An expanded card never keeps a minimum height, whoever wrote it.
            if (updateExpanded) {
                noMinLines = true;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= (noMinLines) ? 0x80L : 0x40L;
            }


            // a collapsed review that is mine keeps at least three lines
            descriptionMinLines = !noMinLines ? 3 : 0;
        }
        // This runs when helpful (0x4) changes or on a full pass.
        if ((dirtyFlags & 0x24L) != 0) {

            // The more button's visibility follows the helpful flag, not ownership.
            BindingAdapters.setViewVisibility(this.buttonMore, isHelpfulValueBoolean, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The background written here is the drawable loaded above under the same 0x30 mask,
            // never the null default.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, itemLayoutBackground);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The toggle state and minimum lines read mine and expanded together, so either change
            // (0x32) reapplies both.
            ReviewViewHolder.applyReviewLayout(this.itemLayout, mineValue, updateExpanded);
            this.descriptionText.setMinLines(descriptionMinLines);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // All three texts come from the one review, so they refresh together when the review
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emojiView, reviewEmojiTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewText, reviewEmojiValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, reviewUserNameValue);
        }
        // The "more" color and label are fixed resources, so they are applied only on a full pass
        // (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            this.descriptionText.setShowMoreColor(getColorFromResource(this.descriptionText, R.color.purple));
            this.descriptionText.setShowMoreText(this.descriptionText.getResources().getString(R.string.common_button_more));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null position reaches this call as 0, through safeUnbox above.
            ReviewViewHolder.setExpandableText(this.descriptionText, reviewContentValue, positionValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is due. This layout has no child bindings whose state
            // also needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits instead of ORing them in. That is enough
            // because 0x20 is part of every mask executeBindings tests.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the generated variable ids and must match the ones passed to
        // notifyPropertyChanged in each setter.
        if (34 == variableId) {
            setReview((Review) variable);
        } else if (23 == variableId) {
            setExpanded((Boolean) variable);
        } else if (33 == variableId) {
            setHelpful((Boolean) variable);
        } else if (39 == variableId) {
            setPosition((Integer) variable);
        } else if (24 == variableId) {
            setMine((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // Every setter uses the same order: store the field, set its bit under the lock, notify
        // listeners, then request a rebind. The value is stored as given, null included, and
        // unboxing happens only in executeBindings.
        this.mIsExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setMine(@Nullable Boolean Mine) {
        // A null mine flag is later treated as false. That selects the plain background, and a
        // collapsed card then gets zero minimum lines.
        this.mIsMine = Mine;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setHelpful(@Nullable Boolean Helpful) {
        this.mIsHelpful = Helpful;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setReview(@Nullable Review Review) {
        this.mReview = Review;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // A null position is later bound as 0.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
