/*
 * Collects static helpers that older screens call directly; each helper takes the Context or
 * Activity it needs instead of holding one. The navigation helpers build an Intent, guard against
 * a null or finishing host, and turn failures into a toast or a fallback screen. openWeb is the
 * shared catch for a missing handler, and sendMail reuses it. checkEmail and checkPassword return
 * a validity result and set the field's error text in the same call.
 */
package com.evnetra.hellobot.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.store.StoreActivity;
import com.evnetra.hellobot.store.model.StoreHeart;
import com.evnetra.hellobot.user.SignupActivity;
import com.evnetra.hellobot.user.model.AccountData;
import com.evnetra.hellobot.utils.custom.SafeToast;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.common.util.AccountValidationKt;
import resource.ResourceProvider;

/**
 * Static helpers the v1 screens share: sizes, the keyboard, opening sign-up, a chat room, the web,
 * mail and the push settings, and checking the e-mail and password fields.
 */
public class Manager {

    /**
     * The heart products the v1 store lists, in this order: the server's heart products (its
     * v2/coin/products/list), with their bonus hearts as the discount line. Prices are in won and
     * only shown; Play charges its own price at checkout.
     */
    public static final ArrayList<StoreHeart> dummyCoin = new ArrayList<StoreHeart>() {{
        // Built once when Manager loads. The list is a public ArrayList, so any change a caller
        // makes is seen by every screen that reads it later.
        add(new StoreHeart("heart_30", 30, 3300, "30 hearts", null, false, R.drawable.icon_heart_regular));
        add(new StoreHeart("heart_100", 100, 9900, "100 hearts", "+10 bonus hearts", true, R.drawable.icon_heart_regular));
        add(new StoreHeart("heart_300", 300, 29000, "300 hearts", "+50 bonus hearts", false, R.drawable.icon_heart_regular));
    }};

    /** Closes the dialog it is set on; for "cancel" buttons. */
    public static final DialogInterface.OnClickListener dialogCancel = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // One stateless listener, shared by every dialog that uses it.
            dialog.dismiss();
        }
    };

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // densityDpi divided by the 160 baseline gives the scale: at 480 dpi, 10 dp becomes 10 * 3
        // = 30 px. The float cast keeps 240 dpi at 1.5 instead of 1.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int getScreenWidth(Context context) {
        // Pixels from the current display metrics, so the value changes with rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Below Lollipop (API 21) views have no elevation, so the screens draw their own shadows. */
    public static boolean isPreLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        // The window token comes from the focused view; with nothing focused there is no token and
        // the keyboard is left as it is.
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static String getEmojiByUnicode(int unicode) {
        // toChars writes a code point above U+FFFF as a surrogate pair, so the String may hold two
        // chars; an invalid code point throws IllegalArgumentException.
        return new String(Character.toChars(unicode));
    }

    public static CharSequence getSpannedText(String text) {
        if (text == null) return "";
        // Null text gives an empty string; legacy mode separates block elements with blank lines.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Whole days from {@code from} to {@code to}; negative when {@code to} is earlier. */
    public static int daysBetween(Date from, Date to) {
        // The difference is truncated toward zero: 36 hours gives 1 and minus 36 hours gives -1.
        return (int) TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    /** Sets or clears the field's error; true when the address is valid. */
    public static boolean checkEmail(ResourceProvider res, TextInputLayout inputView, String email) {
        // Null counts as invalid, so the field also shows the error text.
        boolean valid = email != null && AccountValidationKt.isValidEmail(email);
        inputView.setError(valid ? null : res.getResources().getString(R.string.account_screen_description_error_email));
        return valid;
    }

    /** Sets or clears the field's error; true when the password is valid. */
    public static boolean checkPassword(ResourceProvider res, TextInputLayout inputView, String password) {
        boolean valid = password != null && AccountValidationKt.isValidPassword(password);
        inputView.setError(valid ? null : res.getResources().getString(R.string.account_screen_description_error_password));
        return valid;
    }

    /** Opens sign-up showing {@code message}; {@code referrer} tags where it was opened from. */
    public static void startSignupActivity(Activity activity, String message, String referrer) {
        if (activity == null) return;
        activity.startActivity(SignupActivity.createIntent(activity, message, referrer));
    }

    public static void startSignupActivityForResult(Activity activity, String referrer) {
        // Delegates with a null message.
        startSignupActivityForResult(activity, null, referrer);
    }

    /** Opens sign-up for a result (SignupActivity.REQUEST_LOGIN). */
    public static void startSignupActivityForResult(Activity activity, String message, String referrer) {
        SignupActivity.start(activity, message, referrer);
    }

    public static void validateChatbot(Context context, ChatbotData chatbot) {
        validateChatbot(context, chatbot, null);
    }

    /**
     * Opens the chat room of an open chatbot (testers may open closed ones too), starting at the
     * fixed menu {@code fixedMenu} when one is given; a closed chatbot only tells the user it is
     * coming soon.
     */
    public static void validateChatbot(Context context, ChatbotData chatbot, String fixedMenu) {
        if (context == null || chatbot == null) return;
        if (chatbot.isOpen() || Caches.getMyData(context).getType() == AccountData.Type.Tester) {
            Intent intent = new Intent(context, ChatroomActivity.class);
            // The room receives only the chatbot's seq and the fixed menu, which may be null,
            // under keys read from string resources; the receiving screen must read the same keys.
            intent.putExtra(context.getString(R.string.param_key_chatbot), chatbot.getSeq());
            intent.putExtra(context.getString(R.string.param_key_fixed_menu), fixedMenu);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context such as the application needs
                // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            SafeToast.makeText(context, R.string.server_toast_coming_soon, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tells the user the hearts ran out while chatting with {@code chatbotName} and offers the
     * store.
     */
    public static void showCoinModal(Context context, String chatbotName) {
        if (context == null) return;
        // A finishing activity's window is going away and a dialog shown on it could fail, so the
        // call is dropped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        final Context ctx = context;
        new AlertDialog.Builder(context)
                .setTitle(chatbotName)
                .setMessage(R.string.server_toast_need_heart_for_chat)
                .setPositiveButton(R.string.dialog_button_positive_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog closes itself after a button click, so the positive button
                        // only has to open the store.
                        ctx.startActivity(new Intent(ctx, StoreActivity.class));
                    }
                })
                .setNegativeButton(R.string.dialog_button_negative_no, dialogCancel)
                .show();
    }

    public static void openWeb(Context context, Intent intent) {
        try {
            // Any intent with no app to handle it ends in the retry toast instead of a crash;
            // sendMail relies on this.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SafeToast.makeText(context, R.string.server_toast_plz_retry, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the system's notification settings of this app. */
    public static void openPushSetting(Activity activity) {
        if (activity == null) return;
        // The app notification settings screen is tried first. When no activity answers it, the
        // general app details screen for this package opens instead.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    public static void sendMail(Context context, String address, String content) {
        // The mailto scheme limits the handlers to mail apps and puts address in the recipient
        // field; content goes as the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_TEXT, content);
        openWeb(context, intent);
    }
}
