/*
 * Shows the user's chatbot products as a scrolling list driven by the view model's state flow. The
 * screen collects that state and shows a spinner while loading, an empty-state panel for a
 * successful but empty result, and otherwise a LazyColumn built from the state items in order.
 * Category items become sticky headers, CurrentInfo becomes a summary block, and Products become
 * tappable rows. A tapped row sends its ids and title back through the selection lambda to
 * model.selectProduct, so the view model is the only place that handles what a selection does.
 */
@file:JvmName("MyChatbotProductsScreenKt")

package chatbot.product.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.MyChatbotProductsViewModel
import com.evnetra.hellobot.chatbot_product.model.ChatBotProductsStateItem
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import app.common.toolbar.profileImage
import app.common.util.daysBetween
import app.common.util.toDate
import app.ui.component.MarginSpacer
import app.ui.progress.LargeProgress
import app.ui.theme.ColorScheme
import app.ui.theme.HelloSpacing
import app.ui.theme.TextStyles
import state.ChatbotProductState
import java.util.Date

/**
 * Entry composable; by default it obtains the view model through viewModel(), which scopes it to
 * the current owner, and it can be passed a different instance instead.
 */
@Composable
fun MyChatbotProductsScreen(
    model: MyChatbotProductsViewModel = viewModel(),
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Collecting inside the Box means each new state emission recomposes this branch and swaps
        // the content shown.
        val state = model.state.collectAsState()
        // Empty and any other state shape fall through to Unit, leaving the Box blank.
        when (val subscriptionState = state.value) {
            is ChatbotProductState.Loading -> {
                // The progress indicator fills the whole screen while the first result is pending.
                LargeProgress(
                    modifier = Modifier.fillMaxSize(),
                    color = ColorScheme.progress,
                )
            }
            is ChatbotProductState.Empty -> Unit
            is ChatbotProductState.Success -> {
                val items = subscriptionState.items

                // A Success that carries no items is drawn as the empty panel rather than an empty
                // list.
                if (items.isEmpty()) {
                    EmptySection()
                } else {
                    // Adapts the row callback to selectProduct, keeping the list composables
                    // unaware of the view model.
                    val handleEvent: (productId: Int,
                                      productCode: String,
                                      productName: String) -> Unit =
                        { productId, productCode, productName ->
                            model.selectProduct(productId, productCode, productName)
                        }
                    MyChatbotProductSection(items, handleEvent)
                }
            }
            else -> Unit
        }
    }
}

/**
 * The opt-in is required because stickyHeader is an experimental foundation API; the default no-op
 * selection lets the section render without a handler.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MyChatbotProductSection(
    items: List<ChatBotProductsStateItem>,
    selection: ((Int, String, String) -> Unit) =
        { _, _, _ -> }
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Items are added to the lazy list in the order the state gives them, so each Category
        // header sticks until the next Category scrolls up to replace it.
        items.forEach { item ->
            when (item) {
                is ChatBotProductsStateItem.Category -> stickyHeader {
                    // The opaque background keeps rows that scroll under the pinned header from
                    // showing through it.
                    Text(
                        text = item.title.resolve(LocalContext.current),
                        color = ColorScheme.textPrimary,
                        style = TextStyles.resolve(TextStyles.titleMedium),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(color = ColorScheme.background)
                            .padding(
                                start = HelloSpacing.size24,
                                top = 32.dp,
                                end = HelloSpacing.size24,
                                bottom = 8.dp,
                            ),
                    )
                }
                is ChatBotProductsStateItem.Products -> item {
                    (item.data as? UiChatbotProduct.Product)?.let {
                        // A Products item whose data is not a UiChatbotProduct.Product still adds
                        // a lazy item, but that item draws nothing.
                        MyChatProductItem(
                            product = it,
                            selection = selection
                        )
                    }
                }
                is ChatBotProductsStateItem.CurrentInfo -> item {
                    CurrentInfoItem(
                        info = item,
                    )
                }
                else -> Unit
            }
        }
    }
}

/**
 * Summary block at the top of the list, ending in an 8dp band that separates it from the rows
 * below.
 */
@Composable
private fun CurrentInfoItem(
    info: ChatBotProductsStateItem.CurrentInfo
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
    ) {
        // The pointText resource marks the span to style inside text, filled in with the user's
        // name and the product count.
        Text(
            text = buildFormattedStyled(
                text = stringResource(R.string.my_subscription_screen_description),
                pointText = stringResource(R.string.my_subscription_screen_description_point),
                textReplace = info.userName,
                pointReplace = info.count,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = HelloSpacing.size24,
                    vertical = 24.dp,
                ),
            color = ColorScheme.textPrimary,
            style = TextStyles.resolve(TextStyles.bodyLarge),
        )

        // The full-width 8dp strip acts as a section divider, not as empty space.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(ColorScheme.secondaryBackground),
        )
    }
}

