/*
 * Builds the sections of a search screen as Compose UI: a category grid, an empty-result notice, a
 * popular ranking, recent keywords and recommended keywords. Each public section gets the shared
 * ChatbotSearchScreenViewModel through viewModel() by default, observes its LiveData, and emits
 * nothing while the data is absent. User actions go back to the caller through callbacks, and
 * nothing in these sections writes to the model. Private helpers supply the section header, the
 * pill-shaped tag, a horizontally scrolling tag grid and the two-column ranking. The vertical
 * grids get a fixed height worked out from the item count and row size, not from measuring their
 * content.
 */
package chatbot.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.search.model.SearchPopularChatbot
import com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel
import kotlin.math.ceil
import app.ui.component.MarginSpacer
import app.ui.component.MarginSpacerInScope
import theme.AppColors
import app.ui.theme.TextStyles
import app.ui.dimen.PaddingDefaults

/**
 * Shows categories two per row. observeAsState is called without an initial value, so the state is
 * null until the LiveData first emits. A null or empty list hides the whole section, title
 * included.
 */
@Composable
fun CategorySectionScreen(
    model: ChatbotSearchScreenViewModel = viewModel(),
    onClickItem: (CategoryItem) -> Unit
) {
    val categories = model.categories.observeAsState().value
    if (categories == null || categories.isEmpty()) {
        return
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        SectionTitle(title = stringResource(R.string.search_screen_title_category))
        val itemHeight = 48.dp
        val spacing = 8.dp
        // Rounds up so an odd count still gets a row for its last item. Example: 5 categories give
        // ceil(2.5) = 3 rows, so gridHeight = 3*48 + 2*8 + 8 = 168dp. Because the empty list
        // returned above, rows is at least 1 and (rows - 1) is never negative.
        val rows = ceil(categories.size / 2f).toInt()
        // Two columns of items, the gaps between the rows and some extra space at the bottom
        val gridHeight = rows * itemHeight + (rows - 1) * spacing + 8.dp
        // The fixed height matches the row heights plus the same 8dp spacing passed to
        // verticalArrangement. If either spacing value changes, the formula above must change with
        // it, or the last row gets clipped or leaves a gap.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .height(gridHeight)
                .padding(horizontal = PaddingDefaults.horizontal),
            state = rememberLazyGridState(),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(categories.size) { index ->
                    val item = categories[index]
                    // The background and the border use the same 12dp rounded shape, so the fill
                    // and the outline line up.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemHeight)
                            .background(AppColors.cardBackground, RoundedCornerShape(12.dp))
                            .border(1.dp, AppColors.tagBorder, RoundedCornerShape(12.dp))
                            .padding(horizontal = 8.dp)
                            .clickable { onClickItem(item) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // allowHardware(false) makes Coil decode into a software bitmap, and
                        // crossfade fades the image in once it loads. The null description marks
                        // the icon as decorative for accessibility.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(item.imageUrl)
                                .allowHardware(false)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .background(AppColors.cardBackground),
                            contentScale = ContentScale.Crop
                        )
                        MarginSpacerInScope(8.dp)
                        // fillMaxWidth inside the Row takes only the width left after the 24dp
                        // icon and the 8dp spacer. Long titles are cut to one line with an
                        // ellipsis.
                        Text(
                            text = item.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = AppColors.tagText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyles.resolve(TextStyles.labelMedium)
                        )
                    }
                }
            }
        )
    }
}

/**
 * emptyState holds a pair. Only its first value is read here, and true shows the no-result notice.
 * RecentTagsSectionScreen reads the second value.
 */
@Composable
fun EmptySectionScreen(
    model: ChatbotSearchScreenViewModel = viewModel()
) {
    // The elvis return leaves the composable with nothing drawn until emptyState has a value.
    val showEmpty = (model.emptyState.observeAsState().value ?: return).first
    if (!showEmpty) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = PaddingDefaults.horizontal, top = 40.dp, end = PaddingDefaults.horizontal, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.img_crying_leafy),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        MarginSpacer(12.dp)
        Text(
            text = stringResource(R.string.search_history_screen_result_empty),
            modifier = Modifier.wrapContentSize(),
            color = AppColors.emptyText,
            textAlign = TextAlign.Center,
            style = TextStyles.resolve(TextStyles.bodyMedium)
        )
    }
}

/**
 * Pill-shaped keyword chip. RoundedCornerShape(50) rounds each corner by 50 percent, which makes
 * the ends fully round. When selected is true, an icon and a 2dp gap come before the text. The
 * click passes back this chip's own text.
 */
