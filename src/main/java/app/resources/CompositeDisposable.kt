/*
 * Groups Disposable objects so that one close call releases them all, after which add rejects new
 * ones.
 */
package app.resources

/**
 * Композиционный [Disposable], который закрывает все добавленные
 * [Disposable].
 */
class CompositeDisposable : Disposable {
    val disposables = ArrayList<Disposable>()
    var closed = false

    fun add(disposable: Disposable) {
        require(!closed) { "close() method was called" }

        if (disposable !== Disposable.NULL) {
            disposables.add(disposable)
        }
    }

    override fun close() {
        // Closes in insertion order; a throwing close skips the rest, the clear and the closed
        // flag.
        for (d in disposables) {
            d.close()
        }

        disposables.clear()
        closed = true
    }
}
