/*
 * Suspend lambda that reads source from the node's v.a and passes it to U9.f0_2.n, along with a
 * J7.b_2 built from 5, the node and the scope. create keeps the CoroutineScope it receives in
 * scope, and invoke calls create and then starts the new instance. Step 0 makes the call, and step
 * 1 runs only after a suspended call resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.dispatch4

import androidx.compose.material.ripple.RippleNode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class RippleNodeCoroutine(
    val node: RippleNode,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = RippleNodeCoroutine(node, completion as Continuation<Any?>)
        // invokeSuspend reads scope back as a CoroutineScope, so only an instance made through
        // create has it set.
        created.scope = value
        return created
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>)
                as RippleNodeCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                i6.b_2.u(result)
                val scope = this.scope as CoroutineScope
                val rippleNode = node
                val source = rippleNode.v.a

                // label is set first so that a resumption after suspension goes to branch 1.
                label = 1
                // Hands the source and a collector bound to this node and scope over, then suspends unless it finished at once
                val handoff = U9.f0_2.n(source, J7.b_2(5, rippleNode, scope), this)
                if (handoff === coroutineSuspended) coroutineSuspended else Unit
            }

            1 -> {
                i6.b_2.u(result)
                Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}
