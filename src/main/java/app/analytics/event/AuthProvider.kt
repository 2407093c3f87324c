/*
 * Enumerates three sign-in methods: phone code, Facebook and Google, each with a lowercase wire
 * string.
 */
package app.analytics.event

/**
 * serializationName is the value sent out; constant names can change without affecting it.
 */
enum class AuthProvider(val serializationName: String) {
    PhoneNumberCode("phone_code"),
    Facebook("facebook"),
    Google("google")
}
