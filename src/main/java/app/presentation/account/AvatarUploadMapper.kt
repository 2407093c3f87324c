package app.presentation.account

import io.reactivex.functions.Function
import U0.A
import U0.D
import U0.E
import U0.I_2
import java.io.File

internal class AvatarUploadMapper<T, R>(private val service: UserProfilePresenter) : Function<File, Any> {
	@Throws(Exception::class)
	override fun apply(file: File): Any {
		// The file is always sent as image/jpeg, whatever its extension.
		val body: I_2 = I_2.Companion.a(file, D.a.b("image/jpeg"))
		val fileName = file.name
		val builder = StringBuilder("form-data; name=")
		E.k.a(builder, "avatar")
		if (fileName != null) {
			builder.append("; filename=")
			E.k.a(builder, fileName)
		}
		val descriptor: String = builder.toString()
		val headers = ArrayList<String>(20)
		// Every character of the 19-character header name must be printable ASCII, '!' through
		// '~'.
		for (i in 0..18) {
			val c = "Content-Disposition"[i]
			if (c < '!' || c > '~') {
				throw IllegalArgumentException(
					U0.O.c.i("Unexpected char %#04x at %d in header name: %s", c.code, i, "Content-Disposition")
						.toString()
				)
			}
		}
		headers.add("Content-Disposition")
		headers.add(descriptor.trim())
		val headersBuilder = A(headers.toTypedArray(), null)
		// Content-Type and Content-Length may not be set as part headers; either one is rejected.
		require(headersBuilder.a("Content-Type") == null) { "Unexpected header: Content-Type" }
		require(headersBuilder.a("Content-Length") == null) { "Unexpected header: Content-Length" }
		val part = E.c(headersBuilder, body, null)
		return service.usersRepository.prepareSingle(service.usersRepository.userService.uploadUserAvatar(part))
	}
}
