/*
 * Shows the subscription-cancellation terms screen: the subscribed product's details, a block of
 * terms text chosen by purchase platform, and a bottom OK button that calls onClose. Product data
 * comes from the view model's getUsing() flow, collected as Compose state, so the detail rows
 * appear or update when that flow emits a non-null product. Each ProductInfo row reports its
 * label's measured pixel width back to the screen. The screen waits until all five labels have
 * reported, then passes the widest value back to every row as a minimum width so the content
 * column lines up.
 */
package chatbot.product.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.toolbar.termsText
import app.ui.component.Divider
import app.ui.component.HorizontalSpacer
import app.ui.component.PrimaryButton
import app.ui.component.VerticalSpacer
import app.ui.dimens.Dimens
import app.ui.theme.ColorScheme
import app.ui.util.pxToDp
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.ProductUnsubscribeTermsViewModel
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory

/**
 * 구독 해지 약관 화면
 *
 * @param viewModel 구독 해지 약관 화면 ViewModel
 * @param onClose 확인 버튼 클릭 시 실행할 이벤트
 * */
@Composable
fun ProductUnsubscribeTermsScreen(
    viewModel: ProductUnsubscribeTermsViewModel,
    onClose: () -> Unit = {},
) {
    // collectAsState recomposes the screen on each emission; while the value is null the detail
    // rows are skipped entirely.
    val subscribedProduct = viewModel.getUsing().collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this box all the height left after the button section, which keeps the
        // OK button at the bottom of the screen.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Column(modifier = Modifier.fillMaxSize().padding(top = 24.dp)) {
                // There is one flag per ProductInfo row, indexed 0 to 4 to match the indices
                // passed in the onChangeWidth callbacks below, so adding or removing a row means
                // changing this size too. These flags and maxWidth are plain locals that start
                // over on each composition of this block, while labelWidth is remembered across
                // recompositions.
                val hasInitialized = Array(size = 5) { false }
                var maxWidth = 0
                // This is the shared minimum label width in pixels; 0 means no minimum until all
                // labels have been measured.
                var labelWidth by remember { mutableIntStateOf(0) }

                // 전체 항목 라벨 길이 동일하게: 모든 라벨이 측정되면 가장 넓은 너비로 맞춘다
                fun updateLabelWidth(index: Int, width: Int) {
                    // For example, labels measuring 120, 95, 140, 100 and 110 px leave maxWidth at
                    // 140, and once the fifth index is marked labelWidth becomes 140. Every label
                    // is then widened to at least 140 px and reports 140 again, which changes
                    // nothing further.
                    hasInitialized[index] = true
                    if (width > maxWidth) {
                        maxWidth = width
                    }
                    // The width is published only when every flag is set, so it does not jump
                    // while rows are still being measured.
                    if (hasInitialized.all { it }) {
                        labelWidth = maxWidth
                    }
                }

                // With no product, no callback fires, so labelWidth stays 0 and the labels get no
                // minimum width.
                subscribedProduct.value?.let { product ->
                    ProductInfo(
                        title = stringResource(R.string.my_subscription_cancel_plan_screen_label_plan_name),
                        content = product.title,
                        width = labelWidth,
                        onChangeWidth = { width -> updateLabelWidth(0, width) },
                    )
                    ProductInfo(
                        title = stringResource(R.string.my_subscription_cancel_plan_screen_label_amount),
                        content = product.formattedPrice.resolve(LocalContext.current),
                        width = labelWidth,
                        onChangeWidth = { width -> updateLabelWidth(1, width) },
                    )
                    ProductInfo(
                        title = stringResource(R.string.my_subscription_cancel_plan_screen_label_order_date),
                        content = product.purchasedDate,
                        width = labelWidth,
                        onChangeWidth = { width -> updateLabelWidth(2, width) },
                    )
                    ProductInfo(
                        title = stringResource(R.string.my_subscription_cancel_plan_screen_label_period),
                        content = product.period,
                        width = labelWidth,
                        onChangeWidth = { width -> updateLabelWidth(3, width) },
                    )
                    ProductInfo(
                        title = stringResource(R.string.my_subscription_cancel_plan_screen_label_renews_on),
                        content = product.endDate,
                        width = labelWidth,
                        onChangeWidth = { width -> updateLabelWidth(4, width) },
                    )
                }

                VerticalSpacer(18.dp)
                Divider(modifier = Modifier.fillMaxWidth().height(8.dp), color = ColorScheme.divider)
                VerticalSpacer(16.dp)

                // The terms text depends on the platform the subscription was bought on. Android
                // and iOS share the second paragraph, web uses four paragraphs of its own, and any
                // other OS value shows no terms text.
                when (viewModel.getOsType()) {
                    ChatbotProductHistory.OS.ANDROID -> {
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_description_1_AOS))
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_description_2))
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_description_3_AOS))
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_description_4_AOS))
                    }

                    ChatbotProductHistory.OS.IOS -> {
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_description_1_iOS))
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_description_2))
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_description_3_iOS))
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_description_4_iOS))
                    }

                    ChatbotProductHistory.OS.WEB -> {
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_desription_1_web))
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_desription_2_web))
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_desription_3_web))
                        termsText(stringResource(R.string.my_subscription_cancel_plan_screen_desription_4_web))
                    }

                    else -> {}
                }

                VerticalSpacer(24.dp)
            }
        }

        // enabled is passed as true, so the OK button here is always clickable and simply calls
        // onClose.
        ConversationTermsButtonSection(
            enabled = true,
            onClick = onClose,
        )
    }
}

/**
 * Full-width bottom section holding a single OK button, using the screen's horizontal padding plus
 * 16 dp above and below.
 */
@Composable
private fun ConversationTermsButtonSection(
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Dimens.horizontalPadding, vertical = 16.dp),
    ) {
        PrimaryButton(
            text = stringResource(R.string.common_label_ok),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            enabled = enabled,
            onClick = { onClick() },
        )
    }
}

/**
 * Renders one label/value row. The label is a single ellipsized line whose minimum width is the
 * given pixel value converted with pxToDp, and its measured pixel width is reported through
 * onChangeWidth after layout. The value text takes the remaining row width.
 */
@Composable
fun ProductInfo(
    title: String,
    content: String,
    width: Int,
    onChangeWidth: (Int) -> Unit,
) {
    Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 6.dp)) {
        // onGloballyPositioned fires after placement, so the label reports its width again
        // whenever the minimum width changes its size.
        Text(
            text = title,
            color = ColorScheme.labelText,
            fontSize = 13.sp,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .widthIn(min = width.pxToDp())
                .onGloballyPositioned { onChangeWidth(it.size.width) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        HorizontalSpacer(16.dp)
        // weight(1f) lets the content fill the space after the label and the 16 dp spacer; unlike
        // the label it has no line limit, so long values wrap.
        Text(
            text = content,
            color = ColorScheme.contentText,
            fontSize = 14.sp,
            modifier = Modifier.weight(1f),
        )
    }
}
