package app.cart.sharing

/**
 * Base of the sharing platforms' metadata blocks (Instagram, Snapchat).
 */
abstract class SharingBase
