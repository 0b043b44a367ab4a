package textstyle

/** TextGeometricTransform under the name the lowered files use. */
typealias GeometricTransform = androidx.compose.ui.text.style.TextGeometricTransform
