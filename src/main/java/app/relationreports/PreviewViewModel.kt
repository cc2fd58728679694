/*
 * Holds the preview screen's load state and several one-shot event streams that the screen
 * collects. The state moves from Empty to Data through setPreviewUrl, and then to Finish through
 * updateState or to Error through markLoadFailed. The loading flag is kept separately and is only
 * read when Finish is built. The other methods push a value into a shared flow with tryEmit and no
 * replay, so an event sent while nothing is collecting is lost.
 */
package app.relationreports

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import ui.window.BaseViewModel
import webload.state.LoadState

class PreviewViewModel : BaseViewModel() {

    private val uiState = MutableStateFlow<LoadState>(LoadState.Empty)
    val uiStateFlow: StateFlow<LoadState> = uiState

    /**
     * DROP_OLDEST with one extra slot means tryEmit never fails: a second back request sent before
     * the first is collected replaces it.
     */
    private val backEventChannel =
        MutableSharedFlow<Unit>(
            replay = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
            extraBufferCapacity = 1
        )
    val backEvents = backEventChannel.asSharedFlow()

    private val refreshEventChannel =
        MutableSharedFlow<Unit>(
            replay = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
            extraBufferCapacity = 1
        )

    val refreshEvents = refreshEventChannel.asSharedFlow()

    /**
     * With the default overflow policy, tryEmit returns false and drops the message if one is
     * still waiting in the single slot for a slow collector.
     */
    private val toastEventChannel = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val toastEvents = toastEventChannel.asSharedFlow()

    private val linkEventChannel = MutableSharedFlow<Pair<String, String?>>(extraBufferCapacity = 1)
    val linkEvents = linkEventChannel.asSharedFlow()

    private val reloadEventChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val reloadEvents = reloadEventChannel.asSharedFlow()

    private val positionEventChannel = MutableSharedFlow<Pair<Int, Int>>(extraBufferCapacity = 1)
    val positionEvents = positionEventChannel.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    private val loadingFlow: StateFlow<Boolean> = loadingState

    fun sendLink(title: String, link: String) {
        linkEventChannel.tryEmit(Pair(title, link))
    }

    fun updateState() {
        (uiStateFlow.value as? LoadState.Data)?.let {
            uiState.value = LoadState.Finish(it.updateTargetReportSeq, loadingFlow.value)
        }
    }

    fun markLoadFailed() {
        // Unlike updateState, this applies to whatever state is current, carrying over its seq and
        // url.
        uiState.update { state ->
            LoadState.Error(updateTargetReportSeq = state.updateTargetReportSeq, url = state.url)
        }
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun requestBack() {
        backEventChannel.tryEmit(Unit)
    }

    fun requestRefresh() {
        refreshEventChannel.tryEmit(Unit)
    }

    fun showToast(messageId: Int) {
        toastEventChannel.tryEmit(messageId)
    }

    fun setPreviewUrl(
        url: String,
        reportSeq: Int?,
    ) {
        uiState.value = LoadState.Data(url = url, updateTargetReportSeq = reportSeq)
    }

    fun triggerReload() {
        reloadEventChannel.tryEmit(Unit)
    }

    fun sendPosition(group: Int, child: Int) {
        positionEventChannel.tryEmit(Pair(group, child))
    }
}
