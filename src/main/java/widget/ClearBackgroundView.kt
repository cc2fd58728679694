/*
 * Image button that removes its default background and padding on creation, so only its image is
 * drawn, edge to edge.
 */
package widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * 배경과 패딩을 모두 없앤 뷰.
 */
class ClearBackgroundView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageButton(context, attrs, defStyleAttr)
{
    init {
        background = null
        setBackgroundColor(Color.TRANSPARENT)
        setPadding(0, 0, 0, 0)
    }
}
