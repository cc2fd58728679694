/*
 * Keeps the rows of the all results page and, through SelectionState, which skill row is opened.
 */
package com.evnetra.hellobot.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search.state.SelectionState

/** The "all" page of the search results: its rows and which skill row is opened up. */
class SearchResultAllViewModel : ViewModel() {

    private val items = MutableLiveData<ArrayList<Any>>(ArrayList())
    private val selection = SelectionState()

    fun getItems(): LiveData<ArrayList<Any>> = items

    fun setItems(list: List<Any>?) {
        // A null list clears the page; the rows are copied, so later changes to the caller's list
        // do not show here.
        items.value = ArrayList(list.orEmpty())
    }

    /** Opens the row at [position], or closes it when it is the open one. */
    fun toggle(position: Int) {
        selection.toggleSelection(position)
    }

    /** Whether the row at [position] is the opened one. */
    fun shouldShow(position: Int): Boolean = selection.selectedSubject.value == position
}
