/*
 * Joins context elements with ", " as fold visits them, so elements a and b give "a, b".
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

internal object ContextStringAccumulator : Function2<String, CoroutineContext.Element, String> {
    override fun invoke(acc: String, element: CoroutineContext.Element): String {
        return if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
