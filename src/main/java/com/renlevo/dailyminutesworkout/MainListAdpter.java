/*
 * Supplies the home list's rows from a list of CategoryClass items; each row shows the item's
 * small image and title in the list_row layout. Rows are recycled: a new view is inflated only
 * when none is offered for reuse. Its child views are cached in a ViewHolder stored as the view's
 * tag, so a reused row skips the lookups.
 */
package com.renlevo.dailyminutesworkout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlevo.dailyminutesworkout.adpter.CategoryClass;

import java.util.List;

public class MainListAdpter extends BaseAdapter {
	   Context context;
	   List<CategoryClass> rowItems;
	   private LayoutInflater inflater;
	   private Activity activity;
	   
	   /**
	    * Keeps the caller's list itself, so count and items follow it, though nothing here tells
	    * the list view when it changes.
	    */
	   public MainListAdpter(Context context,
	    List<CategoryClass> items) {
	      this.context = context;
	      this.rowItems = items;
	   }
	   
	   /* private view holder class */
	   public class ViewHolder {
	      ImageView iv;
	      TextView textid;
	      TextView texttitle;
	      RelativeLayout mainLayout;
	      
	      
	   }

	   
	   @Override
	   public View getView(int position, View convertView,
	     ViewGroup parent) {
	      ViewHolder holder;
	      LayoutInflater mInflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      // A null convertView means no recycled row is available, so one is inflated and its
	      // holder built; otherwise the cached holder is reused.
	      if (convertView == null) {
	         convertView = mInflater.inflate(R.layout.list_row, null);
	         holder = new ViewHolder();
	         holder.iv = convertView.findViewById(R.id.img);
	         holder.texttitle = convertView.findViewById(R.id.title);
	         holder.mainLayout = convertView.findViewById(R.id.background);
	         // The font file is loaded only when a row is newly inflated; recycled rows keep the
	         // typeface already set.
	         Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
	          holder.texttitle.setTypeface(myTypeface);

	         convertView.setTag(holder);
	      } else
	         holder = (ViewHolder) convertView.getTag();

	      // getItem reads the list directly, so a position outside 0 to size minus one throws.
	      CategoryClass rowItem = (CategoryClass) getItem(position);

	      holder.iv.setImageResource(rowItem.getImgid());
	      holder.texttitle.setText(String.valueOf(rowItem.getTitle()));

	      return convertView;
	   }
	   @Override
	   public int getCount() {
	      return rowItems.size();
	   }
	   @Override
	   public Object getItem(int position) {
	      return rowItems.get(position);
	   }
	   @Override
	   public long getItemId(int position) {
	 
	      // The position doubles as the id, so ids stay stable only while the list's order is
	      // unchanged.
	      return position;
	   }
	}
