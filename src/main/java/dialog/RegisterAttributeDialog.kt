/*
 * Shows a non-cancelable dialog for registering user attributes across a list of required screens.
 * The caller passes screen names as strings, and they become AttributeScreenType values on first
 * use. One SelectionState instance is shared by the ButtonViewModel and the horizontal list
 * adapter, which links what the list shows to the view model. Failures go to handleDialogFailure,
 * and close() dismisses the dialog.
 */
package dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.attribute.AttributeSelectionAdapter
import app.base.SafeDialogFragment
import app.chatlog.AppPreferences
import failure.FailHandler
import app.dormant.ButtonViewModel
import app.login.CloseableView
import resource.ResourceProvider
import app.search.state.SelectionState
import session.AppSession
import com.evnetra.hellobot.R
import com.evnetra.hellobot.base.BaseApplication
import app.databinding.DialogRegisterAttributeBinding
import com.evnetra.hellobot.user.model.AttributeScreenType
import network.handleDialogFailure
import user.remote.AccountRepository

class RegisterAttributeDialog : SafeDialogFragment(), FailHandler, CloseableView {

    companion object {
        fun show(activity: Activity, manager: FragmentManager, screens: ArrayList<String>, isSnsLogin: Boolean = false) {
            val tag = "register_attribute_dialog"
            if (!SafeDialogFragment.canShowDialog(activity, manager, tag)) {
                return
            }

            newInstance(screens, isSnsLogin).show(manager, tag)
        }

        private fun newInstance(list: ArrayList<String>, isSnsLogin: Boolean): RegisterAttributeDialog {
            return RegisterAttributeDialog().apply {
                isCancelable = false
                val args = Bundle()
                // putStringArrayList takes an ArrayList, which is why show and newInstance take
                // that type instead of List.
                args.putStringArrayList("required_screens", list)
                args.putBoolean("is_sns_login", isSnsLogin)
                arguments = args
            }
        }
    }

    private lateinit var binding: DialogRegisterAttributeBinding

    private val presenter = AccountRepository(AppSession, AppPreferences, this)
    private val selectionState = SelectionState()
    private val isSnsLogin by lazy {
        arguments?.getBoolean("is_sns_login") ?: false
    }
    /**
     * mapNotNull drops names for which getValue returns null. For example, three names with one
     * unrecognised give two screens. A missing argument gives an empty list.
     */
    private val requiredScreens by lazy {
        val requiredList = arguments?.getStringArrayList("required_screens")
        requiredList?.let { list ->
            list.mapNotNull {
                AttributeScreenType.getValue(it)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }
    /**
     * Lazy, so it runs after the arguments are set. It uses the application context when the
     * fragment has none, and that context must be non-null.
     */
    private val viewModel by lazy {
        val appContext = context ?: BaseApplication.getAppContext()
        ButtonViewModel(requiredScreens, AppSession, selectionState, false,
            presenter, this, ResourceProvider.from(appContext!!))
    }

    override fun close() {
        dismissAllowingStateLoss()
    }
    override fun onFail(message: String) {
        handleDialogFailure(activity, message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_register_attribute, container, false)
        binding.setItemModel(viewModel)

        // This is a horizontal list, and PagerSnapHelper makes it settle on a single item after
        // each fling, like pages.
        binding.headerBinding.recyclerList.listView.run {
            layoutManager = LinearLayoutManager(this@RegisterAttributeDialog.context, LinearLayoutManager.HORIZONTAL, false)
            // This is the same selectionState that the view model received, so both share one
            // selection.
            adapter = AttributeSelectionAdapter(selectionState, false)
            PagerSnapHelper().attachToRecyclerView(this)
        }

        return binding.root
    }

    override fun onBind() {
    }
}
