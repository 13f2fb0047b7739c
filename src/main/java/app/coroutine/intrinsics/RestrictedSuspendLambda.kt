/*
 * Runs a receiver-bound suspend block with the same two-step label machine, but on a restricted
 * continuation that is built with only a completion and no context argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs [block] on [receiver] once as a restricted continuation; a second resume
 * only returns the result, any further resume fails.
 */
internal class RestrictedSuspendLambda<R, T>(
    completion: Continuation<T>,
    baseCompletion: Continuation<Any?>,
    private val block: suspend R.() -> T,
    private val receiver: R
) : RestrictedContinuationImpl(baseCompletion) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // Label 1 records that the block has started, so the next resume returns its
                // result.
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                // Returns the resumed value, or rethrows when that resume carries a failure.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
