/*
 * Re-exposes the generated R.styleable arrays under this class, for reading typed attributes by
 * index. The private constructor prevents instances.
 */
package styleable;

import com.evnetra.hellobot.R;

/**
 * The attribute sets the heart-charge views read by index (R.styleable arrays, sorted by id).
 */
public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    /** gcbColor, gcbIcon, gcbText, gcbTitle. */
    public static final int[] GaugeChargeButton = R.styleable.GaugeChargeButton;

    /** hgCurrentCount, hgTotalCount. */
    public static final int[] HeartGaugeBar = R.styleable.HeartGaugeBarAttr;
}
