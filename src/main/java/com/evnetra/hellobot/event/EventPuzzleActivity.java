/*
 * Runs the puzzle event screen. onCreate wires two recycler lists and the view model, then fetches
 * event info and tickets; each response is decoded and pushed into EventPuzzleViewModel. The
 * activity also serves as the handler for the view model, the reward animation and the share
 * dialog. Completing a quest shows its details and reloads both fetches. The slot flow starts a
 * spin, requests a random gift, and stops the spin with the reward or with nothing. A received
 * reward shows the final reward dialog and refreshes the daily gifts.
 */
package com.evnetra.hellobot.event;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.databinding.ActivityEventPuzzleBinding;
import com.evnetra.hellobot.event.adapter.DailyGiftAdapter;
import com.evnetra.hellobot.event.adapter.PuzzleAdapter;
import com.evnetra.hellobot.event.custom.AnimateRewardView;
import com.evnetra.hellobot.event.model.DailyGift;
import com.evnetra.hellobot.event.model.Event;
import com.evnetra.hellobot.event.model.EventPuzzle;
import com.evnetra.hellobot.event.model.EventReward;
import com.evnetra.hellobot.event.model.EventTicket;
import com.evnetra.hellobot.event.model.PuzzleComponent;
import com.evnetra.hellobot.event.utils.EventHandler;
import com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel;
import com.evnetra.hellobot.more.WebActivity;
import com.evnetra.hellobot.share.ShareListDialogFragment;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.parser.JSONDecoder;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class EventPuzzleActivity extends BaseAppCompatActivity
        implements EventHandler, AnimateRewardView.RewardHandler, ShareLinkDialog.ShareLinkCallback {

    private ActivityEventPuzzleBinding binding;
    /**
     * Created when the field is initialised, with this activity as its handler, so it exists
     * before onCreate. onDestroy tears it down.
     */
    private final EventPuzzleViewModel viewModel = new EventPuzzleViewModel(this);
    private final String shareImageUrl = "https://assets.example/image/20180918201442_share_image.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_puzzle);
        // If the layout or either list is missing, the screen gets no adapters, no view model
        // binding and no network loads.
        if (binding == null || binding.rvPuzzle == null || binding.rvDailyGift == null) {
            return;
        }

        binding.rvPuzzle.setNestedScrollingEnabled(false);
        binding.rvPuzzle.setAdapter(new PuzzleAdapter());

        binding.rvDailyGift.setNestedScrollingEnabled(false);
        binding.rvDailyGift.setAdapter(new DailyGiftAdapter());

        binding.setViewModel(viewModel);

        loadEventInfo();
        loadEventTickets();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the daily gifts are
        // refreshed each time the screen returns.
        viewModel.clickRefreshDailyGift();
        FAManager.viewEventMain(this, getString(R.string.title_event));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.destroy();
    }

    private void initializePuzzleComponent(int column) {
        if (binding == null || binding.ivMove == null || binding.ivGoal == null) {
            return;
        }

        // The usable width is the screen width minus the horizontal margin on both sides, split
        // evenly among the columns, and integer division drops any remainder. For example, a width
        // of 1080 with a margin of 40 and 4 columns gives (1080 - 80) / 4 = 250. The column count
        // must be above zero.
        int componentSize = (Manager.getScreenWidth(this) -
                getResources().getDimensionPixelSize(R.dimen.event_puzzle_horizontal_margin) * 2) / column;

        ConstraintLayout.LayoutParams moveParams = (ConstraintLayout.LayoutParams) binding.ivMove.getLayoutParams();
        ConstraintLayout.LayoutParams goalParams = (ConstraintLayout.LayoutParams) binding.ivGoal.getLayoutParams();

        // The moving piece and the goal piece both get the same square size as one puzzle cell.
        moveParams.height = componentSize;
        moveParams.width = componentSize;

        goalParams.height = componentSize;
        goalParams.width = componentSize;

        // The params are set back on the views so that the new size is laid out.
        binding.ivMove.setLayoutParams(moveParams);
        binding.ivGoal.setLayoutParams(goalParams);
    }

    public void loadEventInfo() {
        final Activity activity = this;
        RetrofitManager.getEventInfo(this, new RetrofitCallback() {
            @Override
            public void onSuccess(String response) {
                // One response feeds several models: the event from the top level, the middle
                // reward from "middle", and the pieces from "moveComponent" and "goalComponent".
                Event event = JSONDecoder.decode(Event.class, response);
                EventReward reward = JSONDecoder.decode(EventReward.class, response, "middle");
                if (event != null) {
                    viewModel.setEvent(event);
                    // Daily rewards can only be requested once the event's seq is known.
                    loadDailyReward(event.getSeq());
                    initializePuzzleComponent(event.getColumn());

                    PuzzleComponent moveComponent = JSONDecoder.decode(PuzzleComponent.class, response, "moveComponent");
                    PuzzleComponent goalComponent = JSONDecoder.decode(PuzzleComponent.class, response, "goalComponent");

                    viewModel.setMoveComponent(moveComponent);
                    viewModel.setGoalComponent(goalComponent);

                    // The puzzle counts as complete only when the current count equals the total
                    // count.
                    viewModel.setIsComplete(event.getCurrentCount() == event.getTotalCount());

                    // The share link dialog is offered every time event info loads while the event
                    // reports isShared.
                    if (event.isShared()) {
                        ShareLinkDialog.show(activity, getSupportFragmentManager(), event.getSeq());
                    }
                }

                if (reward != null) {
                    AccountData account = Caches.getMyData(activity);
                    // The stored coin balance is updated only for a positive balance on a
                    // non-anonymous account. The middle reward dialog is shown either way.
                    if (reward.getBalance() > 0 && account.getType() != AccountData.Type.Anonymous) {
                        account.setCoin(reward.getBalance());
                    }

                    EventRewardDialog.show(EventPuzzleActivity.this,
                            getSupportFragmentManager(), reward, false);
                }
            }

            @Override
            public void onFailure(String message) {
                RetrofitManager.handleError(activity, message);
            }
        });
    }

    private void loadEventTickets() {
        final Activity activity = this;
        RetrofitManager.getEventTickets(this, new RetrofitCallback() {
            @Override
            public void onSuccess(String response) {
                EventTicket eventTicket = JSONDecoder.decode(EventTicket.class, response);
                if (eventTicket == null) {
                    return;
                }

                viewModel.setEventTicket(eventTicket);
            }

            @Override
            public void onFailure(String message) {
                RetrofitManager.handleError(activity, message);
            }
        });
    }

    @Override
    public void complete(String json) {
        // Without a "quest" object, no detail dialog appears and nothing is reloaded.
        EventPuzzle eventPuzzle = JSONDecoder.decode(EventPuzzle.class, json, "quest");
        if (eventPuzzle == null) {
            return ;
        }

        PuzzleDetailDialog.show(this, getSupportFragmentManager(), eventPuzzle);

        // Both fetches are reloaded so that the counts and tickets reflect the completed quest.
        loadEventInfo();
        loadEventTickets();
    }

    @Override
    public void shareEvent() {
        ShareListDialogFragment.show(this, getSupportFragmentManager(), getString(R.string.share_title_event),
                getString(R.string.share_content_event), shareImageUrl);
    }

    @Override
    public void openGiftInfoPage() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra(getString(R.string.param_key_redirect_url), "https://events.example:4443/event/delivery");
        intent.putExtra(getString(R.string.param_key_title), getString(R.string.event_title_delivery_web));
        startActivity(intent);
    }

    /**
     * One shared callback serves every spin that getRandomGift starts.
     */
    private final RetrofitCallback rewardCallback = new RetrofitCallback() {
        @Override
        public void onSuccess(String json) {
            EventReward reward = JSONDecoder.decode(EventReward.class, json, "rewardInfo");

            // The ticket count drops on every successful response, even when no reward could be
            // decoded.
            viewModel.reduceTicketCount();
            // With no reward, or with the view gone, the spin stops without a result and
            // isActiveSlot is cleared here. On the normal path it stays set until getReward clears
            // it.
            if (reward == null || binding == null || binding.slotMachine == null) {
                if (binding != null && binding.slotMachine != null) {
                    binding.slotMachine.stopSlot();
                }
                viewModel.isActiveSlot.set(false);
                return;
            }

            AccountData myData = Caches.getMyData(EventPuzzleActivity.this);
            if (reward.getBalance() > 0 && myData.getType() != AccountData.Type.Anonymous) {
                myData.setCoin(reward.getBalance());
            }

            // This activity is passed to stopSlot as the RewardHandler for the result.
            binding.slotMachine.stopSlot(reward, EventPuzzleActivity.this);
        }

        @Override
        public void onFailure(String message) {
            // Both failure overloads stop the spin. This one reports the message through
            // handleError, while the other first delegates to the base callback.
            binding.slotMachine.stopSlot();
            RetrofitManager.handleError(EventPuzzleActivity.this, message);
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            super.onFailure(call, t);
            binding.slotMachine.stopSlot();
        }
    };

    @Override
    public void getRandomGift(int eventSeq) {
        if (binding == null || binding.slotMachine == null) {
            return;
        }

        // The spin starts and isActiveSlot is set before the request goes out, so the UI shows a
        // spin in progress while the request is pending.
        binding.slotMachine.startSlot();
        viewModel.isActiveSlot.set(true);

        RetrofitManager.getRandomGift(this, eventSeq, rewardCallback);
    }

    @Override
    public void loadDailyReward(int seq) {
        final Activity activity = this;
        RetrofitManager.getEventDailyRewardInfo(this, seq, new RetrofitCallback() {
            @Override
            public void onSuccess(String json) {
                ArrayList<DailyGift> dailyGiftArray = JSONDecoder.decodeArray(DailyGift.class,
                        json, "gifts");
                viewModel.setDailyGifts(dailyGiftArray);
            }

            @Override
            public void onFailure(String message) {
                RetrofitManager.handleError(activity, message);
            }
        });
    }

    @Override
    public void getReward(EventReward reward) {
        EventRewardDialog.show(this, getSupportFragmentManager(), reward, true);

        viewModel.isActiveSlot.set(false);
        // Once isShowRewardInfo is on, this keeps it on; a Gift-type reward also turns it on.
        viewModel.setIsShowRewardInfo(viewModel.isShowRewardInfo.get()
                || reward.getType() == EventReward.Type.Gift);

        viewModel.clickRefreshDailyGift();
    }
}
