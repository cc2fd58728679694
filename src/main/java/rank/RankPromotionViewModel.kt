/*
 * Backs a rank promotion banner. setBanner stores a banner, and an observer spreads its texts,
 * image, link and colour codes into bindable fields. The colour codes pass through their own
 * private fields, whose observers parse them into int colours. A tap posts the link as a one-shot
 * event.
 */
package rank

import android.graphics.Color
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BindingObservableBase
import app.common.util.observeField
import com.evnetra.hellobot.rank.model.RankPromotionBanner
import livedata.Event2

class RankPromotionViewModel : BindingObservableBase() {

    private val banner = ObservableField<RankPromotionBanner?>()
    private val _clickEvent = MutableLiveData<Event2<CharSequence>>()
    val clickEvent: LiveData<Event2<CharSequence>> = _clickEvent

    val mainText = ObservableField<String?>()
    val subText = ObservableField<String?>()
    val imageUrl = ObservableField<String?>()
    val linkUrl = ObservableField<String?>()
    val textColor = ObservableInt()
    val backgroundColor = ObservableInt()
    private val textColorCode = ObservableField<String?>()
    private val backgroundColorCode = ObservableField<String?>()

    init {
        observeField(textColorCode) {
            // A null code leaves the previous colour. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            val code = it.get() ?: return@observeField
            textColor.set(Color.parseColor(code))
        }
        observeField(backgroundColorCode) {
            val code = it.get() ?: return@observeField
            backgroundColor.set(Color.parseColor(code))
        }
        observeField(banner) {
            // A null banner clears the texts, image and link. The colour ints keep their last
            // values because null codes are skipped above.
            val value = it.get()
            mainText.set(value?.mainText)
            subText.set(value?.subText)
            imageUrl.set(value?.imageUrl)
            textColorCode.set(value?.textColorCode)
            backgroundColorCode.set(value?.backgroundColorCode)
            linkUrl.set(value?.linkUrl)
        }
    }

    fun setBanner(value: RankPromotionBanner?) {
        banner.set(value)
    }

    fun onLinkClick() {
        // A null or empty link posts nothing.
        val url = linkUrl.get() ?: return
        if (url.isNotEmpty()) {
            _clickEvent.postValue(Event2(url))
        }
    }
}
