/*
 * FixedMenuItemViewHolder sets a FixedMenuData on each bind, and the constructor's callback copies
 * its values into the public observable fields that the item layout binds to. The layout also
 * calls onClickMenu, which forwards the current entry to the adapter's listener. The static
 * binding adapters turn price, message and the new flag into the price text and the visibility of
 * the free label and the extra views.
 */
package com.evnetra.hellobot.friend_profile.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetra.hellobot.friend_profile.adapter.FixedMenuAdapter;
import com.evnetra.hellobot.friend_profile.model.FixedMenuData;

public class FixedMenuItemViewModel extends BaseObservable {

    /**
     * The source of truth for this row. Each public field below is copied from it whenever it
     * changes.
     */
    private final ObservableField<FixedMenuData> observableMenu = new ObservableField<>();

    /**
     * Written only by the callback below, and the layout reads them.
     */
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> extraMessage = new ObservableField<>();

    public final ObservableInt price = new ObservableInt();
    public final ObservableBoolean isFreeToday = new ObservableBoolean();
    public final ObservableBoolean isNew = new ObservableBoolean();

    /**
     * The same listener every row of the adapter gets, and it may be null.
     */
    private final FixedMenuAdapter.ProfileMenuClickListener listener;

    public FixedMenuItemViewModel(FixedMenuAdapter.ProfileMenuClickListener listener) {
        this.listener = listener;

        observableMenu.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FixedMenuData menu = getMenu();
                // Clearing the menu to null keeps the previously shown values rather than blanking
                // them.
                if(menu == null) return;

                imageUrl.set(menu.getImageUrl());
                name.set(menu.getName());
                extraMessage.set(menu.getExtraMessage());

                price.set(menu.getPrice());
                isFreeToday.set(menu.isFreeToday());
                // This uses the stored flag only, not the time-checked isNew(Date).
                isNew.set(menu.isNew());
            }
        });
    }

    @Nullable
    public FixedMenuData getMenu() {
        return observableMenu.get();
    }

    public void setMenu(FixedMenuData data) {
        // ObservableField notifies only when the value changes, so setting the same FixedMenuData
        // object again does not copy its fields again.
        observableMenu.set(data);
    }

    /**
     * Does nothing until both a listener and a menu are present.
     */
    public void onClickMenu() {
        if(listener == null || getMenu() == null) return;

        listener.onClickMenu(getMenu());
    }

    @BindingAdapter("price")
    public static void bindPrice(TextView view, int nPrice) {
        if(view == null) return;

        // The number is shown as plain digits, so 1500 becomes "1500"; zero still shows "0", since
        // the free label is a separate view.
        view.setText(Integer.toString(nPrice));
    }

    /**
     * The container is shown when there is either a message or a new badge to display.
     */
    @BindingAdapter({"extraMessage", "isNew"})
    public static void setVisibilityExtraView(RelativeLayout layout, String extraMessage, boolean isNew) {
        if(layout == null) return;

        // For example, an empty message with isNew false hides the container, while either a
        // message or the badge shows it.
        if((!TextUtils.isEmpty(extraMessage)) || isNew) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * A new badge takes priority, so the message is hidden whenever isNew is true, even if it is
     * not empty.
     */
    @BindingAdapter({"extraMessage", "isNew"})
    public static void setVisibilityExtraMessage(TextView view, String extraMessage, boolean isNew) {
        if(view == null) return;

        // For example, the message "Soon" with isNew false is shown, and the same message with
        // isNew true is hidden.
        if(isNew || TextUtils.isEmpty(extraMessage)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The free label shows for a price of zero or less, or when the item is free today.
     */
    @BindingAdapter({"price", "isFreeToday"})
    public static void setVisibilityFree(TextView view, int price, boolean isFreeToday) {
        if(view == null) return;

        // For example, a price of 0 or −100 shows the label, while a price of 300 shows it only
        // when isFreeToday is true.
        if(price <= 0 || isFreeToday) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
