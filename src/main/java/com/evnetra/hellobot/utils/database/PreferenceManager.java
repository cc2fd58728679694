/*
 * Keeps the app's small saved settings in one private SharedPreferences file, taking every key
 * name and the date format from string resources. One lazily built instance is shared. Each save
 * method posts a Runnable to a single background HandlerThread, so writes leave the caller's
 * thread and run one at a time in posting order. Each getter reads the in-memory preferences
 * directly on the caller's thread, so a read made right after a save can still see the old value
 * until the posted write has run. Stored values cover tokens, timestamps, flags, app versions and
 * a comma-separated list of chatroom numbers.
 */
package com.evnetra.hellobot.utils.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.main.MainTab;
import resource.ResourceProvider;
import com.evnetra.hellobot.utils.parser.DateParser;
import com.evnetra.hellobot.utils.parser.JSONParser;

import java.util.Date;

public class PreferenceManager {

    /**
     * The volatile field together with the synchronized getInstance ensures at most one instance
     * is built and that other threads see its reference once it is published.
     */
    private static volatile PreferenceManager instance;

    private final Resources resources;
    private volatile SharedPreferences pref;
    /**
     * This single worker thread's Looper drives preferenceHandler; the constructor starts it and
     * only destroyThread stops it.
     */
    private final HandlerThread handlerThread = new HandlerThread("Preference");
    private final Handler preferenceHandler; // handle preference check.
    private final Handler mainHandler;

    /**
     * Clears login-related values by posting seven separate writes that run in this order on the
     * preference thread after this method returns. As a result, getAccessToken called immediately
     * afterwards may still return the old token. Passing null to putString removes a key, so the
     * token and passcode getters then fall back to null.
     */
    public static void resetLoginPreference(Context context) {
        getInstance(context).saveAccessToken(null);
        getInstance(context).saveRefreshToken(null);
        getInstance(context).saveNoticeCloseTime(null);
        getInstance(context).resetSpendHeartFlag();
        getInstance(context).resetChatroom();
        getInstance(context).savePasscode(null);
        getInstance(context).saveFingerprintEnabled(false);
    }

    /**
     * Asks the looper to stop once the messages already due are handled. After that the looper
     * refuses new posts, so a save made later on this same instance does not reach the
     * preferences.
     */
    public void destroyThread() {
        this.handlerThread.quitSafely();
    }

    /**
     * Every save method goes through here; the Handler is bound to one looper, so the posted
     * runnables execute one after another in posting order.
     */
    private void executeAtThread(Runnable runnable) {
        this.preferenceHandler.post(runnable);
    }

