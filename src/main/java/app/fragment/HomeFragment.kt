package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.HomeFragmentBinding

/**
 * The HOME tab (minimal shell; the home feature fills in the toolbar, the tabs of api/home/tabs
 * and their HomeTabFragment pages).
 */
class HomeFragment : Fragment() {

    private var _binding: HomeFragmentBinding? = null
    val binding: HomeFragmentBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
