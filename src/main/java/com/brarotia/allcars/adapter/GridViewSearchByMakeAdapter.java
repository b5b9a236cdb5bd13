/*
 * Fills the grid on the search page where cars are chosen by manufacturer. Each cell at index i
 * shows the drawable intArray[i] and the name strArrayCarName[i]. A flag given at construction
 * selects a gray cell layout for the whole adapter, and the cell count comes from the drawable
 * array.
 */
package com.brarotia.allcars.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotia.allcars.R;

/**
 * 
 * 类说明 : 搜索页面中按厂商选车GridView的Adapter
 *
 */
public class GridViewSearchByMakeAdapter extends BaseAdapter{

	private Context context;
	private int[] intArray;
	private String[] strArrayCarName;
	/**
	 * Only the value 1 selects the gray layout; 0, the default from the three-argument
	 * constructor, and any other value use the normal layout.
	 */
	private int flag=0;
	
	public GridViewSearchByMakeAdapter(Context cotext, int[] intArray,
			String[] strArrayCarName) {
		this.context = cotext;
		this.intArray = intArray;
		this.strArrayCarName = strArrayCarName;
	}
	//flag 为 1 时格子显示为灰色
	public GridViewSearchByMakeAdapter(Context cotext, int[] intArray,
			String[] strArrayCarName,int flag) {
		this.context = cotext;
		this.intArray = intArray;
		this.strArrayCarName = strArrayCarName;
		this.flag=flag;
	}

	@Override
	public int getCount() {
		// The name array must be at least as long as this one, since getView indexes both at the
		// same position.
		return intArray.length;
	}

	@Override
	public Object getItem(int position) {
		return intArray[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The layout is chosen only when a cell is inflated. Because flag is fixed for the
			// adapter's life, every recycled cell already has the right layout.
			if(flag==1){
				convertView=layoutInflater.inflate(R.layout.gridview_search_bymake_item_gray, null);
			}else{
				convertView=layoutInflater.inflate(R.layout.gridview_search_bymake_item, null);
			}
			
			holder=new ViewHolder();
			holder.search_bymake_imageview=(ImageView) convertView.findViewById(R.id.search_bymake_imageview);
			holder.search_bymake_textview=(TextView) convertView.findViewById(R.id.search_bymake_textview);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}
		
		// Both layouts must contain these two ids, since the same lookups serve either one.
		holder.search_bymake_imageview.setImageDrawable(context.getResources().getDrawable(intArray[position]));
		holder.search_bymake_textview.setText(strArrayCarName[position]);

		return convertView;
	}
	
	
	static class ViewHolder{
		ImageView search_bymake_imageview;
		TextView search_bymake_textview;
	}

}
