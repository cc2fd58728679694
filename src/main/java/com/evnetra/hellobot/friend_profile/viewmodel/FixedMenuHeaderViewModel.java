/*
 * FixedMenuHeaderViewHolder sets a header on each bind, and the callback registered in the
 * constructor turns it into headerText, which the header layout binds.
 */
package com.evnetra.hellobot.friend_profile.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.evnetra.hellobot.friend_profile.model.FixedMenuHeader;

public class FixedMenuHeaderViewModel extends BaseObservable {

    /**
     * Setting a header here rebuilds headerText through the callback below.
     */
    private final ObservableField<FixedMenuHeader> observableMenu = new ObservableField<>();
    /**
     * The only value the layout reads, and it stays null until a non-null header is set.
     */
    public final ObservableField<String> headerText = new ObservableField<>();

    public FixedMenuHeaderViewModel() {
        observableMenu.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FixedMenuHeader header = observableMenu.get();
                // A null header leaves the previous text in place.
                if(header == null) return;

                // The text is the title and count joined by one space, e.g. "Menu 3".
                headerText.set(header.getTitle() + " " + header.getCount());
            }
        });
    }

    public void setMenuHeader(FixedMenuHeader header) {
        // ObservableField notifies only when the value changes, so setting the same header object
        // again does not rebuild the text.
        observableMenu.set(header);
    }
}
