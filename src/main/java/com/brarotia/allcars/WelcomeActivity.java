/*
 * Shows a first-launch guide when the "login" preference is missing or empty, paging through three
 * welcome images in a ViewPager; otherwise it opens MainActivity straight away and closes. The
 * turntomain button also opens MainActivity and then sets "login" to "true", so later launches
 * skip the guide.
 */
package com.brarotia.allcars;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brarotia.allcars.adapter.ViewPagerAdapter;
import com.brarotia.allcars.utils.SharedPreferencesHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {

    @ViewInject(R.id.viewpager_welcome)
    private ViewPager viewpager_welcome;
    @ViewInject(R.id.turntomain)
    private Button turntomain;
    @ViewInject(R.id.imageview_welcome)
    private ImageView imageview_welcome;
    private List<ImageView> imageList;
    private ProgressDialog mProgressDialog;
    private ViewPagerAdapter adapter;
    private int flag = 1;
    // 设置图片的id
    private int[] ids = {R.drawable.welcome02,
            R.drawable.welcome03, R.drawable.welcome04};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcomeacticity);
        ViewUtils.inject(this);
        String state = SharedPreferencesHelper.getStringProcess(this, "login",
                null);
        // Both null and an empty string count as a first launch.
        if (state == null || "".equals(state)) {
            imageList = new ArrayList<ImageView>();

            for (int i = 0; i < ids.length; i++) {
                ImageView image = new ImageView(this);
                // FIT_XY stretches each image to fill its page, ignoring its aspect ratio.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setImageResource(ids[i]);
                imageList.add(image);
            }
            adapter = new ViewPagerAdapter(this);
            adapter.setList(imageList);
            viewpager_welcome.setAdapter(adapter);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish only requests closing, so the rest of onCreate still runs and registers the
            // page listener.
            finish();
        }

        viewpager_welcome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    // 跳转的页面
    @OnClick(R.id.turntomain)
    public void turnToMain(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        // The flag is written after finish because finish does not end this method, so a tap on
        // the button always marks the guide as seen.
        SharedPreferencesHelper.putStringProcess(this, "login", "true");
    }
}
