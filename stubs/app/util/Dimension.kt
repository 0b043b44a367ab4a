package util

/**
 * Stand-in for one side of an image size (Coil's Dimension): a pixel count ([display.size.MaxDimension])
 * or undefined ([display.size.UndefinedDimension]).
 */
abstract class Dimension
