/*
 * Holds one daily gift for a list row and mirrors its name, image URL, count and total count into
 * bindable fields. Callers pass a gift to setDailyGift, and the callback registered in the
 * constructor copies every value out whenever the held gift changes.
 */
package com.evnetra.hellobot.event.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.event.model.DailyGift;

public class DailyGiftItemViewModel extends BaseObservable {

    private final ObservableField<DailyGift> observableGift;

    public final ObservableField<String> name;
    public final ObservableField<String> imageUrl;
    public final ObservableInt count;
    public final ObservableInt totalCount;

    public DailyGiftItemViewModel() {
        this.observableGift = new ObservableField<>();
        this.name = new ObservableField<>();
        this.imageUrl = new ObservableField<>();
        this.count = new ObservableInt();
        this.totalCount = new ObservableInt();

        // The callback must be registered here, before any setDailyGift call, or the first gift
        // would never reach the bound fields.
        setOnPropertyChanged();
    }

    public void setDailyGift(DailyGift gift) {
        observableGift.set(gift);
    }

    @Nullable
    private DailyGift getDailyGift() {
        return observableGift.get();
    }

    private void setOnPropertyChanged() {
        observableGift.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DailyGift gift = getDailyGift();
                // A null gift copies nothing, so the fields keep showing whatever gift was set
                // before it.
                if (gift == null) {
                    return;
                }

                name.set(gift.getName());
                imageUrl.set(gift.getImageUrl());
                count.set(gift.getCount());
                totalCount.set(gift.getTotalCount());
            }
        });
    }
}
