/*
 * Fixture for parseJMSSend and SourceUtil: one single-line send, one commented-out send and one
 * send spread over three lines.
 */
package com.clbus.ab.action;

/**
 * 用户Action
 */
public class UserAction {

	/**
	 * 保存用户
	 */
	public String save() {
		JMSMessageSender.sendMessage(new EOJMSMessage("UserSO", "saveUser", user));
		// JMSMessageSender.sendMessage(new EOJMSMessage("OldSO", "oldMethod", user));
		JMSMessageSender.sendMessage(
				new EOJMSMessage("OrderSO",
						"addOrder", order));
		return "success";
	}
}
