/*
 * Lists audio exercises in a plain text row that shows each item's toString, which is its title.
 */
package com.calsazo.education.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.calsazo.education.model.AudioExerciseModel;

import java.util.ArrayList;

public class AudioExerciseAdapter extends ArrayAdapter<AudioExerciseModel.AudioExercise> {

	public AudioExerciseAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	/**
	 * Replaces all rows. Callers must not pass the null list that AudioEvent carries on failure.
	 */
	public void setData(ArrayList<AudioExerciseModel.AudioExercise> exercises) {
		clear();
		addAll(exercises);
	}
}
