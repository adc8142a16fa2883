/*
 * Fixture for SourceUtil: one javadoc-commented method with a parameter and no JMS sends.
 */
package com.clbus.ab.action;

/**
 * 订单Action
 */
public class OrderAction {

	/**
	 * 查询订单
	 */
	public String list(String orderNo) {
		return "list";
	}
}
