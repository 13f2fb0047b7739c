package app.action;

import app.search.LoadState;

/**
 * Maps three LoadState ordinals to cases 1 to 3. Other states stay 0.
 */
public final class ErrorStateSwitchMap {

    public static final int[] $SwitchMap$app$search$LoadState = new int[LoadState.values().length];

    static {
        $SwitchMap$app$search$LoadState[LoadState.LOAD.ordinal()] = 1;
        $SwitchMap$app$search$LoadState[LoadState.LOADED.ordinal()] = 2;
        $SwitchMap$app$search$LoadState[LoadState.ERROR.ordinal()] = 3;
    }
}
