/*
 * Two dialog layout ids from R, kept as constants in a class that can't be instantiated.
 */
package res;

import com.evnetra.hellobot.R;

/** Layout ids of the dialog bindings, as the app's R gives them. */
public final class LayoutRes {
    public static final int dialog_input = R.layout.dialog_input;
    public static final int dialog_title = R.layout.dialog_title;

    private LayoutRes() {
    }
}
