/*
 * Supplies the category images to a gallery, one freshly built ImageView per position from a fixed
 * resource list. The position is the item and its id, so a click's position or id maps straight to
 * the category.
 */
package com.talrerio.trivialquestions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

	private Context mContext;
	// In the order of the categories in Question, so item k is category k+1
	private Integer[] mImageIds = {
			R.drawable.cinformatica,
			R.drawable.cmusica,
			R.drawable.ccine,
			R.drawable.cdeportes,
			R.drawable.cmedicina,
			R.drawable.chistory,
			R.drawable.cbiology,
			R.drawable.economics,
			R.drawable.personajes
	};

	public ImageAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return mImageIds.length;
	}

	/**
	 * The position itself is the item, which is why getItemId matches it and no other lookup is
	 * needed.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * The position must lie within 0 to 8, or the array read throws.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView i = new ImageView(mContext);
		i.setImageResource(mImageIds[position]);
		return i;
	}
}
