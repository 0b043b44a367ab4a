package runtime

/** Stand-in for a snapshot state cell as SwitchCallback case 4 writes it. */
class StateCell(@JvmField var value: Any?)
