/*
 * Shows a list of Nutrition_ entries as rows of name and value text, each inflated from
 * snap_nutrition_item. The list is held by reference from the constructor, so its size and
 * contents at bind time decide what appears. Changes to the list appear only after the adapter is
 * notified, as usual for RecyclerView.
 */
package com.misator.recipebook.ui.activities.recipedetail.nutritions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.nutritions.Nutrition_;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NutritionListAdapter extends RecyclerView.Adapter<NutritionListAdapter.NutritionView> {
    private final List<Nutrition_> nutritionList;

    public NutritionListAdapter(List<Nutrition_> nutritionList) {
        this.nutritionList = nutritionList;
    }


    @Override
    public int getItemCount() {
        return nutritionList.size();
    }


    @Override
    public void onBindViewHolder(@NotNull NutritionListAdapter.NutritionView holder, int position) {
        // Each row shows the entry's name as the title and its value unchanged in the value view.
        holder.title.setText(nutritionList.get(position).getName());
        holder.value.setText(nutritionList.get(position).getValue());
    }

    @NotNull
    @Override
    public NutritionListAdapter.NutritionView onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.snap_nutrition_item, parent, false);
        return new NutritionView(view);
    }

    /**
     * Caches the two text views once per holder, so binding a recycled row does not look them up
     * again.
     */
    class NutritionView extends RecyclerView.ViewHolder {
        AppCompatTextView title, value;

        NutritionView(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
        }
    }
}
