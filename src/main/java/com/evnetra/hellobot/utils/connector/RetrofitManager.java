/*
 * Wraps the app's calls to its backend REST API in static methods. Each method builds a JSON body
 * where needed, attaches the stored access token and enqueues the request on one lazily built
 * Retrofit service. The OkHttp client and the service proxy sit in two static fields, so every
 * request shares the same interceptors and 30-second timeouts. Activity-based methods mostly
 * supply their own RetrofitCallback, whose success path saves tokens, clears Caches or finishes
 * the screen with RESULT_OK. Their failures go to handleError, which maps a server error code to a
 * toast, a signup prompt or a coin modal. A few flows chain two requests, feeding the first result
 * into the second.
 */
package com.evnetra.hellobot.utils.connector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import android.util.ArrayMap;
import android.widget.Toast;

import app.config.AppConfig;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.utils.FriendsCallback;
import com.evnetra.hellobot.main.MainActivity;
import com.evnetra.hellobot.user.PasswordResetActivity;
import com.evnetra.hellobot.user.SNSSigninActivity;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.Caches;
import com.evnetra.hellobot.utils.Manager;
import resource.ResourceProvider;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.analytics.HellobotAnalytics;
import com.evnetra.hellobot.utils.custom.SafeToast;
import com.evnetra.hellobot.utils.database.PreferenceManager;
import com.evnetra.hellobot.utils.parser.JSONParser;
import network.NoConnectivityInterceptor;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * All members are static, so the class is used without creating an instance, and both static
 * fields are shared by every caller in the process.
 */
public class RetrofitManager {

    /**
     * Built on the first getRetrofit call and reused afterwards. The base URL from AppConfig is
     * read only at that first build, so a later change to it does not reach the existing instance.
     */
    private static Retrofit retrofit;
    /**
     * Service proxy created from the shared Retrofit instance on the first getHellobot call. Every
     * request method in this class goes through it, so its interface decides each endpoint, HTTP
     * method and path.
     */
    private static HellobotService hellobot;

    /**
     * OkHttp runs application interceptors in the order they are added. Logging comes first, so at
     * BASIC level it records each request line and response status as it stands before
     * NoConnectivityInterceptor and AuthorizationInterceptor see the request.
     */
    private static OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        builder.addInterceptor(logging)
                .addInterceptor(new NoConnectivityInterceptor())
                .addInterceptor(new AuthorizationInterceptor());

