/*
 * Gathers thirteen view ids from the app's R into one holder that has no instances. Each constant
 * equals the R field of the same name, so a lookup through either constant finds the same view.
 */
package res;

import com.evnetra.hellobot.R;

/** View ids of the dialog bindings, as the app's R gives them. */
public final class IdRes {
    public static final int button_prim = R.id.button_prim;
    public static final int checkbox_agree = R.id.checkbox_agree;
    public static final int contentLayout = R.id.contentLayout;
    public static final int counter_text = R.id.counter_text;
    public static final int fl_hint = R.id.fl_hint;
    public static final int iv_caption = R.id.iv_caption;
    public static final int iv_error = R.id.iv_error;
    public static final int iv_helper = R.id.iv_helper;
    public static final int iv_subtitle = R.id.iv_subtitle;
    public static final int iv_title = R.id.iv_title;
    public static final int tv_hint = R.id.tv_hint;
    public static final int view_1 = R.id.view_1;
    public static final int view_2 = R.id.view_2;

    private IdRes() {
    }
}
