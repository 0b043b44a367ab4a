package k1

/** Path and Outline.Generic under the names the merged draw lambdas give them. */
typealias g_2 = androidx.compose.ui.graphics.Path
typealias y_2 = androidx.compose.ui.graphics.Outline.Generic
