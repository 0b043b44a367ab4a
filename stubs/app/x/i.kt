package x

/** Stand-in for a library entry tracker (internal form) DispatchLambda's last case hands an entry: b = add. */
abstract class i {
    abstract fun b(entry: h_2)
}
