package e5

/** Stand-in for the image loader's EventListener (library internal as its interceptor chain takes it). */
open class c_2
