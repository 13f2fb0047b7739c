/*
 * RecyclerView adapter for WrapUser rows. Each row shows a circular profile image, name, @screen
 * name, follow and follower counts, description and latest post date, with an optional add button.
 * Three replaceable callbacks carry taps out: onLinkClick gets the user id, onProfileClick the
 * screen name, and onUserClick the whole user. All three start as no-ops. Two formatters turn the
 * post's English timestamp text into yyyy-MM-dd HH:mm:ss.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.ViewIds;
import app.image.CircleTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xyz.evvonor.twitter.follower.id.watcher.R;
import xyz.evvonor.twitter.follower.id.watcher.data.WrapUser;

public final class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as given and read on every count and bind. AddUserAction removes items from this list
     * directly and then calls notifyDataSetChanged.
     */
    public List<WrapUser> users;
    /**
     * Read at bind time. Only when true does bind wire and show the add button.
     */
    public boolean showAddButton;
    /**
     * Pattern with English day and month names and a numeric offset. Locale.ENGLISH lets those
     * names parse whatever the device locale is.
     */
    public SimpleDateFormat twitterDateFormat;
    /**
     * Digits-only output. Its time zone is the device default.
     */
    public SimpleDateFormat displayDateFormat;

    public kotlin.jvm.functions.Function1<? super WrapUser, Unit> onUserClick;
    public kotlin.jvm.functions.Function1<? super String, Unit> onProfileClick;

    public UserAdapter(List<WrapUser> items, boolean showAddButton) {
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }
        this.users = items;
        this.showAddButton = showAddButton;
        // Parsing converts the offset in the text to the device zone. For example, 18:00:00 +0900
        // shown in a UTC zone becomes 09:00:00.
        twitterDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.ENGLISH);
        displayDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        // Lenient parsing lets out-of-range fields roll over instead of failing.
        twitterDateFormat.setLenient(true);
        // All three callbacks start as no-ops that only reject null, so taps before real handlers
        // are assigned do nothing.
        onProfileClick = IgnoreStringCallback.IGNORE_STRING_FIRST;
        onUserClick = IgnoreUserCallback.INSTANCE;
        onLinkClick = IgnoreStringCallback.IGNORE_STRING_SECOND;
    }

    /**
     * The null check applies only through this setter. The field is public and can also be
     * assigned directly.
     */
    public final void setOnLinkClick(kotlin.jvm.functions.Function1<? super String, Unit> onLinkClick) {
        if (onLinkClick == null) {
            Intrinsics.checkNotNullParameter(onLinkClick, "<set-?>");
            throw null;
        }
        this.onLinkClick = onLinkClick;
    }

    public kotlin.jvm.functions.Function1<? super String, Unit> onLinkClick;

    @Override
    public int getItemViewType(int position) {
        // One view type for every row, so viewType is ignored when creating holders.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // Only UserViewHolder is created here, so other holder types are never bound.
        if (holder instanceof UserAdapter.UserViewHolder) {
            ((UserAdapter.UserViewHolder) holder).bind(this.users.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView adds the row. Passing parent applies the
        // root's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new UserAdapter.UserViewHolder(view);
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {

        public final View itemView;

        /**
         * Reference to the enclosing adapter, matching the pattern in HistoryAdapter's holder.
         */
        public final UserAdapter adapter = UserAdapter.this;

        public UserViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            this.itemView = view;
        }

        /**
         * Sets every shown field on each call so recycled views carry no stale text. The add
         * button is the exception and is touched only when showAddButton is true.
         */
        public final void bind(final WrapUser item) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }
            ((LinearLayout) itemView.findViewById(ViewIds.topLayout)).setOnClickListener(v -> onLinkClick.invoke(item.getUser().idStr));
            // プロフィール画像
            String profileUrl = item.getUser().profileImageUrlHttps;
            RequestCreator request;
            CircleTransformation transformation;
            // A null or empty URL loads the launcher icon. Otherwise the URL is loaded, and the
            // launcher icon is also passed to request.placeholder.
            if (profileUrl == null || profileUrl.length() == 0) {
                request = Picasso.get().load(R.mipmap.ic_launcher);
                transformation = new CircleTransformation();
            } else {
                // The launcher icon stays as the placeholder while the image loads or if loading
                // fails.
                request = Picasso.get().load(item.getUser().profileImageUrlHttps);
                request.placeholder(R.mipmap.ic_launcher);
                transformation = new CircleTransformation();
            }
            // Both branches crop to a circle.
            request.transform(transformation);
            // With no callback, load success or failure goes unreported.
            request.into((ImageView) itemView.findViewById(ViewIds.profileImageView), null);
            // Sends the screen name, not the id, for profile taps.
            itemView.findViewById(ViewIds.profileImageView).setOnClickListener(v -> onProfileClick.invoke(item.getUser().screenName));
            // ユーザー名
            TextView nameTextView = itemView.findViewById(ViewIds.nameTextView);
            Intrinsics.checkNotNullExpressionValue(nameTextView, "nameTextView");
            nameTextView.setText(item.getUser().name);
            // スクリーン名
            TextView acountTextView = itemView.findViewById(ViewIds.acountTextView);
            Intrinsics.checkNotNullExpressionValue(acountTextView, "acountTextView");
            // For example, "alice" shows "@alice".
            acountTextView.setText("@" + item.getUser().screenName);
            // フォロー人数
            TextView friendsCountTextView = itemView.findViewById(ViewIds.friendsCountTextView);
            Intrinsics.checkNotNullExpressionValue(friendsCountTextView, "friendsCountTextView");
            // Counts go in as format arguments of the string resources.
            friendsCountTextView.setText(itemView.getContext().getString(R.string.follow_count, item.getUser().friendsCount));
            // フォロワー人数
            TextView followersCountTextView = itemView.findViewById(ViewIds.followersCountTextView);
            Intrinsics.checkNotNullExpressionValue(followersCountTextView, "followersCountTextView");
            followersCountTextView.setText(itemView.getContext().getString(R.string.follower_count, item.getUser().followersCount));
            // 説明
            TextView descriptionTextView = itemView.findViewById(ViewIds.descriptionTextView);
            Intrinsics.checkNotNullExpressionValue(descriptionTextView, "descriptionTextView");
            descriptionTextView.setText(item.getUser().description);
            // 最新投稿日
            if (item.getUser().status != null) {
                try {
                    // A parse failure, or any other exception such as a null createdAt, drops to
                    // the catch and shows "---" instead.
                    Date latestTweetDate = new Date(twitterDateFormat.parse(item.getUser().status.createdAt).getTime());
                    TextView latestTweetTextView = itemView.findViewById(ViewIds.latestTweetTextView);
                    Intrinsics.checkNotNullExpressionValue(latestTweetTextView, "latestTweetTextView");
                    latestTweetTextView.setText(itemView.getContext().getString(R.string.latest_tweet, displayDateFormat.format(latestTweetDate)));
                } catch (Exception ex) {
                    TextView latestTweetTextView = itemView.findViewById(ViewIds.latestTweetTextView);
                    Intrinsics.checkNotNullExpressionValue(latestTweetTextView, "latestTweetTextView");
                    latestTweetTextView.setText(itemView.getContext().getString(R.string.latest_tweet, "---"));
                }
            } else {
                TextView latestTweetTextView = itemView.findViewById(ViewIds.latestTweetTextView);
                Intrinsics.checkNotNullExpressionValue(latestTweetTextView, "latestTweetTextView");
                latestTweetTextView.setText(itemView.getContext().getString(R.string.latest_tweet, "---"));
            }
            // Pressing the button passes the whole WrapUser to onUserClick.
            if (showAddButton) {
                Button addButton = itemView.findViewById(ViewIds.addButton);
                addButton.setOnClickListener(v -> onUserClick.invoke(item));
                addButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
