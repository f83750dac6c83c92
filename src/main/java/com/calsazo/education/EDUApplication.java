/*
 * Application singleton that holds shared lookup data and answers audio-exercise requests posted
 * on EventBus. The instance is set in onCreate. grades and subjects stay null until loadGrades or
 * loadSubjects is called.
 */
package com.calsazo.education;

import android.app.Application;

import com.calsazo.education.event.*;
import com.calsazo.education.model.AudioExerciseModel;
import com.calsazo.education.util.LogUtil;
import com.calsazo.network.NetworkUtil;
import com.zye.pzstsq.edu.R;

import de.greenrobot.event.EventBus;

import org.json.*;

import java.util.ArrayList;

public class EDUApplication extends Application {

	private static EDUApplication instance;
	public static String[] grades;
	public static String[] subjects;

	public static EDUApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		EventBus.getDefault().register(this);
	}

	public void loadGrades() {
		grades = getResources().getStringArray(R.array.grades);
	}

	public void loadSubjects() {
		subjects = getResources().getStringArray(R.array.subjects);
	}

	/**
	 * EventBus calls methods with this name on a background thread, so the blocking network call
	 * is allowed here. A row without "id" throws, but a missing title becomes an empty string. Any
	 * error posts exercises as null, so subscribers can tell a failure apart from an empty list.
	 */
	public void onEventBackgroundThread(AudioRequestEvent request) {
		AudioEvent event = new AudioEvent();
		try {
			JSONArray rows = new JSONArray(NetworkUtil.call(this, "audio_exercise"
					+ (request.questionId == null ? "" : "?question_id=" + request.questionId), null));
			event.exercises = new ArrayList<>();
			for (int i = 0; i < rows.length(); i++) {
				AudioExerciseModel.AudioExercise exercise = new AudioExerciseModel.AudioExercise();
				exercise.id = rows.getJSONObject(i).getString("id");
				exercise.title = rows.getJSONObject(i).optString("title");
				event.exercises.add(exercise);
			}
		} catch (Exception e) {
			LogUtil.e("EDUApplication", e.toString());
			event.exercises = null;
		}
		EventBus.getDefault().post(event);
	}
}
