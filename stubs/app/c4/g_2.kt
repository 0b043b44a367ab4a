package c4

/** Stand-in for the material3 dialog state (internal) that ScreenLambda kind 18 hands to o0.y0_2. */
class g_2
