/*
 * Shows the signed-in user's profile from stored preferences and fetches their point total from
 * the referral web service, which decides whether the offers button is enabled. onCreate binds the
 * views, logs a screen view and builds a network-loss snackbar, then starts the points request and
 * fills in the name, email and avatar. The request runs asynchronously through Retrofit while a
 * cancelable progress dialog is shown. Its callback fills in the points, the offer text and the
 * button state. Cancelling the dialog cancels the call, and onDestroy both cancels the call and
 * dismisses the dialog. Network monitoring is subscribed in onResume and released in onPause, so
 * the snackbar reacts only while the activity is in the foreground.
 */
package com.misator.recipebook.ui.activities.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.referral.EarnResponse;
import com.misator.recipebook.model.webservices.AuthClientBuilder;
import com.misator.recipebook.model.webservices.ReferralService;
import com.misator.recipebook.utils.AnalyticsTracker;
import com.misator.recipebook.utils.AppPreferences;
import com.misator.recipebook.utils.NetworkUtils;
import com.misator.recipebook.utils.network.connectivity.NetworkMonitor;
import com.misator.recipebook.utils.network.connectivity.NetworkStateEvent;
import com.misator.recipebook.views.SnackbarFactory;
import com.misator.recipebook.views.widgets.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class UserProfileActivity extends AppCompatActivity {

    /**
     * Enabled only when the fetched points reach the target; otherwise it is disabled and shows
     * how many points are missing.
     */
    private AppCompatButton showOffersButton;

    /**
     * Assigned only inside showOffer, so it is null until the first successful response; the
     * hide-note click listener reads it.
     */
    private RelativeLayout offerLayout;

    private ImageView profileImage;

    private AppCompatTextView emailView, totalPointsView, usernameView;

    private Button couponsButton;

    /**
     * Target minus current points when below target, otherwise 0.
     */
    private int pointsNeeded;

    /**
     * Non-null only between onResume and onPause; cleared after each unsubscribe so a stale handle
     * is not reused.
     */
    private Subscription networkSubscription;
    /**
     * Created once in onCreate with indefinite length and reused; its text is replaced on every
     * non-connected state event.
     */
    private Snackbar networkSnackbar;

    /**
     * Replaced with a fresh tracker in each request callback before sending the fetch event.
     */
    private AnalyticsTracker logger;

    /**
     * Kept together with the dialog below so onDestroy can cancel a pending request and dismiss a
     * still-visible dialog.
     */
    private Call<EarnResponse> pointCall;
    private ProgressDialog pointsDialog;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.activity_user_profile);
        showOffersButton = (AppCompatButton) findViewById(R.id.btnShowOffers);
        profileImage = (CircleImageView) findViewById(R.id.image_view);
        usernameView = (AppCompatTextView) findViewById(R.id.username);
        emailView = (AppCompatTextView) findViewById(R.id.email);
        totalPointsView = (AppCompatTextView) findViewById(R.id.total_points);
        couponsButton = (Button) findViewById(R.id.buttonMyCoupons);

        logger = new AnalyticsTracker(this);
        logger.setScreenName("User Profile Activity");
        logger.sendScreenView("User Profile Activity");

        // Built here because onCreate always runs before onResume starts the observer, so the
        // handler's null checks pass once events arrive.
        networkSnackbar = Snackbar.make(mainLayout, getString(R.string.network_disconnected), Snackbar.LENGTH_INDEFINITE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The points request is asynchronous, so loadProfile fills the locally stored fields while
        // the network call is still pending.
        fetchPoints();
        loadProfile();
    }

    private void loadProfile() {
        // Disk caching is disabled, so the avatar is fetched again rather than read from a stored
        // copy.
        Glide
                .with(this)
                .load(AppPreferences.getUserImage(this))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(profileImage);

        usernameView.setText(AppPreferences.getUserName(this));
        emailView.setText(AppPreferences.getUserEmail(this));
    }

    private void showPoints(String point) {
        totalPointsView.setText(point);
    }

    /**
     * Looks the views up on each call; a null or empty offer hides the offer box, and tapping the
     * hide note hides it too.
     */
    private void showOffer(String offer) {
        AppCompatTextView offerTextView = (AppCompatTextView) findViewById(R.id.offertext);
        AppCompatTextView hidenote = (AppCompatTextView) findViewById(R.id.hidenote);
        offerLayout = (RelativeLayout) findViewById(R.id.offerview);

        hidenote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                offerLayout.setVisibility(View.GONE);
            }
        });

        if (TextUtils.isEmpty(offer)) {
            offerLayout.setVisibility(View.GONE);
        } else {
            offerLayout.setVisibility(View.VISIBLE);
            offerTextView.setText(offer);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    // Wraps the context so Calligraphy can apply custom fonts
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void fetchPoints() {
        // Supplies the access token used both to build the authenticated HTTP client and as an
        // explicit request parameter.
        final AppPreferences helper = new AppPreferences(this);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        pointsDialog = progressDialog;
        progressDialog.setMessage(getString(R.string.warning_wait));
        // Cancelable so that Back dismisses it, which fires the cancel listener below and aborts
        // the request.
        progressDialog.setCancelable(true);
        progressDialog.show();

        // A new Retrofit instance is built for each fetch, using the base URL from NetworkUtils
        // and the auth client.
        Retrofit adapter = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .baseUrl(NetworkUtils.getBaseUrl())
                .client(new AuthClientBuilder(helper.getAccessToken()).build())
                .build();

        ReferralService services = adapter.create(ReferralService.class);

        // Requests the "total_point" value for the user id stored in preferences.
        final Call<EarnResponse> point = services.getPoint("total_point", AppPreferences.getUserId(this), helper.getAccessToken());
        pointCall = point;
        point.enqueue(new Callback<EarnResponse>() {
            @Override
            public void onResponse(Call<EarnResponse> call, Response<EarnResponse> response) {
                // Retrofit leaves the body null for unsuccessful responses; the dialog is closed
                // and the points, offer and button keep their layout defaults.
                if (response.body() == null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    return;
                }
                Log.e("REFERRAL", String.valueOf(response.body().getRefcode()));
                logger = new AnalyticsTracker(UserProfileActivity.this);
                logger.setCategory("Fetch Points");
                logger.setAction("Success");
                logger.setLabel("Response");
                logger.sendEvent();

                showPoints(response.body().getUserPoint());
                showOffer(response.body().getOfferText());

                // For example, points "40" and target "100" give pointsNeeded 60, and the button
                // reads "You need 60 points to display offers", disabled on an off-white
                // background. Points "120" against target "100" set pointsNeeded to 0 and enable
                // the button in the accent colour, leaving its text unchanged.
                if (Integer.parseInt(response.body().getUserPoint()) < Integer.parseInt(response.body().getTarget())) {
                    pointsNeeded = Integer.parseInt(response.body().getTarget()) - Integer.parseInt(response.body().getUserPoint());
                    showOffersButton.setText("You need " + pointsNeeded + " points to display offers");
                    showOffersButton.setEnabled(false);
                    showOffersButton.setBackgroundColor(getResources().getColor(R.color.white_off));
                } else {
                    pointsNeeded = 0;
                    showOffersButton.setEnabled(true);
                    showOffersButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                }

                // Dismissed only after the UI is filled in, so the values are already shown when
                // the dialog closes.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<EarnResponse> call, Throwable t) {
                // Reached on network errors and also when the call is cancelled from the dialog or
                // onDestroy; only an analytics event is sent and the dialog is closed.
                logger = new AnalyticsTracker(UserProfileActivity.this);
                logger.setCategory("Fetch Points");
                logger.setAction("Failed");
                logger.setLabel("Response");
                logger.sendEvent();

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

        // After enqueue, isExecuted is true, so cancelling the dialog while the request is in
        // flight cancels it.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (point.isExecuted()) {
                    point.cancel();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with observeNetwork in onResume, so each foreground period holds exactly one
        // subscription and no state events reach a paused activity.
        NetworkUtils.unsubscribe(networkSubscription);
        networkSubscription = null;
    }

    @Override
    protected void onDestroy() {
        // Cancels a still-pending request so its callback does not update the views of a destroyed
        // activity.
        if (pointCall != null) {
            pointCall.cancel();
        }
        if (pointsDialog != null && pointsDialog.isShowing()) {
            pointsDialog.dismiss();
        }
        super.onDestroy();
    }

    private void observeNetwork() {
        // Monitoring runs on the IO scheduler, but events are delivered on the main thread because
        // the handler touches the snackbar.
        networkSubscription = NetworkMonitor.observe(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NetworkStateEvent>() {
                    @Override
                    public void call(NetworkStateEvent networkStateEvent) {
                        handleNetworkState(networkStateEvent);
                    }

                    public void handleNetworkState(NetworkStateEvent state) {
                        NetworkInfo.State networkState = state.getState();

                        // CONNECTED dismisses a visible snackbar; any other state replaces its
                        // text with a state-specific message from NetworkUtils and shows it
                        // styled.
                        if (networkState == NetworkInfo.State.CONNECTED) {
                            if (networkSnackbar != null) {
                                if (networkSnackbar.isShown()) {
                                    networkSnackbar.dismiss();
                                }
                            }
                        } else {
                            if (networkSnackbar != null) {
                                networkSnackbar.setText(NetworkUtils.getNetworkStateMessage(UserProfileActivity.this, networkState));
                                SnackbarFactory.style(networkSnackbar).show();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtils.onActivityResumed(this);
        // Subscribed on every resume, matching the release in onPause.
        observeNetwork();
    }
}
