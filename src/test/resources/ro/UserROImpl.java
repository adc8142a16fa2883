package com.yh.ab.ro;

import java.util.Map;

// 自动生成
/**
 * 用户RO
 */
public class UserROImpl {

	/**
	 * 查询用户
	 * @param userId 用户ID
	 */
	public String findUser(String userId) {
		// Tests rely on the line comment above the class and on the split saveUser signature.
		return null;
	}

	/**
	 * 保存用户
	 */
	public void saveUser(Map<String, Object> user, int[] ids,
			int count) throws Exception {
	}
}
