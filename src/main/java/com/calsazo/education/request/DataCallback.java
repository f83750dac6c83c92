/*
 * Receives a request's parsed result or its exception on the main thread.
 */
package com.calsazo.education.request;

public interface DataCallback {

	void onSuccess(Object result);

	void onFailure(Object error);
}
