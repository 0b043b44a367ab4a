package model

/** Stand-in for the element type that DispatchLambda kind 2 collects (an internal library type). */
interface Element
