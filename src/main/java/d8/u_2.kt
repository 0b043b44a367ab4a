package d8

/** NoWhenBranchMatchedException; the Int is the lowered code's constructor marker. */
@Suppress("UNUSED_PARAMETER")
fun u_2(marker: Int): Throwable = NoWhenBranchMatchedException()
