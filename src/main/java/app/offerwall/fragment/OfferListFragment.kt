package app.offerwall.fragment

import offerwall.list.AdListFragment

/** The page of one tab of the offerwall's list, as the app shows it (Vellezo.listFragmentClass). */
open class OfferListFragment : AdListFragment()
