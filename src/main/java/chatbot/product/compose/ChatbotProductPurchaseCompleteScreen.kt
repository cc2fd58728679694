/*
 * Shows the purchase-complete popup for a chatbot product. It draws a white rounded card with the
 * product image, a title, a description chosen by product type, a period row for one-time
 * purchases only, and a primary button, plus a close icon and a tappable caption below the card.
 * The button writes its center, in root coordinates, into remembered state on every layout pass.
 * That y value sets the height of a looping confetti animation drawn across the top of the screen.
 * The three callbacks are only forwarded to the button, caption and close icon, and each defaults
 * to a no-op.
 */
package chatbot.product.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.ChatbotProductPurchaseCompleteDialog.Data
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import app.common.toolbar.profileImage
import app.ui.component.HorizontalMarginSpacer
import app.ui.component.MarginSpacer
import app.ui.component.PrimaryButton
import app.ui.theme.ColorScheme
import app.ui.theme.TextStyles
import app.ui.util.pxToDp

/**
 * AI 챗봇 결제 구매 완료 화면 컴포넌트
 */
@Composable
fun ChatbotProductPurchaseCompleteScreen(
    productInfo: Data,
    onPrimaryAction: () -> Unit = {},
    onTextClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Position of the primary button; the confetti animation reaches down to it
    var buttonPosition by remember { mutableStateOf(Offset.Zero) }
    // The context is needed because buttonText and subText are turned into strings with
    // resolve(context) rather than with a composable resource lookup.
    val context = LocalContext.current

    // Confetti is the last child of this Box, so it is drawn on top of the card column.
    Box(modifier = Modifier.fillMaxSize()) {
        // The column is centered vertically in the screen, with 44dp of padding on the top and
        // sides and none at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 44.dp, start = 44.dp, end = 44.dp)
                .align(Alignment.Center)
                .clickable(enabled = false, onClick = {}),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Wrapping the card in a Box lets the close icon overlay the card's top-end corner
            // instead of taking up its own row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(ColorScheme.white, RoundedCornerShape(20.dp))
                        .padding(start = 20.dp, end = 20.dp, top = 28.dp, bottom = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    profileImage(productInfo.imageUrl, 100.dp, 24.dp, true)

                    MarginSpacer(24.dp)

                    Text(
                        stringResource(R.string.ai_chatbot_payment_completed_popup_title),
                        modifier = Modifier.wrapContentSize(),
                        color = ColorScheme.textPrimary,
                        textAlign = TextAlign.Center,
                        style = TextStyles.resolve(TextStyles.subtitle.copy(fontWeight = FontWeight.Bold))
                    )
                    MarginSpacer(8.dp)
                    // SUBSCRIBE builds its text from two fixed resources only. Every other type,
                    // ONE_TIME_PURCHASE included, goes to the formatted builder, which also
                    // receives productInfo.name twice.
                    val description = if (productInfo.type == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE) {
                        buildHighlightedRich(
                            stringResource(R.string.ai_chatbot_payment_completed_popup_description_sub_app),
                            stringResource(R.string.ai_chatbot_payment_completed_popup_description_sub_app_point)
                        )
                    } else {
                        buildFormattedStyled(
                            stringResource(R.string.ai_chatbot_payment_completed_popup_description),
                            stringResource(R.string.ai_chatbot_payment_completed_popup_description_point),
                            productInfo.name,
                            productInfo.name
                        )
                    }
                    Text(
                        description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        textAlign = TextAlign.Center,
                        style = TextStyles.resolve(TextStyles.body)
                    )
                    MarginSpacer(24.dp)
                    // Only ONE_TIME_PURCHASE shows the pass period row. For other types the row
                    // and its trailing spacer are both skipped, so the button follows the
                    // description's 24dp gap directly.
                    if (productInfo.type == ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .border(1.dp, ColorScheme.border, RoundedCornerShape(8.dp))
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_chatbot_pass_ticket_28),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            HorizontalMarginSpacer(12.dp)
                            Text(
                                productInfo.period,
                                modifier = Modifier.wrapContentSize(),
                                color = ColorScheme.textSecondary,
                                style = TextStyles.resolve(TextStyles.caption)
                            )
                        }

                        // This spacer sits inside the branch so that the extra gap exists only
                        // when the period row does.
                        MarginSpacer(24.dp)
                    }

                    val buttonText = productInfo.buttonText.resolve(context)
                    // Each time the button is placed, its center is stored in buttonPosition,
                    // which recomposes the screen with a new confetti height. Before the first
                    // layout the value is Offset.Zero, so the confetti starts with zero height.
                    PrimaryButton(
                        buttonText,
                        Modifier
                            .wrapContentSize()
                            .onGloballyPositioned { buttonPosition = it.boundsInRoot().center },
                        onClick = { onPrimaryAction() }
                    )
                }
                // The card fills the Box's full width, so aligning this column to TopEnd with 16dp
                // of padding keeps the close icon inside the card's rounded corner.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 16.dp, end = 16.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // Only this icon dismisses the popup; tapping it calls onDismiss.
                    Image(
                        painter = painterResource(R.drawable.btn_popup_close_gray),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { onDismiss() }
                    )
                }
            }
            MarginSpacer(24.dp)
            // The caption sits below the card, outside its white background, and tapping it calls
            // onTextClick.
            Text(
                text = productInfo.subText.resolve(context),
                modifier = Modifier
                    .wrapContentSize()
                    .clickable { onTextClick() },
                color = ColorScheme.white,
                textAlign = TextAlign.Center,
                style = TextStyles.resolve(TextStyles.caption)
            )
        }
        // The height equals the button center's distance from the root's top. If this Box starts
        // at the root's top, the confetti ends at the middle of the button; until the first layout
        // it is 0dp tall.
        Confetti(
            Modifier
                .fillMaxWidth()
                .height(pxToDp(buttonPosition.y))
                .align(Alignment.TopCenter)
        )
    }
}

/**
 * Plays the raw confetti Lottie file in an endless loop inside whatever bounds the caller's
 * modifier gives it. ContentScale.Crop fills those bounds and cuts off what overflows, so a short
 * height shows a cropped band of the animation instead of a squeezed one.
 */
@Composable
fun Confetti(modifier: Modifier) {
    // The composition loads asynchronously and is null until it is ready; the progress animation
    // and LottieAnimation both draw nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )
    // Progress is passed as a lambda, so it is read while drawing and each animation frame does
    // not recompose this function.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
