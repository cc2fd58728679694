package offerwall.client

import gr.m_2
import gr.p_2
import gr.q_2

abstract class ApiSchedulerBase {
    /**
     * Both scheduler arguments come from single-letter factories, so which thread runs the work
     * and which receives results isn't shown here.
     */
    private fun <T> m_2<T>.applyIoMainSchedulers(): p_2<T> {
        return l0(hs.a_2.c())
            .U(jr.a_2.c())
    }

    /**
     * Returns a transformer so every call site applies the same schedulers through one
     * compose-style call.
     */
    protected fun <T> ioMainTransformer(): q_2<T, T> {
        return q_2 { upstream -> upstream.applyIoMainSchedulers() }
    }
}
