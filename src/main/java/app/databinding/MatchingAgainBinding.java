/*
 * Binds a matching-again row to a MatchingAgainUiItem. The item has no observables, so views
 * change only when setItem or invalidateAll marks the dirty mask. executeBindings takes and clears
 * the mask, then derives every value from three things: the item's evaluable flag, the other
 * user's info and the chatbot's info. It writes the views in a single pass. The evaluable flag
 * switches the button label and text colour, the container background and enabled state, and the
 * completed icon.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.connect.model.ui.MatchingAgainUiItem;
import com.evnetra.hellobot.matching.model.MatchingChatbotInfo;
import com.evnetra.hellobot.matching.model.MatchingUserInfo;
import util.DrawableUtils;

public class MatchingAgainBinding extends MatchingAgainItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that mapBindings finds by id rather than by tag, in slots 7 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootView;
    private final ImageView completedIcon;
    private final TextView buttonText;
    // Bit 1: item changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public MatchingAgainBinding(DataBindingComponent component, View view) {
        // mapBindings returns 11 views in slots 0 to 10, which the private constructor casts into
        // fields.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.root_container, 7);
        viewIds.put(R.id.tv_chat_last, 8);
        viewIds.put(R.id.tv_chat_last_time, 9);
        viewIds.put(R.id.btn_again, 10);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isEvaluable;
        MatchingAgainUiItem item;
        String otherProfileUrl;
        String chatbotProfileUrl;
        int evaluatingColor;
        String buttonTextLabel;
        Drawable containerBackground;
        boolean completedVisible;
        String chatbotName;
        String userName;
        String subtitle;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        item = this.mItem;
        otherProfileUrl = null;
        chatbotProfileUrl = null;
        evaluatingColor = 0;
        buttonTextLabel = null;
        containerBackground = null;
        completedVisible = false;
        chatbotName = null;
        userName = null;
        subtitle = null;
        isEvaluable = false;

        // Mask 3 means the item changed or a full rebind was requested; otherwise the defaults
        // above stay unused and no view is written.
        if ((dirtyFlags & 3L) != 0L) {
            MatchingUserInfo otherUserInfo = null;
            MatchingChatbotInfo chatbotInfo = null;

            // With a null item, isEvaluable stays false, so the row renders in its non-evaluable
            // state with no names or images.
            if (item != null) {
                otherUserInfo = item.getOtherUserInfo();
                isEvaluable = item.isEvaluable();
                chatbotInfo = item.getChatbotInfo();
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (isEvaluable) {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 16L;
                }

                if (isEvaluable) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if (otherUserInfo != null) {
                userName = otherUserInfo.getName();
                otherProfileUrl = otherUserInfo.getProfileUrl();
            }

            // Example: an evaluable item gets gray_700 text and the evaluation label; a
            // non-evaluable one gets gray_500 and the evaluation_completed label.
            evaluatingColor = ViewDataBinding.getColorFromResource(
                buttonText, isEvaluable ? R.color.gray_700 : R.color.gray_500
            );

            buttonTextLabel = buttonText.getResources().getString(
                isEvaluable
                    ? R.string.matching_screen_button_evaluation
                    : R.string.matching_screen_button_evaluation_completed
            );

            // Non-evaluable rows pass a null background, which clears the container background
            // when set below.
            containerBackground = isEvaluable
                ? DrawableUtils.getDrawable(container.getContext(), R.drawable.rounded_box_gray_300_line)
                : null;

            // The completed icon is shown exactly when the item is not evaluable.
            completedVisible = !isEvaluable;

            if (chatbotInfo != null) {
                chatbotProfileUrl = chatbotInfo.getProfileUrl();
                chatbotName = chatbotInfo.getName();
            }

            // The subtitle is the chatbot name, then a comma and a space, then the other user's
            // name.
            subtitle = chatbotName + ", " + userName;
        }

        if ((dirtyFlags & 3L) != 0L) {
                ViewBindingAdapter.setBackground(container, containerBackground);
                // The container is enabled only while the item is evaluable, so a non-evaluable
                // row cannot be pressed.
                container.setEnabled(isEvaluable);

                // Both profile images use the circle_white drawable as their placeholder.
                ViewBindings.loadImageWithPlaceholder(
                    this.iconImage,
                    otherProfileUrl,
                    DrawableUtils.getDrawable(iconImage.getContext(), R.drawable.circle_white)
                );

                ViewBindings.loadImageWithPlaceholder(
                    this.badgeImage,
                    chatbotProfileUrl,
                    DrawableUtils.getDrawable(badgeImage.getContext(), R.drawable.circle_white)
                );

                ViewBindings.setViewVisibility(completedIcon, completedVisible, false);

                TextBindingAdapter.setText(buttonText, buttonTextLabel);
                buttonText.setTextColor(evaluatingColor);

                // The combined subtitle goes into timeText.
                TextBindingAdapter.setText(timeText, subtitle);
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
            // Bit 2 alone passes the mask-3 check in executeBindings, so the next bind writes
            // every view.
            mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change inside the item triggers a rebind;
        // an updated item must be set again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 34, the item, is accepted. A value of another type throws
        // ClassCastException.
        if (34 == variableId) {
            setItem((MatchingAgainUiItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(MatchingAgainUiItem matchingAgainUiItem) {
        // The item is stored but never passed to updateRegistration, so it is not observed.
        this.mItem = matchingAgainUiItem;
        synchronized (this) {
        mDirtyFlags |= 1L;
    }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    private MatchingAgainBinding(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        // Zero local observable slots, consistent with onFieldChange always returning false.
        super(dataBindingComponent, view, 0, (Button) objs[10], (LinearLayout) objs[4], (ImageView) objs[2], (ImageView) objs[1], (ConstraintLayout) objs[7], (TextView) objs[8], (TextView) objs[9], (TextView) objs[3]);
        container.setTag(null);
        iconImage.setTag(null);
        badgeImage.setTag(null);
        rootView = (ConstraintLayout) objs[0];
        rootView.setTag(null);
        completedIcon = (ImageView) objs[5];
        completedIcon.setTag(null);
        buttonText = (TextView) objs[6];
        buttonText.setTag(null);
        timeText.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 mask with bit 2, so the first bind fills every view.
        invalidateAll();
    }
}
