/*
 * Same ordinal-to-case table as ErrorStateSwitchMap: LOAD 1, LOADED 2, ERROR 3. Every other state
 * keeps 0.
 */
package app.action;

import app.search.LoadState;

public final class LoadStateSwitchMap {

    public static final int[] loadState = new int[LoadState.values().length];

    static {
        loadState[LoadState.LOAD.ordinal()] = 1;
        loadState[LoadState.LOADED.ordinal()] = 2;
        loadState[LoadState.ERROR.ordinal()] = 3;
    }
}
