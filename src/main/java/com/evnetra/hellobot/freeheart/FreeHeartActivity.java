/*
 * Runs the free-heart screen: it shows the user's heart count and a gauge bar, and fetches the
 * gauge state from the server on every resume. It animates the bar from the previous to the new
 * gauge, slides the running GIF along it, and flashes the heart icon red when the gauge fills. Ad
 * platforms report readiness to FreeHeartViewModel through setIsReady, and the view model calls
 * getFreeHeart with the chosen platform to open its offerwall or video. onCreate must build the
 * animators before onResume uses them, and onDestroy unregisters the Tapjoy video listener and
 * stops the charge button timers.
 */
package com.evnetra.hellobot.freeheart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.databinding.ActivityFreeHeartBinding;
import com.evnetra.hellobot.freeheart.custom.GaugeVideoButton;
import com.evnetra.hellobot.freeheart.custom.HeartGaugeBar;
import com.evnetra.hellobot.freeheart.model.AdPlatform;
import com.evnetra.hellobot.freeheart.model.HeartGauge;
import com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.analytics.HellobotAnalytics;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.custom.SafeToast;
import com.evnetra.hellobot.utils.parser.JSONParser;
import com.evnetra.hellobot.utils.tapjoy.TapjoyManager;
import com.tnkfactory.ad.TnkSession;

