package com.evnetra.hellobot.syraVex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatlog.AppPreferences
import app.databinding.ActivitySyraVexHistoryBinding
import app.syravex.data.SyraVexRepositoryImpl
import network.ServiceRepository
import session.AppSession
import syravex.SyraVexHistoryViewModel

/**
 * The gifts the user bought (profile menu "gift history"): each gift's skill, code state and
 * dates; the binding shows the list and the empty state.
 */
class SyraVexHistoryActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SyraVexHistoryActivity::class.java))
        }
    }

    private val viewModel: SyraVexHistoryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SyraVexHistoryViewModel(
                SyraVexRepositoryImpl(ServiceRepository(AppSession.instance, AppPreferences.instance))
            ) as T
        }
    }

    private lateinit var binding: ActivitySyraVexHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyraVexHistoryBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.onScrolled(layoutManager.findLastVisibleItemPosition())
            }
        })
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = if (it == true) android.view.View.VISIBLE else android.view.View.GONE
        }
        viewModel.loadHistories()
    }
}
