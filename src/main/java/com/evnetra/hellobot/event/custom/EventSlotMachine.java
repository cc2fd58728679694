/*
 * Lays out three card-wrapped AnimateRewardView cells in a row and drives them from an
 * EventTicket. rewards holds the image URLs of won rewards in order. Cells below rewards.size()
 * show those images; the next currentTicket cells show filled tickets and the rest show empty
 * ones. The active cell is the one at index rewards.size(). startSlot spins it. stopSlot(reward,
 * handler) spends a ticket, schedules the reveal and adds the reward URL, so the next spin moves
 * one cell to the right.
 */
package com.evnetra.hellobot.event.custom;

import android.content.Context;
import androidx.databinding.BindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.model.EventReward;
import com.evnetra.hellobot.event.model.EventTicket;

import java.util.ArrayList;

public class EventSlotMachine extends LinearLayout {

    @NonNull private final AnimateRewardView[] rewardViews = new AnimateRewardView[3];
    @NonNull private final Context context;
    private int currentTicket = 0;
    /**
     * The list given to setRewards is kept by reference, and stopSlot later appends to that same
     * list.
     */
    private ArrayList<String> rewards = new ArrayList<>();

    public EventSlotMachine(Context context) {
        this(context, null);
    }

    public EventSlotMachine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventSlotMachine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initializeViews();
    }

    public void setEventTicket(@NonNull EventTicket eventTicket) {
        currentTicket = eventTicket.getCurrentTicket();
        setRewards(eventTicket.getRewardImages());
    }

    public void setRewards(ArrayList<String> rewards) {
        this.rewards = rewards;
        setRewardViews();
    }

    /**
     * Cells normally exist from the constructor on. Finding a null one rebuilds all three cells
     * with the current data instead of updating them.
     */
    private void setRewardViews() {
        for (int i=0; i < rewardViews.length; i++) {
            if (rewardViews[i] == null) {
                initializeViews();
                break;
            } else {
                setAnimateRewardView(rewardViews[i], i);
            }
        }
    }

    private void initializeViews() {
        // Old cards are removed first, so rebuilding never adds more than three cells.
        removeAllViews();

        for (int i=0; i<rewardViews.length; i++) {
            createCardView(i);
        }
    }

    private void createCardView(int position) {
        CardView cardView = new CardView(context);

        float radius = context.getResources().getDimension(R.dimen.event_card_radius);
        // The margin is half the corner radius on every side. Each card has weight 1, so the three
        // cards share the width equally.
        int margin = (int) (radius / 2f);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        layoutParams.weight = 1;

        cardView.setLayoutParams(layoutParams);
        cardView.setRadius(radius);
        cardView.setCardElevation(0);

        AnimateRewardView rewardView = createAnimateRewardView(position);
        cardView.addView(rewardView);
        addView(cardView);
    }

    private AnimateRewardView createAnimateRewardView(int position) {
        AnimateRewardView rewardView = new AnimateRewardView(context);
        rewardView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setAnimateRewardView(rewardView, position);
        rewardViews[position] = rewardView;

        return rewardView;
    }

    /**
     * Example with one reward and currentTicket 2: cell 0 shows the reward, and cells 1 and 2 show
     * filled tickets (0 < 2 and 1 < 2). With currentTicket 1, cell 2 is empty instead.
     */
    private void setAnimateRewardView(@NonNull AnimateRewardView rewardView, int position) {
        if (position < rewards.size()) {
            rewardView.setEventReward(rewards.get(position));
        } else {
            rewardView.setHasTicket(position - rewards.size() < currentTicket);
        }
    }

    @Nullable
    private AnimateRewardView getAnimateRewardView(int position) {
        if (position < 0 || position >= rewardViews.length) { return null; }
        return rewardViews[position];
    }

    /**
     * The active cell. It is null once all three cells hold rewards, because index 3 is out of
     * range.
     */
    @Nullable
    private AnimateRewardView getAnimateRewardView() {
        return getAnimateRewardView(rewards.size());
    }

    public void startSlot() {
        AnimateRewardView current = getAnimateRewardView();
        if (current == null || !current.canAnimate()) { return; }
        current.animateReward();
    }

    public void stopSlot(@NonNull EventReward reward, @NonNull AnimateRewardView.RewardHandler rewardHandler) {
        AnimateRewardView current = getAnimateRewardView();
        if (current == null) { return; }

        // The ticket count and the rewards list change here whether or not the cell schedules a
        // reveal. The URL is added at once, so the active index moves right before the delayed
        // image appears.
        --currentTicket;

        current.stopAnimation(reward, rewardHandler);
        rewards.add(reward.getSlotImageUrl());
    }

    /**
     * Stops the spin and restores the active cell's ticket look; no ticket is spent and no reward
     * is recorded.
     */
    public void stopSlot() {
        AnimateRewardView current = getAnimateRewardView();
        if (current == null) { return; }

        current.stopAnimation();
    }

    @BindingAdapter("event_ticket")
    public static void setEventTicketToSlotMachine(EventSlotMachine machine, EventTicket eventTicket) {
        if (machine == null || eventTicket == null) { return; }

        machine.setEventTicket(eventTicket);
    }
}