@Composable
private fun KeywordTag(
    text: String,
    selected: Boolean = false,
    height: Dp = 36.dp,
    textColor: Color = AppColors.tagText,
    backgroundColor: Color = AppColors.tagBackground,
    onClick: (String) -> Unit = { _ -> }
) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(height)
            .background(backgroundColor, RoundedCornerShape(50))
            .border(1.dp, AppColors.tagBorder, RoundedCornerShape(50))
            .padding(horizontal = 16.dp)
            .clickable { onClick(text) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_hot),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            MarginSpacerInScope(2.dp)
        }
        Text(
            text = text,
            modifier = Modifier.wrapContentSize(),
            color = textColor,
            style = TextStyles.resolve(TextStyles.labelMedium)
        )
    }
}

/**
 * Lists popular entries in two columns. The left column reads down the first half of the list and
 * the right column reads down the rest.
 */
@Composable
private fun ListPopularTags(
    modifier: Modifier = Modifier,
    tags: List<SearchPopularChatbot>,
    onClick: (SearchPopularChatbot) -> Unit
) {
    val rowHeight = 40.dp
    // No vertical spacing is set on this grid, so its height is just rows times 40dp. Example: 7
    // tags give 4 rows and 160dp.
    val gridHeight = ceil(tags.size / 2f).toInt() * rowHeight
    val rankStyle = TextStyles.resolve(TextStyles.labelMedium.copy(fontWeight = FontWeight.Bold))
    // The width of "10" in the bold rank style becomes the minimum width of every rank, so
    // one-digit and two-digit ranks start their icons at the same x position.
    val rankWidth = measureTextWidth("10", rankStyle)
    // This is the same row count used for gridHeight, and it is also where the right column's
    // entries start in the list.
    val rows = ceil(tags.size / 2f).toInt()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxWidth()
            .height(gridHeight),
        state = rememberLazyGridState()
    ) {
        // The grid fills left to right, so even cell indices are the left column and odd ones the
        // right. Example with 7 tags and rows = 4: cells 0 to 6 show tags 0, 4, 1, 5, 2, 6, 3.
        items(tags.size) { index ->
            // The left column shows the first half of the ranking, the right column the rest
            val tagIndex = if (index % 2 == 0) index / 2 else (index / 2 + rows)
            // If the mapped index falls outside the list, return@items ends only this cell's
            // lambda and leaves the cell empty.
            val tag = tags.getOrNull(tagIndex) ?: return@items
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight)
                    .padding(horizontal = 20.dp)
                    .clickable { onClick(tag) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Ranks 1 to 3 get the highlight colour. widthIn keeps every rank at least as wide
                // as the measured "10".
                Text(
                    text = tag.rank.toString(),
                    modifier = Modifier
                        .wrapContentSize()
                        .widthIn(min = rankWidth),
                    color = if (tag.rank <= 3) AppColors.rankHighlight else AppColors.titleText,
                    style = rankStyle
                )
                MarginSpacerInScope(2.dp)
                // isNew wins over variationValue. After that, the sign picks the icon: for
                // example, -2 shows the down icon and 0 shows the same icon.
                Image(
                    painter = painterResource(
                        if (tag.isNew) R.drawable.ic_rank_new
                        else if (tag.variationValue > 0) R.drawable.ic_rank_up
                        else if (tag.variationValue < 0) R.drawable.ic_rank_down
                        else R.drawable.ic_rank_same
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                MarginSpacerInScope(6.dp)
                Text(
                    text = tag.keyword,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = AppColors.titleText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.resolve(TextStyles.labelMedium)
                )
            }
        }
    }
}

/**
 * Tags flow in a horizontally scrolling staggered grid with rowCount lanes. Example: rowCount 2
 * gives a height of 2*36 + 1*12 = 84dp, and rowCount 1 gives 36dp.
 */
