/*
 * Adapts View's click callback to a shared ClickHandler. Each instance pairs the handler with an
 * int id and forwards every click with it, so one handler can serve several views.
 */
package app.generated.callback;

/** Click listener of the bindings: passes each click back to the binding's handler with its source id. */
public final class ClickListener implements android.view.View.OnClickListener {
    final ClickHandler mHandler;
    final int mSourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mHandler.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
