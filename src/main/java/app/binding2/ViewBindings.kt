/*
 * Stateless helpers that map flags, strings, counts and model objects onto Android views. They
 * cover visibility, enabled and selected state, throttled clicks, the keyboard, tint, list
 * submission, constraint ratios and spanned text. The image helpers each build a Glide request
 * from the view's context (usually the application context), set the animated-decoder flags, add
 * placeholders, crops or corner rounding, and load into the ImageView. The price and discount
 * helpers read FixedMenuItem, SkillDescription or raw numbers to choose label text, color,
 * typeface and visibility. Nothing is kept between calls, and most helpers return early without
 * touching the view when the view, context or model is null.
 */
package app.binding2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.BaseListAdapter
import adapter.ItemListAdapter
import adapters.ColorBindingAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.util.BitmapUtil
import app.common.util.RxUtil
import app.common.util.hideKeyboard
import app.common.util.showKeyboard
import app.ui.clicks.RxViewClicks
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evnetra.hellobot.R
import com.evnetra.hellobot.friends.model.ChatBotType
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.SkillDescription
import com.evnetra.hellobot.utils.custom.ClearEditText
import com.github.penfeizhou.animation.glide.AnimationDecoderOption
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.collections.toMutableList
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object ViewBindings
{
	// showVisibility wins over shouldKeepLayout: true gives VISIBLE, false with keep-layout gives
	// INVISIBLE so the view still takes space, and false with false gives GONE.
	@JvmStatic
	fun setViewVisibility(
		view : View,
		showVisibility : Boolean,
		shouldKeepLayout: Boolean
	)
	{
		view.visibility = when{
			showVisibility -> View.VISIBLE
			shouldKeepLayout -> View.INVISIBLE
			else -> View.GONE
		}
	}

	// A null view is ignored. defaultValue = true always hides the text; otherwise it shows only
	// for a non-empty value, so null and "" both give GONE.
	@JvmStatic
	fun bindTextVisibility(
		v : TextView?,
		value : String?,
		defaultValue : Boolean
	)
	{
		v ?: return
		v.visibility = when{
			!defaultValue && !value.isNullOrEmpty() -> View.VISIBLE
			else -> View.GONE
		}
	}

	// defaultValue works the opposite way to bindTextVisibility: true forces VISIBLE even for an
	// empty value, and the layout is GONE only when value is null or empty and defaultValue is
	// false.
	@JvmStatic
	fun bindLayoutVisibility(
		v : ConstraintLayout?,
		value : String?,
		defaultValue : Boolean
	)
	{
		v ?: return
		v.visibility = when{
			value.isNullOrEmpty() && !defaultValue -> View.GONE
			else -> View.VISIBLE
		}
	}

	/**
	 * 클릭이벤트 300ms 동안 쓰로틀링 적용
	 */
	@JvmStatic
	fun setClickListenerThrottled(
		view : View,
		listener : View.OnClickListener
	)
	{
		// Repeated clicks within 300 ms are collapsed by throttleFirst before reaching the listener, which
		// always receives the bound view.
		val clicks = RxViewClicks.clicks(view)
			.throttleFirst(300, TimeUnit.MILLISECONDS)
			.subscribeOn(AndroidSchedulers.mainThread())
		RxUtil.subscribeObservable(clicks) {
			listener.onClick(view)
		}
	}

	@JvmStatic
	fun loadImage(
		imageView : ImageView,
		uriString : String?
	)
	{
		// The request uses the application context, so Glide does not tie it to an activity or
		// fragment lifecycle; a view without a context gets no request. All three animated
		// decoders are switched off.
		val app = imageView.context?.applicationContext ?: return
		Glide.with(app).load(uriString)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, true)
			.into(imageView)
	}

	@JvmStatic
	fun loadImage(
		imageView : ImageView,
		uriString : String?,
		fastLoad : Boolean
	)
	{
		val app = imageView.context?.applicationContext ?: return
		// fastLoad turns animated decoding off, as in loadImageResource.
		Glide.with(app)
			.load(uriString)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, fastLoad)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, fastLoad)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, fastLoad)
			.into(imageView)
	}

	@JvmStatic
	fun loadCircleImage(
		imageView : ImageView,
		uriString : String?
	)
	{
		val app = imageView.context?.applicationContext ?: return
		// CircleCrop is added through RequestOptions after the decoder flags, so the loaded image
		// is cropped to a circle.
		val options = RequestOptions().transform(CircleCrop())
		Glide.with(app)
			.load(uriString)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, true)
			.apply(options)
			.into(imageView)
	}

	/**
	 * 이미지 표시전에 보여지는 placeholder 로 어떤 것을 사용할 것인지 지정한다
	 */
	@JvmStatic
	fun loadImageWithPlaceholder(
		imageView : ImageView,
		uriString : String?,
		placeholderImage: Drawable?
	)
	{
		val app = imageView.context?.applicationContext ?: return
		// Besides the placeholder, this also circle-crops the loaded image, like loadCircleImage.
		val options = RequestOptions().transform(CircleCrop()).placeholder(placeholderImage)
		Glide.with(app)
			.load(uriString)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, true)
			.apply(options)
			.into(imageView)
	}

	@JvmStatic
	fun loadImageResource(
		imageView : ImageView,
		imageResId : Int,
		fastLoad : Boolean
	)
	{
		// Unlike the string loaders, this has no null check on the context, and the resource id is
		// loaded directly.
		Glide.with(imageView.context.applicationContext)
			.load(imageResId)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, fastLoad)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, fastLoad)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, fastLoad)
			.into(imageView)
	}

	@JvmStatic
	fun loadDrawableImage(
		imageView : ImageView,
		image : Drawable,
		fastLoad : Boolean
	)
	{
		// An existing Drawable goes through Glide so the same fastLoad decoder flags apply to it.
		Glide.with(imageView.context.applicationContext)
			.load(image)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, fastLoad)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, fastLoad)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, fastLoad)
			.into(imageView)
	}

	/**
	 * 로드 지연 상태에서 보여줄 placeholder 로 어떤 것을 사용할 것인지 지정한다.
	 * 이 구현은 placeholder 외의 다른 로딩 옵션은 적용하지 않는다
	 */
	@JvmStatic
	fun loadImageWithPlaceholderOnly(
		imageView : ImageView,
		uriString : String?,
		placeholderImage : Drawable?
	)
	{
		val app = imageView.context?.applicationContext ?: return
		// Only the placeholder is set, so no decoder flag is changed and no transform is applied.
		val options = RequestOptions().placeholder(placeholderImage)
		Glide.with(app)
			.load(uriString)
			.apply(options)
			.into(imageView)
	}

	@JvmStatic
	fun loadImageArgb(
		imageView : ImageView,
		uriString : String?,
		fastLoad: Boolean
	)
	{
		val app = imageView.context?.applicationContext ?: return
		// Decoding prefers ARGB_8888. The decoder flags take !fastLoad here, the reverse of
		// loadImage and loadImageResource: fastLoad = true leaves the animated decoders enabled,
		// and false disables them.
		Glide.with(app)
			.load(uriString)
			.format(DecodeFormat.PREFER_ARGB_8888)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, !fastLoad)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, !fastLoad)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, !fastLoad)
			.into(imageView)
	}

	@JvmStatic
	fun loadLocalImage(
		imageView : ImageView,
		path : String?
	)
	{
		// A null path does nothing.
		if (path == null) {
			return
		}

		val context = imageView.context ?: return

		try {
			val file = File(path)
			val uri = Uri.fromFile(file)
			// decodeFile returns null for a missing or undecodable file; the !! on the next line
			// then throws, and the catch only prints the stack trace, so the view is left as it
			// was.
			var originBitmap : Bitmap? = BitmapFactory.decodeFile(uri.path)
			// Glide displays the result of BitmapUtil.adjustBitmap, not the raw decode.
			originBitmap = BitmapUtil.adjustBitmap(originBitmap!!, uri!!)
			Glide.with(context.applicationContext)
				.load(originBitmap)
				.into(imageView)
		}
		catch ( e : Exception) {
			e.printStackTrace()
		}
	}

	@JvmStatic
	fun bindChatbotBadge(
		imageView : ImageView,
		chatbot : ChatbotData?
	)
	{
		chatbot ?: return
		val context = imageView.context?.applicationContext ?: return

		// Badge priority: the crown when the bot is an AI chatbot and the user enabled AI chat,
		// then Kakao, then Facebook. Example: a Kakao-type AI bot with aiChatEnabledByUser = false
		// gets the Kakao badge; with it true, it gets the crown.
		val badgeRes : Drawable? = when{
			chatbot.isAiChatbot && chatbot.aiChatEnabledByUser ->
				context.getDrawable(R.drawable.badge_crown)
			chatbot.type == ChatBotType.Kakao ->
				context.getDrawable(R.drawable.badge_kakaotalk)
			chatbot.type == ChatBotType.Facebook ->
				context.getDrawable(R.drawable.badge_facebook)
			else -> null
		}
		when(badgeRes){
			// With no matching badge the view is hidden; otherwise it is made visible before the
			// circle-cropped load starts.
			null -> imageView.visibility = View.GONE
			else -> {
				imageView.visibility = View.VISIBLE
				val options = RequestOptions().transform(CircleCrop())
				Glide.with(context)
					.load(badgeRes)
					.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, true)
					.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, true)
					.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, true)
					.apply(options)
					.into(imageView)
			}
		}
	}

	@JvmStatic
	fun loadRoundedImage(
		imageView : ImageView,
		uriString : String?,
		placeholderImage : Drawable?,
		cornerRadius : Float
	)
	{
		// This uses the view's own context rather than the application context, so when that
		// context is an activity, Glide scopes the request to its lifecycle.
		val context = imageView.context ?: return
		val options = RequestOptions().placeholder(placeholderImage)
		val bitmapTransform = CenterCrop()
		// toInt truncates the radius, so 7.9 becomes 7; with margin 0 and no corner type given,
		// all four corners are rounded.
		val transformation = RoundedCornersTransformation(
			cornerRadius.toInt(), 0
		)
		// CenterCrop runs before the rounding, so the corners are cut from the already cropped
		// image.
		Glide.with(context)
			.load(uriString)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, true)
			.transform(bitmapTransform, transformation)
			.apply(options)
			.into(imageView)
	}

	@JvmStatic
	fun loadCornerImage(
		imageView : ImageView,
		uriString : String?,
		placeholderImage : Drawable?,
		cornerRadius : Float
	)
	{
		val context = imageView.context?.applicationContext ?: return
		val options = RequestOptions().placeholder(placeholderImage)
		val bitmapTransform = CenterCrop()
		// Same crop and rounding order as loadRoundedImage, but only the top-right corner is
		// rounded, and the request uses the application context.
		val transformation = RoundedCornersTransformation(
			cornerRadius.toInt(), 0,
			RoundedCornersTransformation.CornerType.TOP_RIGHT)
		Glide.with(context)
			.load(uriString)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, true)
			.set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, true)
			.transform(bitmapTransform, transformation)
			.apply(options)
			.into(imageView)
	}

	@JvmStatic
	fun setVisibilityByCount(
		view : View,
		count : Int,
		hiddenDefault: Boolean,
		invisibleValue : Boolean
	)
	{
		// Any of the three conditions hides the view with GONE, never INVISIBLE. The view shows
		// only when count is nonzero and both flags are false, so a negative count also shows it.
		view.visibility = when{
			count == 0 || hiddenDefault || invisibleValue -> View.GONE
			else -> View.VISIBLE
		}
	}

	@JvmStatic
	fun toggleKeyboard(
		editText: ClearEditText,
		active: Boolean
	)
	{
		// Showing passes the edit text to showKeyboard; hiding calls hideKeyboard on the context
		// without it.
		val context = editText.context ?: return
		if (active) context.showKeyboard(editText)
		else {
			context.hideKeyboard()
		}
	}

	@JvmStatic
	fun setEnabledState(
		view: View,
		enabled: Boolean
	)
	{
		view.setEnabled(enabled)
	}

	@JvmStatic
	fun setImageTint(
		imageView: ImageView,
		color: Int
	)
	{
		imageView.imageTintList = ColorBindingAdapter.colorStateListOf(color)
	}

	@JvmStatic
	fun submitAdapterList(
		recyclerView: RecyclerView,
		list: List<*>?
	)
	{
		// A null list leaves the adapter's current items in place. The cast checks only that the
		// adapter is an ItemListAdapter, not its type arguments; any other adapter makes this a
		// no-op.
		list ?: return
		val adapter = recyclerView.adapter as? ItemListAdapter<Any?, *> ?: return
		adapter.setItems(list)
	}

	@JvmStatic
	fun submitFixedList(
		recyclerView: RecyclerView,
		list: List<*>?,
		includeFooterData: Boolean
	)
	{
		// Null or empty lists return early, so they never clear what the adapter already shows.
		if (list.isNullOrEmpty()) return

		// The footer is one null entry after the items.
		val items = when{
			// Example: three items with the footer become a four-entry list whose last entry is
			// null.
			includeFooterData -> list + null
			else -> list
		}

		// This needs a BaseListAdapter and uses submitList, whereas submitAdapterList uses
		// setItems on an ItemListAdapter.
		val adapter = recyclerView.adapter as? BaseListAdapter<Any?, *> ?: return
		adapter.submitList(items)
	}

	@JvmStatic
	fun setConstraintReference(
		view: View,
		targetId: String?
	)
	{
		// Only views whose params are ConstraintLayout params are changed. targetId is written as
		// the dimension ratio string, and assigning layoutParams back makes the view lay out
		// again.
		val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
		params.dimensionRatio = targetId
		view.layoutParams = params
	}

	@JvmStatic
	fun setSelectedState(view: View, selected: Boolean)
	{
		view.setSelected(selected)
	}

	@JvmStatic
	fun setHighlightedText(
		textView: TextView,
		text: String,
		targetText: String?,
		colorRes: Int?,
		bold: Boolean,
		underline: Boolean
	)
	{
		// A null target returns before the text is set, so the view keeps its old text. Only the
		// first occurrence is styled: for text "Hello world" and target "world", indexOf gives 6
		// and the spans cover 6 to 11. If the target is absent, startIdx is -1 and the plain text
		// is still set.
		targetText ?: return
		val spannable = SpannableString(text)
		val startIdx = text.indexOf(targetText)
		val endIdx = startIdx + targetText.length

		// colorRes goes straight into ForegroundColorSpan, which takes a color value; every chosen
		// style covers the same range.
		if (startIdx >= 0)
		{
			// 글자 색상 적용
			colorRes?.let { colorValue ->
				spannable.setSpan(
					/* span = */ ForegroundColorSpan(colorValue),
					/* start = */ startIdx,
					/* end = */ endIdx,
					/* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			}

			// 글자 bold 처리
			if (bold) spannable.setSpan(
				/* span = */ StyleSpan(Typeface.BOLD),
				/* start = */ startIdx,
				/* end = */ endIdx,
				/* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)

			// 글자 underline 처리
			if (underline) {
				spannable.setSpan(
					/* span = */ UnderlineSpan(),
					/* start = */ startIdx,
					/* end = */ endIdx,
					/* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			}
		}
		textView.text = spannable
	}

	@JvmStatic
	fun setBoldHighlight(
		textView: TextView,
		text: String,
		targetText: String?
	)
	{
		// Same first-match rule as setHighlightedText, with bold only; a null target returns
		// before the text is set.
		targetText ?: return
		val spannable = SpannableString(text)
		val startIdx = text.indexOf(targetText)
		val endIdx = startIdx + targetText.length

		if (startIdx >= 0)
		{
			// 글자 bold 처리
			spannable.setSpan(
				/* span = */ StyleSpan(Typeface.BOLD),
				/* start = */ startIdx,
				/* end = */ endIdx,
				/* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
		textView.text = spannable
	}

	@JvmStatic
	fun setColorHighlight(
		textView: TextView,
		text: String,
		targetText: String?,
		colorRes: Int
	)
	{
		// colorRes is used directly as the span's color value, as in setHighlightedText.
		targetText ?: return
		val spannable = SpannableString(text)
		val startIdx = text.indexOf(targetText)
		val endIdx = startIdx + targetText.length

		if (startIdx >= 0) {
			spannable.setSpan(
				/* span = */ ForegroundColorSpan(colorRes),
				/* start = */ startIdx,
				/* end = */ endIdx,
				/* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
		textView.text = spannable
	}

	@JvmStatic
	fun setUnderlineHighlight(
		textView: TextView,
		text: String,
		targetText: String?
	)
	{
		// Same first-match rule, with underline only.
		targetText ?: return
		val spannable = SpannableString(text)
		val startIdx = text.indexOf(targetText)
		val endIdx = startIdx + targetText.length

		if (startIdx >= 0) {
			// 글자 underline 처리
			spannable.setSpan(
				/* span = */ UnderlineSpan(),
				/* start = */ startIdx,
				/* end = */ endIdx,
				/* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
		textView.text = spannable
	}

	/**
	 * 할인율이 99 퍼센트 초과이거나 가격이 0 이거나,
	 * 오늘 무료이거나 패키지에 포함된 상품일 경우에만 라벨을 표시한다.
	 * 패키지에 포함되었고 오늘 무료가 아니면 구매 완료, 그 외에는 무료로 표시한다
	 */
	@JvmStatic
	fun bindFixedMenuPrice(
		textView: TextView,
		fixedMenuItem: FixedMenuItem
	)
	{
		// Visibility and label are decided separately, so the text, color and typeface are written
		// even when the view ends up GONE. Example: a discountRate of 99.5 alone shows the label;
		// 99.0 alone does not.
		textView.visibility = when
		{
			fixedMenuItem.discountRate > 99f || fixedMenuItem.currentPrice == 0
				|| fixedMenuItem.isFreeToday || fixedMenuItem.isInPackage -> View.VISIBLE
			else -> View.GONE
		}
		when
		{
			// A package item that is not free today gets the gray, normal-weight completed label.
			// Every other case, including a package item that is free today, gets the bold, dark
			// free label.
			fixedMenuItem.isInPackage && !fixedMenuItem.isFreeToday -> {
				textView.text = textView.context.getString(R.string.package_purchase_screen_label_completed)
				textView.setTextColor(textView.context.getColor(R.color.gray_500))
				textView.setTypeface(null, Typeface.NORMAL)
			}
			else -> {
				textView.text = textView.context.getString(R.string.common_label_free)
				textView.setTextColor(textView.context.getColor(R.color.gray_900))
				textView.setTypeface(null, Typeface.BOLD)
			}
		}
	}

	@JvmStatic
	fun bindSkillDiscount(
		textView: TextView,
		item: SkillDescription?
	)
	{
		// A null item returns without changing the view.
		item ?: return
		when
		{
			item.isInPackage && !item.isFreeToday -> {
				textView.text = textView.context.getString(R.string.package_purchase_screen_label_completed)
				textView.setTextColor(textView.context.getColor(R.color.gray_500))
				textView.setTypeface(null, Typeface.NORMAL)
				textView.visibility = View.VISIBLE
			}
			// Checked only after the package case, so a packaged item that is not free today shows
			// the completed label even at a 100% discount.
			item.discountPercent > 99
				|| item.currentPrice == 0
				|| item.discountPercent == 0 -> {
				textView.visibility = View.GONE
			}
			else -> {
				// This branch sets only the text and visibility, so a color or typeface set
				// earlier on the same view by the completed branch stays. Example: discountPercent
				// 30 shows "30%".
				textView.text = "${item.discountPercent}%"
				textView.visibility = View.VISIBLE
			}
		}
	}

	@JvmStatic
	fun setPercentText(
		textView: TextView,
		value: Double,
		fastLoad: Boolean
	)
	{
		// roundToInt rounds half away from zero, so 99.5 becomes 100 and 0.4 becomes 0; both of
		// those hide the label, as does fastLoad. The else branch sets the text and shows the view.
		val pc = value.roundToInt()
		when
		{
			pc == 100 || pc == 0 || fastLoad -> {
				textView.visibility = View.GONE
			}
			else -> {
				textView.text = "$pc%"
				textView.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * 할인율 라벨: 패키지에 포함된 상품이거나 할인이 없거나 99 퍼센트를 넘으면 숨긴다
	 */
	@JvmStatic
	fun bindDiscountRate(
		textView: TextView,
		discountRate: Float,
		inPackage: Boolean
	)
	{
		// roundToInt rounds half away from zero: 0.4 gives 0 and hides the label, 99.4 shows
		// "99%", and 99.5 gives 100 and hides it. Negative rates also hide it.
		val pc = discountRate.roundToInt()
		if (inPackage || pc <= 0 || pc > 99) {
			textView.visibility = View.GONE
		} else {
			textView.text = "$pc%"
			textView.visibility = View.VISIBLE
		}
	}

	@JvmStatic
	fun bindMenuItem(
		textView: TextView,
		menuItem: FixedMenuItem?
	)
	{
		// A null item is ignored; otherwise the bindFixedMenuPrice rules apply to this view.
		menuItem ?: return
		bindFixedMenuPrice(textView, menuItem)
	}

	/**
	 * 가격 라벨은 유료이고 오늘 무료가 아니며 패키지에 포함되지 않은 상품에만 보인다
	 */
	@JvmStatic
	fun bindPrice(
		textView: TextView,
		price: Int,
		isFreeToday: Boolean,
		inPackage: Boolean
	)
	{
		// Only visibility is set here, and no text. When both flags are false, any nonzero price
		// shows the view, a negative one included.
		textView.visibility = when {
			price == 0 || isFreeToday || inPackage -> View.GONE
			else -> View.VISIBLE
		}
	}
}
