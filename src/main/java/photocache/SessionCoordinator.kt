package photocache

/** The DI graph's name (id 48) for the settings screen's catalog sync, [engagement.HistoryLoader]. */
typealias SessionCoordinator = engagement.HistoryLoader
