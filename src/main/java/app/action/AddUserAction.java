/*
 * Callback run with a WrapUser from the search list. It saves that user's id string through the
 * SearchActivity's view model, removes the user from the adapter's list, redraws the list and
 * shows a short toast. It returns Unit, so it fits a Kotlin (WrapUser) -> Unit slot.
 */
package app.action;

import android.widget.Toast;

import java.util.List;

import app.adapter.UserAdapter;
import app.search.SearchViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xyz.evvonor.twitter.follower.id.watcher.R;
import xyz.evvonor.twitter.follower.id.watcher.activity.SearchActivity;
import xyz.evvonor.twitter.follower.id.watcher.data.WrapUser;

public final class AddUserAction extends Lambda implements kotlin.jvm.functions.Function1 {

    public final UserAdapter adapter;
    public final SearchActivity activity;

    @Override
    public Object invoke(Object o) {
        WrapUser user = (WrapUser) o;
        // A null user fails through Intrinsics before anything is saved or removed.
        if (user == null) {
            Intrinsics.checkNotNullParameter(user, "user");
            throw null;
        }
        SearchViewModel viewModel = SearchActivity.getViewModel(activity);
        String idStr = user.getUser().idStr;
        Intrinsics.checkNotNullExpressionValue(idStr, "user.user.idStr");
        viewModel.saveUserId(idStr);
        // List.remove matches by equals and drops only the first match. If nothing matches, the
        // list is unchanged, but the redraw and toast still run.
        adapter.users.remove(user);
        // No position is known here, so every row is redrawn.
        adapter.notifyDataSetChanged();
        Toast.makeText(activity, R.string.search_add, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public AddUserAction(UserAdapter adapter, SearchActivity activity, List list) {
        super(1);
        this.adapter = adapter;
        this.activity = activity;
    }
}
