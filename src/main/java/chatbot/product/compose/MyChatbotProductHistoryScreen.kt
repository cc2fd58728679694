/*
 * Shows a chatbot product purchase history from a view model's state flow: the loading states show
 * a spinner, and the data state shows a lazy list that asks for more items whenever its last item
 * comes into view. Tapping a product's more-options icon passes the product to the view model.
 * Each entry shows an active or expired badge, the title, and label/value rows. Their labels share
 * one minimum width: widths are measured in one layout pass, and the widest is applied in the
 * next.
 */
package chatbot.product.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.MyChatbotProductHistoryViewModel
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import com.evnetra.hellobot.chatbot_product.state.ChatbotProductHistoryState
import timber.log.Timber
import app.ui.progress.TfCircularProgressBar
import app.ui.dimens.Dimens
import app.ui.layout.HorizontalSpace
import app.ui.layout.VerticalSpace
import app.ui.theme.ColorScheme
import app.ui.theme.TextStyles
import app.ui.util.pxToDp

/**
 * Both Loading and Init show a full-size spinner. Data shows the product list. Any other state
 * shows an empty box.
 */
@Composable
fun MyChatbotProductHistoryScreen(
    vm: MyChatbotProductHistoryViewModel = viewModel(),
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Collecting with lifecycle awareness stops reading the view model's flow while the screen
        // is below the started state.
        val state by vm.state.collectAsStateWithLifecycle()

        when (state) {
            is ChatbotProductHistoryState.Loading -> TfCircularProgressBar(
                color = ColorScheme.primary,
                modifier = Modifier.fillMaxSize()
            )

            is ChatbotProductHistoryState.Init -> TfCircularProgressBar(
                color = ColorScheme.primary,
                modifier = Modifier.fillMaxSize()
            )

            is ChatbotProductHistoryState.Data -> MyChatbotProductHistorySection(
                list = (state as ChatbotProductHistoryState.Data).products,
                onProductClick = { vm.showProductOptions(it) },
                onMoreOptionsClick = { vm.loadMore() }
            )

            else -> {}
        }
    }
}

@Composable
private fun MyChatbotProductHistorySection(
    list: List<UiChatbotProduct>,
    onProductClick: (UiChatbotProduct.Product) -> Unit = {},
    onMoreOptionsClick: () -> Unit
) {

    val listState = rememberLazyListState()

    // The end test is wrapped in remember plus derivedStateOf, so readers recompose only when the
    // true/false answer flips, not on every scroll offset change.
    val isAtEnd = remember {
        derivedStateOf {
            // With no visible items, for example an empty list, the list counts as at its end, so
            // a load is requested at once.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                ?: return@derivedStateOf true
            // The last visible index equals the last item's index. For example, with 20 items, the
            // list is at its end when item 19 is visible.
            lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1
        }
    }

    // The key is the remembered state object, which does not change, so the collector starts once
    // for the life of this section.
    LaunchedEffect(isAtEnd) {
        // snapshotFlow emits only when the value changes, so loadMore runs once per false-to-true
        // transition. A short list that already fits the screen triggers a single load and no more
        // until it scrolls away from the end.
        snapshotFlow { isAtEnd.value }
            .collect { isAtEnd ->
                if (isAtEnd) {
                    onMoreOptionsClick()
                }
            }
    }


    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        // Items have no keys, so rows are identified by position. LoadMore entries render as a
        // fixed 70dp spinner row.
        items(list) { item ->
            when (item) {
                is UiChatbotProduct.LoadMore -> TfCircularProgressBar(
                    color = ColorScheme.primary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .padding(vertical = 16.dp)
                )

                is UiChatbotProduct.Product -> {
                    ProductHistoryItem(item, onProductClick)
                }

                else -> {}
            }
        }

    }
}

@Composable
private fun ProductHistoryItem(
    product: UiChatbotProduct.Product,
    onProductClick: (UiChatbotProduct.Product) -> Unit = {}
) {
    // Being active depends only on the product's subtype. It drives the badge text and color, the
    // text colors, the options icon and the renewal row.
    val using = product is UiChatbotProduct.Using
    val textColor = if (using) ColorScheme.textPrimary else ColorScheme.textDisabled

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ColorScheme.background)
            .padding(horizontal = Dimens.horizontalPadding)
    ) {
        VerticalSpace(16.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .defaultMinSize(minWidth = 52.dp)
            ) {
                // The badge uses a 50 percent corner radius for a pill shape. Its wrapping row has
                // a 52dp minimum width, which keeps the title column's start position the same for
                // short labels.
                Text(
                    text = if (using) stringResource(R.string.my_subscription_detail_screen_label_active) else stringResource(
                        R.string.my_subscription_detail_screen_label_expired
                    ),
                    modifier = Modifier
                        .wrapContentSize()
                        .background(
                            if (using) ColorScheme.primary else ColorScheme.divider,
                            RoundedCornerShape(50)
                        )
                        .padding(horizontal = 8.dp, vertical = 1.dp),
                    color = textColor,
                    style = TextStyles.resolve(TextStyles.titleSmall.copy(fontWeight = FontWeight.Bold))
                )
            }
            HorizontalSpace(16.dp)

            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
            ) {
                Text(
                    text = product.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles.resolve(TextStyles.titleLarge)
                )

                // 각 행이 알려 준 라벨 너비 중 최댓값을 모든 행의 라벨 최소 너비로 쓴다.
                val clickedMap = Array(5) { false }
                // maxRowHeight and clickedMap are plain locals rebuilt on every recomposition of
                // this item. maxHeight is remembered, so only it persists. Despite the names, the
                // values reported here are label widths in pixels.
                var maxRowHeight = 0
                val maxHeight = remember { mutableIntStateOf(0) }

                // Example: the labels report 120, 150 and 90 px. maxHeight ends at 150, and every
                // label gets that as its minimum width. Each label then re-reports 150, the value
                // stays the same, and the layout settles.
                ProductDetails(
                    product = product,
                    isUsing = using,
                    maxHeight = maxHeight,
                    onHeightChange = { posRow, height ->
                        clickedMap[posRow] = true
                        if (height > maxRowHeight) {
                            maxRowHeight = height
                        }

                        clickedMap.all { it }
                        maxHeight.intValue = maxRowHeight
                    }
                )
            }

            /**
             * 구독이만 이용 중에 구독권 관리 노출.
             */
            if (using) {
                // The options icon appears only for an active product of the SUBSCRIBE type. It
                // passes this product to onProductClick.
                if (product.type == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE) {

                    MoreOptionsIcon { onProductClick(product) }
                }
            }
        }
        VerticalSpace(16.dp)
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(ColorScheme.divider)
        )
    }
}

