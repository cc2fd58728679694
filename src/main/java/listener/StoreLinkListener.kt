package listener

/** Links the store's rows open. */
interface StoreLinkListener {
    /** Opens [link] (a web address or an app link) from the store. */
    fun openLink(link: String)
}
