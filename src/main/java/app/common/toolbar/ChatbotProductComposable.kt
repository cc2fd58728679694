/*
 * Compose pieces for a screen that sells chatbot conversation products: a round profile image, a
 * tab that picks between subscription and one-time products, product cards, a caution banner, a
 * purchase button and a notice list. productsSection drives the product list. It reads the
 * selected index from ChatbotProductPurchaseViewModel, draws one conversationProductItem per
 * product and reports the selection through onSelect. None of the composables keep state of their
 * own: selection, product type and the in-use product come from the caller or the view model, and
 * user actions go back through callbacks. Fixed sample product values close the file.
 */
package app.common.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.component.HorizontalMarginSpacer
import app.ui.component.PurchaseButton
import app.ui.component.VerticalMarginSpacer
import app.ui.dimen.PaddingDefaults
import app.ui.text.PlainText
import app.ui.theme.ColorScheme
import app.ui.theme.TextStyles
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.ChatbotProductPurchaseViewModel
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct

/**
 * Draws a circular profile picture loaded from imageUrl with a faint 1dp ring around it, and adds
 * a subscription badge in the bottom-end corner when isSubscribe is true. Box children draw in
 * order, so the ring is drawn over the image and the badge over the ring.
 */
@Composable
internal fun profileImage(
    imageUrl: String,
    profileSize: Dp,
    subBadgeSize: Dp,
    isSubscribe: Boolean,
) {
    // The picture is 2dp smaller than the box and centred, leaving a 1dp gap on each side for the
    // ring; with profileSize 40dp the image is 38dp. allowHardware(false) tells Coil not to decode
    // into a hardware bitmap.
    Box(modifier = Modifier.size(profileSize)) {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(profileSize - 2.dp)
                .clip(CircleShape)
                .align(alignment = Alignment.Center),
            contentScale = ContentScale.FillBounds,
        )
        // 테두리
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .border(
                    width = 1.dp,
                    color = ColorScheme.subText.copy(alpha = 0.1f),
                    shape = CircleShape
                )
        )
        // 구독배지
        if (isSubscribe) {
            // The badge is sized by subBadgeSize on its own, independent of profileSize, and
            // anchored to the outer box's bottom-end corner, so it overlaps the ring.
            Image(
                painter = painterResource(id = R.drawable.ic_tag_chatbot_subscribe_20),
                contentDescription = null,
                modifier = Modifier
                    .size(subBadgeSize)
                    .align(Alignment.BottomEnd),
            )
        }
    }
}

/**
 * Small pill label used for the recommend, in-use and discount tags. Background and border both
 * default to transparent, so a caller gets a filled pill by passing backgroundColor and an
 * outlined one by passing borderColor. The padding comes after background and border in the chain,
 * so it spaces the text inside the pill.
 */
@Composable
private fun badgeText(
    text: String,
    backgroundColor: Color = Color.Transparent,
    color: Color,
    borderColor: Color = Color.Transparent,
) {
    val shape = RoundedCornerShape(10.dp)
    Text(
        text = text,
        modifier = Modifier
            .background(color = backgroundColor, shape = shape)
            .border(width = 1.dp, color = borderColor, shape = shape)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = TextStyle(color = color, fontSize = 11.sp),
    )
}

/**
 * One selectable product card. The top row holds optional badges, the title and the period, with a
 * checkbox on the right. Below a divider, the bottom row shows the optional period word, the
 * formatted price, an optional discount badge and a per-day price aligned right. isDisabled greys
 * the title, tints the checkbox and blocks clicks. isSelected only changes the border colour and
 * the checkbox image, so the caller owns the selection.
 */
