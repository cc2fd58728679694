package listener

/**
 * What a list's view holders report their clicks to. Each holder casts it to the listener
 * interface it declares.
 */
interface ItemEventListener
