/*
 * Single-method hook that callers invoke when a step has finished.
 */
package peldero

interface CompletionListener
{
    fun onComplete()
}
