/*
 * Callback for changes to the stored history rows.
 */
package com.calsazo.education.data;

public interface HistoryChangeListener {

	void onHistoryChanged();
}
