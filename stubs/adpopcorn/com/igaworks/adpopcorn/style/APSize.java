/* Stand-in for IGAWorks AdPopcorn (not served here): no offerwall and no ads are served. */
package com.igaworks.adpopcorn.style;

public class APSize {
    public final int width;
    public final int height;

    public APSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
