package app.action;

import app.search.LoadState;

/**
 * Maps each LoadState ordinal to a case number from 1 to 3. Any state not listed stays 0 and goes
 * to the default branch.
 */
public final class LoadStateSwitchMap {

    public static final int[] $SwitchMap$app$search$LoadState = new int[LoadState.values().length];

    static {
        $SwitchMap$app$search$LoadState[LoadState.LOAD.ordinal()] = 1;
        $SwitchMap$app$search$LoadState[LoadState.LOADED.ordinal()] = 2;
        $SwitchMap$app$search$LoadState[LoadState.ERROR.ordinal()] = 3;
    }
}
