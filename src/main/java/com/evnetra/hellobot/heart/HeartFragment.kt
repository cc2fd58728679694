package com.evnetra.hellobot.heart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentHeartBinding

/**
 * The HEART tab (minimal shell; the hearts feature fills in the balance and the tab pager of
 * v2/coin/tabs).
 */
class HeartFragment : Fragment() {

    private var _binding: FragmentHeartBinding? = null
    val binding: FragmentHeartBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHeartBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
