/*
 * Shows the partner terms page in a WebView and lets a signed-in user send a become-partner
 * request with their token and email. Tapping the contact button runs submitChannelPartnerRequest.
 * It checks connectivity, then login state, builds a Retrofit service and enqueues the call behind
 * a cancelable progress dialog. The dialog and the call are tied together: dismissing the dialog
 * cancels the call, and the callbacks dismiss the dialog when a reply arrives.
 * PartnerWebViewClient toggles the shared progressBar field while pages load.
 */
package com.misator.recipebook.ui.activities.becomechannelpartner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.misator.recipebook.R;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ToastUtil;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BecomeChannelPartnerActivity extends AppCompatActivity {

    /**
     * Shared with PartnerWebViewClient, which shows the bar when a link is followed and hides it
     * when a page finishes.
     */
    private MaterialProgressBar progressBar;

    public static Intent createIntent(Context context) {
        return new Intent(context, BecomeChannelPartnerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_channel_partner);
        this.progressBar = (MaterialProgressBar) findViewById(R.id.progressbar);
        AppCompatButton contactUsButton = (AppCompatButton) findViewById(R.id.contactUs);
        // The Up arrow is enabled only when an action bar exists; taps on it are handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new PartnerWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // This first load does not pass through shouldOverrideUrlLoading, so that method does not
        // show the progress bar for it.
        webView.loadUrl("http://app-host.example/partnerterms.html");

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitChannelPartnerRequest();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow acts like the back button and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, so Config holds this activity whenever it returns to the
        // front.
        Config.setCurrentActivityContext(this);
    }

    private void submitChannelPartnerRequest() {
        // Offline falls to the last branch and shows a toast. Online but signed out opens sign-in
        // with a login message. Only the signed-in case sends a request.
        if (Connectivity.isConnected(this)) {
            if (PrefManager.getLoginStatus(this)) {
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.warning_wait));
                // Because the dialog is cancelable, back or outside taps dismiss it, and the
                // listener below then cancels the request.
                dialog.setCancelable(true);
                dialog.show();

                // A new Retrofit instance is built on each tap, and this activity is passed to the
                // client.
                Retrofit retrofit = new Retrofit.Builder()
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(JacksonConverterFactory.create())
                        .client(new CustomOkHttpClient(this).getOkHttpClient())
                        .baseUrl(Config.getBaseUrl())
                        .build();

                ChannelService channelPartnerService = retrofit.create(ChannelService.class);

                final Call<ResponseBody> partnerCall;
                // Sends the fixed task become_partner together with the stored login token and
                // email.
                partnerCall = channelPartnerService.becomeChannelPartner("become_partner", PrefManager.getLoginToken(this), PrefManager.getLoginEmail(this));
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs on every dismissal, including the ones made in the callbacks, so
                        // the call is cancelled whenever the dialog goes away.
                        if (!partnerCall.isCanceled())
                            partnerCall.cancel();
                    }
                });

                partnerCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only a 2xx status shows the submitted message; any other status shows
                        // the failure message.
                        if (response.isSuccessful())
                            Toast.makeText(BecomeChannelPartnerActivity.this, R.string.hint_enquiry_submited, Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(BecomeChannelPartnerActivity.this, R.string.hint_failed_submitting_enquiry, Toast.LENGTH_SHORT).show();
                        if (dialog.isShowing()) dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A cancel caused by dismissing the dialog also ends up here, so the
                        // failure toast appears in that case too.
                        Toast.makeText(BecomeChannelPartnerActivity.this, R.string.hint_failed_submitting_enquiry, Toast.LENGTH_SHORT).show();
                        // The guard avoids a second dismiss when the user already closed the
                        // dialog.
                        if (dialog.isShowing()) dialog.dismiss();
                    }
                });
            } else {
                startActivity(SignInActivity.getIntent(this, getString(R.string.error_login_check)));
            }
        } else {
            ToastUtil.quickToast(BecomeChannelPartnerActivity.this, getString(R.string.network_disconnected));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale-adjusted context is wrapped by ViewPump, so layout inflation for this
        // activity goes through ViewPump on top of the chosen locale.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    private class PartnerWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            // Keeps followed links inside this WebView; returning true stops the system from also
            // handling the URL.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar after every finished page, including the first page loaded in
            // onCreate.
            progressBar.setVisibility(View.GONE);
        }
    }
}
