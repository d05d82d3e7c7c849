// Stand-in for Realm's io.realm.RealmRecyclerViewAdapter from realm-android-adapters (not served
// for a desktop JVM): with autoUpdate it refreshes its RecyclerView after each commit that changes
// the data's class (any class for a list) while attached.
package io.realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final OrderedRealmCollection<T> adapterData;
    private final boolean autoUpdate;
    private Store.Listener listener;

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && adapterData != null && listener == null) {
            Class<?> cls = adapterData instanceof RealmResults ? ((RealmResults<?>) adapterData).elementClass() : null;
            listener = Store.listen(cls, this::notifyDataSetChanged);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (listener != null) {
            Store.unlisten(listener);
            listener = null;
        }
    }
}
