/*
 * Declares the one method that fills the injected fields of an AllReviewActivity.
 */
package dialog;

import com.evnetra.hellobot.skill.AllReviewActivity;

/**
 * Implemented by the generated component, which injects the AllReviewActivity.
 */
public interface DialogBinder {
    void injectAllReviewActivity(AllReviewActivity allReviewActivity);
}
