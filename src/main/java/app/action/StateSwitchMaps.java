package app.action;

import app.search.ListViewModel;
import app.search.LoadState;

/**
 * These are ordinal-to-case tables. LoadState has four listed states; PromptType maps FAVORITE to
 * 1 and REVIEW to 2. Unlisted values stay 0.
 */
public final class StateSwitchMaps {

    public static final int[] $SwitchMap$app$search$LoadState = new int[LoadState.values().length];
    public static final int[] $SwitchMap$app$search$ListViewModel$PromptType;

    static {
        $SwitchMap$app$search$LoadState[LoadState.LOAD.ordinal()] = 1;
        $SwitchMap$app$search$LoadState[LoadState.LOADED.ordinal()] = 2;
        $SwitchMap$app$search$LoadState[LoadState.ERROR.ordinal()] = 3;
        $SwitchMap$app$search$LoadState[LoadState.NOT_FOUND.ordinal()] = 4;
        $SwitchMap$app$search$ListViewModel$PromptType = new int[ListViewModel.PromptType.values().length];
        $SwitchMap$app$search$ListViewModel$PromptType[ListViewModel.PromptType.FAVORITE.ordinal()] = 1;
        $SwitchMap$app$search$ListViewModel$PromptType[ListViewModel.PromptType.REVIEW.ordinal()] = 2;
    }
}
