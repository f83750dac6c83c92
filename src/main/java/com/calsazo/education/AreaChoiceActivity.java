/*
 * Shows AreasFragment in content_frame under the area title. It uses plain commit, which is
 * allowed here because onCreate runs before any state is saved.
 */
package com.calsazo.education;

import android.os.Bundle;

import com.calsazo.base.BaseFragmentActivity;
import com.calsazo.education.fragment.AreasFragment;
import com.zye.pzstsq.edu.R;

public class AreaChoiceActivity extends BaseFragmentActivity {

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.content_frame);
    AreasFragment fragment = new AreasFragment();
    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
  }

  @Override
  public int titleRes() {
    return R.string.area_title;
  }
}
