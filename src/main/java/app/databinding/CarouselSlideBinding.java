/*
 * Turns a CarouselSlideViewModel into the state of one carousel slide's views: image, title, sub
 * text, button list, price, discount and the free or completed label. Each observable the view
 * model hands out is registered under a local id from 0 to 12, and the view model itself under 13.
 * A change reaches onFieldChange, whose handler ORs one bit into dirtyFlags and lets the library
 * schedule a rebind. executeBindings() then takes the bits, re-reads only the fields whose masks
 * are hit, derives booleans such as payable and showFreeLabel, and updates only the views whose
 * masks are hit. With no view model, every value falls back to null, false or 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import app.card.CarouselSlideViewModel;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.model.CarouselSlidePriceType;

/**
 * Binds one carousel slide to a CarouselSlideViewModel; every view update in executeBindings() is gated by bits
 * of dirtyFlags, so a bit set in the wrong handler leaves a view stale or rebinds it for nothing.
 */
public class CarouselSlideBinding extends CarouselSlideItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no bound expression are placed into the bindings array at the
        // index mapped here, so imageView14 lands at slot 14, which the constructor passes to the
        // superclass.
        sViewsWithIds.put(R.id.imageView14, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final ImageView selectedIcon;
    @NonNull
    private final ImageView freeIcon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;
    // one bit per observed field, 0x2000 for the view model, 0x4000 for a full rebind
    private long dirtyFlags = -1;

    /**
     * Maps the inflated view tree into a 15-slot array, indices 0 to 14, and hands it to the
     * private constructor, which picks the views out by index.
     */
    public CarouselSlideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private CarouselSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable ids, matching the registrations 0 to 13 made in
        // executeBindings and setViewModel. The superclass gets slots 7, 14, 1, 11, 6, 13, 10, 9
        // and 8; slots 0, 2 to 5 and 12 go into this class's own fields.
        super(bindingComponent, root, 14
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[14]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        // mapBindings finds bound views through their layout tags, so each tag is cleared once its
        // view has been taken from the array.
        this.layout.setTag(null);
        this.slideImage.setTag(null);
        this.buttonContainer.setTag(null);
        this.priceContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[12];
        this.priceText.setTag(null);
        this.selectedIcon = (ImageView) bindings[2];
        this.selectedIcon.setTag(null);
        this.freeIcon = (ImageView) bindings[3];
        this.freeIcon.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.buttonList.setTag(null);
        // super.titleText and super.priceText name the inherited fields, which this class's
        // private titleText and priceText hide, so the two names refer to different views.
        super.titleText.setTag(null);
        this.subText.setTag(null);
        super.priceText.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // invalidateAll() sets only the full-rebind bit 0x4000 and schedules a bind, so the first executeBindings()
        // refreshes every view.
        invalidateAll();
    }

    /**
     * Local id 0 is the currency field. Its bit 0x1 is in masks 0x6201 and 0x6281, so a change
     * re-reads currency and the price value and rebinds the price text.
     */
    private boolean onChangeSlideTitle(ObservableField slideTitle, int fieldId) {
        // Observable fields report a new value with field id 0; any other id is ignored, and
        // returning false asks for no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Local id 12 is the price-type field. Bit 0x1000 is in mask 0x7000, which recomputes isCash
     * and isContent and the two container visibilities.
     */
    private boolean onChangeCashLabel(ObservableField cashLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Local id 9 is the price-value field. Bit 0x200 hits the price text, the price-value string
     * and the discount-layout masks.
     */
    private boolean onChangeSlideCount(ObservableInt slideCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Local id 8 is the sub-text field. Bit 0x100 rebinds the description text and its visibility.
     */
    private boolean onChangeContentLabel(ObservableField contentLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Local id 6 is the title field. Bit 0x40 rebinds only the title text.
     */
    private boolean onChangeDescription(ObservableField description, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Bit 0x2000 is part of every mask that executeBindings() tests, so a view-model change refreshes every
     * view.
     */
    private boolean onChangeViewModel(CarouselSlideViewModel viewModel, int fieldId) {
        // Only a whole-object notification, field id 0, counts; a change reported for one bindable
        // property of the view model returns false here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Local id 3 is the button list. Bit 0x8 resubmits the list to buttonList.
     */
    private boolean onChangeAdapter(ObservableList adapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Local id 5 is the current-price field. Bit 0x20 is in 0x6422 and 0x6020, so it redoes the
     * free and payable logic and the current-price text.
     */
    private boolean onChangeSlideIndex(ObservableInt slideIndex, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Local id 4 is the image-ratio field. Bit 0x10 updates only the slide image's constraint.
     */
    private boolean onChangePriceLabel(ObservableField priceLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Local id 11 is the image-URL field. Bit 0x800 reloads the slide image.
     */
    private boolean onChangeFreeLabel(ObservableField freeLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Local id 7 is the has-discount field. Bit 0x80 re-reads it and the price value, then updates
     * the discount layout and the visibility of super.priceText.
     */
    private boolean onChangeSelected(ObservableBoolean selected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Local id 10 is the free-today field. Bit 0x400 is in 0x6422 and 0x6402, so it redoes the
     * free label text and the visibilities that depend on it.
     */
    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Local id 1 is the in-package field. Bit 0x2 drives selectedIcon, the free label text and the
     * free and payable logic.
     */
    private boolean onChangeVisible(ObservableBoolean visible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Local id 2 is the show-ad field. Bit 0x4 updates only the visibility of freeIcon.
     */
    private boolean onChangeHighlighted(ObservableBoolean highlighted, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the same lock the handlers use. A change that
            // lands while this pass runs sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so every getter below is called on the same object for the
        // whole pass.
        CarouselSlideViewModel viewModel = this.mViewModel;
        String contentValue;
        String cashValue;
        // 0x7000 is the price-type bit plus the view-model and full-rebind bits. The enum strings
        // are only needed for the isCash and isContent test under the same mask.
        if ((dirtyFlags & 0x7000L) != 0L) {
            contentValue = CarouselSlidePriceType.Content.getValue();
            cashValue = CarouselSlidePriceType.Cash.getValue();
        } else {
            contentValue = null;
            cashValue = null;
        }
        String currency;
        String imageRatio;
        boolean currentPriceNotPositive;
        boolean notFreeToday;
        int currentPrice;
        boolean freeToday;
        boolean priceValuePositive;
        String imageUrl;
        boolean isContent;
        String title;
        int priceValue;
        String currentPriceString;
        String priceValueString;
        boolean highlighted;
        String subText;
        boolean isCash;
        boolean hasSubText;
        ObservableList buttons;
        ObservableBoolean inPackageField;
        ObservableBoolean hasDiscountField;
        boolean inPackage;
        boolean hasDiscount;
        // 0x7fff covers every bit that the handlers, setViewModel and invalidateAll can set. Bits
        // above it are only added to this local copy and mark derived results for the later
        // blocks.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Currency is used only by bindPrice, whose update mask is also 0x6201: currency 0x1,
            // price value 0x200, view model and full rebind.
            if ((dirtyFlags & 0x6201L) != 0L) {
                ObservableField currencyField;
                if (viewModel != null) {
                    currencyField = viewModel.getCurrency();
                } else {
                    currencyField = null;
                }
                // Points local id 0's listener at whatever currency field the current view model
                // returns; later changes to it arrive through onFieldChange case 0.
                updateRegistration(0, currencyField);
                if (currencyField != null) {
                    currency = (String) currencyField.get();
                } else {
                    currency = null;
                }
            } else {
                currency = null;
            }
            // 0x6402 joins the in-package bit 0x2 and the free-today bit 0x400, the inputs of the
            // free label text, with the view-model and full-rebind bits.
            long inPackageFlags = dirtyFlags & 0x6402L;
            if (inPackageFlags != 0L) {
                if (viewModel != null) {
                    inPackageField = viewModel.getInPackage();
                } else {
                    inPackageField = null;
                }
                updateRegistration(1, inPackageField);
                if (inPackageField != null) {
                    inPackage = inPackageField.get();
                } else {
                    inPackage = false;
                }
                if (inPackageFlags != 0L) {
                    if (inPackage) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                inPackageField = null;
                inPackage = false;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableBoolean highlightedField;
                if (viewModel != null) {
                    // The value held as highlighted comes from getShowAd and is used only for the
                    // visibility of freeIcon.
                    highlightedField = viewModel.getShowAd();
                } else {
                    highlightedField = null;
                }
                updateRegistration(2, highlightedField);
                if (highlightedField != null) {
                    highlighted = highlightedField.get();
                } else {
                    highlighted = false;
                }
            } else {
                highlighted = false;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                if (viewModel != null) {
                    buttons = viewModel.getButtons();
                } else {
                    buttons = null;
                }
                // The button list is registered through the ObservableList overload of updateRegistration, which
                // is a different observer path for the ObservableList type.
                updateRegistration(3, buttons);
            } else {
                buttons = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableField imageRatioField;
                if (viewModel != null) {
                    imageRatioField = viewModel.getImageRatio();
                } else {
                    imageRatioField = null;
                }
                updateRegistration(4, imageRatioField);
                if (imageRatioField != null) {
                    imageRatio = (String) imageRatioField.get();
                } else {
                    imageRatio = null;
                }
            } else {
                imageRatio = null;
            }
            // 0x6422 joins current price 0x20, free-today 0x400 and in-package 0x2. These three
            // inputs decide the free label and current-price visibility, so both fields are
            // fetched and registered whenever any of them changes.
            long priceFlags = dirtyFlags & 0x6422L;
            if (priceFlags != 0L) {
                ObservableInt currentPriceField;
                ObservableBoolean freeTodayField;
                if (viewModel != null) {
                    currentPriceField = viewModel.getCurrentPrice();
                    freeTodayField = viewModel.getFreeToday();
                } else {
                    currentPriceField = null;
                    freeTodayField = null;
                }
                updateRegistration(5, currentPriceField);
                updateRegistration(10, freeTodayField);
                if (currentPriceField != null) {
                    currentPrice = currentPriceField.get();
                } else {
                    currentPrice = 0;
                }
                if (freeTodayField != null) {
                    freeToday = freeTodayField.get();
                } else {
                    freeToday = false;
                }
                // The current-price string is built only when the price itself, the view model or
                // a full rebind is dirty, matching the subText text update under the same mask.
                if ((0x6020L & dirtyFlags) != 0L) {
                    currentPriceString = Integer.toString(currentPrice);
                } else {
                    currentPriceString = null;
                }
                // currentPriceNotPositive is folded into freeToday later, so a price of 0 or less
                // counts as free for visibility.
                currentPriceNotPositive = currentPrice <= 0;
                notFreeToday = !freeToday;
                if (priceFlags != 0L) {
                    dirtyFlags |= currentPriceNotPositive ? 268435456L : 134217728L;
                }
                // Bit 0x1000000 records notFreeToday for the payable block. That block fetches
                // inPackage, because a current-price change alone (0x20) misses mask 0x6402, which
                // is where inPackage is otherwise read.
                if ((dirtyFlags & 0x6422L) != 0L) {
                    if (notFreeToday) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                currentPrice = 0;
                freeToday = false;
                currentPriceString = null;
                currentPriceNotPositive = false;
                notFreeToday = false;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(6, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                if (viewModel != null) {
                    hasDiscountField = viewModel.getHasDiscount();
                } else {
                    hasDiscountField = null;
                }
                updateRegistration(7, hasDiscountField);
                if (hasDiscountField != null) {
                    hasDiscount = hasDiscountField.get();
                } else {
                    hasDiscount = false;
                }
            } else {
                hasDiscount = false;
                hasDiscountField = null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableField subTextField;
                if (viewModel != null) {
                    subTextField = viewModel.getSubText();
                } else {
                    subTextField = null;
                }
                updateRegistration(8, subTextField);
                if (subTextField != null) {
                    subText = (String) subTextField.get();
                } else {
                    subText = null;
                }
                // Null and empty sub text both give false; "" has length 0, so the description
                // view is hidden.
                hasSubText = (subText != null ? subText.length() : 0) > 0;
            } else {
                subText = null;
                hasSubText = false;
            }
            // The price value is also read when currency changes (0x1), because bindPrice takes
            // both, and when hasDiscount changes (0x80), because showPriceValue needs its sign.
            if ((dirtyFlags & 0x6281L) != 0L) {
                ObservableInt priceValueField;
                if (viewModel != null) {
                    priceValueField = viewModel.getPriceValue();
                } else {
                    priceValueField = null;
                }
                updateRegistration(9, priceValueField);
                if (priceValueField != null) {
                    priceValue = priceValueField.get();
                } else {
                    priceValue = 0;
                }
                // Bit 0x100000 marks a positive price so hasDiscount is re-read further down.
                // Without it, a price-only change (0x200) would leave hasDiscount at its false
                // default and hide the discount layout.
                long priceValueFlags = dirtyFlags & 0x6280L;
                if (priceValueFlags != 0L) {
                    priceValuePositive = priceValue > 0;
                    if (priceValueFlags != 0L) {
                        if (priceValuePositive) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                } else {
                    priceValuePositive = false;
                }
                // Only a price-value change, the view model or a full rebind rebuilds the string
                // shown in super.priceText; a currency change does not.
                if ((dirtyFlags & 0x6200L) != 0L) {
                    priceValueString = Integer.toString(priceValue);
                } else {
                    priceValueString = null;
                }
            } else {
                priceValue = 0;
                priceValueString = null;
                priceValuePositive = false;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableField imageUrlField;
                if (viewModel != null) {
                    imageUrlField = viewModel.getImageUrl();
                } else {
                    imageUrlField = null;
                }
                updateRegistration(11, imageUrlField);
                if (imageUrlField != null) {
                    imageUrl = (String) imageUrlField.get();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableField priceTypeField;
                if (viewModel != null) {
                    priceTypeField = viewModel.getPriceType();
                } else {
                    priceTypeField = null;
                }
                updateRegistration(12, priceTypeField);
                String priceType;
                if (priceTypeField != null) {
                    priceType = (String) priceTypeField.get();
                } else {
                    priceType = null;
                }
                // The price type is compared by value against the enum value strings, so an equal
                // string built elsewhere also matches.
                isContent = priceType != null && priceType.equals(contentValue);
                isCash = priceType != null && priceType.equals(cashValue);
            } else {
                isContent = false;
                isCash = false;
            }
        } else {
            // No low bit is set, so every value takes its default. Every view update below is
            // gated by a mask inside 0x7fff, so none of them runs.
            imageUrl = null;
            title = null;
            subText = null;
            highlighted = false;
            isContent = false;
            imageRatio = null;
            priceValue = 0;
            currency = null;
            buttons = null;
            isCash = false;
            hasSubText = false;
            currentPriceNotPositive = false;
            inPackage = false;
            notFreeToday = false;
            currentPrice = 0;
            inPackageField = null;
            hasDiscount = false;
            freeToday = false;
            hasDiscountField = null;
            priceValueString = null;
            priceValuePositive = false;
            currentPriceString = null;
        }
        boolean payable;
        // payable starts as !inPackage, and only when not free today; otherwise it is false. The
        // free-today check further down can still clear it.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (viewModel != null) {
                inPackageField = viewModel.getInPackage();
            }
            updateRegistration(1, inPackageField);
            if (inPackageField != null) {
                inPackage = inPackageField.get();
            }
            if ((dirtyFlags & 0x6402L) != 0L) {
                if (inPackage) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            payable = !inPackage;
        } else {
            payable = false;
        }
        // hasDiscount is re-read here for a positive price, which covers the case where the 0x6080
        // block above did not run.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (viewModel != null) {
                hasDiscountField = viewModel.getHasDiscount();
            }
            updateRegistration(7, hasDiscountField);
            if (hasDiscountField != null) {
                hasDiscount = hasDiscountField.get();
            }
        }
        // from here on freeToday also covers a current price of zero or less
        long freeFlags = dirtyFlags & 0x6422L;
        // Folds a non-positive price into freeToday. With current price 0 and free-today false,
        // freeToday becomes true and bit 0x40000 is set instead of 0x20000.
        if (freeFlags != 0L) {
            if (currentPriceNotPositive) {
                freeToday = true;
            }
            if (freeFlags != 0L) {
                if (freeToday) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            freeToday = false;
        }
        // This parses as (mask hit and price positive) ? hasDiscount : false. Price value 500 with
        // hasDiscount true shows the discount layout; price value 0 hides it whatever hasDiscount
        // is.
        boolean showPriceValue = (dirtyFlags & 0x6280L) != 0L && priceValuePositive ? hasDiscount : false;
        long payableFlags = dirtyFlags & 0x6422L;
        // payable ends up as notFreeToday and not inPackage. Bit 0x4000000 records a true result
        // so hasCurrentPrice can be computed.
        if (payableFlags != 0L) {
            if (!notFreeToday) {
                payable = false;
            }
            if (payableFlags != 0L) {
                if (payable) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            payable = false;
        }
        boolean showFreeLabel;
        // showFreeLabel starts true. When freeToday stayed false after the fold, showFreeLabel
        // will become inPackage, so inPackage is re-read and re-registered here first.
        if ((dirtyFlags & 0x20000L) != 0L) {
            ObservableBoolean inPackageSource = viewModel != null ? viewModel.getInPackage() : inPackageField;
            showFreeLabel = true;
            updateRegistration(1, inPackageSource);
            if (inPackageSource != null) {
                inPackage = inPackageSource.get();
            }
            if ((dirtyFlags & 0x6402L) != 0L) {
                if (inPackage) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            showFreeLabel = true;
        }
        boolean hasCurrentPrice = (dirtyFlags & 0x4000000L) != 0L && currentPrice > 0;
        boolean showCurrentPrice;
        // The net results are showFreeLabel = freeToday or price ≤ 0 or inPackage, and
        // showCurrentPrice = payable and price > 0. Price 300 with nothing free and no package
        // shows the price and hides the label; price 0 shows the label and hides the price.
        if ((dirtyFlags & 0x6422L) != 0L) {
            if (!freeToday) {
                showFreeLabel = inPackage;
            }
            showCurrentPrice = !payable ? false : hasCurrentPrice;
        } else {
            showCurrentPrice = false;
            showFreeLabel = false;
        }
        // notFreeToday is the value from before the price fold. A package slide with price 0 that
        // is not flagged free today therefore gets the completed label, while the label's
        // visibility follows the folded freeToday.
        long freeLabelFlags = dirtyFlags & 0x6402L;
        String freeLabel;
        if (freeLabelFlags != 0L) {
            // completed only when bought in a package and not free today
            if (!inPackage) {
                notFreeToday = false;
            }
            if (freeLabelFlags != 0L) {
                dirtyFlags |= notFreeToday ? 4194304L : 2097152L;
            }
            // The string is looked up through super.titleText's resources, the same view the label
            // is written into below.
            freeLabel = super.titleText.getResources()
                    .getString(notFreeToday ? R.string.package_purchase_screen_label_completed
                    : R.string.common_label_free);
        } else {
            freeLabel = null;
        }
        if ((dirtyFlags & 0x6280L) != 0L) {
            // The discount layout's visibility follows showPriceValue under the price-value and
            // has-discount mask.
            ViewBindings.setViewVisibility(this.layout, showPriceValue, false);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // The ratio and the URL of the slide image use separate masks, so a URL change reloads
            // the image without touching its constraint.
            ViewBindings.setConstraintReference(this.slideImage, imageRatio);
        }
        if ((0x6800L & dirtyFlags) != 0L) {
            ViewBindings.loadImageArgb(this.slideImage, imageUrl, false);
        }
        if ((0x7000L & dirtyFlags) != 0L) {
            // buttonContainer is shown only for the Cash price type and priceContainer only for
            // Content; any other price type, or none, hides both.
            ViewBindings.setViewVisibility(this.buttonContainer, isCash, false);
            ViewBindings.setViewVisibility(this.priceContainer, isContent, false);
        }
        if ((dirtyFlags & 0x6201L) != 0L) {
            // The price text gets the price value and currency together, so a change to either
            // rebinds it.
            CarouselSlideViewModel.bindPrice(this.priceText, priceValue, currency);
        }
        if ((0x6002L & dirtyFlags) != 0L) {
            // selectedIcon's visibility follows inPackage, but only under the in-package,
            // view-model and full-rebind bits, not 0x400.
            ViewBindings.setViewVisibility(this.selectedIcon, inPackage, false);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            ViewBindings.setViewVisibility(this.freeIcon, highlighted, false);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            TextBindingAdapter.bindText(this.titleText, title);
        }
        if ((0x6100L & dirtyFlags) != 0L) {
            // The description text and its visibility come from the same sub-text read, so they
            // always change together.
            TextBindingAdapter.bindText(this.descriptionText, subText);
            ViewBindings.setViewVisibility(this.descriptionText, hasSubText, false);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            // buttons may be null when the view model is null.
            ViewBindings.submitAdapterList(this.buttonList, buttons);
        }
        if ((dirtyFlags & 0x6402L) != 0L) {
            // super.titleText gets the free or completed string, and its visibility is set under
            // the wider 0x6422 mask right below.
            TextBindingAdapter.bindText(super.titleText, freeLabel);
        }
        if ((dirtyFlags & 0x6422L) != 0L) {
            ViewBindings.setViewVisibility(super.titleText, showFreeLabel, false);
            // The subText view shows the current price only when the slide is payable and that
            // price is positive.
            ViewBindings.setViewVisibility(this.subText, showCurrentPrice, false);
        }
        if ((0x6020L & dirtyFlags) != 0L) {
            TextBindingAdapter.bindText(this.subText, currentPriceString);
        }
        if ((0x6200L & dirtyFlags) != 0L) {
            // super.priceText's text follows the price value, but its visibility follows
            // hasDiscount alone.
            TextBindingAdapter.bindText(super.priceText, priceValueString);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            ViewBindings.setViewVisibility(super.priceText, hasDiscount, false);
        }
    }

    /**
     * Any set bit, including the initial -1, means a change is still waiting for executeBindings.
     */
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
        // Assigns instead of ORing, since 0x4000 is in every mask and makes every other pending
        // bit redundant.
        synchronized (this) {
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the id given to updateRegistration for one field, for example 0 for
        // currency and 5 for current price. The handler it reaches sets that field's bit for
        // executeBindings to test.
        switch (localFieldId) {
        case 0 :
            return onChangeSlideTitle((ObservableField) object, fieldId);
        case 1 :
            return onChangeVisible((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeHighlighted((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeAdapter((ObservableList) object, fieldId);
        case 4 :
            return onChangePriceLabel((ObservableField) object, fieldId);
        case 5 :
            return onChangeSlideIndex((ObservableInt) object, fieldId);
        case 6 :
            return onChangeDescription((ObservableField) object, fieldId);
        case 7 :
            return onChangeSelected((ObservableBoolean) object, fieldId);
        case 8 :
            return onChangeContentLabel((ObservableField) object, fieldId);
        case 9 :
            return onChangeSlideCount((ObservableInt) object, fieldId);
        case 10 :
            return onChangeEnabled((ObservableBoolean) object, fieldId);
        case 11 :
            return onChangeFreeLabel((ObservableField) object, fieldId);
        case 12 :
            return onChangeCashLabel((ObservableField) object, fieldId);
        case 13 :
            return onChangeViewModel((CarouselSlideViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the variable id that setViewModel also reports through notifyPropertyChanged; any
        // other id is not handled and returns false.
        if (55 == variableId) {
            setViewModel((CarouselSlideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarouselSlideViewModel ViewModel) {
        // The view model itself is observed under local id 13, so whole-object notifications from
        // it mark bit 0x2000.
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(55);
        // Sets 0x2000 and requests a rebind, so every view is refreshed from the new view model,
        // or reset to defaults for null.
        super.requestRebind();
    }
}
