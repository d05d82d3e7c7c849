/*
 * Draws each row header of the TV browse sidebar as an icon and a label, and fades headers that
 * are not selected. onCreateViewHolder reads the unselected alpha from resources and inflates the
 * header layout. onBindViewHolder applies that alpha, picks the icon by matching the header name
 * against fixed strings, and sets the label. onSelectLevelChanged then blends the alpha toward
 * full opacity as selection grows. The alpha field is set only in onCreateViewHolder, so bind and
 * selection changes rely on a holder having been created first.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;

import com.misator.recipebook.R;

public class IconHeaderItemPresenter extends RowHeaderPresenter {

    private float mUnselectedAlpha;


    @Override
    protected void onSelectLevelChanged(ViewHolder holder) {
        // Select level runs from 0 to 1, so alpha moves linearly from the unselected value to 1;
        // with an unselected alpha of 0.5 and a level of 0.5 the result is 0.5 + 0.5 * 0.5 = 0.75.
        holder.view.setAlpha(mUnselectedAlpha + holder.getSelectLevel() * (1.0f - mUnselectedAlpha));
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The bound item must be a ListRow, and its header name drives both the icon and the
        // label.
        final HeaderItem headerItem = ((ListRow) item).getHeaderItem();
        final View rootView = viewHolder.view;

        rootView.setAlpha(mUnselectedAlpha);
        //set the icon drawable
        setIconDrawable(headerItem.getName(), rootView);

        // Set label text.
        final TextView labelView = (TextView) (rootView.findViewById(R.id.header_label));
        labelView.setText(headerItem.getName());
    }

    public void setIconDrawable(String label, View itemView) {
        Resources res = itemView.getResources();
        TypedArray navigationIcons = res.obtainTypedArray(R.array.icons);

        // Zero marks no match; matching is exact and case-sensitive, so a name outside these five
        // strings leaves the icon view untouched.
        int drawableIndex = 0;
        if (label.equals("Home")) {
            drawableIndex = R.drawable.nav_home;
        } if (label.equals("GetInspired")) {
            drawableIndex = R.drawable.ic_feeds;
        } if (label.equals("Favorite")) {
            drawableIndex = R.drawable.nav_fav;
        } if (label.equals("shopingList")) {
            drawableIndex = R.drawable.nav_shopping;
        }
        if (label.equals("Recently viewed")) {
            drawableIndex = R.drawable.ic_history_black_24dp;
        }
        navigationIcons.recycle();

        if (drawableIndex != 0) {
            ImageView iconView = itemView.findViewById(R.id.header_icon);
            // Below Lollipop the icon is set to null instead of being loaded.
            iconView.setImageDrawable(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                            res.getDrawable(drawableIndex, null) :
                            null);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // A base and parent base of 1 return the resource fraction unscaled; the value is shared
        // by every holder this presenter binds.
        mUnselectedAlpha = parent.getResources().getFraction(R.fraction.lb_browse_header_unselect_alpha, 1, 1);
        final LayoutInflater layoutInflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rootView = layoutInflater.inflate(R.layout.item_icon_header, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

}
