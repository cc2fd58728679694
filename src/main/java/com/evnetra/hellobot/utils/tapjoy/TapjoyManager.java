/*
 * Wraps one Tapjoy video placement in static state: setUserData registers the account's sequence
 * with Tapjoy, and its success callback makes the first content request, while requestVideoContent
 * makes later ones. The isContentRequest flag blocks duplicate requests until a placement callback
 * reports success, failure or readiness. A cooldown decides, together with readiness, whether a
 * video may be shown; its length comes from remote config in seconds and its start is saved in
 * preferences.
 */
package com.evnetra.hellobot.utils.tapjoy;

import android.content.Context;
import androidx.annotation.Nullable;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.Tapjoy;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.database.PreferenceManager;
import com.evnetra.hellobot.utils.firebase.RemoteConfigUtil;

import java.util.Locale;

public class TapjoyManager {

	@Nullable
	private static final TJPlacement videoPlacement;

	//요청 중인지 확인
	private static boolean isContentRequest;

	/**
	 * TJSetUserIDListener
	 * Tapjoy:setUserID 성공 시 광고 요청을 수행하기 위해서 사용
	 */
	private static class TJSetUserIDAdapter implements TJSetUserIDListener {
		@Override
		public void onSetUserIDSuccess() {
			if (videoPlacement == null)
				return;
			videoPlacement.requestContent();
			// Marks a request in flight so that isEnableRequest refuses another until a placement
			// callback clears it.
			isContentRequest = true;
		}

		@Override
		public void onSetUserIDFailure(String error) {}
	}

	/**
	 * TJPlacementListener
	 * 광고 요청 상태값을 변경시키기 위해서 사용됨
	 */
	private static class TJPlacementAdapter implements TJPlacementListener {
		@Override
		public void onRequestSuccess(TJPlacement placement) {
			// Success, failure and readiness all end the in-flight state; whether content is
			// loaded is then read through isContentReady.
			isContentRequest = false;
		}

		@Override
		public void onRequestFailure(TJPlacement placement, TJError error) {
			isContentRequest = false;
		}

		@Override
		public void onContentReady(TJPlacement placement) {
			isContentRequest = false;
		}

		@Override
		public void onContentShow(TJPlacement placement) {}

		@Override
		public void onContentDismiss(TJPlacement placement) {}

		@Override
		public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {}

		@Override
		public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {}
	}

	//Tapjoy에서 사용할 유저 일련번호
	private static int userSeq = -1;
	static {
		videoPlacement = Tapjoy.getPlacement("HeartGaugeVideo", new TJPlacementAdapter());
		userSeq = -1;

		isContentRequest = false;
	}


	public static void setUserData(AccountData data) {
		// Skips anonymous accounts and the sequence already registered, so repeated calls with the
		// same account neither re-register nor re-request; userSeq starts at -1, so a first
		// account with another sequence passes.
		if (!Tapjoy.isConnected() || data == null ||
				data.getType() == AccountData.Type.Anonymous || data.getSeq() == userSeq)
			return;

		userSeq = data.getSeq();

		// Sequence 42 becomes "Android-42"; Locale.US keeps the digits ASCII.
		Tapjoy.setUserID(String.format(Locale.US, "Android-%d", userSeq), new TJSetUserIDAdapter());
	}

	public static int getCooltime() {
		return RemoteConfigUtil.getAdCooltime();
	}

	public static void showContent() {
		if (videoPlacement == null || !Tapjoy.isConnected())
			return;

		videoPlacement.showContent();
	}

	public static void requestVideoContent(Context context) {
		if (videoPlacement == null || !Tapjoy.isConnected() || !isEnableRequest())
			return;

		isContentRequest = true;
		videoPlacement.requestContent();

		// The cooldown starts when content is requested, not when it is shown.
		PreferenceManager.getInstance(context).saveVideoRewardCooltime();
	}

	public static void setVideoListener(TJPlacementVideoListener listener) {
		if (videoPlacement == null || !Tapjoy.isConnected())
			return;

		videoPlacement.setVideoListener(listener);
	}

	public static boolean isEnableRequest() { //광고를 요청할 수 있는지 여부를 판단함
		// A request is allowed only when nothing is loaded and nothing is pending, so a ready
		// video is not requested again.
		return !isContentReady() && !isContentRequest;
	}

	public static boolean isContentReady() {
		return videoPlacement != null && videoPlacement.isContentAvailable() && videoPlacement.isContentReady();
	}

	public static boolean isVideoEnable(Context context) {
		return isContentReady() && !isRemainCooltime(context);
	}

	public static boolean isRemainCooltime(Context context) {
		return remainCooltime(context) > 0;
	}

	public static int remainCooltime(Context context) {
		// Without a placement, this reports the full cooldown.
		if (videoPlacement == null)
			return getCooltime();

		final long diffMilliSecond = System.currentTimeMillis() - PreferenceManager.getInstance(context).getVideoRewardCooltime();
		// The cooldown is in seconds: with 300 s and 120000 ms elapsed, (300000-120000)/1000 gives
		// 180. After expiry the result turns negative, which isRemainCooltime treats as no
		// cooldown left.
		return Long.valueOf((getCooltime() * 1000 - diffMilliSecond) / 1000).intValue();
	}
}
