/*
 * Drives a suspend block with a receiver as a hand-written continuation inside a given context,
 * using a label to tell the first start apart from the resume that follows a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs [block] on [receiver] once in [context]; a second resume only returns
 * the result, any further resume fails.
 */
internal class ContextualSuspendLambda<R, T>(
    completion: Continuation<T>,
    completionContext: CoroutineContext,
    baseCompletion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(baseCompletion, context) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // The label is set before invoking, so a resume after the block suspends takes the
                // next branch.
                label = 1
                // A failed start result is rethrown here, so the block never runs.
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
