/*
 * Holds one event's progress and its puzzles, filled either by the full constructor or by decode
 * from a JSON response. decode reads the counters and the shared flag from the nested eventInfo
 * object. It hands the questList array to JSONDecoder as EventPuzzle objects. The result is
 * accepted only when the declared total equals the number of puzzles decoded.
 */
package com.evnetra.hellobot.event.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnetra.hellobot.utils.parser.Decodable;
import com.evnetra.hellobot.utils.parser.JSONDecoder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Event extends Decodable {
    private int seq;
    private int totalCount;
    private int currentCount;
    private boolean isShared;

    /**
     * Fixed grid width, so getColumn always returns 3.
     */
    private final int column = 3;
    @NonNull
    private ArrayList<EventPuzzle> puzzles;

    public Event() {
        super("Event Info");

        isShared = false;
    }

    /**
     * Chains to the no-argument constructor first so that the Decodable label is set. The puzzles
     * list is stored as the caller passed it.
     */
    public Event(int seq, int totalCount, int currentCount, boolean isShared, @NonNull ArrayList<EventPuzzle> puzzles) {
        this();

        this.seq = seq;
        this.totalCount = totalCount;
        this.currentCount = currentCount;
        this.isShared = isShared;
        this.puzzles = puzzles;
    }

    public int getSeq() {
        return seq;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    public int getColumn() {
        return column;
    }

    @NonNull
    public ArrayList<EventPuzzle> getPuzzles() {
        return puzzles;
    }

    public void setPuzzles(@NonNull ArrayList<EventPuzzle> puzzles) {
        this.puzzles = puzzles;
    }

    @Override
    @Nullable
    public Decodable decode (JSONObject jsonObject) {
        start();

        try {
            JSONObject eventInfo = jsonObject.getJSONObject("eventInfo");
            this.seq = eventInfo.getInt("seq");
            this.totalCount = eventInfo.getInt("totalCount");
            this.currentCount = eventInfo.getInt("currentCount");
            // The shared flag comes from the JSON key isShowSharedPopup.
            this.isShared = eventInfo.getBoolean("isShowSharedPopup");
            // JSONDecoder receives the whole top-level object as a string, so questList is looked
            // up beside eventInfo, not inside it.
            this.puzzles = JSONDecoder.decodeArray(EventPuzzle.class, jsonObject.toString(), "questList");

            // A mismatch, such as totalCount 9 with 8 decoded puzzles, makes decode return null,
            // while the fields already assigned stay on this object.
            if (this.totalCount != this.puzzles.size()) {
                return null;
            }
        } catch (JSONException e) {
            error();
            e.printStackTrace();
            return null;
        }


        return this;
    }
}
