/*
 * Places one puzzle image in a grid. decode reads its image URL and grid position, and the margin
 * methods turn that position into pixel offsets for a given column count. Both margins use one
 * cell width: the screen width minus two horizontal margins, divided by the column count.
 */
package com.evnetra.hellobot.event.model;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.parser.Decodable;

import org.json.JSONException;
import org.json.JSONObject;

public class PuzzleComponent extends Decodable{
    @NonNull
    private String imageUrl;
    private int position;

    public PuzzleComponent() {
        super("PuzzleComponent");
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(@NonNull String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTopMargin (Context context, final int column) {
        // The row is position / column in integer division. With screen width 1080, margin 30 and
        // 3 columns, the cell is 340 pixels, so position 4 sits in row 1 and gets 340. The cell
        // width is divided as integers before the float cast, so any remainder is dropped.
        return (int) ((float)(position / column) * ((Manager.getScreenWidth(context) - 2 * context.getResources().getDimensionPixelSize(R.dimen.event_puzzle_horizontal_margin)) / column));
    }

    public int getLeftMargin (Context context, final int column) {
        // The column is position % column. Position 4 in 3 columns sits in column 1, which gives
        // 340 with the same 340-pixel cell.
        return (int) ((float)((Manager.getScreenWidth(context) - 2 * context.getResources().getDimensionPixelSize(R.dimen.event_puzzle_horizontal_margin)) / column) * (position % column));
    }

    @Override
    @Nullable
    public Decodable decode(JSONObject jsonObject) {
        start();

        try {
            position = jsonObject.getInt("position");

            imageUrl = jsonObject.getString("image");

            end();
        } catch (JSONException e) {
            error();
            e.printStackTrace();

            return null;
        }

        return this;
    }
}