@Composable
private fun MultiStringRows(
    tags: List<String>,
    rowCount: Int = 2,
    backgroundColor: Color = AppColors.tagBackground,
    textColor: Color = AppColors.tagText,
    onClick: (String) -> Unit
) {
    val itemHeight = 36.dp
    val spacing = 12.dp
    LazyHorizontalStaggeredGrid(
        rows = StaggeredGridCells.Fixed(rowCount),
        modifier = Modifier
            .fillMaxWidth()
            .height(rowCount * itemHeight + (rowCount - 1) * spacing),
        state = rememberLazyStaggeredGridState(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalItemSpacing = 8.dp
    ) {
        items(tags.size) { index ->
            val tag = tags[index]
            // The first rowCount items start one lane each, so they get a 16dp lead-in from the
            // edge. The last rowCount indices get a 16dp tail.
            Row {
                // Leading space before the first column, trailing space after the last one
                if (index < rowCount) MarginSpacerInScope(16.dp)
                KeywordTag(
                    text = tag,
                    height = itemHeight,
                    textColor = textColor,
                    backgroundColor = backgroundColor,
                    onClick = { item -> onClick(item) }
                )
                // Example: with 5 tags and rowCount 2, indices 3 and 4 get the trailing spacer.
                // With fewer tags than rowCount, every item gets both spacers.
                if (index >= tags.size - rowCount) MarginSpacerInScope(16.dp)
            }
        }
    }
}

/**
 * Shows the popular ranking with a header. A null or empty list hides the section.
 */
@Composable
fun PopularTagsSectionScreen(
    model: ChatbotSearchScreenViewModel = viewModel(),
    onClick: (SearchPopularChatbot) -> Unit
) {
    val tags = model.popularChatbots.observeAsState().value
    if (tags.isNullOrEmpty()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        SectionTitle(
            title = stringResource(R.string.search_screen_label_hotissue),
            leading = {
                model.standardTime.value?.let {
                    Text(
                        text = stringResource(R.string.search_screen_label_standard_time, it),
                        modifier = Modifier.wrapContentSize(),
                        color = AppColors.captionText,
                        style = TextStyles.resolve(TextStyles.labelSmall)
                    )
                }
            }
        )
        ListPopularTags(
            tags = tags,
            onClick = onClick
        )
    }
}

/**
 * Shows recent keywords in one scrolling line. The section is hidden while the second value of
 * emptyState is true, and also until recentKeywords has a value.
 */
@Composable
fun RecentTagsSectionScreen(
    model: ChatbotSearchScreenViewModel = viewModel(),
    onDeleteAll: () -> Unit,
    onClick: (String) -> Unit
) {
    // This is observed before the early return below, so its observer stays registered even while
    // the section is hidden.
    val tagsState = model.recentKeywords.observeAsState()
    if (model.emptyState.observeAsState().value?.second == true) return
    val tags = tagsState.value ?: return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // "Delete all" appears only when there are keywords. Its click calls onDeleteAll and does
        // not change the list here.
        SectionTitle(
            title = stringResource(R.string.search_screen_label_histories),
            trailing = {
                if (tags.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.common_delete_all),
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable { onDeleteAll.invoke() },
                        color = AppColors.captionText,
                        style = TextStyles.resolve(TextStyles.labelSmall)
                    )
                }
            }
        )
        // An empty list that is not null still shows the title, with a centred description in
        // place of the chips.
        if (tags.isNotEmpty()) {
            // rowCount 1 makes a single 36dp line of chips on the card background.
            MultiStringRows(
                tags,
                rowCount = 1,
                backgroundColor = AppColors.cardBackground,
                textColor = AppColors.titleText,
                onClick = onClick
            )
        } else {
            Text(
                text = stringResource(R.string.search_screen_description_result_empty),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = PaddingDefaults.horizontal),
                color = AppColors.descriptionText,
                textAlign = TextAlign.Center,
                style = TextStyles.resolve(TextStyles.bodyMedium)
            )
        }
    }
}

/**
 * Shows recommended keywords in the default two lanes. A null or empty list hides the section.
 */
@Composable
fun RecommendTagsSectionScreen(
    model: ChatbotSearchScreenViewModel = viewModel(),
    onClick: (String) -> Unit
) {
    val tags = model.recommendKeywords.observeAsState().value
    if (tags.isNullOrEmpty()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        SectionTitle(title = stringResource(R.string.search_screen_label_recommended))
        MultiStringRows(
            tags,
            backgroundColor = AppColors.tagBackground,
            textColor = AppColors.tagText,
            onClick = onClick
        )
        // Adds 12dp below the grid, since MultiStringRows has no bottom padding of its own.
        MarginSpacer(12.dp)
    }
}

/**
 * Header row. The title and the leading content are grouped on the left, and SpaceBetween pushes
 * the trailing content to the right edge. The 12dp spacer after the title is added even when
 * leading is empty.
 */
@Composable
private fun SectionTitle(
    title: String,
    leading: @Composable RowScope.() -> Unit = {},
    trailing: @Composable RowScope.() -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = PaddingDefaults.horizontal, top = 24.dp, end = PaddingDefaults.horizontal, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.wrapContentSize(),
                color = AppColors.titleText,
                style = TextStyles.resolve(TextStyles.titleMedium)
            )
            MarginSpacerInScope(12.dp)
            leading()
        }
        trailing()
    }
}

/**
 * Measures the pixel width of the text with a remembered TextMeasurer, then converts it to Dp with
 * the current density. It must be called during composition because it reads composition locals.
 */
@Composable
private fun measureTextWidth(text: String, style: TextStyle): Dp {
    val width = rememberTextMeasurer().measure(text, style).size.width
    return with(LocalDensity.current) { width.toDp() }
}
