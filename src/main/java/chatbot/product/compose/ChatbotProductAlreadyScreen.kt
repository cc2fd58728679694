/*
 * Builds the body of a dialog shown when the user already holds a chatbot pass, ending in a
 * purchase button and a cancel action. ChatbotProductAlreadyScreen stacks a rounded card above a
 * separate cancel text. The card holds a headline chosen from remainDays and passInfo.type, a row
 * with the pass icon, name and period, two explanatory lines and the purchase button. The two
 * private buttons only forward taps to the onPurchase and onCancel lambdas the caller supplies. No
 * state is kept here, so every value shown is recomputed from the parameters on each
 * recomposition.
 */
package chatbot.product.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.ChatbotProductAlreadyDialog
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import app.ui.component.MarginSpacer
import app.ui.component.MarginSpacerInScope
import app.ui.theme.ColorScheme
import app.ui.theme.TextStyles
import app.ui.component.PrimaryButton

/**
 * Both callbacks default to empty lambdas, so a caller that omits them gets controls that do
 * nothing when tapped.
 */
@Composable
fun ChatbotProductAlreadyScreen(
    remainDays: Int,
    passInfo: ChatbotProductAlreadyDialog.Data.PassInfo,
    onPurchase: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background comes before the padding, so the rounded surface fills the whole card and
        // the padding only insets the content; swapping the two would shrink the drawn surface.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ColorScheme.surface, RoundedCornerShape(20.dp))
                .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // For remainDays of 0 or below, the primary-colored "today" text is used whatever the
            // pass type. Otherwise, only ONE_TIME_PURCHASE takes the formatted branch. For
            // example, remainDays 5 with a one-time pass gives the formatted text, while
            // remainDays 5 with any other type falls to the else branch, which builds the same
            // "today" text as the first branch.
            val description = if (remainDays < 1) {
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = ColorScheme.primary
                        )
                    ) {
                        append(stringResource(R.string.ai_chatbot_subscription_popup_description_active_user_today))
                    }
                }
            } else if (passInfo.type == ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE) {
                // The template and highlight strings are passed first, then remainDays twice; how
                // these values are placed and styled is decided inside buildFormattedStyled.
                buildFormattedStyled(
                    stringResource(R.string.ai_chatbot_subscription_popup_description_active_user),
                    stringResource(R.string.ai_chatbot_subscription_popup_description_active_user_point),
                    remainDays,
                    remainDays
                )
            } else {
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = ColorScheme.primary
                        )
                    ) {
                        append(stringResource(R.string.ai_chatbot_subscription_popup_description_active_user_today))
                    }
                }
            }
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                textAlign = TextAlign.Center,
                style = TextStyles.resolve(TextStyles.headlineSmall)
            )

            MarginSpacer(24.dp)

            // The row is centered vertically, so the icon column and the text column line up on
            // their centers even when the name or period wraps onto extra lines.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(ColorScheme.surfaceVariant, RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    // This 6dp gap is part of the icon column, so vertical centering treats the
                    // spacer and icon as one block, which places the icon slightly below the row's
                    // center line.
                    MarginSpacer(6.dp)

                    Image(
                        painter = painterResource(R.drawable.ic_chatbot_pass_ticket_28),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp)
                    )
                }

                MarginSpacerInScope(12.dp)

                // weight(1f) gives this column all the width left after the 28dp icon and the 12dp
                // spacer, so long names wrap instead of pushing past the row's padding.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                ) {
                    Text(
                        text = passInfo.name,
                        modifier = Modifier.wrapContentSize(),
                        color = ColorScheme.primary,
                        style = TextStyles.resolve(TextStyles.titleMedium)
                    )

                    MarginSpacer(4.dp)

                    Text(
                        text = passInfo.period,
                        modifier = Modifier.wrapContentSize(),
                        color = ColorScheme.onSurfaceVariant,
                        style = TextStyles.resolve(TextStyles.bodySmall)
                    )
                }
            }

            MarginSpacer(24.dp)

            // takeIf keeps the first resource id only for ONE_TIME_PURCHASE. For any other type it
            // yields null, and the elvis operator substitutes the change variant. The confirm line
            // below uses the same selection.
            Text(
                text = stringResource(R.string.ai_chatbot_subscription_popup_description_sub.takeIf { passInfo.type == ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE } ?: R.string.ai_chatbot_subscription_popup_description_sub_change),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = ColorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = TextStyles.resolve(TextStyles.bodySmall)
            )

            MarginSpacer(24.dp)

            Text(
                text = stringResource(R.string.ai_chatbot_subscription_popup_description_confirm.takeIf { passInfo.type == ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE } ?: R.string.ai_chatbot_subscription_popup_description_change_confirm),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = ColorScheme.primary,
                textAlign = TextAlign.Center,
                style = TextStyles.resolve(TextStyles.titleSmall)
            )

            MarginSpacer(24.dp)

            PurchaseButton(onPurchase)
        }

        // The cancel text belongs to the outer column and sits below the card rather than inside
        // it.
        MarginSpacer(24.dp)

        CancelButton(onCancel)
    }
}

@Composable
private fun CancelButton(
    onClick: () -> Unit
) {
    // clickable is applied after wrapContentSize, so the tap target matches the text bounds. The
    // surface color is drawn against whatever lies behind the outer column, not on the card.
    Text(
        text = stringResource(R.string.ai_chatbot_subscription_popup_button_cancel),
        modifier = Modifier
            .wrapContentSize()
            .clickable { onClick() },
        color = ColorScheme.surface,
        textAlign = TextAlign.Center,
        style = TextStyles.resolve(TextStyles.labelMedium)
    )
}

@Composable
private fun PurchaseButton(
    onClick: () -> Unit
) {
    // The button label is the shared "yes" string, and the trailing lambda only forwards the tap
    // to onClick.
    PrimaryButton(
        stringResource(R.string.common_label_yes),
        Modifier.wrapContentSize()
    ) { onClick() }
}
