/*
 * Shows an editable list of recipe directions, each with step text and an optional image, and
 * edits the Direction objects in that list in place. Typed text is copied back into the list by a
 * TextWatcher on each row. The row's click handler clears an image or deletes a step, while adding
 * an image is handed to RecipeDirectionFragment.showImageOptionsDialog with the row position.
 * getDirections builds the result from the list, dropping rows that have neither text nor image.
 */
package com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.directions_fragment;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.Direction;
import com.misator.recipebook.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class DirectionRecyclerViewAdapter extends RecyclerView.Adapter<DirectionRecyclerViewAdapter.DirectionViewHolder> {
    private static final String TAG = "DirectionRecyclerViewAdapter";
    /**
     * Held by reference from the constructor or clearAndAdd, so edits, additions and deletions
     * made here change the caller's list too.
     */
    private ArrayList<Direction> directionList;
    private Context context;
    private RecipeDirectionFragment recipeDirectionFragment;

    DirectionRecyclerViewAdapter(Context context, ArrayList<Direction> directionList, RecipeDirectionFragment recipeDirectionFragment) {
        this.context = context;
        this.directionList = directionList;
        this.recipeDirectionFragment = recipeDirectionFragment;
    }

    /**
     * Empties the list object held until now before switching to the new one, which also empties
     * it for anyone else holding it. If the same object the adapter already holds is passed, it is
     * emptied.
     */
    public void clearAndAdd(ArrayList<Direction> arrayList) {
        this.directionList.clear();
        this.directionList = arrayList;
        this.notifyDataSetChanged();
    }

    /**
     * Copies every row whose step or image is non-blank after trimming; both getters are trimmed
     * without a null check, so both must be non-null. The order is the row's index plus one in the
     * full list, so skipped rows leave gaps: rows "Boil", blank and "Serve" give orders 1 and 3.
     */
    public ArrayList<Direction> getDirections() {
        ArrayList<Direction> tempList = new ArrayList<>();
        for (int i = 0; i < directionList.size(); i++) {
            if (!directionList.get(i).getStep().trim().isEmpty() || !directionList.get(i).getImage().trim().isEmpty()) {
                Direction tempDirection = new Direction();
                tempDirection.setImage(directionList.get(i).getImage());
                tempDirection.setOrder(i + 1);
                tempDirection.setStep(directionList.get(i).getStep());
                tempList.add(tempDirection);
            }
        }
        return tempList;
    }

    @Override
    public int getItemCount() {
        return directionList.size();
    }

    /**
     * Only the new last index is notified, so existing rows are not bound again.
     */
    void addDirection(Direction direction) {
        directionList.add(direction);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Visibility is reset first because holders are recycled and would otherwise keep the previous
     * row's image state.
     */
    @Override
    public void onBindViewHolder(@NonNull DirectionViewHolder holder, int position) {
        Direction direction = directionList.get(position);

        holder.mFrameLayoutImageContainer.setVisibility(View.GONE);
        holder.mImageButtonAddDirectionImage.setVisibility(View.VISIBLE);

        if (direction.getImage() != null && !direction.getImage().equals("")) {
            File tempFile = new File(direction.getImage());
            // TransitionManager exists only from API 19, so older devices change visibility
            // without animation.
            if (Build.VERSION.SDK_INT >= 19) {
                TransitionManager.beginDelayedTransition(holder.mViewGroupImageContainer);
            }
            // Any path containing "http" is loaded by Glide as a URL string. Anything else is
            // treated as a local file and checked with Utils.imageFound first.
            if (direction.getImage().contains("http")) {
                Glide.with(context)
                        .load(direction.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.mImageViewDirectionImage);
                holder.mFrameLayoutImageContainer.setVisibility(View.VISIBLE);
                holder.mImageButtonAddDirectionImage.setVisibility(View.GONE);
            } else {
                if (Utils.imageFound(direction.getImage())) {
                    Glide.with(context)
                            .load(new File(direction.getImage()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.mImageViewDirectionImage);
                    holder.mFrameLayoutImageContainer.setVisibility(View.VISIBLE);
                    holder.mImageButtonAddDirectionImage.setVisibility(View.GONE);
                } else {
                    // A missing local file is cleared in the model as well, so getDirections drops
                    // the row if its text is also blank.
                    directionList.get(position).setImage("");
                    holder.mFrameLayoutImageContainer.setVisibility(View.GONE);
                    holder.mImageButtonAddDirectionImage.setVisibility(View.VISIBLE);
                }
            }
        }
        holder.mEditTextDirectionText.setText(direction.getStep());
        // The shown number is the position plus one, which matches the order from getDirections
        // only when no earlier row is skipped.
        holder.mDirectionNumber.setText(String.valueOf(position + 1));
    }

    @Override
    @NonNull
    public DirectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_directions_upload, viewGroup, false);
        return new DirectionViewHolder(view);
    }


    class DirectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView mDirectionNumber;
        private AppCompatEditText mEditTextDirectionText;
        private AppCompatImageView mImageViewDirectionImage;
        private LinearLayout mViewGroupImageContainer;
        private AppCompatImageButton mImageButtonAddDirectionImage, mImageButtonDeleteDirectionImage, mImageButtonDeleteDirection;
        private FrameLayout mFrameLayoutImageContainer;


        /**
         * Listeners are attached once per holder, not per bind, so they read getAdapterPosition
         * when the event fires instead of keeping a position from binding.
         */
        DirectionViewHolder(View itemView) {
            super(itemView);

            mDirectionNumber = itemView.findViewById(R.id.textViewDirectionNumber);
            mEditTextDirectionText = itemView.findViewById(R.id.editTextDirectionName);
            mImageViewDirectionImage = itemView.findViewById(R.id.imageViewDirectionImage);
            mViewGroupImageContainer = itemView.findViewById(R.id.linearLayoutDirectionsAndImage);
            mImageButtonAddDirectionImage = itemView.findViewById(R.id.imageButtonAddDirectionImage);
            mImageButtonDeleteDirectionImage = itemView.findViewById(R.id.imageButtonDeleteDirectionImage);
            mImageButtonDeleteDirection = itemView.findViewById(R.id.imageButtonDeleteDirection);
            mFrameLayoutImageContainer = itemView.findViewById(R.id.frameLayoutDirectionImageContainer);

            mImageButtonDeleteDirection.setOnClickListener(this);
            mImageButtonDeleteDirectionImage.setOnClickListener(this);
            mImageButtonAddDirectionImage.setOnClickListener(this);

            mEditTextDirectionText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the edited text into whichever Direction the holder shows at that
                    // moment.
                    Direction tempDirection = directionList.get(getAdapterPosition());
                    tempDirection.setStep(mEditTextDirectionText.getText().toString());
                }
            });
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Clicks that arrive while the row is being removed or laid out have no position and
            // are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                // The model and the views are updated directly, without rebinding the row.
                case R.id.imageButtonDeleteDirectionImage:
                    if (Build.VERSION.SDK_INT >= 19) {
                        TransitionManager.beginDelayedTransition(mViewGroupImageContainer, new AutoTransition());
                    }
                    Direction tempDirection = directionList.get(position);
                    tempDirection.setImage("");
                    mFrameLayoutImageContainer.setVisibility(View.GONE);
                    mImageButtonAddDirectionImage.setVisibility(View.VISIBLE);
                    break;
                case R.id.imageButtonAddDirectionImage:
                    recipeDirectionFragment.showImageOptionsDialog(position);
                    break;

                // The row is removed from the shared list and only its own slot is notified; an
                // index error from a stale position is ignored.
                case R.id.imageButtonDeleteDirection:
                    int currentPosition = getAdapterPosition();
                    try {
                        directionList.remove(getAdapterPosition());
                        notifyItemRemoved(currentPosition);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
            }
        }
    }
}
