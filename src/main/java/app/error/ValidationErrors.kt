/*
 * Picks one message from per-field validation errors. Keys in the priority list win first, then
 * any non-empty list in the map's iteration order; null means no messages.
 */
package app.error

class ValidationErrors(val invalidFields: Map<String, List<String>>) {

    fun firstMessage(): String? {
        var errors: List<String>?

        for (errorType in PRIORITY_TYPES) {
            if (invalidFields.containsKey(errorType.typeKey)) {
                errors = invalidFields[errorType.typeKey]
                // A key that is present with an empty list is skipped, and the search moves on.
                if (errors != null && !errors.isEmpty()) {
                    return errors[0]
                }
            }
        }

        for (entry in invalidFields.entries) {
            errors = entry.value
            if (!errors.isEmpty()) {
                return errors[0]
            }
        }

        return null
    }

    private enum class ErrorType private constructor(val typeKey: String) {
        GIFT_VOUCHER("gift_voucher"),
        BRAINTREE_ERROR("braintree_error"),
        BRAINTREE_FAILED("braintree_failed")
    }

    companion object {
        /**
         * The order here sets the priority: braintree_error, then braintree_failed, then
         * gift_voucher.
         */
        private val PRIORITY_TYPES = ArrayList<ErrorType>()

        init {
            PRIORITY_TYPES.add(ErrorType.BRAINTREE_ERROR)
            PRIORITY_TYPES.add(ErrorType.BRAINTREE_FAILED)
            PRIORITY_TYPES.add(ErrorType.GIFT_VOUCHER)
        }
    }

}
