/*
 * Shows the stored search history from the searchbiao table and starts a car search, either from
 * typed text when Enter is pressed or from a tapped history row. onCreate reads every row through
 * changeCursor, removes duplicates in place and binds the result to the list view. Both search
 * paths write the chosen name into the shared NetRequestData singleton, set ToolsAttribute's
 * needReload flag and finish, so whichever screen reads those shared values next sees the new
 * query. The delete button empties the table and the visible list.
 */
package com.brarotia.allcars;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.brarotia.allcars.adapter.CursorListAdapter;
import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.utils.DbManger;
import com.brarotia.allcars.utils.MySqliteHelper;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActivity extends Activity {
    @ViewInject(R.id.search_edittext)
    private EditText search_edittext;
    @ViewInject(R.id.delete_hosterysearch)
    private Button delete_hosterysearch;
    @ViewInject(R.id.button_cancal)
    private Button button_cancal;
    @ViewInject(R.id.search_hostery)
    private ListView search_hostery;
    /**
     * Created only when the stored history is non-empty, so it stays null for an empty history.
     */
    private CursorListAdapter adapter;
    /**
     * Opened writable once in onCreate and reused for reading history, inserting on Enter and
     * deleting.
     */
    private SQLiteDatabase sqLiteData;
    private MySqliteHelper mySqliteHelper;
    /**
     * Distinct history names in first-stored order; the item-click listener indexes into it by row
     * position.
     */
    private List<String> listData ;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchactivity);
        ViewUtils.inject(this);
        mySqliteHelper = DbManger.getInstance(this);
        sqLiteData = mySqliteHelper.getWritableDatabase();
        Cursor cursor = sqLiteData.rawQuery("select * from searchbiao", null);
         listData = changeCursor(cursor);
        // Closed right after its rows are copied into listData, so nothing below touches the
        // cursor.
        cursor.close();
        //去除重复

            for (int i = 0; i <listData.size() ; i++) {
                // For each i, j walks from the end down to i+1 and removes later copies of entry
                // i; going backwards keeps the indices still to be checked from shifting. Example:
                // ["a","b","a","a"] at i=0 removes index 3, then index 2, leaving ["a","b"].
                for (int j = listData.size()-1; j >i ; j--) {
                    if (listData.get(i).equals(listData.get(j))){
                        listData.remove(j);
                    }
                }
            }

        // With no history the list view gets no adapter and stays empty.
        if (listData != null && listData.size() != 0) {
            adapter = new CursorListAdapter(this);
            adapter.setListData(listData);
            search_hostery.setAdapter(adapter);
        }


        search_edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the Enter key's press is handled here, not its release. The method returns
                // false, so the key event still goes on to other handlers.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String searchName = search_edittext.getText().toString()
                            .trim();
                    isNumer(searchName);

                    // Blank input clears any previous CarName instead of keeping it, and is not
                    // stored in the history.
                    if (searchName == null || "".equals(searchName)) {
                        NetRequestData.getInstance().CarName = "";
                        ToolsAttribute.getInstance().needReload=true;
                    } else {
                        NetRequestData.getInstance().CarName = searchName;
                        NetRequestData.getInstance().ModelId = 0;
                        // Every non-blank search is inserted even if already stored; repeats are
                        // only collapsed when the list is next loaded.
                        sqLiteData.execSQL("insert into searchbiao(searchCarName) values(?)",
                                new Object[]{search_edittext.getText().toString().trim()});
                        ToolsAttribute.getInstance().needReload=true;
                    }
                    // These filters are cleared on both branches, so a typed search never keeps
                    // the brand, series, price or age filters set earlier.
                    NetRequestData.getInstance().makeName = "";
                    NetRequestData.getInstance().modelName = "";
                    NetRequestData.getInstance().PriceMin = "";
                    NetRequestData.getInstance().PriceMax = "";
                    ToolsAttribute.getInstance().carAge = "";

                    finish();
                }
                return false;
            }
        });

        search_hostery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes listData, the same deduplicated list given to the adapter, so
                // rows and entries line up.
                NetRequestData.getInstance().CarName = listData.get(position);
                // Unlike the Enter path, this neither clears the other filters nor adds a history
                // row.
                NetRequestData.getInstance().ModelId = 0;
                ToolsAttribute.getInstance().needReload=true;
                finish();
            }
        });


    }

    @OnClick(R.id.button_cancal)
    public void CancalOnClick(View view) {
        finish();
    }

    @OnClick(R.id.delete_hosterysearch)
    public void DeleteHosteryOnClick(View view) {
        try {
            // Removes every stored row, then swaps an empty list into the adapter so the view
            // clears without reloading from the table.
            sqLiteData.execSQL("delete from searchbiao");
            List<String> list = new ArrayList<String>();
            adapter.setListData(list);
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the SearchCarName column from each row after the cursor's current position, so a fresh
     * cursor yields all rows and an empty table yields an empty list.
     */
    public List<String> changeCursor(Cursor cursor) {
        List<String> ListContent = new ArrayList<String>();
        while (cursor.moveToNext()) {
            String SearchCarName = cursor.getString(cursor
                    .getColumnIndex("SearchCarName"));
            ListContent.add(SearchCarName);
        }
        return ListContent;
    }

    /**
     * The pattern allows zero or more digits, so "123" and "" both match while "12a" does not.
     */
    public boolean isNumer(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
