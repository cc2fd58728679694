/*
 * Shows the heart store list: an optional heart-count header, heart purchase items, and a block of
 * chatbot skill slots whose skills are fetched from the server after the list is built. Once an
 * activity is available, it creates the billing processor through BillingManager and then builds
 * the list. A purchase starts from a tapped heart item and reports back through BillingCallback,
 * which blocks touches while it runs, refreshes the heart count and closes a StoreActivity host on
 * success. The same fragment runs inside MainActivity or StoreActivity, and several steps branch
 * on which one hosts it.
 */
package com.evnetra.hellobot.store;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.igaworks.IgawCommon;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.main.MainActivity;
import com.evnetra.hellobot.main.MainTabFragment;
import com.evnetra.hellobot.store.adapter.StoreAdapter;
import com.evnetra.hellobot.heart_store.model.SkillData;
import com.evnetra.hellobot.store.model.StoreHeader;
import com.evnetra.hellobot.store.model.StoreHeart;
import com.evnetra.hellobot.heart_store.model.StoreItem;
import com.evnetra.hellobot.heart_store.model.StoreLeftSkillSlot;
import com.evnetra.hellobot.heart_store.model.StoreRightSkillSlot;
import com.evnetra.hellobot.heart_store.model.StoreSkillSlot;
import com.evnetra.hellobot.store.model.StoreSkillSlotFooter;
import com.evnetra.hellobot.heart_store.model.StoreSkillSlotHeader;
import com.evnetra.hellobot.store.utils.BillingCallback;
import com.evnetra.hellobot.store.utils.BillingManager;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.HandlerCallback;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.HellobotAnalytics;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.custom.SafeToast;
import com.evnetra.hellobot.utils.listener.ActivityEnabledListener;
import com.evnetra.hellobot.utils.parser.JSONParser;

import java.util.ArrayList;

public class StoreFragment extends MainTabFragment{
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ImageView bgImage;
    private StoreAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; loadData rebuilds it in place, so the
     * adapter sees each change after a notify call.
     */
    private final ArrayList<StoreItem> mItems = new ArrayList<>();
    /**
     * Null until the activity callback creates it; while it is null, purchaseProduct refuses to
     * buy and onDestroyView skips the release.
     */
    private BillingProcessor bp;
    /**
     * Fixed slot definitions. The first argument is matched against each skill's chatbot name in
     * loadSkillDetail, and these same objects sit in mItems, so filling their skill lists changes
     * the rows in place.
     */
    private final ArrayList<StoreSkillSlot> skillSlots = new ArrayList<StoreSkillSlot>(){{
        add(new StoreLeftSkillSlot("바비", R.string.skillslot_title_bobe, R.drawable.img_heart_illust_bobe, 171, 32));
        add(new StoreRightSkillSlot("라마마", R.string.skillslot_title_lamama, R.drawable.img_heart_illust_lamama));
        add(new StoreLeftSkillSlot("풀리피", R.string.skillslot_title_leafy, R.drawable.img_heart_illust_leafy, 114, 32));
        add(new StoreLeftSkillSlot("판밍밍", R.string.skillslot_title_mingming, R.drawable.img_heart_illust_mingming, 220, 0));
        add(new StoreRightSkillSlot("스칼렛", R.string.skillslot_title_scarlet, R.drawable.img_heart_illust_scarlet));
    }};

