/*
 * Renders the screen where a user views the current chatbot products, sees which one is active and
 * picks one to buy. The main screen collects three flows from the view model: the screen state,
 * the selected purchasable and the selected product type. It redraws whenever any of them emits.
 * In the Data state it shows a profile card, an optional type tab, the product list and a footer,
 * all in a scrolling area above a purchase button. Tapping a product stores it in the view model,
 * and the button then reports that product through onProductSelected together with the active
 * product and chatbot info.
 */
package chatbot.product.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.CurrentChatbotProductsViewModel
import com.evnetra.hellobot.chatbot_product.ChatbotProductPurchaseViewModel
import com.evnetra.hellobot.chatbot_product.model.ChatBotInfo
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import com.evnetra.hellobot.chatbot_product.model.UiCurrentChatbotProduct
import app.common.toolbar.productButtonSection
import app.common.toolbar.productTerms
import app.common.toolbar.productTypeTab
import app.common.toolbar.productsSection
import app.common.toolbar.profileImage
import chatbot.product.state.CurrentChatbotProductState
import app.ui.component.HorizontalMarginSpacer
import app.ui.component.MarginSpacer
import app.ui.progress.TfCircularProgressBar
import app.ui.theme.ColorScheme
import app.ui.theme.TextStyles

/**
 * Product selection goes through the view model rather than local state. The bottom button reads
 * that stored selection back, so it only works once selectPurchasable has run for the current
 * selection.
 */
@Composable
fun CurrentChatbotProductsScreen(
    model: CurrentChatbotProductsViewModel = viewModel(),
    onProductSelected: (UiChatbotProduct.Purchasable, UiChatbotProduct.Using?, ChatBotInfo) -> Unit = { _, _, _ -> },
    onProductCanceled: (UiChatbotProduct.Using) -> Unit = {}
) {
    val currentState by model.currentState().collectAsState()
    val purchasable by model.selectedPurchasable().collectAsState()
    val selectedType by model.selectedConversationProductType().collectAsState()
    val scrollState = rememberScrollState()

    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
        ) {
            // Taking weight(1f) lets this area use all the height the bottom button does not need,
            // so the button stays pinned below the scrolling content.
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Only Loading and Data draw anything here. Error and any other state leave this
                // area empty, while the purchase button below is still composed.
                when (val state = currentState) {
                    is CurrentChatbotProductState.Loading -> {
                        TfCircularProgressBar(
                            modifier = Modifier.fillMaxSize(),
                            color = ColorScheme.primary
                        )
                    }
                    is CurrentChatbotProductState.Data -> {
                        val using = state.data.activeChatbotProduct
                        // Only distinct types are kept in this set, so a size above 1 means at
                        // least two different product types exist. For example, two subscription
                        // items plus one one-time item give a size of 2.
                        val productTypeList = state.data.chatbotProducts.map { it.type }.toSet()

                        // This effect is keyed only on selectedType. It runs again when the tab
                        // changes, not when the data itself changes.
                        LaunchedEffectBySelectedProductType(model, selectedType, state.data)

                        Column(
                            Modifier
                                .fillMaxSize()
                                .verticalScroll(scrollState)
                        ) {
                            // When an active product exists, the bordered card with its in-use
                            // label is shown. Otherwise a plain non-subscriber header is shown.
                            if (using != null) {
                                ProfileUsing(state.data)
                            } else {
                                ProfileNotUsing(state.data)
                            }

                            Spacer(modifier = Modifier.height(8.dp))

                            // With two or more types, a tab row is shown and the list comes from
                            // loadProducts for the selected type. With one type or none, the full
                            // chatbotProducts list is used directly and no tab appears.
                            val productList = if (productTypeList.size > 1) {
                                productTypeTab(selectedType, { type -> model.setConversionType(type) })

                                model.loadProducts(selectedType)
                            } else {
                                state.data.chatbotProducts
                            }

                            // The first callback stores the tapped item as the purchasable. The
                            // cancel callback does nothing when there is no active product.
                            productsSection(model, productList, using, {
                                model.selectPurchasable(it)
                            }, {
                                using?.let { onProductCanceled(it) }
                            })
                            ProductFooter()
                        }
                    }
                    is CurrentChatbotProductState.Error -> {}
                    else -> {}
                }
            }
            // This is null outside the Data state. Then the button click below does nothing, even
            // if something is selected.
            val productState = (currentState as? CurrentChatbotProductState.Data)?.data

            // The button is enabled only while a purchasable is selected.
            productButtonSection(purchasable != null, {
                purchasable?.let { purchasable ->
                    productState?.let { productState ->
                        onProductSelected(purchasable, productState.activeChatbotProduct, productState.chatbot)
                    }
                }
            })
        }

        // The spinner is composed after the Column inside the same Box, so it draws on top of the
        // whole screen, button included. The == true check treats a non-Data state as not loading.
        val isLoading = (currentState as? CurrentChatbotProductState.Data)?.isLoading == true
        if (isLoading) {
            TfCircularProgressBar(
                modifier = Modifier.fillMaxSize(),
                color = ColorScheme.primary
            )
        }
    }
}

