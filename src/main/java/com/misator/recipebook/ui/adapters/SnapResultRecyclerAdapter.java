/*
 * Shows the recognised items from the snap-and-cook results kept in Config as a list of rows, each
 * with a capitalised tag and an optional image. The adapter keeps no list of its own: every read
 * goes through getSnapResultParsers, so the item count, binding and removal all work on the
 * current state of that shared list. Only entries whose flag is true are displayed. Tapping a
 * flagged row asks the presenter to show nutrition for its tag, and the close button removes the
 * entry and asks the presenter to hide the tutorial.
 */
package com.misator.recipebook.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.snapncook.SnapNCookResponse;
import com.misator.recipebook.ui.activities.snapncook.SnapActivityPresenter;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SnapResultRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private Context context;
   private SnapActivityPresenter snapActivityPresenter;

   public SnapResultRecyclerAdapter(Context context, SnapActivityPresenter snapActivityPresenter) {
      this.context = context;
      this.snapActivityPresenter = snapActivityPresenter;
   }

   /**
    * Returns true as soon as one collected response has its flag set. An empty list gives false.
    */
   public boolean canShake() {
      for (SnapNCookResponse snapNCookResponse : getSnapResultParsers()) {
         if (snapNCookResponse.getFlag()) {
            return true;
         }
      }
      return false;
   }

   /**
    * Counts only the flagged responses, which means a full pass over the shared list on every
    * call.
    */
   @Override
   public int getItemCount() {
      return getTrueSnapResultParsers().size();
   }

   /**
    * Every read in this adapter goes through this call, so nothing here caches the list between
    * calls.
    */
   public List<SnapNCookResponse> getSnapResultParsers() {
      return Config.getSnapResultParsersCollected();
   }

   /**
    * Builds a new list on each call and keeps the flagged responses in their original order. For
    * example, flags true, false, true give the first and third entries.
    */
   public ArrayList<SnapNCookResponse> getTrueSnapResultParsers() {
      ArrayList<SnapNCookResponse> trueSnapNCookResponses = new ArrayList<>();

      for (SnapNCookResponse snapNCookResponse : getSnapResultParsers()) {
         if (snapNCookResponse.getFlag()) {
            trueSnapNCookResponses.add(snapNCookResponse);
         }
      }

      return trueSnapNCookResponses;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      SnapResultRecyclerAdapter.ViewHolder vh = (SnapResultRecyclerAdapter.ViewHolder) holder;

      // hide the non present objects
      if (!getSnapResultParsers().get(position).getFlag()) {
         vh.container.setVisibility(View.GONE);
      } else { // populate the views
         vh.container.setVisibility(View.VISIBLE);

         // Upper-cases the first character of the tag and keeps the rest, so "apple" becomes
         // "Apple". The tag must be non-empty for substring(0, 1).
         vh.fruitName.setText(getSnapResultParsers().get(position).getTag().substring(0, 1).toUpperCase().concat(getSnapResultParsers().get(position).getTag().substring(1)));

         if (!getSnapResultParsers().get(position).getFlag()) {
            vh.container.setAlpha(0.5f);
         } else {
            vh.container.setAlpha(1f);
         }

         // TextUtils.isEmpty treats null and "" alike, so either one hides the image view.
         if (TextUtils.isEmpty(getSnapResultParsers().get(position).getImage())) {
            vh.image.setVisibility(View.GONE);
         } else {
            vh.image.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously. DiskCacheStrategy.NONE keeps it out of the
            // disk cache. An exception thrown while starting the load is reported to Crashlytics
            // instead of failing the bind.
            try {
               Glide.with(context)
                       .load(getSnapResultParsers().get(position).getImage())
                       .diskCacheStrategy(DiskCacheStrategy.NONE)
                       .into(vh.image);
            } catch (Exception e) {
               Crashlytics.logException(e);
            }
         }
      }
   }

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // Every row uses the same layout, so viewType is ignored.
      return new SnapResultRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
              .inflate(R.layout.snap_result_item, parent, false));
   }

   /**
    * Positions outside the list are ignored. Removal edits the shared Config list, so
    * other readers of it see the change.
    */
   public void remove(int position) {
      if (position < 0 || position >= getSnapResultParsers().size()) {
         return;
      }

      getSnapResultParsers().remove(position);
      notifyItemRemoved(position);
   }

   /**
    * Holds the views of one row and handles both the row tap and the close tap.
    */
   class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      LinearLayout container;
      CircleImageView image;
      TextView fruitName;
      ImageView closeButton;

      ViewHolder(View itemView) {
         super(itemView);

         container = itemView.findViewById(R.id.container);
         image = itemView.findViewById(R.id.image);
         fruitName = itemView.findViewById(R.id.fruitname);
         closeButton = itemView.findViewById(R.id.close);

         container.setOnClickListener(this);
         closeButton.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
         switch (view.getId()) {
            case R.id.container:
               // NO_POSITION means the row is being removed or is not laid out yet, so the tap is
               // dropped. Only flagged entries open nutrition.
               if (getAdapterPosition() != RecyclerView.NO_POSITION && getSnapResultParsers().get(getAdapterPosition()).getFlag()) {
                  snapActivityPresenter.showNutrition(getSnapResultParsers().get(getAdapterPosition()).getTag());
               }
               break;
            case R.id.close:
               // getAdapterPosition can return NO_POSITION (-1) here. remove ignores it, but
               // hideTutorial(true) is still called.
               remove(getAdapterPosition());
               snapActivityPresenter.hideTutorial(true);
               break;
            default:
               break;
         }
      }
   }
}