    private final StoreAdapter.HeartClickListener heartClickListener  = new StoreAdapter.HeartClickListener() {
        @Override
        public void onClickHeartItem(StoreHeart heart) {
            // Analytics runs before the null check, so taps on items without a product id are
            // still recorded.
            HellobotAnalytics.selectItemForPay(getActivity(), heart);
            if (heart == null || heart.getProductId() == null) {
                return;
            }
            purchaseProduct(heart.getProductId());
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_store, container, false);
        progressBar = rootView.findViewById(R.id.coin_progress);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        bgImage = rootView.findViewById(R.id.store_bg);

        adapter = new StoreAdapter(mItems, heartClickListener);
        // Returning false stops the list from scrolling on its own to bring a focused child into
        // view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        progressBar.setVisibility(View.GONE);
        // Raises the spinner above its siblings so it draws over the list.
        progressBar.bringToFront();

        getAvailableActivity(new ActivityEnabledListener() {
            @Override
            public void onActivityEnabled(final FragmentActivity activity) {

                // This only warns; setup continues, so the list still loads when in-app billing is
                // unavailable.
                if (BillingProcessor.isIabServiceAvailable(activity) == false) {
                    SafeToast.makeText(activity, R.string.store_toast_cannot_in_app_billing, Toast.LENGTH_SHORT).show();
                }

                if (activity instanceof StoreActivity) {
                    bgImage.setVisibility(View.GONE);
                } else {
                    bgImage.setVisibility(View.VISIBLE);
                }

                // The returned processor is kept in bp, and its callbacks drive the progress bar,
                // heart count and closing for this fragment's purchases.
                bp = BillingManager.getInstance(activity).createBillingProcessor(activity, new BillingCallback() {
                    @Override
                    public void onBillingInitialized() { // recover when finished activity create

                        // Runs once billing is ready. On success, each product still listed as
                        // owned goes through purchase again if the user is signed up; otherwise
                        // one toast is shown for each owned product.
                        BillingManager.getInstance(activity).loadOwnedPurchasesFromGoogle(new HandlerCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean aBoolean) {
                                if (aBoolean) {

                                    for (String id : bp.listOwnedProducts()) {
                                        if (Caches.getMyData(activity).isSignup()) {
                                            BillingManager.getInstance(activity).purchase(activity, id);
                                        } else {
                                            SafeToast.makeText(getContext(), R.string.store_toast_remain_unfinished_transaction, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onStartPurchase() {
                        setProgressBar(true);
                    }

                    @Override
                    public void onCompletedPurchase() {
                        // Touches are re-enabled before the heart count is refreshed.
                        setProgressBar(false);
                        reloadMyHeartCount();
                    }
                    @Override
                    public void onSuccessPurchase(StoreHeart heart) {
                        HellobotAnalytics.purchaseHeart(getActivity(), heart);
                        // if purchase in Store, close the activity
                        if (activity instanceof  StoreActivity) {
                            // Only the separate store activity closes; inside MainActivity the tab
                            // stays open.
                            activity.finish();
                        }
                    }
                });

                // Built only once an activity is available, because loadData branches on the type
                // of the host activity.
                loadData();

                // Sets the IgawCommon user id to the cached user sequence number, prefixed with
                // "release-".
                IgawCommon.setUserId(activity, "release-" + Caches.getMyData(activity).getSeq());
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on each resume so the shown count matches the current cache.
        reloadMyHeartCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // bp exists only after the activity callback has run; otherwise nothing is released or
        // reset.
        if (bp != null) {
            bp.release();

            BillingManager.getInstance(getContext()).resetBillingProcessor();
        }
    }

    private void reloadMyHeartCount() {
        if (!isAdded()) {
            return;
        }
        // A StoreActivity host draws the count in its own view. Otherwise the count lives in the
        // StoreHeader row at index 0, which loadData adds only for a MainActivity host.
        if(getActivity() instanceof StoreActivity){
            ((StoreActivity) getActivity()).reloadMyHeartCount();
        }else {
            int heartCount = Caches.getMyData(getActivity()).getCoin();
            StoreItem item = mItems.get(0);
            if (item instanceof StoreHeader) {
                ((StoreHeader) item).setHeartCount(heartCount);
            }
            // Redraws the whole list, even though only the header changed.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void loadData() {
        if (!isAdded()) {
            return;
        }

        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        mItems.clear();
        if (getActivity() instanceof MainActivity) {
            AccountData accountData = Caches.getMyData(getActivity());
            // Falls back to zero hearts when no account data is cached.
            int heartCount = 0;
            if (accountData != null) {
                heartCount = accountData.getCoin();
            }
            StoreHeader header = new StoreHeader(heartCount);
            mItems.add(header);
        }

        // The heart items come from Manager.dummyCoin, not from a request.
        mItems.addAll(Manager.dummyCoin);
        mItems.add(new StoreSkillSlotHeader());
        // Index of the first skill slot, taken before the slots are added. In MainActivity with
        // three coin items, the header is at 0, the coins at 1 to 3 and the slot header at 4, so
        // position is 5 and the slots fill 5 to 9; in StoreActivity there is no header, so it is
        // 4.
        int position = mItems.size();
        mItems.addAll(skillSlots);
        mItems.add(new StoreSkillSlotFooter());
        adapter.notifyDataSetChanged();

        // Starts the server request; when it returns, slot rows are redrawn from this position.
        loadSkillDetail(position);
    }

    private void loadSkillDetail(final int updateStartPosition) {
        RetrofitManager.getSkills(getContext(), new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                ArrayList<SkillData> skills = JSONParser.parseSkillList(result);
                // Both loops run backwards so skills.remove(k) never shifts an index still to be
                // visited. Removing a matched skill lets later slots scan fewer entries, and each
                // slot receives its skills in reverse of the parsed order.
                for (int i = skillSlots.size()-1 ; i >= 0; i--) {
                    StoreSkillSlot slot = skillSlots.get(i);
                    // Cleared before filling, so a repeated load does not duplicate skills.
                    slot.getSkills().clear();
                    for (int k = skills.size() - 1; k >= 0; k--) {
                        if (slot.getName().equals(skills.get(k).getChatbotName())) {
                            ((ArrayList<SkillData>)slot.getSkills()).add(skills.get(k));
                            skills.remove(k);
                        }
                    }
                }
                // Redraws only the slot rows: from the position computed in loadData, for as many
                // rows as there are slots.
                adapter.notifyItemRangeChanged(updateStartPosition, skillSlots.size());
            }

            @Override
            public void onFailure(String errorMsg) {
                // Error reporting is left to RetrofitManager, and the slots keep their previous
                // skills.
                RetrofitManager.handleError(getActivity(), errorMsg);
            }
        });
    }

    private void purchaseProduct(final String productId) {
        // No purchase happens without a billing processor or while the fragment is detached.
        if (bp == null || !isAdded()) {
            return;
        }
        if (Caches.getMyData(getContext()).isSignup()) {
            BillingManager.getInstance(getContext()).purchase(getActivity(), productId);
        } else {
            // A user who is not signed up goes to the sign-up screen with a prompt and the
            // "heart_tab" tag instead of buying.
            Manager.startSignupActivity(getActivity(),
                    getString(R.string.toast_plz_login), "heart_tab");
        }
    }

    private void setProgressBar(final  boolean isVisible) {
        // Null until onCreateView has inflated the layout.
        if (progressBar == null) {
            return;
        }
        getAvailableActivity(new ActivityEnabledListener() {
            @Override
            public void onActivityEnabled(FragmentActivity activity) {
                if (isVisible) {
                    // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while a purchase
                    // runs; it stays set until onCompletedPurchase clears it in the branch below.
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
