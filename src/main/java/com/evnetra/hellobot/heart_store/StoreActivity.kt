/*
 * Opens the heart store as a standalone screen. createIntent packs the referral, the required
 * heart count and the product sequence as extras, and start, open and openStore all lead to it. On
 * first creation, onCreate turns the extras into a HeartStoreFragment placed in the container.
 * Being hosted here makes the fragment load its products in onViewCreated rather than through the
 * main tab check.
 */
package com.evnetra.hellobot.heart_store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityStoreBinding

/**
 * The heart store as a screen of its own, opened where hearts run short (chat, gifts, matching,
 * premium skills, packages) and from the profile menu: it hosts HeartStoreFragment with the referral,
 * the price the user tried to pay and the package asked for.
 */
class StoreActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on first creation: after recreation, the fragment manager restores the existing
        // fragment, so no second copy is added.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns, instead of at a later
            // frame.
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    HeartStoreFragment.newInstance(
                        intent.getStringExtra(EXTRA_REFERRAL) ?: "unknown",
                        intent.getIntExtra(EXTRA_REQUIRED_HEART, 0),
                        intent.getIntExtra(EXTRA_PRODUCT_SEQ, 0)
                    )
                )
                .commitNow()
        }
    }

    companion object {
        /**
         * These keys equal the fragment's argument keys, although the values are packed into a new
         * Bundle by newInstance.
         */
        private const val EXTRA_REFERRAL = "storeReferral"
        private const val EXTRA_REQUIRED_HEART = "tryPurchasedPrice"
        private const val EXTRA_PRODUCT_SEQ = "packageSeq"

        fun createIntent(context: Context, entry: String, requiredHeart: Int = 0, productSeq: Int = 0): Intent =
            Intent(context, StoreActivity::class.java)
                .putExtra(EXTRA_REFERRAL, entry)
                .putExtra(EXTRA_REQUIRED_HEART, requiredHeart)
                .putExtra(EXTRA_PRODUCT_SEQ, productSeq)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

        /** A null context (a screen already gone) opens nothing. */
        fun start(activity: Context?, entry: String, requiredHeart: Int = 0, productSeq: Int = 0) {
            activity?.startActivity(createIntent(activity, entry, requiredHeart, productSeq))
        }

        /**
         * Forwards to start with productSeq left at 0, so no package is asked for.
         */
        fun open(activity: Context?, entry: String, requiredHeart: Int) = start(activity, entry, requiredHeart)

        /**
         * Same as open: price becomes the required heart count, and productSeq stays 0.
         */
        fun openStore(context: Context?, entry: String, price: Int) = start(context, entry, price)
    }
}