/**
 * One product row: the image with an optional subscription badge, an optional countdown badge,
 * then the title, period and store label, closed off by a 1dp divider.
 */
@Composable
fun MyChatProductItem(
    product: UiChatbotProduct.Product,
    selection: ((Int, String, String) -> Unit) = { _, _, _ -> }
) {
    val context = LocalContext.current
    // The background and clickable come before padding, so the tap area and ripple cover the full
    // width, including the 24dp side insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = ColorScheme.background,
            )
            .clickable(enabled = true) {
                // The arguments line up with selectProduct's productId, productCode and
                // productName, so product.id becomes the Int id and product.productId becomes the
                // code.
                selection(product.id, product.productId, product.title)
            }
            .padding(
                horizontal = HelloSpacing.size24,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only Using products get the subscription badge; every other Product subtype is drawn without
            // one.
            profileImage(
                imageUrl = product.imageUrl,
                profileSize = 68.dp,
                subBadgeSize = 20.dp,
                isSubscribe = product is UiChatbotProduct.Using
            )
            // A 12dp gap between the 68dp image and the text column.
            MarginSpacer(12.dp)
            // weight(1f) gives the text column all the width left after the image and gap, so long
            // titles wrap or ellipsize instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only Using products have an endDate; for every other subtype this is null, so no
                // countdown is computed.
                val usingProduct = product as? UiChatbotProduct.Using
                val endDate = usingProduct?.endDate?.let { end ->
                    val exDate = end.toDate()
                    exDate
                }

                // Days left until the end date; no end date means no badge
                val dDay = endDate?.let { Date().daysBetween(it) } ?: Int.MAX_VALUE

                // The badge shows only for a canceling SUBSCRIBE product within three days of its
                // end; for example, an end date 3 days away gives dDay 3 and shows the badge,
                // while 4 days away does not.
                if (usingProduct != null && usingProduct.canceling && usingProduct.type == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE && dDay <= 3) {
                    // A zero day count reads "D-Day"; otherwise the count is appended, for example
                    // dDay 2 gives "D-2".
                    Text(
                        text = dDay.takeIf { it == 0 }?.let { "D-Day" } ?: "D-$dDay",
                        modifier = Modifier
                            .background(ColorScheme.badgeBackground, RoundedCornerShape(10.dp))
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        style = TextStyle(
                            color = ColorScheme.badgeText,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    // Spacing under the badge is added only when the badge is drawn, so rows
                    // without it keep the title at the top.
                    MarginSpacer(8.dp)
                }

                // The title is capped at two lines with an ellipsis so every row keeps a bounded
                // height.
                Text(
                    text = product.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            bottom = 2.dp,
                        ),
                    color = ColorScheme.textTitle,
                    style = TextStyles.resolve(TextStyles.titleSmall),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // This adds to the title's own 2dp bottom padding, giving 4dp between the title
                // and the period.
                MarginSpacer(2.dp)
                // The period is kept to a single line.
                Text(
                    text = product.period,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            bottom = 2.dp,
                        ),
                    color = ColorScheme.textTertiary,
                    style = TextStyles.resolve(TextStyles.caption),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                MarginSpacer(4.dp)
                // The text is the resolved storeString for Purchased products and an empty string
                // for every other subtype; the pill background is applied in both cases.
                Text(
                    text = (product as? UiChatbotProduct.Purchased)?.storeString?.resolve(
                        context
                    ).orEmpty(),
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(
                            color = ColorScheme.secondaryBackground,
                            shape = RoundedCornerShape(50),
                        )
                        .padding(
                            horizontal = 8.dp,
                            vertical = 1.dp,
                        ),
                    color = ColorScheme.textSecondary,
                    style = TextStyles.resolve(
                        TextStyles.labelSmall.copy(fontWeight = FontWeight.Bold)
                    ),
                )
            }
        }
        // Bottom spacing mirrors the Row's 20dp top padding, so the content sits centred between
        // the dividers.
        MarginSpacer(20.dp)
        // A 1dp divider under each row, drawn inside the clickable area.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorScheme.secondaryBackground),
        )
    }
}

/**
 * Shown only when a Success state arrives with no items.
 */
@Composable
private fun EmptySection() {
    // The content starts 60dp from the top and is centred horizontally rather than vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorScheme.background)
            .padding(horizontal = HelloSpacing.size24, vertical = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so it has no content description for accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_chatbot_pass_none),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )
        MarginSpacer(24.dp)

        // wrapContentWidth lets the centred column position the message by its own width.
        Text(
            text = stringResource(R.string.my_subscription_screen_description_empty),
            modifier = Modifier
                .wrapContentWidth(),
            color = ColorScheme.textSecondary,
            style = TextStyles.titleSmall,
        )
    }
}
