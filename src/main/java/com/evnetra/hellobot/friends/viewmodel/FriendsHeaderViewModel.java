/*
 * Turns a ChatbotHeader into bindable fields for the friends list header. setHeader stores the
 * header and forces a notification. The header observer then fans the data out: the friends count
 * becomes a formatted title, the banners are copied into an observable list, and the notice and
 * event time go into their fields. Each of those has its own observer that derives a visibility
 * flag: hasBanner, hasNotice or hasEvent. The constructor registers every observer, so the chain
 * is live before any header arrives. Event clicks and notice closes are forwarded to the header
 * handler.
 */
package com.evnetra.hellobot.friends.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.model.EventTime;
import com.evnetra.hellobot.friends.adapter.FriendsAdapter;
import com.evnetra.hellobot.friends.adapter.SkillBannerAdapter;
import com.evnetra.hellobot.friends.model.BannerData;
import com.evnetra.hellobot.friends.model.ChatbotHeader;
import com.evnetra.hellobot.friends.model.NoticeData;
import resource.ResourceProvider;

import java.util.ArrayList;

public class FriendsHeaderViewModel extends BaseObservable {
    public FriendsHeaderViewModel(final ResourceProvider provider, final FriendsAdapter.FriendsHeaderHandler headerHandler) {
        this.headerHandler = headerHandler;
        // The field initializers declared below run before this body, so every observable already
        // exists when these observers attach.
        setHeaderObserver(provider);
        setNoticeObserver();
        setBannersObserver();
        setEventObserver();
    }

    private final ObservableField<ChatbotHeader> observableHeader = new ObservableField<>();
    public final ObservableField<NoticeData> notice = new ObservableField<>();
    public final ObservableArrayList<BannerData> banners = new ObservableArrayList<>();
    public final ObservableField<EventTime> eventTime = new ObservableField<>();
    /**
     * All three start false, so each header section counts as absent until a header turns it on.
     */
    public final ObservableBoolean hasNotice = new ObservableBoolean(false);
    public final ObservableBoolean hasBanner = new ObservableBoolean(false);
    public final ObservableBoolean hasEvent = new ObservableBoolean(false);


    /**
     * Null until the notice first changes. After that it holds the notice title, or an empty
     * string when there is no notice.
     */
    public final ObservableField<String> noticeTitle = new ObservableField<>();
    /**
     * Stays at its previous value, null at first, whenever the provider or its resources are null.
     */
    public final ObservableField<String> friendsListTitle = new ObservableField<>();

    private final FriendsAdapter.FriendsHeaderHandler headerHandler;

    @Nullable
    private ChatbotHeader getHeader() {
        return observableHeader.get();
    }

    /**
     * ObservableField.set notifies only when the instance differs, so notifyChange forces the
     * observer to run. Setting the same ChatbotHeader again after its setters were used still
     * refreshes the screen. A new instance makes the observer run twice, and the second pass
     * rewrites the same values.
     */
    public void setHeader(ChatbotHeader header) {
        observableHeader.set(header);
        observableHeader.notifyChange();
    }

    @Nullable
    public NoticeData getNotice() {
        return notice.get();
    }

    @Nullable
    public EventTime getEventTime() {
        return eventTime.get();
    }


    private void setFriendsCount(ResourceProvider provider, int count) {
        if (provider == null || provider.getResources() == null)
            return;

        // Formats the count into the title_friend_list string resource, so the count argument must
        // match a format placeholder in that string.
        String title = provider.getResources().getString(R.string.title_friend_list, count);
        friendsListTitle.set(title);
    }

    private void setBanners(ArrayList<BannerData> newBanners) {
        // Clearing first makes each header replace the banner list rather than append to it. For
        // example, replacing 2 banners with 3 raises a removal of 2, so hasBanner turns false, and
        // then an insertion of 3, so it turns true again.
        banners.clear();
        if (newBanners == null || newBanners.isEmpty())
            return;

        banners.addAll(newBanners);
    }

    /**
     * With a null handler, both this and onNoticeClose do nothing.
     */
    public void onEventClick() {
        if (headerHandler == null)
            return;

        headerHandler.onEventClick();
    }

    public void onNoticeClose() {
        if (headerHandler == null)
            return;

        headerHandler.onNoticeClose();
    }

    /**
     * Reads only the current size, so after any sequence of list events the flag matches what the
     * last operation left.
     */
    private void onChangeBanners() {
        if (banners.isEmpty()) {
            hasBanner.set(false);
        } else {
            hasBanner.set(true);
        }
    }

    private void setHeaderObserver(final ResourceProvider provider) {
        observableHeader.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The provider is captured by this callback, so every later header uses the
                // ResourceProvider given to the constructor.
                ChatbotHeader header = getHeader();
                // setHeader(null) leaves every derived field as it was rather than clearing it.
                if (header == null)
                    return;


                setFriendsCount(provider, header.getFriendsCount());
                setBanners(header.getBanners());
                // These sets fire the notice and event observers only when the instance changes.
                // When a header is re-set with the same notice, the notice observer does not run
                // again.
                notice.set(header.getNotice());
                eventTime.set(header.getEventTime());
            }
        });
    }

    private void setNoticeObserver() {
        notice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                NoticeData data = getNotice();
                // No notice gives an empty title and hides the notice section.
                if (data == null) {
                    noticeTitle.set("");
                    hasNotice.set(false);
                } else {
                    noticeTitle.set(data.getTitle());
                    hasNotice.set(true);
                }
            }
        });
    }

    private void setEventObserver() {
        eventTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                EventTime event = getEventTime();
                // isRunning() is checked only when eventTime itself changes. An event that stops
                // running later keeps hasEvent true until a new EventTime or a new header is set.
                if (event == null || !event.isRunning()) {
                    hasEvent.set(false);
                } else {
                    hasEvent.set(true);
                }
            }
        });

    }

    private void setBannersObserver() {
        // Every kind of list change goes to onChangeBanners, so insertions, removals, moves and
        // replacements all keep hasBanner current.
        banners.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<BannerData>>() {
            @Override
            public void onChanged(ObservableList<BannerData> bannerData) {
                onChangeBanners();
            }

            @Override
            public void onItemRangeChanged(ObservableList<BannerData> bannerData, int i, int i1) {
                onChangeBanners();
            }

            @Override
            public void onItemRangeInserted(ObservableList<BannerData> bannerData, int i, int i1) {
                onChangeBanners();
            }

            @Override
            public void onItemRangeMoved(ObservableList<BannerData> bannerData, int i, int i1, int pos) {
                onChangeBanners();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<BannerData> bannerData, int i, int i1) {
                onChangeBanners();
            }
        });
    }

    /**
     * Handles the skillBanners layout attribute. The public banners field fits the ArrayList
     * parameter because ObservableArrayList extends ArrayList. A null list, a null view, no
     * adapter or an adapter other than SkillBannerAdapter makes the call do nothing.
     */
    @BindingAdapter("skillBanners")
    public static void loadSkillBanners(RecyclerView view, ArrayList<BannerData> banners) {
        if(banners == null || view == null || view.getAdapter() == null || !SkillBannerAdapter.class.isInstance(view.getAdapter()))
            return;

        ((SkillBannerAdapter) view.getAdapter()).setSkillBanners(banners);
    }
}
