/*
 * Content URI used for every history read, insert and delete.
 */
package com.calsazo.education.model;

import android.net.Uri;

public class Problem {

	public interface Columns {
		Uri URI = Uri.parse("content://com.zye.pzstsq.edu.problem/problem");
	}
}
