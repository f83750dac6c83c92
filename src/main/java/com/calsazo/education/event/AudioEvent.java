/*
 * Result of an audio-exercise fetch. exercises is null when the fetch failed.
 */
package com.calsazo.education.event;

import com.calsazo.education.model.AudioExerciseModel;

import java.util.ArrayList;

public class AudioEvent {

	public ArrayList<AudioExerciseModel.AudioExercise> exercises;
}