@Composable
internal fun conversationProductItem(
    uiChatbotProduct: UiChatbotProduct.Purchasable,
    isSelected: Boolean = false,
    isInUse: Boolean = false,
    isDisabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    // unitPrice divides price by durationInDays using their declared types. With whole numbers the
    // result truncates: 8000 over 7 days shows 1142. A durationInDays of zero with integer types
    // throws ArithmeticException during composition.
    val shape = RoundedCornerShape(12.dp)
    // 하루 기준 가격
    val unitPrice = uiChatbotProduct.price / uiChatbotProduct.durationInDays

    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Modifier order matters here. The border is drawn on the outer bounds, clickable makes
        // the whole card including the border area respond to taps, and the 16dp padding is
        // applied last so it only insets the content.
        Column(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = if (isSelected) ColorScheme.primary else ColorScheme.outline,
                    shape = shape
                )
                .fillMaxWidth()
                .clickable(enabled = !isDisabled) {
                    // clickable is already disabled when isDisabled is true, so this check only
                    // repeats that rule inside the handler.
                    if (!isDisabled) {
                        onClick()
                    }
                }
                .wrapContentHeight()
                .background(ColorScheme.surface, shape)
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                ) {
                    // The badge row and the 4dp spacer after it appear only when at least one
                    // badge is shown. Without badges the title moves up to the top of the card.
                    if (uiChatbotProduct.isRecommend || isInUse) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            if (uiChatbotProduct.isRecommend) {
                                badgeText(
                                    text = stringResource(id = R.string.ai_chatbot_subscription_screen_label_recommend),
                                    backgroundColor = ColorScheme.emphasis,
                                    color = ColorScheme.surface,
                                )
                                HorizontalMarginSpacer(4.dp)
                            }
                            if (isInUse) {
                                badgeText(
                                    text = stringResource(id = R.string.ai_chatbot_subscription_screen_label_inuse),
                                    color = ColorScheme.subText,
                                    borderColor = ColorScheme.inUseBorder
                                )
                            }
                        }
                        VerticalMarginSpacer(4.dp)
                    }
                    Text(
                        text = uiChatbotProduct.title,
                        color = if (isDisabled) ColorScheme.subText else ColorScheme.mainText,
                        style = with(TextStyles) {
                            body.dpToSp()
                        }
                    )
                    VerticalMarginSpacer(4.dp)
                    Text(
                        text = uiChatbotProduct.period,
                        color = ColorScheme.subText,
                        style = with(TextStyles) {
                            caption.dpToSp()
                        }
                    )
                }
                // The checkbox is drawn, not interactive: a tap anywhere on the card is the only
                // way to select it. When the card is disabled the outline tint overrides the
                // image's own colours.
                Image(
                    painter = if (isSelected) painterResource(id = R.drawable.btn_checkbox_on_24) else painterResource(
                        id = R.drawable.btn_checkbox_off_24
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = if (isDisabled) ColorFilter.tint(ColorScheme.outline) else null
                )
            }
            VerticalMarginSpacer(12.dp)
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ColorScheme.neutral)
            )
            VerticalMarginSpacer(12.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // With a known period type, a period word plus a trailing space is put before the
                // price, giving "<month> 8000원". Any other non-null type maps to an empty string,
                // which leaves a lone space before the price.
                if (uiChatbotProduct.subscriptionPeriodType != null) {
                    Text(
                        text = "${
                            when (uiChatbotProduct.subscriptionPeriodType) {
                                ChatbotConversationProduct.SubscriptionPeriodType.DAY -> {
                                    stringResource(id = R.string.common_period_day)
                                }

                                ChatbotConversationProduct.SubscriptionPeriodType.WEEK -> {
                                    stringResource(id = R.string.common_period_week)
                                }

                                ChatbotConversationProduct.SubscriptionPeriodType.MONTH -> {
                                    stringResource(id = R.string.common_period_month)
                                }

                                ChatbotConversationProduct.SubscriptionPeriodType.YEAR -> {
                                    stringResource(id = R.string.common_period_year)
                                }

                                else -> {
                                    ""
                                }
                            }
                        } ",
                        color = ColorScheme.emphasis,
                        style = with(TextStyles) {
                            body.dpToSp()
                        }
                    )
                }
                Text(
                    text = uiChatbotProduct.formattedPrice.resolve(LocalContext.current),
                    color = ColorScheme.emphasis,
                    style = with(TextStyles) {
                        body.dpToSp()
                    }
                )
                // The discount badge is shown only for a positive rate. A rate of 10 shows "10%"
                // 8dp after the price, while 0 or below shows nothing.
                if (uiChatbotProduct.discountRate > 0) {
                    HorizontalMarginSpacer(8.dp)
                    badgeText(
                        text = "${uiChatbotProduct.discountRate}%",
                        backgroundColor = ColorScheme.badgeBackground,
                        color = ColorScheme.emphasis
                    )
                }
                // This weighted spacer takes all remaining width, pushing the per-day price to the
                // right edge of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "${unitPrice} ${uiChatbotProduct.currency} / ${stringResource(id = R.string.common_period_day)}",
                    color = ColorScheme.unitPriceText,
                    style = with(TextStyles) {
                        small.dpToSp()
                    }
                )
            }
        }
    }
}

/**
 * Full-width purchase button with a fixed label. It only forwards taps to onClick and greys out
 * through isEnabled, so the caller decides when buying is allowed.
 */
@Composable
internal fun productButtonSection(
    isEnabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = PaddingDefaults.horizontal, vertical = 16.dp)
    ) {
        val subscribe = stringResource(id = R.string.purchase_screen_title_purchase)
        PurchaseButton(
            text = subscribe,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            enabled = isEnabled,
            onClick = { onClick() }
        )
    }
}

/**
 * 구매 방식(정기대화권/단건결제) 선택 탭
 */
