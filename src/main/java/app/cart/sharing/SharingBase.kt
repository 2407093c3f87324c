package app.cart.sharing

/**
 * Sealed, so no code outside this module can subclass it.
 */
sealed class SharingBase
