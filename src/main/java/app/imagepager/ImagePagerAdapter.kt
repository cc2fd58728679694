/*
 * Supplies one image fragment per URL to a view pager and keeps only the visible page resumed. A
 * position beyond the list passes null to ImageFragment.newInstance.
 */
package app.imagepager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.imageviewer.ImageFragment

class ImagePagerAdapter(
    fragmentManager: FragmentManager,
    private val imageUrls: List<String>
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return ImageFragment.newInstance(imageUrls.getOrNull(position))
    }

    override fun getCount(): Int {
        return imageUrls.size
    }
}
