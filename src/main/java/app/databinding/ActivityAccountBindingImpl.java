/*
 * Binds ProfileBirthdayViewModel's observables to the profile screen's views and sends the
 * screen's clicks back to the view model. A change of any observable reaches onFieldChange, which
 * sets that field's bit in dirtyFlags under the binding's lock. executeBindings then takes and
 * clears the flags in one step, re-reads and re-registers only the observables whose bits are set,
 * and writes only the views those bits feed. setViewModel and invalidateAll set 0x800 and 0x1000,
 * which every mask contains, so the next pass after either one refreshes everything. Clicks reach
 * onClick with a source id, and the view model is called only while one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import click.ClickHandler;
import com.evnetra.hellobot.R;
import de.hdodenhof.circleimageview.CircleImageView;
import app.dormant.ProfileBirthdayViewModel;
import util.DrawableUtils;

/**
 * Concrete binding for the birthday profile screen. Each observable of the view model owns a local
 * field id 0..11, and each id owns one bit of dirtyFlags; bits above 0x800 carry derived branch
 * state within one executeBindings pass.
 */
public class ActivityAccountBindingImpl extends ActivityAccountBinding implements ClickHandler.Listener {

    /**
     * 14 is the number of binding slots; slot 11 holds the included toolbar.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    static {
        // Root slot 0 includes toolbar_with_back, whose binding ends up in slot 11.
        includes.setIncludes(
            0,
            new String[] {"toolbar_with_back"},
            new int[] {11},
            new int[] {R.layout.toolbar_with_back}
        );
    }
    /**
     * Views that have ids but no binding expressions still get slots 12 and 13 so the superclass
     * can receive them.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 12 is linearLayout12 and slot 13 is iv_birth; the constructor casts them to
        // ConstraintLayout and ImageView, so these views must have those types in the layout.
        viewsWithIds.put(R.id.linearLayout12, 12);
        viewsWithIds.put(R.id.iv_birth, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * bindings[10]; its visibility follows getLoaded.
     */
    @NonNull
    private final ProgressBar progressBar;
    /**
     * bindings[5]; its clicks go to onBirthClick through source id 3.
     */
    @NonNull
    private final ConstraintLayout birthLayout;
    /**
     * bindings[7]; shows the getHoroscope value, and its visibility follows the birth counts.
     */
    @NonNull
    private final TextView ageText;
    /**
     * Source id 1, set on contentLayout; calls onProfileImageClick.
     */
    @NonNull
    private final View.OnClickListener onEditClickListener;
    /**
     * Source id 5, set on footerText; calls onHoroscopeClick.
     */
    @NonNull
    private final View.OnClickListener onFooterClickListener;
    /**
     * Source id 2, set on nameText; calls onNameClick.
     */
    @NonNull
    private final View.OnClickListener onCloseClickListener;
    /**
     * Source id 3, set on birthLayout; calls onBirthClick.
     */
    @NonNull
    private final View.OnClickListener onLayoutClickListener;
    /**
     * Source id 4, set on subtitleText; calls onCharacterClick.
     */
    @NonNull
    private final View.OnClickListener onBackClickListener;

    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x1000
     * alone.
     */
    private long dirtyFlags = -1;

