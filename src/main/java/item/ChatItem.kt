package item

/**
 * A row of a 1:1 matching chat: a message, a date line or a blank spacer.
 */
interface ChatItem