/**
 * This is a fixed 36dp square tap target with a vertical more icon. The image has no content
 * description.
 */
@Composable
private fun MoreOptionsIcon(onClick: () -> Unit) {
    Column(
        Modifier
            .width(36.dp)
            .height(36.dp)
            .clickable { onClick() }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_more_vertical),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Each row reports its label width under a fixed index from 0 to 4. Index 3 belongs to the renewal
 * row, so it reports only when that row is shown. Every row receives the same shared width as its
 * label minimum.
 */
@Composable
private fun ProductDetails(
    product: UiChatbotProduct.Product,
    isUsing: Boolean,
    maxHeight: MutableIntState,
    onHeightChange: (Int, Int) -> Unit
) {
    val currentContext = LocalContext.current
    val distance = 4.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        VerticalSpace(8.dp)

        TextRow(
            key = stringResource(R.string.my_subscription_detail_screen_label_amount),
            value = product.formattedPrice.resolve(currentContext),
            isActiveProduct = isUsing,
            y = maxHeight.intValue,
            onHeightChange = { onHeightChange(0, it) }
        )
        VerticalSpace(distance)

        // The order date exists only on Purchased products. For other products the value is an
        // empty string, but the label still shows.
        TextRow(
            key = stringResource(R.string.my_subscription_detail_screen_label_order_date),
            value = (product as? UiChatbotProduct.Purchased)?.purchasedDate ?: "",
            isActiveProduct = isUsing,
            y = maxHeight.intValue,
            onHeightChange = { onHeightChange(1, it) }
        )

        VerticalSpace(distance)

        TextRow(
            key = stringResource(R.string.my_subscription_detail_screen_label_period),
            value = product.period,
            isActiveProduct = isUsing,
            y = maxHeight.intValue,
            onHeightChange = { onHeightChange(2, it) }
        )

        VerticalSpace(distance)

        /**
         * 구독상품이면서 이용 중인 상품에 한해서는 갱신항목을 노출한다.
         */
        if (isUsing && product is UiChatbotProduct.Using) {
            // For a subscription being canceled, the renewal value is the pending text. TextRow
            // compares the value against that same string to color it as an alert.
            if (product.type == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE) {

                TextRow(
                    key = stringResource(R.string.my_subscription_detail_screen_label_renews_on),
                    value = if (product.canceling) stringResource(id = R.string.my_subscription_detail_screen_description_pending)
                    else product.endDate,
                    isActiveProduct = true,
                    y = maxHeight.intValue,
                    onHeightChange = { onHeightChange(3, it) }
                )
                VerticalSpace(distance)
            }
        }

        // Store text is resolved with the current context only for Purchased products. Otherwise
        // the value is empty.
        TextRow(
            key = stringResource(R.string.my_subscription_detail_screen_label_payment),
            value = (product as? UiChatbotProduct.Purchased)?.storeString?.resolve(currentContext) ?: "",
            isActiveProduct = isUsing,
            y = maxHeight.intValue,
            onHeightChange = { onHeightChange(4, it) }
        )
    }

}

/**
 * Draws one label/value line at least 21dp tall. The label's minimum width comes from y, a pixel
 * width passed through pxToDp. After every layout positioning, the label's actual pixel width is
 * reported back through onHeightChange.
 */
@Composable
private fun TextRow(
    key: String,
    value: String,
    isActiveProduct: Boolean,
    y: Int,
    onHeightChange: (Int) -> Unit
) {
    // Logs every row's value on each composition of the row.
    Timber.d("@#999 $value")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 21.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // The label is laid out at its natural width, but no narrower than the shared width. Its
        // reported width therefore never drops below the current y.
        Text(
            text = key,
            style = TextStyles.resolve(TextStyles.bodySmall),
            color = if (isActiveProduct) ColorScheme.textSecondary
            else ColorScheme.textDisabled,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .defaultMinSize(minWidth = pxToDp(y))
                .onGloballyPositioned { onHeightChange(it.size.width) },
            textAlign = TextAlign.Start
        )
        HorizontalSpace(16.dp)

        // The value appears only after a positive shared width has been stored. On the first pass
        // y is 0, so only labels are laid out and measured, and values appear after the next
        // recomposition.
        if (y > 0) {
            val pending = stringResource(id = R.string.my_subscription_detail_screen_description_pending)
            // The value takes the remaining width and may wrap. It uses the alert color whenever
            // its text equals the pending string, otherwise the primary or disabled color by
            // activity.
            Text(
                text = value,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                style = TextStyles.resolve(TextStyles.bodyMedium),
                color = if (value == pending) ColorScheme.textAlert
                else if (isActiveProduct) ColorScheme.textPrimary
                else ColorScheme.textDisabled,
            )
        }
    }
}
