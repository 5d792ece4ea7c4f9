package requests

/**
 * The app's one request-queue factory, under the name the home screen uses.
 */
typealias RequestFactory = network.RequestQueues
