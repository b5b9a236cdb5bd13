/*
 * Shows a set of web pictures full screen in a ViewPager, one page per URL. The pager adapter
 * inflates a page that shows a loading drawable until the image loader replaces it. Every page
 * change rewrites the counter from the shared imageUrls array. A long press on a picture opens a
 * confirm dialog, and confirming starts a background task that downloads that page's URL to a file
 * and toasts the outcome.
 */
package com.brarotia.allcars;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotia.allcars.gestureimage.GestureImageView;
import com.brarotia.allcars.utils.ImageLoaderUtils;
import com.brarotia.allcars.widget.logout_dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * 全屏看大图：extras "image_urls" 是逗号连接的图片地址，"position" 是先显示的那一张。
 * 左右翻页，顶部显示“第几张/共几张”；长按一张图询问后把它下载到系统图片目录。
 */
public class ShowWebImageActivity extends Activity {
	private ViewPager web_image_viewpager;
	private TextView text_page;
	private String[] imageUrls;
	private logout_dialog saveDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window calls must come before setContentView, since Android rejects
		// requestWindowFeature once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.web_image_activity);
		web_image_viewpager = (ViewPager) findViewById(R.id.web_image_viewpager);
		text_page = (TextView) findViewById(R.id.text_page);

		// The extra is required, because split is called on it directly. Splitting
		// "a.jpg,b.jpg,c.jpg" gives three pages, and trailing empty pieces are dropped by split.
		imageUrls = getIntent().getStringExtra("image_urls").split(",");
		// The index is 0-based and is used as given, with no check against the number of URLs.
		int position = getIntent().getIntExtra("position", 0);

		web_image_viewpager.setAdapter(new WebImagePagerAdapter());
		web_image_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		web_image_viewpager.setCurrentItem(position);
		// The counter is also set directly because the listener only fires when the page actually
		// changes, and it does not change when the start position is 0.
		showPage(position);
	}

	/**
	 * Shows "n/total", n counted from 1.
	 */
	private void showPage(int position) {
		// For example, the third of five pictures, at position 2, shows "3/5".
		text_page.setText((position + 1) + "/" + imageUrls.length);
	}

	/**
	 * Asks before saving the picture at url.
	 */
	private void askSave(final String url) {
		// Each call builds a new dialog and stores it in the field so the click handler can
		// dismiss it. Its buttons are told apart by view id. OK dismisses first and then starts
		// the download of the url captured for this page.
		saveDialog = new logout_dialog(this, R.style.Che101Dialog, "         保存这张图片?         ",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.btn_ok:
							saveDialog.dismiss();
							new SaveImageTask(url).execute();
							break;
						case R.id.btn_cancal:
							saveDialog.dismiss();
							break;
						}
					}
				});
		saveDialog.show();
	}

	/**
	 * Pages are inflated fresh for each position and never reused. instantiateItem returns the
	 * page view itself, which is why isViewFromObject can compare by identity.
	 */
	private class WebImagePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = LayoutInflater.from(ShowWebImageActivity.this).inflate(R.layout.web_image_item, container, false);
			GestureImageView image = (GestureImageView) view.findViewById(R.id.image);
			final String url = imageUrls[position];
			// Setting the placeholder also makes GestureImageView fit it to the view. The loaded
			// picture is fitted again when the loader sets it.
			image.setImageResource(R.drawable.loading);
			// The loader fills the view asynchronously, so this call returns before the picture
			// arrives.
			ImageLoaderUtils.getInstance(ShowWebImageActivity.this).displayImage(url, image);
			image.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					askSave(url);
					// Returning true consumes the long press, so no other long-press handling
					// follows.
					return true;
				}
			});
			// The page must be in the container before it is returned, otherwise the pager has
			// nothing to show.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removing the view is all the cleanup done here. The pager calls this for pages that
			// leave its range of kept pages.
			container.removeView((View) object);
		}
	}

	/**
	 * Downloads one picture into the public Pictures folder off the UI thread, then toasts where
	 * it went, or why it failed.
	 */
	private class SaveImageTask extends AsyncTask<Void, Void, String> {
		/**
		 * This is the URL captured when the dialog was confirmed, so a later page change does not
		 * alter which picture is saved.
		 */
		private String url;

		public SaveImageTask(String url) {
			this.url = url;
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// The folder is created when missing. If mkdirs fails, opening the output stream
				// throws, and the catch block turns that into the failure message.
				File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// The name is the time in milliseconds plus the extension of the URL's file name.
				String name = url.substring(url.lastIndexOf("/") + 1);
				// For example, ".../cars/red.png" gives the name "red.png" and the extension
				// ".png", so the file is "<milliseconds>.png". A name without a dot gets ".jpg".
				String ext = name.lastIndexOf(".") >= 0 ? name.substring(name.lastIndexOf(".")) : ".jpg";
				File file = new File(dir, new Date().getTime() + ext);
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(20 * 1000);
				InputStream in = null;
				try {
					in = conn.getInputStream();
					FileOutputStream out = new FileOutputStream(file);
					// The flag is set only after the whole stream has been copied, so the finally
					// block can tell a finished copy from an interrupted one.
					boolean copied = false;
					try {
						byte[] buffer = new byte[4096];
						int len;
						while ((len = in.read(buffer)) != -1) {
							out.write(buffer, 0, len);
						}
						copied = true;
					} finally {
						// The stream is closed before the delete, so the file is no longer open
						// when it is removed.
						out.close();
						// A copy cut off by an error leaves no partial file behind.
						if (!copied) {
							file.delete();
						}
					}
				} finally {
					if (in != null) {
						in.close();
					}
					// Disconnecting in finally releases the connection whether the copy worked or
					// threw.
					conn.disconnect();
				}
				return "图片已保存至" + file.getAbsolutePath();
			} catch (Exception e) {
				return "保存失败：" + e.getLocalizedMessage();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// onPostExecute runs on the UI thread, so the toast can be shown directly with the
			// text from doInBackground.
			Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
		}
	}
}
