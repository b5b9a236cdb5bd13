/*
 * Fills a grid of featured car series. Each cell at index i shows the drawable intPictureArray[i],
 * the name strNameArray[i] and a price found by matching that name in carMakeList. The cell count
 * comes from the picture array, so the name array must be at least as long, and the search list
 * must not be null.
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
import com.brarotia.allcars.modle.CarMakeBySearch;

import java.util.List;

/**
 * 重要车系界面的 adapter
 *  
 *
 */
public class GridViewRecomCarAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Drawable resource ids, one per cell; their length sets the cell count.
	 */
	private int[] intPictureArray;
	private String[] strNameArray;
	/**
	 * Search results whose serial names are compared against the cell names to find prices.
	 */
	private List<CarMakeBySearch> carMakeList;
	
	public GridViewRecomCarAdapter(Context context, int[] intPictureArray,
			String[] strNameArray, List<CarMakeBySearch> carMakeList) {
		this.context = context;
		this.intPictureArray = intPictureArray;
		this.strNameArray = strNameArray;
		this.carMakeList = carMakeList;
	}

	@Override
	public int getCount() {
		return intPictureArray.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the cell's drawable resource id, boxed as an Integer.
		return intPictureArray[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflation and the findViewById lookups happen only for new cells; recycled cells reuse
		// the holder kept in the tag.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=layoutInflater.inflate(R.layout.gridview_recomcar, null);
			holder=new ViewHolder();
			holder.recomcar_imageview=(ImageView) convertView.findViewById(R.id.recomcar_imageview);
			holder.recomcar_textview_name=(TextView) convertView.findViewById(R.id.recomcar_textview_name);
			holder.recomcar_textview_price=(TextView) convertView.findViewById(R.id.recomcar_textview_price);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}
		
		// Resolves the resource id to a drawable on every bind.
		holder.recomcar_imageview.setImageDrawable(context.getResources().getDrawable(intPictureArray[position]));
		holder.recomcar_textview_name.setText(strNameArray[position]);
		// Linear scan of carMakeList for every cell. The last entry whose serial name equals the
		// cell name sets the price, e.g. a min price of 12.5 shows "12.5万". With no match, the
		// price stays empty.
		holder.recomcar_textview_price.setText("");
		for(int i=0;i<carMakeList.size();i++){
			if(carMakeList.get(i).getSerialName().equals(strNameArray[position]))
				holder.recomcar_textview_price.setText(carMakeList.get(i).getMinPrice()+"万");
		}
		
		return convertView;
	}
	
	
	/**
	 * Caches the three widgets of a cell so binding skips view lookups.
	 */
	static class ViewHolder{
		ImageView recomcar_imageview;
		TextView recomcar_textview_name;
		TextView recomcar_textview_price;
	}

}
