/*
 * Shows the user's bookmarked items in a RecyclerView backed by a Realm collection. It picks one
 * of three holders for each item from its type string: plain post, video or inline autoplay video,
 * all inflated from the same layout. Each holder reads its item from the shared bookmarks list by
 * adapter position and forwards clicks (open, play, share, unbookmark) to the BookmarkPresenter,
 * which makes the actual data changes. Autoplay holders embed a YouTube player registered with the
 * host Lifecycle, muted until the user unmutes it. updateAutoPlay is called as the active item
 * changes, and lastPos and lastHolder remember the autoplay holder last started so it can be
 * paused when another position takes over.
 */
package com.misator.recipebook.ui.activities.bookmark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.CircleImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;
import java.util.Locale;

public class BookmarkRecyclerViewAdapter extends RealmRecyclerViewAdapter<BookmarkItem, RecyclerView.ViewHolder> {

  /**
   * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the values
   * only need to differ from each other.
   */
  private static final int ITEM_POST = 1;
  private static final int ITEM_VIDEO = 2;
  private static final int ITEM_TYPE_AUTOPLAY = 7;

  /**
   * Matched case-insensitively against BookmarkItem.getType() in getItemViewType, while
   * updateAutoPlay compares TYPE_AUTOPLAY with plain equals, so there the case must match exactly.
   */
  private static final String TYPE_POST = "post";
  private static final String TYPE_VIDEO = "video";
  private static final String TYPE_AUTOPLAY = "autoplay";

  /**
   * Created lazily on the first delete, so a list that is never edited never builds one.
   */
  private AnalyticsManager analyticsManager;
  private Context context;
  private Lifecycle lifecycle;
  /**
   * Same collection handed to the superclass; every holder and helper indexes into it by adapter
   * position.
   */
  List < BookmarkItem > bookmarks;
  private BookmarkPresenter presenter;

  /**
   * Position and holder of the autoplay item last started by updateAutoPlay; they stay -1 and null
   * until one has been started.
   */
  private int lastPos = -1;
  private AutoPlayViewHolder lastHolder = null;

  public BookmarkRecyclerViewAdapter(@NonNull Context context,
      Lifecycle lifecycle,
      @Nullable OrderedRealmCollection < BookmarkItem > data,
      BookmarkPresenter presenter, boolean autoUpdate) {
    super(data, autoUpdate);
    this.context = context;
    this.lifecycle = lifecycle;
    this.bookmarks = data;
    this.presenter = presenter;
  }

  /**
   * Logs the delete to analytics, asks the presenter to remove the bookmark by URL, then re-runs
   * presenter.onCreate once bookmarks reports zero items.
   */
  private void deleteBookmark(String url) {
    if (analyticsManager == null) {
      analyticsManager = new AnalyticsManager(context);
    }
    analyticsManager.sendEvent("BookmarkItem", "Delete_Bookmark", "Click");
    presenter.removeBookmark(url);
    if (bookmarks.size() == 0) {
      presenter.onCreate();
    }
  }

  /**
   * Looks up the item id by position, so it must run before the local removal shifts positions;
   * each click handler calls it before deleteBookmark for that reason.
   */
  private void deleteBookmarkFromServer(int position) {
    presenter.deleteBookmarkFromServer(bookmarks.get(position).getItemid());

  }

