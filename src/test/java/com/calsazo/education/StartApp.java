/*
 * Starts the local API server on port 8866, launches HomeActivity and prints every shown text in
 * its window, then stops the server.
 */
package com.calsazo.education;

import backend.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ApiServer server = new ApiServer(8866);
		server.start();
		System.out.println(JobsTest.texts(Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView()));
		server.stop();
	}
}
