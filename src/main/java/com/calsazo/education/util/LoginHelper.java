/*
 * Small checks against the application context, so EDUApplication.onCreate must have run first.
 */
package com.calsazo.education.util;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.calsazo.education.EDUApplication;
import com.calsazo.util.ToastUtil;

public class LoginHelper {

	/**
	 * A user counts as logged in when "user" preferences hold "uid". Otherwise this shows a toast
	 * and returns true.
	 */
	public static boolean isNotLoggedIn() {
		Context context = EDUApplication.getInstance();
		if (context.getSharedPreferences("user", Context.MODE_PRIVATE).contains("uid")) {
			return false;
		}
		ToastUtil.show(context, "请先登录");
		return true;
	}

	/**
	 * Returns true when the device reports no camera at all.
	 */
	public static boolean isCameraBlocked() {
		return !EDUApplication.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
	}

	public static void openCamera(Activity activity) {
		activity.startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
	}
}
