/*
 * One picker screen serves two choices, selected by the "key" extra: "make" for brand and series,
 * "place" for city. It hands a RelativeLayout to a LayoutController, shows the matching layout,
 * and gets the user's pick back through a LayoutCallback. The callback stores the pick in shared
 * singletons, and for cities in preferences, then writes it into text_change. The TextWatcher on
 * text_change closes the activity on any change; it is attached only after the loading text is
 * set, so that text does not close the screen.
 */
package com.brarotia.allcars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarotia.allcars.modle.NetRequestData;
import com.brarotia.allcars.modle.SubmitCarData;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.brarotia.allcars.utils.SharedPreferencesKey;
import com.brarotia.allcars.widget.ToolsAttribute;
import com.brarotia.controller.LayoutController;
import com.brarotia.controller.LayoutFactory;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SelectCarMakeActivity extends Activity {
    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.text_change)
    private TextView text_change;

    private RelativeLayout savinglayout;
    private RelativeLayout provincelayout;
    private LayoutController layoutController;// 车型布局
    private LayoutController layoutControllerProvince;// 城市布局

    private String CarName;
    /**
     * Defaults passed to the brand layout as the current selection; the brand callback overwrites
     * them.
     */
    private String CarMake = "不限品牌";
    private String CarModel = "不限车系";
    private String Provice = "全国";
    private String key;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectcarmakeactivity);
        ViewUtils.inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getExtras().getString("key");
        }
        savinglayout = (RelativeLayout) findViewById(R.id.savingLayoutView);
        // Built for both keys; the "place" branch clears it and shows the city layout in its own
        // controller instead.
        layoutController = new LayoutController(savinglayout, this);
        if ("make".equals(key)) {
            title.setText("选择品牌");
            text_change.setText("品牌加载中");
            ToolsAttribute.getInstance().WhereCheck = true;
            layoutController.showLayoutc(
                    LayoutFactory.RelativeLayoutEnum.CarBrandLayoutTwo, true, true, CarMake,
                    CarModel);
            layoutController.SetCallBack(new LayoutController.LayoutCallback() {

                public void eventCallback(Object... args) {
                    CarMake = (String) args[0];
                    // Any name containing a dash loses its first two characters, wherever the dash
                    // sits; for example "B-Foo" becomes "Foo".
                    if (CarMake.contains("-")) {
                        CarMake=CarMake.substring(2);
                    }
                    CarModel=(String) args[1];
                    "不限品牌".equals(CarMake);
                    // equals is called on the literal, so a null series is handled; the shared
                    // fields change only when a specific series is picked.
                    if (!("不限车系").equals(CarModel) && CarModel != null) {
                        SubmitCarData.getInstance().BrandName=CarModel;
                        ToolsAttribute.getInstance().carName=CarMake;
                        ToolsAttribute.getInstance().carModle=CarModel;

                    }
                    // This text change fires the watcher, which calls finish; ClearView still runs
                    // because finish only asks for the activity to close.
                    text_change.setText(CarModel);
                    layoutController.ClearView();
                }
            });
        } else if ("place".equals(key)) {
            title.setText("选择城市");
            text_change.setText("城市加载中");
            provincelayout = (RelativeLayout) findViewById(R.id.provinceLayoutView);
            layoutControllerProvince = new LayoutController(provincelayout, this);
            layoutController.ClearView();
            layoutControllerProvince.showLayoutc(
                    LayoutFactory.RelativeLayoutEnum.ProvinceLayoutTwo, true, true);
            layoutControllerProvince.SetCallBack(new LayoutController.LayoutCallback() {
                public void eventCallback(Object... args) {
                    Provice = args[0].toString();
                    // The raw pick, including "全国", is saved to preferences, while
                    // NetRequestData.City gets an empty string for "全国".
                    SharedPreferencesHelper.putStringProcess(
                            SelectCarMakeActivity.this, SharedPreferencesKey.City, Provice);
                    if ("全国".equals(Provice)) {
                        NetRequestData.getInstance().City = "";
                    } else {
                        NetRequestData.getInstance().City = Provice;
                    }
                    text_change.setText(Provice);
                    layoutControllerProvince.ClearView();
                    SubmitCarData.getInstance().cityHanName=Provice;
                    // The callback's second argument is stored as the city's pinyin name next to
                    // the Chinese name.
                    SubmitCarData.getInstance().cityPinyinName=args[1].toString();
                }
            });
        }

        // 内容改变监听，在改变之后反馈回去
        text_change.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {
            }

            // Fires for any text change after attachment, which only the two selection callbacks
            // cause.
            public void afterTextChanged(Editable s) {
                finish();
            }
        });
    }
}
