/*
 * Turns an array holding a UserProfileEntity and an email into an (id, email) pair, with null for
 * a non-positive id or a non-String email.
 */
package app.attribution2

import com.main.gopuff.data.entity.UserProfileEntity
import io.reactivex.functions.Function

class UserProfileMapper<T, R> : Function<Any, Pair<Long?, String?>> {
    override fun apply(it: Any): Pair<Long?, String?> {
        val (userProfileEntity, email) = it as Array<*>
        val id = (userProfileEntity as UserProfileEntity).id
        return Pair(if (id > 0) id else null, if (email is String) email else null)
    }

    companion object {
        val instance = UserProfileMapper<Any, Any>()
    }
}
