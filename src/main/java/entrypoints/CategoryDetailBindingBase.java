/*
 * Declares the one method that fills the injected fields of a ProductUnsubscribeTermsActivity.
 */
package entrypoints;

import com.evnetra.hellobot.chatbot_product.ProductUnsubscribeTermsActivity;

/**
 * Implemented by the generated component, which injects the ProductUnsubscribeTermsActivity.
 */
public interface CategoryDetailBindingBase {
    void injectProductUnsubscribeTermsActivity(ProductUnsubscribeTermsActivity productUnsubscribeTermsActivity);
}
