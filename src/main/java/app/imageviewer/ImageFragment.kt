/*
 * Shows one image whose URL is passed through the fragment's arguments, which survive the fragment
 * being recreated. newInstance stores the URL in the Bundle, and onCreateView reads it back for
 * the binding.
 */
package app.imageviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.FragmentImageBinding

/** One zoomable image of an image pager; a null url shows no image. */
class ImageFragment : Fragment() {

    companion object {
        private const val KEY_IMAGE_URL = "image_url"

        fun newInstance(imageUrl: String?): ImageFragment = ImageFragment().apply {
            arguments = bundleOf(KEY_IMAGE_URL to imageUrl)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        val binding = FragmentImageBinding.inflate(inflater, container, false)
        binding.setImageUrl(arguments?.getString(KEY_IMAGE_URL))
        return binding.root
    }
}
