package d1

/** Modifier (the interface; d1.m_2.a is its companion). */
typealias p_2 = androidx.compose.ui.Modifier
