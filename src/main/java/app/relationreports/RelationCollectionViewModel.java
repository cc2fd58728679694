/*
 * Holds the relation shown on the collection screen, as a Triple of favor count, score and
 * relation text, plus the screen title that follows it. setRelation writes both together, so the
 * title always matches whether a relation is present. refreshRelation re-posts the current
 * relation as a new object so observers run again. Every write uses setValue, so callers must be
 * on the main thread.
 */
package app.relationreports;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnetra.hellobot.R;

import app.base.AuthViewModel;

import app.ui.text.ResourceText;

import kotlin.Triple;

public final class RelationCollectionViewModel extends AuthViewModel {
    /**
     * Starts with no value, so getRelation() gives null until setRelation or refreshRelation runs.
     */
    private final MutableLiveData<Triple<Integer, Integer, String>> mutableRelation = new MutableLiveData<>();
    private final LiveData<Triple<Integer, Integer, String>> relation;
    private final MutableLiveData<ResourceText> mutableTitle;
    /**
     * Null until the first setRelation, since no default title is set.
     */
    private final LiveData<ResourceText> title;

    /**
     * The exposed LiveData fields are the same objects as the mutable ones, typed read-only for
     * callers.
     */
    public RelationCollectionViewModel() {
        LiveData<Triple<Integer, Integer, String>> liveData = this.mutableRelation;
        this.relation = liveData;
        MutableLiveData<ResourceText> mutableLiveData = new MutableLiveData<>();
        this.mutableTitle = mutableLiveData;
        this.title = mutableLiveData;
    }

    public final LiveData<Triple<Integer, Integer, String>> getRelation() {
        return this.relation;
    }

    public final LiveData<ResourceText> getTitle() {
        return this.title;
    }

    /**
     * Passes an equal but new Triple to p, so observers get a fresh instance with the same values.
     * When there is no current value, null is passed instead.
     */
    public final void refreshRelation() {
        Triple<Integer, Integer, String> originConversation = this.relation.getValue();
        Triple<Integer, Integer, String> newConversation = null;
        // Example: a current value of (3, 80, "friend") posts a new Triple (3, 80, "friend"), not
        // the same reference.
        if (originConversation != null) {
            newConversation = new Triple<>(originConversation.getFirst(), originConversation.getSecond(), originConversation.getThird());
            this.mutableRelation.setValue(newConversation);
        }
        // Reached only when there was no current value. Setting null again still notifies
        // observers.
        if (newConversation == null) {
            this.mutableRelation.setValue(null);
        }
    }

    /**
     * If any argument is null, the relation is cleared and the collection title is shown. Only a
     * complete triple switches to the relationship-map title.
     */
    public final void setRelation(Integer favorCount, Integer score, String relationString) {
        // Each value is checked on its own. For example, favorCount 5 with a null score clears the
        // relation even though two values are present.
        if (favorCount == null || score == null || relationString == null) {
            this.mutableRelation.setValue(null);
            this.mutableTitle.setValue(new ResourceText(R.string.relation_collect_screen_title));
            return;
        }
        // The relation is set before the title, so an observer of the title already sees the new
        // relation.
        this.mutableRelation.setValue(new Triple<>(favorCount, score, relationString));
        this.mutableTitle.setValue(new ResourceText(R.string.skill_relationshipmap_screen_title));
    }
}
