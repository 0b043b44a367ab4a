package collectionerrors

/** Stand-in for androidx.collection's internal throwIndexOutOfBoundsException. */
object IndexErrors {
    @JvmStatic
    fun throwOutOfRange(message: String) {
        throw IndexOutOfBoundsException(message)
    }
}
