/*
 * RecyclerView adapter showing one history row per entry of the held list, all with one view type
 * and layout. Each row binds a circular profile image, the name, the @screen name and the entry
 * datetime as yyyy-MM-dd HH:mm:ss. Tapping the image sends that entry's screen name through
 * HistoryClickListener to onScreenNameClick. That callback starts as a no-op until the owner
 * replaces it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ViewIds;
import app.image.CircleTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xyz.evvonor.twitter.follower.id.watcher.R;
import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at click time, so replacing it also changes rows that are already bound.
     */
    public kotlin.jvm.functions.Function1<? super String, Unit> onScreenNameClick;

    /**
     * Stored as given, not copied. Count and binding read the caller's list as it is when they
     * run.
     */
    public List<HistoryEntity> histories;

    /**
     * The null check runs before any field is set, and the click callback starts as a do-nothing
     * default so an early tap is harmless.
     */
    public HistoryAdapter(List<HistoryEntity> items) {
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }
        this.histories = items;
        onScreenNameClick = IgnoreScreenNameCallback.INSTANCE;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 0, so onCreateViewHolder never needs viewType.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // onCreateViewHolder only makes HistoryViewHolder, so this check always passes for holders
        // from this adapter.
        if (holder instanceof HistoryAdapter.HistoryViewHolder) {
            ((HistoryViewHolder) holder).bind(this.histories.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.histories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // applies the row root's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_history_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new HistoryAdapter.HistoryViewHolder(view);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view that was passed to super, shadowing the inherited itemView.
         */
        public final View itemView;

        // クリックリスナーから親アダプターを参照するため
        public final HistoryAdapter adapter = HistoryAdapter.this;

        public HistoryViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            this.itemView = view;
        }

        /**
         * Rebinds every field on each call, so a recycled view shows only this entry's data.
         */
        public final void bind(final HistoryEntity item) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }
            // プロフィール画像
            String profileUrl = item.getImageUrl();
            RequestCreator request;
            CircleTransformation transformation;
            // When StringsKt.isBlank(profileUrl) returns true, the launcher icon is used in place of the URL.
            if (StringsKt.isBlank(profileUrl)) {
                request = Picasso.get().load(R.mipmap.ic_launcher);
                transformation = new CircleTransformation();
            } else {
                // A non-blank URL is loaded, with the launcher icon shown as a placeholder while
                // loading or when loading fails.
                request = Picasso.get().load(item.getImageUrl());
                request.placeholder(R.mipmap.ic_launcher);
                transformation = new CircleTransformation();
            }
            // Both branches crop the image to a circle.
            request.transform(transformation);
            // With no callback, success or failure of the load is not reported.
            request.into((ImageView) itemView.findViewById(ViewIds.profileImageView), null);
            // A new listener holding this entry replaces the old one on each bind, so a recycled
            // row reports the entry it now shows.
            itemView.findViewById(ViewIds.profileImageView).setOnClickListener(new HistoryClickListener(this, item));
            // ユーザー名
            TextView nameTextView = itemView.findViewById(ViewIds.nameTextView);
            Intrinsics.checkNotNullExpressionValue(nameTextView, "nameTextView");
            nameTextView.setText(item.getName());
            // スクリーン名
            TextView acountTextView = itemView.findViewById(ViewIds.acountTextView);
            Intrinsics.checkNotNullExpressionValue(acountTextView, "acountTextView");
            // For example, screen name "alice" shows "@alice". A null name concatenates to
            // "@null".
            acountTextView.setText("@" + item.getScreenName());
            // 履歴日時
            TextView latestTextView = itemView.findViewById(ViewIds.latestTextView);
            Intrinsics.checkNotNullExpressionValue(latestTextView, "latestTextView");
            // getDatetime is taken as epoch milliseconds. Locale.JAPAN sets only symbols, and the
            // zone is the device default. For example, 1000 in a UTC zone shows 1970-01-01
            // 00:00:01. A new formatter is built on every bind.
            latestTextView.setText(itemView.getContext().getString(R.string.history_last_date,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
                            .format(new Date(item.getDatetime()))));
        }
    }
}
