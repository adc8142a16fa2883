package com.yh.ab.dao.daoorder;

/**
 * 订单DAO
 */
public class OrderDAOImpl {

	/**
	 * 删除订单
	 */
	public void deleteOrder(long orderId) {
	}
}
