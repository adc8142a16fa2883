package com.yh.ab.ro.roorder;

/**
 * 订单RO
 */
public class OrderROImpl {

	/**
	 * 取消订单
	 */
	public void cancelOrder(long orderId) {
	}
}
