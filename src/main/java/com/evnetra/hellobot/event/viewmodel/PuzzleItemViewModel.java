/*
 * Backs one puzzle cell. The held puzzle's image URL is copied into a bindable field, the
 * puzzleImage adapter loads that URL or a question-card placeholder when it is null, and a click
 * opens PuzzleDetailDialog for puzzles that allow detail.
 */
package com.evnetra.hellobot.event.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.PuzzleDetailDialog;
import com.evnetra.hellobot.event.model.EventPuzzle;

public class PuzzleItemViewModel extends BaseObservable {

    private final ObservableField<EventPuzzle> observablePuzzle;

    public final ObservableField<String> imageUrl;

    public PuzzleItemViewModel() {
        this.observablePuzzle = new ObservableField<>();
        this.imageUrl = new ObservableField<>();

        observablePuzzle.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                EventPuzzle puzzle = getPuzzle();
                if (puzzle == null) {
                    return;
                }
                imageUrl.set(puzzle.getImageUrl());
            }
        });
    }

    /**
     * A null puzzle is stored but not copied, so imageUrl keeps the previous value while
     * clickPuzzle sees null and ignores clicks.
     */
    public void setPuzzle(@Nullable EventPuzzle puzzle) {
        observablePuzzle.set(puzzle);
    }

    @Nullable
    public EventPuzzle getPuzzle() {
        return observablePuzzle.get();
    }

    /**
     * The view's context must itself be an AppCompatActivity to supply the support
     * FragmentManager; with any other context the click does nothing.
     */
    public void clickPuzzle(View view) {
        if (view == null || view.getContext() == null ||
                !AppCompatActivity.class.isInstance(view.getContext())) {
            return;
        }

        EventPuzzle puzzle = getPuzzle();
        // Puzzles whose detail is disabled ignore the click.
        if (puzzle == null || !puzzle.isEnableDetail()) {
            return;
        }

        AppCompatActivity context = (AppCompatActivity) view.getContext();
        PuzzleDetailDialog.show(context, context.getSupportFragmentManager(), getPuzzle());
    }

    @BindingAdapter("puzzleImage")
    public static void loadPuzzleImage(ImageView imageView, String imageUrl) {
        if (imageView == null) {
            return;
        }
        // A null URL shows the bundled question-card drawable instead of leaving the view empty or
        // showing a recycled row's old image. Both loads use the application context, so they are
        // not tied to the screen's lifecycle.
        if (imageUrl == null) {
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(R.drawable.img_event_questioncard).into(imageView);

        } else {
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(imageUrl).into(imageView);
        }
    }
}
