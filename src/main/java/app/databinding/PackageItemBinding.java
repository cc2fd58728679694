/*
 * Fills a product card from one package item: its image, badge, rating, price, score, skill count
 * and title are copied into the card's views on each binding pass. Nothing inside the item is
 * observed, so the views change only when setPackageItem supplies an item (bit 0x1) or
 * invalidateAll runs (bit 0x2). Each of these sets its bit and requests a rebind. executeBindings
 * treats both bits alike, recomputing every derived value and writing every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.PackageAtHome;
import com.evnetra.hellobot.home_section.model.FixedMenuBadge;

import app.binding2.ViewBindings;
import com.evnetra.hellobot.textbinding.TextBindingAdapters;

public class PackageItemBinding extends PackageProductItemAtHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the card and the rating container are looked up by id, at array slots 8 and 9; the
        // other eight views come from binding tags at slots 0 to 7.
        sViewsWithIds.put(R.id.cv_image, 8);
        sViewsWithIds.put(R.id.container_rating, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final android.widget.ImageView thumbnail;
    @NonNull
    private final android.widget.TextView badgeText;

    /**
     * All bits stay set from construction until invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1;

    public PackageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);

        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[6];
        this.badgeText.setTag(null);
        this.ratingBar.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never reports anything to rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 34 is accepted; any other id returns false.
            if (34 == variableId) {
                setPackageItem((com.evnetra.hellobot.home.model.PackageAtHome) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPackageItem(@Nullable com.evnetra.hellobot.home.model.PackageAtHome PackageItem) {

        // No listener is registered for the item, so edits to the same item object are not shown
        // until it is set again or invalidateAll runs.
        this.packageItem = PackageItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // Copying and clearing under the lock means a setPackageItem call during this pass
            // leaves its bit for the next one.
            dirtyFlags = 0;
        }
        float packageItemEvalAvgScore = 0;
        int packageItemPrice = 0;
        String packageItemMainImageUrl = null;
        int packageItemSkillCount = 0;
        boolean packageItemEvalAvgScoreGreaterThanDouble00 = false;
        String packageItemTitle = null;
        String javaLangStringValueOfJavaLangNumberPackageItemEvalAvgScore = null;
        PackageAtHome packageItem = this.packageItem;
        FixedMenuBadge packageItemBadge = null;
        String androidContentResResourcesGetStringHomeScreenLabelPackageSkillCountJavaLangIntegerValueOf = null;
        String packageItemBadgeTitle = null;
        String javaLangIntegerToString = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {

                // A null item yields zeros and nulls: score 0.0f, price 0, skill count 0, and a
                // null title and image URL.
                packageItemEvalAvgScore = packageItem != null ? packageItem.getEvalAvgScore() : 0;
                packageItemTitle = packageItem != null ? packageItem.getTitle() : null;
                packageItemBadge = packageItem != null ? packageItem.getBadge() : null;
                packageItemSkillCount = packageItem != null ? packageItem.getSkillCount() : 0;
                packageItemPrice = packageItem != null ? packageItem.getPrice() : 0;
                packageItemMainImageUrl = packageItem != null ? packageItem.getMainImageUrl() : null;
                // The float is widened to double for the comparison, so 4.5f gives true, while
                // 0.0f, a negative score or NaN gives false.
                packageItemEvalAvgScoreGreaterThanDouble00 = (packageItemEvalAvgScore) > (0.0);
                // String.valueOf gives "4.5" for 4.5f and "0.0" for a null item's score.
                javaLangStringValueOfJavaLangNumberPackageItemEvalAvgScore = String.valueOf(packageItemEvalAvgScore);
                // The skill count is passed as the format argument of the string resource, so a
                // count of 0 is still formatted rather than skipped.
                androidContentResResourcesGetStringHomeScreenLabelPackageSkillCountJavaLangIntegerValueOf = this.discountText
                        .getResources()
                        .getString(R.string.home_screen_label_package_skill_count,
                            Integer.valueOf(packageItemSkillCount));
                // A price of 1200 becomes "1200"; no currency sign or digit grouping is added
                // here.
                javaLangIntegerToString = Integer.toString(packageItemPrice);
                // The badge title stays null when the item or its badge is null.
                packageItemBadgeTitle = packageItemBadge != null ? packageItemBadge.getTitle() : null;
        }

        if (((dirtyFlagsLocal & 0x3L) != 0)) {
            ViewBindings
                .loadImageArgb(this.thumbnail,
                    packageItemMainImageUrl, false);
            // The badge binder also receives whether the score is positive, the same flag that
            // drives the visibility of the rating bar and of priceText, which shows the score
            // string.
            TextBindingAdapters
                .bindBadge(this.badgeText,
                    packageItemBadgeTitle,
                    packageItemEvalAvgScoreGreaterThanDouble00);
            RatingBarBindingAdapter
                .setRating(this.ratingBar,
                    packageItemEvalAvgScore);
            // The rating bar and priceText share one visibility flag in this block, so they always
            // change together.
            ViewBindings
                .setViewVisibility(this.ratingBar,
                    packageItemEvalAvgScoreGreaterThanDouble00,
                    false);
            TextViewBindingAdapter
                .setText(this.nameText,
                    javaLangIntegerToString);
            TextViewBindingAdapter
                .setText(this.priceText,
                    javaLangStringValueOfJavaLangNumberPackageItemEvalAvgScore);
            ViewBindings
                .setViewVisibility(this.priceText,
                    packageItemEvalAvgScoreGreaterThanDouble00,
                    false);
            TextViewBindingAdapter
                .setText(this.discountText,
                    androidContentResResourcesGetStringHomeScreenLabelPackageSkillCountJavaLangIntegerValueOf);
            TextViewBindingAdapter
                .setText(this.countText,
                    packageItemTitle);
        }
    }
}
