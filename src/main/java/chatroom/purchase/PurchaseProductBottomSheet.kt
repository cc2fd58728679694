/*
 * Shows a bottom sheet for buying chatbot products, drawn in Compose inside a
 * BottomSheetDialogFragment. The fragment gets the products view model from its owner and renders
 * PurchaseProductScreen. That screen draws the sheet frame and purchase button around
 * ChatroomProductScreen, which shows the title, optional type tabs, the scrollable product list
 * and the message. Selection lives in the view model: the tabs set the conversion type, which
 * reloads products and resets the selected index, and tapping a product sets the selected product
 * that the button reads. Callers must set owner and params before the view is created.
 */
package chatroom.purchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import com.evnetra.hellobot.chatroom.model.ChatbotProductRequestType
import com.evnetra.hellobot.chatroom.viewmodel.ChatroomChatbotProductsViewModel

import app.common.toolbar.productTypeTab
import app.common.toolbar.productsSection
import app.common.toolbar.productTerms
import app.ui.component.PurchaseButton
import app.common.toolbar.oneTimeProduct
import app.common.toolbar.subscriptionProduct
import screen.screenHeight
import sheet.SheetHandle
import app.ui.component.VerticalSpacer
import theme.AppColors
import theme.AppTypography

/**
 * Fixed Products content passed positionally to the constructor: a title, three products, a
 * closing message and a Request whose type is ExhaustedFreeTurn with an empty argument.
 */
private val exhaustedTurnMessage = PurchaseSheetContent.Products(
    "\uD83E\uDEE2 앗! 하늘님!\n" +
            "무료 대화가 종료되었습니다",
    listOf(
        subscriptionProduct,
        subscriptionProduct,
        oneTimeProduct,
    ),
    "지금 결제하고 끊임없는 대화를 이어가시겠습니까?",
    PurchaseSheetContent.Products.Request(
        0,
        "홍길동",
        null,
        null,
        ChatbotProductRequestType.ExhaustedFreeTurn("")
    ),
)

@Composable
private fun ChatroomProductScreen(
    viewModel: ChatroomChatbotProductsViewModel = viewModel(),
    modifier: Modifier,
    data: PurchaseSheetContent.Products
) {
    // conversationType keys the effect below, so each change of type, including one from the tabs,
    // cancels the running effect and starts it again.
    val conversationType by viewModel.conversionType.collectAsState()
    LaunchedEffect(conversationType) {
        // Preselects the recommended product, or the first one if none is recommended
        val purchaseList = viewModel.loadProducts(conversationType)
        val recommended = purchaseList.firstOrNull { it.isRecommend }
        // indexOf returns the position of the found element, so a recommended product at position
        // 2 selects index 2; an empty list still selects index 0.
        viewModel.setSelectedIndex(if (recommended != null) purchaseList.indexOf(recommended) else 0)
    }

    // The number of distinct types decides whether tabs appear: two or more show tabs, while one
    // type or an empty list shows every product unfiltered.
    val conversationTypeList = data.products.map { it.type }.toSet()
    Column(modifier = modifier) {
        Text(
            text = data.title,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = AppColors.text,
            style = AppTypography.textStyle(AppTypography.title)
        )

        VerticalSpacer(24.dp)

        // With tabs shown, only products whose type equals conversationType are listed; with types
        // {A, B} and conversationType A, only the A products appear, and a type that matches none
        // gives an empty list.
        val filteredProducts = if (conversationTypeList.size > 1) {
            productTypeTab(conversationType) {
                viewModel.setConversionType(it)
            }
            VerticalSpacer(16.dp)
            data.products.filter { it.type == conversationType }
        } else data.products

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = screenHeight() - 360.dp)
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            productsSection(
                viewModel,
                filteredProducts,
                onSelect = {
                    viewModel.setSelectedProduct(it)
                },
            )

            productTerms()
        }

        VerticalSpacer(24.dp)

        Text(
            text = data.message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .wrapContentHeight(),
            color = AppColors.text,
            style = AppTypography.textStyle(AppTypography.body),
        )
    }
}

@Composable
private fun PurchaseProductScreen(
    viewModel: ChatroomChatbotProductsViewModel = viewModel(),
    modifier: Modifier,
    product: PurchaseSheetContent.Products,
    onPurchase: (UiChatbotProduct.Purchasable) -> Unit = {},
) {
    // This screen collects the selection itself, so the button follows whatever product the view
    // model currently holds.
    val selectedPurchasableProduct by viewModel.selectedProduct.collectAsState()
    Column(
        modifier = modifier
            .background(AppColors.background, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(top = 8.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SheetHandle()
        VerticalSpacer(24.dp)
        ChatroomProductScreen(
            viewModel,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            product
        )
        VerticalSpacer(8.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The button is enabled only while a product is selected, and the let skips the
            // callback if the selection is null.
            PurchaseButton(selectedPurchasableProduct != null) {
                selectedPurchasableProduct?.let { onPurchase(it) }
            }
        }
    }
}

/**
 * Bottom sheet listing a chatbot's purchasable products. It shares the products view model of
 * [owner] (the chat room), shows [params] and hands the chosen product to the purchase callback.
 * Like the other product dialogs, its fields are plain fields and are lost if it is recreated.
 */
class PurchaseProductBottomSheet : BottomSheetDialogFragment() {
    /**
     * The lazy view model casts owner to ViewModelStoreOwner on first composition, so owner must
     * implement it and be set before the sheet is shown.
     */
    var owner: LifecycleOwner? = null
    var params: PurchaseSheetContent.Products? = null
    private var purchaseListener: (UiChatbotProduct.Purchasable) -> Unit = {}
    private var dismissListener: () -> Unit = {}

    /**
     * Using the owner's store rather than the fragment's means the sheet and the chat room share
     * one instance and its selection.
     */
    private val viewModel: ChatroomChatbotProductsViewModel by lazy {
        ViewModelProvider(owner as ViewModelStoreOwner)[ChatroomChatbotProductsViewModel::class.java]
    }

    fun setOnPurchase(listener: (UiChatbotProduct.Purchasable) -> Unit) {
        purchaseListener = listener
    }

    fun setOnDismiss(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // If params is null, the ComposeView has no content and the sheet is blank.
                params?.let {
                    PurchaseProductScreen(viewModel, Modifier.fillMaxWidth().wrapContentHeight(), it, purchaseListener)
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, and then the caller's listener runs on every dismissal.
        super.onDismiss(dialog)
        dismissListener()
    }
}
