/*
 * No-op string callbacks, with two shared instances told apart by id. UserAdapter uses them as the
 * defaults for onProfileClick (id 0) and onLinkClick (id 1). invoke ignores a non-null argument
 * and returns Unit.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreStringCallback extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final IgnoreStringCallback IGNORE_STRING_FIRST = new IgnoreStringCallback(0);
    public static final IgnoreStringCallback IGNORE_STRING_SECOND = new IgnoreStringCallback(1);

    /**
     * Only 0 and 1 are handled by invoke, and both paths behave the same.
     */
    public final int id;

    @Override
    public final Object invoke(Object o) {
        int current = id;
        if (current != 0) {
            if (current != 1) {
                // Any other id ends in throw null, which raises a NullPointerException.
                throw null;
            }
            // A null argument fails through Intrinsics on either id.
            if (o == null) {
                Intrinsics.checkNotNullParameter(o, "it");
                throw null;
            }
            return Unit.INSTANCE;
        }
        if (o == null) {
            Intrinsics.checkNotNullParameter(o, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public IgnoreStringCallback(int id) {
        super(1);
        this.id = id;
    }
}
