package l9

/** Stand-in for androidx.sqlite's DBRefHolder (internal) handed to the open helper; kind is the lambda's. */
class a0_2(private val kind: Int)
