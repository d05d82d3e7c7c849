package com.misator.recipebook.ui.activities.tv;

import android.text.Html;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.favorite.FavoriteData;
import com.misator.recipebook.model.entity.feeds.Feed;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.ui.fragments.recentlyviewed.ContentItem;
import com.misator.recipebook.utils.Utils;

/**
 * Draws the TV browse cards: home tiles, feed posts, favourites, recently viewed recipes, recipe
 * list items, and a String card (the "grid view" / more label).
 */
public class CardPresenter extends Presenter {

    private static final int CARD_WIDTH = 313;
    private static final int CARD_HEIGHT = 176;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView cardView = new ImageCardView(parent.getContext());
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        String title = null;
        String content = null;
        String image = null;
        if (item instanceof Tile) {
            title = ((Tile) item).getName();
            image = ((Tile) item).getThumb();
        } else if (item instanceof Feed) {
            Feed feed = (Feed) item;
            title = feed.getTitle();
            if (feed.getThumbnails() != null && feed.getThumbnails().getDefault() != null) {
                image = feed.getThumbnails().getDefault().getUrl();
            }
        } else if (item instanceof FavoriteData) {
            FavoriteData favorite = (FavoriteData) item;
            title = favorite.getRecipeName();
            content = timeText(cardView, favorite.getTotalTime());
            image = favorite.getImageUrl();
        } else if (item instanceof ContentItem) {
            Data data = ((ContentItem) item).getData();
            title = data.getRecipe().getTitle();
            if (data.getRecipe().getDetailTime() != null) {
                content = timeText(cardView, data.getRecipe().getDetailTime().getTotal());
            }
            if (data.getRecipe().getImage().size() > 2) {
                image = data.getRecipe().getImage().get(2).getKeyword();
            }
        } else if (item instanceof RecipeList) {
            RecipeList recipe = (RecipeList) item;
            title = recipe.getTitle();
            if (recipe.getCategoryTime() != null) {
                content = timeText(cardView, recipe.getCategoryTime().getTotal());
            }
            if (recipe.getImage().size() > 2) {
                image = recipe.getImage().get(2).getKeyword();
            }
        } else if (item instanceof String) {
            title = (String) item;
        }

        cardView.setTitleText(title != null ? Html.fromHtml(title).toString() : "");
        cardView.setContentText(content);
        if (image != null && !image.trim().isEmpty()) {
            Glide.with(cardView.getContext())
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(ContextCompat.getDrawable(cardView.getContext(), R.drawable.default_background))
                    .into(cardView.getMainImageView());
        } else {
            Glide.with(cardView.getContext()).clear(cardView.getMainImageView());
            cardView.setMainImage(ContextCompat.getDrawable(cardView.getContext(), R.drawable.default_background));
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }

    private static String timeText(ImageCardView cardView, String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        return Utils.parseTime(cardView.getContext(), time.trim());
    }
}
