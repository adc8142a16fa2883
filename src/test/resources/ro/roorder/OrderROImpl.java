/*
 * Fixture with a constant field, a method without javadoc and a method with a single-line javadoc.
 */
package com.yh.ab.ro.roorder;

/**
 * 订单RO
 */
public class OrderROImpl {

	public static final String KIND = "order";

	/**
	 * 取消订单
	 */
	public void cancelOrder(long orderId) {
	}

	public int countOrders() {
		return 0;
	}

	/** 查询订单 */
	public String findOrder(long orderId) {
		return null;
	}
}
