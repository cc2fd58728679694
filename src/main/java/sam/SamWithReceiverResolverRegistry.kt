package sam

/**
 * The SAM-with-receiver resolvers that the compiler consults.
 */
interface SamWithReceiverResolverRegistry
