/*
 * Click listener for a history row's image. It forwards that row's screen name to whatever
 * onScreenNameClick the holder's adapter holds at click time.
 */
package app.adapter;

import android.view.View;

import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity;

public final class HistoryClickListener implements View.OnClickListener {

    public final HistoryAdapter.HistoryViewHolder holder;
    public final HistoryEntity entity;

    public HistoryClickListener(HistoryAdapter.HistoryViewHolder holder, HistoryEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.onScreenNameClick.invoke(entity.getScreenName());
    }
}
