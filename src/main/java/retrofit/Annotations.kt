package retrofit

/**
 * The Retrofit instance that [AnnotationsBuilder.build] returns; `create` turns an annotated API
 * interface into a working client.
 */
typealias Annotations = retrofit2.Retrofit
