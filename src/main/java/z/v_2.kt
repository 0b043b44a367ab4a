package z

typealias v_2 = androidx.compose.foundation.layout.BoxScope
