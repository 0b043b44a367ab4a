package model

/** Stand-in for the holder (library internal) whose dispatcher DispatchLambda kind 12 hands out. */
class ModelNodeWrapper(@JvmField val dispatcher: Any?)
