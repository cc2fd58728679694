/*
 * Adapts RadioGroup's two-argument callback to a three-argument one that also carries a fixed
 * sourceId. One callback object can then serve many groups and tell them apart by that id. The id
 * is set at construction and never changes.
 */
package click;

/**
 * RadioGroup checked-change listener that a binding hands to its groups: passes each change back
 * to the binding with the id it was created with.
 */
public final class CheckedChangeHandler implements android.widget.RadioGroup.OnCheckedChangeListener {
    final CheckedChangeCallback mListener;
    final int mSourceId;

    public CheckedChangeHandler(CheckedChangeCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        mListener.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedChangeCallback {
        void onCheckedChanged(int sourceId, android.widget.RadioGroup callbackArg_0, int callbackArg_1);
    }
}
