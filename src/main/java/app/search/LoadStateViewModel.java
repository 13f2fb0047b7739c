package app.search;

import f.p.r;
import f.p.w;

public class LoadStateViewModel extends w {

    /**
     * Public and non-final, so getState returns whichever instance was last assigned here.
     */
    public r<LoadState> state = new r<>();

    public final r<LoadState> getState() {
        return state;
    }

}
