/*
 * Reads deep-link parameters from intents and builds app-scheme URLs. The parse methods check
 * intent extras first and fall back to the intent's data URI, returning pairs holding null or -1
 * where nothing is found. The generateScheme overloads gather host, chatbot, fixed menu, title and
 * redirect URL from extras, a JSON object or a map, and pass them to one private builder that
 * checks the host and assembles the URL; generateIntent wraps a URL in a VIEW intent. Parameter
 * keys and host names come from string resources.
 */
package com.evnetra.hellobot.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.SafeInteger;

import java.util.Map;

import org.json.JSONObject;

public class DeepLinkUtils {

    @NonNull public static Pair<String, String> parseWebParams(@NonNull Context context, @Nullable Intent intent) {
        Pair<String, String> params = new Pair<>(null, null);
        if(intent == null) {
            return params;
        }

        Pair<String, String> paramsIntent = parseWebIntentParams(context, intent.getExtras());
        // Extras win only when title and URL are both present; one alone falls through to the URI,
        // which then supplies both values.
        if(paramsIntent.first != null && paramsIntent.second != null) {
            params = paramsIntent;
        } else {
            params = parseWebUriParams(context, intent.getData());
        }
        return params;
    }

    @NonNull private static Pair<String, String> parseWebIntentParams(@NonNull Context context, @Nullable Bundle extras) {
        Pair<String, String> params = new Pair<>(null, null);

        if(extras != null) {
            String key = context.getString(R.string.param_key_title);
            // A missing key yields null through the default argument.
            String title = extras.getString(key, null);

            key = context.getString(R.string.param_key_redirect_url);
            String redirectUrl = extras.getString(key, null);
            params = new Pair<>(title, redirectUrl);
        }
        return params;
    }

    @NonNull private static Pair<String, String> parseWebUriParams(@NonNull Context context, @Nullable Uri uri) {
        Pair<String, String> params = new Pair<>(null, null);

        // Both values come from the query string of the data URI.
        if(uri != null && uri.getQueryParameterNames() != null) {
            String key = context.getString(R.string.param_key_title);
            String title = uri.getQueryParameter(key);

            key = context.getString(R.string.param_key_redirect_url);
            String redirectUrl = uri.getQueryParameter(key);
            params = new Pair<>(title, redirectUrl);
        }
        return params;
    }

    @NonNull public static Pair<Integer, String> parseChatroomParams(@NonNull Context context, @Nullable Intent intent) {
        Pair<Integer, String> params = new Pair<>(-1, null);
        if(intent == null) {
            return params;
        }

        Pair<Integer, String> paramsIntent = parseChatroomIntentParams(context, intent.getExtras());
        // Extras win only for a chatbot number above zero; a missing key yields -1 and falls
        // through to the URI path.
        if(paramsIntent.first != null && paramsIntent.first > 0) {
            params = paramsIntent;
        } else {
            params = parseChatroomUriParams(context, intent.getData());
        }
        return params;
    }

    @NonNull private static Pair<Integer, String> parseChatroomIntentParams(@NonNull Context context, @Nullable Bundle extras) {
        Pair<Integer, String> params = new Pair<>(-1, null);

        if(extras != null) {
            String key = context.getString(R.string.param_key_chatbot);
            int chatbot = extras.getInt(key, -1);

            key = context.getString(R.string.param_key_fixed_menu);
            String fixedMenu = extras.getString(key, null);

            params = new Pair<>(chatbot, fixedMenu);
        }
        return params;
    }

    @NonNull private static Pair<Integer, String> parseChatroomUriParams(@NonNull Context context, @Nullable Uri uri) {
        Pair<Integer, String> params = new Pair<>(-1, null);

        if(uri != null && uri.getPath() != null) {
            String path = uri.getPath();
            // Every slash is removed before parsing, with -1 passed as the default, e.g. path
            // "/123" becomes "123" and "/12/3" also becomes "123".
            int chatbot = SafeInteger.parseInt(path.replaceAll("/", ""), -1);

            String fixedMenu = null;
            // The fixed menu is read only when the query names include its key.
            if(uri.getQueryParameterNames() != null && uri.getQueryParameterNames().contains(context.getString(R.string.param_key_fixed_menu))) {
                fixedMenu = uri.getQueryParameter(context.getString(R.string.param_key_fixed_menu));
            }

            params = new Pair<>(chatbot, fixedMenu);
        }
        return params;
    }

