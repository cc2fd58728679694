/*
 * Backs the event puzzle screen. It holds the event, its ticket and its time as observable sources
 * and fans each one out into bindable fields, while static binding adapters turn those fields into
 * button state, status images, a remaining-time label and grid settings. On construction one Timer
 * runs two repeating tasks: one lowers remainSecond every second, and one fetches the event time
 * every minute, whose result resets remainSecond. remainSecond in turn drives isQuit. Clicks go to
 * the EventHandler given at construction, and destroy must be called to stop the timer thread.
 */
package com.evnetra.hellobot.event.viewmodel;

import android.content.Context;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.adapter.DailyGiftAdapter;
import com.evnetra.hellobot.event.adapter.PuzzleAdapter;
import com.evnetra.hellobot.event.model.DailyGift;
import com.evnetra.hellobot.event.model.Event;
import com.evnetra.hellobot.event.model.EventPuzzle;
import com.evnetra.hellobot.event.model.EventTicket;
import com.evnetra.hellobot.event.model.EventTime;
import com.evnetra.hellobot.event.model.PuzzleComponent;
import com.evnetra.hellobot.event.utils.EventHandler;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.parser.JSONParser;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class EventPuzzleViewModel extends BaseObservable {

    /**
     * Setting either private source fires its callback in addPropertyChangedCallback, which copies
     * the values into the public fields.
     */
    private final ObservableField<Event> observableEvent = new ObservableField<>();
    private final ObservableField<EventTime> observableTime = new ObservableField<>();

    /**
     * A public source: its callback derives ticketCount and isShowRewardInfo from it.
     */
    public final ObservableField<EventTicket> observableTicket = new ObservableField<>();

    public final ObservableInt ticketCount = new ObservableInt();
    public final ObservableInt column = new ObservableInt();
    /**
     * Reset from each fetched EventTime and lowered by one every second in between; nothing stops
     * it from falling below zero.
     */
    public final ObservableInt remainSecond = new ObservableInt();
    public final ObservableBoolean isQuit = new ObservableBoolean();
    public final ObservableBoolean isStart = new ObservableBoolean();
    public final ObservableBoolean isComplete = new ObservableBoolean();
    public final ObservableBoolean isShowRewardInfo = new ObservableBoolean();
    public final ObservableBoolean isActiveSlot = new ObservableBoolean();

    public final ObservableArrayList<EventPuzzle> puzzles = new ObservableArrayList<>();
    public final ObservableArrayList<DailyGift> dailyGifts = new ObservableArrayList<>();

    public final ObservableField<PuzzleComponent> moveComponent = new ObservableField<>();
    public final ObservableField<PuzzleComponent> goalComponent = new ObservableField<>();

    private final EventHandler handler;
    /**
     * Created at construction so that the constructor can schedule on it; destroy nulls it
     * together with both tasks.
     */
    private Timer timer = new Timer();
    private TimerTask apiTimerTask;
    private TimerTask remainTimerTask;

    public EventPuzzleViewModel(EventHandler handler) {
        this.handler = handler;

        addPropertyChangedCallback();

        // java.util.Timer runs its tasks on its own background thread, so both tasks update these
        // observables off the main thread.
        remainTimerTask =  new TimerTask() {
            @Override
            public void run() {
                reduceRemainTime();
            }
        };

        apiTimerTask = new TimerTask() {
            @Override
            public void run() {
                loadEventTime();
            }
        };

        // Scheduling comes last so the callbacks registered above are in place before the first
        // run, which starts with no delay.
        executeTimer();
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so after this call the countdown
     * and the periodic fetch stay stopped for the life of this object.
     */
    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (apiTimerTask != null) {
            apiTimerTask.cancel();
            apiTimerTask = null;
        }

        if (remainTimerTask != null) {
            remainTimerTask.cancel();
            remainTimerTask = null;
        }
    }

    private void executeTimer() {
        if (timer == null || remainTimerTask == null ||
                apiTimerTask == null) {
            return;
        }

        // The countdown runs every 1000 ms and the fetch every 60 * 1000 ms, so the locally
        // lowered value is replaced by a fetched one about once a minute.
        timer.schedule(remainTimerTask, 0, 1000);
        timer.schedule(apiTimerTask, 0, 60 * 1000);
    }

    private void reduceRemainTime() {
        // Not clamped: after the end the value goes negative, which setRemainTime shows as all
        // zeros and the isQuit callback treats as over.
        int nextRemainValue = remainSecond.get() - 1;
        remainSecond.set(nextRemainValue);
    }

    private void loadEventTime() {
        RetrofitManager.getEventTime(new RetrofitCallback() {
            @Override
            public void onSuccess(String response) {
                // A response that parses to null is dropped, so the countdown keeps running from
                // its current value.
                EventTime eventTime = JSONParser.parseEventTime(response);
                if (eventTime == null) {
                    return;
                }

                // Setting the time fires the observableTime callback, which overwrites
                // remainSecond.
                observableTime.set(eventTime);
            }

            @Override
            public void onFailure(String error) {
                Log.e("EventPuzzleViewModel", "get event time error!");
            }
        });
    }

    private void addPropertyChangedCallback() {
        observableEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Event event = getEvent();
                if (event == null) {
                    return;
                }

                // The event counts as started once its current count is above zero.
                isStart.set(event.getCurrentCount() > 0);
                column.set(event.getColumn());
                setPuzzles(event.getPuzzles());
            }
        });

        observableTicket.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EventTicket eventTicket = getEventTicket();
                if (eventTicket == null) {
                    return;
                }

                ticketCount.set(eventTicket.getCurrentTicket());
                isShowRewardInfo.set(eventTicket.isShowRewardInfo());
            }
        });

        observableTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EventTime eventTime = getEventTime();
                if (eventTime == null) {
                    return;
                }
                // The end time is divided by 1000 and used directly as the seconds remaining. For
                // example, 90061000 becomes 90061, which is shown as 1 day, 1 hour, 1 minute and 1
                // second.
                remainSecond.set((int) (eventTime.getGameEndTime() / 1000L));
            }
        });

        remainSecond.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Zero counts as quit, so isQuit turns true on the tick that reaches 0.
                if (remainSecond.get() > 0) {
                    isQuit.set(false);

                } else {
                    isQuit.set(true);
                }
            }
        });
    }

    /**
     * Does nothing until setEvent has supplied an event whose seq identifies the reward to load.
     */
    public void clickRefreshDailyGift() {
        Event event = getEvent();
        if (event == null || handler == null) {
            return;
        }

        handler.loadDailyReward(event.getSeq());
    }

    public void clickShare() {
        if (handler == null) {
            return;
        }

        handler.shareEvent();
    }

    /**
     * Asks for a random gift only when an event is loaded and the held ticket has at least one
     * ticket left; otherwise the click is ignored.
     */
    public void clickRewardButton() {
        Event event = getEvent();
        EventTicket eventTicket = getEventTicket();
        if (event == null || eventTicket == null ||
                eventTicket.getCurrentTicket() <= 0 ||
                handler == null) {
            return;
        }

        handler.getRandomGift(event.getSeq());
    }

    public void clickDeliveryButton() {
        if (handler == null) {
            return;
        }

        handler.openGiftInfoPage();
    }

    /**
     * Lowers the displayed count first, then writes the same value into the held EventTicket so
     * the two agree. At zero it returns early, so the count never goes negative.
     */
    public void reduceTicketCount() {
        int currentTicketCount = ticketCount.get();
        if (currentTicketCount <= 0) {
            return;
        }

        ticketCount.set(currentTicketCount - 1);

        EventTicket eventTicket = getEventTicket();
        if (eventTicket == null) {
            return;
        }

        eventTicket.setCurrentTicket(currentTicketCount - 1);
        setEventTicket(eventTicket);
    }

    public void setEvent(Event event) {
        observableEvent.set(event);
    }

    @Nullable
    public Event getEvent() {
        return observableEvent.get();
    }

    public void setEventTime(EventTime eventTime) {
        observableTime.set(eventTime);
    }

    @Nullable
    public EventTime getEventTime() {
        return observableTime.get();
    }

    public void setEventTicket(EventTicket eventTicket) {
        observableTicket.set(eventTicket);
    }

    @Nullable
    public EventTicket getEventTicket() {
        return observableTicket.get();
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete.set(isComplete);
    }

    public void setIsShowRewardInfo(boolean isShowRewardInfo) {
        this.isShowRewardInfo.set(isShowRewardInfo);
    }

    public void setMoveComponent(PuzzleComponent moveComponent) {
        this.moveComponent.set(moveComponent);
    }

    public void setGoalComponent(PuzzleComponent goalComponent) {
        this.goalComponent.set(goalComponent);
    }

    /**
     * Replaces the contents instead of the list, so layouts bound to puzzles keep the same
     * ObservableArrayList. The argument must not be null, because addAll throws on null.
     */
    public void setPuzzles(ArrayList<EventPuzzle> puzzles) {
        this.puzzles.clear();
        this.puzzles.addAll(puzzles);
    }

    public void setDailyGifts(ArrayList<DailyGift> dailyGifts) {
        this.dailyGifts.clear();
        this.dailyGifts.addAll(dailyGifts);
    }

    /**
     * Enabled only when there is at least one ticket and no slot is active. An active slot also
     * swaps the label for the slot guide text.
     */
    @BindingAdapter({"ticketCount", "isActiveSlot"})
    public static void setRewardButton(Button button, int ticketCount, boolean isActiveSlot) {
        if (button == null) {
            return;
        }

        button.setEnabled(ticketCount > 0 && !isActiveSlot);

        if (isActiveSlot) {
            button.setText(R.string.event_button_guide_active_slot);
        } else {
            button.setText(R.string.event_button_get_event_gift);
        }
    }

    /**
     * Chooses the status image by priority: expired beats completed, completed beats ongoing, and
     * the start image shows only when none of the three flags is set.
     */
    @BindingAdapter({"isStart", "isComplete", "isQuit"})
    public static void setEventTooltip(ImageView imageView,
                                       boolean isStart,
                                       boolean isComplete,
                                       boolean isQuit) {
        if (imageView == null) {
            return;
        }

        if (isQuit) {
            imageView.setImageResource(R.drawable.img_event_status_expired);

        } else if (isComplete) {
            imageView.setImageResource(R.drawable.img_event_status_completed);

        } else if (isStart) {
            imageView.setImageResource(R.drawable.img_event_status_ongoing);

        } else {
            imageView.setImageResource(R.drawable.img_event_status_start);
        }
    }

    /**
     * Bolds four ranges of the remain-time label. Each start is fixed, and extraLength, the day's
     * digit count minus one, is added to every end. With day 12 the spans are 0–2, 3–6, 8–11 and
     * 12–15. The label must be at least extraLength + 14 characters long, or setSpan throws.
     */
    private static void setBoldOnNumber(SpannableStringBuilder builder, int extraLength) {
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                0, extraLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new StyleSpan(Typeface.BOLD),
                3, extraLength + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new StyleSpan(Typeface.BOLD),
                8, extraLength + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new StyleSpan(Typeface.BOLD),
                12, extraLength + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A null component hides the view. Otherwise the view is placed by margins that the component
     * computes for the column count, and its image is loaded with Glide. The view's layout params
     * must be ConstraintLayout params, or the cast throws.
     */
    @BindingAdapter({"puzzleComponent", "puzzle_column"})
    public static void setPuzzleComponent(ImageView imageView, PuzzleComponent component, int column) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }

        if (component == null) {
            imageView.setVisibility(View.GONE);
            return;
        }

        Context context = imageView.getContext();

        ConstraintLayout.LayoutParams params
                = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();

        params.topMargin = component.getTopMargin(context, column);
        params.leftMargin = component.getLeftMargin(context, column);

        imageView.setLayoutParams(params);

        // Loading through the application context ties the request to the app rather than to the
        // screen's lifecycle.
        Glide.with(context.getApplicationContext())
                .load(component.getImageUrl())
                .into(imageView);

        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Splits seconds into days, hours, minutes and seconds; zero or negative input shows all
     * zeros. For example, 90061 gives 1 day (90061 / 86400), 1 hour (3661 / 3600), 1 minute (61 /
     * 60) and 1 second, with extraLength 0.
     */
    @BindingAdapter("remain_time")
    public static void setRemainTime(TextView textView, int remainTime) {
        if (textView == null) {
            return;
        }

        Context context = textView.getContext();
        if (context == null) {
            return;
        }

        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        int extraLength = 0;

        if (remainTime > 0) {
            day = remainTime / 86400;
            hour = (remainTime % 86400) / 3600;
            // Taking % 3600 directly is enough, because a whole day is a multiple of an hour.
            minute = (remainTime % 3600) / 60;
            second = remainTime % 60;
            extraLength = String.valueOf(day).length() - 1;
        }

        String label = context.getString(R.string.event_label_remain_time,
                day, hour, minute, second);

        SpannableStringBuilder builder = new SpannableStringBuilder(label);
        setBoldOnNumber(builder, extraLength);

        textView.setText(builder);
    }

    /**
     * Skips a column count of 0, because GridLayoutManager rejects span counts below 1. It also
     * acts only when a GridLayoutManager is already attached.
     */
    @BindingAdapter("puzzle_column")
    public static void setPuzzleColumn(RecyclerView recyclerView, int column) {
        if (column == 0 || recyclerView == null ||
                recyclerView.getLayoutManager() == null ||
                !GridLayoutManager.class.isInstance(recyclerView.getLayoutManager())) {
            return;
        }

        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(column);
    }

    /**
     * Pushes the list only when the RecyclerView already holds a PuzzleAdapter, so the adapter
     * must be set before this binding runs.
     */
    @BindingAdapter("event_puzzles")
    public static void bindEventPuzzles(RecyclerView recyclerView, ArrayList<EventPuzzle> puzzles) {
        if (puzzles == null || recyclerView == null ||
                recyclerView.getAdapter() == null ||
                !PuzzleAdapter.class.isInstance(recyclerView.getAdapter())) {
            return;
        }

        ((PuzzleAdapter) recyclerView.getAdapter()).setPuzzles(puzzles);
    }

    /**
     * Acts only when a DailyGiftAdapter is already attached; otherwise the gifts are dropped for
     * this binding pass.
     */
    @BindingAdapter("event_daily_gifts")
    public static void bindEventDailyGifts(RecyclerView recyclerView, ArrayList<DailyGift> dailyGifts) {
        if (dailyGifts == null || recyclerView == null ||
                recyclerView.getAdapter() == null ||
                !DailyGiftAdapter.class.isInstance(recyclerView.getAdapter())) {
            return;
        }

        ((DailyGiftAdapter) recyclerView.getAdapter()).setDailyGifts(dailyGifts);
    }
}
