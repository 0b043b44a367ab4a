package ui

/** Stand-in for the library object DownloadProgress kind 18 holds weakly; none of its members is called. */
abstract class Owner
