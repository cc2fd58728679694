/*
 * Callback that hands an ExhibitionActivity instance to implementers through its single accept
 * method.
 */
package app.exhibition.callback;

import com.evnetra.hellobot.exhibition.ExhibitionActivity;

public interface ExhibitionActivityCallback {
    void accept(ExhibitionActivity exhibitionActivity);
}
