package cache

/** Stand-in for the library object DownloadProgress kind 22 holds; none of its members is called. */
class Cache22
