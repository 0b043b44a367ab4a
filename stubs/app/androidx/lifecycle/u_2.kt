package androidx.lifecycle

/** Stand-in for the lifecycle owner (internal form) LambdaAdapter kind 9 hands on. */
interface u_2

/** Stand-in for the owner LambdaAdapter's third constructor takes (a u_2). */
interface c1_2 : u_2
