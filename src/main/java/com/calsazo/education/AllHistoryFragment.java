/*
 * Shows the user's question history as a pull-to-refresh list built from a cursor loader over
 * Problem content, and fetches more history from the network. loadData registers a HistoryObserver
 * on Problem.Columns.URI and starts loader 3; onCreateLoader supplies a HistoryLoader. Each
 * delivered cursor becomes a new HistoryCursorAdapter, which is given to the observer together
 * with a change listener. After that, the empty state is refreshed and the row count goes to the
 * callback. requestPage starts a network refresh from the beginning, or a "more" request that
 * continues after the last row's id, while setLoading changes which pull directions the list
 * accepts.
 */
package com.calsazo.education;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsazo.network.NetworkUtil;
import com.calsazo.education.request.DataCallback;
import com.calsazo.education.request.HistoryRequest;
import com.calsazo.education.data.HistoryChangeListener;
import com.calsazo.education.data.HistoryCursorAdapter;
import com.calsazo.education.data.HistoryLoader;
import com.calsazo.education.data.HistoryObserver;
import com.calsazo.education.util.ListLoadHelper;
import com.calsazo.education.util.LogUtil;
import com.calsazo.education.util.LoginHelper;
import com.calsazo.education.model.Problem;
import com.calsazo.education.widget.FrameFragment;
import com.calsazo.util.ToastUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.zye.pzstsq.edu.R;

public class AllHistoryFragment extends FrameFragment implements LoaderManager.LoaderCallbacks, View.OnClickListener {

  public final int                   requestCodeA = 1023;
	public final int requestCodeB = 1024;
	private ListLoadHelper<PullToRefreshListView> listHelper;
  private RelativeLayout             emptyLayout;
  private HistoryChangeListener dataListener;
	static int 												 REQUEST_REFRESH = 1;
	static int 												 REQUEST_MORE = 2;
	/**
	 * View ids that are passed, together with HistoryLoader.FROM_COLUMNS, to every adapter built
	 * in onLoadFinished.
	 */
	int[] bindingIds = new int[] { R.id.name, R.id.subject_text, R.id.body, R.id.photo };
	PullToRefreshListView listView;
	HistoryCursorAdapter adapter;

  private HistoryLoader loader;
  private HistoryObserver contentObserver;

	private int pageSize = 9;
	/**
	 * While true, updateEmptyState and reportCount do nothing, so a half-loaded list neither shows
	 * the empty layout nor reports a count.
	 */
	Boolean loading = false;
	private View emptyView;

	// Refreshes from the start, or loads the page after the id of the last listed item.
	static void requestPage(AllHistoryFragment fragment, int type) {
		String lastId = null;
		if (type == REQUEST_REFRESH) {
			fragment.requestHistory(true, null);
		} else if (type == REQUEST_MORE) {
			// An empty adapter leaves lastId null, so "more" then requests from the start. With 9
			// rows, the "id" column of row 8 is sent.
			int count = fragment.adapter.getCount();
			if (count > 0) {
				Cursor item = (Cursor) fragment.adapter.getItem(count - 1);
				lastId = item.getString(item.getColumnIndex("id"));
			}
			fragment.requestHistory(false, lastId);
		}
	}

  @Override
	public void onLoadFinished(Loader loader, Object data) {
		Cursor cursor = (Cursor) data;
		// A fresh adapter is built for every delivered cursor, and the observer is then pointed at
		// that new adapter.
		adapter = new HistoryCursorAdapter(getActivity(), cursor, HistoryLoader.FROM_COLUMNS, bindingIds);
		listView.setAdapter(adapter);
		contentObserver.setAdapter(adapter);
    LogUtil.e("题目数量", String.valueOf(cursor.getCount()));
		dataListener = new AllHistoryDataListener(this);
		contentObserver.setListener(dataListener);
    updateEmptyState();
    reportCount();
	}

  DataCallback callback;

  private ImageView emptyTakeImage;
  private ImageView cameraButton;
  private ImageView emptyTakeView;

  public final void setCallback(DataCallback cb) {
    callback = cb;
  }

  /**
   * -1 means no cursor has arrived yet, which is different from 0 rows; updateEmptyState treats
   * both as empty.
   */
  private int getItemCount() {
    return adapter == null ? -1 : this.adapter.getCount();
  }

	/**
	 * During loading only pull-from-end is allowed, and afterwards both ends are. adapter must
	 * already exist, so this must not be called before onLoadFinished.
	 */
	public final void setLoading(Boolean flag) {
		if (flag) {
			if (listView != null) {
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			}
		} else {
			if (listView != null) {
				listView.setMode(PullToRefreshBase.Mode.BOTH);
			}
		}
		this.loading = flag;
		adapter.setLoading(flag);
		adapter.notifyDataSetChanged();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		loader = new HistoryLoader(this.getActivity().getApplicationContext());
		return loader;
	}

