package com.misator.recipebook.views.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even spacing around RecyclerView items, taken from dimension resources. The leading edge of the
 * first row and the trailing edge of the last row can get their own space (e.g. room below the
 * list for a bottom sheet).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int firstSpace;
    private final int lastSpace;

    /**
     * The same space on every side.
     */
    public SpacesItemDecoration(Context context, @DimenRes int spaceRes) {
        this(context, spaceRes, spaceRes, spaceRes);
    }

    /**
     * @param spaceRes      space around every item
     * @param firstSpaceRes space before the first row (top, or left in a horizontal list)
     * @param lastSpaceRes  space after the last row (bottom, or right in a horizontal list)
     */
    public SpacesItemDecoration(Context context, @DimenRes int spaceRes, @DimenRes int firstSpaceRes, @DimenRes int lastSpaceRes) {
        space = context.getResources().getDimensionPixelSize(spaceRes);
        firstSpace = context.getResources().getDimensionPixelSize(firstSpaceRes);
        lastSpace = context.getResources().getDimensionPixelSize(lastSpaceRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        int spans = 1;
        boolean vertical = true;
        if (lm instanceof GridLayoutManager) {
            spans = ((GridLayoutManager) lm).getSpanCount();
            vertical = ((GridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spans = ((StaggeredGridLayoutManager) lm).getSpanCount();
            vertical = ((StaggeredGridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        } else if (lm instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        }

        boolean firstRow = position >= 0 && position < spans;
        boolean lastRow = position >= 0 && position / spans == (count - 1) / spans;
        int column = position >= 0 ? position % spans : 0;
        int columns = 1;
        // A staggered grid puts each item in its shortest column, so the column comes from the
        // layout params, a full-span item covers all of them, and the last few items end the
        // columns.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            column = params.isFullSpan() ? 0 : Math.max(params.getSpanIndex(), 0);
            columns = params.isFullSpan() ? spans : 1;
            lastRow = position >= 0 && position >= count - spans;
        }

        // Between two items the gap is space (half from each); the outer edges get it in full.
        int half = space / 2;
        int leading = firstRow ? firstSpace : half;
        int trailing = lastRow ? lastSpace : half;
        int start = space - column * space / spans;
        int end = (column + columns) * space / spans;
        if (vertical) {
            outRect.set(start, leading, end, trailing);
        } else {
            outRect.set(leading, start, trailing, end);
        }
    }
}