/**
 * Shows a guide heading, three check-marked guide lines and the terms block, separated by fixed
 * vertical gaps.
 */
@Composable
private fun ProductFooter() {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        MarginSpacer(40.dp)

        Text(
            stringResource(R.string.ai_chatbot_subscription_screen_label_guide),
            style = TextStyles.bodyMedium,
            color = ColorScheme.textPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp),
        )

        MarginSpacer(22.dp)

        ChatbotProductInfoItem(
            stringResource(R.string.ai_chatbot_subscription_screen_description_guide_1)
        )
        MarginSpacer(8.dp)
        ChatbotProductInfoItem(
            stringResource(R.string.ai_chatbot_subscription_screen_description_guide_2)
        )
        MarginSpacer(8.dp)
        ChatbotProductInfoItem(
            stringResource(R.string.ai_chatbot_subscription_screen_description_guide_3)
        )
        MarginSpacer(40.dp)

        productTerms()
    }
}

/**
 * Shows one guide line led by a 24dp green check icon. The icon has no content description because
 * it is decorative.
 */
@Composable
private fun ChatbotProductInfoItem(text: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_check_green),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        HorizontalMarginSpacer(8.dp)
        Text(
            text = text,
            style = TextStyles.bodySmall,
            color = ColorScheme.textSecondary
        )
    }
}

/**
 * Used when a product is active. It shows the highlighted profile card and then a note about
 * changing the subscription.
 */
@Composable
private fun ProfileUsing(product: UiCurrentChatbotProduct) {
    Column {
        MarginSpacer(16.dp)
        ProfileSection(product.chatbot.activeProfileUrl, product.activeChatbotProduct)

        Spacer(modifier = Modifier.height(48.dp))

        Text(
            stringResource(R.string.ai_chatbot_subscription_screen_description_subscriber_change),
            style = TextStyles.bodyMedium,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Used when no product is active. It shows the profile header without a product, so no border,
 * label or product title appear.
 */
@Composable
fun ProfileNotUsing(product: UiCurrentChatbotProduct) {
    Column {
        MarginSpacer(8.dp)
        ProfileSection(product.chatbot.activeProfileUrl)
    }
}

/**
 * Passing using turns the card into its highlighted form, with a border, an in-use label and the
 * product title. Leaving it null gives the plain header.
 */
@Composable
private fun ProfileSection(
    url: String,
    using: UiChatbotProduct.Using? = null
) {
    val shape = RoundedCornerShape(12.dp)
    val modifier: Modifier =  if (using != null) {
        // The padding comes before border and background in the chain, so both are inset 16dp from
        // the screen edges instead of touching them.
        Modifier.fillMaxWidth().wrapContentHeight().padding(start = 16.dp, end = 16.dp)
            .border(2.dp, ColorScheme.primary, shape)
            .background(
                color = ColorScheme.surface,
                shape = shape
            )
    } else {
        // The plain Modifier adds no border or background when there is no active product.
        Modifier
    }
    val text = getProfileSectionTitle(using)

    Box(modifier) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (using != null) {
                MarginSpacer(12.dp)
                InUseLabel()
            } else {
                MarginSpacer(32.dp)
            }
            // The last argument is true only when the active product has a title. When using is
            // null, it is false.
            profileImage(url, 68.dp, 20.dp, using?.title != null)
            MarginSpacer(16.dp)
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(lineHeight = 28.sp),
                color = ColorScheme.textPrimary,
                textAlign = TextAlign.Center
            )
            ProfilePeriodText(using)
            MarginSpacer(32.dp)
        }
    }
}

