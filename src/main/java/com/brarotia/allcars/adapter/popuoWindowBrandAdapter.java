/*
 * Binds a list of SpinnerItem names to checkable rows in a popup list, checking each row whose
 * name contains the current checked name. SetCheckedName replaces that name and forces the list to
 * redraw, and getPositionForSection finds the first row whose name starts with a given letter, for
 * index jumps. Rows are recycled: a holder stored in the view tag keeps the CheckedTextView, so
 * getView only looks it up once per row view.
 */
package com.brarotia.allcars.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.brarotia.allcars.R;
import com.brarotia.allcars.modle.SpinnerItem;
import com.brarotia.allcars.utils.Che101Utils;

import java.util.List;

public class popuoWindowBrandAdapter extends BaseAdapter
{

	private List<SpinnerItem> siList;

	private Context mContext;

	/**
	 * Matched as a substring in getView, not compared for equality, so more than one row can be
	 * checked.
	 */
	private String CheckedName = "";

	public popuoWindowBrandAdapter(Context m_Context, List<SpinnerItem> m_siList, String m_CheckedName)
	{
		mContext = m_Context;
		siList = m_siList;
		CheckedName = m_CheckedName;
	}

	@Override
	public int getCount()
	{
		return siList == null ? 0 : siList.size();
	}

	public void SetCheckedName(String m_CheckedName)
	{
		CheckedName = m_CheckedName;
		// Invalidating rather than only notifying change makes every visible row rebind, so the
		// old checked row is unchecked.
		notifyDataSetInvalidated();
	}

	/**
	 * Returns the index of the first item whose upper-cased initial equals section, read as a
	 * character code.
	 */
	public int getPositionForSection(int section)
	{
		for (int i = 0; i < getCount(); i++)
		{
			String sortStr = siList.get(i).getName();
			char firstChar = sortStr.toUpperCase().charAt(0);
			// section is compared as a char code, so 65 matches a name starting with "A" or "a".
			if (firstChar == section)
			{
				return i;
			}
		}
		// -1 when no name starts with that letter, so callers must check before scrolling.
		return -1;
	}

	@Override
	public SpinnerItem getItem(int position)
	{
		return siList == null ? null : siList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return siList == null ? 0 : siList.get(position).getID();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		SpinnerItemHolder holder;
		View rowview;
		if (convertView == null)
		{
			rowview = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_list_item, null);
			holder = new SpinnerItemHolder(rowview);
			rowview.setTag(holder);
		}
		else
		{
			rowview = convertView;
			holder = (SpinnerItemHolder) rowview.getTag();
		}
		SpinnerItem carModel = getItem(position);
		holder.getCtvName().setText(carModel.getName());
		// Substring match: with "Audi" checked, a row named "Audi Sport" is also checked.
		if (CheckedName != null && carModel != null && carModel.getName().contains(CheckedName))
		{
			holder.getCtvName().setChecked(true);
		}
		else
		{
			holder.getCtvName().setChecked(false);
		}
		// Each row is forced to 400 by 50 dp, converted to pixels for the current screen density.
		rowview.setLayoutParams(new AbsListView.LayoutParams(Che101Utils.dip2px(mContext, 400),Che101Utils
				.dip2px(mContext, 50)));
		return rowview;
	}

	private class SpinnerItemHolder
	{

		private View baseView;

		private CheckedTextView ctvName;

		public SpinnerItemHolder(View m_baseView)
		{
			baseView = m_baseView;
		}

		public CheckedTextView getCtvName()
		{
			if (ctvName == null)
			{
				// Looked up on first use only and then cached for the life of this row view.
				ctvName = (CheckedTextView) baseView.findViewById(R.id.ctv_Name);
			}
			return ctvName;
		}

	}

}