  protected final void updateEmptyState() {
    if (!loading) {
      if (getItemCount() == 0 || getItemCount() == -1) {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
          // An empty list while offline shows the no-network state. An empty list while online
          // shows the empty layout and hides the camera button.
          listHelper.setState(ListLoadHelper.STATE_NO_NETWORK);
        } else {
          emptyLayout.setVisibility(View.VISIBLE);
          cameraButton.setVisibility(View.GONE);
        }
      } else {
        // A non-empty list while offline still shows its rows, with a toast added.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
          ToastUtil.show(getActivity(), "没有网络了，检查一下吧！");
        }
        emptyLayout.setVisibility(View.GONE);
        cameraButton.setVisibility(View.VISIBLE);
      }
    }
  }

	@Override
	public void onLoaderReset(Loader loader) {
		// Passing null lets the adapter drop the cursor that the reset loader owned.
		adapter.swapCursor(null);
	}

  @Override
  protected final View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.history, null);
    emptyLayout = view.findViewById(R.id.empty);
    listView = view.findViewById(R.id.pull_refresh_list);
    listView.getRefreshableView().setVerticalScrollBarEnabled(true);
    emptyView = getLayoutInflater(savedInstanceState).inflate(R.layout.main_list_empty, null);
    emptyTakeImage = emptyView.findViewById(R.id.take_image);
    emptyTakeView = view.findViewById(R.id.empty_take_iv);
    cameraButton = view.findViewById(R.id.camera_ib);
    cameraButton.setOnClickListener(this);
    emptyTakeView.setOnClickListener(this);
    emptyTakeImage.setOnClickListener(this);
    // BOTH allows a pull from either end, and AllHistoryRefreshListener handles each direction.
    listView.setMode(PullToRefreshBase.Mode.BOTH);
    listView.setOnRefreshListener(new AllHistoryRefreshListener(this));
    listHelper = new ListLoadHelper<>(listView, getActivity(), ListLoadHelper.TYPE_HISTORY);
    return view;
  }

	@Override
	protected final void loadData() {
    contentObserver = new HistoryObserver(this.getActivity());
    // Passing true for descendants means changes to sub-URIs under Problem.Columns.URI also reach
    // the observer.
    this.getActivity().getApplicationContext().getContentResolver().registerContentObserver(Problem.Columns.URI, true, contentObserver);
    // initLoader reuses an existing loader with id 3; if none exists, it calls onCreateLoader.
    getLoaderManager().initLoader(3, null, this);
	}

	HistoryRequest historyRequest;

	private void requestHistory(final boolean isRefresh, String time) {
		// A detached fragment has no activity to build HistoryRequest with, so the call is
		// dropped.
		if (getActivity() == null) {
			return;
		}

		// Each call replaces the stored request. Its callback keeps a reference to this fragment.
		historyRequest = new HistoryRequest(getActivity());
		historyRequest.setCallback(new AllHistoryRequestCallback(this));
		historyRequest.request(isRefresh,
				       time);
	}

  @Override
  public final void onLazyLoad() {
  }

  /**
   * Sends the adapter's row count to callback.onSuccess. Nothing is sent while loading or when no
   * callback is set.
   */
  protected final void reportCount() {
    if (!loading) {
      Integer n = adapter.getCount();
      if (callback != null) {
        callback.onSuccess(n);
      }
    }
  }

	//=====================生命周期方法====================
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AllHistoryFragment.class.getName());
	}

  @Override
  public void onDestroy() {
    if (getActivity() != null) {
      getActivity().getApplicationContext().getContentResolver().unregisterContentObserver(contentObserver);
    }
    super.onDestroy();
  }

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(AllHistoryFragment.class.getName());
	}

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.cover_take_image || v.getId() == R.id.empty_take_iv || v.getId() == R.id.camera_ib) {
      // The camera opens only when LoginHelper does not block it and a HomeActivity instance
      // exists; the event is logged to both analytics services first.
      if (!LoginHelper.isCameraBlocked() && HomeActivity.getInstance() != null) {
        MobclickAgent.onEvent(HomeActivity.getInstance(), "Sub_Cam_Open");
		TCAgent.onEvent(HomeActivity.getInstance(), "Sub_Cam_Open");
        LoginHelper.openCamera(HomeActivity.getInstance());
      }
    }
  }

  public final void setCameraVisible(Boolean visible) {
    if (visible) {
      cameraButton.setVisibility(View.VISIBLE);
    } else {
      cameraButton.setVisibility(View.GONE);
    }
  }
}
