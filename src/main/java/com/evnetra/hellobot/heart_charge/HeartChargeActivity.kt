package com.evnetra.hellobot.heart_charge

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.HeartChargeActivityBinding
import com.evnetra.hellobot.R

/**
 * The free charge as a screen of its own (profile menu): HeartChargeFragment outside the HEART tab.
 */
class HeartChargeActivity : AppCompatActivity() {

    private lateinit var binding: HeartChargeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeartChargeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.setText(R.string.freeheart_button_charge)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, HeartChargeFragment.newInstance(false))
                .commitNow()
        }
    }
}
