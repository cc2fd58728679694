/*
 * Plain holder for an event's schedule: start, end and quit dates, two end times kept as longs,
 * and a flag telling whether the event has started. isRunning combines that flag with the event
 * end time.
 */
package com.evnetra.hellobot.event.model;

import androidx.annotation.NonNull;

import java.util.Date;

public class EventTime {
    @NonNull
    private Date start;
    @NonNull
    private Date end;
    @NonNull
    private Date quit;

    private long gameEndTime;
    private long eventEndTime;

    private boolean isStart;

    public EventTime(@NonNull Date start, @NonNull Date end, @NonNull Date quit, long gameEndTime, long eventEndTime, boolean isStart) {
        this.start = start;
        this.end = end;
        this.quit = quit;
        this.gameEndTime = gameEndTime;
        this.eventEndTime = eventEndTime;
        this.isStart = isStart;
    }

    @NonNull
    public Date getStart() {
        return start;
    }

    public void setStart(@NonNull Date start) {
        this.start = start;
    }

    @NonNull
    public Date getEnd() {
        return end;
    }

    public void setEnd(@NonNull Date end) {
        this.end = end;
    }

    @NonNull
    public Date getQuit() {
        return quit;
    }

    public void setQuit(@NonNull Date quit) {
        this.quit = quit;
    }

    public long getGameEndTime() {
        return gameEndTime;
    }

    public void setGameEndTime(long gameEndTime) {
        this.gameEndTime = gameEndTime;
    }

    public long getEventEndTime() {
        return eventEndTime;
    }

    public void setEventEndTime(long eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * Overloads setStart(Date). This overload changes only the started flag.
     */
    public void setStart(boolean start) {
        isStart = start;
    }

    /**
     * True only when the flag is set and eventEndTime is positive. With isStart true and
     * eventEndTime 0, it returns false.
     */
    public boolean isRunning() {
        return isStart() && getEventEndTime() > 0;
    }
}
