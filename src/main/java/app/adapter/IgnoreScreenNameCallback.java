/*
 * No-op default for HistoryAdapter.onScreenNameClick. One shared instance rejects a null argument
 * through Intrinsics and otherwise just returns Unit.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreScreenNameCallback extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final IgnoreScreenNameCallback INSTANCE = new IgnoreScreenNameCallback();

    @Override
    public Object invoke(Object o) {
        if (o == null) {
            Intrinsics.checkNotNullParameter(o, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public IgnoreScreenNameCallback() {
        super(1);
    }
}
