package com.misator.recipebook.ui.activities.tv.tv_details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.ui.activities.recipedetail.NutritionModel.NutritionModel;

import java.util.List;

/**
 * One snap_nutrition_item row (title, value) per nutrition value. The list is kept by reference.
 */
public class TvNutritionAdapter extends RecyclerView.Adapter<TvNutritionAdapter.NutritionView> {

    private final List<NutritionModel> nutritionList;

    public TvNutritionAdapter(List<NutritionModel> nutritionList) {
        this.nutritionList = nutritionList;
    }

    @NonNull
    @Override
    public NutritionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.snap_nutrition_item, parent, false);
        return new NutritionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NutritionView holder, int position) {
        holder.title.setText(nutritionList.get(position).getTitle());
        holder.value.setText(nutritionList.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return nutritionList.size();
    }

    static class NutritionView extends RecyclerView.ViewHolder {
        TextView title, value;

        NutritionView(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
        }
    }
}
