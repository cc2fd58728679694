/*
 * Keeps the promotion popup state in a StateFlow. It starts as Dismissed, becomes Active with a
 * url and seq on showPromotion, and becomes Closed on dismiss.
 */
package com.evnetra.hellobot.promotion.viewmodel

import ui.window.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import model.PromotionPopupState

@HiltViewModel
class PromotionViewModel @Inject constructor(
) : BaseViewModel() {

    private val _state = MutableStateFlow<PromotionPopupState>(PromotionPopupState.Dismissed)
    val state: StateFlow<PromotionPopupState> = _state

    fun showPromotion(url: String, seq: Int?) {
        val promotion = PromotionPopupState.Active(url, seq)
        _state.value = promotion
    }

    fun dismiss() {
        // update carries the current state's url and seq into Closed.
        _state.update { PromotionPopupState.Closed(it.url, it.seq) }
    }
}
