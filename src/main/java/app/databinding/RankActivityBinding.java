/*
 * Holds the views of the rank activity layout and inflates that layout through the data binding
 * framework, without a parent. Subclasses pass every view in through the constructor, and callers
 * reach each view through the public final fields. The protected rankViewModel field is left for
 * subclasses to use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.guide.GuideRecyclerView;
import com.evnetra.hellobot.utils.custom.BackButton;

import de.hdodenhof.circleimageview.CircleImageView;
import rank.RankViewModel;

/**
 * Base binding for the rank activity layout.
 */
public abstract class RankActivityBinding extends ViewDataBinding {

    /**
     * Never assigned in this class, so it stays null unless a subclass sets it.
     */
    protected RankViewModel rankViewModel;
    public final BackButton backButton;
    public final ConstraintLayout rankContainer;
    public final ConstraintLayout vipContainer;
    public final ConstraintLayout farmContainer;
    public final ImageView homeCowImage;
    public final CircleImageView activePortrait;
    public final RecyclerView rankingList;
    public final GuideRecyclerView guideList;
    public final Space bottomSpacer;
    public final Space topSpacer;
    public final TextView filterText;
    public final TextView titleText;

    protected RankActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                  BackButton backButton,
                                  ConstraintLayout rankContainer,
                                  ConstraintLayout vipContainer,
                                  ConstraintLayout farmContainer,
                                  ImageView homeCowImage,
                                  CircleImageView activePortrait,
                                  RecyclerView rankingList,
                                  GuideRecyclerView guideList,
                                  Space bottomSpacer,
                                  Space topSpacer,
                                  TextView filterText,
                                  TextView titleText) {
        // localFieldCount tells the framework how many observable slots the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored exactly as passed; nothing here checks for null.
        this.backButton = backButton;
        this.rankContainer = rankContainer;
        this.vipContainer = vipContainer;
        this.farmContainer = farmContainer;
        this.homeCowImage = homeCowImage;
        this.activePortrait = activePortrait;
        this.rankingList = rankingList;
        this.guideList = guideList;
        this.bottomSpacer = bottomSpacer;
        this.topSpacer = topSpacer;
        this.filterText = filterText;
        this.titleText = titleText;
    }

    public static RankActivityBinding inflate(LayoutInflater inflater) {
        // The default component's result is not used; inflation goes through the two-argument
        // overload with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static RankActivityBinding inflate(LayoutInflater inflater, Object component) {
        // The layout is inflated with no parent and not attached, so the caller must add the
        // binding's root to a window or container itself.
        return (RankActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_rank, null, false, component);
    }
}
