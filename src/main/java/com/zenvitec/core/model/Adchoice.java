/*
 * Describes an AdChoices badge and builds the small image view that shows it on an ad. A Builder
 * fills one private instance with icon, link, spec and clickability. createView makes a
 * BuzzAdchoiceView only when a link URL is set. Attaching the Adchoice to the view applies its
 * style and icon, and a touch on the view opens the link through onClick. attachTo places the view
 * in a FrameLayout or a RelativeLayout.
 */
package com.zenvitec.core.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvitec.core.Core;
import com.zenvitec.core.CoreConfig;
import com.zenvitec.core.util.DisplayUtil;
import com.zenvitec.core.util.ImageLoader;
import com.zenvitec.core.util.StringUtils;

public class Adchoice {
    static final String TAG = "Adchoice";

    public enum Align {
        TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
    }

    public enum Spec {
        DEFAULT, OUTBRAIN
    }

    /**
     * Read only through getPosition; attachTo chooses its placement from the container type.
     */
    protected Align position = Align.TOP_RIGHT;
    protected Spec spec = Spec.DEFAULT;
    /**
     * Used only when no Drawable icon is set; an empty value skips loading and falls back to the
     * configured default icon.
     */
    private String iconUrl = "https://cdn-ad-static.zenvitec.com/buzzcore/icn_adchoices.png";
    private Drawable icon;
    private String linkUrl;
    private boolean clickable;

    /**
     * Private, so instances come only from Builder.
     */
    private Adchoice() {

    }

    /**
     * Returns null when linkUrl is null or empty, so callers must handle having no badge for such
     * an ad.
     */
    @Nullable
    public BuzzAdchoiceView createView(Context context) {
        if(StringUtils.isEmpty(linkUrl)) {
            return null;
        }

        BuzzAdchoiceView buzzAdchoiceView = new BuzzAdchoiceView(context);
        buzzAdchoiceView.setAdchoice(this);
        return buzzAdchoiceView;
    }

    /**
     * A link opens through LinkOpener. Without one, a clickable badge only shows a message in
     * debug mode and otherwise does nothing.
     */
    public void onClick(Context context) {
        if(!StringUtils.isEmpty(linkUrl)) {
            com.zenvitec.core.browser.LinkOpener.open(context, linkUrl);
        } else if (clickable && Core.isDebugMode()) {
            Core.showDebugMessage("adchoice clicked if can!");
        }
    }

    /**
     * Size in pixels: 20dp for DEFAULT and 25dp for OUTBRAIN, converted for the screen density.
     */
    public int getIconSize() {
        switch (spec) {
            default:
            case DEFAULT:
                return DisplayUtil.dpToPx(20.0f);
            case OUTBRAIN:
                return DisplayUtil.dpToPx(25.0f);
        }
    }

    /**
     * Sets size limits and padding for the spec, then a background colour, then the image. An
     * explicit icon wins. Otherwise iconUrl is loaded, with the configured default icon used if
     * loading fails. With neither, the default icon is set at once.
     */
    void applyStyle(final BuzzAdchoiceView buzzAdchoiceView) {
        int sizePadding;

        switch (spec) {
            case DEFAULT:
                // the default spec keeps the view's own size and padding
                break;
            default:
                sizePadding = DisplayUtil.dpToPx(10.0f);

                buzzAdchoiceView.setMaxWidth(DisplayUtil.dpToPx(40.0f));
                buzzAdchoiceView.setMaxHeight(DisplayUtil.dpToPx(40.0f));

                buzzAdchoiceView.setPadding(sizePadding, sizePadding, sizePadding, sizePadding);
                break;
            case OUTBRAIN:
                buzzAdchoiceView.setMaxWidth(DisplayUtil.dpToPx(25.0f));
                buzzAdchoiceView.setMaxHeight(DisplayUtil.dpToPx(25.0f));

                buzzAdchoiceView.setPadding(DisplayUtil.dpToPx(5.0f), DisplayUtil.dpToPx(2.5f), DisplayUtil.dpToPx(2.5f), DisplayUtil.dpToPx(5.0f));
                break;
        }

        buzzAdchoiceView.setBackgroundColor(Color.parseColor("#B2FFFFFF"));

        if (icon == null && !StringUtils.isEmpty(iconUrl)) {
            ImageLoader.load(iconUrl, buzzAdchoiceView,
                    new ImageLoader.Callback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {

                        }

                        @Override
                        public void onFailed() {
                            buzzAdchoiceView.setImageDrawable(Core.getDrawable(CoreConfig.getDefaultAdchoiceIcon()));
                        }
                    });
        } else if (icon != null) {
            buzzAdchoiceView.setImageDrawable(icon);
        } else {
            buzzAdchoiceView.setImageDrawable(Core.getDrawable(CoreConfig.getDefaultAdchoiceIcon()));
        }
    }

    /**
     * Inner (non-static) class, so each view also holds a reference to the Adchoice that created
     * it.
     */
    @SuppressLint("AppCompatCustomView")
    public class BuzzAdchoiceView extends ImageView {
        private Adchoice adchoice;

        public BuzzAdchoiceView(Context context) {
            super(context);
        }

        public void setAdchoice(Adchoice adchoice) {
            this.adchoice = adchoice;

            adchoice.applyStyle(this);
        }

        /**
         * Returns true for every event so the touch is never passed on to the ad beneath. The
         * click fires on ACTION_DOWN, as the finger lands, not on release.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            if(event.getAction() == MotionEvent.ACTION_DOWN && adchoice != null){
                adchoice.onClick(getContext());
            }

            return true;
        }

        /**
         * A view may have only one parent, so it is removed from any current one first.
         * FrameLayout gets top-right gravity, RelativeLayout aligns it to the parent's right, and
         * any other container leaves the view unattached.
         */
        public void attachTo(ViewGroup viewGroup) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }

            if (viewGroup instanceof FrameLayout) {
                viewGroup.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            } else if (viewGroup instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                viewGroup.addView(this, params);
            }
        }
    }

    /**
     * Every setter changes the one Adchoice created with the Builder, and build() returns that
     * same object. Calling a setter after build() therefore changes the Adchoice already handed
     * out.
     */
    public static class Builder {
        Adchoice adchoice = new Adchoice();

        public Builder() {
        }

        public Builder setIconUrl(String iconUrl) {
            adchoice.iconUrl = iconUrl;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            adchoice.linkUrl = linkUrl;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            adchoice.icon = icon;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            adchoice.clickable = clickable;
            return this;
        }

        public Builder setPosition(Align position) {
            adchoice.position = position;
            return this;
        }

        public Builder setSpec(Spec spec) {
            adchoice.spec = spec;
            return this;
        }

        public Adchoice build() {
            return adchoice;
        }
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isClickable() {
        return clickable;
    }

    public Align getPosition() {
        return position;
    }
}
