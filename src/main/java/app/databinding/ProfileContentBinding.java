/*
 * Holds direct references to a LinearLayout-rooted section's two text labels and three
 * RecyclerViews, found once by id in bind. Beyond these final fields it keeps no observers or
 * later state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

/**
 * Plain view binding for the profile tab's content section (profile_signin's rows, under the id
 * content): the emoji and birthday list labels and, each under its row's label, the result image,
 * relation result and AI profile grids.
 */
public final class ProfileContentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootLayout;
    public final TextView myEmojiTitle;
    public final TextView birthdayListLabel;
    public final RecyclerView resultHistoryList;
    public final RecyclerView relationResultList;
    public final RecyclerView aiProfileList;

    /**
     * Private, so bind is the only way to build an instance, and only after all five views are
     * found.
     */
    private ProfileContentBinding(LinearLayout root, TextView emojiTitle, TextView birthdayLabel, RecyclerView resultHistory, RecyclerView relationResult, RecyclerView aiProfile) {
        rootLayout = root;
        myEmojiTitle = emojiTitle;
        birthdayListLabel = birthdayLabel;
        resultHistoryList = resultHistory;
        relationResultList = relationResult;
        aiProfileList = aiProfile;
    }

    /**
     * Looks up the views one at a time; the exception names the first view that is missing.
     */
    public static ProfileContentBinding bind(View view) {
        // i always holds the id being looked up, so after any miss it still names that view for
        // the message below.
        int i = R.id.tv_title_sticker;
        // Returns null when no child with this id is found, which ends the chain of checks.
        TextView emojiTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (emojiTitle != null) {
            i = R.id.subtitle_text;
            TextView birthdayLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (birthdayLabel != null) {
                i = R.id.result_history_list;
                RecyclerView resultHistory = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (resultHistory != null) {
                    i = R.id.relation_result_list;
                    RecyclerView relationResult = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (relationResult != null) {
                        i = R.id.rv_ai_profile_preview;
                        RecyclerView aiProfile = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (aiProfile != null) {
                            // The root must be a LinearLayout or this cast throws
                            // ClassCastException.
                            return new ProfileContentBinding((LinearLayout) view, emojiTitle, birthdayLabel, resultHistory, relationResult, aiProfile);
                        }
                    }
                }
            }
        }
        // Turns the missing id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        // Fails with NullPointerException instead of returning null, so callers never get a
        // binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
