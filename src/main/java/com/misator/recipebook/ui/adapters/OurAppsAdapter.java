package com.misator.recipebook.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.ourapps.OurApps;

import java.util.List;

/**
 * The maker's other apps: icon and name; a tap opens the app's store page.
 */
public class OurAppsAdapter extends RecyclerView.Adapter<OurAppsAdapter.ViewHolder> {

    private final Activity activity;
    private final List<OurApps> apps;

    public OurAppsAdapter(Activity activity, List<OurApps> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(apps.get(position).getName());
        Glide.with(activity).load(apps.get(position).getImg()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView image;
        private AppCompatTextView title;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.channel_image);
            title = view.findViewById(R.id.channel_title);
            view.findViewById(R.id.container).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getUrl())));
            });
        }
    }
}
