/*
 * Three names set text and three read it: setText, bindText and setTextValue all end in
 * TextViewBindingAdapter.setText, and getText, getTextString and textOf all end in its
 * getTextString. setTextWatcher and setTextWithListener install a single watcher that runs the
 * before, on and after callbacks and tells the two-way binding through textAttrChanged.
 */
package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text binding adapters of the binding classes: android:text on a TextView (set only when the text
 * changed, so a cursor is not reset) and its two-way watcher, as data binding's TextViewBindingAdapter.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static String getText(TextView view) {
        // Answers the text as a String converted from the view's CharSequence, so spans and
        // styling are dropped.
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String textOf(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        // Calling it again replaces the earlier watcher, because the library remembers the one it
        // added to the view.
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    public static void setTextWithListener(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
