package chat.carousel

import android.content.res.Resources
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.CarouselSlideInfo

/**
 * 캐러셀 이미지 배경 텍스트 여백, 버튼 길이 별 여백 고려한 캐러셀 슬라이드 높이 측정
 * @receiver 캐러셀 슬라이드 정보
 * @param resources 디바이스 화면 정보
 * @return 측정된 캐러셀 슬라이드 높이 (px)
 */
fun CarouselSlideInfo.measureCarouselSlideHeight(resources: Resources): Int {
    // 고정 배경 이미지 너비
    val imageWidth = resources.getDimensionPixelSize(R.dimen.chat_carousel_slide_width)

    // 배경 이미지 패딩(좌, 우, 좌, 우 동일)
    val imageTextPadding = resources.getDimensionPixelSize(R.dimen.chat_carousel_slide_padding)

    // Text의 최대 너비 (배경 이미지 안에 들어가야 하므로 기존 슬라이드 너비 - 좌, 우 패딩)
    val textMaxWidth = imageWidth - (imageTextPadding * 2)

    // 가격 아이콘 사이즈
    val priceIconSize = resources.getDimensionPixelSize(R.dimen.chat_carousel_price_icon_size)
    // 타이틀, 서브 텍스트 사이 간격
    val titleDescParMargin = resources.getDimensionPixelSize(R.dimen.chat_carousel_title_desc_margin)
    // 서브 텍스트, 가격 사이 간격
    val descPriceParMargin = resources.getDimensionPixelSize(R.dimen.chat_carousel_desc_price_margin)
    // 버튼 높이
    val buttonHeight = resources.getDimensionPixelSize(R.dimen.chat_carousel_slide_button_height)
    // 버튼 바깥쪽 여백
    val buttonMargin = resources.getDimensionPixelSize(R.dimen.chat_carousel_slide_button_margin) * 2
    // 캐러셀 슬라이드 전체 안의 컨텐츠 간 여백
    val contentsMargin = resources.getDimensionPixelSize(R.dimen.chat_carousel_slide_button_space_margin)
    // 버튼 요구 길이
    val buttonBoxDimension = (buttonHeight + buttonMargin) * buttons.size

    // 배경 이미지 요구 길이
    val imageBoxDimen = (imageWidth * heightOfRatio) / widthOfRatio

    // 각 항목별 폰트 스타일 설정 (각각의 폰트 크기 가져오고, 실제 텍스트 측정)
    val titleTextSize = resources.getDimension(R.dimen.chat_carousel_title_text_size)
    // Text sizes come from getDimension as float pixels; only the box sizes are whole pixels.
    val descTextSize = resources.getDimension(R.dimen.chat_carousel_desc_text_size)
    val priceTextSize = resources.getDimension(R.dimen.chat_carousel_price_text_size)
    // Even when isShowPrice is false the price is still turned into text, but it is measured only
    // when shown.
    val priceText = priceValue.toString()

    // 타이틀, 서브 텍스트, 가격이 요구하는 길이
    val titleTextDimen = TextPaint(TextPaint.ANTI_ALIAS_FLAG or TextPaint.FAKE_BOLD_TEXT_FLAG)
        .apply { textSize = titleTextSize }
        .let { paint -> measureTextHeight(paint, title, textMaxWidth) }
    // With no sub text, both the text height and its top margin are left out.
    val descTextDimen = subText?.let { subText ->
        TextPaint(TextPaint.ANTI_ALIAS_FLAG)
            .apply { textSize = descTextSize }
            .let { paint -> titleDescParMargin + measureTextHeight(paint, subText, textMaxWidth) }
    } ?: 0
    // The price row is as tall as the larger of the icon and the text, plus its top margin.
    val priceDimen = if (isShowPrice) {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG or TextPaint.FAKE_BOLD_TEXT_FLAG)
            .apply { textSize = priceTextSize }
            .let { paint ->
                val textHeight = measureTextHeight(paint, priceText, textMaxWidth)
                // Example: a 16px icon and 14px text give a 16px row.
                descPriceParMargin + Math.max(priceIconSize, textHeight)
            }
    } else 0

    /**
     * 기준은 배경 이미지 너비
     *
     * < 전체 슬라이드 길이 결정 방법 >
     * 배경 이미지 요구 길이 + 상하 여백(imagePadding) + 타이틀 요구 길이 + 서브 텍스트 설명 및 요구 길이 + 가격 텍스트 및 요구 길이(부가서비스 아닐 경우 0) + 컨텐츠 여백 + 버튼 배치 요구 길이 + 컨텐츠 여백
     */
    return imageTextPadding + imageBoxDimen + titleTextDimen + descTextDimen + priceDimen + contentsMargin + buttonBoxDimension + contentsMargin
}

/**
 * Line spacing multiplier 1 with no extra and no font padding, so the height is the number of
 * lines times the line height at maxWidth.
 */
private fun measureTextHeight(paint: TextPaint, text: String?, maxWidth: Int) = StaticLayout(
    text,
    paint,
    maxWidth,
    Layout.Alignment.ALIGN_NORMAL,
    1f,
    0f,
    false
).height