    @Nullable public static String generateScheme(@NonNull Context context, @Nullable Intent intent) {
        // A null intent and an intent without extras both give null.
        if (intent == null || intent.getExtras() == null) {
            return null;
        }

        Bundle extras = intent.getExtras();
        String host = extras.getString(context.getString(R.string.param_key_host));
        String chatbot = extras.getString(context.getString(R.string.param_key_chatbot));
        String fixedMenu = extras.getString(context.getString(R.string.param_key_fixed_menu));
        String title = extras.getString(context.getString(R.string.param_key_title));
        String redirectUrl = extras.getString(context.getString(R.string.param_key_redirect_url));

        // Without a host nothing is built, unlike the map overload, which still returns the bare
        // scheme.
        if (host == null) {
            return null;
        }

        return generateScheme(context, host, chatbot, fixedMenu, title, redirectUrl);
    }

    @NonNull public static Intent generateIntent(@NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // CLEAR_TOP brings an existing instance of the target activity forward and finishes the
        // activities above it; NO_ANIMATION suppresses the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Nullable public static String generateScheme(@NonNull Context context, @Nullable JSONObject data) {
        if (data == null) {
            return null;
        }
        // optString with a null fallback gives null for an absent key, so a null host means the
        // key is missing.
        String host = data.optString(context.getString(R.string.param_key_host), null);
        String chatbot = data.optString(context.getString(R.string.param_key_chatbot), null);
        String fixedMenu = data.optString(context.getString(R.string.param_key_fixed_menu), null);
        String title = data.optString(context.getString(R.string.param_key_title), null);
        String redirectUrl = data.optString(context.getString(R.string.param_key_redirect_url), null);

        if (host == null) {
            return null;
        }

        return generateScheme(context, host, chatbot, fixedMenu, title, redirectUrl);
    }

    @NonNull public static Intent generateIntent(@NonNull Context context, @Nullable Map<String, String> data) {
        // The URL is never null; at least it is the scheme followed by "://".
        return generateIntent(generateScheme(context, data));
    }

    @NonNull private static String generateScheme(@NonNull Context context, @Nullable Map<String, String > data) {
        String url = context.getString(R.string.hellobot_scheme);
        url += "://";
        // A null or empty map, or one without a host, yields the bare scheme with no host rather
        // than the builder's friends fallback.
        if (data != null && data.size() > 0) {
            String host = data.get(context.getString(R.string.param_key_host));
            String chatbot = data.get(context.getString(R.string.param_key_chatbot));
            String fixedMenu = data.get(context.getString(R.string.param_key_fixed_menu));
            String title = data.get(context.getString(R.string.param_key_title));
            String redirectUrl = data.get(context.getString(R.string.param_key_redirect_url));

            if (host == null) {
                return url;
            }

            url = generateScheme(context, host, chatbot, fixedMenu, title, redirectUrl);
        }
        return url;
    }

    /**
     * Host matching is case-insensitive. The chatbot path applies to friends and chatroom, while
     * the fixed menu query applies only to chatroom. A web link needs both title and URL. Any
     * other host falls back to friends. Parameter values are inserted through string resources;
     * only the redirect URL is URL-encoded here.
     */
    @NonNull private static String generateScheme(@NonNull Context context, @NonNull String host,
                                                  @Nullable String chatbot, @Nullable String fixedMenu,
                                                  @Nullable String title, @Nullable String redirectUrl) {
        String url = context.getString(R.string.hellobot_scheme);
        url += "://";
        // Comparison and output both use the lowercased host.
        host = host.toLowerCase();
        if (host.equals(context.getString(R.string.host_friends)) || host.equals(context.getString(R.string.host_chatroom))) {
            String path = "";
            // With chatbot "12" and a fixed menu on the chatroom host, the path becomes "/12?"
            // followed by the formatted fixed-menu resource; on the friends host the menu is
            // dropped.
            if(chatbot != null) {
                path += "/" + chatbot;
            }
            if (host.equals(context.getString(R.string.host_chatroom)) && fixedMenu != null) {
                path += "?" + context.getString(R.string.param_value_fixed_menu, fixedMenu);
            }
            host += path;
        } else if (host.equals(context.getString(R.string.host_web))) {
            if (title != null && redirectUrl != null) {
                String query = "?";
                query += context.getString(R.string.param_value_title, title);
                query += "&";
                query += context.getString(R.string.param_value_redirect_url, Uri.encode(redirectUrl));
                host += query;
            } else {
                // A missing title or URL discards the web host, which then falls back to friends
                // with no query.
                host = null;
            }
        } else if (host.equals(context.getString(R.string.host_chat)) || host.equals(context.getString(R.string.host_heart)) || host.equals(context.getString(R.string.host_more))) {
            // valid hosts without path or query
        } else {
            host = null;
        }

        if (host == null) {
            host = context.getString(R.string.host_friends);
        }

        url += host;
        return url;
    }
}
