/*
 * Lets the user enter a shopping list title and items, which build up in an in-memory list shown
 * through a list adapter. The add button appends the input text, clears the field and scrolls to
 * the new row. Leaving by back or the up arrow stores every item in the database under the chosen
 * title, reloads the shopping list fragment's adapter from the database and logs an analytics
 * event. The menu's ok item finishes without storing anything. The item list is kept across
 * recreation through the instance state bundle.
 */
package com.misator.recipebook;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misator.adapter.PromptShopingListAdapter;
import com.misator.fragment.ShoppingListFragment;
import com.misator.utility.AnalyticsManager;
import com.misator.utility.Utils;

import java.util.ArrayList;

/**
 * ShoppingListAddActivity
 */
public class ShoppingListAddActivity extends AppCompatActivity {

    EditText et_title;
    EditText input;
    Button add;
    PromptShopingListAdapter adapter;
    private static final String STATE_ID = "id";
    private static final String STATE_ITEMS = "data";
    ListView lv_prompt_add_shopping_list;
    /**
     * Shared by reference with the adapter, so each change must be followed by
     * notifyDataSetChanged for the list view to update.
     */
    ArrayList<String> data;
    private long mId;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the item list goes into the bundle, under STATE_ITEMS, which onRestoreInstanceState
        // reads back.
        outState.putSerializable(STATE_ITEMS, data);
    }

    @Override
    protected void onResume() {
        RecipeStatic.currentActivityContext = this;
        AnalyticsManager.setScreenName(getString(R.string.sn_shoppinglistmanualentry));
        super.onResume();
    }

    @Override
    @SuppressWarnings("unchecked") // seems safe (we always saved it as a ArrayList<String>)
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after onCreate, so this replaces the empty list made there. A new adapter is
            // needed because the old one still points at the previous list.
            data = (ArrayList<String>) savedInstanceState.getSerializable(STATE_ITEMS);
            adapter = new PromptShopingListAdapter(this, data);
            lv_prompt_add_shopping_list.setAdapter(adapter);
        } else {
            data = new ArrayList<String>();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_list_add_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        AnalyticsManager.sendScreenView(R.string.sn_shoppinglistmanualentry);
        if (savedInstanceState != null) {
            // Defaults to 0 when the bundle has no STATE_ID entry.
            mId = savedInstanceState.getLong(STATE_ID, 0L);
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("");
        }
        // Default title, used in onBackPressed unless the title field holds text.
        Utils.ShoppingListTitle = "Personalized List";
        data = new ArrayList<String>();
        lv_prompt_add_shopping_list = (ListView) findViewById(R.id.lv_prompt_add_shopping_list);
        adapter = new PromptShopingListAdapter(this, data);
        et_title = (EditText) findViewById(R.id.et_prompt_add_shopping_title);
        input = (EditText) findViewById(R.id.ed_prompt_add_shopping_item);
        add = (Button) findViewById(R.id.btn_prompt_add_shopping_add);
        lv_prompt_add_shopping_list.setAdapter(adapter);
        add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                // Only an exactly empty field is rejected; text made of spaces is added as it is.
                if (!text.equals("")) {
                    data.add(text);
                    input.setText("");
                    adapter.notifyDataSetChanged();
                    scrollMyListViewToBottom();
                } else {
                    Snackbar.make(v, "type ingredients", Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_shopping_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if(id == R.id.shoplist_ok){
            AnalyticsManager.setCATEGORY(AnalyticsManager.getScreenName());
            AnalyticsManager.setACTION(R.string.act_cancelbutton);
            AnalyticsManager.setLABEL(R.string.lb_cancelled);
            AnalyticsManager.sendEvent();
            finish();
        }else{
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        String text = et_title.getText().toString();
        if(!text.equals("")){
            Utils.ShoppingListTitle = text;
        }
        // Commits any pending input through the add handler first, so it is stored with the other
        // items.
        if (!input.getText().toString().trim().equals("")) {
            add.performClick();
        }
        // Example: with data ["eggs", "milk"] there are two inserts, each tagged with the current
        // title, and the fragment list is reloaded after each one.
        for (String mitem : data) {
            RecipeStatic.getDatabase().insertIncredents(mitem, Utils.ShoppingListTitle, 1);
            // Needs the fragment's static adapter to exist already. Its list is emptied and
            // refilled with every stored row, so afterwards it matches the database.
            ShoppingListFragment.mAdapter.getData().removeAll(ShoppingListFragment.mAdapter.getData());
            ShoppingListFragment.mAdapter.getData().addAll(RecipeStatic.getDatabase().getAllIncredents());
            ShoppingListFragment.mAdapter.notifyDataSetChanged();
        }
        // Logs the add event only when at least one item was stored.
        if(data.size() > 0) {
            AnalyticsManager.setCATEGORY(AnalyticsManager.getScreenName());
            AnalyticsManager.setACTION(R.string.act_addbutton);
            AnalyticsManager.setLABEL(R.string.lb_added);
            AnalyticsManager.sendEvent();
        }
        super.onBackPressed();
    }

    private void scrollMyListViewToBottom() {
        // Posting delays the selection until the list has laid out the new row. The count is at
        // least 1 here because this runs only after an add.
        lv_prompt_add_shopping_list.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                lv_prompt_add_shopping_list.setSelection(adapter.getCount() - 1);
            }
        });
    }
}
