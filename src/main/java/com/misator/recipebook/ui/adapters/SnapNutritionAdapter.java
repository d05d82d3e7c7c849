/*
 * Displays SnapNutritionModel entries as simple rows, each showing the entry's name and value in
 * two text views. The list is held by reference and read on every count and bind, and there is
 * only one view type.
 */
package com.misator.recipebook.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.nutrition.SnapNutritionModel;

import java.util.ArrayList;

public class SnapNutritionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SnapNutritionModel> snapNutritionModels;

    public SnapNutritionAdapter(ArrayList<SnapNutritionModel> snapNutritionModels) {
        this.snapNutritionModels = snapNutritionModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.snap_nutrition_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(snapNutritionModels.get(position).getName());
        viewHolder.value.setText(snapNutritionModels.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list shows no rows.
        return snapNutritionModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, value;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            value = (TextView) itemView.findViewById(R.id.value);
        }
    }
}
