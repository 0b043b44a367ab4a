package s5

/** Stand-in for Coil's CrossfadeTransition.Factory(durationMillis). */
class a_2(durationMillis: Int)
