/*
 * ViewModel holding the current LoadState in LiveData, so observers see each new state and the
 * value survives configuration changes.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoadStateViewModel extends ViewModel {

    /**
     * Holds no value until one is set or posted, so early observers read null.
     */
    public MutableLiveData<LoadState> state = new MutableLiveData<>();

    public final MutableLiveData<LoadState> getState() {
        return state;
    }

}
