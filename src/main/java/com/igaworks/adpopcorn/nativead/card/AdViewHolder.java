/*
 * Holds one ad card's child views and fills them from an AdItem. The constructor reads StyleConfig
 * once to build this holder's CTA background and load the optional reward icon. It then looks up
 * the children by the ids AdCardAdapter assigns. bind runs each time the card is reused: it sets
 * or hides the title and description, picks the CTA text, reapplies the CTA background and icon,
 * and starts the image load last.
 */
package com.igaworks.adpopcorn.nativead.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.igaworks.adpopcorn.R;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ImageLoader;
import com.igaworks.adpopcorn.cores.common.TextViewUtil;
import com.igaworks.adpopcorn.cores.model.AdItem;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleConfig;

public class AdViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView ctaView;
    /**
     * Created per holder in the constructor and set on the CTA again on every bind.
     */
    private GradientDrawable ctaBackground;
    private Drawable rewardIcon = null;

    public AdViewHolder(Context context, View item) {
        super(item);
        this.context = context;
        if(StyleConfig.getInstance().getBoolean("NATIVE_RCPM_CTA_BTN_LINE_TYPE")) {
            // Outline style: the fill colors have alpha 0, so only the 1dp stroke shows;
            // NATIVE_RCPM_CTA_BTN_COLOR is read here as a color string but as an int in the solid
            // branch.
            ctaBackground = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFFFFFF, 0xFFFFFF});
            ctaBackground.setShape(GradientDrawable.RECTANGLE);
            ctaBackground.setCornerRadius(DisplayUtil.dpToPx(context, 6));
            ctaBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            ctaBackground.setStroke(DisplayUtil.dpToPx(context, 1), Color.parseColor(StyleConfig.getInstance().getString("NATIVE_RCPM_CTA_BTN_COLOR")));

        } else {
            // Solid style: both gradient stops use the configured color, giving a flat rounded
            // button.
            ctaBackground = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{StyleConfig.getInstance().getInt("NATIVE_RCPM_CTA_BTN_COLOR"), StyleConfig.getInstance().getInt("NATIVE_RCPM_CTA_BTN_COLOR")});
            ctaBackground.setShape(GradientDrawable.RECTANGLE);
            ctaBackground.setCornerRadius(DisplayUtil.dpToPx(context, 6));
            ctaBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        int rewardIconResId = StyleConfig.getInstance()
                .getInt("NATIVE_RCPM_CTA_REWARD_ICON_RESOURCE_ID");
        // -100 means no reward icon resource is configured
        if (rewardIconResId != -100) {
            rewardIcon = context.getResources().getDrawable(rewardIconResId);
        }


        // These lookups rely on the ids set in AdCardAdapter.createItemView; a view built without
        // one of them yields null here.
        iconView = item.findViewById(R.id.igaw_icon_imgv);
        LinearLayout descLayout = item.findViewById(R.id.desc_layout);
        titleView = item.findViewById(R.id.title_txtv);
        descView = item.findViewById(R.id.desc_txtv);
        ctaView = item.findViewById(R.id.cta_txtv);
    }

    /**
     * 아이템 내용과 CTA 버튼 상태에 대한 텍스트를 설정한다.
     * @see AdItem#isCompleted()
     * @param feed 목록에 출력될 피드 아이템
     */
    public void bind(AdItem feed) {

        // Set VISIBLE explicitly because a recycled holder may still be INVISIBLE from an earlier
        // item that had no title.
        if(feed.getTitle() != null) {
            titleView.setVisibility(View.VISIBLE);
            TextViewUtil.setStyledText(titleView, feed.getTitle(),
                    StyleConfig.getInstance().getInt("NATIVE_RCPM_TITLE_TEXT_SIZE_DP"),
                    StyleConfig.getInstance().getInt("NATIVE_RCPM_TITLE_TEXT_COLOR"),
                    null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, true);
        }
        else {
            // INVISIBLE rather than GONE keeps the line's space, so the label box keeps the same
            // layout.
            titleView.setVisibility(View.INVISIBLE);
        }

        if(feed.getDescription() != null) {
            descView.setVisibility(View.VISIBLE);
            TextViewUtil.setStyledText(descView, feed.getDescription(),
                    StyleConfig.getInstance().getInt("NATIVE_RCPM_DESC_TEXT_SIZE_DP"),
                    StyleConfig.getInstance().getInt("NATIVE_RCPM_DESC_TEXT_COLOR"),
                    null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);
        } else {
            descView.setVisibility(View.INVISIBLE);
        }
        // Completed items show the configured completion text. Otherwise a null CTA text falls
        // back to the default text with the reward always prefixed, even when it is zero, while a
        // non-null CTA text gets the prefix only when the reward is above zero. For example,
        // reward 50 and CTA text Install give +50 Install.
        if(feed.isCompleted()) {
            String ctaCompleteText = StyleConfig.getInstance().getString("NATIVE_RCPM_CTA_COMPLETE_DEFAULT_TEXT");
            TextViewUtil.setStyledText(ctaView,
                    ctaCompleteText,
                    14,
                    StyleConfig.getInstance().getInt("NATIVE_RCPM_CTA_TEXT_COLOR"),
                    null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);
        }
        else {
            if(feed.getCtaText() != null) {

                if(feed.getRewardQuantity() <= 0) {
                    TextViewUtil.setStyledText(ctaView,
                            feed.getCtaText(), 14,
                            StyleConfig.getInstance()
                                    .getInt("NATIVE_RCPM_CTA_TEXT_COLOR"),
                            null, Typeface.NORMAL, 1,
                            TextUtils.TruncateAt.END, false);
                } else {
                    TextViewUtil.setStyledText(ctaView,
                            "+" + feed.getRewardQuantity() + " " + feed.getCtaText(), 14,
                            StyleConfig.getInstance()
                                    .getInt("NATIVE_RCPM_CTA_TEXT_COLOR"),
                            null, Typeface.NORMAL, 1,
                            TextUtils.TruncateAt.END, false);

                }

            } else {
                String ctaDefaultText = StyleConfig.getInstance().getString("NATIVE_RCPM_CTA_DEFAULT_TEXT");
                TextViewUtil.setStyledText(ctaView,
                        "+" + feed.getRewardQuantity() + " " + ctaDefaultText, 14,
                        StyleConfig.getInstance()
                                .getInt("NATIVE_RCPM_CTA_TEXT_COLOR"),
                        null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);
            }
        }
        // Visibility, padding and background are reapplied on every bind so recycled cards do not
        // keep state from an earlier item.
        ctaView.setVisibility(View.VISIBLE);
        ctaView.setPadding(DisplayUtil.dpToPx(context, 12), 0, DisplayUtil.dpToPx(context, 12), 0);
        ctaView.setBackgroundDrawable(ctaBackground);
        // Any exception while sizing or attaching the reward icon is swallowed, so binding still
        // reaches the image load.
        try {
            if(rewardIcon != null) {
                APSize apSize =
                        StyleConfig.getInstance().getSize("NATIVE_RCPM_CTA_REWARD_ICON_RESOURCE_SIZE");
                // setCompoundDrawables uses the drawable's current bounds, so they are set first;
                // the same drawable instance is resized from the configured size on each bind.
                rewardIcon.setBounds(0, 0,
                        DisplayUtil.dpToPx(context, apSize.width),
                        DisplayUtil.dpToPx(context, apSize.height));
                ctaView.setCompoundDrawables(rewardIcon, null, null, null);
                ctaView.setCompoundDrawablePadding(DisplayUtil.dpToPx(context, 4));
            }
        } catch (Exception e) {

        }

        // Runs after every text field and the CTA have been set, using the item's image URL for
        // the card image.
        ImageLoader.loadImage(context, feed.getImageUrl(), iconView, 0, 0, null);
    }
}
