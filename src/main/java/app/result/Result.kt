/*
 * A sealed set of states (loading, error with message, or empty) for exhaustive when-expressions.
 */
package app.result

sealed class Result {

    object Loading : Result()

    class Error(val errorMessage: String) : Result()

    object Empty : Result()
}
