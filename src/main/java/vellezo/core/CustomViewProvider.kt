package vellezo.core

/** Supplies views a host app puts in place of the offerwall's own; Vellezo.customViewProvider has none. */
interface CustomViewProvider
