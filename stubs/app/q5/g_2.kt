package q5

/** Stand-in for the image loader's resolved Size (library internal as its interceptor chain takes it). */
class g_2
