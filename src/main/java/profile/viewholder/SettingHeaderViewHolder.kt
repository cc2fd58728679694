/*
 * Settings list holder for a header row. init builds a SettingHeaderViewModel from a
 * ResourceProvider over the view's context and binds it once; bind pushes each SettingHeader into
 * it and flushes bindings.
 */
package profile.viewholder

import app.databinding.SettingHeaderBinding
import com.evnetra.hellobot.profile.model.SettingHeader
import com.evnetra.hellobot.profile.model.SettingItem
import profileviewmodel.SettingHeaderViewModel
import resource.ResourceProvider

class SettingHeaderViewHolder(private val binding: SettingHeaderBinding) : SettingViewHolder(binding.root) {

    private val headerBinder: SettingHeaderViewModel

    init {
        val resourceProvider = ResourceProvider.build(binding.root.context)

        headerBinder = SettingHeaderViewModel(resourceProvider)
        binding.setViewModel(headerBinder)
    }

    override fun bind(item: SettingItem) {
        // Items that are not SettingHeader are skipped, leaving the previous header displayed.
        if (item !is SettingHeader)
            return
        headerBinder.setHeader(item)
        binding.executePendingBindings()
    }
}
