package app.search.state

import io.reactivex.subjects.BehaviorSubject

class SelectionState {
  val tabSubject = BehaviorSubject.create<String>()
  val selectedSubject = BehaviorSubject.create<Int>()

  /**
   * 이미 선택된 아이템이 또 클릭되면 -1을 emit한다.
   * 단, 아이템이 10000일 때는 이미 선택되어 있어도 그대로 emit한다.
   */
  fun toggleSelection(position: Int) {
    // A null current value counts as no selection, so the first click always emits the position.
    val selected = selectedSubject.getValue()
    if (selected == null || selected != position || position == 10000) {
      selectedSubject.onNext(position)
    } else {
      selectedSubject.onNext(-1)
    }
  }
}
