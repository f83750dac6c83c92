/*
 * Holder for one audio exercise. toString returns the title for list display.
 */
package com.calsazo.education.model;

public class AudioExerciseModel {

	public static class AudioExercise {

		public String id;
		public String title;

		@Override
		public String toString() {
			return title;
		}
	}
}
