/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element plus
 * everything added before it. Lookups and removals walk from the newest element back to the
 * oldest, while fold visits the oldest first. Equality compares size and membership, not order.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.*
import kotlin.coroutines.EmptyCoroutineContext

@PublishedApi
internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // Nodes nearer this are checked first, so the newest matching element wins.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Only this node is dropped and left is returned unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing was removed keeps identity and avoids a new node; a left
            // that becomes empty collapses to the lone element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        super.plus(context)

    // left chain is always at least of size 2
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            // For Combined(Combined(a, b), c), the loop counts 3 before it reaches the plain
            // element a.
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Checks whether every element of [context] is also present in this context.
     */
    fun containsAll(context: CombinedContext): Boolean {
        var next = context
        while (true) {
            if (get(next.element.key) != next.element) return false
            val nextNext = next.left
            if (nextNext is CombinedContext) {
                next = nextNext
            } else {
                // The innermost left is cast to Element, so the walk requires the chain to end in
                // a single element.
                val last = nextNext as Element
                return get(last.key) == last
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("", ContextStringAccumulator) + "]"
}
