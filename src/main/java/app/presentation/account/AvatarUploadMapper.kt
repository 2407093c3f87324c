/*
 * Turns a picked image file into an upload call. The file becomes a JPEG multipart part named
 * avatar, which is passed to userService.uploadUserAvatar with the repository's single schedulers
 * applied, and the result is returned as Any.
 */
package app.presentation.account

import io.reactivex.functions.Function
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class AvatarUploadMapper<T, R>(private val service: UserProfilePresenter) : Function<File, Any> {
	@Throws(Exception::class)
	override fun apply(file: File): Any {
		val body = file.asRequestBody("image/jpeg".toMediaType())
		val part = MultipartBody.Part.createFormData("avatar", file.name, body)
		return service.usersRepository.applySingleSchedulers(service.usersRepository.userService.uploadUserAvatar(part))
	}
}
