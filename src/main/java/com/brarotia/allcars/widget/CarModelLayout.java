/*
 * Lists the models of one brand, read from SQLite by brand id, and reports a tapped model to the
 * controller. setVariable supplies the controller, brand name, brand id and preselected model
 * name. It must run before the first onLayout pass, which loads the list for that id and builds
 * the adapter. Unless ToolsAttribute's WhereCheck flag is set, a "不限车系" row with id 0 is placed
 * first.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brarotia.allcars.R;
import com.brarotia.allcars.adapter.popuoWindowBrandAdapter;
import com.brarotia.allcars.data.SQLiteData;
import com.brarotia.allcars.modle.SpinnerItem;
import com.brarotia.controller.BaseLayoutInterface;
import com.brarotia.controller.LayoutController;

import java.util.List;

public class CarModelLayout extends RelativeLayout implements BaseLayoutInterface {
    private boolean isNeedInit = true;

    private ListView lvCarModel;
    private popuoWindowBrandAdapter ppAdapter;
    private List<SpinnerItem> siList;

    /**
     * Stays 0 until setVariable parses it from its arguments.
     */
    private int CarMakeID = 0;
    private String checkedBrandName;
    private String checkedModelName;
    private LayoutController layoutcontroller;
    private Context mContext;


    public CarModelLayout(Context _context) {
        super(_context);
        mContext = _context;
    }

    public CarModelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (isNeedInit) {
            isNeedInit = false;
            lvCarModel = (ListView) findViewById(R.id.lv_carModel);
            // Loaded once, so a later setVariable call does not reload the list.
            siList = SQLiteData.getInstance(mContext).getCarModelList(CarMakeID);
            Log.i("==============", "================siList=" + siList.size());
            SpinnerItem headItem = new SpinnerItem(0, "不限车系");
            if (!ToolsAttribute.getInstance().WhereCheck) {
                siList.add(0, headItem);
            }
            ppAdapter = new popuoWindowBrandAdapter(mContext, siList, checkedModelName);
            lvCarModel.setAdapter(ppAdapter);
            lvCarModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list has no header view, so position indexes the adapter directly, and
                    // the id is read from siList at that same index.
                    if (position >= 0) {
                        SpinnerItem spinnerItem = ppAdapter.getItem(position);
                        ppAdapter.SetCheckedName(spinnerItem.getName());
                        // 回调
                        layoutcontroller.ExeCallback(checkedBrandName, spinnerItem.getName(), siList.get(position).getID());
                    }
                }
            });

        }
    }

    @Override
    public void setVariable(Context _context,
                            LayoutController _layoutcontroller, RelativeLayout layout,
                            Object... objects) {
        this.layoutcontroller = _layoutcontroller;
        checkedBrandName = (String) objects[0];
        // String.valueOf followed by parseInt accepts either an Integer or a numeric String.
        // Anything else throws NumberFormatException.
        CarMakeID = Integer.parseInt(String.valueOf(objects[1]));
        checkedModelName = (String) objects[2];
    }

    @Override
    public void clearData() {
    }
}
