package f4

/** Stand-in for the navigation graph (internal form) DispatchLambda case 5 checks for. */
class q_2 : o_2()
