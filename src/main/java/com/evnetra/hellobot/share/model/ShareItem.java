/*
 * Mutable value object for one share button: its channel, resource ids for the title, icon and
 * background, and a text color. The nested Channel enum pairs each channel with a lowercase string
 * key and maps a key back to its constant.
 */
package com.evnetra.hellobot.share.model;

public class ShareItem {
    private ShareItem.Channel channel;
    private int titleResource;
    private int iconImage;
    private int background;
    /**
     * Holds a resolved color value, not a color resource id; ShareAdapter passes in the result of
     * ContextCompat.getColor.
     */
    private int textColor;

    public ShareItem(Channel channel, int titleResource, int iconImage, int background, int textColor) {
        this.channel = channel;
        this.titleResource = titleResource;
        this.iconImage = iconImage;
        this.background = background;
        this.textColor = textColor;
    }

    public ShareItem.Channel getChannel() {
        return channel;
    }

    public void setChannel(ShareItem.Channel channel) {
        this.channel = channel;
    }

    public int getTitleResource() {
        return titleResource;
    }

    public void setTitleResource(int titleResource) {
        this.titleResource = titleResource;
    }

    public int getIconImage() {
        return iconImage;
    }

    public void setIconImage(int iconImage) {
        this.iconImage = iconImage;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public enum Channel {
        KakaoTalk("kakaotalk"),
        Facebook("facebook"),
        Twitter("twitter"),
        More("etc");

        public final String value;

        Channel(String value) {
            this.value = value;
        }

        /**
         * Linear, case-sensitive scan of all constants: getValue("etc") returns More, while
         * getValue("Etc"), any unknown key or null returns null, so callers must handle a null
         * result.
         */
        public static Channel getValue(String value) {
            if (value == null) {
                return null;
            }

            for (Channel channel : Channel.values()) {
                if (channel.value.equals(value)) {
                    return channel;
                }
            }
            return null;
        }
    }
}
