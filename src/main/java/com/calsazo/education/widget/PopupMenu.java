/*
 * Shows a list of plain text labels in a popup anchored under a view and passes clicks to the
 * caller's listener. The adapter works on its own copy of the labels, and the constructor keeps
 * the first list as it was. setTip always builds an item's new label from that kept list, so a
 * count never piles up on an earlier one.
 */
package com.calsazo.education.widget;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import java.util.ArrayList;

public class PopupMenu extends ListPopupWindow {

	/**
	 * Labels as first given. setTip reads only from this list, never from the adapter's edited
	 * copy.
	 */
	private final ArrayList<String> texts;
	private final ArrayAdapter<String> adapter;

	private PopupMenu(Activity activity, ArrayList<String> texts) {
		super(activity);
		this.texts = texts;
		adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(texts));
		setAdapter(adapter);
	}

	public static PopupMenu show(Activity activity, AdapterView.OnItemClickListener listener, ArrayList<String> texts,
			ArrayList<Integer> images, int verticalOffset, View anchor) {
		PopupMenu menu = new PopupMenu(activity, texts);
		menu.setOnItemClickListener(listener);
		menu.setAnchorView(anchor);
		menu.show();
		return menu;
	}

	/**
	 * Replaces the item at position with its first label, followed by a space and count, or the
	 * bare label when count is 0. For example, label "x" with count 1 becomes "x 1", and a later
	 * count 0 turns it back to "x". position must be a valid index in both lists.
	 */
	public void setTip(int position, int count) {
		adapter.remove(adapter.getItem(position));
		adapter.insert(texts.get(position) + (count == 0 ? "" : " " + count), position);
	}
}
