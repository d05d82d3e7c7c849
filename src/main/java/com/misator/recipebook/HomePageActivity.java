/*
 * Hosts the five-page home pager together with the navigation drawer, floating action button,
 * banner ad and first-run tutorial overlay. Page selection drives the shared state: it records the
 * current page in RecipeStatic, checks the matching drawer item, sends an analytics screen view,
 * restyles the button and crossfades the action bar through changeColor, which keeps the previous
 * background in oldBackground. onCreate also picks the start page from intent extras. When an
 * email is stored in the login preferences, it refreshes the login token over the network and then
 * pushes pending favourites and shopping items through syncFavorite and syncShopping. onResume
 * rebuilds the drawer menu for the login state before applying ad visibility to it.
 */
package com.misator.recipebook;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.adapter.HomePageAdapter;
import com.misator.fragment.CategoryFragment;
import com.misator.fragment.FavouriteFragment;
import com.misator.fragment.HomeFragment;
import com.misator.fragment.ShakeFragment;
import com.misator.fragment.ShoppingListFragment;
import com.misator.model.LoginDetails;
import com.misator.model.RecipeList;
import com.misator.model.ShoppingListDish;
import com.misator.parseJSON.AddonResponse;
import com.misator.parseJSON.FavDataItems;
import com.misator.parseJSON.FavoriteJsonModel;
import com.misator.recipebook.model.entity.addon.ShopDataItems;
import com.misator.parseJSON.ShoppingJsonModel;
import com.misator.utility.AnalyticsManager;
import com.misator.utility.NetConnection;
import com.misator.utility.PrefManager;
import com.misator.utility.RecipeAlerts;
import com.misator.utility.Utils;
import com.misator.widget.CircleImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageActivity extends BaseActivity implements ShoppingListFragment.OnFragmentInteractionListener, ShakeFragment.OnFragmentInteractionListener, HomeFragment.OnFragmentInteractionListener, CategoryFragment.OnFragmentInteractionListener, FavouriteFragment.OnFragmentInteractionListener {
    FloatingActionButton fab;
    /**
     * Tutorial overlay, shown from onCreate until the skip button records the tutorial as seen.
     */
    RelativeLayout help_view;
    HomePageAdapter mAdapter;
    Button skip_tutorial;
    public ImageView arrow;
    NavigationView mNavigationView;
    PrefManager prefManager;
    public RelativeLayout login_layout, logout_layout;
    public CircleImageView profile_pic;
    public TextView profile_email, profile_name;
    public ImageView instr_search, instr_share_shopping_item, instr_purchase_unpurchase, instr_swipe, instr_tap_and_shake_item, fab_tutorial;

    private static final String TAG = "RecipeBk_HPActivity";


    /**
     * Last action bar background given to changeColor, which fades from it to the new one and then
     * replaces it; onCreate seeds it with the primary colour.
     */
    private Drawable oldBackground = null;

    String bestProvider;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.adView)
    AdView mAdView;

    private LocationManager locationManager;

    // flag for GPS status
    boolean isGPSEnabled;

    // flag for network status
    boolean isNetworkEnabled;

    boolean canGetLocation = false;

    @Override
    protected void onResume() {
        // Records this activity and the visible page first; onPause resets the page to -1, so a
        // value of -1 means the home screen is not in front.
        RecipeStatic.currentActivityContext = this;
        RecipeStatic.HomePageSelected = mViewPager.getCurrentItem();
        // Pager indices run 0 category, 1 home, 2 favourite, 3 shopping list, 4 shake, the same
        // order that onPageSelected and navItemForPage use.
        switch (mViewPager.getCurrentItem()) {
            case 0:
                AnalyticsManager.setScreenName(getString(R.string.sn_category));
                break;
            case 1:
                AnalyticsManager.setScreenName(getString(R.string.sn_home));
                break;
            case 2:
                AnalyticsManager.setScreenName(getString(R.string.sn_favorite));
                break;
            case 3:
                AnalyticsManager.setScreenName(getString(R.string.sn_shoppinglist));
                break;
            case 4:
                AnalyticsManager.setScreenName(getString(R.string.sn_shakenmake));
                break;
        }
        super.onResume();
        // Must come before the remove-ads toggles below, because it clears and re-inflates the
        // drawer menu, which would reset that item's visibility.
        checkLoginAndChangeUI();

        // The local remove-ads flag decides first; a server-reported subscription can then hide
        // the banner even when the flag is off, but these lines never show it again.
        if (Utils.getRemoveAdsStatus(this)) {
            mAdView.setVisibility(View.GONE);
            if (navigationView.getMenu() != null)
                navigationView.getMenu().findItem(R.id.nav_remove_ads).setVisible(false);
        } else {
            mAdView.setVisibility(View.VISIBLE);
            if (navigationView.getMenu() != null)
                navigationView.getMenu().findItem(R.id.nav_remove_ads).setVisible(true);
        }
        // adPurchased is read only here, so a value that the login callback in onCreate sets after
        // this has run takes effect at the next onResume.
        if(RecipeStatic.adPurchased==1){
            if(mAdView.getVisibility()==View.VISIBLE)
                mAdView.setVisibility(View.GONE);
            if (navigationView.getMenu() != null)
                navigationView.getMenu().findItem(R.id.nav_remove_ads).setVisible(false);
        }
    }

    @Override
    protected void onPause() {
        RecipeStatic.HomePageSelected = -1;
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so anything reached during the base call already sees
        // this activity as current.
        RecipeStatic.currentActivityContext = this;
        super.onCreate(savedInstanceState);
        // toolbar is filled by HomePageActivity$$ViewBinder.bind; if that binding has not happened
        // by this point, null is passed here.
        setSupportActionBar(toolbar);
        AnalyticsManager.initializeAnalyticsTracker(this);

        if (RecipeApplication.ifRateUsShown()) {
            RateUs();
        }

        Utils.setDeviceDimen(this);
        mViewPager = (ViewPager) findViewById(R.id.pager);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_menu);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        prefManager = new PrefManager(this);
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        // The drawer header supplies the profile views and the login and logout layouts that
        // checkLoginAndChangeUI switches between.
        View headerview = navigationView.getHeaderView(0);

        login_layout = (RelativeLayout) headerview.findViewById(R.id.login_layout);
        logout_layout = (RelativeLayout) headerview.findViewById(R.id.logout_layout);
        profile_pic = (CircleImageView) headerview.findViewById(R.id.profile_pic);
        arrow = (ImageView) headerview.findViewById(R.id.arrow);

        fab_tutorial = (ImageView) findViewById(R.id.fab_tutorial);
        instr_search = (ImageView) findViewById(R.id.instr_search);
        instr_share_shopping_item = (ImageView) findViewById(R.id.instr_share_shopping_item);
        instr_purchase_unpurchase = (ImageView) findViewById(R.id.instr_purchase_unpurchase);
        instr_swipe = (ImageView) findViewById(R.id.instr_swipe);
        instr_tap_and_shake_item = (ImageView) findViewById(R.id.instr_tap_and_shake_item);

        profile_email = (TextView) headerview.findViewById(R.id.profile_email);
        profile_name = (TextView) headerview.findViewById(R.id.profile_name);

        // Tapping the logged-in header expands or collapses the account menu group.
        login_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibilityForGroups();
            }
        });

        // Five pages, matching the indices handled in onPageSelected, onResume and navItemForPage.
        mAdapter = new HomePageAdapter(getSupportFragmentManager(), 5, this);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page 3 adds a shopping list and page 4 has no action, since onPageSelected hides
                // the button there; every other page opens voice search.
                if (mViewPager.getCurrentItem() == 3) {
                    Intent i = new Intent(HomePageActivity.this, ShoppingListAddActivity.class);
                    startActivity(i);
                } else if (mViewPager.getCurrentItem() != 4) {
                    Intent i = new Intent(HomePageActivity.this, VoiceSearchActivity.class);
                    startActivity(i);
                }
            }
        });

        help_view = (RelativeLayout) findViewById(R.id.help_view);
        skip_tutorial = (Button) findViewById(R.id.skip_tutorial);

        if (skip_tutorial != null) {
            skip_tutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Demo rows are deleted at most once, guarded by the preference flag. The
                    // overlay is then hidden and the tutorial marked as shown, so onCreate stops
                    // inserting the demos.
                    if (!prefManager.isDemoDBEntryDeleted()) {
                        RecipeStatic.getDatabase().deleteDemos();
                        prefManager.setDemoDBEntryDeleted(true);
                    }
                    help_view.setVisibility(View.GONE);
                    prefManager.setHomePageTutorialShown(true);
                }
            });
        }

        // Seeds the first crossfade, so the first page selection fades from the primary colour
        // instead of taking changeColor's branch without a transition.
        oldBackground = new ColorDrawable(getResources().getColor(R.color.colorPrimary));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the static page index in step with swipes as well as with onResume.
                RecipeStatic.HomePageSelected = position;
                // Drawer check marks follow the same mapping as navItemForPage, so pages 0 and 1
                // both check the home item.
                switch (position) {
                    case 0:
                        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                        AnalyticsManager.sendScreenView(R.string.sn_category);
                        break;
                    case 1:
                        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                        AnalyticsManager.sendScreenView(R.string.sn_home);
                        break;
                    case 2:
                        navigationView.getMenu().findItem(R.id.nav_favourite).setChecked(true);
                        AnalyticsManager.sendScreenView(R.string.sn_favorite);
                        break;
                    case 3:
                        navigationView.getMenu().findItem(R.id.nav_shopping).setChecked(true);
                        AnalyticsManager.sendScreenView(R.string.sn_shoppinglist);
                        break;
                    case 4:
                        navigationView.getMenu().findItem(R.id.nav_shake).setChecked(true);
                        AnalyticsManager.sendScreenView(R.string.sn_shakenmake);
                        break;
                }

                // Shown on every selection because page 4 hides the button and sets it GONE, so
                // leaving page 4 has to bring it back.
                fab.show();

                switch (position) {
                    case 0:
                        fab.setImageResource(R.drawable.voice_icon);
                        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.firstColor)));
                        changeColor(getResources().getColor(R.color.firstColor), getResources().getColor(R.color.firstColor_dark));
                        break;
                    case 1:
                        fab.setImageResource(R.drawable.voice_icon);
                        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                        changeColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
                        break;
                    case 2:
                        fab.setImageResource(R.drawable.voice_icon);
                        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.secondColor)));
                        changeColor(getResources().getColor(R.color.secondColor), getResources().getColor(R.color.secondColor_dark));
                        break;
                    case 3:
                        fab.setImageResource(R.drawable.ic_plus);
                        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.thirdColor)));
                        changeColor(getResources().getColor(R.color.thirdColor), getResources().getColor(R.color.thirdColor_dark));
                        break;
                    case 4:
                        // The shake page has no button action, so the button is hidden and removed
                        // from layout while the bars still change colour.
                        fab.hide();
                        fab.setVisibility(View.GONE);
                        changeColor(getResources().getColor(R.color.fourthColor), getResources().getColor(R.color.fourthColor_dark));
                        break;
                    default:
                        fab.setImageResource(R.drawable.voice_icon);
                        changeColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs on each creation until the skip button marks the tutorial shown. It inserts two
        // demo shopping lists: three items under DEMO_LIST_001_SHP and two under
        // DEMO_LIST_002_SHP.
        if (!prefManager.isHomePageTutorialShown()) {
            help_view.setVisibility(View.VISIBLE);
            RecipeStatic.getDatabase().insertShoppingList("Item 1", "Demo Shopping List 1", "DEMO_LIST_001_SHP", "Item 1", "", 0);
            RecipeStatic.getDatabase().insertShoppingList("Item 2", "Demo Shopping List 1", "DEMO_LIST_001_SHP", "Item 2", "", 0);
            RecipeStatic.getDatabase().insertShoppingList("Item 3", "Demo Shopping List 1", "DEMO_LIST_001_SHP", "Item 3", "", 0);
            RecipeStatic.getDatabase().insertShoppingList("Item 1", "Demo Shopping List 2", "DEMO_LIST_002_SHP", "Item 1", "", 0);
            RecipeStatic.getDatabase().insertShoppingList("Item 2", "Demo Shopping List 2", "DEMO_LIST_002_SHP", "Item 2", "", 0);
        }

        Bundle extras = getIntent().getExtras();
        // Without the type extra the pager opens on page 1; a type other than the three handled
        // below leaves the pager on whatever page it already shows.
        if (extras != null && extras.containsKey(RecipeStatic.HOME_EXTRA_TYPE)) {
            Log.d("LOADCHECK", "extra detected");
            switch (extras.getString(RecipeStatic.HOME_EXTRA_TYPE)) {
                case "NAV":
                    // The page extra is the pager index and also picks the matching drawer item,
                    // so it must be 0 to 4.
                    mViewPager.setCurrentItem(extras.getInt(RecipeStatic.HOME_EXTRA_PAGE));
                    navigationView.getMenu().findItem(navItemForPage(extras.getInt(RecipeStatic.HOME_EXTRA_PAGE))).setChecked(true);
                    break;
                // A push opens the requested page the same way NAV does, then shows an alert built
                // from the JSON string extra; a parse failure is only logged, and the page change
                // stays.
                case "ONESIGNAL_PUSH":
                    mViewPager.setCurrentItem(extras.getInt(RecipeStatic.HOME_EXTRA_PAGE));
                    navigationView.getMenu().findItem(navItemForPage(extras.getInt(RecipeStatic.HOME_EXTRA_PAGE))).setChecked(true);
                    Log.d("HomePageActivity","parse push recived");
                    try {
                        JSONObject json = new JSONObject(getIntent().getExtras().getString("ONESIGNAL_JSON_DATA"));
                        RecipeAlerts.PushAlertInActive(this, json);
                    } catch (JSONException e) {
                        Log.d("jsonexc", "JSONException: " + e.getMessage());
                    }
                    break;
                case "EXIT":
                    // finish does not stop this method, so the rest of onCreate still runs before
                    // the activity closes.
                    finish();
                    break;
            }
        } else {
            mViewPager.setCurrentItem(1);
        }

        // An ad is requested only when the local remove-ads flag is off. The banner becomes
        // visible once an ad arrives, and a load failure only logs the error code.
        if(!Utils.getRemoveAdsStatus(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e("ADCHECK", "onAdFailedToLoad_ Home" + errorCode);
                }

                @Override
                public void onAdLoaded() {
                    Log.d("LOADCHECK", "onAdLoaded");
                    mAdView.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }
            });
        } else {
            if (mAdView.getVisibility()==View.VISIBLE)
            mAdView.setVisibility(View.GONE);
        }

        // Same preferences file that checkLoginAndChangeUI and both sync methods read; an empty
        // stored email means no login refresh is attempted.
        SharedPreferences sharedpreferences = getSharedPreferences("2131230779LoginShared", MODE_PRIVATE);
        if (!sharedpreferences.getString("LoginEmail", "").equals("")){
            // Request built by string concatenation from the stored email, the app code resource,
            // a fixed social media type, the SDK level with its release, the device, model and
            // product, and a fixed app version string.
            final String json = "{\"emailid\":\"" + sharedpreferences.getString("LoginEmail", "")  + "\",\"appcode\":\"" + getString(R.string.AppCode) + "\",\"socialmediatype\":\"google\",\"osversion\":\"" + android.os.Build.VERSION.SDK_INT + "(" + android.os.Build.VERSION.RELEASE + ")\",\"devicetype\":\"" + android.os.Build.DEVICE + " - " + android.os.Build.MODEL + " (" + android.os.Build.PRODUCT + ")" + "\",\"appversion\":\"5.3.5(33)\"}";
                    Log.e("JSON", json);
            // Ion sends the JSON as the json query parameter and parses the reply into
            // LoginDetails; the callback does nothing when e is set.
            Ion.with(getApplicationContext())
                    .load(getResources().getString(R.string.LoginWithDetApi))
                    .addQuery("json", json)
                    .as(new TypeToken<LoginDetails>() {
                    })
                    .setCallback(new FutureCallback<LoginDetails>() {
                        @Override
                        public void onCompleted(Exception e, LoginDetails result) {
                            if (e == null) {
                                NetConnection.isNetConnected = true;
                                // The returned user id is stored as the login token before the
                                // sync calls below run.
                                Utils.saveLoginToken(HomePageActivity.this, result.getData().getUserappid());
                                RecipeStatic.adPurchased=result.getData().isAdsubscription();
                                // Pending favourites and shopping items are pushed only when this
                                // is not a first-time login.
                                if (!prefManager.isFirstTimeLogin()) {
                                    syncFavorite();
                                    syncShopping();
                                }
                            }
                        }
                    });
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected String getActivityName() {
        return RecipeStatic.HOME_PAGE_TAG;
    }

    /**
     * Drawer item for a pager page; pages 0 and 1 share the home item.
     */
    private static int navItemForPage(int page) {
        // page must be 0 to 4; for example, page 3 gives nav_shopping, and page 5 throws
        // ArrayIndexOutOfBoundsException.
        return new int[]{R.id.nav_home, R.id.nav_home, R.id.nav_favourite, R.id.nav_shopping, R.id.nav_shake}[page];
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "Destroying helper.");
        // Disposed once and then cleared, so a repeated destroy skips it.
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    /**
     * Crossfades the action bar from oldBackground to the new colour over 150 ms and sets the
     * status bar on Lollipop and later. The new layer, the colour over a transparent layer,
     * becomes oldBackground; switching from page 1 to page 2 fades colorPrimary into secondColor,
     * and the next switch starts from secondColor.
     */
    private void changeColor(int newColor, int newColorDark) {

        ColorDrawable colorDrawable = new ColorDrawable(newColor);
        ColorDrawable bottomDrawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        LayerDrawable ld = new LayerDrawable ( new Drawable[] { colorDrawable, bottomDrawable });
        if (oldBackground == null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(newColor);
                getWindow().setStatusBarColor(newColorDark);
            }
        } else {
            TransitionDrawable td = new TransitionDrawable(new Drawable[]{oldBackground, ld});
            getSupportActionBar().setBackgroundDrawable(td);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(newColor);
                getWindow().setStatusBarColor(newColorDark);
            }
            // Started only after the drawable is attached to the action bar, so the fade runs from
            // the old background to the new one.
            td.startTransition(150);
        }

        oldBackground = ld;
    }

    /**
     * Toggles the account group using the logout_view item's visibility as its current state:
     * visible means collapse and point the arrow down, hidden means expand and point it up.
     */
    public void setVisibilityForGroups() {
        if (navigationView.getMenu().findItem(R.id.logout_view).isVisible()) {
            navigationView.getMenu().setGroupVisible(R.id.account, false);
            arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_down));
        } else {
            navigationView.getMenu().setGroupVisible(R.id.account, true);
            arrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_up));
        }
    }

    public void checkLoginAndChangeUI() {
        // Logged in shows the profile header and login menu, otherwise the logout header and menu.
        // The menu is cleared first because inflateMenu adds to existing items and this method
        // runs on every onResume.
        if(Utils.getLoginStatus(this))
        {
            logout_layout.setVisibility(View.GONE);
            login_layout.setVisibility(View.VISIBLE);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.drawer_view_login);
            SharedPreferences sharedpreferences = getSharedPreferences("2131230779LoginShared", MODE_PRIVATE);
            profile_email.setText(sharedpreferences.getString("LoginEmail",""));
            profile_name.setText(sharedpreferences.getString("LoginName",""));
            // The picture is loaded only when a URI is stored, and with no disk cache it is
            // fetched afresh on each load.
            if(!sharedpreferences.getString("LoginPic","").equals(""))
                Glide.with(this).load(Uri.parse(sharedpreferences.getString("LoginPic",""))).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade().into(profile_pic);

            // The freshly inflated menu starts from its resource state, so this flips the account
            // group once from that state.
            setVisibilityForGroups();
        } else {
            login_layout.setVisibility(View.GONE);
            logout_layout.setVisibility(View.VISIBLE);
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.drawer_view_logout);
        }
    }

    /**
     * Sends the favourites pending backup as one insert request to the addon API, then marks each
     * id the server lists as a success as backed up (status 1), one row at a time. For example,
     * three pending favourites make three items, each carrying its recipe URL; if two come back in
     * success, only those two rows change.
     */
    public void syncFavorite() {
        // Read before the connection and login check, so the database query runs even when nothing
        // is sent.
        RecipeList rl = RecipeStatic.getDatabase().getFavoritesToBackup();
        if (NetConnection.hasConnection(this) && Utils.getLoginStatus(this)) {
            SharedPreferences sharedpreferences = getSharedPreferences("2131230779LoginShared", MODE_PRIVATE);
            // An empty list still sends a request with an empty data array.
            FavDataItems[] favDataItemses = new FavDataItems[rl.getList().size()];
            for (int i = 0; i < rl.getList().size(); i++) {
                favDataItemses[i] = new  FavDataItems();
                favDataItemses[i].setItemid(rl.getList().get(i).getUrl());
            }

            FavoriteJsonModel favoriteJsonModel = new FavoriteJsonModel();
            favoriteJsonModel.setType("favlist");
            favoriteJsonModel.setMethod("insert");
            favoriteJsonModel.setUserappid(sharedpreferences.getString("LoginToken",""));
            favoriteJsonModel.setData(favDataItemses);
            String json = favoriteJsonModel.toString();
            Log.e("JSON - Fav", json);

            Ion.with(getApplicationContext())
                    .load(getResources().getString(R.string.userAddonApi))
                    .addQuery("json", json)
                    .as(new TypeToken<AddonResponse>() {
                    })
                    .setCallback(new FutureCallback<AddonResponse>() {
                        @Override
                        public void onCompleted(Exception e, AddonResponse result) {
                            // On a failed request no row is marked.
                            if (e == null) {
                                for (int i = 0; i<result.getData().getSuccess().length; i++) {
                                    RecipeStatic.getDatabase().updateFavBackupStatus(1, result.getData().getSuccess()[i]);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sends the dishes pending backup to the same addon API, each as its dish URL plus an array of
     * its ingredient texts; a dish with four ingredients becomes one item with a four-string items
     * array. Unlike syncFavorite, the reply must also carry status "true", and the whole success
     * array goes to updateIngBackupStatus in one call.
     */
    public void syncShopping() {
        ArrayList<ShoppingListDish> sl = RecipeStatic.getDatabase().getIncredentsToBackup();
        if (NetConnection.hasConnection(this) && Utils.getLoginStatus(this)) {
            SharedPreferences sharedpreferences = getSharedPreferences("2131230779LoginShared", MODE_PRIVATE);
            ShoppingJsonModel shoppingJsonModels = new ShoppingJsonModel();
            shoppingJsonModels.setUserappid(sharedpreferences.getString("LoginToken", ""));
            shoppingJsonModels.setMethod("insert");
            shoppingJsonModels.setType("shoppinglist");

            ShopDataItems[] shopDataItemses = new ShopDataItems[sl.size()];
            for (int i = 0; i < sl.size(); i++) {
                shopDataItemses[i] = new ShopDataItems();
                shopDataItemses[i].setItemid(sl.get(i).getDishUrl());
                String[] items = new String[sl.get(i).getIngredients().size()];
                for (int j = 0; j < sl.get(i).getIngredients().size(); j++)
                    items[j] = sl.get(i).getIngredients().get(j).getIngredientsItem();
                shopDataItemses[i].setItems(items);
            }

            shoppingJsonModels.setData(shopDataItemses);
            String json = shoppingJsonModels.toString();
            Log.e("JSON - Shopping", json);

            Ion.with(this)
                    .load(getResources().getString(R.string.userAddonApi))
                    .addQuery("json", json)
                    .as(new TypeToken<AddonResponse>() {
                    })
                    .setCallback(new FutureCallback<AddonResponse>() {
                        @Override
                        public void onCompleted(Exception e, AddonResponse result) {
                            if (e == null && result.getStatus().equals("true")) {
                                    RecipeStatic.getDatabase().updateIngBackupStatus(result.getData().getSuccess());
                            }
                        }
                    });
        }
    }

    @Override
    public void onFragmentInteraction(int page) {
        switch (page) {
            case 1:
                fab_tutorial.setImageDrawable(getResources().getDrawable(R.drawable.instr_voice));
                instr_search.setVisibility(View.VISIBLE);
                instr_share_shopping_item.setVisibility(View.GONE);
                instr_purchase_unpurchase.setVisibility(View.GONE);
                instr_swipe.setVisibility(View.VISIBLE);
                instr_tap_and_shake_item.setVisibility(View.GONE);
                break;
            case 2:
                instr_search.setVisibility(View.VISIBLE);
                instr_share_shopping_item.setVisibility(View.GONE);
                instr_purchase_unpurchase.setVisibility(View.GONE);
                instr_swipe.setVisibility(View.VISIBLE);
                instr_tap_and_shake_item.setVisibility(View.GONE);
                fab_tutorial.setImageDrawable(getResources().getDrawable(R.drawable.instr_voice));
                break;
            case 3:
                instr_search.setVisibility(View.VISIBLE);
                instr_share_shopping_item.setVisibility(View.GONE);
                instr_purchase_unpurchase.setVisibility(View.GONE);
                instr_swipe.setVisibility(View.VISIBLE);
                instr_tap_and_shake_item.setVisibility(View.GONE);
                fab_tutorial.setImageDrawable(getResources().getDrawable(R.drawable.instr_voice));
                break;
            case 4:
                instr_search.setVisibility(View.GONE);
                instr_share_shopping_item.setVisibility(View.VISIBLE);
                instr_purchase_unpurchase.setVisibility(View.VISIBLE);
                instr_swipe.setVisibility(View.GONE);
                instr_tap_and_shake_item.setVisibility(View.GONE);
                fab_tutorial.setImageDrawable(getResources().getDrawable(R.drawable.instr_fab_add_shopping));
                break;
            case 5:
                instr_search.setVisibility(View.GONE);
                instr_share_shopping_item.setVisibility(View.GONE);
                instr_purchase_unpurchase.setVisibility(View.GONE);
                instr_swipe.setVisibility(View.GONE);
                instr_tap_and_shake_item.setVisibility(View.VISIBLE);
                fab_tutorial.setImageDrawable(getResources().getDrawable(R.drawable.instr_add_custom_ing));
                break;

        }
    }
}