@Composable
internal fun productTypeTab(
    selectedProductType: ChatbotConversationProduct.ConversationProductType,
    onSelect: (ChatbotConversationProduct.ConversationProductType) -> Unit = {},
) {
    // Holds no selection of its own. Each half is highlighted by comparing its type with
    // selectedProductType, and a tap only reports that type through onSelect, so the tab switches
    // only when the caller passes back the new type.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .wrapContentHeight()
    ) {
        // The neutral rounded row acts as a track. Each button gets weight 1 with a zero base
        // width, so the two split the width equally. Their 4dp padding inside the 52dp height
        // leaves a 44dp button with a strip of track showing around it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ColorScheme.neutral, RoundedCornerShape(12.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 정기대화권
            conversationProductTypeButton(
                iconId = R.drawable.ic_chatbot_subscribe_28,
                text = stringResource(id = R.string.ai_chatbot_subscription_screen_label_payment_sub),
                modifier = Modifier
                    .weight(1f)
                    .width(0.dp)
                    .height(height = 52.dp)
                    .padding(4.dp),
                isSelected = selectedProductType == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE,
                onClick = { onSelect(ChatbotConversationProduct.ConversationProductType.SUBSCRIBE) }
            )
            // 단건결제
            conversationProductTypeButton(
                iconId = R.drawable.ic_chatbot_pass_ticket_28,
                text = stringResource(id = R.string.ai_chatbot_subscription_screen_label_payment_once),
                modifier = Modifier
                    .weight(1f)
                    .width(0.dp)
                    .height(height = 52.dp)
                    .padding(4.dp),
                isSelected = selectedProductType == ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE,
                onClick = { onSelect(ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE) },
            )
        }
    }
}

/**
 * Flat button made of an icon plus a label. A selected button takes the surface colour so it
 * stands out against the neutral track; an unselected one uses the track's own colour and blends
 * in.
 */
@Composable
internal fun conversationProductTypeButton(
    @DrawableRes iconId: Int,
    text: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
) {

    Button(
        onClick = { onClick() },
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isSelected) ColorScheme.surface else ColorScheme.neutral
        )
    ) {
        Image(painterResource(iconId), contentDescription = null)
        HorizontalMarginSpacer(8.dp)
        Text(
            text = text,
            color = ColorScheme.mainText,
            style = with(TextStyles) {
                button
            }
        )
    }
}

