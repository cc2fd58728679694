package app.giftskill.state

import io.reactivex.subjects.BehaviorSubject

class LatestIndexStore {
    /**
     * Starts at -1 and replays the latest value to each new subscriber.
     */
    val subject = BehaviorSubject.createDefault(-1)
}
