/*
 * Purchasable items with the amount passed to checkPayResult. XXB_MEMBER costs 30.
 */
package com.calsazo.education.pay;

public enum PayType {

	XXB_MEMBER(30);

	public final int price;

	PayType(int price) {
		this.price = price;
	}
}
