/*
 * A public class with no fields or methods of its own.
 */
package com.calsazo.education.model;

public class ReplyItemNew {
}
