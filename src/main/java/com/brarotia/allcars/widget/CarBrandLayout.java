/*
 * Builds a brand picker: a grid of twelve fixed brands as the list header, then a list of brands
 * read from SQLite with a "不限品牌" row inserted at the top, plus a side letter bar for jumping.
 * setVariable supplies the controller and the preselected brand and model names, and it must come
 * first, because the first onLayout pass uses them to build the adapter. Tapping a grid cell or a
 * brand row opens a CarModelLayout through the controller with a slide-in animation. The "不限品牌"
 * row instead reports an unrestricted choice straight to the controller's callback.
 */
package com.brarotia.allcars.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.brarotia.allcars.R;
import com.brarotia.allcars.adapter.GridViewSearchByMakeAdapter;
import com.brarotia.allcars.adapter.popuoWindowBrandAdapter;
import com.brarotia.allcars.data.SQLiteData;
import com.brarotia.allcars.modle.SpinnerItem;
import com.brarotia.controller.BaseLayoutInterface;
import com.brarotia.controller.LayoutController;
import com.brarotia.controller.LayoutFactory;

import java.util.List;

public class CarBrandLayout extends RelativeLayout implements BaseLayoutInterface {

    private boolean isNeedInit = true;
    private ListView lvCarBrand;
    private popuoWindowBrandAdapter ppAdapter;
    List<SpinnerItem> siList;
    private ScrollView scrollView;
    private GridViewSearchByMakeAdapter adapterMake;
    private LayoutController layoutcontroller;
    private MyGridView gridview_search_bymake;
    /**
     * intArray, strArrayCarName and ids are parallel arrays of twelve entries indexed by grid
     * position, so they must keep the same length and order.
     */
    private int[] intArray = new int[]{R.drawable.car_name_1,
            R.drawable.car_name_2, R.drawable.car_name_3,
            R.drawable.car_name_4, R.drawable.car_name_5,
            R.drawable.car_name_6, R.drawable.car_name_7,
            R.drawable.car_name_8, R.drawable.car_name_9,
            R.drawable.car_name_10, R.drawable.car_name_11,
            R.drawable.car_name_12};
    private String[] strArrayCarName = {"大众", "宝马", "奥迪", "奔驰", "丰田",
            "日产", "别克", "现代", "本田", "福特", "标致", "路虎"};
    // 大众-8，宝马-3，奥迪-9，奔驰-2，丰田-7，别克-127
    private int[] ids = {8, 3, 9, 2, 7, 30, 127, 13, 26, 17, 5, 96};

    /**
     * Preselected brand name from setVariable, handed to the list adapter when it is built.
     */
    private String checkedName;
    /**
     * Forwarded to CarModelLayout as the preselected model when a list row is tapped.
     */
    private String checkedCarModelName;
    private SideBar sideBar;

    private Context mContext;

    public CarBrandLayout(Context _context) {
        super(_context);
        mContext = _context;
    }

    public CarBrandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (isNeedInit) {
            isNeedInit = false;
            sideBar = (SideBar) findViewById(R.id.sidrbar);
            lvCarBrand = (ListView) findViewById(R.id.lv_carBrand);
            // The grid is inflated from its own layout file and then used as a header view of the
            // brand list, not as a child of this layout.
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(
                    R.layout.popupwindow_select_brand_gridview, null);
            gridview_search_bymake = (MyGridView) layout
                    .findViewById(R.id.gridview_search_bymake);
            adapterMake = new GridViewSearchByMakeAdapter(mContext, intArray,
                    strArrayCarName, 1);
            gridview_search_bymake.setAdapter(adapterMake);
            adapterMake.notifyDataSetChanged();

            gridview_search_bymake
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
                            layoutcontroller.AddAnimation(animation);
                            // Example: grid position 2 opens the model list for "奥迪" with id 9 and
                            // passes the same name as the preselected model name.
                            layoutcontroller.showLayoutc(LayoutFactory.RelativeLayoutEnum.CarModelLayout, false, false, strArrayCarName[position], ids[position], strArrayCarName[position]);
                        }

                    });

            // 读取品牌列表
            siList = SQLiteData.getInstance(mContext).getCarBrandList();
            // 添加不限品牌
            SpinnerItem headItem = new SpinnerItem(0, "不限品牌");
            // The head item has id 0 and becomes adapter index 0.
            siList.add(0, headItem);
            ppAdapter = new popuoWindowBrandAdapter(mContext, siList, checkedName);
            lvCarBrand.setAdapter(ppAdapter);
            ppAdapter.notifyDataSetChanged();

            // With the header added, list position 0 is the grid and position 1 is adapter index
            // 0. Every later position is one ahead of its adapter index.
            lvCarBrand.addHeaderView(gridview_search_bymake);
            lvCarBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long brandID) {
                    if (position == 1) {
                        // Reports both brand and model as unrestricted, with no model id.
                        layoutcontroller.ExeCallback("不限品牌", "不限车系", null);
                    } else if (position > 1) {
                        // Example: position 2 is adapter index 1, the first brand from the
                        // database.
                        SpinnerItem spinnerItem = ppAdapter.getItem(position - 1);
                        // Existing CarModelLayout children are removed through the controller
                        // before a new one is shown.
                        for (int i = 0; i < layoutcontroller.getChildCount(); i++) {
                            if (layoutcontroller.getChildAt(i) instanceof CarModelLayout) {
                                layoutcontroller.removeView(i);
                            }
                        }
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
                        layoutcontroller.AddAnimation(animation);
                        // Unlike the grid path, this forwards the model name preselected in
                        // setVariable.
                        layoutcontroller.showLayoutc(LayoutFactory.RelativeLayoutEnum.CarModelLayout, false, false, spinnerItem.getName(), spinnerItem.getID(), checkedCarModelName);
                    }
                }
            });
            /**
             * 首字母选择
             */
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // s must be non-empty. A result of -1 means no brand starts with that letter,
                    // and the list stays where it is. The header grid comes before the adapter's rows.
                    int position = ppAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        lvCarBrand.setSelection(position + lvCarBrand.getHeaderViewsCount());
                    }
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims every touch so it does not reach views beneath this panel.
        return true;
    }

    @Override
    public void clearData() {
    }

    @Override
    public void setVariable(Context _context,
                            LayoutController _layoutcontroller, RelativeLayout layout,
                            Object... objects) {
        this.layoutcontroller = _layoutcontroller;
        // objects needs at least two entries, both Strings, or these casts and index reads throw.
        checkedName = (String) objects[0];
        checkedCarModelName = (String) objects[1];
    }

}
