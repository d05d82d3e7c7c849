/*
 * Lists contest participants with a photo, a name and a recipe count whose label word is
 * pluralised from that count. It reuses the complete-followers row layout and makes its
 * recipe-count section visible. Tapping a row opens the participant's public profile by their user
 * id.
 */
package com.misator.recipebook.ui.activities.followers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.misator.recipebook.R;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.List;

public class ContestParticipantsAdapter extends RecyclerView.Adapter<ContestParticipantsAdapter.ParticipantsViewHolder> {
    /**
     * Rows follow this list's order and size, and the adapter keeps the reference it was given.
     */
    private final List<com.misator.recipebook.model.entity.contests.participants.List> participantsList;
    private Context context;

    public ContestParticipantsAdapter(Context context, List<com.misator.recipebook.model.entity.contests.participants.List> participantsList) {
        this.context = context;
        this.participantsList = participantsList;
    }

    @Override
    public int getItemCount() {
        return participantsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipantsViewHolder holder, int position) {
        Glide.with(context).load(participantsList.get(position).getPhotoUrl()).into(holder.participantImage);
        holder.participantName.setText(participantsList.get(position).getName());
        // The count arrives as a string and is shown as-is. The next line parses the same string
        // to an int so the plural resource can pick its form: for example, "1" selects the
        // singular form and "3" the plural form in locales with those rules.
        holder.recipesCount.setText(participantsList.get(position).getRecipe_count());
        String recipe = context.getResources().getQuantityString(R.plurals.numberOfRecipe, Integer.parseInt(participantsList.get(position).getRecipe_count()));
        holder.textViewRecipe.setText(recipe);
    }

    @NonNull
    @Override
    public ParticipantsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the followers row layout. The holder turns on the recipe-count section once per
        // holder, since every row here shows a count.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_complete_followers, parent, false);
        return new ParticipantsViewHolder(view);
    }

    class ParticipantsViewHolder extends RecyclerView.ViewHolder {

        private View container;
        private CircleImageView participantImage;
        private AppCompatTextView participantName;
        private View mViewRecipesCountLayout;
        private AppCompatTextView recipesCount;
        private AppCompatTextView textViewRecipe;

        ParticipantsViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.parent);
            participantImage = itemView.findViewById(R.id.imageViewImage);
            participantName = itemView.findViewById(R.id.textViewName);
            mViewRecipesCountLayout = itemView.findViewById(R.id.linearLayoutRecipeCountLayout);
            recipesCount = (AppCompatTextView) itemView.findViewById(R.id.textViewRecipeCount);
            textViewRecipe = (AppCompatTextView) itemView.findViewById(R.id.textViewRecipe);

            mViewRecipesCountLayout.setVisibility(View.VISIBLE);

            // The lambda reads the adapter position on each tap so a recycled holder opens the
            // participant it currently shows. NO_POSITION means the item is gone or waiting for
            // layout, and the tap is ignored.
            container.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                context.startActivity(ProfilePublicActivity.getIntent(context, participantsList.get(position).getUserappid()));
            });
        }
    }
}
