/*
 * Copies two of the app's colour resource ids into constants, so the points screens can refer to
 * them from this package.
 */
package offerwall.points.sdk;

/** The colours of the points screens: the app's, as resource merging makes them. */
public final class ColorIds {
    public static final int colorVellezoPrimaryVariant = com.evnetra.hellobot.R.color.colorVellezoPrimaryVariant;
    public static final int d8d8d8 = com.evnetra.hellobot.R.color.d8d8d8;

    private ColorIds() {
    }
}
