/*
 * Two-way outcome hook through which implementations react to a load's success or failure.
 */
package peldero

interface LoadCallback
{
    fun onSuccess()

    fun onError()
}