        // Connect, read and write each give up after 30 seconds, so a stalled request reaches the
        // callback's failure path instead of waiting indefinitely.
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * No converter factory is added, so service methods can only exchange raw RequestBody and
     * ResponseBody objects. Outgoing JSON is built with generateBody, and incoming JSON is read by
     * JSONParser in the callbacks below.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.INSTANCE.getApiBaseUrl())
                    .client(createOkHttpClient())
                    .build();
        }

        return retrofit;
    }

    /**
     * Depends on getRetrofit, so the first call to either method builds the client, the Retrofit
     * instance and the proxy in that order.
     */
    public static HellobotService getHellobot() {
        if (hellobot == null) {
            hellobot = getRetrofit().create(HellobotService.class);
        }

        return hellobot;
    }

    /**
     * Serialises a JSONObject into an application/json body encoded as UTF-8. The methods below
     * use it for every field they post; for example, email sign-in sends {"email": ...,
     * "password": ...}.
     */
    public static RequestBody generateBody(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
    }

    /**
     * Opens MainActivity without a transition animation. Unlike backToMain, it leaves the current
     * activity running.
     */
    private static void redirectMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * Returns control to whichever activity started this one by setting RESULT_OK with a
     * "position" extra and finishing; every caller in this class passes 0. The method does nothing
     * when the activity is finishing or destroyed, so a late network callback cannot finish a
     * screen that is already gone.
     */
    private static void backToMain(Activity activity, int position) {
        if (activity.isDestroyed() || activity.isFinishing()) return;

        Intent intent = new Intent();
        intent.putExtra("position", position);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Turns a failed response body into feedback for the user. It returns at once if either
     * argument is null or the activity is going away, because every branch shows UI or starts an
     * activity from it. The code returned by JSONParser.parseCode selects the branch, and any code
     * not listed falls to the generic retry toast.
     */
    public static void handleError(final Activity activity, String responseBody) {
        if (activity == null || responseBody == null || activity.isFinishing() || activity.isDestroyed()) return;

        Resources res = ResourceProvider.getInstance(activity).getResources();

        String code = JSONParser.parseCode(responseBody);

        switch (code) {
            // Both codes open the signup screen with the please-login message. The analytics label
            // is built from the code, so CO004 is logged as "error_CO004".
            case "CO002":
            case "CO004": {
                String str = res.getString(R.string.server_toast_plz_login);
                Manager.startSignupActivity(activity, str, "error_" + code);
                break;
            }

            case "CO003":
                SafeToast.makeText(activity, R.string.server_toast_permission_error, Toast.LENGTH_SHORT).show();
                break;

            case "DU001":
                SafeToast.makeText(activity, R.string.server_toast_already_signup, Toast.LENGTH_SHORT).show();
                break;

            case "DU002":
                SafeToast.makeText(activity, R.string.server_toast_already_deposited, Toast.LENGTH_SHORT).show();
                break;

            case "DU004":
            // These two different codes share the wrong-password toast.
            case "SI005":
                SafeToast.makeText(activity, R.string.server_toast_wrong_password, Toast.LENGTH_SHORT).show();
                break;

            case "SI002":
                SafeToast.makeText(activity, R.string.server_toast_wrong_email_and_password, Toast.LENGTH_SHORT).show();
                break;

            case "SI003":
                SafeToast.makeText(activity, R.string.server_toast_failed_facebook, Toast.LENGTH_SHORT).show();
                break;

            case "SI004":
                SafeToast.makeText(activity, R.string.server_toast_failed_kakao, Toast.LENGTH_SHORT).show();
                break;

            // This code opens the coin modal instead of showing a toast.
            case "AE002":
                Manager.showCoinModal(activity, "error_AE002");
                break;

            case "AE004": {
                String str = res.getString(R.string.server_toast_be_my_friend);
                Manager.startSignupActivity(activity, str, "error_AE004");
                break;
            }

            // This code and AE006 also finish the current activity after the toast, which closes
            // the screen that made the request.
            case "AE005":
                SafeToast.makeText(activity, R.string.server_toast_need_heart_for_chat, Toast.LENGTH_SHORT).show();
                activity.finish();
                break;

            case "AE006":
                SafeToast.makeText(activity, R.string.server_toast_coming_soon, Toast.LENGTH_SHORT).show();
                activity.finish();
                break;

            case "AE008":
                SafeToast.makeText(activity, R.string.server_toast_cannot_delete_chatroom, Toast.LENGTH_SHORT).show();
                break;

            case "AE009":
                // Only a ChatroomActivity reacts here; it opens signup through
                // startSignupActivityForResult with the come-back-after-login message. For any
                // other activity this code produces no feedback at all.
                if (activity instanceof ChatroomActivity) {
                    String str = res.getString(R.string.server_toast_plz_come_back_after_login);
                    Manager.startSignupActivityForResult(activity, str, "error_AE009");
                }
                break;

            case "AE011":
                SafeToast.makeText(activity, R.string.server_toast_malformed_receipt, Toast.LENGTH_SHORT).show();
                break;

            case "AE012":
                SafeToast.makeText(activity, R.string.server_toast_already_used_coupon, Toast.LENGTH_SHORT).show();
                break;

            case "EI001":
                SafeToast.makeText(activity, R.string.server_toast_cannot_get_gift, Toast.LENGTH_SHORT).show();
                break;

            case "EI002":
                SafeToast.makeText(activity, R.string.server_toast_already_quit_event, Toast.LENGTH_SHORT).show();
                break;

            case "EI003":
                SafeToast.makeText(activity, R.string.server_toast_already_get_gift, Toast.LENGTH_SHORT).show();
                break;

            default:
                SafeToast.makeText(activity, R.string.server_toast_plz_retry, Toast.LENGTH_SHORT).show();
        }
    }

    /*
        계정정보 가져오기
     */
    public static void getAccount(Context context, RetrofitCallback callback) {
        // Asynchronous account fetch; the caller's callback handles both the result and any error.
        getHellobot().getAccount(Caches.getAccessToken(context)).enqueue(callback);
    }

    /**
     * Blocking variant. execute() runs the request on the calling thread, so this must be called
     * off the main thread, where Android rejects network access. It returns the success body, or
     * the error body when the status is not 200, and the result stays empty if neither exists.
     * Callers cannot tell success from failure by the returned string alone.
     */
    public static String getAccount(final Activity activity) throws IOException {
        Response<ResponseBody> response
                = getHellobot().getAccount(Caches.getAccessToken(activity)).execute();

        String result = "";

        if (response != null && response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
            // string() reads and closes the body, so it can be consumed only once; the value is
            // kept in result for both the return and the error path.
            result = response.body().string();
        } else {
            if (response != null && response.errorBody() != null) {
                result = response.errorBody().string();
            }

            // handleError is posted to the UI thread because it shows toasts and starts
            // activities. It repeats the finishing and destroyed checks there, when the runnable
            // actually runs.
            if (activity != null && !activity.isFinishing()) {
                // The anonymous Runnable needs an effectively final copy, because result is
                // reassigned above.
                final String _result = result;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleError(activity, _result);
                    }
                });
            }
        }

        return result;
    }

    /*
        계정 생성
     */
    public static void createAnonymous(RetrofitCallback callback) {
        // Creates an anonymous account without sending an access token; the caller's callback
        // receives the outcome.
        getHellobot().createAnonymous().enqueue(callback);
    }

    /**
     * Same request as above, but on success the returned access token is saved and the activity
     * finishes back to its caller with position 0. Unlike the sign-in paths, Caches is not reset
     * here.
     */
    public static void createAnonymous(final Activity activity) {
        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String accessToken) {
                PreferenceManager.getInstance(activity).saveToken(accessToken);

                backToMain(activity, 0);
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        getHellobot().createAnonymous().enqueue(callback);
    }

    /*
        가입하기 - 이메일
     */
    public static void signupWithEmail(
            final Activity activity,
            String email,
            String pw,
            String nickname) {
        // The three fields become {"email": ..., "password": ..., "name": ...} through JSONObject
        // and generateBody.
        Map<String, Object> map = new ArrayMap<>();
        map.put("email", email);
        map.put("password", pw);
        map.put("name", nickname);

        RequestBody body = generateBody(new JSONObject(map));

        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                // On success the steps run in this order: log the signup event, persist the token
                // returned as the result, clear cached data tied to the previous session, then
                // finish back to the caller.
                HellobotAnalytics.signUp(activity, AccountData.Type.Email.value);

                PreferenceManager.getInstance(activity).saveToken(result);

                Caches.resetCaches();

                backToMain(activity, 0);
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        // The currently stored token is sent alongside the new credentials, so the server receives
        // both the existing session and the signup data.
        String token = Caches.getAccessToken(activity);
        getHellobot().signupWithEmail(token, body).enqueue(callback);
    }

    /*
        로그인 하기 - 이메일
     */
    public static void signinWithEmail(
            final Activity activity,
            String email,
            String pw) {
        // Same body shape as signup minus the name.
        Map<String, Object> map = new ArrayMap<>();
        map.put("email", email);
        map.put("password", pw);

        RequestBody body = generateBody(new JSONObject(map));

        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                // Success mirrors signup: the sign-in event is logged, the new token is saved,
                // Caches is cleared and the activity returns with position 0.
                HellobotAnalytics.signIn(activity, AccountData.Type.Email.value);

                PreferenceManager.getInstance(activity).saveToken(result);

                Caches.resetCaches();

                backToMain(activity, 0);
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        String token = Caches.getAccessToken(activity);
        getHellobot().signinWithEmail(token, body).enqueue(callback);
    }

    /*
        SNS로그인(카카오, 페이스북)
     */
    public static void signinWithSNS(final Activity activity, final String snsType, String snsToken) {
        Map<String, Object> map = new ArrayMap<>();
        // The JSON key is built from the type string, so a snsType of "kakao" would give
        // {"kakaoToken": snsToken}. The same type string also goes to the service as a separate
        // argument.
        map.put(snsType + "Token", snsToken);

        RequestBody body = generateBody(new JSONObject(map));

        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                PreferenceManager.getInstance(activity).saveToken(result);

                Caches.resetCaches();

                // Reads the account data right after the caches were cleared. A missing or empty
                // name is treated as a first login.
                AccountData accountData = Caches.getMyData(activity);
                AccountData.Type type = AccountData.Type.getValue(snsType);

                if (accountData.getName() == null || accountData.getName().isEmpty()) {
                    HellobotAnalytics.signUp(activity, type.value);

                    // First-login path: the signup event is logged and the SNSSigninActivity is
                    // told to upload the profile from Kakao, or from Facebook for any other type,
                    // instead of returning. The activity passed in must be an SNSSigninActivity,
                    // or the cast throws ClassCastException.
                    if (type == AccountData.Type.Kakao) {

                        ((SNSSigninActivity) activity).uploadKakaoProfile();

                    } else {

                        ((SNSSigninActivity) activity).uploadFacebookProfile();
                    }

                } else {
                    // Existing account with a name: log a sign-in instead and return to the caller
                    // with position 0.
                    HellobotAnalytics.signIn(activity, type.value);

                    backToMain(activity, 0);
                }
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        String token = Caches.getAccessToken(activity);
        getHellobot().signinWithSNS(token, snsType, body).enqueue(callback);
    }

    /*
        비밀번호 재설정하기
     */
    public static void resetPassword(final Activity activity, String email) {
        // Sent without an access token; only the email identifies the account.
        Map<String, Object> map = new ArrayMap<>();
        map.put("email", email);

        RequestBody body = generateBody(new JSONObject(map));

        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                FAManager.logEvent(activity, FAManager.Sign.SEND_EMAIL_FOR_PASSWORD.value);

                // On success the screen closes with RESULT_OK after the analytics event.
                activity.setResult(Activity.RESULT_OK);

                activity.finish();
            }

            @Override
            public void onFailure(String responseBody) {
                // Every server failure shows the wrong-email toast here instead of going through
                // handleError, whatever code the body carries.
                SafeToast.makeText(activity, R.string.server_toast_wrong_email, Toast.LENGTH_SHORT).show();
            }

            // These two Retrofit-level overrides run on every completion, whether an error status
            // or a network failure, and re-enable the PasswordResetActivity button before
            // delegating to the base class so its normal handling still runs. The activity must be
            // a PasswordResetActivity for the casts to succeed.
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                ((PasswordResetActivity) activity).setButtonEnabled(true);

                super.onResponse(call, response);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                ((PasswordResetActivity) activity).setButtonEnabled(true);

                super.onFailure(call, t);
            }
        };

        getHellobot().resetPassword(body).enqueue(callback);
    }

    /*
        닉네임 수정하기
     */
    public static void updateProfileName(final Activity activity, String nickname) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("name", nickname);

        RequestBody body = generateBody(new JSONObject(map));

        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                FAManager.logEvent(activity, FAManager.More.EDIT_NAME.value);

                // Clears the cached own-account data after the name change, then closes the screen
                // with RESULT_OK.
                Caches.resetMyData();

                activity.setResult(Activity.RESULT_OK);

                activity.finish();
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        getHellobot().updateProfile(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        프로필 이미지 수정하기
     */
    public static void updateProfileImage(Activity activity,
                                          String profileFileName,
                                          RetrofitCallback callback) {
        // Uses the same updateProfile endpoint as the name change but sends only
        // "profileFilename". The caller's callback gets the result; uploadFile reaches this method
        // after a successful upload.
        Map<String, Object> map = new ArrayMap<>();
        map.put("profileFilename", profileFileName);

        RequestBody body = generateBody(new JSONObject(map));
        getHellobot().updateProfile(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        프로필(이름, 이미지url, 썸네일 url) 수정하기
     */
    public static void updateProfile(final Activity activity,
                                     String userName,
                                     String profileUrl,
                                     String thumbUrl) {
        // Name, profile URL and thumbnail URL go in one updateProfile request. On success the
        // cached own data is cleared and the activity returns to its caller with position 0.
        Map<String, Object> map = new ArrayMap<>();
        map.put("name", userName);
        map.put("profileUrl", profileUrl);
        map.put("thumbnailUrl", thumbUrl);

        RequestBody body = generateBody(new JSONObject(map));

        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                Caches.resetMyData();

                backToMain(activity, 0);
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        getHellobot().updateProfile(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        FCM 토큰 갱신하기
     */
    private static Call<ResponseBody> generateUpdateTokenCall(String accessToken, String newToken) {
        // The push-token update also reuses updateProfile, sending the new token with mobileType
        // "android". Taking the access token as a parameter lets both updatePushToken overloads
        // share this builder.
        Map<String, Object> map = new ArrayMap<>();
        map.put("mobileToken", newToken);
        map.put("mobileType", "android");

        RequestBody body = generateBody(new JSONObject(map));

        return getHellobot().updateProfile(accessToken, body);
    }

    /**
     * Fire-and-forget: both callback methods are empty, so neither success nor failure reaches the
     * user.
     */
    public static void updatePushToken(Context context, String newToken) {
        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String responseBody) {
            }
        };

        generateUpdateTokenCall(Caches.getAccessToken(context), newToken).enqueue(callback);
    }

    /**
     * Behaves like the Context overload. Java picks this one whenever the argument's static type
     * is Activity.
     */
    public static void updatePushToken(final Activity activity, String newToken) {
        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String responseBody) {
            }
        };

        generateUpdateTokenCall(Caches.getAccessToken(activity), newToken).enqueue(callback);
    }

    /*
        비밀번호 수정하기
     */
    public static void updatePassword(final Activity activity, String oldPw, String newPw) {
        // Both passwords go in one body. Success logs the edit event and closes with RESULT_OK;
        // failures such as a wrong old password go through handleError.
        Map<String, Object> map = new ArrayMap<>();
        map.put("oldPassword", oldPw);
        map.put("newPassword", newPw);

        RequestBody body = generateBody(new JSONObject(map));

        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                FAManager.logEvent(activity, FAManager.More.EDIT_PASSWORD.value);

                activity.setResult(Activity.RESULT_OK);

                activity.finish();
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        getHellobot().updatePassword(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        회원탈퇴하기
     */
    public static void leaveHellobot(final Activity activity, String reason) {
        // The leave reason is the only field sent. Success just closes the screen with RESULT_OK,
        // with no token or cache changes made here.
        Map<String, Object> map = new ArrayMap<>();
        map.put("reason", reason);

        RequestBody body = generateBody(new JSONObject(map));

        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                activity.setResult(Activity.RESULT_OK);

                activity.finish();
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        getHellobot().leaveHellobot(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        챗봇 정보 가져오기
     */
    public static void getChatbot(Activity activity,
                                  int seq,
                                  RetrofitCallback callback) {
        // The chatbot number goes in the JSON body rather than the URL; the caller's callback
        // handles the response.
        Map<String, Object> map = new ArrayMap<>();
        map.put("seq", seq);

        RequestBody body = generateBody(new JSONObject(map));
        getHellobot().getChatbot(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        챗봇 리스트와 채팅방 리스트 가져오기
     */
    public static void getFriendsList(final Activity activity, final FriendsCallback callback) {
        // Two requests run in sequence. The chatbot list comes first, and only after it succeeds
        // is the chatroom list requested; parseChatroomList then builds the rooms against the
        // parsed chatbot list. loadFriends is called once, rooms first, only when both succeed. A
        // failure at either step goes to handleError and the FriendsCallback is never called.
        RetrofitCallback callback1 = new RetrofitCallback() {
            @Override
            public void onSuccess(String chatbotResult) {
                final ArrayList<ChatbotData> chatbotList = JSONParser.parseChatbotList(chatbotResult);

                RetrofitCallback callback2 = new RetrofitCallback() {
                    @Override
                    public void onSuccess(String chatroomResult) {
                        ArrayList<ChatbotData> chatroomList = JSONParser.parseChatroomList(chatbotList, chatroomResult);

                        callback.loadFriends(chatroomList, chatbotList);
                    }

                    @Override
                    public void onFailure(String responseBody) {
                        handleError(activity, responseBody);
                    }
                };

                String accessToken = Caches.getAccessToken(activity);
                getHellobot().getChatroomList(accessToken).enqueue(callback2);
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        getHellobot().getChatbotList(Caches.getAccessToken(activity)).enqueue(callback1);
    }

    /*
        챗봇 리스트 가져오기
     */
    public static void getChatbotList(final Activity activity,
                                      final ChatbotCallback callback) {
        // One request whose parsed list goes straight to ChatbotCallback.loadChatbots; failures go
        // to handleError.
        RetrofitCallback callback1 = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {

                ArrayList<ChatbotData> list = JSONParser.parseChatbotList(result);

                callback.loadChatbots(list);
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        getHellobot().getChatbotList(Caches.getAccessToken(activity)).enqueue(callback1);
    }

    /*
        채팅방 리스트 가져오기
     */
    public static void getChatroomList(final Activity activity,
                                       final ChatroomCallback callback) {
        // Reverses the order used by getFriendsList. The chatroom list is fetched first and kept
        // in the final result. The chatbot list then comes through Caches.getChatbotList instead
        // of a direct request, and the rooms are parsed against it before loadChatrooms.
        RetrofitCallback callback1 = new RetrofitCallback() {
            @Override
            public void onSuccess(final String result) {

                ChatbotCallback callback2
                        = new ChatbotCallback() {
                    @Override
                    public void loadChatbots(ArrayList<ChatbotData> list) {

                        ArrayList<ChatbotData> tmp = JSONParser.parseChatroomList(list, result);

                        callback.loadChatrooms(tmp);
                    }
                };

                Caches.getChatbotList(activity, callback2);
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        getHellobot().getChatroomList(Caches.getAccessToken(activity)).enqueue(callback1);
    }

    /*
        메시지 전송하기
     */
    public static void sendMessage(Activity activity,
                                   int chatbotSeq,
                                   String type,
                                   String text,
                                   int payout,
                                   RetrofitCallback callback) {
        // All four fields go in every message, and payout is sent under the key "coin".
        Map<String, Object> map = new ArrayMap<>();
        map.put("chatbotSeq", chatbotSeq);
        map.put("type", type);
        map.put("text", text);
        map.put("coin", payout);

        RequestBody body = generateBody(new JSONObject(map));

        getHellobot().sendMessage(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        채팅 멈추기
     */
    public static void stopChat(Activity activity, int seq, RetrofitCallback callback) {
        // stopChat and resetChat send the same {"chatbotSeq": seq} body and differ only in the
        // service endpoint.
        Map<String, Object> map = new ArrayMap<>();
        map.put("chatbotSeq", seq);

        RequestBody body = generateBody(new JSONObject(map));

        getHellobot().stopChat(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        초기화 하기
     */
    public static void resetChat(Activity activity, int seq, RetrofitCallback callback) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("chatbotSeq", seq);

        RequestBody body = generateBody(new JSONObject(map));

        getHellobot().resetChat(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        대화방 삭제하기
     */
    public static void deleteChat(Activity activity, int seq, RetrofitCallback callback) {
        // Deletion goes through the sendMessage endpoint with type "delete" and only chatbotSeq,
        // without text or coin keys.
        Map<String, Object> map = new ArrayMap<>();
        map.put("chatbotSeq", seq);
        map.put("type", "delete");

        RequestBody body = generateBody(new JSONObject(map));

        getHellobot().sendMessage(Caches.getAccessToken(activity), body).enqueue(callback);
    }

    /*
        스토어 상품 리스트 가져오기
     */
    public static void getGoodsList(Activity activity,
                                    RetrofitCallback callback) {
        getHellobot().getGoodsList(Caches.getAccessToken(activity)).enqueue(callback);
    }

    /*
        스토어 상품 클릭하기
     */
    public static void clickGoods(Context context, int seq) {
        // Records a store item click. Both callback methods are empty, so the outcome is ignored.
        Map<String, Object> map = new ArrayMap<>();
        map.put("seq", seq);

        RequestBody body = generateBody(new JSONObject(map));

        RetrofitCallback callback = new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(String responseBody) {

            }
        };

        getHellobot().clickGoods(Caches.getAccessToken(context), body).enqueue(callback);
    }

    /*
        코인 충전하기
     */
    public static void depositCoin(Context context,
                                   String receipt,
                                   String signature,
                                   RetrofitCallback callback) {
        // Sends the purchase receipt and signature with "type": "android". Result handling,
        // including errors, is left entirely to the caller's callback.
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", "android");
        map.put("receipt", receipt);
        map.put("signature", signature);

        RequestBody body = generateBody(new JSONObject(map));

        getHellobot().depositCoin(Caches.getAccessToken(context), body).enqueue(callback);
    }

    /*
        스킬 리스트 가져오기
     */
    public static void getSkills(Context context, RetrofitCallback callback) {
        getHellobot().getSkills(Caches.getAccessToken(context)).enqueue(callback);
    }

    /*
        메인 탭 공지사항 가져오기
     */
    public static void getNotice(Context context, RetrofitCallback callback) {
        // The notice request always asks for type "main".
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", "main");

        RequestBody body = generateBody(new JSONObject(map));
        getHellobot().getNotice(Caches.getAccessToken(context), body).enqueue(callback);
    }

    /*
        배너 정보 가져오기 - 이벤트
     */
    public static void getBanners(Context context, RetrofitCallback callback) {
        getHellobot().getBanners(Caches.getAccessToken(context)).enqueue(callback);
    }

    /*
        하트 게이지 가져오기
     */
    public static void getHeartGauge(Context context, RetrofitCallback callback) {
        getHellobot().getHeartGuage(Caches.getAccessToken(context)).enqueue(callback);
    }

    /*
        이벤트 - 이벤트 시간 가져오기
     */
    public static void getEventTime(RetrofitCallback callback) {
        // One of the few requests sent without an access token, along with createAnonymous and
        // resetPassword.
        getHellobot().getEventTime().enqueue(callback);
    }

    /*
        이벤트 - 이벤트 정보 가져오기
     */
    public static void getEventInfo(Context context, RetrofitCallback callback) {
        getHellobot().getEventInfo(Caches.getAccessToken(context)).enqueue(callback);
    }

    /*
        이벤트 - 신청한 이벤트 정보 가져오기 중 선착순
     */
    public static void getEventRewardInfo(Context context, RetrofitCallback callback) {
        getHellobot().getEventRewardInfo(Caches.getAccessToken(context)).enqueue(callback);
    }

    /*
        이벤트 - 신청한 이벤트 정보 가져오기 중 럭키박스
     */
    public static void getEventTickets(Context context, RetrofitCallback callback) {
        getHellobot().getEventTickets(Caches.getAccessToken(context)).enqueue(callback);
    }

    /*
        이벤트 - 일일 보상 정보 가져오기
     */
    public static void getEventDailyRewardInfo(Context context,
                                               int eventSeq,
                                               RetrofitCallback callback) {
        // The event number is passed to the service as its own argument, not in a JSON body.
        getHellobot().getEventDailyRewardInfo(Caches.getAccessToken(context), eventSeq)
                .enqueue(callback);
    }

    /*
        이벤트 - 선착순 링크 공유 하기
     */
    public static void shareLink(Context context, RetrofitCallback callback) {
        getHellobot().shareLink(Caches.getAccessToken(context)).enqueue(callback);
    }

    /*
        이벤트 - 선착순 링크 공유 검증 및 인증 정보 생성하기
     */
    public static void confirmShareLink(Context context,
                                        int seq,
                                        String message,
                                        RetrofitCallback callback) {
        // The caller's message text is sent under the key "link", next to the event number.
        Map<String, Object> map = new ArrayMap<>();
        map.put("eventSeq", seq);
        map.put("link", message);

        RequestBody body = generateBody(new JSONObject(map));

        getHellobot().confirmShareLink(Caches.getAccessToken(context), body).enqueue(callback);
    }

    /*
        이벤트 - 럭키박스 응모하기
     */
    public static void getRandomGift(Context context,
                                     int seq,
                                     RetrofitCallback callback) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("eventSeq", seq);

        RequestBody body = generateBody(new JSONObject(map));

        getHellobot().getRandomGift(Caches.getAccessToken(context), body).enqueue(callback);
    }

    /*
        이벤트 - 당첨자 정보 등록하기
     */
    public static void postWinnerInfo(Context context,
                                      int seq,
                                      String email,
                                      String phoneNum,
                                      RetrofitCallback callback) {
        // The reward number is sent as "rewardSeq", together with the winner's email and phone.
        Map<String, Object> map = new ArrayMap<>();
        map.put("rewardSeq", seq);
        map.put("email", email);
        map.put("phone", phoneNum);

        RequestBody body = generateBody(new JSONObject(map));

        getHellobot().postWinnerInfo(Caches.getAccessToken(context), body).enqueue(callback);
    }

    /*
        file upload and update profileImage
    */
    public static void uploadFile(final Activity activity, File file, final RetrofitCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

        RetrofitCallback callback1 = new RetrofitCallback() {

            @Override
            public void onSuccess(String result) {
                final String filename = JSONParser.parseFilename(result);

                RetrofitManager.updateProfileImage(activity, filename, callback);
            }

            @Override
            public void onFailure(String responseBody) {
                handleError(activity, responseBody);
            }
        };

        getHellobot().uploadFile(Caches.getAccessToken(activity), requestBody).enqueue(callback1);
    }
}
