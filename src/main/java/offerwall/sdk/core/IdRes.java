/*
 * Collects the view ids used by the offerwall's screens as constants of this package. Each one is
 * copied from the id of the same name in the app's R class, so code here can use IdRes.toolbar and
 * the like without importing that class. The values are whatever resource merging assigned, and
 * the class holds no logic.
 */
package offerwall.sdk.core;

/** The view ids of the offerwall SDK's screens: the app's, as resource merging makes them. */
public final class IdRes {
    /**
     * Each name must match an id declared in the app's resources exactly, spelling included
     * (alertMessge as it stands). An id that is renamed or removed in the resources stops this
     * class from compiling, so it has to change here too.
     */
    public static final int alertMessge = com.evnetra.hellobot.R.id.alertMessge;
    public static final int brandNameLabel = com.evnetra.hellobot.R.id.brandNameLabel;
    public static final int btn_back = com.evnetra.hellobot.R.id.btn_back;
    public static final int contentFrame = com.evnetra.hellobot.R.id.contentFrame;
    public static final int contentPager = com.evnetra.hellobot.R.id.contentPager;
    public static final int currentSaveLabel = com.evnetra.hellobot.R.id.currentSaveLabel;
    public static final int denominatorLabel = com.evnetra.hellobot.R.id.denominatorLabel;
    public static final int detailButton = com.evnetra.hellobot.R.id.detailButton;
    public static final int innerView = com.evnetra.hellobot.R.id.innerView;
    public static final int lbl_title = com.evnetra.hellobot.R.id.lbl_title;
    public static final int myRewardName = com.evnetra.hellobot.R.id.myRewardName;
    public static final int numeratorLabel = com.evnetra.hellobot.R.id.numeratorLabel;
    public static final int obelusLabel = com.evnetra.hellobot.R.id.obelusLabel;
    public static final int pointsLabel = com.evnetra.hellobot.R.id.pointsLabel;
    public static final int productNameLabel = com.evnetra.hellobot.R.id.productNameLabel;
    public static final int product_list = com.evnetra.hellobot.R.id.product_list;
    public static final int progressBar = com.evnetra.hellobot.R.id.progressBar;
    public static final int purchaseButton = com.evnetra.hellobot.R.id.purchaseButton;
    public static final int submitButton = com.evnetra.hellobot.R.id.submitButton;
    public static final int tabLayout = com.evnetra.hellobot.R.id.tabLayout;
    public static final int thumbnail = com.evnetra.hellobot.R.id.thumbnail;
    public static final int thumbnailCover = com.evnetra.hellobot.R.id.thumbnailCover;
    public static final int thumbnailCover2 = com.evnetra.hellobot.R.id.thumbnailCover2;
    public static final int toolbar = com.evnetra.hellobot.R.id.toolbar;
    public static final int txt_name = com.evnetra.hellobot.R.id.txt_name;

    /**
     * The private constructor keeps the class a holder of constants; nothing creates an instance.
     */
    private IdRes() {
    }
}
