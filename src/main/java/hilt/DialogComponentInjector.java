/*
 * Hook that HiltDialogFragment calls once to inject a MatchingReviewDialog's dependencies.
 */
package hilt;

public interface DialogComponentInjector {
    void injectDialog(MatchingReviewDialog fragment);
}
