package validation

import results.Invalid
import results.Valid
import results.ValidationResult

/** Checks catalog values before they name a cache file or a download. */
object InputValidator {
    /** The id names the cache file "<id>.jpg", so it may not be blank or leave the cache directory. */
    fun validateWallpaperId(id: String): ValidationResult = when {
        id.isBlank() -> Invalid("empty")
        id.contains('/') || id.contains('\\') || id.contains("..") -> Invalid("contains path characters")
        else -> Valid
    }

    fun validateUrl(url: String): ValidationResult = when {
        url.isBlank() -> Invalid("empty")
        !url.startsWith("https://") && !url.startsWith("http://") -> Invalid("not an http(s) URL")
        else -> Valid
    }
}
