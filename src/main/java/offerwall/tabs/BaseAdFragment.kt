/*
 * Declares an abstract fragment type that joins BaseFragment with the AdListView contract and adds
 * nothing else.
 */
package offerwall.tabs

import co.vellezo.offerwall.ui.base.BaseFragment

/**
 * DefaultAdListPresenter takes this type as its view, so TabbedAdFragment extends it to receive
 * that presenter.
 */
abstract class BaseAdFragment : BaseFragment(), AdListView
