package v

/**
 * Stand-in for the scroll scope (internal form) the last kind of DispatchLambdaAlt hands on;
 * LambdaAdapter's last kind reads a = the ScrollingLogic it scrolls through.
 */
interface k1_2 {
    val a: l1_2
}