/**
 * For an active product, the title comes from buildFormattedRich. It receives the resource string,
 * the "%s" placeholder and the product title twice. Without an active product, the non-subscriber
 * text is shown in 24sp bold.
 */
@Composable
private fun getProfileSectionTitle(using: UiChatbotProduct.Using?): AnnotatedString =
    if (using != null) {
        buildFormattedRich(
            stringResource(R.string.ai_chatbot_subscription_screen_description_subscriber_new_app),
            "%s",
            using.title,
            using.title
        )
    } else {
        buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = ColorScheme.textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(stringResource(R.string.ai_chatbot_subscription_screen_description_non_subscriber))
            }
        }
    }

/**
 * The period of the active product is shown when present. If period is null, the non-subscriber
 * subtitle is used instead.
 */
@Composable
private fun ProfilePeriodText(using: UiChatbotProduct.Using?) {
    val text = using?.period ?: stringResource(R.string.ai_chatbot_subscription_screen_description_non_subscriber_sub)

    Column {
        // The gap above the text is 12dp when a period is shown and 8dp when the fallback subtitle
        // is shown.
        MarginSpacer(if (using?.period != null) 12.dp else 8.dp)
        Text(
            text = text,
            style = TextStyles.bodySmall,
            color = ColorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The box fills the width with 12dp of end padding, and the label aligns TopEnd. This places the
 * pill in the top-right corner of the card, 12dp in from its edge.
 */
@Composable
private fun InUseLabel() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 0.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
    ) {
        Text(
            text = stringResource(R.string.ai_chatbot_subscription_screen_label_inuse),
            style = TextStyle(color = ColorScheme.white, fontSize = 11.sp),
            modifier = Modifier
                .background(ColorScheme.labelBackground, RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 3.dp)
                .align(Alignment.TopEnd)
        )
    }
}

/**
 * Decides the starting selection each time the product type changes. It either clears the
 * selection or preselects an item, depending on whether a product is active and of which type.
 */
@Composable
private fun LaunchedEffectBySelectedProductType(
    product: ChatbotProductPurchaseViewModel,
    type: ChatbotConversationProduct.ConversationProductType,
    currentProduct: UiCurrentChatbotProduct
) {
    val using = currentProduct.activeChatbotProduct
    LaunchedEffect(type) {
        // Without an active product the recommended item of the selected type is preselected.
        when {
            using?.type == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE && type == ChatbotConversationProduct.ConversationProductType.ONE_TIME_PURCHASE -> {
                product.resetSelection()
            }
            using == null -> {
                // The list returned by loadProducts is used to find the index of the first
                // recommended item. For a list [A, B(recommend), C], the index is 1. With no
                // recommended item, the index is 0, the first entry.
                product.loadProducts(type).apply {
                    val recommend = firstOrNull { it.isRecommend }
                    val idx = recommend?.let { indexOf(recommend) } ?: 0
                    product.setSelectedIndex(idx)
                }
            }
            else -> { product.resetSelection() }
        }
    }
}
