package app.ui.clicks;

import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import kotlin.Unit;

/** Clicks on a view as an RxJava 2 stream (RxBinding), for throttled click handling. */
public final class RxViewClicks {
    private RxViewClicks() {
    }

    public static Observable<Unit> clicks(View view) {
        return RxView.clicks(view);
    }
}
