package app.chatinput

import gr.m_2
import java.util.concurrent.TimeUnit

object DelayTrigger {

    /**
     * Every call waits 800 ms, whatever the list contains.
     */
    fun delayEmission(list: ArrayList<*>): m_2<Long> {
        val duration = 800L
        val timeUnit = TimeUnit.MILLISECONDS
        return m_2.w0(duration, timeUnit)
    }
}
