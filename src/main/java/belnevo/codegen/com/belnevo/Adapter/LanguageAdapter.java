/*
 * Supplies rows for a spinner-style list of language checkboxes, using one layout for both the
 * closed view and the drop-down. Each row shows a title and a checkbox whose state is read from,
 * and written back into, the shared CheckBOXPojo list. When the user ticks or unticks a box, the
 * position, title and new state are also reported to the LanguageCallBack. The first row never
 * shows a checkbox.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import belnevo.codegen.com.belnevo.Pojo.CheckBOXPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.interfac.LanguageCallBack;

public class LanguageAdapter extends ArrayAdapter<CheckBOXPojo>
{
	private Context mContext;
	private LanguageAdapter myAdapter;
	private ArrayList<CheckBOXPojo> listState;
	/**
	 * True only while getCustomView applies the stored state, so the listener can tell a
	 * programmatic setChecked from a user tap.
	 */
	private boolean isFromView = false;
	LanguageCallBack languageCallBack;



	public LanguageAdapter(Context context, int resource, List<CheckBOXPojo> objects, LanguageCallBack languageCallBack)
	{
		super(context, resource, objects);
		this.mContext = context;
		// This cast requires the caller to pass an ArrayList; any other List type throws
		// ClassCastException here.
		this.listState = (ArrayList<CheckBOXPojo>) objects;
		this.myAdapter=this;
		this.languageCallBack=languageCallBack;
	}



	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}



	/**
	 * Reuses convertView and its tagged ViewHolder when one is supplied; otherwise it inflates
	 * language_checkbox and tags the new view with its holder.
	 */
	public View getCustomView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null)
		{

			LayoutInflater layoutInflator = LayoutInflater.from(mContext);
			convertView = layoutInflator.inflate(R.layout.language_checkbox, null);

			holder = new ViewHolder();
			holder.mCheckBox = convertView.findViewById(R.id.checkbox);
			holder.mTextView = convertView.findViewById(R.id.text);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		holder.mTextView.setText(listState.get(position).getTitle());

		// Suppress the listener while the stored state is applied to the recycled view
		isFromView = true;
		// At this point the listener still attached belongs to the previous bind. Without the
		// flag, it would write this state into the older position's item and fire the callback.
		holder.mCheckBox.setChecked(listState.get(position).isSelected());
		isFromView = false;

		// Position 0 has its checkbox removed, so that row can never be ticked from the view.
		if ((position == 0)) {
			holder.mCheckBox.setVisibility(View.GONE);
		} else {
			holder.mCheckBox.setVisibility(View.VISIBLE);
		}
		holder.mCheckBox.setTag(position);
		// Each bind installs a new listener that captures this row's position, replacing the one
		// from the view's earlier use.
		holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (!isFromView)
				{


					// Both branches store the new state in the item before calling oncheckbox, so
					// the callback sees the list already updated.
					if(isChecked==true)
					{
						listState.get(position).setSelected(isChecked);
						languageCallBack.oncheckbox(position, listState.get(position).getTitle(),true);
					}

					else {

						(listState.get(position)).setSelected(false);
						languageCallBack.oncheckbox(position, listState.get(position).getTitle(),false);
					}


				}
			}
		});
		return convertView;
	}


	private class ViewHolder {
		private CheckBox mCheckBox;
		private TextView mTextView;
	}
}