public class FreeHeartActivity extends BaseAppCompatActivity
        implements FreeHeartViewModel.FreeHeartListener, GaugeVideoButton.VideoEnableListener,
        TJPlacementListener, TJPlacementVideoListener {

    //region MEMBER VARIABLES
    private ActivityFreeHeartBinding binding;
    private FreeHeartViewModel viewModel;
    /**
     * Offerwall placement; it is requested when Tapjoy is connected and requested again each time
     * its content is shown.
     */
    private TJPlacement tapjoyPlacement;

    /**
     * Moves runningLeafy horizontally; setLeafyPosition resets its target and duration before
     * every start.
     */
    private ObjectAnimator animation;

    /**
     * Gray-to-red fade; its end starts colorOffAnimation, so one start gives a whole flash.
     */
    private ValueAnimator colorOnAnimation;
    private ValueAnimator colorOffAnimation;
    /**
     * Base timing in milliseconds: each gauge step and each color fade take 100, the off fade
     * waits 500, and the view model gets 400.
     */
    private long ANIMATION_DURATION = 100l;
    private int colorFrom;
    private int colorTo;
    //endregion

    //region OVERRIDDEN METHODS
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_heart);
        // Built before the binding check so the ad initializers at the end always find a view
        // model.
        viewModel = new FreeHeartViewModel(this, this, 4l * ANIMATION_DURATION);

        colorFrom = ContextCompat.getColor(this, R.color.heart_gauge_icon_gray);
        colorTo = ContextCompat.getColor(this, R.color.red);
        if (binding == null || viewModel == null) {
            return;
        }

        viewModel.setHeartColor(colorFrom);
        binding.setViewModel(viewModel);
        Glide.with(this).asGif()
                .load(R.drawable.img_heartcharge_progress)
                .into(binding.runningLeafy);

        // With one value, ObjectAnimator animates from the current translationX to it, so later
        // setFloatValues calls move on from wherever the GIF stands.
        animation = ObjectAnimator.ofFloat(binding.runningLeafy, "translationX", 0f);

        colorOnAnimation =  ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorOffAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorTo, colorFrom);

        colorOnAnimation.setDuration(ANIMATION_DURATION);
        colorOffAnimation.setDuration(ANIMATION_DURATION);
        // Timeline of one flash: 100 ms to red, then a 500 ms hold, then 100 ms back to gray.
        colorOffAnimation.setStartDelay(ANIMATION_DURATION * 5L);

        // Shared by both color animators, so either one writes the current ARGB value into the
        // heart color.
        ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                if (viewModel == null) {
                    return;
                }

                viewModel.setHeartColor((Integer) animator.getAnimatedValue());
            }
        };

        colorOnAnimation.addUpdateListener(listener);
        colorOffAnimation.addUpdateListener(listener);
        colorOnAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                colorOffAnimation.start();
            }
        });

        // The bar steps at the same 100 ms per unit as the leafy move below, so the two stay in
        // step.
        binding.heartGaugeBar.setAnimationDuration(ANIMATION_DURATION);
        binding.heartGaugeBar.setListener(new HeartGaugeBar.GaugeListener() {
            @Override
            public void startChange(int gauge) {
                if (binding == null || binding.runningLeafy == null) {
                    return;
                }
                // Moves one slot ahead as a gauge step begins; e.g. gauge 2 aims the leafy at the
                // center of slot 3.
                setLeafyPosition(gauge + 1, ANIMATION_DURATION);
            }

            @Override
            public void changeCount(int balance) {
                // Only a count of zero moves the leafy here, snapping it back to the start with no
                // animation.
                if (balance != 0) {
                    return;
                }

                setLeafyPosition(balance, 0l);
            }
        });

        //저장된 내 하트갯수 불러와서 데이터바인딩에 적용
        viewModel.setMyHeartCount(Caches.getMyData(this).getCoin());

        // Same user number feeds the TNK and AdPopcorn user ids below.
        final int seq = Caches.getMyData(this).getSeq();

        // Tapjoy goes first because it also wires btnCharge4's video listener to this activity.
        initializeTapjoy();
        initializeTNK(seq);
        initializeAdPopcorn(seq);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Kept for the callbacks, where this refers to the callback object.
        final Activity activity = this;
        //api로부터 데이터를 받아와서 뷰모델에 반영
        RetrofitManager.getHeartGauge(this, new RetrofitCallback() {
            @Override
            public void onSuccess(String response) {
                //충전 가능 여부, 게이지, 받아올 하트 갯수 받아오기
                final HeartGauge heartGauge = JSONParser.parseHeartGauge(response);
                // A failed parse or a torn-down view ends the update silently.
                if (heartGauge == null
                        || viewModel == null
                        || binding == null
                        || binding.heartGaugeBar == null) {
                    return;
                }

                HellobotAnalytics.viewChargeHeart(activity, heartGauge);

                viewModel.setIsChargeable(heartGauge.isChargeable());

                // The leafy snaps to the old gauge first, so the bar animation below starts from a
                // matching position.
                setLeafyPosition(heartGauge.getPreGauge(), 0);
                //게이지바 애니메이션과 함께 게이지 획득
                binding.heartGaugeBar.animateGettingGauge(heartGauge.getPreGauge(),
                        heartGauge.getPostGauge(), new HeartGaugeBar.GaugeAnimationListener() {
                    @Override
                    public void onFinish() {
                        if (viewModel == null) {
                            return;
                        }
                        //하트갯수를 불러와서 데이터바인딩에 적용
                        if (heartGauge.getBalance() > 0) {
                            // Only a positive balance replaces the shown count and the cached coin
                            // value; zero or less leaves both unchanged.
                            viewModel.setMyHeartCount(heartGauge.getBalance());
                            Caches.getMyData(activity).setCoin(heartGauge.getBalance());
                        }

                        //받아진 하트갯수가 0보다 크면 하트획득 다이얼로그 표시
                        if (heartGauge.getObtainedHeart() > 0) {
                            // The dialog shows only after the gauge animation ends, so the reward
                            // appears once the bar is full.
                            FreeHeartDialog.show(FreeHeartActivity.this, getSupportFragmentManager(), heartGauge.getObtainedHeart());
                        }
                    }

                    @Override
                    public void onFullCharge() {
                        // The color flash runs only on Lollipop and newer; older devices skip it.
                        if (colorOnAnimation == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            return;
                        }
                        colorOnAnimation.start();
                    }
                });
            }

            @Override
            public void onFailure(String response) {
                // Server errors are left to the shared RetrofitManager handling.
                RetrofitManager.handleError(activity, response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the video listener set in initializeTapjoy.
        TapjoyManager.setVideoListener(null);
        if (viewModel != null) {
            viewModel.destroy();
        }

        // The charge buttons each run a timer that is stopped here; any button that is missing is
        // skipped.
        if (binding == null || binding.multiChargeStation == null) {
            return;
        }

        if (binding.multiChargeStation.btnCharge1 != null) {
            binding.multiChargeStation.btnCharge1.stopTimer();
        }

        if (binding.multiChargeStation.btnCharge2 != null) {
            binding.multiChargeStation.btnCharge2.stopTimer();
        }

        if (binding.multiChargeStation.btnCharge3 != null) {
            binding.multiChargeStation.btnCharge3.stopTimer();
        }

        if (binding.multiChargeStation.btnCharge4 != null) {
            binding.multiChargeStation.btnCharge4.stopTimer();
        }
    }
    //endregion

    //region CALLBACK
    @Override
    public void getFreeHeart(AdPlatform platform) {
        // Taps made while the gauge bar is still animating are ignored.
        if (binding != null && binding.heartGaugeBar != null && binding.heartGaugeBar.isAnimating()) {
            return;
        }

        // Only signed-up users may open an offerwall; others are sent to signup with a reason
        // message and a source tag.
        if (Caches.getMyData(this).isSignup()) {
            showOfferwall(platform);

        } else {
            Manager.startSignupActivity(this, getString(R.string.toast_plz_login)
                    , "free_heart_charge");
        }
    }

    @Override
    public void onVideoEnabled(boolean enable) {
        if (viewModel == null) {
            return;
        }

        viewModel.setIsReady(AdPlatform.TAPJOY_VIDEO, enable);
    }
    //endregion

    //region PRIVATE METHODS
    private void initializeAdPopcorn(final int seq) {
        // User id is "release-" plus the user number, the same form given to TNK.
        IgawCommon.setUserId(this, "release-" + seq);
        if (viewModel == null) {
            return;
        }

        // AdPopcorn counts as ready right after its user id is set, with no content request.
        viewModel.setIsReady(AdPlatform.ADPOPCORN, true);
    }

    //TNK 사용자를 설정하고 사용 가능 상태로 지정하는 method
    private void initializeTNK(final int seq) {
        TnkSession.setUserName(this, "release-" + seq);
        if (viewModel == null) {
            return;
        }

        // TNK also becomes ready right after its user id is set.
        viewModel.setIsReady(AdPlatform.TNK, true);
    }

    //Tapjoy가 사용 가능한 상태인지 판독하는 method
    private void initializeTapjoy() {
        // Video readiness changes on the button reach onVideoEnabled.
        if (binding != null && binding.multiChargeStation != null
                && binding.multiChargeStation.btnCharge4 != null) {
            binding.multiChargeStation.btnCharge4.setListener(this);
        }
        TapjoyManager.setVideoListener(this);

        // The placement is always created, but content is requested only when Tapjoy is already
        // connected.
        tapjoyPlacement = Tapjoy.getPlacement("HeartGauge", this);
        if (Tapjoy.isConnected()) {
            requestTapjoyContents();
        }

        if (viewModel == null) {
            return;
        }

        // The initial video readiness comes from TapjoyManager; onVideoEnabled and onVideoComplete
        // change it later.
        viewModel.setIsReady(AdPlatform.TAPJOY_VIDEO, TapjoyManager.isVideoEnable(this));
    }

    //Tapjoy 컨텐츠 요청하는 method
    private void requestTapjoyContents() {
        if (viewModel == null) {
            return;
        }

        // The offerwall is marked not ready until onContentReady reports new content.
        viewModel.setIsReady(AdPlatform.TAPJOY_OFFERWALL, false);

        if (tapjoyPlacement == null) {
            return;
        }

        tapjoyPlacement.requestContent();
    }

    //인자로 넘어온 platform에 맞는 Offerwall를 실행하는 method
    private void showOfferwall(AdPlatform platform) {
        FAManager.selectChargeStation(this, platform);
        // Each platform opens its own screen; for the two Tapjoy cases a toast is shown when no
        // content is ready.
        switch (platform) {
            case TAPJOY_OFFERWALL:
                showTapjoyOfferwall();
                break;

            case TAPJOY_VIDEO:
                showTapjoyVideo();
                break;

            case TNK:
                TnkSession.showAdList(this, getString(R.string.freeheart_title_offerwall));
                break;

            case ADPOPCORN:
                IgawAdpopcorn.openOfferWall(this);
                break;
        }
    }

    //Tapjoy 광고를 실행하는 method
    private void showTapjoyVideo() {
        // Plays the shared video content if it is loaded; otherwise it tells the user no video ad
        // is available.
        if (TapjoyManager.isContentReady()) {
            TapjoyManager.showContent();
            return;
        }

        SafeToast.makeText(this, R.string.freeheart_toast_empty_video_ads, Toast.LENGTH_SHORT)
                .show();
    }

    //Tapjoy 오퍼월를 실행하는 method
    private void showTapjoyOfferwall() {
        // If the offerwall content is not loaded yet, the user is asked to come back shortly.
        if (tapjoyPlacement != null && tapjoyPlacement.isContentReady()) {
            tapjoyPlacement.showContent();
            return;
        }

        SafeToast.makeText(this, R.string.freeheart_toast_plz_back_after_5s, Toast.LENGTH_SHORT)
                .show();
    }

    private void setLeafyPosition(int balance, long duration) {
        if (binding == null || binding.runningLeafy == null || animation == null) {
            return;
        }

        float position = getLeafyPosition(balance);
        // The target is recomputed on each call, so the same animator serves both instant snaps
        // (duration 0) and animated steps.
        animation.setFloatValues(position);
        animation.setDuration(duration);
        animation.start();
    }

    /**
     * Returns the x offset that centers the leafy on slot balance of a bar that is the screen
     * width minus 50 dp. Example: if the screen is 1080 px, 50 dp is 150 px and 24 dp is 72 px,
     * then with 10 slots each slot is 93 px, and balance 3 gives 279 - 46 - 36 = 197.
     */
    private int getLeafyPosition(int balance) {
        if (balance == 0 || binding == null || binding.heartGaugeBar == null
                || binding.runningLeafy == null) {
            // Balance zero, or a view that is gone, puts the leafy at the start.
            return (int) Manager.convertDpToPixel(0, this);
        }

        int total = binding.heartGaugeBar.getTotalCount();
        // A bar that reports no slots is treated as 10, so the division below never divides by
        // zero.
        if (total == 0) {
            total = 10;
        }
        // Values above the slot count are clamped to the last slot.
        if (balance > total) {
            balance = total;
        }

        int width = Manager.getScreenWidth(this) - (int) Manager.convertDpToPixel(50, this);
        final int dotWidth = width / total;

        int runningLeafySize = (int) Manager.convertDpToPixel(24, this);
        return balance * dotWidth - dotWidth / 2 - runningLeafySize / 2;
    }
    //endregion

    //region TAPJOY LISTENERS
    @Override
    public void onRequestSuccess(TJPlacement placement) {}

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        // Posted to the UI thread because this touches the view model and shows a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewModel == null) {
                    return;
                }
                viewModel.setIsReady(AdPlatform.TAPJOY_OFFERWALL, false);
                SafeToast.makeText(FreeHeartActivity.this
                        , R.string.freeheart_toast_cannot_use_tapjoy, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        if (viewModel == null) {
            return;
        }

        // Enables the offerwall button once placement content has loaded.
        viewModel.setIsReady(AdPlatform.TAPJOY_OFFERWALL, true);
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        // Requests the next offerwall content as soon as this one is shown, so that it is ready
        // for the next tap.
        requestTapjoyContents();
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {}

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {}

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {}

    @Override
    public void onVideoStart(TJPlacement placement) {}

    @Override
    public void onVideoComplete(TJPlacement placement) {
        // The next video is requested right away, and the button stays disabled until readiness is
        // reported again.
        TapjoyManager.requestVideoContent(this);
        if (viewModel == null) {
            return;
        }

        viewModel.setIsReady(AdPlatform.TAPJOY_VIDEO, false);
    }

    @Override
    public void onVideoError(TJPlacement placement, String message) {}

    //endregion
}
