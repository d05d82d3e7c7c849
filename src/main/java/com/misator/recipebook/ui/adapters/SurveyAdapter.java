/*
 * Lists survey cards built from Firestore documents; each card takes a left-to-right gradient, a
 * text colour and HTML text from fields of its document. A tap reads the document's end URL, type
 * and name and logs analytics. If the device is online, it then opens the survey in
 * WebViewActivity. Surveys that need sign-in open only for a logged-in user, with the login token
 * appended as a user_id parameter; other users are sent to sign-in. The adapter holds the list it
 * is given and does not modify it.
 */
package com.misator.recipebook.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.SurveyItemViewHolder> {

   private Context context;
   private List<DocumentSnapshot> documentSnapshots;
   private AnalyticsManager analyticsManager;

   /**
    * Package-private, so only code in this package can build it. A null list is allowed and shows
    * zero items.
    */
   SurveyAdapter(Context context, List<DocumentSnapshot> documentSnapshots) {
      this.context = context;
      this.documentSnapshots = documentSnapshots;
      analyticsManager = new AnalyticsManager(context);
   }

   @Override
   public int getItemCount() {
      return documentSnapshots == null ? 0 : documentSnapshots.size();
   }

   @Override
   public void onBindViewHolder(@NonNull final SurveyItemViewHolder surveyItemViewHolder, int i) {
      // Each document must carry valid colour strings in bg_start_color, bg_end_color and
      // text_color, because Color.parseColor throws on text it cannot parse.
      String calBgStartColor = (String) documentSnapshots.get(i).get("bg_start_color");
      String calBgEndColor = (String) documentSnapshots.get(i).get("bg_end_color");
      GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(calBgStartColor), Color.parseColor(calBgEndColor)});
      // A zero radius keeps the card corners square.
      bg.setCornerRadius(0);
      surveyItemViewHolder.container.setBackground(bg);
      surveyItemViewHolder.textViewSurveyText.setTextColor(Color.parseColor((String) documentSnapshots.get(i).get("text_color")));
      // The text field is parsed as HTML, so tags in it render as formatting.
      surveyItemViewHolder.textViewSurveyText.setText(Html.fromHtml((String) documentSnapshots.get(i).get("text")));
   }

   @NonNull
   @Override
   public SurveyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater
              .from(parent.getContext())
              .inflate(R.layout.survey_item, parent, false);
      return new SurveyItemViewHolder(view);
   }

   class SurveyItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private LinearLayout container;
      private AppCompatTextView textViewSurveyText;

      private SurveyItemViewHolder(@NonNull final View itemView) {
         super(itemView);
         itemView.setOnClickListener(this);
         container = itemView.findViewById(R.id.container);
         textViewSurveyText = itemView.findViewById(R.id.textViewSurveyText);
      }

      @Override
      public void onClick(View v) {

         if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(context);
         }

         // NO_POSITION means the holder is no longer bound to an item, for example during removal,
         // so the tap does nothing.
         int position = getAdapterPosition();
         if (position == RecyclerView.NO_POSITION) {
            return;
         }
         String surveyEndUrl = documentSnapshots.get(position).getString("end_url");
         String surveyType = documentSnapshots.get(position).getString("survey_type");
         String surveyName = documentSnapshots.get(position).getString("name");
         // Analytics are sent on every path. When online, an event with the survey type and name
         // is sent, followed by one tagged Authenticated or No authentication; when offline, one
         // tagged No internet.
         if (Connectivity.checkInternetIsActive(context)) {
            analyticsManager.sendEvent("Survey", surveyType, surveyName);
            // The field is cast to Boolean and unboxed, so every survey document needs
            // is_sign_in_required set.
            if (((Boolean) (documentSnapshots.get(position).get("is_sign_in_required")))) {
               if (PrefManager.getLoginStatus(context)) {
                  // The token is appended with "?". For example, end_url "/s" with token "abc"
                  // opens "/s?user_id=abc".
                  context.startActivity(WebViewActivity.getIntent(context, surveyEndUrl + "?user_id=" + PrefManager.getLoginToken(context)));
                  analyticsManager.sendEvent("Survey", surveyName, "Authenticated");
               } else {
                  // For a user who is not logged in, sign-in opens with a message saying that
                  // login is required, and no survey opens.
                  context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check)));
               }
            } else {
               analyticsManager.sendEvent("Survey", surveyName, "No authentication");
               context.startActivity(WebViewActivity.getIntent(context, surveyEndUrl));
            }
         } else {
            analyticsManager.sendEvent("Survey", surveyName, "No internet");
            Toast.makeText(context, R.string.network_connect_failed, Toast.LENGTH_LONG).show();
         }
      }
   }
}
