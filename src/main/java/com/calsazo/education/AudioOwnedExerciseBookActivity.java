/*
 * Lists the audio exercises for the question given in the "questionId" intent extra. onCreate
 * registers on the default EventBus, sets up the list with pulls disabled and posts an
 * AudioRequestEvent. The reply arrives as an AudioEvent on the main thread and fills the adapter;
 * a failed reply shows a toast and closes the screen. The activity unregisters from the bus in
 * onDestroy.
 */
package com.calsazo.education;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsazo.network.NetworkUtil;
import com.calsazo.base.BaseFragmentActivity;
import com.calsazo.education.adapter.AudioExerciseAdapter;
import com.calsazo.education.event.AudioEvent;
import com.calsazo.education.event.AudioRequestEvent;
import com.calsazo.education.util.ListLoadHelper;
import com.calsazo.education.model.AudioExerciseModel;
import com.calsazo.util.ToastUtil;
import com.zye.pzstsq.edu.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 音频课列表页
 */
public class AudioOwnedExerciseBookActivity extends BaseFragmentActivity {

    private ListLoadHelper<PullToRefreshListView> listHelper;

    private PullToRefreshListView listView;

    private AudioExerciseAdapter adapter = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the post, so a reply delivered right away still reaches
        // onEventMainThread.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_audio_owned_exercise);
        listView = findViewById(R.id.pull_refresh_list);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listHelper = new ListLoadHelper<>(listView, this, ListLoadHelper.TYPE_AUDIO_EXERCISE);
        listHelper.setState(ListLoadHelper.STATE_LOADING);
        // When offline, the loading state is replaced, but the request event is still posted.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            listHelper.setState(ListLoadHelper.STATE_NO_NETWORK);
        }
        adapter = new AudioExerciseAdapter(this);
        AudioRequestEvent audioRequestEvent = new AudioRequestEvent();
        audioRequestEvent.questionId = getIntent().getStringExtra("questionId");
        EventBus.getDefault().post(audioRequestEvent);
    }

    public void onEventMainThread(AudioEvent event) {
        ArrayList<AudioExerciseModel.AudioExercise> audioExercises = event.exercises;
        // Null exercises mean the request failed. Because this screen then has nothing to show, it
        // finishes.
        if (audioExercises == null || adapter == null) {
            ToastUtil.show(this, "数据获取失败");
            finish();
            return;
        }
        adapter.setData(audioExercises);
        // The adapter is attached only on success, so until then the list stays in
        // ListLoadHelper's state view.
        listView.setAdapter(adapter);
    }

    @Override
    public int titleRes() {
        return R.string.title_audio_owned_exercisebook;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
