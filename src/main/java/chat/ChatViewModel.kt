/*
 * A plain holder of four LiveData fields shared by the input dialogs; checked starts false, while
 * the three texts start with no value.
 */
package chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The chat's input dialogs (dialog_title, dialog_input): the texts they show and the agreement
 * check box.
 */
class ChatViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val text = MutableLiveData<String>()
    val checked = MutableLiveData(false)
}
