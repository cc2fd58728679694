/*
 * Adapts CompoundButton's checked-change callback to a shared handler. Each instance pairs a
 * handler with an int id and forwards every change with that id first, so one handler can tell
 * many buttons apart by id.
 */
package app.generated.callback;

/** Checked-change listener of the bindings' compound buttons: passes each change back with its source id. */
public final class CheckChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckChangeHandler mHandler;
    final int mSourceId;

    public CheckChangeListener(CheckChangeHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        mHandler.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckChangeHandler {
        void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
