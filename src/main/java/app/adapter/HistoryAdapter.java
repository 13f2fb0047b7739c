package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ViewIds;
import app.image.CircleTransformation;

import g.e.a.u;
import g.e.a.y;

import i.k_2;
import i.o.c.g_2;
import i.s.e_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xyz.evvonor.twitter.follower.id.watcher.R;
import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity;

/**
 * Shows HistoryEntity rows in list_history_item views. The list is held by reference.
 */
public final class HistoryAdapter extends RecyclerView.f_2<RecyclerView.c0> {

    public i.o.b.b<? super String, k_2> onScreenNameClick;

    public List<HistoryEntity> histories;

    /**
     * A null list throws at once. The default click callback does nothing unless it is given null.
     */
    public HistoryAdapter(List<HistoryEntity> items) {
        if (items == null) {
            g_2.a("items");
            throw null;
        }
        this.histories = items;
        onScreenNameClick = IgnoreScreenNameCallback.INSTANCE;
    }

    @Override
    public int b(int position) {
        return 0;
    }

    @Override
    public void b(RecyclerView.c0 holder, int position) {
        if (holder == null) {
            g_2.a("holder");
            throw null;
        }
        // Holders of any other type are skipped.
        if (holder instanceof HistoryAdapter.HistoryViewHolder) {
            ((HistoryViewHolder) holder).bind(this.histories.get(position));
        }
    }

    @Override
    public int a() {
        return this.histories.size();
    }

    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewType) {
        if (parent == null) {
            g_2.a("parent");
            throw null;
        }
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_history_item, parent, false);
        g_2.a(view, "view");
        return new HistoryAdapter.HistoryViewHolder(view);
    }

    public final class HistoryViewHolder extends RecyclerView.c0 {

        public final View itemView;

        // クリックリスナーから親アダプターを参照するため
        public final HistoryAdapter adapter = HistoryAdapter.this;

        public HistoryViewHolder(View view) {
            super(view);
            if (view == null) {
                g_2.a("view");
                throw null;
            }
            this.itemView = view;
        }

        public final void bind(final HistoryEntity item) {
            if (item == null) {
                g_2.a("item");
                throw null;
            }
            // プロフィール画像
            String profileUrl = item.getImageUrl();
            y request;
            CircleTransformation transformation;
            // When e_2.b(profileUrl) returns true, the launcher icon is used in place of the URL.
            if (e_2.b(profileUrl)) {
                request = u.a().a(R.mipmap.ic_launcher);
                transformation = new CircleTransformation();
            } else {
                request = u.a().a(item.getImageUrl());
                request.a(R.mipmap.ic_launcher);
                transformation = new CircleTransformation();
            }
            // Both branches get the same circular transformation.
            request.b.a(transformation);
            request.a((ImageView) itemView.findViewById(ViewIds.profileImageView), null);
            // A tap on the image passes this row's screen name to the adapter's onScreenNameClick.
            itemView.findViewById(ViewIds.profileImageView).setOnClickListener(new HistoryClickListener(this, item));
            // ユーザー名
            TextView nameTextView = itemView.findViewById(ViewIds.nameTextView);
            g_2.a(nameTextView, "nameTextView");
            nameTextView.setText(item.getName());
            // スクリーン名
            TextView acountTextView = itemView.findViewById(ViewIds.acountTextView);
            g_2.a(acountTextView, "acountTextView");
            // The text is the screen name with "@" in front. Null shows as "@null".
            acountTextView.setText("@" + item.getScreenName());
            // 履歴日時
            TextView latestTextView = itemView.findViewById(ViewIds.latestTextView);
            g_2.a(latestTextView, "latestTextView");
            // getDatetime is read as milliseconds since the epoch. A new formatter is built on
            // each bind, so nothing is shared between rows.
            Context context = itemView.getContext();
            latestTextView.setText(context.getString(R.string.history_last_date,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
                            .format(new Date(item.getDatetime()))));
        }
    }
}