    /**
     * The context of the first call decides the preference file and the main looper. Later calls
     * ignore their argument and return the same instance.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context);
        }
        return instance;
    }

    private PreferenceManager(Context context) {
        // Reads the preference file name from resources and opens that file in private mode before
        // the writer thread is set up.
        this.resources = ResourceProvider.getInstance(context).getResources();
        this.pref = context.getSharedPreferences(this.resources.getString(R.string.preference_name), Context.MODE_PRIVATE);
        // The thread must be started before getLooper is called, since getLooper returns null for
        // a thread that is not alive.
        this.handlerThread.start();
        this.preferenceHandler = new Handler(this.handlerThread.getLooper());
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Marks the first launch as done; isFirst keeps returning its default of true until this
     * posted write has run.
     */
    public void saveFirstFlag() {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(resources.getString(R.string.key_first_launch_flag), false);
                editor.commit();
            }
        });
    }

    public boolean isFirst() {
        return pref.getBoolean(resources.getString(R.string.key_first_launch_flag), true);
    }

    // 핸들러를 이용하여 저장해야함.
    public void saveInstallTime() {
        // The check and the write both happen on the preference thread, so the first saved install
        // time is kept and later calls leave it untouched.
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                String installIso = pref.getString(resources.getString(R.string.key_app_install_time), null);
                if (installIso == null) {
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(resources.getString(R.string.key_app_install_time), DateParser.dateToString(resources.getString(R.string.preference_date_format), new Date()));
                    editor.commit();
                }
            }
        });

    }

    @Nullable
    public Date getInstallTime() {
        String installIso = this.pref.getString(this.resources.getString(R.string.key_app_install_time), null);
        if (installIso == null) {
            return null;
        } else {
            Date install = DateParser.stringToDate(this.resources.getString(R.string.preference_date_format), installIso);
            // A stored value that no longer parses with the preference format is replaced by the
            // current time right here on the calling thread. This call still returns null, and the
            // next call returns the newly written time.
            if (install == null) {
                SharedPreferences.Editor editor = this.pref.edit();
                editor.putString(this.resources.getString(R.string.key_app_install_time), DateParser.dateToString(this.resources.getString(R.string.preference_date_format), new Date()));
                editor.commit();
            }
            return install;
        }
    }

    public void saveLastTabPosition(int position) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt(resources.getString(R.string.key_last_tab_position), position);
                // Unlike the other saves this uses apply, which updates the in-memory value at
                // once and writes to disk in the background.
                editor.apply();
            }
        });

    }

    public int getLastTabPosition() {
        int position = this.pref.getInt(this.resources.getString(R.string.key_last_tab_position), MainTab.FRIENDS.getPosition());
        // Both the default and any stored position that MainTab rejects end up as the FRIENDS tab
        // position.
        if (MainTab.isValidPosition(position)) {
            return position;
        } else {
            return MainTab.FRIENDS.getPosition();
        }
    }

    public void saveReviewPopupTime() {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(resources.getString(R.string.key_review_popup_time), DateParser.dateToString(resources.getString(R.string.preference_date_format), new Date()));
                editor.commit();
            }
        });
    }

    @Nullable
    public Date getReviewPopupTime() {
        String reviewIso = this.pref.getString(this.resources.getString(R.string.key_review_popup_time), null);
        if (reviewIso == null) {
            return null;
        } else {
            // An unparsable stored value yields whatever stringToDate returns, which
            // getInstallTime treats as null; nothing is rewritten here.
            return DateParser.stringToDate(this.resources.getString(R.string.preference_date_format), reviewIso);
        }
    }

    public void resetSpendHeartFlag() {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(resources.getString(R.string.key_spend_heart_contents), false);
                editor.commit();
            }
        });
    }

    public void saveSpendHeartFlag() {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(resources.getString(R.string.key_spend_heart_contents), true);
                editor.commit();
            }
        });
    }

    public boolean getSpendHeartFlag() {
        // resetSpendHeartFlag writes false and saveSpendHeartFlag writes true to this key; a
        // missing key reads as false.
        return this.pref.getBoolean(this.resources.getString(R.string.key_spend_heart_contents), false);
    }

    public void saveReviewFlag() {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(resources.getString(R.string.key_already_write_review), true);
                editor.commit();
            }
        });
    }

    public boolean getReviewFlag() {
        // Reads false until saveReviewFlag's posted write has stored true; nothing in this class
        // sets it back to false.
        return this.pref.getBoolean(this.resources.getString(R.string.key_already_write_review), false);
    }

    /**
     * Takes the raw token response text and lets JSONParser pull out the access and refresh
     * tokens. With null input only the access token is cleared: the refresh-token put is skipped,
     * and putString with null removes the access key.
     */
    public void saveToken(final String tokenString) {

        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                String accessToken = null;
                // Save Access, Refresh Token
                if (tokenString != null) {
                    accessToken = JSONParser.parseAccessToken(tokenString);
                    String refreshToken = JSONParser.parseRefreshToken(tokenString);
                    editor.putString(resources.getString(R.string.key_refresh_token), refreshToken);
                }
                editor.putString(resources.getString(R.string.key_access_token), accessToken);
                editor.commit();
            }
        });

    }

    public String getAccessToken() {
        return this.pref.getString(this.resources.getString(R.string.key_access_token), null);
    }

    public void saveAccessToken(final String accessToken) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(resources.getString(R.string.key_access_token), accessToken);
                editor.commit();
            }
        });
    }

    public String getRefreshToken() {
        return this.pref.getString(this.resources.getString(R.string.key_refresh_token), null);
    }

    public void saveRefreshToken(final String refreshToken) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(resources.getString(R.string.key_refresh_token), refreshToken);
                editor.commit();
            }
        });
    }

    @Nullable
    public Date getNoticeCloseTime() {
        String noticeClosedTime = this.pref.getString(this.resources.getString(R.string.key_notice_close_time), null);
        if (noticeClosedTime == null) {
            return null;
        } else {
            Date noticeDate = DateParser.stringToDate(this.resources.getString(R.string.preference_date_format), noticeClosedTime);
            // An unparsable stored time is treated as closed just now, rather than as never
            // closed.
            if (noticeDate == null) {
                return new Date();
            } else {
                return noticeDate;
            }
        }
    }

    public void saveNoticeCloseTime(final Date gc) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                // Writing null removes the key, so getNoticeCloseTime returns null afterwards.
                if (gc == null) {
                    editor.putString(resources.getString(R.string.key_notice_close_time), null);
                } else {
                    String gcString = DateParser.dateToString(resources.getString(R.string.preference_date_format), gc);
                    editor.putString(resources.getString(R.string.key_notice_close_time), gcString);
                }
                editor.commit();
            }
        });
    }

    /**
     * The caller chooses the key. The value is read with DateParser.ISOtoDateWithoutZone, paired
     * with saveProfileTime, which writes it with DateParser.dateToISO.
     */
    public Date getProfileTime(String key) {
        String idleTimeRaw = this.pref.getString(key, null);
        if (idleTimeRaw == null) {
            return null;
        } else {
            return DateParser.ISOtoDateWithoutZone(idleTimeRaw);
        }
    }

    public void saveProfileTime(final String key, final Date value) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                String valueString = DateParser.dateToISO(value);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(key, valueString);
                editor.commit();
            }
        });
    }

    public void resetChatroom() {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                // Stores an empty string instead of removing the key; getChatrooms and
                // getChatroomsArr default to the same empty string, so the two states read alike.
                editor.putString(resources.getString(R.string.key_chatrooms), "");
                editor.commit();
            }
        });
    }

    /**
     * Appends seq to the comma-separated chatroom list unless it is already present. Running on
     * the preference thread keeps two calls from interleaving their check and write. Example: a
     * stored "" becomes "12", then 7 gives "12,7", and 12 again leaves "12,7" unchanged.
     */
    public void saveChatroom(final int seq) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                boolean contains = containsChatroom(Integer.toString(seq));
                if (contains) return;

                String ids;
                // splitting an empty string yields one empty element, so test the raw string
                if (getChatrooms().isEmpty()) {
                    ids = Integer.toString(seq);
                } else {
                    ids = getChatrooms() + "," + seq;
                }
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(resources.getString(R.string.key_chatrooms), ids);
                editor.commit();
            }
        });
    }

    private String getChatrooms() {
        return this.pref.getString(this.resources.getString(R.string.key_chatrooms), "");
    }

    private String[] getChatroomsArr() {
        String ids = this.pref.getString(this.resources.getString(R.string.key_chatrooms), "");
        // An empty stored string splits into one empty element; containsChatroom never matches it,
        // because Integer.toString never returns an empty string.
        return ids.split(",");
    }

    private boolean containsChatroom(String chatroomSeq) {
        String[] ids = getChatroomsArr();

        for (String id : ids) {
            // Compares whole elements, so "12" is not found inside "112".
            if (id.equals(chatroomSeq)) {
                return true;
            }
        }
        return false;
    }

    public String getLatestAppVersion() {
        // Both version getters return 1.0.0 until a version has been saved under their key.
        return this.pref.getString(this.resources.getString(R.string.key_latest_version), "1.0.0");
    }

    public void setLatestAppVersion(final String version) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(resources.getString(R.string.key_latest_version), version);
                editor.commit();
            }
        });
    }

    public String getCurrentAppVersion() {
        return this.pref.getString(this.resources.getString(R.string.key_current_version), "1.0.0");
    }

    public void setCurrentAppVersion(final String version) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(resources.getString(R.string.key_current_version), version);
                editor.commit();
            }
        });
    }

    /**
     * Stores the passcode string exactly as given. A null, as sent by resetLoginPreference,
     * removes the key, so getPasscode returns null.
     */
    public void savePasscode(final String encryptedPasscode) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(resources.getString(R.string.key_user_passcode_for_lock), encryptedPasscode);
                editor.commit();
            }
        });
    }

    public String getPasscode() {
        return this.pref.getString(this.resources.getString(R.string.key_user_passcode_for_lock), null);
    }

    public void saveFingerprintEnabled(final boolean isFingerprintEnabled) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(resources.getString(R.string.key_fingerprint_status), isFingerprintEnabled);
                editor.commit();
            }
        });
    }

    public boolean isFingerprintEnabled() {
        // Reads false until a save has stored true; resetLoginPreference sets it back to false.
        return this.pref.getBoolean(this.resources.getString(R.string.key_fingerprint_status), false);
    }

    public void setPushStatus(final boolean status) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(resources.getString(R.string.key_push_status), status);
                editor.commit();
            }
        });
    }

    public boolean getPushStatus() {
        // Push counts as on until setPushStatus(false) has been written.
        return this.pref.getBoolean(this.resources.getString(R.string.key_push_status), true);
    }

    public boolean isPushSuggestAllow() {
        return this.pref.getBoolean(this.resources.getString(R.string.key_push_suggest_allow), false);
    }

    public void savePushSuggestAllow(final boolean flag) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(resources.getString(R.string.key_push_suggest_allow), flag);
                editor.commit();
            }
        });
    }

    public Date getPushDisallowTime() {
        String idleTimeRaw = this.pref.getString(this.resources.getString(R.string.key_push_disallow_time), null);
        if (idleTimeRaw == null) {
            return null;
        } else {
            return DateParser.ISOtoDateWithoutZone(idleTimeRaw);
        }
    }

    public void savePushDisallowTime(final Date value) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                // Written with DateParser.dateToISO and read back by getPushDisallowTime with
                // DateParser.ISOtoDateWithoutZone.
                String valueString = DateParser.dateToISO(value);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(resources.getString(R.string.key_push_disallow_time), valueString);
                editor.commit();
            }
        });
    }

    public int getPushDisallowNumber() {
        // Returns 0 until savePushDisallowNumber has stored a value; the count is whatever the
        // caller passes, with no increment done here.
        return this.pref.getInt(this.resources.getString(R.string.key_push_disallow_number), 0);
    }

    public void savePushDisallowNumber(final int number) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt(resources.getString(R.string.key_push_disallow_number), number);
                editor.commit();
            }
        });
    }

    public void saveVideoRewardCooltime() {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                // Stores the wall-clock time in epoch milliseconds; getVideoRewardCooltime returns
                // 0 when nothing has been saved.
                editor.putLong(resources.getString(R.string.key_reward_cooltime), System.currentTimeMillis());
                editor.commit();
            }
        });
    }

    public long getVideoRewardCooltime() {
        return this.pref.getLong(this.resources.getString(R.string.key_reward_cooltime), 0);
    }

    public void saveIsShowNumberOfTarot(final boolean isShow) {
        executeAtThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(resources.getString(R.string.key_is_show_number_of_tarot), isShow);
                editor.commit();
            }
        });
    }

    public boolean isShowNumberOfTarot() {
        // Defaults to true, so the number is shown until saveIsShowNumberOfTarot(false) has been
        // written.
        return this.pref.getBoolean(this.resources.getString(R.string.key_is_show_number_of_tarot), true);
    }

}
