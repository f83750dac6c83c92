/*
 * Runs the app's activities under Robolectric against an ApiServer on port 8866. Each test stores
 * records in the server by table name with add, opens an activity with start, acts on it, then
 * polls with waitFor until the visible texts, a toast or the popup menu match what is expected.
 * JUnit builds a new instance for each test, so the constructor starts a new server every time and
 * stopServer stops it after each test. StartApp also uses texts to print what a window shows.
 */
package com.calsazo.education;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import backend.ApiServer;

import com.zye.pzstsq.edu.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	private final ApiServer server = new ApiServer(8866);

	public JobsTest() throws Exception {
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Fields come as alternating name and value pairs. For example, add("answer", "question_id",
	 * "7", "content", "a") stores {question_id=7, content=a} under "answer". An odd count of
	 * fields throws ArrayIndexOutOfBoundsException at the last name.
	 */
	private void add(String name, String... fields) {
		HashMap<String, String> record = new HashMap<>();
		for (int i = 0; i < fields.length; i += 2) {
			record.put(fields[i], fields[i + 1]);
		}
		server.add(name, record);
	}

	/**
	 * The optional extra is one key and one String value. setup() takes the activity through
	 * create, start, resume and visible before it is returned.
	 */
	private static <T extends Activity> T start(Class<T> type, String... extra) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		return Robolectric.buildActivity(type, extra.length == 0 ? intent : intent.putExtra(extra[0], extra[1])).setup().get();
	}

	/**
	 * Polls up to 500 times. Each round moves the main looper's clock on by 20 ms and sleeps 10 ms
	 * of real time, so work on other threads can finish. That gives roughly 5 s of real time
	 * before the final assert fails the test.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	// PullToRefresh calls its listener only on a drag.
	private static void pull(View view, int from, int step) {
		// Sends 23 events at x 9: DOWN at y = from, 21 MOVEs stepping by step, then UP at the last
		// move's height. For example, from 10 with step 30 drags down to 640, and from 400 with
		// step -30 drags up to -230.
		for (int i = 0; i <= 22; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 22 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 9, from + Math.min(i, 21) * step, 0));
		}
	}

	/**
	 * Collects, depth first in view-tree order, the text of each TextView that is shown, including
	 * subclasses such as EditText. Children of a hidden view are still visited, but isShown is
	 * false for them, so they add nothing.
	 */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView && view.isShown()) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}

	@Test
	public void historyShowsThePulledRecords() throws Exception {
		add("history", "name", "n1");
		add("history", "name", "n2");
		HomeActivity activity = start(HomeActivity.class);
		AllHistoryFragment fragment = (AllHistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		waitFor(() -> fragment.adapter != null);
		// A downward drag must load n1 and n2. After n3 is stored, an upward drag must bring the
		// count to 3.
		pull(fragment.listView, 10, 30);
		waitFor(() -> fragment.adapter.getCount() == 2);
		add("history", "name", "n3");
		pull(fragment.listView, 400, -30);
		waitFor(() -> fragment.adapter.getCount() == 3);
	}

	@Test
	public void answerDetailListsAndTakesAnswers() throws Exception {
		add("answer", "question_id", "7", "content", "a");
		add("answer", "question_id", "8", "content", "b");
		AnswerDetailActivity activity = start(AnswerDetailActivity.class, "_id", "7");
		// Only the answer whose question_id matches the _id extra 7 may be shown.
		waitFor(() -> texts(activity.findViewById(R.id.answer_detail)).equals(List.of("a")));
		// Stores a uid before the right button is handled. The test then expects the latest
		// AlertDialog to hold an EditText as its custom view.
		activity.getSharedPreferences("user", 0).edit().putString("uid", "1").commit();
		activity.onRightClicked();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("c");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "回答已提交".equals(getTextOfLatestToast()));
	}

	@Test
	public void webPageLoadsItsUrl() {
		// Needs no server records. It checks only the URL given to the WebView and that the left
		// nav button finishes the activity.
		AnswerEarnScoreWebViewActivity activity = start(AnswerEarnScoreWebViewActivity.class, "url", "http://x/");
		assertEquals("http://x/", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
		activity.findViewById(R.id.nav_left_btn_web).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void scoresListQuestionsAndCountMessages() throws Exception {
		add("question", "mode", "1", "title", "q1");
		add("question", "mode", "1", "title", "q2");
		add("question", "mode", "4");
		add("question", "mode", "5", "title", "h");
		AnswerEarnScoresActivity activity = start(AnswerEarnScoresActivity.class);
		View questions = activity.findViewById(R.id.answer_earn_score);
		// Only the two mode-1 titles may be listed, and the tip must read 2. The mode-5 title must
		// appear only after the fourth menu item is chosen.
		waitFor(() -> texts(questions).equals(List.of("q1", "q2")) && activity.numberTip.getText().equals("2"));
		activity.findViewById(R.id.right_btn).performClick();
		// The two message items are expected with the count suffix " 1", the format
		// PopupMenu.setTip gives for a count of 1.
		waitFor(() -> texts(activity.popupMenu.getListView()).equals(List.of("我参与的抢答", "我求助的题目", "抢答的消息 1", "求助的消息 1")));
		activity.popupMenu.performItemClick(3);
		waitFor(() -> texts(questions).equals(List.of("h")));
	}

	@Test
	public void areaChoiceReturnsTheTappedArea() {
		AreaChoiceActivity activity = start(AreaChoiceActivity.class);
		((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).getListView().performItemClick(null, 1, 1);
		assertEquals("上海", activity.getSharedPreferences("user", 0).getString("area", null));
		assertEquals("上海", shadowOf(activity).getResultIntent().getStringExtra("area"));
	}

	@Test
	public void audioBookListsTheQuestionsExercises() throws Exception {
		add("audio_exercise", "question_id", "5", "title", "e1");
		add("audio_exercise", "question_id", "6", "title", "e2");
		// Only the exercise whose question_id matches the questionId extra 5 may be listed.
		AudioOwnedExerciseBookActivity activity = start(AudioOwnedExerciseBookActivity.class, "questionId", "5");
		waitFor(() -> texts(activity.findViewById(R.id.pull_refresh_list)).equals(List.of("e1")));
	}

	@Test
	public void walletListsRecordsAndChecksPayments() throws Exception {
		add("record", "title", "r1", "xxb", "30");
		AudioWalletActivity activity = start(AudioWalletActivity.class);
		View records = activity.findViewById(R.id.wallet_records);
		// Expects one shown text per record, with title and amount together as "r1 30".
		waitFor(() -> texts(records).equals(List.of("r1 30")));
		// Stores the order that checkPayResult is given and a second record. Success then needs
		// both the toast and a second row in the list.
		add("pay", "order_id", "o1", "xxb_num", "9");
		add("record", "title", "r2", "xxb", "9");
		activity.checkPayResult("o1", 9);
		waitFor(() -> "恭喜您，购买成功".equals(getTextOfLatestToast()) && texts(records).size() == 2);
	}
}