    /**
     * Public constructor; mapBindings finds each slot's view, and the private constructor below
     * casts them.
     */
    public ActivityAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14 slot objects indexed as
        // declared above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    /**
     * Every cast here and in the view fields must match the view type at that slot in the layout,
     * or construction fails with ClassCastException.
     */
    private ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count: ids 0..11 handled in onFieldChange.
        super(bindingComponent, root, 12, (TextView) bindings[6], (TextView) bindings[8], (ConstraintLayout) bindings[2],
                (TextView) bindings[4], (CircleImageView) bindings[3], (ToolbarWithBackBinding) bindings[11],
                (ImageView) bindings[13], (CircleImageView) bindings[1], (ConstraintLayout) bindings[12],
                (TextView) bindings[9]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.profileImage.setTag(null);
        // Registers the toolbar so its changes reach onChangeToolbar via field id 4.
        setContainedBinding(this.toolbar);
        this.badgeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.birthLayout = (ConstraintLayout) bindings[5];
        this.birthLayout.setTag(null);
        this.ageText = (TextView) bindings[7];
        this.ageText.setTag(null);
        this.footerText.setTag(null);
        // Tags were cleared above so the mapped views no longer carry binding tags; the root now
        // gets this binding as its tag.
        setRootTag(root);
        // The ids 1..5 given here are the source ids switched on in onClick.
        onEditClickListener = new ClickHandler(this, 1);
        onFooterClickListener = new ClickHandler(this, 5);
        onCloseClickListener = new ClickHandler(this, 2);
        onLayoutClickListener = new ClickHandler(this, 3);
        onBackClickListener = new ClickHandler(this, 4);
        // Forces the first pass to set listeners and the toolbar title, which depend only on bit
        // 0x1000.
        invalidateAll();
    }

