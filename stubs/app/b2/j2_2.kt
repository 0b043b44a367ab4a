package b2

/** Stand-in for material3's ParentSemanticsNode (internal), only cast to. */
class j2_2
