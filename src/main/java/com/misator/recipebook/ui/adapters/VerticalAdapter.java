/*
 * Shows the home screen as one RecyclerView built from a Realm collection of Tile rows, with two
 * fixed rows in front of them: a survey list at position 0 and a header at position 1 that holds
 * daily info and a marketing widget. getItemViewType picks each row's kind, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills the row, reading tiles at
 * adapter position minus 2. The survey and header data live in fields that addSurvey and addHeader
 * replace before asking for their single row to be rebound. Tile clicks pass the tile's url and
 * name to the presenter, and every bound tile row is also sent to Firebase App Indexing.
 */
package com.misator.recipebook.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.marketing.DailyInfo;
import com.misator.recipebook.ui.fragments.home.HomeFragmentPresenter;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.misator.recipebook.views.widgets.CustomPageIndicator;
import com.misator.recipebook.views.widgets.marketing.CustomViewMarketingWidget;
import com.misator.recipebook.views.widgets.marketing.MarketingItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.firestore.DocumentSnapshot;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class VerticalAdapter extends RealmRecyclerViewAdapter<Tile, RecyclerView.ViewHolder> {

    /**
     * View-type codes. 0 and 9 are used only for the two fixed rows. 1 to 8 are also the values a
     * tile may return from getType(), and in the default mode that value is used directly as the
     * view type.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_1 = 1;
    private static final int ITEM_TYPE_2 = 2;
    private static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    private static final int ITEM_TYPE_5 = 5;
    private static final int ITEM_TYPE_6 = 6;
    private static final int ITEM_TYPE_7 = 7;
    private static final int ITEM_TYPE_8 = 8;
    private static final int ITEM_TYPE_SURVEY = 9;

    private Activity context;
    /**
     * Holds the same collection reference given to the superclass. Adapter positions from 2 upward
     * map to its indices, so position 2 is tile 0.
     */
    private List<Tile> verticalList;
    private HomeFragmentPresenter presenter;
    /**
     * Only the second constructor sets these. When isOverride is true, every tile row uses
     * overrideType no matter what each tile's own getType() says.
     */
    private boolean isOverride = false;
    private int overrideType;
    /**
     * Nullable inputs for the fixed rows. A null or empty dailyInfos hides the daily block, a null
     * marketingItem hides the widget, and a null documentSnapshots shows the survey row's empty
     * view.
     */
    private List<DailyInfo> dailyInfos;
    private MarketingItem marketingItem;
    private List<DocumentSnapshot> documentSnapshots;

    /**
     * Default mode: each tile row's layout follows that tile's own getType() value.
     */
    public VerticalAdapter(@NonNull Activity context, @Nullable OrderedRealmCollection<Tile> data, boolean autoUpdate, HomeFragmentPresenter presenter, List<DailyInfo> dailyInfos, MarketingItem marketingItem, List<DocumentSnapshot> documentSnapshots) {
        super(data, autoUpdate);
        this.context = context;
        this.verticalList = data;
        this.presenter = presenter;
        this.dailyInfos = dailyInfos;
        this.marketingItem = marketingItem;
        this.documentSnapshots = documentSnapshots;
    }

    /**
     * Override mode: every tile row uses the given type. For example, type 5 makes every tile a
     * HomeType5ViewHolder row. On tablets the tablet branch in getItemViewType still takes
     * priority.
     */
    public VerticalAdapter(@NonNull Activity context, @Nullable OrderedRealmCollection<Tile> data, boolean autoUpdate, HomeFragmentPresenter presenter, int type, List<DailyInfo> dailyInfos, MarketingItem marketingItem, List<DocumentSnapshot> documentSnapshots) {
        super(data, autoUpdate);
        this.context = context;
        this.verticalList = data;
        this.presenter = presenter;
        this.isOverride = true;
        this.overrideType = type;
        this.dailyInfos = dailyInfos;
        this.marketingItem = marketingItem;
        this.documentSnapshots = documentSnapshots;
    }

    /**
     * The header always sits at position 1, so only that row is rebound to pick up the new daily
     * info and marketing item.
     */
    public void addHeader(List<DailyInfo> dailyInfos, MarketingItem marketingItem) {
        this.dailyInfos = dailyInfos;
        this.marketingItem = marketingItem;
        notifyItemChanged(1);
    }

    /**
     * The survey row always sits at position 0, so only that row is rebound with the new
     * snapshots.
     */
    public void addSurvey(List<DocumentSnapshot> documentSnapshots) {
        this.documentSnapshots = documentSnapshots;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // Adds the survey row and the header row in front of the tiles. An empty tile collection
        // still yields 2 rows.
        return verticalList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the override flag, so on tablets every tile row is type 1 whichever
        // constructor was used.
        if (PrefManager.isTablet(context)) {
            if (position == 0) {
                return ITEM_TYPE_SURVEY;
            } else if (position == 1) {
                return ITEM_TYPE_HEADER;
            } else {
                return ITEM_TYPE_1;
            }
        }
        if (isOverride) {
            if (position == 0 || position == 1) {
                if (position == 0) {
                    return ITEM_TYPE_SURVEY;
                } else {
                    return ITEM_TYPE_HEADER;
                }
            } else {
                return overrideType;
            }
        }
        if (position == 0) {
            return ITEM_TYPE_SURVEY;
        } else if (position == 1) {
            return ITEM_TYPE_HEADER;
        } else {
            // Converts the position to a tile index. For example, position 5 reads tile 3 and
            // returns its type. A type with no matching case in onCreateViewHolder falls back to a
            // type-1 holder.
            return verticalList.get(position - 2).getType();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are dispatched by their class, not by the view type, so the binding always
        // matches the holder that onCreateViewHolder actually built.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Only the first DailyInfo entry is shown, even when the list holds several.
            if (dailyInfos != null && dailyInfos.size() > 0) {
                headerViewHolder.daily_container.setVisibility(View.VISIBLE);
                headerViewHolder.dailyInfoTitle.setText(dailyInfos.get(0).getTitle());
                headerViewHolder.dailyInfoDescription.setText(dailyInfos.get(0).getDescription());
            } else {
                headerViewHolder.daily_container.setVisibility(View.GONE);
            }
            if (marketingItem != null) {
                headerViewHolder.customViewMarketingWidget.setVisibility(View.VISIBLE);
                headerViewHolder.customViewMarketingWidget.bindData(context, marketingItem, null, false, "");
                headerViewHolder.customViewMarketingWidget.setAnalyticsCategory("Marketing from Home");
            } else {
                headerViewHolder.customViewMarketingWidget.setVisibility(View.GONE);
            }
        } else if (holder instanceof SurveyViewHolder) {
            SurveyViewHolder surveyViewHolder = (SurveyViewHolder) holder;
            // A non-null list, even an empty one, shows the survey list and hides the empty view.
            // A fresh vertical LinearLayoutManager and SurveyAdapter are set up on every bind.
            if (documentSnapshots != null) {
                surveyViewHolder.horizontal_recycler_view.setVisibility(View.VISIBLE);
                surveyViewHolder.layout.setVisibility(View.GONE);
                LinearLayoutManager layoutManagerSurvey = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                surveyViewHolder.horizontal_recycler_view.setLayoutManager(layoutManagerSurvey);
                surveyViewHolder.surveyAdapter = new SurveyAdapter(context, documentSnapshots);
                surveyViewHolder.horizontal_recycler_view.setAdapter(surveyViewHolder.surveyAdapter);
            } else {
                surveyViewHolder.horizontal_recycler_view.setVisibility(View.GONE);
                surveyViewHolder.layout.setVisibility(View.VISIBLE);
            }
        } else {
            // Every branch below reads the tile at position minus 2, which matches the offset used
            // in getItemViewType.
            if (holder instanceof HomeType1ViewHolder) {
                HomeType1ViewHolder homeType1ViewHolder = (HomeType1ViewHolder) holder;
                String url = verticalList.get(position - 2).getThumb();
                // A null thumb URL skips loading. Glide first shows a thumbnail at 0.05 of the
                // full size, and any exception from the request is logged to Crashlytics instead
                // of being thrown.
                if (url != null) {
                    try {
                        Glide.with(context).load(url).thumbnail(0.05f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(homeType1ViewHolder.image);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                // Utils turns the tile's thumb ratio into a pixel height, which is set as the
                // image's minimum so the row keeps that height before the image arrives.
                homeType1ViewHolder.image.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, verticalList.get(position - 2).getThumb_ratio()));
                homeType1ViewHolder.nameText.setText(verticalList.get(position - 2).getName().toUpperCase());
                // countText is looked up only on tablets (see the holder constructor), so it is
                // null on phones and the recipe count is skipped.
                if (homeType1ViewHolder.countText != null) {
                    int hits = verticalList.get(position - 2).getQuick().getHits();
                    // The hits value picks the plural form and is also passed as the format
                    // argument, so 1 and 12 produce their matching singular and plural strings.
                    String text = context.getResources().getQuantityString(R.plurals.numberOfRecipesAvailable, hits, hits);
                    homeType1ViewHolder.countText.setText(text);
                }
            } else if (holder instanceof HomeType2ViewHolder) {
                int hits = verticalList.get(position - 2).getQuick().getHits();
                String text = context.getResources().getQuantityString(R.plurals.numberOfRecipesAvailable, hits, hits);
                HomeType2ViewHolder homeType2ViewHolder = (HomeType2ViewHolder) holder;
                homeType2ViewHolder.nameText.setText(verticalList.get(position - 2).getName());
                homeType2ViewHolder.hitsText.setText(text);
                homeType2ViewHolder.moreText.setText(context.getString(R.string.hint_more));
            } else if (holder instanceof HomeType3ViewHolder) {
                HomeType3ViewHolder homeType3ViewHolder = (HomeType3ViewHolder) holder;
                String url = verticalList.get(position - 2).getThumb();
                if (url != null) {
                    try {
                        Glide.with(context).load(url).thumbnail(0.05f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(homeType3ViewHolder.image);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                homeType3ViewHolder.image.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, verticalList.get(position - 2).getThumb_ratio()));

                // A new horizontal layout manager and a new nested adapter are created on every
                // bind. The nested adapter gets the tile's list plus a url and name pair in the
                // same order callCategoryList uses.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                homeType3ViewHolder.recyclerView.setLayoutManager(layoutManager);
                String[] strings = new String[]{verticalList.get(position - 2).getUrl(), verticalList.get(position - 2).getName()};
                homeType3ViewHolder.horizontalAdapter = new HorizontalAdapter(context, verticalList.get(position - 2).getQuick().getList(), true, presenter, verticalList.get(position - 2).getName().toUpperCase(), strings);
                homeType3ViewHolder.recyclerView.setAdapter(homeType3ViewHolder.horizontalAdapter);
            } else if (holder instanceof HomeType4ViewHolder) {
                int hits = verticalList.get(position - 2).getQuick().getHits();
                String text = context.getResources().getQuantityString(R.plurals.numberOfRecipesAvailable, hits, hits);
                HomeType4ViewHolder homeType4ViewHolder = (HomeType4ViewHolder) holder;
                homeType4ViewHolder.nameText.setText(verticalList.get(position - 2).getName());
                homeType4ViewHolder.hitsText.setText(text);
                homeType4ViewHolder.moreText.setText(context.getString(R.string.hint_more));

                // Type 4 builds its nested list the same way as type 3, but without the
                // upper-cased title and the url and name pair.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                homeType4ViewHolder.recyclerView.setLayoutManager(layoutManager);
                homeType4ViewHolder.horizontalAdapter = new HorizontalAdapter(context, verticalList.get(position - 2).getQuick().getList(), true, presenter);
                homeType4ViewHolder.recyclerView.setAdapter(homeType4ViewHolder.horizontalAdapter);
            } else if (holder instanceof HomeType5ViewHolder) {
                HomeType5ViewHolder homeType5ViewHolder = (HomeType5ViewHolder) holder;
                String url = verticalList.get(position - 2).getThumb();
                if (url != null) {
                    try {
                        Glide.with(context).load(url).thumbnail(0.05f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(homeType5ViewHolder.image);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                homeType5ViewHolder.image.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, verticalList.get(position - 2).getThumb_ratio()));
            } else if (holder instanceof HomeType6ViewHolder) {
                HomeType6ViewHolder homeType6ViewHolder = (HomeType6ViewHolder) holder;
                String url = verticalList.get(position - 2).getThumb();
                if (url != null) {
                    try {
                        Glide.with(context).load(url).thumbnail(0.05f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(homeType6ViewHolder.image);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                homeType6ViewHolder.image.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, verticalList.get(position - 2).getThumb_ratio()));
            } else if (holder instanceof HomeType7ViewHolder) {
                HomeType7ViewHolder homeType7ViewHolder = (HomeType7ViewHolder) holder;
                String url3 = verticalList.get(position - 2).getThumb();
                if (url3 != null) {
                    try {
                        Glide.with(context).load(url3).thumbnail(0.05f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(homeType7ViewHolder.image);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                homeType7ViewHolder.image.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, verticalList.get(position - 2).getThumb_ratio()));

                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                homeType7ViewHolder.recyclerView.setLayoutManager(layoutManager);
                // Type 7 uses a CategoryHorizontalAdapter built from the tile's list, its url and
                // its upper-cased name, instead of a HorizontalAdapter.
                homeType7ViewHolder.categoryAdapter = new CategoryHorizontalAdapter(context, verticalList.get(position - 2).getQuick().getList(), verticalList.get(position - 2).getUrl(), true, verticalList.get(position - 2).getName().toUpperCase());
                homeType7ViewHolder.recyclerView.setAdapter(homeType7ViewHolder.categoryAdapter);
                homeType7ViewHolder.recyclerView.setAdapter(homeType7ViewHolder.categoryAdapter);
            } else if (holder instanceof HomeType8ViewHolder) {
                HomeType8ViewHolder homeType8ViewHolder = (HomeType8ViewHolder) holder;
                // A new pager adapter is set on each bind, with auto-scroll every 3000 ms. The
                // indicator gets one dot per item in the tile's list, and the holder's page
                // listener then moves the active dot.
                homeType8ViewHolder.mViewPagerItem8.setAdapter(new HomeType8ViewPagerAdapter(context, verticalList.get(position - 2).getQuick().getList()));
                homeType8ViewHolder.mViewPagerItem8.startAutoScroll(3000);
                homeType8ViewHolder.customPageIndicator.loadIndicators(verticalList.get(position - 2).getQuick().getList().size());
            }
            // Runs after any tile row is bound, whatever its type, so each tile is indexed every
            // time it is bound.
            indexRecipeList(verticalList.get(position - 2).getUrl(), verticalList.get(position - 2).getName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
        // Maps each view type to its layout. Type 7 reuses the home_item_type_3 layout and the
        // survey row inflates home_item_type_7. Any unknown type falls back to the type-1 layout
        // and holder.
        switch (viewtype) {
            case ITEM_TYPE_HEADER:
                View view0 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_header, viewGroup, false);
                return new HeaderViewHolder(view0);
            case ITEM_TYPE_1:
                View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_1, viewGroup, false);
                return new HomeType1ViewHolder(view1);
            case ITEM_TYPE_2:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_2, viewGroup, false);
                return new HomeType2ViewHolder(view2);
            case ITEM_TYPE_3:
                View view3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_3, viewGroup, false);
                return new HomeType3ViewHolder(view3);
            case ITEM_TYPE_4:
                View view4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_4, viewGroup, false);
                return new HomeType4ViewHolder(view4);
            case ITEM_TYPE_5:
                View view5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_5, viewGroup, false);
                return new HomeType5ViewHolder(view5);
            case ITEM_TYPE_6:
                View view6 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_6, viewGroup, false);
                return new HomeType6ViewHolder(view6);
            case ITEM_TYPE_7:
                View view7 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_3, viewGroup, false);
                return new HomeType7ViewHolder(view7);
            case ITEM_TYPE_8:
                View view8 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_8, viewGroup, false);
                return new HomeType8ViewHolder(view8);
            case ITEM_TYPE_SURVEY:
                View viewSurvey = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_7, viewGroup, false);
                return new SurveyViewHolder(viewSurvey);

            default:
                return new HomeType1ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_1, viewGroup, false));
        }
    }

    /**
     * Tile row with an image and a name. Tapping the container opens the tile's category.
     */
    private class HomeType1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout itemContainer;
        ImageView image;
        TextView nameText, countText;

        HomeType1ViewHolder(View view) {
            super(view);
            itemContainer = view.findViewById(R.id.item_container);
            image = view.findViewById(R.id.home_item_image);
            nameText = view.findViewById(R.id.home_item_name);
            // The count view is fetched only on tablets. On phones the field stays null, and
            // onBindViewHolder checks for that.
            if (PrefManager.isTablet(context)) {
                countText = view.findViewById(R.id.home_item_count);
            }
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_container:
                    // Subtracts the two fixed rows to get the tile index that callCategoryList
                    // expects.
                    callCategoryList(getAdapterPosition() - 2);
                    break;
            }
        }
    }

    /**
     * Text-only tile row showing the name, the recipe count and a "more" label. Tapping the
     * container opens the category.
     */
    private class HomeType2ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout itemContainer;
        TextView hitsText, nameText;
        AppCompatTextView moreText;

        HomeType2ViewHolder(View view) {
            super(view);
            itemContainer = view.findViewById(R.id.item_container);
            hitsText = view.findViewById(R.id.home_item_hits);
            nameText = view.findViewById(R.id.home_item_name);
            moreText = view.findViewById(R.id.text_more);
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_container:
                    callCategoryList(getAdapterPosition() - 2);
                    break;
            }
        }
    }

    /**
     * Image plus a horizontal nested list, with no click handler of its own. The spacing
     * decoration is added once here rather than in onBindViewHolder, because each
     * addItemDecoration call stacks another decoration.
     */
    private class HomeType3ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RecyclerView recyclerView;
        HorizontalAdapter horizontalAdapter;

        HomeType3ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.home_item_image);
            recyclerView = view.findViewById(R.id.horizontal_recycler_view);
            recyclerView.addItemDecoration(new SpacesItemDecoration(context, R.dimen.line_spacing_normal));
            horizontalAdapter = null;
        }
    }

    /**
     * Title, count and nested list. Only the header container gets the click listener, so a tap
     * there opens the category while the nested list handles its own item taps.
     */
    private class HomeType4ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View headerContainer;
        TextView hitsText, nameText;
        AppCompatTextView moreText;
        RecyclerView recyclerView;
        HorizontalAdapter horizontalAdapter;

        HomeType4ViewHolder(View view) {
            super(view);
            headerContainer = view.findViewById(R.id.header_container);
            RelativeLayout itemContainer = view.findViewById(R.id.item_container);
            hitsText = view.findViewById(R.id.home_item_hits);
            nameText = view.findViewById(R.id.home_item_name);
            moreText = view.findViewById(R.id.text_more);
            recyclerView = view.findViewById(R.id.horizontal_recycler_view);
            recyclerView.addItemDecoration(new SpacesItemDecoration(context, R.dimen.line_spacing_normal));
            horizontalAdapter = null;
            headerContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.header_container:
                    callCategoryList(getAdapterPosition() - 2);
                    break;
            }
        }
    }

    /**
     * Image-only tile row. Tapping the container opens the tile's category.
     */
    private class HomeType5ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout itemContainer;
        ImageView image;

        HomeType5ViewHolder(View view) {
            super(view);
            itemContainer = view.findViewById(R.id.item_container);
            image = view.findViewById(R.id.home_item_image);
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_container:
                    callCategoryList(getAdapterPosition() - 2);
                    break;
            }
        }
    }

    /**
     * Image-only tile row whose tap opens recipe details directly instead of the category list.
     */
    private class HomeType6ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout itemContainer;
        ImageView image;

        HomeType6ViewHolder(View view) {
            super(view);
            itemContainer = view.findViewById(R.id.item_container);
            image = view.findViewById(R.id.home_item_image);
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder has no current position, for
            // example during removal. Returning early avoids reading the list with a negative
            // index.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Passes the tile's url and name to the presenter, the same pair that callCategoryList
            // sends as an array.
            presenter.recipeDetails(verticalList.get(pos - 2).getUrl(), verticalList.get(pos - 2).getName());
        }
    }

    /**
     * Image plus a horizontal category list. As in type 3, the spacing decoration is added only
     * once, at creation.
     */
    private class HomeType7ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RecyclerView recyclerView;
        CategoryHorizontalAdapter categoryAdapter;

        HomeType7ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.home_item_image);
            recyclerView = view.findViewById(R.id.horizontal_recycler_view);
            recyclerView.addItemDecoration(new SpacesItemDecoration(context, R.dimen.line_spacing_normal));
            categoryAdapter = null;
        }
    }

    /**
     * Auto-scrolling pager with a page indicator. The page listener is registered once here, so
     * the indicator follows the pager across rebinds without listeners piling up.
     */
    private class HomeType8ViewHolder extends RecyclerView.ViewHolder {
        private AutoScrollViewPager mViewPagerItem8;
        private CustomPageIndicator customPageIndicator;

        HomeType8ViewHolder(View view) {
            super(view);
            mViewPagerItem8 = view.findViewById(R.id.viewPagerHomeItem8);
            customPageIndicator = view.findViewById(R.id.customPageIndicator);
            mViewPagerItem8.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Moves the active indicator dot to the selected page. The scroll callbacks
                    // are left empty because only the selection matters.
                    customPageIndicator.setIndicatorLocation(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Holds the daily info block and the marketing widget. Their visibility is decided on each
     * bind from the adapter's fields.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout daily_container;
        private AppCompatTextView dailyInfoTitle;
        private AppCompatTextView dailyInfoDescription;
        private CustomViewMarketingWidget customViewMarketingWidget;

        HeaderViewHolder(View itemView) {
            super(itemView);

            daily_container = itemView.findViewById(R.id.daily_container);
            dailyInfoTitle = itemView.findViewById(R.id.textView_daily_title);
            dailyInfoDescription = itemView.findViewById(R.id.textView_daily_description);
            customViewMarketingWidget = itemView.findViewById(R.id.customViewMarketingWidget);
        }
    }

    /**
     * Holder for the survey row. The title is always hidden, and the empty view starts hidden
     * until onBindViewHolder decides between it and the list.
     */
    private class SurveyViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView horizontal_recycler_view;
        private AppCompatTextView textViewTitle;
        private LinearLayout layout;
        private SurveyAdapter surveyAdapter;

        SurveyViewHolder(View itemView) {
            super(itemView);

            horizontal_recycler_view = itemView.findViewById(R.id.horizontal_recycler_view);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewTitle.setVisibility(View.GONE);
            layout = itemView.findViewById(R.id.emptyView);
            layout.setVisibility(View.GONE);
            surveyAdapter = null;
        }
    }

    /**
     * Builds the array of the tile's url and name, in that order, and hands it to the presenter.
     * pos must already be a tile index, meaning the adapter position minus 2. If an
     * ArrayIndexOutOfBoundsException is thrown, it is logged and a short error toast is shown.
     */
    private void callCategoryList(int pos) {
        try {
            String cacheKey = verticalList.get(pos).getUrl();
            String title = verticalList.get(pos).getName();
            String[] strings = new String[]{cacheKey, title};
            presenter.categorySelected(strings);
        } catch (ArrayIndexOutOfBoundsException e) {
            Crashlytics.logException(e);
            Toast.makeText(context, context.getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a note document whose name is the tile name plus the localized recipes hint, whose
     * text is the tile name, and whose URL is Config's index base joined with the tile URL. It
     * then submits the document to Firebase App Indexing.
     */
    private void indexRecipeList(String url, String name) {
        Indexable articleToIndex = Indexables.noteDigitalDocumentBuilder()
                .setName(name + " " + context.getString(R.string.hint_recipes))
                .setText(name)
                .setUrl(Config.getIndexUrl() + url)
                .build();
        Task<Void> task = FirebaseAppIndex.getInstance().update(articleToIndex);
        // Both listeners are tied to the activity, so Play services drops them when that activity
        // stops. Both callbacks are empty, so the result of the indexing task is not acted on.
        task.addOnCompleteListener(context, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });
        task.addOnFailureListener(context, e -> {
        });
    }
}
