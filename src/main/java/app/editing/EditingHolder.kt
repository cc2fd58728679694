/*
 * Keeps edit mode as two BehaviorSubjects, each seeded so a new subscriber gets a value at once:
 * editing starts false and the selection starts empty. select, deselect and reset each push a
 * whole new list instead of changing the old one.
 */
package app.editing

import io.reactivex.subjects.BehaviorSubject

/**
 * The edit mode of the result history list, shared by the list and its pages: whether editing is
 * on, and the seqs of the histories selected for deletion.
 */
class EditingHolder {
    private val editing: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val selectedSeqs: BehaviorSubject<List<Int>> = BehaviorSubject.createDefault(emptyList())

    fun editing(): BehaviorSubject<Boolean> = editing

    fun selectedSeqs(): BehaviorSubject<List<Int>> = selectedSeqs

    fun select(seq: Int) {
        val seqs = selectedSeqs.value.orEmpty()
        // A seq already in the list is skipped, so calling select(5) twice leaves [5] and emits
        // only once.
        if (seq !in seqs) selectedSeqs.onNext(seqs + seq)
    }

    fun deselect(seq: Int) {
        // Minus drops the seq if it is present; for a seq that was never selected, the same
        // contents are emitted again.
        selectedSeqs.onNext(selectedSeqs.value.orEmpty() - seq)
    }

    /** Clears the selection. */
    fun reset() {
        selectedSeqs.onNext(emptyList())
    }
}
