/*
 * Adapts View.OnClickListener to a callback that also receives the sourceId fixed at construction.
 * The callback switches on that id to know which view was clicked.
 */
package click;

/**
 * Click listener that a binding hands to its views: passes each click back to the binding with the
 * id it was created with, so one onClick in the binding serves every clickable view.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
