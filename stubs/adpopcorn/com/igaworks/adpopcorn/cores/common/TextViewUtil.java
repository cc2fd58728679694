/* Stand-in for IGAWorks AdPopcorn (not served here): no offerwall and no ads are served. */
package com.igaworks.adpopcorn.cores.common;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public final class TextViewUtil {
    private TextViewUtil() {}

    public static void setStyledText(TextView view, String text, int sizeDp, int color, Typeface typeface,
                                     int style, int maxLines, TextUtils.TruncateAt ellipsize, boolean bold) {
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(color);
        view.setTypeface(typeface, bold ? (style | Typeface.BOLD) : style);
        view.setMaxLines(maxLines);
        view.setEllipsize(ellipsize);
    }
}
