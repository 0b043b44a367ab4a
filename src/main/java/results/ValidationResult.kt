package results

/** Outcome of an InputValidator check. */
sealed class ValidationResult

data object Valid : ValidationResult()

/** The check failed; [reason] says why. */
data class Invalid(val reason: String) : ValidationResult()
