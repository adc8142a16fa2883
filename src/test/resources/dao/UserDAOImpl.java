/*
 * Fixture for MakeDAOInterAndUtil: its one javadoc-commented int method becomes countByName in the
 * generated interface and Util.
 */
package com.yh.ab.dao;

/**
 * 用户DAO
 */
public class UserDAOImpl {

	/**
	 * 按名称统计
	 */
	public int countByName(String name) {
		return 0;
	}
}