    /**
     * Maps a local field id to its handler. Each id must equal the first argument of the matching
     * updateRegistration call in executeBindings or setViewModel, so ids 0..11 and the handlers
     * must change together. An unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on each id being registered with only one observable
                // type, e.g. id 0 with an ObservableField<String>.
                return onChangeBirthText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeBadgeImageUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFirstCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeAgeValue((ObservableInt) object, fieldId);
            case 4 :
                return onChangeToolbar((ToolbarWithBackBinding) object, fieldId);
            case 5 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeSecondCount((ObservableInt) object, fieldId);
            case 8 :
                return onChangeProfileImageUrl((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeThirdCount((ObservableInt) object, fieldId);
            case 10 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModel((ProfileBirthdayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0, bit 0x1, is the observable from getPublicName. Every handler below follows this
     * pattern, with its bit equal to 1 shifted left by its field id.
     */
    private boolean onChangeBirthText(ObservableField<String> BirthText, int fieldId) {
        // Field id 0 means the whole observable changed; other property ids are ignored.
        if (fieldId == 0) {
            // Guards dirtyFlags against executeBindings, which reads and clears it under the same
            // monitor.
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            // true tells ViewDataBinding a rebind is needed.
            return true;
        }
        return false;
    }
    /**
     * Field 1, bit 0x2: getPublicProfileUrl, loaded into badgeImage.
     */
    private boolean onChangeBadgeImageUrl(ObservableField<String> BadgeImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4, bit 0x10: the included toolbar binding. No block of executeBindings tests this bit,
     * and the toolbar's own pass runs at its end.
     */
    private boolean onChangeToolbar(ToolbarWithBackBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11, bit 0x800: the view model object itself. Since 0x800 is in every mask, a field id
     * 0 change it reports re-reads every field; other property ids are ignored.
     */
    private boolean onChangeViewModel(ProfileBirthdayViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7, bit 0x80: getBirthDay.
     */
    private boolean onChangeSecondCount(ObservableInt SecondCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2, bit 0x4: getBirthMonth.
     */
    private boolean onChangeFirstCount(ObservableInt FirstCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9, bit 0x200: getBirthYear.
     */
    private boolean onChangeThirdCount(ObservableInt ThirdCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6, bit 0x40: getCharacter, shown in subtitleText.
     */
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3, bit 0x8: getHoroscope, shown in ageText.
     */
    private boolean onChangeAgeValue(ObservableInt AgeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5, bit 0x20: getLoaded, which sets progressBar visibility.
     */
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10, bit 0x400: getName, shown in nameText.
     */
    private boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8, bit 0x100: getProfileUrl, loaded into profileImage.
     */
    private boolean onChangeProfileImageUrl(ObservableField<String> ProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases. It reads each dirty observable into a local and re-registers it,
     * derives the branch bits for the counts and the description, then writes the views whose
     * masks match. Unread locals default to null, 0 or false, but each view write is guarded by
     * the same mask as its read, so a default is never written to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing in one locked step means a change that lands during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single view model even if the field is
        // replaced meanwhile.
        final ProfileBirthdayViewModel viewModel = this.viewModel;
        String badgeImageUrlValue;
        int secondCountValue;
        int ageValue;
        boolean enabledValue;
        boolean hasDescription;
        String profileImageUrlValue;
        String nameTextValue;
        String birthTextValue;
        int descriptionColor;
        boolean hasThirdCount;
        int thirdCountValue;
        int firstCountValue;
        String descriptionValue;
        ObservableInt secondCount;
        // 0x1fef is every observable bit plus 0x800 (view model) and 0x1000 (full refresh); bit
        // 0x10 (toolbar) is excluded because the toolbar rebinds itself.
        if ((dirtyFlags & 0x1fefL) != 0) {
            // Each mask combines one observable bit with 0x800 and 0x1000, so replacing the view
            // model or invalidating re-reads every field.
            if ((dirtyFlags & 0x1801L) != 0) {
                // getPublicName is read here and ends up in footerText.
                ObservableField<String> birthTextField = viewModel != null ? viewModel.getPublicName() : null;
                updateRegistration(0, birthTextField);
                birthTextValue = birthTextField != null ? birthTextField.get() : null;
            } else {
                birthTextValue = null;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // getPublicProfileUrl is read here and ends up in badgeImage.
                ObservableField<String> badgeImageUrl = viewModel != null ? viewModel.getPublicProfileUrl() : null;
                updateRegistration(1, badgeImageUrl);
                badgeImageUrlValue = badgeImageUrl != null ? badgeImageUrl.get() : null;
            } else {
                badgeImageUrlValue = null;
            }
            // 0x1a84 covers the first (0x4), second (0x80) and third (0x200) counts plus 0x800 and
            // 0x1000.
            long countFlags = dirtyFlags & 0x1a84L;
            if (countFlags != 0) {
                ObservableInt firstCount;
                ObservableInt thirdCount;
                if (viewModel != null) {
                    // The first, second and third counts are getBirthMonth, getBirthDay and
                    // getBirthYear.
                    firstCount = viewModel.getBirthMonth();
                    secondCount = viewModel.getBirthDay();
                    thirdCount = viewModel.getBirthYear();
                } else {
                    firstCount = null;
                    secondCount = null;
                    thirdCount = null;
                }
                // Registration runs even with null observables so listeners on a previous view
                // model are dropped.
                updateRegistration(2, firstCount);
                updateRegistration(7, secondCount);
                updateRegistration(9, thirdCount);
                // A missing observable reads as 0, which counts as not positive below.
                firstCountValue = firstCount != null ? firstCount.get() : 0;
                secondCountValue = secondCount != null ? secondCount.get() : 0;
                thirdCountValue = thirdCount != null ? thirdCount.get() : 0;
                // Bit 0x40000 records a positive third count, bit 0x20000 its absence; the later
                // visibility step reads 0x20000.
                hasThirdCount = thirdCountValue > 0;
                if (countFlags != 0) {
                    // Exactly one of 0x40000 and 0x20000 is set in any pass where countFlags is
                    // nonzero.
                    if (hasThirdCount) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                firstCountValue = 0;
                secondCount = null;
                thirdCountValue = 0;
                secondCountValue = 0;
                hasThirdCount = false;
            }
            // getHoroscope's int is read for ageText's text; it is 0 with no view model.
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableInt age = viewModel != null ? viewModel.getHoroscope() : null;
                updateRegistration(3, age);
                ageValue = age != null ? age.get() : 0;
            } else {
                ageValue = 0;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // getLoaded is read for progressBar; a missing observable gives false.
                ObservableBoolean enabled = viewModel != null ? viewModel.getLoaded() : null;
                updateRegistration(5, enabled);
                enabledValue = enabled != null && enabled.get();
            } else {
                enabledValue = false;
            }
            // The description bit 0x40 plus 0x800 and 0x1000; the same mask guards the text and
            // color write below.
            long descriptionFlags = dirtyFlags & 0x1840L;
            if (descriptionFlags != 0) {
                ObservableField<String> description = viewModel != null ? viewModel.getCharacter() : null;
                updateRegistration(6, description);
                descriptionValue = description != null ? description.get() : null;
                // Only null counts as missing; an empty string still counts as a description.
                hasDescription = descriptionValue != null;
                if (descriptionFlags != 0) {
                    if (hasDescription) {
                            // Paired bits record which color and text branch was taken for this
                            // pass.
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // gray_900 for a real description, gray_500 for the placeholder.
                descriptionColor = hasDescription
                        ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.gray_900)
                        : ViewDataBinding.getColorFromResource(this.subtitleText, R.color.gray_500);
            } else {
                descriptionValue = null;
                descriptionColor = 0;
                hasDescription = false;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> profileImageUrl = viewModel != null ? viewModel.getProfileUrl() : null;
                updateRegistration(8, profileImageUrl);
                profileImageUrlValue = profileImageUrl != null ? profileImageUrl.get() : null;
            } else {
                profileImageUrlValue = null;
            }
            // getName is read for nameText; 0x1c00 is bit 0x400 with 0x800 and 0x1000.
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<String> nameTextField = viewModel != null ? viewModel.getName() : null;
                updateRegistration(10, nameTextField);
                nameTextValue = nameTextField != null ? nameTextField.get() : null;
            } else {
                nameTextValue = null;
            }
        } else {
            // Reached when only the toolbar bit is set: every guarded write below is skipped, and
            // only the toolbar's own pass runs.
            nameTextValue = null;
            profileImageUrlValue = null;
            descriptionColor = 0;
            birthTextValue = null;
            badgeImageUrlValue = null;
            secondCount = null;
            firstCountValue = 0;
            secondCountValue = 0;
            thirdCountValue = 0;
            enabledValue = false;
            ageValue = 0;
            hasDescription = false;
            descriptionValue = null;
            hasThirdCount = false;
        }
        // The first count is evaluated only when the third count is not positive, e.g. counts
        // 0,2,3 then 2,3 decide visibility.
        long noThirdCountFlags = dirtyFlags & 0x20000L;
        boolean hasFirstCount;
        if (noThirdCountFlags != 0) {
            // Example: a third count of 0 and a first count of 4 set 0x20000 and then 0x10000, so
            // the second count decides. A first count of 0 sets 0x8000 instead, and ageVisible
            // ends false.
            hasFirstCount = firstCountValue > 0;
            if (noThirdCountFlags != 0) {
                if (hasFirstCount) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
        } else {
            hasFirstCount = false;
        }
        // Placeholder text must be chosen after hasDescription is known; with no description bits
        // dirty the text is left untouched.
        long descriptionFlags = dirtyFlags & 0x1840L;
        if (descriptionFlags != 0) {
            // Example: getCharacter holding an empty string keeps that empty text in gray_900,
            // while null shows the default string in gray_500.
            if (!hasDescription) {
                // without a description of its own, the default character description is shown
                descriptionValue = this.subtitleText.getResources().getString(R.string.profile_screen_description_character);
            }
        } else {
            // Never written to a view: the setText below runs only under the same nonzero mask.
            descriptionValue = null;
        }
        boolean hasSecondCount;
        // The second count is re-read only when the first count is positive, so it is evaluated
        // lazily.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewModel != null) {
                secondCount = viewModel.getBirthDay();
            }
            updateRegistration(7, secondCount);
            if (secondCount != null) {
                secondCountValue = secondCount.get();
            }
            // If secondCount is null, the value read in the first block is kept.
            hasSecondCount = secondCountValue > 0;
        } else {
            hasSecondCount = false;
        }
        // Example with counts given as third, first, second: 5,0,0 makes ageVisible true from the
        // third alone, 0,3,0 makes it false, and 0,3,12 makes it true.
        long countFlags = dirtyFlags & 0x1a84L;
        // shown when the third count is positive, or when both the first and second counts are
        final boolean ageVisible = countFlags != 0
                ? hasThirdCount ? true : ((dirtyFlags & 0x20000L) != 0 && hasFirstCount) ? hasSecondCount : false
                : false;

        if (countFlags != 0) {
            // Count text and age visibility are both refreshed only when a count or the view model
            // changed.
            ProfileBirthdayViewModel.BirthdayTextBinder.setBirthText(this.titleText, thirdCountValue, firstCountValue, secondCountValue);
            // Only visibility is set here; ageText's text comes from getHoroscope under mask
            // 0x1808, so the two update independently.
            ViewBindings.setViewVisibility(this.ageText, ageVisible, false);
        }
        // Listeners and toolbar title depend on nothing observable, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x1000L) != 0) {
            // The listener objects are built once in the constructor, so each full refresh sets
            // the same instances again.
            this.subtitleText.setOnClickListener(onBackClickListener);
            this.contentLayout.setOnClickListener(onEditClickListener);
            this.nameText.setOnClickListener(onCloseClickListener);
            // A fixed string resource, set on the included binding before
            // executeBindingsOn(toolbar) runs its pass at the end of this method.
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.my_profile_screen_title));
            this.birthLayout.setOnClickListener(onLayoutClickListener);
            this.footerText.setOnClickListener(onFooterClickListener);
        }
        if (descriptionFlags != 0) {
            // Text and color are always written together, so the placeholder never keeps the
            // gray_900 of an earlier real description.
            TextBindingAdapter.setText(this.subtitleText, descriptionValue);
            this.subtitleText.setTextColor(descriptionColor);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextBindingAdapter.setText(this.nameText, nameTextValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // A null URL is still passed on, with img_userprofile_default as the placeholder
            // drawable.
            CircleImageView image = this.profileImage;
            ViewBindings.loadImageWithPlaceholderOnly(image, profileImageUrlValue, DrawableUtils.getDrawable(image.getContext(), R.drawable.img_userprofile_default));
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Same placeholder as profileImage, for the getPublicProfileUrl image.
            CircleImageView image = this.badgeImage;
            ViewBindings.loadImageWithPlaceholderOnly(image, badgeImageUrlValue, DrawableUtils.getDrawable(image.getContext(), R.drawable.img_userprofile_default));
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewBindings.setViewVisibility(this.progressBar, enabledValue, false);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ProfileBirthdayViewModel.BirthdayTextBinder.setDescriptionText(this.ageText, ageValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // footerText shows getPublicName; a null value is passed to TextBindingAdapter.setText
            // as it is.
            TextBindingAdapter.setText(this.footerText, birthTextValue);
        }
        // The included toolbar runs its own pending bindings after this layout's.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * true while this binding or the included toolbar still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks own flags under the lock, then the toolbar outside it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Pending bits are dropped because 0x1000 covers them. For example, pending 0x41 becomes
     * 0x1000, which still reaches the footer and description blocks through their masks.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x1000 alone makes every masked block above run.
            dirtyFlags = 0x1000L;
        }
        // Invalidated too, so the toolbar's pass at the end of executeBindings also rebinds in
        // full.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * When the id is 55, the variable must be a ProfileBirthdayViewModel or null, or the cast
     * throws ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the BR id of the viewModel variable; any other id is reported as not set.
        if (55 == variableId) {
            setViewModel((ProfileBirthdayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Order: register field 11, store, flag 0x800, notify id 55, rebind. Because 0x800 is in every
     * mask, the next pass re-reads and re-registers each observable of the new view model, and
     * passing null unregisters them all on that pass.
     */
    public void setViewModel(@Nullable ProfileBirthdayViewModel ViewModel) {
        // Re-registers field id 11 so the old view model's listener is removed before the new one
        // is stored.
        updateRegistration(11, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // 55 is the same id setVariable accepts, so property observers of this binding hear of the
        // change.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar must share the lifecycle owner or its LiveData bindings will not
        // update.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Dispatches on the source id each ClickHandler was built with. A click while no view model is
     * set does nothing, and the clicked view is ignored.
     */
    @Override
    public final void onClick(int _sourceId, View callbackArg_0) {
        final ProfileBirthdayViewModel viewModel = this.viewModel;

        switch(_sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onProfileImageClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onNameClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onBirthClick();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onCharacterClick();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onHoroscopeClick();
                }
                break;
            }
        }
        }
}