// 이미 구독중인 제품(정기대화권)이 있는 경우
@Composable
internal fun productAlreadyCaution(
    onClick: () -> Unit = {},
) {
    // Warning banner shown when a subscription is active and the list offers one-time products.
    // Only the action row at the bottom is clickable, not the whole banner, and a tap there calls
    // onClick.
    val shape = RoundedCornerShape(12.dp)
    Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = ColorScheme.cautionBackground,
                    shape = shape
                ),
        ) {
            // The padding is inside the 36dp size, so the icon gets 14dp of width (36 minus 12
            // start and 10 end) and 26dp of height (36 minus 10 top).
            Image(
                painter = painterResource(id = R.drawable.ic_exclamation_red),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .padding(start = 12.dp, top = 10.dp, end = 10.dp)
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
            ) {
                Text(
                    text = stringResource(R.string.ai_chatbot_subscription_screen_description_caution),
                    style = TextStyle(
                        color = ColorScheme.cautionText,
                        fontSize = 13.sp,
                    )
                )
                VerticalMarginSpacer(11.dp)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable { onClick() }
                ) {
                    Text(
                        text = stringResource(R.string.ai_chatbot_subscription_screen_button_caution),
                        style = TextStyle(
                            color = ColorScheme.cautionText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = " >",
                        style = TextStyle(
                            color = ColorScheme.cautionText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}

// Terms section
@Composable
internal fun productTerms() {
    // Notice block with four fixed notice strings in order, 16dp above and 24dp below on its own
    // background.
    Column(
        modifier = Modifier
            .background(ColorScheme.termsBackground)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        VerticalMarginSpacer(16.dp)
        termsText(text = stringResource(id = R.string.ai_chatbot_subscription_screen_description_notice_1))
        termsText(text = stringResource(id = R.string.ai_chatbot_subscription_screen_description_notice_2))
        termsText(text = stringResource(id = R.string.ai_chatbot_subscription_screen_description_notice_3))
        termsText(text = stringResource(id = R.string.ai_chatbot_subscription_screen_description_notice_4))
        VerticalMarginSpacer(24.dp)
    }
}

/**
 * One bulleted notice line: a small dot in a fixed 16dp column, then the text filling the rest of
 * the width.
 */
@Composable
internal fun termsText(text: String) {
    Row(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The 16dp box with 12dp of top padding leaves 4dp for the 4dp dot, pushing it down
        // roughly level with the first text line, which starts 8dp lower.
        Box(
            modifier = Modifier
                .size(16.dp)
                .wrapContentSize()
                .align(Alignment.Top)
                .padding(top = 12.dp)
        ) {
            roundSmallDot()
        }
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 4.dp, top = 8.dp),
            color = ColorScheme.subText,
            style = with(TextStyles) {
                notice.dpToSp()
            },
        )
    }
}

/**
 * Fixed 4dp circular bullet in the sub-text colour, used by termsText.
 */
@Composable
internal fun roundSmallDot() = Box(
    modifier = Modifier
        .size(4.dp)
        .clip(CircleShape)
        .background(color = ColorScheme.subText),
)

// 구독제품 선택
@Composable
internal fun productsSection(
    viewModel: ChatbotProductPurchaseViewModel = viewModel(),
    list: List<UiChatbotProduct.Purchasable>,
    subscribingProduct: UiChatbotProduct.Using? = null,
    onSelect: (UiChatbotProduct.Purchasable) -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // The selected index lives in the view model and is collected as Compose state, so a change
    // there recomposes the list. The default viewModel() returns the instance scoped to the
    // current owner.
    val selectedIndex by viewModel.selectedIndex.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            VerticalMarginSpacer(16.dp)
            // 구독 제품 목록
            list.forEachIndexed { index, purchasable ->
                if (selectedIndex == index) {
                    // This runs on every composition pass, so the caller is told the selected
                    // product even when the index was set without a click, for example when it was
                    // restored in the view model.
                    onSelect(purchasable)
                }
                // isDisabled is true only while a SUBSCRIBE product is in use and this item is
                // ONE_TIME_PURCHASE. With no subscribingProduct it stays false.
                conversationProductItem(
                    uiChatbotProduct = purchasable,
                    isSelected = index == selectedIndex,
                    isInUse = subscribingProduct?.productId == purchasable.productId,
                    isDisabled = subscribingProduct?.type == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE
                            && purchasable.type == ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE
                ) {
                    // 선택한 제품 인덱스를 viewModel에 반영
                    viewModel.setSelectedIndex(index)
                    // The index is written first, then onSelect fires. Once the view model emits
                    // the new index, the recomposition passes through the check above and reports
                    // the same product a second time.
                    onSelect(purchasable)
                }
                VerticalMarginSpacer(12.dp)
            }
            // 정기대화권 사용 중이고 단건결제 제품 목록인 경우 안내 표시
            if (subscribingProduct?.type == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE && list.isNotEmpty() && list[0].type == ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE) {
                // The list counts as one-time products only when its first item is
                // ONE_TIME_PURCHASE. An empty list never shows the banner, and onRetry is
                // forwarded unchanged as the banner's action.
                productAlreadyCaution(onClick = { onRetry() })
            }
        }
        VerticalMarginSpacer(16.dp)
    }
}

/**
 * Sample one-time product. Its MONTH period type adds the period prefix to the price and
 * discountRate 10 shows a "10%" badge. Next to a SUBSCRIBE product in use, conversationProductItem
 * draws it disabled.
 */
val oneTimeProduct = UiChatbotProduct.Purchasable(
    0,
    "0",
    "",
    "홍길동 대화권 단건 결제 7일",
    "7일 기간한정 사용",
    PlainText("8000원"),
    ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE,
    "KRW",
    8000,
    17,
    subscriptionPeriod = 30,
    productActiveByUser = false,
    isRecommend = false,
    subscriptionPeriodType = ChatbotConversationProduct.SubscriptionPeriodType.MONTH,
    discountRate = 10
)
/**
 * Sample subscription product of type SUBSCRIBE with a WEEK period prefix and a 10% badge. Because
 * it is not ONE_TIME_PURCHASE, it stays enabled even while another subscription is in use.
 */
val subscriptionProduct = UiChatbotProduct.Purchasable(
    0,
    "0",
    "",
    "홍길동 대화권 7일",
    "7일 기간한정 사용",
    PlainText("8000원"),
    ChatbotConversationProduct.ConversationProductType.SUBSCRIBE,
    "KRW",
    8000,
    7,
    subscriptionPeriod = 30,
    productActiveByUser = true,
    isRecommend = false,
    subscriptionPeriodType = ChatbotConversationProduct.SubscriptionPeriodType.WEEK,
    discountRate = 10
)
/**
 * Sample in-use product of type SUBSCRIBE. Passed as subscribingProduct, it would disable every
 * one-time item and show the caution banner whenever the list starts with a one-time product.
 */
private val usingProduct = UiChatbotProduct.Using(
    0,
    "0",
    "\"https://media.example/chatbot/sample-image\",",
    "7일 홍길동 정기 대화권",
    "1주일마다 결제",
    PlainText("Google Play"),
    "2021.09.01",
    PlainText("8000원"),
    ChatbotConversationProduct.ConversationProductType.SUBSCRIBE,
    ChatbotProductHistory.OS.ANDROID,
    "2022.09.08",
    3,
    false
)
