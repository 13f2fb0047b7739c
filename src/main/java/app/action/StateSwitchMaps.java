/*
 * Two ordinal-to-case tables for switch statements. LoadState LOAD, LOADED, ERROR and NOT_FOUND
 * map to 1 through 4, and PromptType FAVORITE and REVIEW map to 1 and 2.
 */
package app.action;

import app.search.ListViewModel;
import app.search.LoadState;

public final class StateSwitchMaps {

    public static final int[] loadState = new int[LoadState.values().length];
    public static final int[] promptType;

    static {
        loadState[LoadState.LOAD.ordinal()] = 1;
        loadState[LoadState.LOADED.ordinal()] = 2;
        loadState[LoadState.ERROR.ordinal()] = 3;
        loadState[LoadState.NOT_FOUND.ordinal()] = 4;
        // The arrays are sized by values().length, so any value not set stays 0 and falls to the
        // default case.
        promptType = new int[ListViewModel.PromptType.values().length];
        promptType[ListViewModel.PromptType.FAVORITE.ordinal()] = 1;
        promptType[ListViewModel.PromptType.REVIEW.ordinal()] = 2;
    }
}
