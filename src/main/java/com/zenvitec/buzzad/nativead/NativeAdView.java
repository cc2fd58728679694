/*
 * Shows an Ad in child views that the app supplies. The app registers title, description, image,
 * icon, call-to-action, regulation, sponsored and disclaimer views through setters; then setAd
 * fills each registered view of the right type, adds an ad-choice badge and attaches the ad's
 * presenter. detachAd undoes this by removing the presenter, clearing images and removing the
 * badge. The setters have to be called before setAd, because setAd reads those fields only once.
 */
package com.zenvitec.buzzad.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitec.core.ad.AdContract;
import com.zenvitec.core.model.Adchoice;
import com.zenvitec.core.util.DisplayUtil;
import com.zenvitec.core.util.ImageLoader;
import com.zenvitec.core.util.StringUtils;
import com.zenvitec.core.view.CampaignView;

import java.util.List;

public class NativeAdView extends CampaignView implements AdContract.NativeView {

    static final String TAG = "NativeAdView";

    private View titleView;
    private View descriptionView;
    private View imageView;
    private View iconView;
    private View callToActionView;
    private View regulationView;
    private View sponsoredView;
    private View disclaimerView;

    private Ad ad;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Impression tracking uses the whole view group, not just the registered views.
     */
    @Override
    public List<View> getTrackableViews() {
        return makeViewArray(getViewGroup());
    }

    @Override
    public List<View> getClickableViews() {
        // Only these five views take clicks; the sponsored, regulation and disclaimer views are
        // never clickable.
        return makeViewArray(titleView, descriptionView, imageView, iconView, callToActionView);
    }

    /**
     * An empty URL leaves the view unchanged, and so does a failed load, after images were already
     * cleared by detachAd.
     */
    private void loadImage(final ImageView imageView, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        ImageLoader.load(url, imageView, new ImageLoader.Callback() {

            @Override
            public void onFailed() {
            }

            @Override
            public void onLoaded(Bitmap image) {
                // If the view has no width yet, its height stays uncapped. For example, a width of
                // 600 caps the height at (int)(600*627/1200.0f) = 313.
                int imageWidth = imageView.getWidth();
                if (imageWidth > 0) {
                    imageView.setMaxHeight((int)(imageWidth * 627 / 1200.0f));
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        });
    }

    @Nullable
    public Ad setAd(Ad ad) {
        if (ad == null) {
            return null;
        }

        final Ad prevAd = detachAd();
        this.ad = ad;
        this.setPresenter(ad.getCampaignPresenter());
        // Each slot is filled only if it is registered and is the expected widget type; any other
        // slot is skipped without error.
        if ((titleView != null) && (titleView instanceof TextView)) {
            ((TextView) titleView).setText(ad.getTitle());
        }
        if ((descriptionView != null) && (descriptionView instanceof TextView)) {
            ((TextView) descriptionView).setText(ad.getDescription());
        }
        if ((imageView != null) && (imageView instanceof ImageView)) {
            if (!StringUtils.isEmpty(ad.getImageUrl())) {
                loadImage((ImageView) imageView, ad.getImageUrl());
            }
        }
        // Falls back to the ad's icon drawable when there is no icon URL.
        if ((iconView != null) && (iconView instanceof ImageView)) {
            if (!StringUtils.isEmpty(ad.getIconUrl())) {
                loadImage((ImageView) iconView, ad.getIconUrl());
            } else {
                ((ImageView) iconView).setImageDrawable(ad.getIconDrawable());
            }
        }
        if ((callToActionView != null) && (callToActionView instanceof TextView)) {
            ((TextView) callToActionView).setText(ad.getCallToAction());
        }
        if ((regulationView != null) && (regulationView instanceof TextView)) {
            ((TextView) regulationView).setText(ad.getRegulationText());
        }
        if ((disclaimerView != null) && (disclaimerView instanceof TextView)) {
            ((TextView) disclaimerView).setText(ad.getDisclaimerText());
        }
        if ((sponsoredView != null) && (sponsoredView instanceof TextView)) {
            TextView sponsoredTextView = (TextView) sponsoredView;
            Drawable sponsoredImage = ad.getSponsoredDrawable();
            // The "Sponsored" label is used only when the view has no text, so an app-set label is
            // kept.
            if (TextUtils.isEmpty(sponsoredTextView.getText())) {
                sponsoredTextView.setText("Sponsored");
            }
            if (sponsoredImage != null) {
                int textSize = (int) sponsoredTextView.getTextSize();
                // The sponsored image is sized to a square matching the text size and placed at
                // the end of the text; without an image, any old compound drawable is cleared.
                sponsoredImage.setBounds(0, 0, textSize, textSize);
                sponsoredTextView.setCompoundDrawables(null, null, sponsoredImage, null);
            } else {
                sponsoredTextView.setCompoundDrawables(null, null, null, null);
            }
        }

        // presenter is the inherited field set by setPresenter above.
        final View adchoice = presenter.getAdchoice().createView(getContext());
        if (adchoice != null) {
            int margin = 5;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT | Gravity.TOP
            );
            // A 5 px top and right margin, with a square badge 15 dp wide, in the top-right
            // corner.
            params.setMargins(0, margin, margin, 0);
            params.width = DisplayUtil.dpToPx(15f);
            params.height = params.width;
            // The class tag is how removeAdChoiceView finds this badge again.
            adchoice.setTag(Adchoice.BuzzAdchoiceView.class);
            addView(adchoice, params);
        }

        // Attached last, after all content and the badge are in place.
        presenter.attachView(this);

        return prevAd;
    }

    @Nullable
    public Ad detachAd() {
        Ad prevAd = ad;
        this.ad = null;
        removePresenter();
        clearImages();
        removeAdChoiceView();
        return prevAd;
    }

    private void clearImages() {
        if ((imageView != null) && (imageView instanceof ImageView)) {
            ((ImageView) imageView).setImageDrawable(null);
        }
        if ((iconView != null) && (iconView instanceof ImageView)) {
            ((ImageView) iconView).setImageDrawable(null);
        }
    }

    private void removeAdChoiceView() {
        final View adchoice = this.findViewWithTag(Adchoice.BuzzAdchoiceView.class);
        if (adchoice != null) {
            removeView(adchoice);
        }
    }

    @Override
    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    @Override
    public View getDescriptionView() {
        return descriptionView;
    }

    public void setDescriptionView(View descriptionView) {
        this.descriptionView = descriptionView;
    }

    @Override
    public View getImageView() {
        return imageView;
    }

    public void setImageView(View imageView) {
        this.imageView = imageView;
    }

    @Override
    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    @Override
    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    @Override
    public View getSponsoredView() {
        return sponsoredView;
    }

    public void setSponsoredView(View sponsoredView) {
        this.sponsoredView = sponsoredView;
    }

    @Override
    public View getRegulationView() {
        return regulationView;
    }

    public void setRegulationView(View regulationView) {
        this.regulationView = regulationView;
    }

    @Override
    public View getDisclaimerView() {
        return disclaimerView;
    }

    public void setDisclaimerView(View disclaimerView) {
        this.disclaimerView = disclaimerView;
    }
}
