/*
 * Binds a matching detail to an invitation row: two profile images, the request message, the
 * target text, an extra avatar image and the close icon's alpha. setMatchingDetail stores the
 * model and raises flag 0x1, and invalidateAll sets flag 0x2; each then requests a rebind that
 * runs executeBindings. That pass snapshots and clears mDirtyFlags under the object lock, reads
 * the model's URLs, texts, target and state, and derives colors, alpha and visibility from whether
 * the state equals MatchingState.Request. The constructor locates views with mapBindings, passes
 * five to the parent binding and keeps two as private fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public class MatchingDetailBinding extends MatchingInvitationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are located by resource id; iv_ring goes into slot 6 of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_ring, 6);
    }
    // views
    private final android.widget.ImageView avatarImage;
    private final android.widget.TextView targetText;

    public MatchingDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for seven slots, indices 0 to 6, and every slot is read below; slot 0 is the root
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MatchingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked. The argument order must
        // match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each view's tag is cleared once it has been found, so the lookup markers do not stay on
        // the views.
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.closeImage.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.targetText = (android.widget.TextView) bindings[5];
        this.targetText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass can touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. This loses nothing,
                // because executeBindings treats both bits alike under the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34, the same id that setMatchingDetail announces, is handled. Any other
        // id returns false so the caller knows it was not consumed.
        if (34 == variableId) {
            setMatchingDetail((com.evnetra.hellobot.matching.model.MatchingDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatchingDetail(@Nullable com.evnetra.hellobot.matching.model.MatchingDetail MatchingDetail) {
        // The model is stored before the flag is raised, so the scheduled pass reads the new
        // value.
        this.mMatchingDetail = MatchingDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 34 before the rebind is scheduled.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setter that runs after this point raises
            // a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String matchingDetailRequestUserProfileUrl = null;
        com.evnetra.hellobot.matching.model.MatchingState matchingDetailMatchingState = null;
        java.lang.String matchingDetailTarget = null;
        boolean matchingDetailMatchingStateMatchingStateRequest = false;
        float closeImageAlpha = 0;
        java.lang.String writerProfileUrl = null;
        com.evnetra.hellobot.matching.model.MatchingDetail matchingDetail = this.mMatchingDetail;
        int targetTextColor = 0;
        java.lang.String chatMessageMessage = null;
        int messageTextColor = 0;
        boolean matchingDetailTargetLength0 = false;

        // Either a new model (0x1) or a full invalidation (0x2) recomputes every value. With state
        // Request the pass yields alpha 1.0, target color gray_600 and message color gray_900. Any
        // other state, including a null one, yields 0.6, gray_400 and gray_500.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null. The state then does not equal Request,
                // and the target length counts as 0.
                if (matchingDetail != null) {
                    // read matchingDetail.requestUserProfileUrl
                    matchingDetailRequestUserProfileUrl = matchingDetail.getRequestUserProfileUrl();
                    // read matchingDetail.chatbotProfileUrl
                    writerProfileUrl = matchingDetail.getChatbotProfileUrl();
                    // read matchingDetail.requestMessage
                    chatMessageMessage = matchingDetail.getRequestMessage();
                    // read matchingDetail.target
                    matchingDetailTarget = matchingDetail.getTarget();
                    // read matchingDetail.matchingState
                    matchingDetailMatchingState = matchingDetail.getMatchingState();
                }


                // read matchingDetail.matchingState == MatchingState.Request
                matchingDetailMatchingStateMatchingStateRequest = (matchingDetailMatchingState) == (com.evnetra.hellobot.matching.model.MatchingState.Request);
            if ((dirtyFlags & 0x3L) != 0) {
                if (matchingDetailMatchingStateMatchingStateRequest) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
                if (matchingDetailMatchingStateMatchingStateRequest) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read matchingDetail.target.length
                int matchingDetailTargetLength = (matchingDetailTarget != null) ? matchingDetailTarget.length() : 0;

                // read matchingDetail.matchingState == MatchingState.Request ? 1.0f : 0.6f
                closeImageAlpha = ((matchingDetailMatchingStateMatchingStateRequest) ? (1.0f) : (0.6f));

                // read matchingDetail.matchingState == MatchingState.Request ? gray_600 : gray_400
                targetTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(targetText, (matchingDetailMatchingStateMatchingStateRequest) ? (R.color.gray_600) : (R.color.gray_400));

                // read matchingDetail.matchingState == MatchingState.Request ? gray_900 : gray_500
                messageTextColor = ((matchingDetailMatchingStateMatchingStateRequest) ? (androidx.databinding.ViewDataBinding.getColorFromResource(messageText, R.color.gray_900)) : (androidx.databinding.ViewDataBinding.getColorFromResource(messageText, R.color.gray_500)));

                // read matchingDetail.target.length > 0
                matchingDetailTargetLength0 = (matchingDetailTargetLength) > (0);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // profileImage gets the chatbot picture through loadCircleImage. closeImage gets the
            // requesting user's picture, with img_userprofile_default as its placeholder.
            adapters.ViewBindingAdapter.loadCircleImage(this.profileImage, writerProfileUrl);
            adapters.ViewBindingAdapter.loadImageWithPlaceholder(this.closeImage, matchingDetailRequestUserProfileUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.closeImage.getContext(), R.drawable.img_userprofile_default));
            // The avatar's visibility follows the Request test. The last argument is false here
            // but true in the targetText call, so the two calls differ in that setting.
            adapters.ViewBindingAdapter.setViewVisibility(this.avatarImage, matchingDetailMatchingStateMatchingStateRequest, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetText, matchingDetailTarget);
            this.targetText.setTextColor(targetTextColor);
            // For example, a target of "abc" has length 3, so the flag is true; a null or empty
            // target gives false.
            adapters.ViewBindingAdapter.setViewVisibility(this.targetText, matchingDetailTargetLength0, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, chatMessageMessage);
            this.messageText.setTextColor(messageTextColor);
            // View.setAlpha exists only from API level 11, so builds below that skip the alpha
            // change.
            if (getBuildSdkInt() >= 11) {

                    this.closeImage.setAlpha(closeImageAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchingDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): matchingDetail.matchingState != MatchingState.Request
        flag 3 (0x8L): matchingDetail.matchingState == MatchingState.Request
        flag 4 (0x10L): matchingDetail.matchingState != MatchingState.Request
        flag 5 (0x20L): matchingDetail.matchingState == MatchingState.Request
        flag 6 (0x40L): matchingDetail.matchingState != MatchingState.Request
        flag 7 (0x80L): matchingDetail.matchingState == MatchingState.Request
    flag mapping end*/
}
