/*
 * No-op default for UserAdapter.onUserClick. One shared instance rejects a null user through
 * Intrinsics and otherwise returns Unit, so the add button does nothing until a handler is set.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreUserCallback extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final IgnoreUserCallback INSTANCE = new IgnoreUserCallback();

    @Override
    public Object invoke(Object o) {
        if (o == null) {
            Intrinsics.checkNotNullParameter(o, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public IgnoreUserCallback() {
        super(1);
    }
}
