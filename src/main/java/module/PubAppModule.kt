package module

/**
 * A publisher app's add-on to the offerwall, named by class (Vellezo.loadPubAppModule) and made
 * with its no-argument constructor.
 */
interface PubAppModule
