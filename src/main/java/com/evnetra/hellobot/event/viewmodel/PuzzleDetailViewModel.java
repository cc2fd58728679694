/*
 * Shows one puzzle's details in a dialog. Setting a puzzle copies its image URL, title, contents
 * and completion flag into bindable fields through a callback registered in the constructor.
 * closePopup forwards to the DialogHandler, which may be null, in which case the close is ignored.
 */
package com.evnetra.hellobot.event.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.event.model.EventPuzzle;
import com.evnetra.hellobot.utils.handler.DialogHandler;

public class PuzzleDetailViewModel extends BaseObservable {

    private final ObservableField<EventPuzzle> observablePuzzle;

    public final ObservableField<String> imageUrl;
    public final ObservableField<String> title;
    public final ObservableField<String> contents;
    public final ObservableBoolean isComplete;

    private final DialogHandler handler;

    public PuzzleDetailViewModel(@Nullable DialogHandler dialogHandler) {
        this.observablePuzzle = new ObservableField<>();
        this.imageUrl = new ObservableField<>();
        this.title = new ObservableField<>();
        this.contents = new ObservableField<>();
        this.isComplete = new ObservableBoolean();

        this.handler = dialogHandler;

        observablePuzzle.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EventPuzzle puzzle = getPuzzle();
                // Returning on null keeps the previous puzzle's values in the fields.
                if (puzzle == null) {
                    return;
                }

                imageUrl.set(puzzle.getImageUrl());
                title.set(puzzle.getTitle());
                contents.set(puzzle.getContents());

                PuzzleDetailViewModel.this.isComplete.set(puzzle.isComplete());
            }
        });
    }


    /**
     * Null is stored, but the callback copies nothing for it, so the dialog keeps the previous
     * puzzle's text and image.
     */
    public void setPuzzle(@Nullable EventPuzzle puzzle) {
        observablePuzzle.set(puzzle);
    }

    @Nullable
    public EventPuzzle getPuzzle() {
        return observablePuzzle.get();
    }

    /**
     * Dismissal is left to the handler; with no handler the dialog stays open.
     */
    public void closePopup() {
        if (handler == null) {
            return;
        }

        handler.closePopup();
    }
}
