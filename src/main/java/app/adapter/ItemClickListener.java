/*
 * Dispatches a row click to one of three adapter callbacks, reached through the view holder,
 * passing the user's id string, the screen name, or the whole wrapped user. Each listener is built
 * with a fixed action code, and the holder and item are cast to their real types only when the
 * click arrives.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import xyz.evvonor.twitter.follower.id.watcher.data.WrapUser;

public final class ItemClickListener implements View.OnClickListener {

    public ItemClickListener(int action, Object holder, Object item) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    public final int action;
    public final Object holder;
    public final Object item;

    // action selects which adapter callback receives the clicked user
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 forwards the id string; a null id fails the not-null check before the
                // callback is invoked.
                kotlin.jvm.functions.Function1 profileClick = ((UserAdapter.UserViewHolder) this.holder).adapter.onProfileClick;
                String idStr = ((WrapUser) this.item).getUser().idStr;
                Intrinsics.checkNotNullExpressionValue(idStr, "item.user.idStr");
                profileClick.invoke(idStr);
                return;
            case 1:
                kotlin.jvm.functions.Function1 linkClick = ((UserAdapter.UserViewHolder) this.holder).adapter.onLinkClick;
                String screenName = ((WrapUser) this.item).getUser().screenName;
                Intrinsics.checkNotNullExpressionValue(screenName, "item.user.screenName");
                linkClick.invoke(screenName);
                return;
            case 2:
                ((UserAdapter.UserViewHolder) this.holder).adapter.onUserClick.invoke((WrapUser) this.item);
                return;
            default:
                // Any action outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }
}
