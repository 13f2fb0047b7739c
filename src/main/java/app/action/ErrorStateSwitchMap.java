/*
 * Lookup table from LoadState ordinal to switch case: LOAD 1, LOADED 2, ERROR 3. Unset states keep
 * 0.
 */
package app.action;

import app.search.LoadState;

public final class ErrorStateSwitchMap {

    public static final int[] loadState = new int[LoadState.values().length];

    static {
        loadState[LoadState.LOAD.ordinal()] = 1;
        loadState[LoadState.LOADED.ordinal()] = 2;
        loadState[LoadState.ERROR.ordinal()] = 3;
    }
}
