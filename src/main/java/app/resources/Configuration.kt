package app.resources

import java.util.concurrent.ExecutorService
import javax.inject.Provider

/**
 * The library settings the providers read: its executor and the histogram configuration.
 */
class Configuration(val executorService: ExecutorService, val histogramConfiguration: Provider<v4.j_2>)