  @Override
  public int getItemCount() {
    return bookmarks.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Type strings that match none of the constants fall through to ITEM_POST, so an item typed
    // "article", for example, is drawn as a plain post.
    if (bookmarks.get(position).getType().equalsIgnoreCase(TYPE_POST)) {
      return ITEM_POST;
    } else {
      if (bookmarks.get(position).getType().equalsIgnoreCase(TYPE_VIDEO)) {
        return ITEM_VIDEO;
      } else if (bookmarks.get(position).getType().equalsIgnoreCase(TYPE_AUTOPLAY)) {
        return ITEM_TYPE_AUTOPLAY;
      }
      return ITEM_POST;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder's class decides the binding: all three set the same thumbnails, titles and
    // bookmark icon, and differ only in the play overlay and the autoplay video cue.
    if (holder instanceof PostViewHolder) {
      PostViewHolder viewHolder = (PostViewHolder) holder;
      // Reserves the thumbnail height from the item's aspect ratio, so the row already has its
      // final height before Glide delivers the image.
      viewHolder.feedThumb.setMinimumHeight(
          Utils.getHeightPixelsFromRatio(context, bookmarks.get(position).getRatio()));
      // Image load failures are sent to Crashlytics instead of breaking the bind.
      try {
        Glide.with(context)
            .load(bookmarks.get(position).getChannelThumb())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(viewHolder.channelThumb);
        Glide.with(context)
            .load(bookmarks.get(position).getThumbnails())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(viewHolder.feedThumb);
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
      viewHolder.feedTitle.setText(bookmarks.get(position).getTitle());
      viewHolder.channelTitle.setText(bookmarks.get(position).getChannel());
      // The icon reflects the presenter's current bookmark state for this URL rather than a field
      // on the item.
      if (presenter.isBookmarked(bookmarks.get(position).getUrl())) {
        viewHolder.bookmarkFeed.setImageResource(R.drawable.ic_bookmark_checked);
      } else {
        viewHolder.bookmarkFeed.setImageResource(R.drawable.ic_bookmark_unchecked);
      }
      viewHolder.playIcon.setVisibility(View.GONE);
      // The item is stored on the icon so onClick can read its URL from the clicked view itself.
      viewHolder.bookmarkFeed.setTag(bookmarks.get(position));
    } else if (holder instanceof VideoViewHolder) {
      VideoViewHolder viewHolder = (VideoViewHolder) holder;
      viewHolder.feedThumb.setMinimumHeight(
          Utils.getHeightPixelsFromRatio(context, bookmarks.get(position).getRatio()));
      try {
        Glide.with(context)
            .load(bookmarks.get(position).getChannelThumb())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(viewHolder.channelThumb);
        Glide.with(context)
            .load(bookmarks.get(position).getThumbnails())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(viewHolder.feedThumb);
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
      viewHolder.feedTitle.setText(bookmarks.get(position).getTitle());
      viewHolder.channelTitle.setText(bookmarks.get(position).getChannel());
      if (presenter.isBookmarked(bookmarks.get(position).getUrl())) {
        viewHolder.bookmarkFeed.setImageResource(R.drawable.ic_bookmark_checked);
      } else {
        viewHolder.bookmarkFeed.setImageResource(R.drawable.ic_bookmark_unchecked);
      }
      // Video rows show the play overlay that post rows hide.
      viewHolder.playIcon.setVisibility(View.VISIBLE);
      viewHolder.bookmarkFeed.setTag(bookmarks.get(position));
    } else if (holder instanceof AutoPlayViewHolder) {
      AutoPlayViewHolder viewHolder = (AutoPlayViewHolder) holder;
      viewHolder.feedThumb.setMinimumHeight(
          Utils.getHeightPixelsFromRatio(context, bookmarks.get(position).getRatio()));
      Glide.with(context)
          .load(bookmarks.get(position).getChannelThumb())
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .into(viewHolder.channelThumb);
      Glide.with(context)
          .load(bookmarks.get(position).getThumbnails())
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .into(viewHolder.feedThumb);
      viewHolder.feedTitle.setText(bookmarks.get(position).getTitle());
      viewHolder.channelTitle.setText(bookmarks.get(position).getChannel());
      // Stores the video id and cues it right away if the player exists; otherwise onReady picks
      // the id up later.
      viewHolder.cueVideoId(bookmarks.get(position).getUrl());
      if (presenter.isBookmarked(bookmarks.get(position).getUrl())) {
        viewHolder.bookmarkFeed.setImageResource(R.drawable.ic_bookmark_checked);
      } else {
        viewHolder.bookmarkFeed.setImageResource(R.drawable.ic_bookmark_unchecked);
      }
      viewHolder.bookmarkFeed.setTag(bookmarks.get(position));
    }
  }

  /**
   * Row with an embedded YouTube player. The player arrives asynchronously, so youTubePlayer stays
   * null until onReady and each use of it checks for that first.
   */
  class AutoPlayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Last playback second reported by the inline player, passed to the presenter so full screen
     * resumes from there.
     */
    int lastViewPoint = 0;
    CircleImageView channelThumb;
    AppCompatImageView feedThumb;
    AppCompatImageView playIcon;
    AppCompatImageView bookmarkFeed;
    AppCompatImageView shareFeed;
    TextView feedTitle;
    TextView channelTitle;
    YouTubePlayer youTubePlayer;
    YouTubePlayerTracker tracker;
    String currentVideoId;
    private AppCompatImageView sound;
    AppCompatTextView video_currentSecond;
    private AppCompatImageView fullscreen_button;
    private YouTubePlayerView youTubePlayerView;

    AutoPlayViewHolder(View view) {
      super(view);
      LinearLayout container =
          (LinearLayout) view.findViewById(R.id.container);
      channelThumb =
          (CircleImageView) view.findViewById(R.id.channel_thumb);
      feedThumb =
          (AppCompatImageView) view.findViewById(R.id.feed_thumb);
      playIcon =
          (AppCompatImageView) view.findViewById(R.id.play_icon);
      bookmarkFeed =
          (AppCompatImageView) view.findViewById(R.id.bookmark_feed);
      shareFeed =
          (AppCompatImageView) view.findViewById(R.id.share_feed);
      feedTitle =
          (TextView) view.findViewById(R.id.feed_title);
      channelTitle =
          (TextView) view.findViewById(R.id.channel_title);
      bookmarkFeed.setOnClickListener(this);
      shareFeed.setOnClickListener(this);
      // Autoplay rows show the player view in place of the thumbnail and the play overlay.
      playIcon.setVisibility(View.GONE);
      feedThumb.setVisibility(View.GONE);

      youTubePlayerView = (YouTubePlayerView) view.findViewById(R.id.youtube_player_view);
      youTubePlayerView.setVisibility(View.VISIBLE);

      // Lets the player view follow the host's lifecycle events.
      lifecycle.addObserver(youTubePlayerView);

      View view1 = youTubePlayerView.inflateCustomPlayerUI(R.layout.custom_player_ui);
      sound = view1.findViewById(R.id.mute_unmute_button);
      // Starts with the mute icon to match the volume of 0 set in onReady; the mute button reads
      // this icon to learn the current state.
      sound.setImageDrawable(context.getResources().getDrawable(R.drawable.mute));
      sound.setOnClickListener(this);
      video_currentSecond = view1.findViewById(R.id.video_currentSecond);
      fullscreen_button = view1.findViewById(R.id.fullscreen_button);
      fullscreen_button.setOnClickListener(this);
      tracker = new YouTubePlayerTracker();
      youTubePlayerView.initialize(player -> player.addListener(new
          AbstractYouTubePlayerListener() {
            @Override
            public void onCurrentSecond(float second) {
              super.onCurrentSecond(second);
              // The countdown becomes visible on the first progress callback.
              if (video_currentSecond.getVisibility() == View.GONE) {
                video_currentSecond.setVisibility(View.VISIBLE);
              }
              // remaining time shown as mm:ss
              int i = (int) (tracker.getVideoDuration() - second);
              // The variable named hours holds the seconds left within the current hour, so whole
              // hours are dropped: with a duration of 4000 and second 200, i is 3800, hours is
              // 200, min is 3 and sec is 20, shown as "03:20".
              int hours = i % 3600;
              int min = hours / 60;
              int sec = i % 60;
              video_currentSecond.setText(String.format(Locale.getDefault(), "%02d:%02d", min, sec));
              lastViewPoint = (int) second;
            }

            @Override
            public void onReady() {
              // The player reference and the tracker only become usable here; the tracker supplies
              // the duration read in onCurrentSecond.
              youTubePlayer = player;
              youTubePlayer.addListener(tracker);
              youTubePlayer.setVolume(0);
              // Only an autoplay item at position 0 starts playing by itself; any other row just
              // cues its video and waits for updateAutoPlay or a tap.
              if (getAdapterPosition() == 0
                  && bookmarks.get(getAdapterPosition())
                  .getType()
                  .equalsIgnoreCase("autoplay")) {
                youTubePlayer.loadVideo(currentVideoId, 0f);
              } else {
                youTubePlayer.cueVideo(currentVideoId, 0f);
              }
            }
          }), true);
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.bookmark_feed:
          // Removal happens only while the presenter still reports the URL as bookmarked, so a
          // repeated tap does not delete twice.
          String bookmarkUrl = ((BookmarkItem) view.getTag()).getUrl();
          if (presenter.isBookmarked(
              bookmarkUrl)) {
            bookmarkFeed.setImageResource(R.drawable.ic_bookmark_unchecked);
            deleteBookmarkFromServer(
                getAdapterPosition());
            deleteBookmark(
                bookmarkUrl);
          }
          break;
        case R.id.share_feed:
          // The url of these items is used as a video id by cueVideoId, so the watch-URL prefix
          // from resources is prepended before sharing.
          presenter.shareFeedPost(context.getString(R.string.youtube_watch_url)
              + bookmarks.get(getAdapterPosition())
              .getUrl());

          break;
        case R.id.mute_unmute_button:
          // Compares drawable constant states to tell which icon is showing, so the icon doubles
          // as the mute flag; taps before the player is ready change nothing.
          if (sound.getDrawable().getConstantState() == context.getResources()
              .getDrawable(R.drawable.mute).getConstantState()) {
            if (youTubePlayer != null) {
              youTubePlayer.setVolume(100);
              sound.setImageDrawable(context.getResources().getDrawable(R.drawable.un_mute));
            }
          } else {
            if (youTubePlayer != null) {
              youTubePlayer.setVolume(0);
              sound.setImageDrawable(context.getResources().getDrawable(R.drawable.mute));
            }
          }
          break;
        case R.id.fullscreen_button:
          // Opens the full-screen player at the second last reported by the inline player.
          presenter.playVideo(bookmarks.get(getAdapterPosition()), true, lastViewPoint);
          break;
      }
    }

    /**
     * Called on every bind, so a recycled holder switches to the new row's video.
     */
    void cueVideoId(String videoId) {
      currentVideoId = videoId;

      if (youTubePlayer == null) return;

      youTubePlayer.cueVideo(videoId, 0f);
    }
  }

  private class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    LinearLayout container;
    AppCompatImageView channelThumb;
    AppCompatImageView playIcon;
    AppCompatImageView feedThumb;
    AppCompatImageView bookmarkFeed;
    AppCompatImageView shareFeed;
    TextView feedTitle;
    TextView channelTitle;

    PostViewHolder(View view) {
      super(view);
      container =
          (LinearLayout) view.findViewById(R.id.container);
      channelThumb =
          (AppCompatImageView) view.findViewById(R.id.channel_thumb);
      playIcon =
          (AppCompatImageView) view.findViewById(R.id.play_icon);
      feedThumb =
          (AppCompatImageView) view.findViewById(R.id.feed_thumb);
      shareFeed =
          (AppCompatImageView) view.findViewById(R.id.share_feed);
      bookmarkFeed =
          (AppCompatImageView) view.findViewById(R.id.bookmark_feed);
      feedTitle =
          (TextView) view.findViewById(R.id.feed_title);
      channelTitle =
          (TextView) view.findViewById(R.id.channel_title);
      container.setOnClickListener(this);
      shareFeed.setOnClickListener(this);
      bookmarkFeed.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.container:
          presenter.openFeedPost(bookmarks.get(getAdapterPosition())
              .getUrl());
          break;
        case R.id.share_feed:
          // Post URLs are shared exactly as stored, without the watch prefix.
          presenter.shareFeedPost(bookmarks.get(getAdapterPosition())
              .getUrl());

          break;
        case R.id.bookmark_feed:
          String bookmarkUrl = ((BookmarkItem) view.getTag()).getUrl();
          if (presenter.isBookmarked(
              bookmarkUrl)) {
            bookmarkFeed.setImageResource(R.drawable.ic_bookmark_unchecked);
            deleteBookmarkFromServer(
                getAdapterPosition());
            deleteBookmark(
                bookmarkUrl);
          }
          break;
      }
    }
  }

  private class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    LinearLayout container;
    AppCompatImageView channelThumb;
    AppCompatImageView feedThumb;
    AppCompatImageView playIcon;
    AppCompatImageView shareFeed;
    AppCompatImageView bookmarkFeed;
    TextView feedTitle;
    TextView channelTitle;

    VideoViewHolder(View view) {
      super(view);
      container =
          (LinearLayout) view.findViewById(R.id.container);
      channelThumb =
          (AppCompatImageView) view.findViewById(R.id.channel_thumb);
      feedThumb =
          (AppCompatImageView) view.findViewById(R.id.feed_thumb);
      playIcon =
          (AppCompatImageView) view.findViewById(R.id.play_icon);
      shareFeed =
          (AppCompatImageView) view.findViewById(R.id.share_feed);
      bookmarkFeed =
          (AppCompatImageView) view.findViewById(R.id.bookmark_feed);
      feedTitle =
          (TextView) view.findViewById(R.id.feed_title);
      channelTitle =
          (TextView) view.findViewById(R.id.channel_title);
      container.setOnClickListener(this);
      shareFeed.setOnClickListener(this);
      bookmarkFeed.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()) {
        case R.id.container:
          // Passes false and 0, whereas the autoplay full-screen button passes true and the last
          // reported second.
          presenter.playVideo(bookmarks.get(getAdapterPosition()), false, 0);
          break;
        case R.id.share_feed:
          presenter.shareFeedPost(context.getString(R.string.youtube_watch_url)
              +
              bookmarks.get(getAdapterPosition())
                  .getUrl());

          break;
        case R.id.bookmark_feed:
          String bookmarkUrl = ((BookmarkItem) view.getTag()).getUrl();
          if (presenter.isBookmarked(
              bookmarkUrl)) {
            bookmarkFeed.setImageResource(R.drawable.ic_bookmark_unchecked);
            deleteBookmarkFromServer(
                getAdapterPosition());
            deleteBookmark(
                bookmarkUrl);
          }
          break;
      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    RecyclerView.ViewHolder holder;
    View itemView;
    // All three types inflate the same layout; only the autoplay holder hides parts of it and
    // shows the player in their place.
    switch (viewType) {
      case ITEM_VIDEO:
        itemView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.feeds_item_post_video, parent,
                false);
        holder = new VideoViewHolder(itemView);
        break;

      case ITEM_TYPE_AUTOPLAY:
        itemView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.feeds_item_post_video, parent,
                false);
        holder = new BookmarkRecyclerViewAdapter.AutoPlayViewHolder(itemView);
        break;

      case ITEM_POST:
        itemView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.feeds_item_post_video, parent,
                false);
        holder = new PostViewHolder(itemView);
        break;
      default:
        holder = null;
        break;
    }
    return holder;
  }

  /**
   * Pauses the previously started autoplay player when pos has changed, then, if the item at pos
   * is an autoplay item, records its holder and starts playback. The caller must pass the holder
   * bound at pos, since it is cast to AutoPlayViewHolder.
   */
  void updateAutoPlay(int pos, RecyclerView.ViewHolder holder) {
    if (pos != lastPos) {
      if (lastHolder != null) if (lastHolder.youTubePlayer != null) {
        lastHolder.youTubePlayer.pause();
      }
    }
    if (holder != null) {
      // Uses case-sensitive equals, unlike getItemViewType, so only an exact "autoplay" type is
      // started here.
      if (bookmarks.get(pos)
          .getType()
          .equals(TYPE_AUTOPLAY)) {
        AutoPlayViewHolder autoPlayViewHolder = (AutoPlayViewHolder) holder;
        lastHolder = autoPlayViewHolder;
        lastPos = pos;
        // The player may still be initializing, in which case nothing plays on this call.
        if (autoPlayViewHolder.youTubePlayer != null) {
          autoPlayViewHolder.youTubePlayer.play();
        }
      }
    }
  }

}
