/*
 * Base activity for a swipeable full-screen image viewer. onCreate sets the subclass's layout
 * through data binding, and then setupViewPager fills the subclass's pager with one ImageView page
 * per URL, moves to the requested index and reports it. Subclasses supply the layout id, the pager
 * and the URL list, and react to each page change.
 */
package app.imageviewer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

/**
 * A full-screen viewer of images, one page per image URL of [fragments], opened at the
 * "initialIndex" extra. Subclasses give the layout, its pager and what a page change does.
 */
abstract class ViewPagerActivity : AppCompatActivity() {

    abstract val layoutId: Int
    abstract val viewPager: ViewPager
    abstract val fragments: ArrayList<String>

    /**
     * Set in onCreate before setupViewPager runs; reading it any earlier throws.
     */
    lateinit var binding: ViewDataBinding
        private set

    companion object {
        /** Set while a viewer is being opened, so a second tap does not open another. */
        @JvmStatic
        var isTransitioning = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset as soon as a viewer is created, which clears the flag set when the viewer was
        // opened.
        isTransitioning = false
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData in the layout update the views while this activity is active.
        binding.lifecycleOwner = this
        setupViewPager()
    }

    open fun setupViewPager() {
        viewPager.adapter = ImagePagerAdapter(fragments)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = onIndexChanged(position)
        })
        // Clamps the extra into the valid range: with five URLs an extra of 9 gives 4, and with no
        // URLs any value gives 0.
        val initial = intent.getIntExtra("initialIndex", 0).coerceIn(0, maxOf(0, fragments.size - 1))
        viewPager.currentItem = initial
        // Reports the starting page to the subclass once setup is finished.
        onIndexChanged(initial)
    }

    /** The page now shown. */
    abstract fun onIndexChanged(index: Int)

    private class ImagePagerAdapter(private val urls: List<String>) : PagerAdapter() {
        override fun getCount() = urls.size

        // Pages are the ImageViews themselves, so a view matches only the object that
        // instantiateItem returned for it.
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Every page gets a new ImageView; destroyItem removes it, and nothing is reused.
            val image = ImageView(container.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            Glide.with(image).load(urls[position]).into(image)
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
