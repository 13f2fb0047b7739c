/*
 * Builds a new throwable through a reflective constructor whose shape is selected by type, keeping
 * the original as its cause. Any failure in the constructor or in initCause yields null, and codes
 * outside 0 to 3 throw.
 */
package app.coroutine

import java.lang.reflect.Constructor

internal class ExceptionRecoverer(private val type: Int, private val constructor: Constructor<*>) : Function1<Throwable, Throwable?> {
    override fun invoke(e: Throwable): Throwable? = when (type) {
        0 -> runCatching { constructor.newInstance(e.message, e) as Throwable }
        1 -> runCatching { constructor.newInstance(e) as Throwable }
        2 -> runCatching { (constructor.newInstance(e.message) as Throwable).also { it.initCause(e) } }
        3 -> runCatching { (constructor.newInstance() as Throwable).also { it.initCause(e) } }
        else -> throw NullPointerException()
    }.getOrNull()
}
