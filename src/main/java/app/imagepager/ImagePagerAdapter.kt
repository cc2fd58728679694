package app.imagepager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.h0_2
import app.imageviewer.ImageFragment

class ImagePagerAdapter(
    fragmentManager: FragmentManager,
    private val imageUrls: List<String>
) : h0_2(fragmentManager, h0_2.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // A position past the end of imageUrls passes null to newInstance instead of throwing.
        return ImageFragment.newInstance(imageUrls.getOrNull(position))
    }

    override fun getCount(): Int {
        return imageUrls.size
    }
}
