/*
 * Backs the result image detail screen. Each piece of state lives in a private MutableLiveData and
 * is handed out as read-only LiveData through a getter, so views can observe it but can write only
 * through setLoading and setLink. onStart copies the base class's current data into imageData and
 * subscribes to the account name before the base start runs. loadSkill then fetches the skill
 * description for the image's fixedMenuSeq and fills chatbot name, icon and skill name on the main
 * thread. Rx subscriptions go into the inherited disposables, and the nested object sets
 * description text and margins from the hasCode attribute.
 */
package app.binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import livedata.Event2
import app.error.ErrorReporter
import app.common.util.subscribeObservable
import network.FallbackApiErrorObserver
import result.repository.ResultRepository
import session.AppSession
import com.evnetra.hellobot.R
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.result_image.model.ResultBottomNotice
import com.evnetra.hellobot.result_image.model.ResultImage
import com.evnetra.hellobot.skill.model.SkillDescription
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

/**
 * 결과물 상세 뷰 모델
 */
class ResultImageViewModel(
  val resultImageNotice: ResultBottomNotice,
  private val cache: AppSession,
  private val api: ResultRepository,
) : ViewModelBase<ResultImage>(cache) {

  private val noticeClicks = MutableLiveData<Event2<Unit>>()
  private val noticeClickEvents: LiveData<Event2<Unit>> = noticeClicks
  private val closeClicks = MutableLiveData<Event2<Unit>>()
  private val closeClickEvents: LiveData<Event2<Unit>> = closeClicks
  private val imageData = MutableLiveData<ResultImage>()
  private val imageDataLive: LiveData<ResultImage> = imageData
  private val link = MutableLiveData<String>()
  private val linkLive: LiveData<String> = link
  /**
   * Starts false; loadSkill sets it from whether it received an image.
   */
  private val hasImage = MutableLiveData(false)
  private val hasImageLive: LiveData<Boolean> = hasImage
  private val iconUrl = MutableLiveData<String>()
  private val iconUrlLive: LiveData<String> = iconUrl
  private val skillName = MutableLiveData<String>()
  private val skillNameLive: LiveData<String> = skillName
  /**
   * Reads true until onChatbotChanged receives null.
   */
  private val hasChatbot = MutableLiveData(true)
  private val hasChatbotLive: LiveData<Boolean> = hasChatbot
  private val chatbot = MutableLiveData<ChatbotData>()
  private val chatbotLive: LiveData<ChatbotData> = chatbot
  private val chatbotName = MutableLiveData<String>()
  private val chatbotNameLive: LiveData<String> = chatbotName
  private val userName = MutableLiveData<String>()
  private val userNameLive: LiveData<String> = userName
  private val loading = MutableLiveData<Boolean>()
  private val loadingLive: LiveData<Boolean> = loading

  /**
   * When the base data is null the copy is skipped and imageData stays empty; each call adds
   * another account subscription to disposables.
   */
  override fun onStart() {
    data.get()?.let {
      imageData.value = it
    }
    loadUserName()
    super.onStart()
  }

  override fun loadSkill(imageData: ResultImage?) {
    super.loadSkill(imageData)
    // hasImage follows the argument, but the request below reads the base data, and the !! throws
    // a NullPointerException if that is null, whatever the argument was.
    hasImage.value = imageData != null
    val image = data.get()!!
    // Errors clear loading in doOnError before the observer sees them; success leaves loading
    // unchanged.
    disposables += api
      .fetchSkillDescription(image.fixedMenuSeq)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError { setLoading(false) }
      .subscribeWith(object : FallbackApiErrorObserver<SkillDescription>() {
        override fun onSuccess(skillDescription: SkillDescription) {
          // A description without a chatbot sets chatbotName to null.
          chatbotName.value = skillDescription.chatbot?.name
          iconUrl.value = skillDescription.iconUrl
          skillName.value = skillDescription.name
        }

        // Runs the fallback handling first, then sends the throwable to the error reporter.
        override fun onError(e: Throwable) {
          super.onError(e)
          ErrorReporter.report(e)
        }

        // Error text that arrives here is only written to the debug log.
        override fun showError(error: String) {
          Timber.d(error)
        }
      })
  }

  private fun loadUserName() {
    // Subscribes through AppSession itself rather than the cache field; each account it emits
    // replaces userName on the main thread.
    disposables += AppSession
      .observeAccount()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeObservable {
        userName.value = it.name
      }
  }

  fun onNoticeClick() {
    noticeClicks.value = Event2(Unit)
  }

  fun onCloseClick() {
    closeClicks.value = Event2(Unit)
  }

  /**
   * Getters return the read-only LiveData views of the private fields.
   */
  fun getNoticeClicks(): LiveData<Event2<Unit>> = noticeClickEvents

  fun getCloseClickEvents(): LiveData<Event2<Unit>> = closeClickEvents

  fun getImageData(): LiveData<ResultImage> = imageDataLive

  fun getLink(): LiveData<String> = linkLive

  fun getUserName(): LiveData<String> = userNameLive

  fun getLoading(): LiveData<Boolean> = loadingLive

  fun setLoading(load: Boolean) {
    loading.value = load
  }

  fun setLink(link: String) {
    this.link.value = link
  }

  fun getHasImage(): LiveData<Boolean> = hasImageLive

  fun getIconUrl(): LiveData<String> = iconUrlLive

  fun getSkillName(): LiveData<String> = skillNameLive

  fun getHasChatbot(): LiveData<Boolean> = hasChatbotLive

  /**
   * A null chatbot turns hasChatbot false but leaves the previous chatbot value in place, so
   * getChatbot keeps returning the last non-null one.
   */
  override fun onChatbotChanged(data: ChatbotData?) {
    hasChatbot.value = data != null
    if (data != null) {
      chatbot.value = data
    }
  }

  fun getChatbot(): LiveData<ChatbotData> = chatbotLive

  fun getChatbotName(): LiveData<String> = chatbotNameLive

  /**
   * Both adapters handle the same hasCode attribute, and data binding picks one by view type. Each
   * casts layoutParams to LinearLayout.LayoutParams, so the view must be a child of a LinearLayout
   * or the cast throws a ClassCastException.
   */
  object ResultImageBindings {
    @BindingAdapter("hasCode")
    @JvmStatic
    fun bindDescription(textView: TextView, hasCode: Boolean) {
      val context = textView.context ?: return
      //margin 조정해줘야 함!
      val params = textView.layoutParams as LinearLayout.LayoutParams
      val text: String
      // With a code, the SNS share text and the referral top margin are used; without one, the
      // general text and the plain top margin.
      if (hasCode) {
        text = context.resources.getString(R.string.result_image_detail_screen_description_share_sns)
        params.topMargin =
          context.resources.getDimensionPixelSize(R.dimen.result_image_share_margin_top_with_referral)
      } else {
        text = context.resources.getString(R.string.result_image_detail_screen_description_share_general)
        params.topMargin =
          context.resources.getDimensionPixelSize(R.dimen.result_image_share_margin_top)
      }
      textView.setText(text)
      // Assigning the params back makes the view apply the new margin.
      textView.layoutParams = params
    }

    @BindingAdapter("hasCode")
    @JvmStatic
    fun bindMargin(recyclerView: RecyclerView, hasCode: Boolean) {
      val context = recyclerView.context ?: return
      val params = recyclerView.layoutParams as LinearLayout.LayoutParams
      // The bottom margin reuses the top-margin dimensions, so the list's spacing follows the same
      // hasCode choice as the description text.
      if (hasCode) {
        params.bottomMargin =
          context.resources.getDimensionPixelSize(R.dimen.result_image_share_margin_top_with_referral)
      } else {
        params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.result_image_share_margin_top)
      }
      recyclerView.layoutParams = params
    }
  }
}
