/*
 * Validates an app version string against a VersionsConfig and returns one result holding a
 * not-supported error, a not-recommended error, both or neither. validate runs two independent
 * checks, one per configured minimum. Both use compareVersions, which compares dotted numeric
 * versions part by part. Each error class exposes one shared instance, and that instance is what
 * gets added.
 */
package app.attribution2

import app.validation.Validator
import com.main.gopuff.data.entity.VersionsConfig

class VersionChecker(private val config: VersionsConfig) :
    Validator<String> {

    class VersionNotSupported : Validator.FieldError("version_not_supported", "Version is not supported") {
        companion object {
            val notSupported = VersionNotSupported()
        }
    }

    class VersionNotRecommended : Validator.FieldError("version_not_recommended", "Version is not recommended one") {
        companion object {
            val notRecommended = VersionNotRecommended()
        }
    }

    override fun validate(field: String?) : Validator.ValidationResult {
        val result = Validator.ValidationResult()

        // check minimal compatible version
        val minimalCompatibleVersion = config.minimalCompatibleVersion!!

        // A check runs only when its minimum is dotted digits with at least two parts, such as
        // 2.5, while a bare 3 skips it. A blocked version fails regardless of the minimum, and
        // field must be non-null here.
        if (minimalCompatibleVersion.matches("^\\d+(\\.\\d+)+$".toRegex())) {
            if (config.blockedVersions.contains(field!!)) {
                result.errors.add(VersionNotSupported.notSupported)
            } else if (compareVersions(field, config.minimalCompatibleVersion) < 0) {
                result.errors.add(VersionNotSupported.notSupported)
            }
        }

        // check minimal recommended version
        val minimalRecommendedVersion = config.minimalRecommendedVersion!!
        // A blocked version therefore gets both errors when both minima are well formed.
        if (minimalRecommendedVersion.matches("^\\d+(\\.\\d+)+$".toRegex())) {
            if (config.blockedVersions.contains(field!!)) {
                result.errors.add(VersionNotRecommended.notRecommended)
            } else if (compareVersions(field, config.minimalRecommendedVersion) < 0) {
                result.errors.add(VersionNotRecommended.notRecommended)
            }
        }

        return result
    }

    companion object {
        /**
         * Returns a copy grown by count trailing 0 parts, so [2, 9] with 1 becomes [2, 9, 0].
         */
        private fun padVersionParts(parts: Array<String>, count: Int): Array<String> {
            val padded = Array(parts.size + count) { "0" }
            System.arraycopy(parts, 0, padded, 0, parts.size)

            return padded
        }

        /**
         * Pads the shorter version with zeros and returns the difference of the first unequal
         * parts. For example, 2.10 against 2.9.1 returns 1, and 1.2 equals 1.2.0. A non-numeric
         * part throws NumberFormatException.
         */
        fun compareVersions(first: String, version2: String?): Int {
            var v1: Array<String> = first.split("\\.".toRegex()).toTypedArray()
            var v2: Array<String> = version2!!.split("\\.".toRegex()).toTypedArray()

            if (v1.size > v2.size) {
                v2 = padVersionParts(v2, v1.size - v2.size)
            } else if (v1.size < v2.size) {
                v1 = padVersionParts(v1, v2.size - v1.size)
            }

            for (i in v1.indices) {
                val partV1 = Integer.parseInt(v1[i])
                val partV2 = Integer.parseInt(v2[i])
                if (partV1 != partV2) {
                    return partV1 - partV2
                }
            }

            return 0
        }
    }
}
