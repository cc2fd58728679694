/*
 * Lists chat configuration entries, each constant holding the fixed string key returned by getKey;
 * a constant's name and its key can differ, as ProductGroup shows.
 */
package app.deeplink;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatConfigKey {
    // store product group
    // tag store_product_group
    ProductGroup("store_product_group"),
    ChatbotRedeemCodeGuideUrl("chatbot_redeem_code_guide_url"),
    ChatroomBackgroundImageUrl("chatroom_background_image_url");

    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());

    private final String key;

    ChatConfigKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
