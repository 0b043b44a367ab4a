package v1

/** Stand-in for compose-ui's PointerInputChange as LambdaAdapter kind 10 hands it on; no member is read. */
class m_2
