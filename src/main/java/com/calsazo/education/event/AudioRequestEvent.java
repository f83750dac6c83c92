/*
 * Asks for audio exercises. A null questionId fetches them without a question filter.
 */
package com.calsazo.education.event;

public class AudioRequestEvent {

	public String questionId;
}
